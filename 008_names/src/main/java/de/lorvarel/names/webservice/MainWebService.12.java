package de.lorvarel.names.webservice;

import de.lorvarel.names.access.AccessDeniedException;
import de.lorvarel.names.access.UserIf;
import de.lorvarel.names.access.UserServiceIf;
import de.lorvarel.names.cleanup.CleanUpException;
import de.lorvarel.names.cleanup.CleanUpService;
import de.lorvarel.names.datatypes.FirmwareUpdate;
import de.lorvarel.names.datatypes.JobCallHome;
import de.lorvarel.names.datatypes.JobDone;
import de.lorvarel.names.datatypes.JobFailed;
import de.lorvarel.names.datatypes.JobOpen;
import de.lorvarel.names.datatypes.JobOutdated;
import de.lorvarel.names.datatypes.JobPending;
import de.lorvarel.names.datatypes.Moh;
import de.lorvarel.names.datatypes.SplitPacket;
import de.lorvarel.names.datatypes.Target;
import de.lorvarel.names.datatypes.TargetGroup;
import de.lorvarel.names.datatypes.TargetGroupMember;
import de.lorvarel.names.datatypes.User;
import de.lorvarel.names.datatypes.UserGroup;
import de.lorvarel.names.datatypes.UserGroupMember;
import de.lorvarel.names.devicemanager.CcuSerialNumberSetter;
import de.lorvarel.names.devicemanager.Device;
import de.lorvarel.names.devicemanager.DeviceManager;
import de.lorvarel.names.target.TargetIf;
import de.lorvarel.names.target.TargetServiceIf;
import de.lorvarel.names.xml.exceptions.XMLExportException;
import de.lorvarel.names.xml.exceptions.XMLImportException;
import de.lorvarel.names.xml.service.ExportElement;
import de.lorvarel.names.xml.service.XMLExportService;
import de.lorvarel.names.xml.service.XMLImportService;
import de.lorvarel.names.xml.service.XMLLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Intefaces between the NAMES server and its clients. There is a direct mapping from method
 * calls to the web service API.
 * 
 */
@org.springframework.stereotype.Component
@javax.jws.WebService(endpointInterface = "de.lorvarel.names.webservice.WebServiceIf")
public class MainWebService implements WebServiceIf
{
	
	private static final Logger LOGGER = LoggerFactory.getLogger(MainWebService.class);
	
	@Autowired(required = true)
	private UserServiceIf userService;
	
	@Autowired(required = true)
	private TargetServiceIf targetService;
	
	@Autowired(required = true)
	private CleanUpService cleanUpService;
	
	@Autowired(required = true)
	private XMLExportService xmlExportService;
	
	@Autowired(required = true)
	private XMLImportService xmlImportService;
	
	@Autowired(required = true)
	private DeviceManager deviceManager;
	
