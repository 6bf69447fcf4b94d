package de.lorvarel.names.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static de.lorvarel.names.gui.UISessionRule.await;
import static de.lorvarel.names.gui.UISessionRule.button;
import static de.lorvarel.names.gui.UISessionRule.download;
import static de.lorvarel.names.gui.UISessionRule.find;
import static de.lorvarel.names.gui.UISessionRule.newestShell;
import static de.lorvarel.names.gui.UISessionRule.press;

import de.lorvarel.device.core.DeviceAnnouncement;
import de.lorvarel.device.core.Properties;
import de.lorvarel.device.core.Reason;
import de.lorvarel.messaging.impl.MessageMarshallerUnmarshallerFactory;
import de.lorvarel.messaging.impl.MessageSenderImpl;
import de.lorvarel.names.Names;
import de.lorvarel.names.gui.actionbox.FirmwareUpdateComposite;
import de.lorvarel.names.gui.callhometrigger.CallHomeTriggerTableComposite;
import de.lorvarel.names.gui.callhometrigger.MultiEditCallHomeTriggerComposite;
import de.lorvarel.names.gui.jobs.JobInterval;
import de.lorvarel.names.gui.jobs.JobType;
import de.lorvarel.names.gui.jobs.active.ActiveJobsColumn;
import de.lorvarel.names.gui.jobs.active.ActiveJobsComposite;
import de.lorvarel.names.gui.jobs.create.ScheduleJobComposite;
import de.lorvarel.names.gui.jobs.jobviewer.JobViewer;
import de.lorvarel.names.gui.jobs.jobviewer.JobElement;
import de.lorvarel.names.gui.jobs.jobviewer.JobViewerProvider;
import de.lorvarel.names.gui.jobs.waiting.WaitingJobs;
import de.lorvarel.names.gui.jobs.waiting.WaitingJobsColumn;
import de.lorvarel.names.gui.shellmanager.ShellManager;
import de.lorvarel.names.gui.targetdata.CdrManagementComposite;
import de.lorvarel.names.gui.targetdata.LogDownloadComposite;
import de.lorvarel.names.gui.targetdata.TraceDownloadComposite;
import de.lorvarel.names.soap.service.JobMessageReceiver;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.CallHomeEvent;
import de.lorvarel.names.webservice.clients.FirmwareUpdate;
import de.lorvarel.names.webservice.clients.Interval;
import de.lorvarel.names.webservice.clients.Job;
import de.lorvarel.names.webservice.clients.JobCallHome;
import de.lorvarel.names.webservice.clients.JobOutdated;
import de.lorvarel.names.webservice.clients.JobPending;
import de.lorvarel.names.webservice.clients.JobState;
import de.lorvarel.names.webservice.clients.SortBy;
import de.lorvarel.names.webservice.clients.SslContextInformation;
import de.lorvarel.names.webservice.clients.Status;
import de.lorvarel.names.webservice.clients.Target;

import java.io.ByteArrayInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.EnumSet;
import java.util.List;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.junit.ClassRule;
import org.junit.Test;

import com.healthmarketscience.jackcess.Database;
import com.healthmarketscience.jackcess.DatabaseBuilder;
import com.healthmarketscience.jackcess.util.MemFileChannel;

/**
 * The action box's screens and the job views do their jobs against the started server: each test
 * builds the screen's composite as its button or menu entry opens it (the job scheduler, obsolete
 * jobs, scheduling and call-home triggers are behind the licence gate, so their composites are
 * built directly), works it as the browser's clicks do and checks the jobs, triggers or downloads
 * that the server holds. The targets have no device, so their immediate jobs fail at once.
 */
public class GuiActionBoxTest {

	@ClassRule
	public static final UISessionRule UI = new UISessionRule();

	private static int targets;

	private static Target createTarget(String name) throws Exception {
		return SoapHelper.getTargetService().createTarget(name, null, 7001, String.format("0011AA2233%02X", ++targets),
				"admin", "secret", "", null);
	}

