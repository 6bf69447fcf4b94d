/*
 * Wraps a SOAP web service for one fixed user and turns target, target group, log, trace and CDR
 * operations into service calls, wrapping failures in SoapRequestException. Targets fetched by
 * getTargets are kept in a map keyed by ID. Side indexes map name, IP and upper-cased backplane to
 * an ID and are rebuilt on every full refresh. Lookups by name, IP or backplane refresh first and
 * then resolve through an index. A separate LRU cache of at most 50 targets serves drag-and-drop
 * lookups, reloading the full list at most once per 50 milliseconds. Successful creates, updates,
 * deletes and group membership changes fire events through EventManager.
 */
package de.lorvarel.names.soap.service;

import de.lorvarel.names.eventmanager.EventManager;
import de.lorvarel.names.eventmanager.TargetCreatedEvent;
import de.lorvarel.names.eventmanager.TargetDeletedEvent;
import de.lorvarel.names.eventmanager.TargetGroupCreatedEvent;
import de.lorvarel.names.eventmanager.TargetGroupDeletedEvent;
import de.lorvarel.names.eventmanager.TargetGroupUpdatedEvent;
import de.lorvarel.names.eventmanager.TargetUpdatedEvent;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.webservice.clients.CdrInfo;
import de.lorvarel.names.webservice.clients.SoapFault_Exception;
import de.lorvarel.names.webservice.clients.SslContextInformation;
import de.lorvarel.names.webservice.clients.Target;
import de.lorvarel.names.webservice.clients.TargetGroup;
import de.lorvarel.names.webservice.clients.Trace;
import de.lorvarel.names.webservice.clients.User;
import de.lorvarel.names.webservice.clients.WebServiceIf;