	private final Map<Long, Queue<SplitPacket>> exports = new HashMap<Long, Queue<SplitPacket>>();
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * de.lorvarel.names.webservice.WebServiceIf#exportXml(de.lorvarel.names.datatypes.User
	 * , java.lang.String, java.lang.String, java.util.Set)
	 */
	@Override
	public void exportXml(
			final User userIf,
			final String comment,
			final String passwortString,
			Set<ExportElement> exportElements) throws XMLExportException
	{
		if (exportElements == null)
		{
			exportElements = new HashSet<ExportElement>();
			for (final ExportElement element : ExportElement.values())
				exportElements.add(element);
		}
		// ensure, that logs, traces and cdrs are not included to xml export
		exportElements.remove(ExportElement.CDRS);
		exportElements.remove(ExportElement.LOGS);
		exportElements.remove(ExportElement.TRACES);
		
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		this.xmlExportService.exportXML(out, comment, passwortString, exportElements, true);
		
		final byte[] data = out.toByteArray();
		if (data == null)
			throw new XMLExportException("No export data generated");
		this.exports.put(userIf.getId(), SplitPacket.getPackets(data));
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see de.lorvarel.names.webservice.WebServiceIf#getXMLExportSplitPacket(de.lorvarel.names.datatypes.User)
	 */
	@Override
	public SplitPacket getXMLExportSplitPacket(final User user) throws XMLExportException
	{
		SplitPacket result = null;
		try
		{
			final Queue<SplitPacket> queue = this.exports.get(user.getId());
			if (queue != null)
				result = queue.poll();
		}
		catch (final Exception e)
		{
			throw new XMLExportException("Error on packet access", e);
		}
		return result;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * de.lorvarel.names.webservice.WebServiceIf#importXml(de.lorvarel.names.datatypes.User
	 * , byte[], java.lang.String, java.util.Set)
	 */
	@Override
	public List<XMLLogger.LogMessage> importXml(final User user, final byte[] is, final String passwordString, final Set<ExportElement> exportElements)
			throws XMLImportException
	{
		XMLLogger.clear();
		try
		{
			this.xmlImportService.importXML(new ByteArrayInputStream(is), passwordString, exportElements, false);
		} catch (XMLImportException e)
		{
			this.targetService.initTargetMap();
			throw e;
		}
		
		return XMLLogger.getLogMessages();
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see de.lorvarel.names.webservice.WebServiceIf#wipe(de.lorvarel.names.datatypes.User, boolean)
	 */
	@Override
	public void wipe(final User user, final boolean wipeUsers) throws CleanUpException
	{
		final UserIf fetchedUser = this.userService.getUserById(user.getId());
		if (!fetchedUser.isAdministrator())
		{
			throw new AccessDeniedException(fetchedUser);
		}
		this.cleanUpService.wipeDatabase();
		if (this.cleanUpService.checkCleaning())
		{
			LOGGER.debug("Cleaning successful");
		}
		else
		{
			LOGGER.debug("Cleaning NOT successful");
			writeLogToConsole(this.cleanUpService.getCleanupLog());
			throw new CleanUpException("Cleaning failed");
		}
		if (wipeUsers)
		{
			this.cleanUpService.wipeUsers();
		}
	}
	
	private void writeLogToConsole(List<String> loggedMessages)
	{
		if (LOGGER.isDebugEnabled())
		{
			if (loggedMessages != null)
			{
				LOGGER.debug("Found " + loggedMessages.size() + " messages");
				for (final String logMessage : loggedMessages)
				{
					LOGGER.debug(logMessage);
				}
			}
			else
			{
				LOGGER.debug("LoggedMessages from CleanUpService is null");
			}
		}
		
	}
	
	/* (non-Javadoc)
	 * @see de.lorvarel.names.webservice.WebServiceIf#getFirmwareUpdate()
	 */
	@Override
	public FirmwareUpdate getFirmwareUpdate()
	{
		final FirmwareUpdate e = new FirmwareUpdate();
		return e;
	}

	/* (non-Javadoc)
	 * @see de.lorvarel.names.webservice.WebServiceIf#getMOH()
	 */
	@Override
	public Moh getMOH()
	{
		final Moh e = new Moh();
		return e;
	}

	/* (non-Javadoc)
	 * @see de.lorvarel.names.webservice.WebServiceIf#getJobPendingObject()
	 */
	@Override
	public JobPending getJobPendingObject()
	{
		final JobPending e = new JobPending();
		return e;
	}

	/* (non-Javadoc)
	 * @see de.lorvarel.names.webservice.WebServiceIf#getJobOutdatedObject()
	 */
	@Override
	public JobOutdated getJobOutdatedObject()
	{
		final JobOutdated e = new JobOutdated();
		return e;
	}

	/* (non-Javadoc)
	 * @see de.lorvarel.names.webservice.WebServiceIf#getTargetObject()
	 */
	@Override
	public Target getTargetObject()
	{
		final Target e = new Target();
		return e;
	}

	/* (non-Javadoc)
	 * @see de.lorvarel.names.webservice.WebServiceIf#getTargetGroupObject()
	 */
	@Override
	public TargetGroup getTargetGroupObject()
	{
		final TargetGroup e = new TargetGroup();
		return e;
	}

	/* (non-Javadoc)
	 * @see de.lorvarel.names.webservice.WebServiceIf#getTargetGroupMemberObject()
	 */
	@Override
	public TargetGroupMember getTargetGroupMemberObject()
	{
		final TargetGroupMember e = new TargetGroupMember();
		return e;
	}

	/* (non-Javadoc)
	 * @see de.lorvarel.names.webservice.WebServiceIf#getUserObject()
	 */
	@Override
	public User getUserObject()
	{
		final User e = new User();
		return e;
	}

	/* (non-Javadoc)
	 * @see de.lorvarel.names.webservice.WebServiceIf#getUserGroupObject()
	 */
	@Override
	public UserGroup getUserGroupObject()
	{
		final UserGroup e = new UserGroup();
		return e;
	}

	/* (non-Javadoc)
	 * @see de.lorvarel.names.webservice.WebServiceIf#getUserGroupMemberObject()
	 */
	@Override
	public UserGroupMember getUserGroupMemberObject()
	{
		final UserGroupMember e = new UserGroupMember();
		return e;
	}

	/* (non-Javadoc)
	 * @see de.lorvarel.names.webservice.WebServiceIf#getJobCallHomeObject()
	 */
	@Override
	public JobCallHome getJobCallHomeObject()
	{
		final JobCallHome e = new JobCallHome();
		return e;
	}

	/* (non-Javadoc)
	 * @see de.lorvarel.names.webservice.WebServiceIf#transferDatatypes(de.lorvarel.names.datatypes.JobDone, de.lorvarel.names.datatypes.JobFailed, de.lorvarel.names.datatypes.JobPending, de.lorvarel.names.datatypes.JobOutdated)
	 */
	@Override
	public void transferDatatypes(
		final JobDone jobDone,
		final JobFailed jobFailed,
		final JobPending jobPending,
		final JobOutdated jobOutdated)
	{
		// intentionally empty
	}

	/* (non-Javadoc)
	 * @see de.lorvarel.names.webservice.WebServiceIf#getJobOpenObject()
	 */
	@Override
	public JobOpen getJobOpenObject()
	{
		final JobOpen e = new JobOpen();
		return e;
	}
	
	@Override
	public void setCcuSerialNumber(final long targetId, final String serialnumber) throws SoapFault
	{
		try
		{
			final TargetIf permTarget = this.targetService.getTargetById(targetId);
			final Device device = this.deviceManager.getDevice(targetId);
			new CcuSerialNumberSetter(this.deviceManager, permTarget, device, serialnumber).run();
		}
		catch (final Exception e)
		{
			throw new SoapFault(e);
		}
	}
	
	@Override
	public void resetConnection(final long ccuId) throws SoapFault
	{
		this.deviceManager.disconnect(this.deviceManager.getDevice(ccuId));
	}
}
