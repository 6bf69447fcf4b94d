package de.lorvarel.names.target;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.lorvarel.names.jobs.TestServer;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Targets and target groups through the target service.
 */
public class TargetServiceTest {

	private static TargetServiceIf targetService;

	@BeforeClass
	public static void setUp() throws Exception {
		targetService = TestServer.get().getBean(TargetServiceIf.class);
		TestServer.login();
	}

	private static boolean containsGroup(List<TargetGroupIf> groups, TargetGroupIf group) {
		for (TargetGroupIf candidate : groups) {
			if (candidate.getId().equals(group.getId())) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void targetJoinsGroupAndLeavesItWhenRemoved() throws Exception {
		TargetIf target = targetService.createTarget("grouped", 800, "SN-grouped", "BPGRP");
		TargetGroupIf group = targetService.createTargetGroup("lab", "lab devices");
		assertNull(targetService.createTargetGroup("lab", "twice"));

		targetService.addTargetToGroup(target, group);
		assertTrue(containsGroup(targetService.getTargetGroups(target), group));
		assertEquals("BPGRP", targetService.getTargetByBackplane("bpgrp").getBackplaneId());

		long removedAfter = System.currentTimeMillis() - 1;
		targetService.removeTarget(target);
		assertNull(targetService.getTargetById(target.getId()));
		assertTrue(targetService.getRemovedTargets(removedAfter).contains(target.getId()));
		assertTrue(targetService.getTargetGroupEntity(targetService.getTargetGroupById(group.getId())).getMembers().isEmpty());
	}

	/** A target without chassis or location gets both set (as after an import or job run). */
	@Test
	public void backplaneAndLocationAreSetOnBareTarget() throws Exception {
		TargetIf target = targetService.createTarget("bare", 800, "SN-bare", null);
		targetService.setLocation(target, null);

		targetService.setBackplaneId(target, "bp42");
		targetService.setLocation(target, "rack 2");

		TargetIf stored = targetService.getTargetById(target.getId());
		assertEquals("BP42", stored.getBackplaneId());
		assertEquals("rack 2", stored.getLocation());
	}
}
