package com.oblavel.codebeamer.persistence.dto.test;

import com.oblavel.codebeamer.persistence.dto.GroupDto;
import com.oblavel.codebeamer.persistence.dto.GroupUserRoleDto;
import com.oblavel.codebeamer.persistence.dto.LabelDto;
import com.oblavel.codebeamer.persistence.dto.PermissionDto;
import com.oblavel.codebeamer.persistence.dto.PermissionMapping;
import com.oblavel.codebeamer.persistence.dto.RoleDto;
import com.oblavel.codebeamer.persistence.dto.TrackerChoiceOptionDto;
import com.oblavel.codebeamer.persistence.dto.UserDto;

import java.util.Arrays;
import java.util.HashSet;

import junit.framework.TestCase;

public class DtoEqualityTests extends TestCase {

	private static GroupUserRoleDto groupUserRole() {
		UserDto user = new UserDto();
		user.setId(Integer.valueOf(2));
		RoleDto role = new RoleDto();
		role.setId(Integer.valueOf(3));
		return new GroupUserRoleDto(new GroupDto(1), user, role);
	}

	private static LabelDto label(String name) {
		LabelDto label = new LabelDto();
		label.setId(Integer.valueOf(8));
		label.setName(name);
		return label;
	}

	private static void assertOneInHashSet(Object a, Object b) {
		assertEquals(a, b);
		assertEquals(a + " and " + b, 1, new HashSet<Object>(Arrays.asList(a, b)).size());
	}

	/**
	 * Equal objects built apart count once in a hash set.
	 */
	public void testEqualDtosHashAlike() {
		assertOneInHashSet(groupUserRole(), groupUserRole());
		assertOneInHashSet(new PermissionMapping(new PermissionDto(1), new PermissionDto(2)),
				new PermissionMapping(new PermissionDto(1), new PermissionDto(2)));
		// same field, offset and name ignoring case, other ids
		assertOneInHashSet(new TrackerChoiceOptionDto(null, 5, 1, "Open", true, 0),
				new TrackerChoiceOptionDto(null, 5, 2, "OPEN", true, 0));
		// a renamed label is still the same label
		assertOneInHashSet(label("bug"), label("defect"));
	}

	/**
	 * A label whose private flag was never set is shown as a public one.
	 */
	public void testLabelWithoutPrivateFlagIsPublic() {
		assertEquals("bug", label("bug").getDisplayName());
		assertEquals("[8] bug", label("bug").toString());
	}
}