	/** The target as the target table hands it on when its device has reported an address. */
	private static Target withIp(Target target) {
		target.setIp("127.0.0.1");
		return target;
	}

	/**
	 * The server's jobs of the target, as the job views query them (getJobsByTarget and getJobById
	 * answer from the client's job cache, which only the GUI's login feeds with job messages).
	 */
	private static List<Job> jobs(Target target) throws Exception {
		return SoapHelper.getJobService().getJobs(SortBy.CREATED, true, target.getName(), true,
				EnumSet.allOf(de.lorvarel.names.webservice.clients.JobType.class), EnumSet.allOf(Interval.class),
				EnumSet.allOf(JobState.class), 0, 100);
	}

	private static Job onlyJob(Target target, JobType type) throws Exception {
		List<Job> jobs = jobs(target);
		assertEquals(jobs.toString(), 1, jobs.size());
		assertEquals(type.getServiceInteger(), jobs.get(0).getJobType());
		assertEquals(target.getId(), jobs.get(0).getTargetId());
		return jobs.get(0);
	}

	private static Job awaitState(Target target, JobType type, JobState state) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		Job stored = onlyJob(target, type);
		while (stored.getJobState() != state && System.currentTimeMillis() < end) {
			Thread.sleep(100);
			stored = onlyJob(target, type);
		}
		assertEquals(state, stored.getJobState());
		return stored;
	}

	private static MenuItem menuItem(Table table, String text) {
		table.getMenu().notifyListeners(SWT.Show, new Event());
		for (MenuItem item : table.getMenu().getItems()) {
			if (text.equals(item.getText())) {
				return item;
			}
		}
		throw new AssertionError("No menu item " + text);
	}

	private static void select(MenuItem item) {
		item.notifyListeners(SWT.Selection, new Event());
	}

	private static void select(Combo combo, String text) {
		combo.select(Arrays.asList(combo.getItems()).indexOf(text));
		combo.notifyListeners(SWT.Selection, new Event());
	}

	/** Runs what the UI thread has been handed (rows loaded by the job viewers). */
	private static void dispatch(Shell shell) {
		while (shell.getDisplay().readAndDispatch()) {
			// next
		}
	}

	private static boolean hasLabel(Composite parent, String text) {
		for (Label label : find(parent, Label.class, new ArrayList<>())) {
			if (label.getText().contains(text)) {
				return true;
			}
		}
		return false;
	}

	private static JobViewer openJobViewer(Shell shell, String id, String targetName, JobState... states) {
		GuiHelper.setRootShell(shell);
		Shell viewerShell = ShellManager.openShell(new JobViewerProvider(id, id, states));
		dispatch(shell);
		JobViewer.setFilter(id, targetName, true);
		return find(viewerShell, JobViewer.class, new ArrayList<>()).get(0);
	}

	/** Selects the first row of the viewer's table, once its job is loaded. */
	private static Table selectFirstRow(JobViewer viewer, Job expected) {
		Table table = find(viewer, Table.class, new ArrayList<>()).get(0);
		assertEquals(1, table.getItemCount());
		table.getItem(0).getText();
		dispatch(viewer.getShell());
		assertNotNull(table.getItem(0).getData(JobViewer.NAMES_JOB));
		assertEquals(expected.getId(), ((JobElement) table.getItem(0).getData(JobViewer.NAMES_JOB)).getId());
		table.setSelection(0);
		return table;
	}

	@Test
	public void logDownloadStartsALogJobAndOffersTheStoredLog() throws Throwable {
		UI.loggedIn(shell -> {
			Target target = createTarget("gw-log");
			LogDownloadComposite log = new LogDownloadComposite(shell, SWT.NONE, target);

			press(button(log, "Get latest Log Entries"));
			onlyJob(target, JobType.LOG);

			press(button(log, "Download Log"));
			assertTrue(download("logfile.ti").length > 0);
		});
	}

	@Test
	public void traceDownloadStartsATraceJob() throws Throwable {
		UI.loggedIn(shell -> {
			Target target = createTarget("gw-trace");
			TraceDownloadComposite trace = new TraceDownloadComposite(shell, SWT.NONE, target);
			assertEquals(0, find(trace, Table.class, new ArrayList<>()).get(0).getItemCount());

			press(button(trace, "Check for new Traces"));
			onlyJob(target, JobType.TRACE);
		});
	}

	@Test
	public void cdrManagementStartsACdrJobPerTargetAndExportsAnAccessFile() throws Throwable {
		UI.loggedIn(shell -> {
			Target first = createTarget("gw-cdr1");
			Target second = createTarget("gw-cdr2");
			CdrManagementComposite cdr = new CdrManagementComposite(shell, SWT.NONE, Arrays.asList(first, second));

			press(button(cdr, "Refresh"));
			onlyJob(first, JobType.CDR);
			onlyJob(second, JobType.CDR);

			press(button(cdr, "Export"));
			byte[] mdb = download("cdr.mdb");
			try (Database database = new DatabaseBuilder().setChannel(MemFileChannel.newChannel(new ByteArrayInputStream(mdb)))
					.setReadOnly(true).open()) {
				assertEquals(0, database.getTable("CDRS").getRowCount());
			}
		});
	}

	@Test
	public void firmwareUpdateNeedsAnIpAndCreatesAFirmwareJobWithTheImage() throws Throwable {
		UI.loggedIn(shell -> {
			FirmwareUpdate image = SoapHelper.getFileImageService().createFirmwareImage("fw.bin", "Firmware A",
					new byte[] { 1, 2, 3, 4 });
			Target target = createTarget("gw-firmware");

			Composite noIp = new Composite(shell, SWT.NONE);
			assertFalse(button(new FirmwareUpdateComposite(noIp, SWT.NONE, new ArrayList<>(Arrays.asList(target))), "OK")
					.isEnabled());

			FirmwareUpdateComposite update = new FirmwareUpdateComposite(shell, SWT.NONE,
					new ArrayList<>(Arrays.asList(withIp(target))));
			Button ok = button(update, "OK");
			assertTrue(ok.isEnabled());
			press(ok);
			assertEquals(image.getId(), onlyJob(target, JobType.FIRMWARE).getFileRef());
		});
	}

	@Test
	public void scheduleJobStoresAPendingJobAtTheChosenTime() throws Throwable {
		UI.loggedIn(shell -> {
			Target target = withIp(createTarget("gw-schedule"));
			ScheduleJobComposite schedule = new ScheduleJobComposite(shell, SWT.NONE, new ArrayList<>(Arrays.asList(target)));
			Button ok = button(schedule, "OK");
			assertFalse(ok.isEnabled());

			List<Combo> combos = find(schedule, Combo.class, new ArrayList<>());
			select(combos.get(0), JobType.LOG.toString());
			select(combos.get(1), JobInterval.WEEKLY.toString());
			Calendar tomorrow = Calendar.getInstance();
			tomorrow.add(Calendar.DAY_OF_MONTH, 1);
			DateTime date = find(schedule, DateTime.class, new ArrayList<>()).get(0);
			date.setDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
			assertTrue(ok.isEnabled());
			press(ok);

			Job job = onlyJob(target, JobType.LOG);
			assertEquals(JobState.PENDING, job.getJobState());
			assertEquals(JobInterval.WEEKLY.getServiceInteger(), job.getInterval());
			Calendar planned = Helper.getCalendar(job.getExecutionTime());
			assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), planned.get(Calendar.DAY_OF_YEAR));
		});
	}

	@Test
	public void jobSchedulerEditsAndDeletesAPendingJob() throws Throwable {
		UI.loggedIn(shell -> {
			Target target = createTarget("gw-pending");
			Calendar tomorrow = Calendar.getInstance();
			tomorrow.add(Calendar.DAY_OF_MONTH, 1);
			JobPending pending = new JobPending();
			pending.setExecutionTime(Helper.getXmlDate(tomorrow));
			pending.setTargetId(target.getId());
			pending.setJobType(JobType.TRACE.getServiceInteger());
			pending.setInterval(JobInterval.ONCE.getServiceInteger());
			pending.setDeleteOldData(1);
			pending.setSecureMode(1);
			SoapHelper.getJobService().createJob(pending);
			Job job = onlyJob(target, JobType.TRACE);

			JobViewer viewer = openJobViewer(shell, JobViewerProvider.JOB_VIEWER_SCHEDULED, "gw-pending", JobState.PENDING);
			Table table = selectFirstRow(viewer, job);

			select(menuItem(table, "Edit"));
			Shell editShell = newestShell(shell);
			select(find(editShell, Combo.class, new ArrayList<>()).get(0), JobInterval.DAILY.toString());
			press(button(editShell, "OK"));
			assertEquals(JobInterval.DAILY.getServiceInteger(), onlyJob(target, JobType.TRACE).getInterval());

			select(menuItem(table, "Delete"));
			press(button(newestShell(shell), "Yes"));
			assertTrue(jobs(target).stream().noneMatch(stored -> stored.getJobState() == JobState.PENDING));
		});
	}

	@Test
	public void processedJobsShowAFailedJobWithItsErrorAndRetryIt() throws Throwable {
		UI.loggedIn(shell -> {
			GuiHelper.setRootShell(shell);
			Target target = createTarget("gw-failed");
			SoapHelper.getJobService().createJob(Helper.createImmediateJob(target, JobType.LOG, false, false, false, 0L));
			Job failed = awaitState(target, JobType.LOG, JobState.FAILED);

			Shell details = DialogFactory.showJobDetails(failed);
			assertTrue(hasLabel(details, JobType.LOG.toString()));
			assertTrue(hasLabel(details, "Error Message"));

			JobViewer viewer = openJobViewer(shell, JobViewerProvider.JOB_VIEWER_PROCESSED, "gw-failed", JobState.DONE,
					JobState.FAILED);
			Table table = selectFirstRow(viewer, failed);
			MenuItem retry = menuItem(table, "Retry");
			assertTrue(retry.isEnabled());
			select(retry);
			assertEquals(2, jobs(target).size());
		});
	}

	@Test
	public void obsoleteJobsReactivateAJob() throws Throwable {
		UI.loggedIn(shell -> {
			Target target = createTarget("gw-obsolete");
			JobOutdated outdated = new JobOutdated();
			outdated.setTargetId(target.getId());
			outdated.setJobType(JobType.TRACE.getServiceInteger());
			outdated.setInterval(JobInterval.ONCE.getServiceInteger());
			outdated.setSecureMode(1);
			SoapHelper.getJobService().createJob(outdated);
			Job job = onlyJob(target, JobType.TRACE);
			assertEquals(JobState.OBSOLETE, job.getJobState());

			JobViewer viewer = openJobViewer(shell, JobViewerProvider.JOB_VIEWER_OBSOLETE, "gw-obsolete", JobState.OBSOLETE);
			Table table = selectFirstRow(viewer, job);
			MenuItem reactivate = menuItem(table, "Reactivate");
			assertTrue(reactivate.isEnabled());
			select(reactivate);
			assertFalse(JobState.OBSOLETE == onlyJob(target, JobType.TRACE).getJobState());
		});
	}

	@Test
	public void callHomeTriggersAreCreatedEditedAndDeleted() throws Throwable {
		UI.loggedIn(shell -> {
			GuiHelper.setRootShell(shell);
			Target first = createTarget("gw-callhome1");
			Target second = createTarget("gw-callhome2");
			List<Target> both = Arrays.asList(first, second);

			MultiEditCallHomeTriggerComposite create = new MultiEditCallHomeTriggerComposite(shell, SWT.NONE, null, both);
			List<Combo> combos = find(create, Combo.class, new ArrayList<>());
			select(combos.get(0), "Log full");
			assertEquals(JobType.LOG.toString(), combos.get(1).getText());
			press(button(create, "OK"));
			List<JobCallHome> triggers = SoapHelper.getCallHomeService().getCallHomeTriggersByTarget(first, second);
			assertEquals(2, triggers.size());
			for (JobCallHome trigger : triggers) {
				assertEquals(CallHomeEvent.LOGBOOK_FULL, trigger.getCallHomeEvent());
				assertEquals(JobType.LOG.getServiceInteger(), trigger.getJobType());
			}

			Composite tableParent = new Composite(shell, SWT.NONE);
			CallHomeTriggerTableComposite view = new CallHomeTriggerTableComposite(tableParent, both);
			Table table = find(view, Table.class, new ArrayList<>()).get(0);
			assertEquals(2, table.getItemCount());

			// the job type of one row, chosen in the table
			Combo jobCombo = find(table, Combo.class, new ArrayList<>()).get(1);
			select(jobCombo, JobType.CDR.toString());
			assertEquals(1, SoapHelper.getCallHomeService().getCallHomeTriggersByTarget(first, second).stream()
					.filter(trigger -> trigger.getJobType() == JobType.CDR.getServiceInteger()).count());

			// both rows edited together
			table.selectAll();
			select(menuItem(table, "MultiEdit"));
			Shell multiEdit = newestShell(shell);
			select(find(multiEdit, Combo.class, new ArrayList<>()).get(0), "Trace full");
			press(button(multiEdit, "OK"));
			press(button(newestShell(shell), "Yes"));
			for (JobCallHome trigger : SoapHelper.getCallHomeService().getCallHomeTriggersByTarget(first, second)) {
				assertEquals(CallHomeEvent.TRACE_FULL, trigger.getCallHomeEvent());
				assertEquals(JobType.TRACE.getServiceInteger(), trigger.getJobType());
			}

			table.selectAll();
			select(menuItem(table, "Delete"));
			press(button(newestShell(shell), "Yes"));
			assertTrue(SoapHelper.getCallHomeService().getCallHomeTriggersByTarget(first, second).isEmpty());
			assertEquals(0, table.getItemCount());
		});
	}

	@Test
	public void callHomeResetTriggerKeepsTheImmediateResetChoice() throws Throwable {
		UI.loggedIn(shell -> {
			GuiHelper.setRootShell(shell);
			Target target = createTarget("gw-callhome-reset");
			MultiEditCallHomeTriggerComposite create = new MultiEditCallHomeTriggerComposite(shell, SWT.NONE, null,
					Arrays.asList(target));
			select(find(create, Combo.class, new ArrayList<>()).get(0), "Free RAM Threshold");
			// the check boxes: Disable TLS, Leave Copy, Reset if necessary, Immediate reset
			Button immediate = find(create, Button.class, new ArrayList<>()).get(3);
			assertTrue(immediate.isEnabled());
			immediate.setSelection(true);
			press(button(create, "OK"));

			JobCallHome trigger = SoapHelper.getCallHomeService().getCallHomeTriggersByTarget(target).get(0);
			assertEquals(JobType.RESET.getServiceInteger(), trigger.getJobType());
			assertEquals(1, trigger.getResetType());
		});
	}

	/**
	 * The device logs in to the broker and announces itself, so its target gets the device's
	 * address (as in GuiTargetsTest); the caller closes the returned sender.
	 */
	private static MessageSenderImpl announce(String backplaneId) throws Exception {
		ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory(
				BrokerRegistry.getInstance().lookup(Names.BROKER_NAME).getTransportConnectors().get(0).getConnectUri());
		factory.setUserName("DEVICE%3a" + backplaneId);
		factory.setPassword("device-secret");
		factory.setWatchTopicAdvisories(false);
		MessageSenderImpl announcer = new MessageSenderImpl(factory, "de.lorvarel.device.announce.1.0",
				MessageSenderImpl.DestinationType.TOPIC, new MessageMarshallerUnmarshallerFactory("de.lorvarel.device.core"));
		DeviceAnnouncement announcement = new DeviceAnnouncement();
		announcement.setSenderId(backplaneId);
		announcement.setSystemClock(1000L);
		announcement.setNextHeartbeat(601000L);
		announcement.setRequestQueue("queue://dev." + backplaneId);
		announcement.setReason(Reason.WATCHDOG);
		announcement.setProperties(new Properties());
		announcer.send(announcement);
		return announcer;
	}

	@Test
	public void activeAndQueuedJobsShowTheJobsUntilTheyRunAndEnd() throws Throwable {
		// the device's port accepts the server's TLS connections and never answers, so a job stays ACTIVE
		try (ServerSocket port = new ServerSocket(0, 2, InetAddress.getLoopbackAddress())) {
			port.setSoTimeout(10000);
			UI.loggedIn(shell -> {
				// the job messages reach the GUI as its login subscribes them
				JobMessageReceiver.init(new ActiveMQConnectionFactory("names", "names",
						"vm://names-embedded?jms.watchTopicAdvisories=false"));
				GuiHelper.setRootShell(shell);
				int maxJobs = SoapHelper.getJobService().getMaxJobs();
				SoapHelper.getSettingsService().setMaxJobs(1);
				SslContextInformation tls = SoapHelper.getCryptoService().createContext("tls-active", false);
				Target target = SoapHelper.getTargetService().createTarget("gw-active", null, port.getLocalPort(),
						"0011AA2233FF", "admin", "secret", "", tls);
				Target second = SoapHelper.getTargetService().createTarget("gw-queued", null, port.getLocalPort(),
						"0011AA2233FE", "admin", "secret", "", tls);
				MessageSenderImpl announcer = announce("0011AA2233FF");
				MessageSenderImpl secondAnnouncer = announce("0011AA2233FE");
				try {
					long end = System.currentTimeMillis() + 15000;
					while (!Status.ONLINE.equals(SoapHelper.getTargetService().getTargetByName("gw-active").getStatus())
							|| !Status.ONLINE.equals(SoapHelper.getTargetService().getTargetByName("gw-queued").getStatus())) {
						assertTrue("devices not online", System.currentTimeMillis() < end);
						Thread.sleep(100);
					}
					ActiveJobsComposite view = find(DialogFactory.showActiveJobs(), ActiveJobsComposite.class,
							new ArrayList<>()).get(0);
					Table table = find(view, Table.class, new ArrayList<>()).get(0);
					assertEquals(table.getItemHeight() + table.getHeaderHeight(), ((GridData) table.getLayoutData()).heightHint);
					assertEquals(0, table.getItemCount());
					Table queued = find(find(DialogFactory.showWaitingJobs(), WaitingJobs.class, new ArrayList<>()).get(0),
							Table.class, new ArrayList<>()).get(0);

					// one job runs, the second target's job waits for the one slot
					SoapHelper.getJobService().createJob(Helper.createImmediateJob(target, JobType.LOG, false, false, false, 0L));
					await(shell.getDisplay(), () -> table.getItemCount() == 1);
					SoapHelper.getJobService().createJob(Helper.createImmediateJob(second, JobType.TRACE, false, false, false, 0L));
					await(shell.getDisplay(), () -> queued.getItemCount() == 1);
					assertEquals(JobType.LOG.toString(), table.getItem(0).getText(ActiveJobsColumn.JOBTYPE.ordinal()));
					assertTrue(table.getItem(0).getText(ActiveJobsColumn.TARGETNAME.ordinal()).contains("gw-active"));
					assertEquals(JobType.TRACE.toString(), queued.getItem(0).getText(WaitingJobsColumn.JOBTYPE.ordinal()));
					assertEquals(JobState.ACTIVE, onlyJob(target, JobType.LOG).getJobState());

					// the first ends, the second takes its slot
					port.accept().close();
					await(shell.getDisplay(), () -> queued.getItemCount() == 0 && table.getItemCount() == 1
							&& JobType.TRACE.toString().equals(table.getItem(0).getText(ActiveJobsColumn.JOBTYPE.ordinal())));
					assertEquals(JobState.FAILED, onlyJob(target, JobType.LOG).getJobState());
					port.accept().close();
					await(shell.getDisplay(), () -> table.getItemCount() == 0);
				} finally {
					announcer.close();
					secondAnnouncer.close();
					SoapHelper.getSettingsService().setMaxJobs(maxJobs);
				}
			});
		}
	}
}
