package de.lorvarel.names.gui.xml;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.FileService;
import de.lorvarel.names.gui.FileService.UploadCallBack;
import de.lorvarel.names.gui.shellmanager.ShellManager;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.ExportElement;
import de.lorvarel.names.webservice.clients.LogMessage;

import java.util.EnumMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Chooses the parts of an XML export or import. Choosing a part also chooses the parts it depends
 * on. Export sends the server's XML file as a download; Import uploads a file and shows the
 * server's log of the import.
 */
public class XMLServiceComposite extends Composite
{

	private static final Logger logger = LoggerFactory.getLogger(XMLServiceComposite.class);

	private static final String EXPORT_FILE_NAME = "names-export.xml";

	private final Map<ExportElementGui, Button> checkBoxes = new EnumMap<ExportElementGui, Button>(ExportElementGui.class);
	private final Text description;
	private final Text password;

	public XMLServiceComposite(Composite parent, int style)
	{
		super(parent, style);
		setLayout(new GridLayout(2, false));
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		ElementFactory.setGridLayoutMargin(this, 20, 20);

		Group group = ElementFactory.createGroup(this, "Elements", 2, true);
		ElementFactory.setHorizontalSpan(group, 2);
		for(final ExportElementGui element : ExportElementGui.values())
		{
			final Button checkBox = new Button(group, SWT.CHECK);
			checkBox.setText(element.toString());
			checkBox.addSelectionListener(new SelectionAdapter()
			{
				@Override
				public void widgetSelected(SelectionEvent e)
				{
					if(checkBox.getSelection())
					{
						for(ExportElementGui dependency : ExportElementGui.getDependencies(element))
						{
							checkBoxes.get(dependency).setSelection(true);
						}
					}
				}
			});
			checkBoxes.put(element, checkBox);
		}

		description = ElementFactory.createInput(this, "Description", "");
		password = ElementFactory.createInput(this, "Password", "", SWT.PASSWORD | SWT.BORDER | SWT.SINGLE);

		Composite buttons = ElementFactory.createContentComposite(this, 3, 2, true);
		Button exportButton = new Button(buttons, SWT.PUSH);
		exportButton.setText("Export");
		exportButton.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, false));
		exportButton.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				exportXML();
			}
		});
		Button importButton = new Button(buttons, SWT.PUSH);
		importButton.setText("Import");
		importButton.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, false));
		importButton.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				importXML();
			}
		});
		Button closeButton = new Button(buttons, SWT.PUSH);
		closeButton.setText("Close");
		closeButton.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, false));
		closeButton.addSelectionListener(new ElementFactory.CloseListener(this));
	}

	/**
	 * The chosen parts and their dependencies, dependencies first.
	 */
	private List<ExportElement> getSelectedElements()
	{
		Set<ExportElementGui> selected = new HashSet<ExportElementGui>();
		for(Map.Entry<ExportElementGui, Button> entry : checkBoxes.entrySet())
		{
			if(entry.getValue().getSelection())
			{
				selected.add(entry.getKey());
			}
		}
		List<ExportElement> result = new LinkedList<ExportElement>();
		for(ExportElementGui element : ExportElementGui.getDependencies(selected))
		{
			result.add(element.getServiceElement());
		}
		return result;
	}

	private void exportXML()
	{
		List<ExportElement> elements = getSelectedElements();
		if(elements.isEmpty())
		{
			DialogFactory.createErrorMessageBox("Please choose the elements to export");
			return;
		}
		try
		{
			byte[] data = SoapHelper.getImportExportService().exportXML(description.getText(), password.getText(), elements);
			FileService.sendDownload(data, EXPORT_FILE_NAME, this);
		}
		catch(SoapRequestException e)
		{
			DialogFactory.createErrorMessageBox("Error while exporting XML", e, logger);
		}
	}

	private void importXML()
	{
		final List<ExportElement> elements = getSelectedElements();
		if(elements.isEmpty())
		{
			DialogFactory.createErrorMessageBox("Please choose the elements to import");
			return;
		}
		// Read now: the upload dialog may outlive this one.
		final String passwordText = password.getText();
		ShellManager.openShell(new UploadProvider(new UploadCallBack()
		{
			@Override
			public void uploadFinished(byte[] data)
			{
				try
				{
					List<LogMessage> messages = SoapHelper.getImportExportService().importXML(data, passwordText, elements);
					ShellManager.openShell(new LogProvider("XML Import", "The XML file has been imported.", messages));
				}
				catch(SoapRequestException e)
				{
					DialogFactory.createErrorMessageBox("Error while importing XML", e, logger);
				}
			}
		}));
	}
}