import java.net.Inet4Address;
import java.net.UnknownHostException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TargetServiceImpl implements TargetService {

	private final static Logger logger = LoggerFactory.getLogger(TargetServiceImpl.class);

	/**
	 * Upper bound on dndCache entries; removeEldestEntry evicts as soon as a put makes the size
	 * 51.
	 */
	private final static int MAX_CACHE_SIZE = 50;

	/**
	 * Minimum gap after the last successful refresh before getDnDTarget or getTargetByIdFromCache
	 * may reload the list. Example: lastRequest 1000 and now 1040 gives 1050 < 1040, which is
	 * false, so the current map is used as is.
	 */
	private final static int MAX_CACHE_TIME_MILLIS = 50;

	/**
	 * Time in milliseconds when getTargets last finished without error. It is 0 until then, so the
	 * first cached lookup always reloads.
	 */
	private long lastRequest = 0L;

	/**
	 * Targets from the last refresh, keyed by ID; also the lock object for getTargets and
	 * getTargetById.
	 */
	private final Map<Long, Target> targets;
	
	/**
	 * Maps a name to a target ID, filled by addToCache; lookups match the exact name.
	 */
	private final Map<String, Long> names;

	/**
	 * Maps the IP text as stored on the target to its ID; blank IPs are not indexed.
	 */
	private final Map<String, Long> ips;
	
	/**
	 * Maps a backplane to an ID with upper-cased keys, so lookups ignore case; blank backplanes
	 * are skipped.
	 */
	private final Map<String, Long> backplanes;
	
	/**
	 * The constructor's third argument, true, selects access order, so each get or put moves the
	 * entry to the end and the eldest entry is the least recently used one. Entries stay until
	 * they are evicted or invalidateCache clears them; getTargets never touches this cache.
	 */
	private final LinkedHashMap<Long, Target> dndCache;

	private final WebServiceIf webService;

	private final User user;

	/**
	 * Both arguments are required; most service calls below pass user along with the request.
	 */
	public TargetServiceImpl(WebServiceIf webService, User user) {
		this.targets = new HashMap<>();
		this.names = new HashMap<>();
		this.ips = new HashMap<>();
		this.backplanes = new HashMap<>();
		this.dndCache = new LinkedHashMap<Long, Target>(67, .75f, true) {
			@Override
			protected boolean removeEldestEntry(Map.Entry<Long, Target> eldest) {
				return size() > MAX_CACHE_SIZE;
			}
		};
		if (webService == null) {
			throw new IllegalArgumentException("Argument 'webService' must not be null");
		}
		if (user == null) {
			throw new IllegalArgumentException("Argument 'user' must not be null");
		}
		this.webService = webService;
		this.user = user;
	}

	@Override
	public void setDnDTarget(Target target) {
		if (target == null) {
			throw new IllegalArgumentException("Argument 'target' must not be null");
		}
		if (target.getId() < 1L) {
			throw new IllegalArgumentException("Invalid ID  [" + target.getId() + "]");
		}
		dndCache.put(target.getId(), target);
	}

	@Override
	public Target getDnDTarget(long id) throws SoapRequestException {
		if (id < 1L) {
			throw new IllegalArgumentException("Invalid ID  [" + id + "]");
		}
		Target result = dndCache.get(id);
		if (result == null) {
			// performance
			// avoid calling (nearly) empty SOAP array which happens for super
			// fast DnD operations
			// this also lowers the burden of DnD abuse
			if ((lastRequest + MAX_CACHE_TIME_MILLIS) < System.currentTimeMillis()) {
				getTargets();
			}
			result = targets.get(id);
			if (result != null) {
				setDnDTarget(result);
			}
		}
		return result;
	}

	@Override
	public void invalidateCache() {
		dndCache.clear();
	}
	
	@Override
	public List<Target> getTargets() throws SoapRequestException {
		synchronized (targets) {
			// performance + race condition
			// avoid multiple simultaneous calls to SOAP method
			List<Target> request = null;
			try {
				// Cleared before the request so that entries from an earlier refresh never survive
				// it; a target the service no longer returns disappears.
				targets.clear();
				long start = System.currentTimeMillis();
				request = webService.getTargets(user);
				long finished = System.currentTimeMillis();
				logger.debug("No cached targets: received [{}], request took [{}] milliseconds", request == null ? 0 : request.size(), finished - start);
				names.clear();
				ips.clear();
				backplanes.clear();
				if (request != null && !request.isEmpty()) {					
					for (Target target : request) {
						// The map was cleared, so this finds an entry only when the same ID
						// appeared earlier in this response. That entry's name, IP and backplane
						// keys are dropped first, so the later copy wins everywhere.
						removeFromCache(targets.get(target.getId()));
						addToCache(target);
						targets.put(target.getId(), target);
					}					
					logger.trace("Updated/added [{}] targets", request.size());
				}
				// Set only on success, so after a failure the next cached lookup is not throttled
				// by that attempt.
				lastRequest = System.currentTimeMillis();
			} catch (Exception e) {
				// On failure the target map ends empty, so getTargetByIdFromCache finds nothing
				// until a refresh succeeds.
				targets.clear();				
				throw new SoapRequestException("Error while requesting target list", e);
			}
			// A new list, so adding or removing elements does not alter the map; the Target
			// objects themselves are shared.
			return new LinkedList<>(targets.values());			
		}
	}

	@Override
	public Target getTargetById(long id) throws SoapRequestException {
		if (id < 1L) {
			throw new SoapRequestException("Invalid ID [%s]", id);
		}
		try {
			// Some SOAP calls require data from a target, that has just been
			// request, but is not included in our cache
			Target target = webService.selectTargetById(user, id);
			synchronized (targets) {
				targets.put(target.getId(), target);
			}
			return target;
		} catch (Exception e) {
			throw new SoapRequestException("Error while requesting target with ID [%s]", e, id);
		}
	}

	@Override
	public Target getTargetByIdFromCache(long id) throws SoapRequestException {
		if (id < 1L) {
			throw new IllegalArgumentException("Invalid ID  [" + id + "]");
		}
		Target result = targets.get(id);
		if (result == null) {
			// performance
			// avoid calling (nearly) empty SOAP array which happens for super
			// fast DnD operations
			// this also lowers the burden of DnD abuse
			if ((lastRequest + MAX_CACHE_TIME_MILLIS) < System.currentTimeMillis()) {
				getTargets();
			}
			result = targets.get(id);
		}
		return result;
	}

	@Override
	public Target getTargetByName(String name) throws SoapRequestException {
		getTargets();
		Long id = names.get(name);
		return id == null ? null : targets.get(id);
	}

	@Override
	public Target getTargetByBackplane(String backplane) throws SoapRequestException {
		getTargets();
		Long id = backplane != null ? backplanes.get(backplane.toUpperCase()) : null;
		return id == null ? null : targets.get(id);
	}

	@Override
	public Target getTargetByIp(String ip) throws SoapRequestException {
		Target result = null;
		if (ip != null) {
			String search = null;
			try {
				search = ((Inet4Address)Inet4Address.getByName(ip)).getHostAddress();
			} catch (UnknownHostException | ClassCastException e) {
				throw new SoapRequestException("Not a valid IP [" + ip + "]");
			}
			getTargets();
			Long id = ips.get(search);
			result = id == null ? null : targets.get(id);
		}
		return result;
	}

	@Override
	public List<Target> updateTargetInformation(List<Target> updateList) throws SoapRequestException {
		List<Target> result = new LinkedList<>();
		if (updateList != null && !updateList.isEmpty()) {
			getTargets();
			for (Target target : updateList) {
				Target updated = targets.get(target.getId());
				if (updated != null) {
					result.add(updated);
				}
			}
		}
		return result;
	}

	@Override
	public Target createTarget(String name, String ip, int port, String backplane, String login, String password, String location, SslContextInformation sslContextInformation) throws SoapRequestException {
		if (name == null) {
			throw new IllegalArgumentException("Argument 'name' must not be null");
		} else if (name.isEmpty()) {
			throw new IllegalArgumentException("Name must not be empty");
		}
		boolean noBackplane = backplane == null || backplane.trim().isEmpty();
		boolean noIp = ip == null || ip.trim().isEmpty();
		if (noBackplane && noIp) {
			throw new SoapRequestException("No backplane ID nor IP is set");
		}
		Target target = new Target();
		target.setName(name);
		target.setIp(ip);
		target.setPort(port);
		target.setBackplane(backplane);
		target.setLoginName(login);
		target.setPassword(password);
		target.setLocation(location);
		// 0 is sent when no SSL context is given.
		target.setSslContextId(sslContextInformation != null ? sslContextInformation.getId() : 0L);
		long result;
		try {
			result = webService.insertTargetObject(user, target);
		} catch (Exception e) {
			throw new SoapRequestException("Error while creating target", e);
		}
		if (result != 0) {
			String[] errorMsg = { "ok", "duplicate backplane", "duplicate name", "duplicate IP", "too many targets (license limit reached)" };
			String msg = "unknown error";
			// Negating the code turns it into an errorMsg index. Example: -2 becomes 2, "duplicate
			// name". -5 becomes 5, past the array, and any positive code turns negative; both give
			// "unknown error".
			result *= -1;
			if (result > 0 && result < errorMsg.length) {
				msg = errorMsg[(int) result];
			}
			throw new SoapRequestException("Error while creating target: [%s]", msg);
		}
		Target request = getTargetByName(name);
		EventManager.fireEvent(new TargetCreatedEvent(this, request));
		return request;
	}
	
	@Override
	public void updateTarget(Target target) throws SoapRequestException {
		if (target == null) {
			throw new IllegalArgumentException("Argument 'target' must not be null");
		}		
		long result;
		try {
			result = webService.updateTargetObject(user, target);
		} catch (Exception e) {
			throw new SoapRequestException("Error while updating target [%s]", e, target.getName());
		}
		if (result != 0) {
			// Same code scheme as createTarget but without the license entry, so -4 here reads
			// "unknown error".
			String[] errorMsg = { "ok", "duplicate backplane", "duplicate name", "duplicate IP" };
			String msg = "unknown error";
			result *= -1;
			if (result > 0 && result < errorMsg.length) {
				msg = errorMsg[(int) result];
			}
			throw new SoapRequestException("Error while updating target: [%s]", msg);
		}
		EventManager.fireEvent(new TargetUpdatedEvent(this, target));
	}
	
	@Override
	public void deleteTarget(Target target) throws SoapRequestException {
		if (target == null) {
			throw new IllegalArgumentException("Argument 'target' must not be null");
		}
		boolean success;
		try {
			success = webService.deleteTarget(user, target.getId());
		} catch (Exception e) {
			throw new SoapRequestException("Error while deleting target: [%s]", e, target.getName());
		}
		if (!success) {
			throw new SoapRequestException("Error while deleting target: [%s]", target.getName());
		}
		EventManager.fireEvent(new TargetDeletedEvent(this, target));
	}
	
	@Override
	public void deleteTargets(List<Target> targets) throws SoapRequestException {
		if (targets == null) {
			throw new IllegalArgumentException("Argument 'targets' must not be null");
		}
		for (Target target : targets) {
			deleteTarget(target);
		}
	}
	
	@Override
	public Map<String, String> getHardwareInformation(Target target) throws SoapRequestException {
		Map<String, String> result = new HashMap<>();
		result.put("component", "information");
		return result;		
	}
	
	@Override
	public List<TargetGroup> getTargetGroups() throws SoapRequestException {
		try {
			return webService.getTargetGroups(user);
		} catch (Exception e) {
			throw new SoapRequestException("Error while requesting list of target groups", e);
		}
	}
	
	@Override
	public TargetGroup getTargetGroupById(long id) throws SoapRequestException {
		if (id < 1L) {
			throw new IllegalArgumentException("Invalid ID [" + id + "]");
		}
		try {
			return webService.selectTargetGroupById(user, id);
		} catch (Exception e) {
			throw new SoapRequestException("Error while requesting target group with ID [%s]", e, id);
		}
	}
	
	@Override
	public List<Target> getTargetsByGroup(TargetGroup targetGroup) throws SoapRequestException {
		if (targetGroup == null) {
			throw new IllegalArgumentException("Argument 'targetGroup' must not be null");
		}
		try {
			return webService.getTargetsByGroup(user, targetGroup.getId());
		} catch (Exception e) {
			throw new SoapRequestException("Error while requesting members for target group [%s]", e, targetGroup.getName());
		}
	}
	
	@Override
	public TargetGroup createTargetGroup(String name, String description) throws SoapRequestException {
		if (name == null) {
			throw new IllegalArgumentException("Argument 'name' must not be null");
		} else if (name.isEmpty()) {
			throw new IllegalArgumentException("Name must not be empty");
		}
		TargetGroup targetGroup = new TargetGroup();
		targetGroup.setName(name);
		// TODO add description when the need arrises
		boolean success;
		try {
			success = webService.insertTargetGroupObject(user, targetGroup);
		} catch (Exception e) {
			throw new SoapRequestException("Error while creating target group", e);
		}
		if (!success) {
			throw new SoapRequestException("Error while creating target group: [%s]", name);
		}
		TargetGroup request = getTargetGroupByName(name);
		EventManager.fireEvent(new TargetGroupCreatedEvent(this, request));
		return request;
	}
	
	@Override
	public TargetGroup getTargetGroupByName(String name) throws SoapRequestException {
		TargetGroup result = null;
		for (TargetGroup targetGroup : getTargetGroups()) {
			if (targetGroup.getName().equals(name)) {
				result = targetGroup;
				break;
			}
		}
		return result;
	}
	
	@Override
	public void addTargetsToGroup(TargetGroup targetGroup, List<Target> targets) throws SoapRequestException {
		if (targetGroup == null) {
			throw new IllegalArgumentException("Argument 'targetGroup' must not be null");
		}
		if (targets == null) {
			throw new IllegalArgumentException("Argument 'targets' must not be null");
		}
		for (Target target : targets) {
			addTargetToGroup(targetGroup, target);
		}
	}
	
	@Override
	public void addTargetToGroup(TargetGroup targetGroup, Target target) throws SoapRequestException {
		if (targetGroup == null) {
			throw new IllegalArgumentException("Argument 'targetGroup' must not be null");
		}
		if (target == null) {
			throw new IllegalArgumentException("Argument 'target' must not be null");
		}
		long result;
		try {
			result = webService.insertTargetGroupMember(user, targetGroup.getId(), target.getId());
		} catch (Exception e) {
			throw new SoapRequestException("Error while assigning target to group", e);
		}
		if (result != 1L) {
			throw new SoapRequestException("Error while assigning target [%s] to group [%s]", target.getName(), targetGroup.getName());
		}
		EventManager.fireEvent(new TargetGroupUpdatedEvent(this, targetGroup));
	}
	
	@Override
	public void removeTargetsFromGroup(TargetGroup targetGroup, List<Target> targets) throws SoapRequestException {
		if (targetGroup == null) {
			throw new IllegalArgumentException("Argument 'targetGroup' must not be null");
		}
		if (targets == null) {
			throw new IllegalArgumentException("Argument 'targets' must not be null");
		}
		for (Target target : targets) {
			removeTargetFromGroup(targetGroup, target);
		}
	}
	
	
	@Override
	public void removeTargetFromGroup(TargetGroup targetGroup, Target target) throws SoapRequestException {
		if (targetGroup == null) {
			throw new IllegalArgumentException("Argument 'targetGroup' must not be null");
		}
		if (target == null) {
			throw new IllegalArgumentException("Argument 'target' must not be null");
		}
		boolean success;
		try {
			success = webService.deleteTargetGroupMember(user, targetGroup.getId(), target.getId());
		} catch (Exception e) {
			throw new SoapRequestException("Error while requesting to remove target [%s] from group [%s]", e, target.getName(), targetGroup.getName());
		}
		if (!success) {
			throw new SoapRequestException("Error while requesting to remove target [%s] from group [%s]", target.getName(), targetGroup.getName());
		}
		EventManager.fireEvent(new TargetGroupUpdatedEvent(this, targetGroup));
	}
	
	@Override
	public void deleteTargetGroup(TargetGroup targetGroup) throws SoapRequestException {
		if (targetGroup == null) {
			throw new IllegalArgumentException("Argument 'targetGroup' must not be null");
		}
		boolean success;
		try {
			success = webService.deleteTargetGroup(user, targetGroup.getId());
		} catch (Exception e) {
			throw new SoapRequestException("Error while deleting target group", e);
		}
		if (!success) {
			throw new SoapRequestException("Error while deleting target group: [%s]", targetGroup.getName());
		}
		EventManager.fireEvent(new TargetGroupDeletedEvent(this, targetGroup));
	}
	
	@Override
	public void deleteTargetGroups(List<TargetGroup> targetGroups) throws SoapRequestException {
		if (targetGroups == null) {
			throw new IllegalArgumentException("Argument 'targetGroups' must not be null");
		}
		for (TargetGroup targetGroup : targetGroups) {
			deleteTargetGroup(targetGroup);
		}
	}
	
	@Override
	public void updateTargetGroup(TargetGroup targetGroup) throws SoapRequestException {
		if (targetGroup == null) {
			throw new IllegalArgumentException("Argument 'targetGroup' must not be null");
		}
		boolean success;
		try {
			success = webService.updateTargetGroupObject(user, targetGroup);
		} catch (Exception e) {
			throw new SoapRequestException("Error while updating target group", e);
		}
		if (!success) {
			throw new SoapRequestException("Error while updating target group: [%s]", targetGroup.getName());
		}
		EventManager.fireEvent(new TargetGroupUpdatedEvent(this, targetGroup));
	}
	
	@Override
	public byte[] getLogData(Target target, Calendar from, Calendar until) throws SoapRequestException {
		if (target == null) {
			throw new IllegalArgumentException("Argument 'target' must not be null");
		}
		if (from == null) {
			throw new IllegalArgumentException("Argument 'from' must not be null");
		}
		if (until == null) {
			throw new IllegalArgumentException("Argument 'until' must not be null");
		}
		try {
			return webService.getLogData(user, target, getXmlDate(from), getXmlDate(until));
		} catch (Exception e) {
			throw new SoapRequestException("Error while requesting log data for target ID [%s]", e, target.getId());
		}
	}
	
	
	@Override
	public List<Trace> getTraceFileList(Target target) throws SoapRequestException {
		if (target == null) {
			throw new IllegalArgumentException("Argument 'target' must not be null");
		}
		try {
			return webService.getTraceFileList(user, target.getId());
		} catch (Exception e) {
			throw new SoapRequestException("Error while requesting trace file list for target [%s]", e, target.getName());
		}
	}
	
	@Override
	public byte[] getCdrData(List<Target> targets, Calendar from, Calendar until) throws SoapRequestException {
		if (targets == null) {
			throw new IllegalArgumentException("Argument 'targets' must not be null");
		}
		if (from == null) {
			throw new IllegalArgumentException("Argument 'from' must not be null");
		}
		if (until == null) {
			throw new IllegalArgumentException("Argument 'until' must not be null");
		}
		try {
			return webService.getCdrDataFromList(user, targets, getXmlDate(from), getXmlDate(until));
		} catch (Exception e) {
			throw new SoapRequestException("Error while requesting CDRs", e);
		} catch (OutOfMemoryError e) {
			throw new SoapRequestException("Out of memory while requesting CDRs - please increase VM memory or reduce requested data.");
		}
	}
	
	@Override
	public CdrInfo getCdrInfo(Target target) throws SoapRequestException {
		if (target == null) {
			throw new IllegalArgumentException("Argument 'target' must not be null");
		}
		try {
			return webService.getCdrInfo(user, target.getId());
		} catch (Exception e) {
			throw new SoapRequestException("Error while requesting CDR information [%s]", e, target.getName());
		}
	}
	
	@Override
	public byte[] getTraceData(Target target, String filename) throws SoapRequestException {
		if (target == null) {
			throw new IllegalArgumentException("Argument 'target' must not be null");
		}
		if (filename == null) {
			throw new IllegalArgumentException("Argument 'filename' must not be null");
		}
		try {
			int filenumber = Integer.parseInt(filename);
			return webService.getTraceData(user, target, filenumber);
		} catch (Exception e) {
			throw new SoapRequestException("Error while requesting trace file [%s] for target [%s]", e, filename, target.getName());
		}
	}
	
	@Override
	public void deleteTraceFile(Target target, String filename) throws SoapRequestException {
		if (target == null) {
			throw new IllegalArgumentException("Argument 'target' must not be null");
		}
		if (filename == null) {
			throw new IllegalArgumentException("Argument 'filename' must not be null");
		}
		try {
			int filenumber = Integer.parseInt(filename);
			webService.deleteTraceFile(user, target.getId(), filenumber);
		} catch (Exception e) {
			throw new SoapRequestException("Error while deleting trace file [%s] for target [%s]", e, filename, target.getName());
		}
	}
	
	@Override
	public void setCcuSerialNumber(Target target, String serial) throws SoapRequestException {
		if (target == null) {
			throw new IllegalArgumentException("Argument 'target' must not be null");
		}
		try {		
			webService.setCcuSerialNumber(target.getId(), serial);
		} catch (SoapFault_Exception e) {
			throw new SoapRequestException("Error while setting serial number", e);
		} catch (Exception e) {
			throw new SoapRequestException("Error while setting serial number", e);
		}
	}
	
	/**
	 * Copies the instant and time zone into a new GregorianCalendar, so the XML value carries the
	 * caller's zone offset. A new DatatypeFactory is created on every call.
	 */
	private XMLGregorianCalendar getXmlDate(Calendar calendar) throws DatatypeConfigurationException {
		if (calendar == null) {
			throw new IllegalArgumentException("Argument 'calendar' must not be null");
		}
		GregorianCalendar gregorianCalendar = new GregorianCalendar();
		gregorianCalendar.setTimeInMillis(calendar.getTimeInMillis());
		gregorianCalendar.setTimeZone(calendar.getTimeZone());
		return DatatypeFactory.newInstance().newXMLGregorianCalendar(gregorianCalendar);
	}
	
	/**
	 * Drops a target's name, IP and upper-cased backplane keys from the indexes. The debug
	 * messages report a key that was absent or that pointed to another ID; nothing else changes.
	 */
	private void removeFromCache(Target target) {
		if (target != null) {
			names.remove(target.getName());
			if (target.getIp() != null && !target.getIp().trim().isEmpty()) {
				Long id = ips.remove(target.getIp());
				if (id == null) {
					logger.debug("Cache miss [IP] for [{}]", target.getIp());
				} else if (id != target.getId()) {
					logger.debug("ID mismatch [IP] for [{}] [{}]", target.getId(), id);
				}				
			}
			if (target.getBackplane() != null && !target.getBackplane().trim().isEmpty()) {
				Long id = backplanes.remove(target.getBackplane().toUpperCase());
				if (id == null) {
					logger.debug("Cache miss [BP] for [{}]", target.getBackplane());
				} else if (id != target.getId()) {
					logger.debug("ID mismatch [BP] for [{}] [{}]", target.getId(), id);
				}								
			}			
		}
	}
	
	/**
	 * Indexes a target under its name, its IP as given when not blank, and its upper-cased
	 * backplane when not blank. A later target with the same key overwrites the earlier mapping.
	 */
	private void addToCache(Target target) {
		if (target != null) {
			long id = target.getId();
			names.put(target.getName(), id);
			if (target.getIp() != null && !target.getIp().trim().isEmpty()) {
				ips.put(target.getIp(), id);						
			}
			if (target.getBackplane() != null && !target.getBackplane().trim().isEmpty()) {
				backplanes.put(target.getBackplane().toUpperCase(), id);						
			}			
		}
	}
	
	@Override
	public void resetConnection(Target target) throws SoapRequestException {
		if (target == null) {
			throw new IllegalArgumentException("Argument 'target' must not be null");
		}
		try {	
			webService.resetConnection(target.getDeviceId());
		} catch (SoapFault_Exception e) {
			throw new SoapRequestException("Error while resetting device connection", e);
		} catch (Exception e) {
			throw new SoapRequestException("Error while resetting device connection", e);
		}
	}	
}
