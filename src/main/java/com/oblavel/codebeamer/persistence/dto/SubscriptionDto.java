/*
 * Carries one subscription: the subscribed subject, the subscribing user or role, and separate
 * read-event and write-event settings, each a pair of subscribed and editable flags. toString
 * summarises the subject, the subscriber and both subscribed flags.
 */
package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.BaseDto;
import com.oblavel.codebeamer.persistence.dto.base.IdentifiableDto;

public class SubscriptionDto implements BaseDto {
	
	private IdentifiableDto subject;
	private UserDto subscriber;
    /**
     * Kept separately from subscriber and not included in toString.
     */
    private RoleDto subscriberRole;
	private Setting readEventSetting;
	private Setting writeEventSetting;
	
	/**
	 * Both flags start false and are plain mutable fields.
	 */
	public static class Setting {
		private boolean subscribed;
		private boolean editable;
		
		public boolean isSubscribed() {
			return subscribed;
		}
		public void setSubscribed(boolean subscribed) {
			this.subscribed = subscribed;
		}
		public boolean isEditable() {
			return editable;
		}
		public void setEditable(boolean editable) {
			this.editable = editable;
		}
	}
	
	public IdentifiableDto getSubject() {
		return subject;
	}
	public void setSubject(IdentifiableDto subject) {
		this.subject = subject;
	}
	public UserDto getSubscriber() {
		return subscriber;
	}
	public void setSubscriber(UserDto subscriber) {
		this.subscriber = subscriber;
	}

    public RoleDto getSubscriberRole() {
        return subscriberRole;
    }

    public void setSubscriberRole(RoleDto subscriberRole) {
        this.subscriberRole = subscriberRole;
    }

    public Setting getReadEventSetting() {
		return readEventSetting;
	}

	public void setReadEventSetting(Setting readEventSetting) {
		this.readEventSetting = readEventSetting;
	}

	public Setting getWriteEventSetting() {
		return writeEventSetting;
	}

	public void setWriteEventSetting(Setting writeEventSetting) {
		this.writeEventSetting = writeEventSetting;
	}
	
	@Override
	public String toString() {
		// The subject must be set, because it is dereferenced directly. A null subscriber prints
		// as "null" and a missing setting as "<unset>", giving e.g. "S by U - READ:true
		// WRITE:<unset>".
		return subject.toString() 
				+ " by " + subscriber
				+ " - READ:" + (getReadEventSetting() != null ? Boolean.toString(getReadEventSetting().isSubscribed()) : "<unset>")
				+ " WRITE:" + (getWriteEventSetting() != null ? Boolean.toString(getWriteEventSetting().isSubscribed()) : "<unset>");
	}
}
