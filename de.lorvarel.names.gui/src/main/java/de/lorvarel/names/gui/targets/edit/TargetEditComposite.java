/*
 * Builds the form for creating or editing a single target, where a null target means creation. The
 * constructor records the ID, the stored password and the location, lays out name, port, login,
 * password, confirmation and SSL context inputs in a three-column grid, and ties validation of the
 * name and the password pair to the OK button. commit assembles a Target from the form and creates
 * it when the ID is 0, or updates it otherwise, then disposes the shell.
 */
package de.lorvarel.names.gui.targets.edit;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.inputvalidation.ValidationService;
import de.lorvarel.names.gui.inputvalidation.rules.TargetNameRule;
import de.lorvarel.names.password.PasswordChecker;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.SslContextInformation;
import de.lorvarel.names.webservice.clients.Target;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TargetEditComposite extends Composite implements GuiHelper.CommitDialog {
    private static final Logger logger = LoggerFactory.getLogger(TargetEditComposite.class);

    /**
     * 0 marks a new target; this decides whether commit creates or updates, and whether a
     * password-change check box exists.
     */
    private final long targetId;
    /**
     * Sent back unchanged when an existing target is saved with the change box clear; empty for a
     * new target.
     */
    private final String originalPassword;
    /** The dialog has no location field, so an edit keeps the loaded one. */
    private final String location;

    private final Text name;
    private final Spinner port;
    private final Text login;
    private final Text password;
    private final Button changePassword;
    private final Text confirm;
    private final Combo sslContext;
    private final Button ok;

    private List<SslContextInformation> sslContexts;



    public TargetEditComposite(Composite parent, final int style, Target target) {
        super(parent, style);

        // A new target gets a blank Target so the field setup below can read from it, with a
        // preset login name.
        if (target == null) {
            target = new Target();
            targetId = 0L;
            originalPassword = "";
            target.setLoginName("TECHNIK");
        } else {
            targetId = target.getId();
            originalPassword = target.getPassword();
        }
        location = target.getLocation();

        setLayout(new GridLayout(3, false));
        ElementFactory.setGridLayoutMargin(this, 50, 20);
        ElementFactory.setGridLayoutSpacing(this, 30, SWT.DEFAULT);
        setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));

        name = createInput("Name", target.getName());
        port = createPortSpinner(target.getPort());
        login = createInput("TI Login", target.getLoginName());
        // A new target has no check box, so its password field spans two columns; an existing
        // target's field spans one column and leaves the third for the box.
        password = createInput("TI Password", "", SWT.PASSWORD, targetId == 0L ? 2 : 1);
        changePassword = targetId == 0L ? null : createCheckBox();
        confirm = createInput("Confirm", "", SWT.PASSWORD, 2);
        sslContext = createContextCombo(target.getSslContextId());

        ok = ElementFactory.createOkCancelButtons(this);

        final PasswordChecker passwordChecker = new PasswordChecker();
        ValidationService validationService = new ValidationService(ok);
        validationService.addValidationListener(name, new TargetNameRule(target.getName()));
        validationService.addValidationListener(password, confirm, changePassword, passwordChecker);

        GuiHelper.addEnterListener(this);
    }

    private Spinner createPortSpinner(int port) {
        // Accepts ports 1 to 65535; a port of 0, as on a blank new target, is shown as 800.
        final Spinner spinner = ElementFactory.createSpinner(this, "TI Port", 1, 65535, port == 0 ? 800 : port);
        ElementFactory.setHorizontalSpan(spinner, 2);

        return spinner;
    }

    /**
     * Lists the no-context entry and then every fetched context name, and selects the entry whose
     * ID matches. An ID matching none, such as 0, leaves index 0 selected. On a SOAP error, only
     * the no-context entry is offered.
     */
    private Combo createContextCombo(long sslContextId) {
        final Combo combo = ElementFactory.createCombo(this, "SSL Context", true);
        ElementFactory.setHorizontalSpan(combo, 2);
        List<String> items = new ArrayList<String>();
        items.add("no context assigned");
        int select = 0;

        try {
            sslContexts = SoapHelper.getCryptoService().getContexts();

            if ((sslContexts != null) && !sslContexts.isEmpty()) {
                int i = 1;
                for (final SslContextInformation contextInformation : sslContexts) {
                    items.add(contextInformation.getName());

                    if (sslContextId == contextInformation.getId()) {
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

    private Text createInput(String description, String text) {
        return createInput(description, text, SWT.NONE, 2);
    }

    /**
     * Every input is a single-line bordered field, and style adds flags such as SWT.PASSWORD on
     * top.
     */
    private Text createInput(String description, String text, int style, int span) {
        Text edit = ElementFactory.createInput(this, description, text, style | SWT.BORDER | SWT.SINGLE);
        ElementFactory.setHorizontalSpan(edit, span);
        return edit;
    }

    /**
     * Attaches to the password field, so it must run after password is assigned; the first
     * verified edit there ticks the box.
     */
    private Button createCheckBox() {
        final Button button = new Button(this, SWT.CHECK);
        button.setToolTipText("Password will be changed if and only if this check box is enabled");

        password.addVerifyListener(new VerifyListener() {
            @Override
            public void verifyText(VerifyEvent event) {
                if (!button.getSelection()) {
                    button.setSelection(true);
                }
            }
        });

        return button;
    }

    @Override
    public void commit() {
        // do not commit if ok button is not enabled
        if (!ok.isEnabled()) {
            return;
        }

        Target target = new Target();
        target.setId(targetId);
        target.setName(name.getText());
        target.setLoginName(login.getText());
        target.setPort(port.getSelection());
        target.setLocation(location);

        // A new target has no box, so the typed password is used; an existing one keeps
        // originalPassword unless the box is ticked.
        if ((changePassword == null) || changePassword.getSelection()) {
            target.setPassword(password.getText());
        } else {
            target.setPassword(originalPassword);
        }

        // index 0 is "no context assigned"
        final int sslIndex = sslContext.getSelectionIndex();
        SslContextInformation sslContextInformation = null;
        if (sslIndex > 0) {
            sslContextInformation = sslContexts.get(sslIndex - 1);
        }
        // The context stays null for index 0, which gives ID 0. Creation receives the context
        // object itself, while update receives only its ID.
        target.setSslContextId(sslContextInformation == null ? 0 : sslContextInformation.getId());

        try {
            if (targetId == 0L) {
                SoapHelper.getTargetService().createTarget(target.getName(), target.getIp(),
                    target.getPort(), target.getBackplane(), target.getLoginName(), target.getPassword(),
                    target.getLocation(), sslContextInformation);
            } else {
                SoapHelper.getTargetService().updateTarget(target);
            }
        } catch (final SoapRequestException e) {
            DialogFactory.createErrorMessageBox(e, logger);
        }

        // Disposes the shell, including after a failed request whose error was already shown.
        getShell().dispose();
    }
}
