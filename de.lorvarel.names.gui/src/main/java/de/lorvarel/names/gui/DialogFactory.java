/*
 * Opens every window and dialog of the GUI from static methods. Most methods build a content
 * provider for the requested view, hand it to ShellManager.openShell and return the resulting
 * shell so callers can resize or position it. Plain messages and yes/no questions instead go to an
 * SWT MessageBox parented on the root shell and opened through RAP's DialogUtil, which reports the
 * pressed button to a DialogCallback. Errors pass through createErrorMessageBox, which logs first
 * and then picks one of three outcomes: a session-expired box, a detailed error shell, or a simple
 * warning box. The shared color constants are also kept here.
 */
package de.lorvarel.names.gui;

import de.lorvarel.names.gui.callhometrigger.CallHomeTriggerTableProvider;
import de.lorvarel.names.gui.callhometrigger.CreateCallHomeTriggerProvider;
import de.lorvarel.names.gui.callhometrigger.MultiEditCallHomeTriggerProvider;
import de.lorvarel.names.gui.certificateauthority.CertificateAuthorityProvider;
import de.lorvarel.names.gui.config.manager2.composite.ConfigWindowComposite;
import de.lorvarel.names.gui.config.manager2.provider.ConfigManagerProvider;
import de.lorvarel.names.gui.config.manager2.provider.ConfigWindowProvider;
import de.lorvarel.names.gui.config.moh.MohUploadProvider;
import de.lorvarel.names.gui.config.moh.ShowMohProvider;
import de.lorvarel.names.gui.contexts.ContextManagementProvider;
import de.lorvarel.names.gui.custom.ConfirmationComposite;
import de.lorvarel.names.gui.custom.ConfirmationDialogProvider;
import de.lorvarel.names.gui.custom.ErrorDialogProvider;
import de.lorvarel.names.gui.custom.ShutdownDialog;
import de.lorvarel.names.gui.firmwares.FirmwareTableProvider;
import de.lorvarel.names.gui.firmwares.FirmwareUploadProvider;
import de.lorvarel.names.gui.firmwares.detail.FirmwareDetailProvider;
import de.lorvarel.names.gui.info.SystemInfoProvider;
import de.lorvarel.names.gui.jobs.active.ActiveJobsProvider;
import de.lorvarel.names.gui.jobs.create.ScheduleJobProvider;
import de.lorvarel.names.gui.jobs.detail.JobDetailProvider;
import de.lorvarel.names.gui.jobs.edit.JobEditProvider;
import de.lorvarel.names.gui.jobs.jobviewer.JobViewer;
import de.lorvarel.names.gui.jobs.jobviewer.JobViewerProvider;
import de.lorvarel.names.gui.jobs.waiting.WaitingJobsProvider;
import de.lorvarel.names.gui.licences.LicenceTableProvider;
import de.lorvarel.names.gui.roles.RoleManagementProvider;
import de.lorvarel.names.gui.session.UserSessionService;
import de.lorvarel.names.gui.settings.GeneralSettingsProvider;
import de.lorvarel.names.gui.shellmanager.ContentProvider;
import de.lorvarel.names.gui.shellmanager.ShellManager;
import de.lorvarel.names.gui.snmp.SnmpSettingsProvider;
import de.lorvarel.names.gui.targets.create.TargetCreateProvider;
import de.lorvarel.names.gui.targets.create.TargetGroupCreateProvider;
import de.lorvarel.names.gui.targets.detail.TargetDetailProvider;
import de.lorvarel.names.gui.targets.detail.TargetGroupDetailProvider;
import de.lorvarel.names.gui.targets.edit.MultiTargetEditProvider;
import de.lorvarel.names.gui.targets.edit.TargetEditProvider;
import de.lorvarel.names.gui.targets.edit.TargetGroupEditProvider;
import de.lorvarel.names.gui.users.UserTableCompositeProvider;
import de.lorvarel.names.gui.users.create.UserCreateProvider;
import de.lorvarel.names.gui.users.create.UserGroupCreateProvider;
import de.lorvarel.names.gui.users.detail.UserDetailProvider;
import de.lorvarel.names.gui.users.detail.UserGroupDetailProvider;
import de.lorvarel.names.gui.users.edit.UserEditProvider;
import de.lorvarel.names.gui.users.edit.UserGroupEditProvider;
import de.lorvarel.names.gui.xml.XMLServiceProvider;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.webservice.clients.FirmwareUpdate;
import de.lorvarel.names.webservice.clients.Job;
import de.lorvarel.names.webservice.clients.JobCallHome;
import de.lorvarel.names.webservice.clients.JobState;
import de.lorvarel.names.webservice.clients.Target;
import de.lorvarel.names.webservice.clients.TargetGroup;
import de.lorvarel.names.webservice.clients.User;
import de.lorvarel.names.webservice.clients.UserGroup;

