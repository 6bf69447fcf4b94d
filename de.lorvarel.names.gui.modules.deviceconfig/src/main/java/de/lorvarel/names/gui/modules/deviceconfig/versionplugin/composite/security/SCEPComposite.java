/*
 * Editor panel for the SCEP part of the session configuration: the server URL, the RA encryption
 * and signature algorithms, and uploads of the enrollment and encipherment certificates. The SCEP
 * model is read from the session configuration when the field is initialised, and the constructor
 * refuses to build without it. Certificate uploads write straight into the model as ASCII text.
 * The combos and the URL reach the model only through fillModel, which creates the SCEP and RA
 * elements when they are missing. After each change the two status labels are refreshed to show
 * whether each certificate is present.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.security;

import de.lorvarel.names.dom.deviceconfig.RAEncryptionType;
import de.lorvarel.names.dom.deviceconfig.RASignatureType;
import de.lorvarel.names.dom.deviceconfig.RAType;
import de.lorvarel.names.dom.deviceconfig.SCEPType;
import de.lorvarel.names.dom.deviceconfig.SecurityType;
import de.lorvarel.names.gui.modules.deviceconfig.DialogFactory;
import de.lorvarel.names.gui.modules.deviceconfig.ElementFactory;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractEditorComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumText;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.NotInModelException;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.FileService;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.rap.rwt.widgets.FileUpload;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class SCEPComposite extends AbstractEditorComposite {

    /**
     * The field initializer runs after the super constructor and before the constructor body, so
     * the null check in the constructor sees this value.
     */
    SCEPType model = getModel();
    final Combo signatureCombo;
    final Combo encryptionCombo;
    final Text SCEPServerURL;
    Group groupImportCerts;
    /**
     * Both arrays come from createLabelWithDescription. Only element 0 is ever given new text.
     */
    Label[] enrollmentCertLabel;
    Label[] enciphernmentLabel;

    public SCEPComposite(final Composite parent, final int style) throws NotInModelException {
        super(parent, SWT.NONE);
        if (model == null) {
            throw new NotInModelException();
        }

        // parameters for SCEP
        Group groupParametersForSCEP = ElementFactory.createGroup(this, "Parameters For SCEP", 4);

        SCEPServerURL = GuiUtils.createText(groupParametersForSCEP, "SCEP Server's URL", null);
        GuiUtils.setHSpan(SCEPServerURL, 3, 4);

        encryptionCombo = GuiUtils.createCombo(groupParametersForSCEP, "Encryption", true);
        encryptionCombo.setItems(EncryptionOption.getItems());
        // Index 0 is the default, and it stays selected when fillGui finds no RA element or no
        // matching option.
        encryptionCombo.select(0);

        signatureCombo = GuiUtils.createCombo(groupParametersForSCEP, "Signature", true);
        signatureCombo.setItems(SignatureOption.getItems());
        signatureCombo.select(0);

        // certificates for ra and ca
        groupImportCerts = ElementFactory.createGroup(this, "Import certificates for RA and CA", 4);

        // enrollment certificate upload
        FileUpload enrollmentCert = FileService.createUploadButton(groupImportCerts, "Import enrollment certificate (Mandatory)",
                new UploadFinishedEnrollmentCert(), false);
        enrollmentCertLabel = ElementFactory.createLabelWithDescription(groupImportCerts, "EMPTY", "");
        enrollmentCert.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
        // Both upload buttons are enabled or disabled only once, from the holder's editable state
        // at construction time.
        enrollmentCert.setEnabled(ConfigSessionSingleton.getInstance().getHolder().isEditable());

        // enciphernment certificate upload
        FileUpload enciphernment = FileService.createUploadButton(groupImportCerts, "Import enciphernment certificate (Mandatory)",
                new UploadFinishedEnciphernment(), false);
        enciphernment.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
        enciphernment.setEnabled(ConfigSessionSingleton.getInstance().getHolder().isEditable());
        enciphernmentLabel = ElementFactory.createLabelWithDescription(groupImportCerts, "EMPTY", "");

        // fillGui has to run after every widget exists, because it writes into the combos, the URL
        // field and the labels.
        fillGui();
        addFocusLostListener(signatureCombo, encryptionCombo, SCEPServerURL);
        GuiUtils.makeControlsEqualWidth(enrollmentCert, enciphernment);
        pack();
    }

    class UploadFinishedEnciphernment implements FileService.UploadCallBack {

        @Override
        public void uploadFinished(byte[] keyData) {
            // Creates a placeholder SCEP element and attaches it to the security section if none
            // exists yet, so the uploaded certificate has somewhere to be stored.
            if (model == null) {
                model = getPlaceholder(new SCEPType());
                ConfigSessionSingleton.getInstance().getConfiguration().getSecurity().setSCEP(model);
            }
            try {
                // A decoder from newDecoder reports malformed or unmappable input by default. Any
                // byte outside ASCII therefore throws, the error box is shown and the stored
                // certificate stays unchanged.
                String enciphernment = Charset.forName("ASCII").newDecoder().decode(ByteBuffer.wrap(keyData)).toString();
                model.setEnciphermentCert(enciphernment);
            }
            catch (CharacterCodingException e) {
                DialogFactory.createErrorMessageBox("Error reading certificate - not in PEM format?", e, null);
            }
            // The labels are refreshed whether or not decoding succeeded.
            updateCertLabels();
        }
    }

    class UploadFinishedEnrollmentCert implements FileService.UploadCallBack {

        @Override
        public void uploadFinished(byte[] keyData) {
            // Same on-demand creation of the SCEP element as in the encipherment callback.
            if (model == null) {
                model = getPlaceholder(new SCEPType());
                ConfigSessionSingleton.getInstance().getConfiguration().getSecurity().setSCEP(model);
            }

            try {
                // Decoded with the same ASCII rules as the encipherment certificate, so any
                // non-ASCII byte leads to the error box below.
                String enrollmentCert = Charset.forName("ASCII").newDecoder().decode(ByteBuffer.wrap(keyData)).toString();
                model.setEnrollmentCert(enrollmentCert);
            }
            catch (CharacterCodingException e) {
                DialogFactory.createErrorMessageBox("Error reading certificate - not in PEM format?", e, null);
            }
            updateCertLabels();
        }
    }

    private void fillGui() {
        if (model != null) {
            // When there is no RA element, the combos keep their default selection and the URL
            // field is left as it is, but the certificate labels are still refreshed.
            if (model.getRA() != null) {
                RASignatureType signature = model.getRA().getSignature();
                // getSelectionIndex returns -1 for a null or unknown value. SWT's Combo.select
                // ignores an out-of-range index, so the current selection stays.
                int selectionIndex = getSelectionIndex(signature);
                signatureCombo.select(selectionIndex);
                RAEncryptionType encryption = model.getRA().getEncryption();
                selectionIndex = getSelectionIndex(encryption);
                encryptionCombo.select(selectionIndex);
                GuiUtils.setText(SCEPServerURL, model.getRA().getURI());
            }

            updateCertLabels();
        }
    }

    @Override
    protected void fillModel() {
        if (model == null) {
            // Both the SCEP element and its RA child are created on demand, so the setters below
            // never meet a null parent.
            model = getPlaceholder(new SCEPType());
            ConfigSessionSingleton.getInstance().getConfiguration().getSecurity().setSCEP(model);
        }
        if (model.getRA() == null) {
            model.setRA(getPlaceholder(new RAType()));
        }

        SignatureOption selectedEnum = GuiUtils.getSelectedEnum(signatureCombo, SignatureOption.values());
        // A null result means no option is selected, and the value already in the model is kept.
        if (selectedEnum != null) {
            model.getRA().setSignature(selectedEnum.getModel());
        }

        EncryptionOption selEncrypEnum = GuiUtils.getSelectedEnum(encryptionCombo, EncryptionOption.values());
        if (selEncrypEnum != null) {
            model.getRA().setEncryption(selEncrypEnum.getModel());
        }

        // The URL is always copied, even when the field is empty.
        model.getRA().setURI(SCEPServerURL.getText());

        updateCertLabels();
    }

    /**
     * The labels show only whether each certificate string is present, not whether it is valid.
     * The method reads model, so it must not run while model is null.
     */
    private void updateCertLabels() {
        // enrollment certificate label update
        if (model.getEnrollmentCert() != null) {
            enrollmentCertLabel[0].setText("PRESENT");
        }
        else {
            enrollmentCertLabel[0].setText("EMPTY");
        }
        // enciphernment certificate label update
        if (model.getEnciphermentCert() != null) {
            enciphernmentLabel[0].setText("PRESENT");
        }
        else {
            enciphernmentLabel[0].setText("EMPTY");
        }
        // layout(true) recomputes sizes because the label text length changes, and update repaints
        // at once.
        groupImportCerts.layout(true);
        groupImportCerts.update();
    }

    /**
     * The ordinal equals the combo index because getItems lists values() in declaration order. For
     * example, MD_5 matches MD5 with ordinal 1, which is the combo item "MD5". Matching uses ==
     * because the values are enum constants.
     */
    private int getSelectionIndex(RASignatureType domType) {
        if (domType != null) {
            for (SignatureOption option : SignatureOption.values()) {
                if (option.getModel() == domType) {
                    return option.ordinal();
                }
            }
        }
        return -1;
    }

    private int getSelectionIndex(RAEncryptionType domType) {
        if (domType != null) {
            for (EncryptionOption option : EncryptionOption.values()) {
                if (option.getModel() == domType) {
                    return option.ordinal();
                }
            }
        }
        return -1;
    }

    /**
     * Creates a Button already set up with the specified text and layout data spanning two columns.
     *
     * @return the created button.
     */
    public static Button createButton(Composite parent, String text) {
        final Button button = new Button(parent, SWT.PUSH);
        button.setText(text);
        button.addSelectionListener(new SelectionListener() {

            @Override
            public void widgetSelected(SelectionEvent e) {
            }

            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
            }
        });
        GridData gd = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
        button.setLayoutData(gd);
        return button;
    }

    /**
     * Maps each encryption combo entry to its model enum. The declaration order fixes both the
     * combo order and the indices that getSelectionIndex returns.
     */
    enum EncryptionOption implements EnumText {

        DES("DES", RAEncryptionType.DES),
        DES3("3DES", RAEncryptionType.DES_3),
        Blowfish("Blowfish", RAEncryptionType.BLOWFISH);

        private final String text;
        private final RAEncryptionType model;

        /**
         * Constructor.
         */
        EncryptionOption(final String text, final RAEncryptionType modelEnum) {
            this.text = text;
            model = modelEnum;
        }

        public RAEncryptionType getModel() {
            return model;
        }

        /**
         * Lists the display texts in declaration order, matching each option's ordinal.
         */
        public static String[] getItems() {
            List<String> strings = new ArrayList<>();
            for (EnumText option : values()) {
                strings.add(option.getText());
            }
            return strings.toArray(new String[0]);
        }

        @Override
        public String getText() {
            return text;
        }
    }

    /**
     * Maps each signature combo entry to its model enum. As with encryption, the declaration order
     * defines the combo indices.
     */
    enum SignatureOption implements EnumText {

        SHA1("SHA1", RASignatureType.SHA_1),
        MD5("MD5", RASignatureType.MD_5);

        private final String text;
        private final RASignatureType model;

        /**
         * Constructor.
         */
        SignatureOption(final String text, final RASignatureType modelEnum) {
            this.text = text;
            model = modelEnum;
        }

        public RASignatureType getModel() {
            return model;
        }

        public static String[] getItems() {
            List<String> strings = new ArrayList<>();
            for (EnumText option : values()) {
                strings.add(option.getText());
            }
            return strings.toArray(new String[0]);
        }

        @Override
        public String getText() {
            return text;
        }
    }

    /**
     * Getter for the model.
     *
     * @return the SCEP settings, or <code>null</code> if there is no security section.
     */
    private SCEPType getModel() {
        SecurityType security = ConfigSessionSingleton.getInstance().getConfiguration().getSecurity();
        if (security == null) {
            return null;
        }
        return security.getSCEP();
    }

}
