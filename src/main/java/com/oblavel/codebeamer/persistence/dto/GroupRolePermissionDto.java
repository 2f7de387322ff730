package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.BaseDto;
import com.oblavel.codebeamer.persistence.dto.base.DescribeableDto;
import com.oblavel.codebeamer.persistence.dto.base.IdentifiableDto;

import java.util.Comparator;

/**
 * Grant or denial of a permission to a role within a group. Natural order compares the text form,
 * not the ids.
 */
public class GroupRolePermissionDto implements BaseDto, Comparable {

	private GroupDto group;

	private RoleDto role;

	private PermissionDto permission;

	/**
	 * Defaults to granted. This also holds for the no-arg constructor and for copying from null.
	 */
	private boolean granted= true;

	public GroupRolePermissionDto() {
	}

	/**
	 * @param group
	 * @param role
	 * @param permission
	 * @param granted
	 */
	public GroupRolePermissionDto(GroupDto group, RoleDto role, PermissionDto permission, boolean granted) {
		this.group = group;
		this.role = role;
		this.permission = permission;
		this.granted = granted;
	}

	/**
	 * @param orig
	 */
	public GroupRolePermissionDto(GroupRolePermissionDto orig) {
		// A null original leaves all references null and granted true.
		if (orig != null) {
			group= orig.getGroup();
			role= orig.getRole();
			permission= orig.getPermission();
			granted= orig.isGranted();
		}

	}

	/**
	 * @return the group
	 */
	public GroupDto getGroup() {
		return group;
	}

	/**
	 * @param group  the group to set
	 */
	public void setGroup(GroupDto group) {
		this.group = group;
	}

	/**
	 * @return the role
	 */
	public RoleDto getRole() {
		return role;
	}

	/**
	 * @param role  the role to set
	 */
	public void setRole(RoleDto role) {
		this.role = role;
	}

	/**
	 * @return the permission
	 */
	public PermissionDto getPermission() {
		return permission;
	}

	/**
	 * @param permission  the permission to set
	 */
	public void setPermission(PermissionDto permission) {
		this.permission = permission;
	}

	/**
	 * @return the granted
	 */
	public boolean isGranted() {
		return granted;
	}

	/**
	 * @param granted  the granted to set
	 */
	public void setGranted(boolean granted) {
		this.granted = granted;
	}

	/**
	 * Format is "[permission]-role-group". Ids 3, 5 and 7 give "[3]-5-7". A missing permission
	 * prints "-", giving "[-]-5-7". A missing role or group prints nothing, giving "[3]--7". The
	 * granted flag is not included.
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer();
		PermissionDto p = getPermission();
		buf.append("[");
		if (p == null) {
			buf.append('-');
		} else {
			buf.append(p.getId());
		}
		buf.append("]");
		buf.append('-');
		RoleDto r = getRole();
		if (r != null) {
			buf.append(r.getId());
		}
		buf.append('-');
		GroupDto g = getGroup();
		if (g != null) {
			buf.append(g.getId());
		}
		return buf.toString();
	}

	public int compareTo(Object o) {
		// The comparison is lexicographic: "[10]-1-1" sorts before "[9]-1-1". Entries differing
		// only in granted compare as 0. A null argument compares against "", and since the text
		// always starts with "[", the result is positive.
		String nm = o == null ? "" : o.toString();
		return toString().compareTo(nm);
	}

	/**
	 * Compare two GroupRolePermission objects by their group.
	 * @param grp1
	 * @param grp2
	 * @return
	 */
	public static int compareByGroup(GroupRolePermissionDto grp1, GroupRolePermissionDto grp2) {
		// A null holder is treated like a holder with no group. The null ordering itself is
		// decided by IdentifiableDto.compare.
		GroupDto g1 = grp1 != null ? grp1.getGroup() : null;
		GroupDto g2 = grp2 != null ? grp2.getGroup() : null;
		return IdentifiableDto.compare(g1, g2);
	}

	/**
	 * Compare two GroupRolePermission objects by their role.
	 * @param grp1
	 * @param grp2
	 * @return
	 */
	public static int compareByRole(GroupRolePermissionDto grp1, GroupRolePermissionDto grp2) {
		RoleDto role1 = grp1 != null ? grp1.getRole() : null;
		RoleDto role2 = grp2 != null ? grp2.getRole() : null;
		return IdentifiableDto.compare(role1, role2);
	}

	/**
	 * Compare two GroupRolePermission objects by their permission.
	 * @param grp1
	 * @param grp2
	 * @return
	 */
	public static int compareByPermission(GroupRolePermissionDto grp1, GroupRolePermissionDto grp2) {
		PermissionDto perm1 = grp1 != null ? grp1.getPermission() : null;
		PermissionDto perm2 = grp2 != null ? grp2.getPermission() : null;
		// Permissions are ordered by description, not by id as group and role are.
		return DescribeableDto.compareByDescription(perm1, perm2);
	}

	/**
	 * Comparator form of the static compareBy methods, for sorting by one component only.
	 */
	public static class GroupComparator implements Comparator<GroupRolePermissionDto> {
		public int compare(GroupRolePermissionDto grp1, GroupRolePermissionDto grp2) {
			return GroupRolePermissionDto.compareByGroup(grp1, grp2);
		}
	}

	public static class RoleComparator implements Comparator<GroupRolePermissionDto> {
		public int compare(GroupRolePermissionDto grp1, GroupRolePermissionDto grp2) {
			return GroupRolePermissionDto.compareByRole(grp1, grp2);
		}
	}

	public static class PermissionComparator implements Comparator<GroupRolePermissionDto> {
		public int compare(GroupRolePermissionDto grp1, GroupRolePermissionDto grp2) {
			return GroupRolePermissionDto.compareByPermission(grp1, grp2);
		}
	}
}
