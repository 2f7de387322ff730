package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.BaseDto;

/**
 * An attachment of a tracker item, as the remote API hands it on.
 */
@SuppressWarnings("serial")
public class TrackerItemAttachmentDto implements BaseDto {
}
