/*
 * Supplies the "XML Import" upload form to the shell manager. Each getContent call builds a new
 * ImportUploadComposite with the stored callback, which receives the file contents once the upload
 * completes.
 */
package de.lorvarel.names.gui.xml;

import de.lorvarel.names.gui.FileService.UploadCallBack;
import de.lorvarel.names.gui.shellmanager.ContentProvider;

import org.eclipse.swt.widgets.Composite;

public class UploadProvider extends ContentProvider
{

	private final UploadCallBack uploadCallBack;

	public UploadProvider(UploadCallBack uploadCallBack)
	{
		this.uploadCallBack = uploadCallBack;
	}

	@Override
	public Composite getContent(Composite parent, int style)
	{
		return new ImportUploadComposite(parent, 120, uploadCallBack);
	}

	@Override
	public String getTitle()
	{
		return "XML Import";
	}

}