import java.util.List;

import org.eclipse.rap.rwt.widgets.DialogCallback;
import org.eclipse.rap.rwt.widgets.DialogUtil;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DialogFactory {
	/**
	 * All members are static, so the constructor is private to block instantiation.
	 */
	private DialogFactory() {
	}

	/**
	 * These constants are initialised from Display.getCurrent() when the class loads. Since that
	 * returns null off a UI thread, the class must first be touched on a thread that owns a
	 * Display.
	 */
	public final static Color COLOR_GREY = Display.getCurrent().getSystemColor(SWT.COLOR_GRAY);
	/**
	 * Unlike the other colors, this one is allocated as a new Color (RGB 240,240,240) rather than
	 * taken from the system colors.
	 */
	public final static Color COLOR_LIGHT_GREY = new Color(Display.getCurrent(), 240, 240, 240);
	public final static Color COLOR_WHITE = Display.getCurrent().getSystemColor(SWT.COLOR_WHITE);
	public final static Color COLOR_RED = Display.getCurrent().getSystemColor(SWT.COLOR_RED);
	public final static Color COLOR_GREEN = Display.getCurrent().getSystemColor(SWT.COLOR_GREEN);
	public final static Color COLOR_YELLOW = Display.getCurrent().getSystemColor(SWT.COLOR_YELLOW);
	public final static Color COLOR_DARKBLUE = Display.getCurrent().getSystemColor(SWT.COLOR_DARK_BLUE);
	public final static Color COLOR_BLUE = Display.getCurrent().getSystemColor(SWT.COLOR_BLUE);

	/**
	 * Background colors for input fields: light grey normally, yellow when the entered value fails
	 * validation.
	 */
	public final static Color BACKGROUND_INPUT = COLOR_LIGHT_GREY;
	public final static Color BACKGROUND_INPUT_INVALID = COLOR_YELLOW;

	private static final Logger logger = LoggerFactory.getLogger(DialogFactory.class);

	public static Shell showJobScheduler() {
		// The key "scheduled" is the same one setFilterJobScheduler passes to JobViewer.setFilter,
		// so both must stay in step for the filter to reach this viewer.
		return ShellManager.openShell(new JobViewerProvider("scheduled", "Job Scheduler", JobState.PENDING));
	}

	public static void setFilterJobScheduler(String search, boolean exact) {
		// Applies the search text to the job viewer registered under "scheduled"; exact selects
		// exact matching rather than the viewer's looser mode.
		JobViewer.setFilter("scheduled", search, exact);
	}

	public static Shell showProcessedJobs() {
		// One viewer covers both DONE and FAILED jobs, so failed runs appear alongside successful
		// ones.
		return ShellManager.openShell(new JobViewerProvider("processed", "Processed Jobs", JobState.DONE, JobState.FAILED));
	}

	public static Shell showObsoleteJobs() {
		return ShellManager.openShell(new JobViewerProvider("obsolete", "Obsolete Jobs", JobState.OBSOLETE));
	}

	public static Shell createScheduledJob(List<Target> targets) {
		return ShellManager.openShell(new ScheduleJobProvider(targets));
	}

	public static Shell editJobDetails(Job job) {
		return ShellManager.openShell(new JobEditProvider(job));
	}

	public static Shell showJobDetails(Job job) {
		return ShellManager.openShell(new JobDetailProvider(job));
	}

	public static Shell showActiveJobs() {
		return ShellManager.openShell(new ActiveJobsProvider());
	}

	public static Shell showWaitingJobs() {
		return ShellManager.openShell(new WaitingJobsProvider());
	}

	public static Shell showUserTable() {
		return ShellManager.openShell(new UserTableCompositeProvider());
	}

	public static Shell createUser() {
		return ShellManager.openShell(new UserCreateProvider());
	}

	public static Shell showUserDetails(User user) {
		return ShellManager.openShell(new UserDetailProvider(user));
	}

	public static Shell editUserDetails(User user) {
		return ShellManager.openShell(new UserEditProvider(user));
	}
		
	public static Shell editUserProfileDetails() {
		// Reuses the ordinary user editor but fills it with the user bound to the current session,
		// so users edit their own profile.
		return ShellManager.openShell(new UserEditProvider(UserSessionService.getUserForCurrentSession()));
	}

	public static Shell createUserGroup() {
		// The fixed 500x400 size is set after openShell returns, replacing whatever size
		// ShellManager chose. The two group methods below do the same.
		Shell shell = ShellManager.openShell(new UserGroupCreateProvider());
		shell.setSize(500, 400);
		return shell;
	}
	
	public static Shell showUserGroupDetails(UserGroup userGroup) {
		Shell shell = ShellManager.openShell(new UserGroupDetailProvider(userGroup));
		shell.setSize(500, 400);
		return shell;
	}
	
	public static Shell editUserGroupDetails(UserGroup userGroup) {
		Shell shell = ShellManager.openShell(new UserGroupEditProvider(userGroup));
		shell.setSize(500, 400);
		return shell;
	}

	public static Shell createTarget() {
		return ShellManager.openShell(new TargetCreateProvider());
	}

	public static Shell showTargetDetails(Target target) {
		return ShellManager.openShell(new TargetDetailProvider(target));
	}

	public static Shell editTargetDetails(Target target) {
		return ShellManager.openShell(new TargetEditProvider(target));
	}

	public static Shell editMultiTargetDetails(List<Target> targets) {
		return ShellManager.openShell(new MultiTargetEditProvider(targets));
	}

	public static void createTargetGroup() {
		ShellManager.openShell(new TargetGroupCreateProvider());
	}
	
	public static Shell showTargetGroupDetails(TargetGroup targetGroup) {
		return ShellManager.openShell(new TargetGroupDetailProvider(targetGroup));
	}
	
	public static Shell editTargetGroupDetails(TargetGroup targetGroup) {
		return ShellManager.openShell(new TargetGroupEditProvider(targetGroup));
	}	
	
	public static Shell showLicencesTable() {
		return ShellManager.openShell(new LicenceTableProvider());
	}
	
	public static Shell showFirmwareUpload() {
		return ShellManager.openShell(new FirmwareUploadProvider());
	}
	
	public static Shell showFirmwareDetails(FirmwareUpdate firmware) {
		return ShellManager.openShell(new FirmwareDetailProvider(firmware));
	}
	
	public static Shell showFirmwareTable() {
		return ShellManager.openShell(new FirmwareTableProvider());
	}
	
	public static Shell showCallHomeTriggerTable(List<Target> targets) {
		return  ShellManager.openShell(new CallHomeTriggerTableProvider(targets));
	}
	
	public static Shell multiEditCallHomeTrigger(List<JobCallHome> triggers) {
		return ShellManager.openShell(new MultiEditCallHomeTriggerProvider(triggers));
	}
	
	public static Shell createCallHomeTrigger(List<Target> targets) {
		return ShellManager.openShell(new CreateCallHomeTriggerProvider(targets));
	}
	
	public static void openConfigWindow(Target target) {
		// This provider is used only as a lookup key for ShellManager.getShell to find an already
		// open configuration window.
		ContentProvider provider = new ConfigWindowProvider(target);
		Shell currentShell = ShellManager.getShell(provider);
		// Opens the window when no shell exists, when the shell has no children or its first child
		// is not a ConfigWindowComposite, or when the open window is for the same target id. For
		// example, with a window open for target 7, a request for 7 goes through, while a request
		// for 9 shows the error box.
		if(currentShell == null || currentShell.getChildren().length == 0 || !(currentShell.getChildren()[0] instanceof ConfigWindowComposite) || ((ConfigWindowComposite) currentShell.getChildren()[0]).getTarget().getId() == target.getId()) {
			ShellManager.openShell(new ConfigWindowProvider(target));
		} else {
			DialogFactory.createErrorMessageBox("Multiple open configuration windows are currently not supported.");
		}
	}

	public static Shell manageConfigurationsDialog(Target target){
		return ShellManager.openShell(new ConfigManagerProvider(target));
	}
	
	public static Shell showMohTable() {
		return ShellManager.openShell(new ShowMohProvider());
	}
	
	public static Shell showMohUpload() {
		return ShellManager.openShell(new MohUploadProvider());
	}
	
	public static Shell editSNMPSettings(){
		return ShellManager.openShell(new SnmpSettingsProvider());
	}
	
	public static Shell editGeneralSettings(){
		return ShellManager.openShell(new GeneralSettingsProvider());
	}
	
	public static Shell editRoles(){
		return ShellManager.openShell(new RoleManagementProvider());
	}
	
	public static Shell editContexts(){
		return ShellManager.openShell(new ContextManagementProvider());
	}
	
	public static Shell showXMLService(){
		return ShellManager.openShell(new XMLServiceProvider());
	}
	
	public static Shell showCertificateAuthorityManager(){
		return ShellManager.openShell(new CertificateAuthorityProvider());
	}
	
	public static Shell showSystemInformation(){
		return ShellManager.openShell(new SystemInfoProvider());
	}
	
	public static Shell createShutDownDialog(){
		return ShellManager.openShell(new ShutdownDialog());
	}
	
	public static void createMessagebox(String title, String text, DialogCallback dialogCallback) {		
		// Style 0 adds nothing to SWT.OK, so the box shows only an OK button and no icon.
		createMessagebox(title, text, dialogCallback, 0);
	}

	/**
	 * Title and text are checked before any widget is created, so a null argument throws through
	 * Helper before a box appears. The extra style bits are OR-ed onto SWT.OK, e.g.
	 * SWT.ICON_INFORMATION.
	 */
	public static void createMessagebox(String title, String text, DialogCallback dialogCallback, int style) {		
		if (title == null) {
			Helper.throwRuntimeException("Argument 'title' must not be null", logger);
		}
		if (text == null) {
			Helper.throwRuntimeException("Argument 'text' must not be null", logger);
		}
		MessageBox messageBox = new MessageBox(GuiHelper.getRootShell(), SWT.OK | style);
		messageBox.setMessage(text);
		messageBox.setText(title);
		// DialogUtil.open does not block in RAP. Code after this call runs at once, and the user's
		// choice arrives later through dialogCallback.
		DialogUtil.open(messageBox, dialogCallback);
	}
	
	public static void createConfirmationDialog(String title, String text, DialogCallback dialogCallback) {
		if (title == null) {
			Helper.throwRuntimeException("Argument 'title' must not be null", logger);
		}
		if (text == null) {
			Helper.throwRuntimeException("Argument 'text' must not be null", logger);
		} 
		// The callback receives SWT.YES or SWT.NO as the return code, depending on the button
		// pressed.
		MessageBox messageBox = new MessageBox(GuiHelper.getRootShell(), SWT.ICON_QUESTION | SWT.YES | SWT.NO);
		messageBox.setMessage(text);
		messageBox.setText(title);
		DialogUtil.open(messageBox, dialogCallback);
	}


	/**
	 * This overload shows an extra list of strings, so it uses a managed
	 * ConfirmationDialogProvider shell instead of a MessageBox, and it returns that shell.
	 */
	public static Shell createConfirmationDialog(String title, String text, List<String> strings, final ConfirmationComposite.ConfirmationCallBack callBack) {
		return ShellManager.openShell(new ConfirmationDialogProvider(title,text,strings,callBack));
	}
	
	/**
	 * The logger parameter hides the static logger, so the null-throwable failure is logged to the
	 * caller's logger.
	 */
	public static void createErrorMessageBox(Throwable throwable, Logger logger) {
		if (throwable == null) {
			Helper.throwRuntimeException("Argument 'throwable' must not be null", logger);
		}
		// Falls back to toString when there is no message, e.g. a NullPointerException without
		// text is shown as "java.lang.NullPointerException" instead of failing the null-message
		// check.
		if (throwable.getMessage() != null) {
			createErrorMessageBox(throwable.getMessage(), throwable, logger);
		} else {
			createErrorMessageBox(throwable.toString(), throwable, logger);
		}
	}

	/**
	 * Without a throwable or logger, nothing is logged and the plain warning box further down is
	 * shown.
	 */
	public static void createErrorMessageBox(String message) {
		createErrorMessageBox(message, null, null);
	}

	/**
	 * Logging always happens before anything is displayed, so the error is recorded even if
	 * opening a dialog fails.
	 */
	public static void createErrorMessageBox(String message, Throwable throwable, Logger logger) {
		if (message == null) {
			// A null message is still logged with a placeholder and the throwable before the
			// method throws.
			if (logger != null) {
				logger.error("Unkown error [null message]", throwable);
			}
			// Names DialogFactory.logger explicitly because the logger parameter hides the static
			// field and may be null.
			Helper.throwRuntimeException("Argument 'message' must not be null", DialogFactory.logger);
		} 
		if (logger != null) {
			logger.error(message, throwable);
		}
		if (throwable != null) { 
			// A session failure replaces the caller's message with a fixed session-expired text.
			// The box is opened without a callback, so nothing runs here when OK is pressed.
			if (Helper.isInvalidSession(throwable)) {
				MessageBox messageBox = new MessageBox(GuiHelper.getRootShell(), SWT.OK | SWT.ICON_WARNING);
				messageBox.setMessage("Session not found or timed out\n\nPress OK to return to login");
				messageBox.setText("Error");
				DialogUtil.open(messageBox, null);
			} else {
				// All other throwables go to the detailed error shell, which receives the
				// throwable along with the message.
				createErrorDialog(message, throwable);
			}
		} else {
			MessageBox messageBox = new MessageBox(GuiHelper.getRootShell(), SWT.OK | SWT.ICON_WARNING);
			messageBox.setMessage(message);
			messageBox.setText("Error");
			DialogUtil.open(messageBox, null);
		}
	}
	

	/**
	 * Opens the error shell, shrinks it to its preferred size with pack, then places it relative
	 * to the root shell.
	 */
	private static Shell createErrorDialog(String message, Throwable throwable) {
		Shell shell = ShellManager.openShell(new ErrorDialogProvider(message, throwable));
		shell.pack();
		// Centres the shell horizontally and puts its top a quarter of the way down the free
		// height. For example, with a 1200x800 root client area and a 400x200 shell, x =
		// (1200-400)/2 = 400 and y = (800-200)/4 = 150. A shell larger than the root gives
		// negative offsets.
		int x = (GuiHelper.getRootShell().getClientArea().width - shell.getSize().x) / 2;
		int y = (GuiHelper.getRootShell().getClientArea().height - shell.getSize().y) / 4;
		// toDisplay converts the offsets from the root shell's client coordinates into display
		// coordinates, which setLocation expects.
		shell.setLocation(GuiHelper.getRootShell().toDisplay(x, y));
		return shell;
	}
	
}
