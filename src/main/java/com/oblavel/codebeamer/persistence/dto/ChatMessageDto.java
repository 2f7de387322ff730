/*
 * A single chat message: the chat artifact it belongs to, its submitter, submission time and text.
 * Messages sort by submission time through compareTo.
 */
package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.BaseDto;

import java.util.Date;

public class ChatMessageDto implements BaseDto, Comparable {

	private ArtifactDto chat;
    private UserDto submitter;
    private Date submittedAt;
    private String message;

    public ArtifactDto getChat() {
        return chat;
    }


    public void setChat(ArtifactDto chat) {
        this.chat = chat;
    }


    public UserDto getSubmitter() {
        return submitter;
    }

    public void setSubmitter(UserDto submittedBy) {
        this.submitter = submittedBy;
    }


    public Date getSubmittedAt() {
        return submittedAt;
    }


    public void setSubmittedAt(Date submitted_at) {
        this.submittedAt = submitted_at;
    }


    public String getMessage() {
        return message;
    }


    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Orders by submittedAt alone, so two messages sent at the same instant compare as 0. The
     * argument must be a ChatMessageDto, and both timestamps must be set.
     */
    public int compareTo(Object obj){
    	ChatMessageDto other = (ChatMessageDto)obj;
    	return this.getSubmittedAt().compareTo(other.getSubmittedAt());
    }

    @Override
    public String toString() {
    	// Requires chat to be set; a chat named "dev" with message "hi" gives "[dev]hi".
    	return "["+chat.getName()+"]"+message;
    }

}
