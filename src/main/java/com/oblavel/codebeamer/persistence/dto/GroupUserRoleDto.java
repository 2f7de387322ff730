package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.BaseDto;
import com.oblavel.codebeamer.persistence.dto.base.IdentifiableDto;
import com.oblavel.codebeamer.persistence.dto.base.NamedDto;

/**
 * A group-user-role triple denoting that
 * a user has a certain role in a certain group
 *
 */
public class GroupUserRoleDto implements Comparable<GroupUserRoleDto>, BaseDto {

	private GroupDto group;

	private UserDto user;

	private RoleDto role;

	public GroupUserRoleDto() {
	}

	/**
	 * @param group
	 * @param user
	 * @param role
	 */
	public GroupUserRoleDto(GroupDto group, UserDto user, RoleDto role) {
		setGroup(group);
		setUser(user);
		setRole(role);
	}

	/**
	 * @param other
	 */
	public GroupUserRoleDto(GroupUserRoleDto other) {
		if (other != null) {
			this.group= other.getGroup();
			this.user= other.getUser();
			this.role= other.getRole();
		}
	}

	/**
	 * @return the group
	 */
	public GroupDto getGroup() {
		return group;
	}

	/**
	 * @param group the group to set
	 */
	public void setGroup(GroupDto group) {
		this.group = group;
	}

	/**
	 * @return the user
	 */
	public UserDto getUser() {
		return user;
	}

	/**
	 * @param user the user to set
	 */
	public void setUser(UserDto user) {
		this.user = user;
	}

	/**
	 * @return the role
	 */
	public RoleDto getRole() {
		return role;
	}

	/**
	 * @param role the role to set
	 */
	public void setRole(RoleDto role) {
		this.role = role;
	}

	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}

		if (obj instanceof GroupUserRoleDto) {
			GroupUserRoleDto other= (GroupUserRoleDto)obj;
			// All three parts must match via IdentifiableDto.equals.
			return IdentifiableDto.equals(getGroup(), other.getGroup())
					&& IdentifiableDto.equals(getUser(), other.getUser())
					&& IdentifiableDto.equals(getRole(), other.getRole());
		}
		
		return false;
	}

	@Override
	public int hashCode() {
		// From the same ids that equals compares.
		return (31 * IdentifiableDto.hashCode(getGroup()) + IdentifiableDto.hashCode(getUser())) * 31
				+ IdentifiableDto.hashCode(getRole());
	}

	public int compareTo(GroupUserRoleDto other) {
		if (other == this) {
			return 0;
		}
		
		// Group is ordered via IdentifiableDto.compare, while user and role are ordered by name.
		// Two triples with different user ids but equal user names therefore compare as 0 here,
		// even though equals treats them as different.
		int result= IdentifiableDto.compare(getGroup(), other.getGroup());
		if (result == 0 && (result = NamedDto.compareNames(getUser(), other.getUser())) == 0) {
			result= NamedDto.compareNames(getRole(), other.getRole());
		}
		
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Prints "[group,user,role]" ids, for example "[7,12,3]". Missing parts leave a blank,
		// giving "[7,,3]".
		StringBuffer buf= new StringBuffer("[");
		if (group != null) {
			buf.append(group.getId());
		}
		buf.append(',');
		if (user != null) {
			buf.append(user.getId());
		}
		buf.append(',');
		if (role != null) {
			buf.append(role.getId());
		}
		buf.append("]");
		return buf.toString();
	}
}
