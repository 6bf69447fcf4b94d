/*
 * Shows one TargetGroup in a three-column grid: a name row with a refresh button beside it, then a
 * gateway table run by GatewayTableService, then a close button. The service is created after the
 * first row, so its controls come after the name and button in the grid. The refresh listener
 * reads the service field when it is clicked, not when it is attached, so the field is set by the
 * time any click can happen.
 */
package de.lorvarel.names.gui.targets.detail;

import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.GuiImage;
import de.lorvarel.names.gui.targets.GatewayTableService;
import de.lorvarel.names.gui.targets.grouptable.TargetGroupElement;
import de.lorvarel.names.webservice.clients.TargetGroup;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class TargetGroupDetailComposite extends Composite {

	private final GatewayTableService gatewayTableService;

	public TargetGroupDetailComposite(Composite parent, int style, TargetGroup targetGroup) {
		super(parent, style);
		TargetGroupElement targetGroupElement = new TargetGroupElement(targetGroup);

		setLayout(new GridLayout(3, false));
		ElementFactory.setGridLayoutMargin(this, 50, 20);
		ElementFactory.setGridLayoutSpacing(this, 30, 10);
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		createLine("Name", targetGroupElement.getName());
		createRefreshButton();

		// The 3 passed here equals this grid's column count set above.
		gatewayTableService = new GatewayTableService(this, targetGroup, 3);
		gatewayTableService.addDndDragSupport();
		gatewayTableService.addDoubleClickSupport();

		ElementFactory.createCloseButton(this);
	}

	private void createLine(String description, String text) {
		Label lblDescription = ElementFactory.createDescriptionLabel(this, description);
		// The description and the value each span two rows (vertical span 2), the same span as the
		// refresh button, so the three cells share one two-row band.
		lblDescription.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));

		Label lblText = ElementFactory.createLabel(this, text);
		lblText.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));
	}

	private void createRefreshButton() {
		Button button = new Button(this, SWT.PUSH);
		button.setImage(GuiImage.REFRESH.getImage());
		// The button grabs the spare horizontal space and aligns right, which pushes it to the
		// grid's right edge.
		button.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, true, 1, 2));
		button.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				gatewayTableService.refresh();
			}
		});
	}

}
