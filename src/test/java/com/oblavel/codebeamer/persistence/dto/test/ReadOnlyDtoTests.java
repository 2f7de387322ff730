/*
 * Checks the read-only wrappers of roles, approval steps and approval workflows. Each wrapper
 * keeps the values of the object it is built from and throws UnsupportedOperationException from
 * its setters. Its clone() returns an editable object of the plain class, and changes to that copy
 * do not reach the wrapper. assertRefused runs one setter at a time, so each refused setter is
 * checked on its own.
 */
package com.oblavel.codebeamer.persistence.dto.test;

import com.oblavel.codebeamer.persistence.dto.ArtifactApprovalStepDto;
import com.oblavel.codebeamer.persistence.dto.ArtifactApprovalWorkflowDto;
import com.oblavel.codebeamer.persistence.dto.ProjectDto;
import com.oblavel.codebeamer.persistence.dto.ReadOnlyApprovalStepDto;
import com.oblavel.codebeamer.persistence.dto.ReadOnlyApprovalWorkflowDto;
import com.oblavel.codebeamer.persistence.dto.ReadOnlyRoleDto;
import com.oblavel.codebeamer.persistence.dto.RoleDto;
import com.oblavel.codebeamer.persistence.dto.UserDto;

import java.util.Arrays;
import java.util.Date;

import junit.framework.TestCase;

public class ReadOnlyDtoTests extends TestCase {

	/**
	 * Fails the test when the setter returns normally; any exception other than
	 * UnsupportedOperationException propagates and errors the test.
	 */
	private static void assertRefused(Runnable setter) {
		try {
			setter.run();
			fail("a read-only object must refuse its setters");
		} catch (UnsupportedOperationException e) {
			// OK
		}
	}

	public void testReadOnlyRole() {
		RoleDto role = new RoleDto();
		role.setId(Integer.valueOf(4));
		role.setName("Developer");
		role.setDescription("writes code");
		role.setDetails("all projects");
		role.setLinked(true);

		// Declared final so that the lambdas handed to assertRefused can capture it.
		final ReadOnlyRoleDto readOnly = new ReadOnlyRoleDto(role);
		assertEquals("Developer", readOnly.getName());
		assertEquals("writes code", readOnly.getDescription());
		assertEquals("all projects", readOnly.getDetails());
		assertTrue(readOnly.isLinked());
		assertRefused(() -> readOnly.setId(Integer.valueOf(5)));
		assertRefused(() -> readOnly.setName("Tester"));
		assertRefused(() -> readOnly.setDescription("tests"));
		assertRefused(() -> readOnly.setDetails("none"));
		assertRefused(() -> readOnly.setLinked(false));

		// The copy must be a plain RoleDto that keeps the id 4 and accepts setters, while the
		// read-only role keeps "all projects" and linked true.
		RoleDto copy = (RoleDto) readOnly.clone();
		assertEquals(RoleDto.class, copy.getClass());
		copy.setDetails("none");
		copy.setLinked(false);
		assertEquals("all projects", readOnly.getDetails());
		assertTrue(readOnly.isLinked());
		assertEquals(Integer.valueOf(4), copy.getId());
	}

	public void testReadOnlyApprovalStepAndWorkflow() {
		ArtifactApprovalWorkflowDto workflow = new ArtifactApprovalWorkflowDto();
		workflow.setName("Review");
		workflow.setCreatedAt(new Date(0));
		RoleDto role = new RoleDto();
		role.setName("Reviewer");
		UserDto user = new UserDto();
		user.setName("bond");
		ArtifactApprovalStepDto step = new ArtifactApprovalStepDto();
		step.setApprovalWorkflow(workflow);
		step.addApprover(role);
		step.addApprover(user);
		step.setOrdinal(Integer.valueOf(1));

		// The step holds one role and one user, and the two getters are expected to return them
		// apart by type.
		final ReadOnlyApprovalStepDto readOnlyStep = new ReadOnlyApprovalStepDto(step);
		assertEquals(Arrays.asList(role), readOnlyStep.getApproverRoles());
		assertEquals(Arrays.asList(user), readOnlyStep.getApproverUsers());
		assertRefused(() -> readOnlyStep.addApprover(new RoleDto()));
		assertRefused(() -> readOnlyStep.setFinalStep(true));
		assertRefused(() -> readOnlyStep.setOrdinal(null));

		// The clone is typed ArtifactApprovalStepDto, so no cast is needed.
		ArtifactApprovalStepDto stepCopy = readOnlyStep.clone();
		assertEquals(ArtifactApprovalStepDto.class, stepCopy.getClass());
		stepCopy.addApprover(new RoleDto());
		stepCopy.setFinalStep(true);
		// After one more role is added, the copy has two roles, while the read-only step still has
		// its two approvers, the role and the user, so the approver list is not shared with the
		// copy.
		assertEquals(2, stepCopy.getApproverRoles().size());
		assertEquals(2, readOnlyStep.getApprovers().size());
		assertEquals(Integer.valueOf(1), stepCopy.getOrdinal());

		final ReadOnlyApprovalWorkflowDto readOnlyWorkflow = new ReadOnlyApprovalWorkflowDto(workflow);
		assertEquals("Review", readOnlyWorkflow.getName());
		assertRefused(() -> readOnlyWorkflow.setProject(new ProjectDto()));
		assertRefused(() -> readOnlyWorkflow.setCreatedBy(user));
		// Moving the copy's creation date from Date(0) to Date(1) must leave the read-only
		// workflow at Date(0).
		ArtifactApprovalWorkflowDto workflowCopy = readOnlyWorkflow.clone();
		assertEquals(ArtifactApprovalWorkflowDto.class, workflowCopy.getClass());
		workflowCopy.setCreatedAt(new Date(1));
		assertEquals(new Date(0), readOnlyWorkflow.getCreatedAt());
	}
}
