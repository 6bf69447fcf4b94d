package de.lorvarel.names.target;
import de.lorvarel.names.crypto.ssl.SSLContextEntity;
import de.lorvarel.names.target.entity.TargetEntity;
import de.lorvarel.names.target.entity.TargetGroupEntity;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class TargetService implements TargetServiceIf {
	
	private final Logger logger = LoggerFactory.getLogger(TargetService.class);
	
	private final Map<Long,TargetImpl> targetMap = new HashMap<Long, TargetImpl>();
	
	@Autowired private TargetDao targetDao;
	@Autowired private TargetGroupDao targetGroupDao;
	
	@Override
	@Transactional
	public void setSslContext(TargetIf target, SSLContextEntity sslContext) {
		TargetEntity targetEntity = getTargetEntity(target);
		// Both early returns skip the save only when nothing changes: the old and new context have
		// the same id, or both are null. Any other combination is saved, including clearing the
		// context to null.
		if(targetEntity.getSslContext() != null && sslContext != null) {
			if(targetEntity.getSslContext().getId() == sslContext.getId()) {
				logger.debug("SSLContext stays same for {}", targetEntity);
				return;
			}
		}
		if(targetEntity.getSslContext() == null && sslContext == null) {
			logger.debug("SSLContext stays same (null) for {}", targetEntity);
			return;
		}
		targetEntity.setSslConfig(sslContext);
		saveTargetEntity(targetEntity);
	}
	
	@Override
	@Transactional
	public void setTimezone(TargetIf target, TimeZone timeZone) {
		TargetEntity targetEntity = getTargetEntity(target);
		// A null stored zone never counts as unchanged, so any call against a null zone saves.
		// Setting null over a non-null zone also saves.
		if(targetEntity.getTimeZone() != null && targetEntity.getTimeZone().equals(timeZone)) {
			logger.debug("TimeZone stays same for {}", targetEntity);
			return;
		}
		targetEntity.setTimezone(timeZone);
		saveTargetEntity(targetEntity);
	}
	
	@Override
	@Transactional
	public void setLocation(TargetIf target, String location) {
		TargetEntity targetEntity = getTargetEntity(target);
		if(targetEntity.getLocation().equals(location)) {
			logger.debug("Location stays same for {}", targetEntity);
			return;
		}
		logger.debug("Changing location from {} to {}", targetEntity.getLocation(), location);
		targetEntity.setLocation(location);
		saveTargetEntity(targetEntity);
	}
	
	@Override
	public TargetIf getTargetById(long id) {
		return targetDao.find(id);
	}

	@Override
	public TargetIf getTargetByBackplane(String backplaneId) {
		if(backplaneId == null) {
			return null;
		}
		// The key is upper-cased before the query, so "ab12" is searched as "AB12".
		TargetEntity entity = targetDao.getByBackplaneId(backplaneId.toUpperCase());
		if(entity == null) {
			return null;
		}
		// The found entity is not returned directly. The target is reloaded by id, so every lookup
		// returns what getTargetById gives.
		long id = entity.getId();
		return getTargetById(id);
	}
	
	@Override
	public TargetIf getTargetByIp(String ip) {
		if(ip == null) {
			return null;
		}
		TargetEntity entity = targetDao.getByIp(ip);
		if(entity == null) {
			return null;
		}
		long id = entity.getId();
		return getTargetById(id);
	}
	
	@Override
	public TargetIf getTargetByname(String name) {
		if(name == null) {
			return null;
		}
		TargetEntity entity = targetDao.getByName(name);
		if(entity == null) {
			return null;
		}
		long id = entity.getId();
		return getTargetById(id);
	}
	
	@Override
	public List<TargetIf> getTargets() {
		// Returns a new list, so callers can change it without affecting targetMap.
		return new LinkedList<TargetIf>(targetMap.values());
	}
	
	@Override
	public List<TargetIf> getTargets(long timeStamp) {
		List<TargetIf> result = new LinkedList<TargetIf>();
		for(TargetImpl target : targetMap.values()) {
			// Strictly newer only: a target whose timestamp equals the argument is left out.
			if(target.getTimeStamp() > timeStamp) {
				result.add(target);
			}
		}
		return result;
	}

	@Override
	@Transactional
	public TargetGroupIf createTargetGroup(String name) {
		return createTargetGroup(name, null);
	}
	
	@Override
	@Transactional
	public synchronized TargetGroupIf createTargetGroup(String name, String description) {
		if(name == null) {
			throw new IllegalArgumentException("Name must not be null");
		}
		if(name.isEmpty()) {
			throw new IllegalArgumentException("Name must not be empty");
		}
		
		// A duplicate name returns null instead of throwing, so callers must check the result. The
		// method is synchronized so this check and the persist are not interleaved by callers of
		// this instance.
		TargetGroupEntity check = targetGroupDao.getByName(name);
		if(check != null) {
			logger.warn("TargetGroup with name '" + name + "' already exists");
			return null;
		}
		
		TargetGroupEntity targetGroupEntity = new TargetGroupEntity(name);
		if(description != null) {
			targetGroupEntity.setDescription(description);
		}
		targetGroupDao.persist(targetGroupEntity);
		// Flushing sends the insert before the wrapper is built. Database errors such as
		// constraint violations then surface here rather than at commit.
		targetGroupDao.flush();
		
		return new TargetGroup(targetGroupEntity);
	}

	@Override
	@Transactional
	public synchronized void removeTargetGroup(TargetGroupIf targetGroup) {
		if(targetGroup == null) {
			throw new IllegalArgumentException("TargetGroup must not be null");
		}
		TargetGroupEntity targetGroupEntity = targetGroupDao.find(targetGroup.getId());
		if(targetGroupEntity == null) {
			throw new IllegalArgumentException("No TargetEntity found for ID " + targetGroup.getId());
		}
		
		targetGroupEntity = targetGroupDao.merge(targetGroupEntity);
		// Each member is detached through removeTargetFromGroup before the group itself is
		// deleted.
		for(TargetIf target : targetGroup.getMembers()) {
			removeTargetFromGroup(target, targetGroup);
		}
		
		targetGroupDao.delete(targetGroupEntity);
	}

	@Override
	@Transactional
	public void setGroupName(TargetGroupIf targetGroup, String name) {
		TargetGroupEntity targetGroupEntity = getTargetGroupEntity(targetGroup);
		// Unlike the other setters, this always saves, even when the name is unchanged. The name
		// is not checked for null, empty or duplicates.
		targetGroupEntity.setName(name);
		saveTargetGroup(targetGroupEntity);
	}

	@Override
	@Transactional
	public void setGroupDescription(TargetGroupIf targetGroup, String description) {
		TargetGroupEntity targetGroupEntity = getTargetGroupEntity(targetGroup);
		// Compares against the description of the passed group object, not the one stored in the
		// entity.
		if(description != null && description.equals(targetGroup.getDescription())) {
			logger.debug("Description stays same for {}", targetGroupEntity);
			return;
		}
		if(description == null && targetGroup.getDescription() == null) {
			logger.debug("Description stays same for {}", targetGroupEntity);
			return;
		}
		targetGroupEntity.setDescription(description);
		saveTargetGroup(targetGroupEntity);
	}

	@Override
	@Transactional
	public void addTargetToGroup(TargetIf target, TargetGroupIf targetGroup) {
		if(target == null) {
			throw new IllegalArgumentException("Target must not be null");
		}
		if(targetGroup == null) {
			throw new IllegalArgumentException("TargetGroup must not be null");
		}
		
		TargetEntity targetEntity = getTargetEntity(target);
		TargetGroupEntity targetGroupEntity = getTargetGroupEntity(targetGroup);
		
		targetGroupEntity.addMember(targetEntity);		
		saveTargetGroup(targetGroupEntity);
	}

	@Override
	@Transactional
	public void removeTargetFromGroup(TargetIf target, TargetGroupIf targetGroup) {
		if(target == null) {
			throw new IllegalArgumentException("Target must not be null");
		}
		if(targetGroup == null) {
			throw new IllegalArgumentException("TargetGroup must not be null");
		}
		
		TargetEntity targetEntity = getTargetEntity(target);
		TargetGroupEntity targetGroupEntity = getTargetGroupEntity(targetGroup);
		
		targetGroupEntity.removeMember(targetEntity);		
		saveTargetGroup(targetGroupEntity);
	}

	@Override
	public TargetGroupIf getTargetGroupById(long id) {
		return targetGroupDao.find(id);
	}

	@Override
	public List<TargetGroupIf> getTargetGroups() {
		List<TargetGroupEntity> groups = targetGroupDao.find();
		List<TargetGroupIf> result = new LinkedList<TargetGroupIf>();
		
		// A null result from the DAO is treated like an empty one.
		if(groups == null || groups.isEmpty()) {
			return result;
		}
		
		for(TargetGroupEntity groupEntity : groups) {
			result.add(new TargetGroup(groupEntity));
		}
		
		return result;
	}

	@Override
	public List<TargetGroupIf> getTargetGroups(TargetIf target) {
		List<TargetGroupIf> list = new LinkedList<TargetGroupIf>();
		
		TargetEntity entity = getTargetEntity(target);

		// Loads every group and tests its membership, so the cost grows with the number of groups.
		for(TargetGroupIf targetGroup : getTargetGroups()) {
			TargetGroupEntity targetGroupEntity = getTargetGroupEntity(targetGroup);
			if(targetGroupEntity.getMembers().contains(entity)) {
				list.add(targetGroup);
			}
		}
		
		return list;
	}
	
}
