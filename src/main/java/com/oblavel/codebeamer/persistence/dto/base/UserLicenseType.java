package com.oblavel.codebeamer.persistence.dto.base;

import java.util.ArrayList;
import java.util.List;

/**
 * Enumeration of all license types, e.g. User or Customer with Named or Floating license.
 */
public enum UserLicenseType {

	USER_WITH_NAMED_LICENSE(UserType.USER, LicenseKind.NAMED),
	USER_WITH_FLOATING_LICENSE(UserType.USER, LicenseKind.FLOATING),

	CUSTOMER_WITH_NAMED_LICENSE(UserType.CUSTOMER, LicenseKind.NAMED),
	CUSTOMER_WITH_FLOATING_LICENSE(UserType.CUSTOMER, LicenseKind.FLOATING);

	private final UserType user;
	private final LicenseKind kind;
	
	private UserLicenseType(UserType user, LicenseKind kind) {
		this.user = user;
		this.kind = kind;
	}
	
	public UserType getUser() {
		return this.user;
	}
	
	public LicenseKind getLicense() {
		return this.kind;
	}
	
	/**
	 * True, if parameter license is the same, or at least exactly one of the user or kind
	 */
	public boolean kindOf(Enum<?> check) {
		if(check == null) {
			return false;
		}
		// Matches the constant itself, its user type or its license kind, e.g.
		// USER_WITH_NAMED_LICENSE.kindOf(UserType.USER) is true. A constant of any other enum
		// never matches.
		return check.equals(this) || check.equals(user) || check.equals(kind);
	}
	
	@Override
	public String toString() {
		return this.user + " with " + this.kind + " license";
	}
	
	/**
	 * Returns all variants of this license regarding user or license kind.
	 * For {@link #USER_WITH_NAMED_LICENSE} will be returned:
	 * <ul>
	 *   <li>{@link #USER_WITH_FLOATING_LICENSE}</li>
	 *   <li>{@link #CUSTOMER_WITH_NAMED_LICENSE}</li>
	 *   <li>{@link #CUSTOMER_WITH_FLOATING_LICENSE}</li>
	 * </ul>
	 * @return never <code>null</code>
	 */
	public List<UserLicenseType> getVariants() {
		// Always holds exactly the three other constants, in this order: same user with the other
		// kind, the other user with the same kind, then both switched.
		final List<UserLicenseType> variants = new ArrayList<UserLicenseType>(3);
		final UserType otherUser = (this.user == UserType.CUSTOMER) ? UserType.USER : UserType.CUSTOMER;
		// Any kind other than FLOATING switches to FLOATING.
		final LicenseKind otherKind = (this.kind == LicenseKind.FLOATING) ? LicenseKind.NAMED : LicenseKind.FLOATING;
		variants.add(get(this.user, otherKind));
		variants.add(get(otherUser, this.kind));
		variants.add(get(otherUser, otherKind));
		return variants;
	}

	/**
	 * 
	 * @param user never <code>null</code>
	 * @param kind never <code>null</code>
	 * @return never <code>null</code>
	 */
	public static UserLicenseType get(UserType user, LicenseKind kind) {
		// Any user other than CUSTOMER, including null, gives a USER constant. Any kind other than
		// FLOATING, including null, gives the NAMED variant.
		if (user == UserType.CUSTOMER) {
			return (kind == LicenseKind.FLOATING) ? CUSTOMER_WITH_FLOATING_LICENSE : CUSTOMER_WITH_NAMED_LICENSE;
		}
		return (kind == LicenseKind.FLOATING) ? USER_WITH_FLOATING_LICENSE : USER_WITH_NAMED_LICENSE;
	}
}
