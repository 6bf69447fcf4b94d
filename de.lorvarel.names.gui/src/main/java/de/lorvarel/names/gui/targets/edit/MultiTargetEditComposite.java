/*
 * Builds a form that applies one set of field values to several targets at once, with each field
 * paired with a check box that decides whether its value is written. The first target in the list
 * seeds the login, location and SSL context shown. Typing in a text field, or picking a combo
 * entry, ticks that field's box through the listeners registered in createCheckBox. When enabled,
 * commit reads the boxes: if any is ticked, it builds one update per target through
 * createUpdateTarget and sends each to the target service; otherwise it shows a message. After
 * either branch, the parent composite is disposed.
 */
package de.lorvarel.names.gui.targets.edit;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.inputvalidation.ValidationService;
import de.lorvarel.names.password.PasswordChecker;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.SslContextInformation;
import de.lorvarel.names.webservice.clients.Target;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MultiTargetEditComposite extends Composite implements GuiHelper.CommitDialog {
    private static final Logger logger = LoggerFactory.getLogger(TargetEditComposite.class);

    private final List<Target> targets;
    /**
     * Maps each editable control to its check box. createUpdateTarget looks boxes up by control,
     * so every control it queries (login, password, location, sslContext) must be registered here.
     */
    private final Map<Control, Button> checkBoxMap = new HashMap<Control, Button>();

    private final Text login;
    private final Text location;
    private final Text password;
    private final Button changePassword;
    private final Text confirm;
    private final Combo sslContext;
    private final Button ok;

    /**
     * SSL contexts fetched from the crypto service, in combo order shifted by one because combo
     * index 0 is the no-context entry; stays null if the fetch fails.
     */
    private List<SslContextInformation> sslContexts;



    public MultiTargetEditComposite(Composite parent, final int style, List<Target> targets) {
        super(parent, style);

        // The first target seeds the initial field values, so an empty list cannot be shown.
        if ((targets == null) || targets.isEmpty()) Helper.throwRuntimeException("Argument 'targets' must not be null nor empty", logger);
        this.targets = targets;

        final GridLayout layout = new GridLayout(3, false);
        layout.horizontalSpacing = 30;

        setLayout(layout);
        ElementFactory.setGridLayoutMargin(this, 50, 20);
        setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));

        Target target = targets.get(0);
        login = ElementFactory.createInput(this, "Login", target.getLoginName());
        createCheckBox(login);
        location = ElementFactory.createInput(this, "Location", target.getLocation());
        createCheckBox(location);
        // Starts empty instead of showing a stored password; its check box is handed to the
        // validation service together with confirm.
        password = ElementFactory.createInput(this, "Password", "",
            SWT.BORDER | SWT.SINGLE | SWT.PASSWORD);
        changePassword = createCheckBox(password);
        confirm = ElementFactory.createInput(this, "Confirm", "",
            SWT.BORDER | SWT.SINGLE | SWT.PASSWORD);

        // Placeholder cell for the Confirm row, which gets no check box, keeping the three-column
        // grid aligned for the SSL row.
        new Label(this, SWT.NONE);

        sslContext = createContextCombo();
        createCheckBox(sslContext);

        ok = ElementFactory.createOkCancelButtons(this);

        final PasswordChecker passwordChecker = new PasswordChecker();
        ValidationService validationService = new ValidationService(ok);
        validationService.addValidationListener(password, confirm, changePassword, passwordChecker);

        GuiHelper.addEnterListener(this);
    }

    /**
     * Adds the check box in the cell after the text field and registers it; any later modification
     * of the text ticks the box. The listener is attached after the initial text is set, so the
     * starting value leaves the box clear.
     */
    private Button createCheckBox(Text text) {
        final Button button = new Button(this, SWT.CHECK);
        checkBoxMap.put(text, button);

        // editing the field marks it for update
        text.addModifyListener(new ModifyListener() {
            @Override
            public void modifyText(ModifyEvent event) {
                button.setSelection(true);
            }
        });

        return button;
    }

    /**
     * Combo variant: only a selection event ticks the box. The combo's initial select happens
     * before this listener exists, so it leaves the box clear.
     */
    private void createCheckBox(Combo combo) {
        final Button button = new Button(this, SWT.CHECK);
        checkBoxMap.put(combo, button);

        combo.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                button.setSelection(true);
            }
        });
    }

    /**
     * Lists the no-context entry followed by every fetched context name, and preselects the one
     * whose ID matches the first target's. Example: contexts with IDs 7 and 9 and a target with ID
     * 9 give [no context, ctx7, ctx9] with index 2 selected. On a SOAP error, the message box is
     * shown and only the no-context entry is offered.
     */
    private Combo createContextCombo() {
        final Combo combo = ElementFactory.createCombo(this, "SSL Context", true);
        List<String> items = new ArrayList<String>();
        items.add("no context assigned");
        int select = 0;

        try {
            sslContexts = SoapHelper.getCryptoService().getContexts();

            if ((sslContexts != null) && !sslContexts.isEmpty()) {
                int i = 1;
                for (final SslContextInformation contextInformation : sslContexts) {
                    items.add(contextInformation.getName());

                    Target target = targets.get(0);
                    if (target.getSslContextId() == contextInformation.getId()) {
                        select = i;
                    }
                    i++;
                }
            }
        } catch (final SoapRequestException e) {
            DialogFactory.createErrorMessageBox(e, logger);
        }

        combo.setItems(items.toArray(new String[0]));
        combo.select(select);

        return combo;
    }

    @Override
    public void commit() {
        // do not commit if ok button is not enabled
        if (!ok.isEnabled()) {
            return;
        }

        // One ticked box is enough to send updates; fields whose boxes are clear keep each
        // target's own values.
        boolean activated = false;
        for (Button button : checkBoxMap.values()) {
            if (button.getSelection()) {
                activated = true;
                break;
            }
        }

        if (activated) {
            // index 0 is "no context assigned"
            final int sslIndex = sslContext.getSelectionIndex();
            // 0 stands for no context; index k above 0 maps to sslContexts[k-1], so index 2 gives
            // the second fetched context's ID.
            long sslContextId = 0;
            if (sslIndex > 0) {
                sslContextId = sslContexts.get(sslIndex - 1).getId();
            }

            // A failed request shows an error, and the loop continues with the next target.
            for (Target target : targets) {
                Target update = createUpdateTarget(target, sslContextId);

                try {
                    SoapHelper.getTargetService().updateTarget(update);
                } catch (SoapRequestException e) {
                    DialogFactory.createErrorMessageBox(e, logger);
                }
            }
        } else {
            DialogFactory.createMessagebox("Multi Target Edit", "No action performed because all fields were disabled.", null);
        }

        getParent().dispose();
    }

    /**
     * Builds a fresh Target with the original's ID, name, IP, backplane and port. Each of login,
     * password, location and SSL context comes from the form only if its box is ticked, and from
     * the original target otherwise. The same form values go to every target, so a ticked login
     * gives all of them one login.
     */
    private Target createUpdateTarget(Target target, long sslContextId) {
        Target update = new Target();
        update.setId(target.getId());

        // keep current values
        update.setName(target.getName());
        update.setIp(target.getIp());
        update.setBackplane(target.getBackplane());
        update.setPort(target.getPort());

        // update values
        if (!checkBoxMap.get(login).getSelection()) {
            update.setLoginName(target.getLoginName());
        } else {
            update.setLoginName(login.getText());
        }

        if (!checkBoxMap.get(password).getSelection()) {
            update.setPassword(target.getPassword());
        } else {
            update.setPassword(password.getText());
        }

        if (!checkBoxMap.get(location).getSelection()) {
            update.setLocation(target.getLocation());
        } else {
            update.setLocation(location.getText());
        }

        if (!checkBoxMap.get(sslContext).getSelection()) {
            update.setSslContextId(target.getSslContextId());
        } else {
            update.setSslContextId(sslContextId);
        }

        return update;
    }
}
