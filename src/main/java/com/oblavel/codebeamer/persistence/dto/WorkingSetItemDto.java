package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.IdentifiableDto;
import com.oblavel.codebeamer.persistence.dto.base.ReferableDto;
import com.oblavel.codebeamer.persistence.dto.base.ReferenceDto;
import com.oblavel.codebeamer.persistence.dto.base.ReferenceHolderDto;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Working set item data transfer object.
 *
 */
public class WorkingSetItemDto extends IdentifiableDto implements ReferenceHolderDto {
    private WorkingSetDto workingSet;
    /**
     * Holds the item's type, ID and DTO together. Setters create it on demand, but getters never
     * do.
     */
    private ReferenceDto item;

    /**
     * Get working set.
     * @return working set
     */
    public WorkingSetDto getWorkingSet() {
        return workingSet;
    }

    /**
     * Set working set.
     * @param workingSet working set
     */
    public void setWorkingSet(WorkingSetDto workingSet) {
        this.workingSet = workingSet;
    }

    /**
     * Get item.
     * @return item
     */
    public ReferenceDto getReference() {
        return item;
    }

    /**
     * Set item.
     * @param item item
     */
    public void setReference(ReferenceDto item) {
        this.item = item;
    }

    /**
     * Check and initialize referenced item if not present.
     * @return item, never null
     */
    protected ReferenceDto checkItem() {
        // Creating the reference lazily lets setItemType, setItemId and setItem be called in any
        // order on a fresh object while filling the same reference.
        if (item == null) {
            item = new ReferenceDto();
        }

        return item;
    }

    /**
     * Get type ID of items.
     * @return type ID of items
     */
    public Integer getItemType() {
        // Returns null rather than creating a reference, so reading an unset item has no side
        // effect.
        return item != null ? item.getTypeId() : null;
    }

    /**
     * Set type ID of items.
     * @param itemType type ID of items
     */
    public void setItemType(Integer itemType) {
        checkItem().setTypeId(itemType);
    }

    /**
     * Get ID of items.
     * @return ID of item
     */
    public Integer getItemId() {
        return item != null ? item.getId() : null;
    }

    /**
     * Set ID of item.
     * @param itemId ID of items
     */
    public void setItemId(Integer itemId) {
        checkItem().setId(itemId);
    }

    /**
     * Get referred item.
     * @return referred item
     */
    public ReferableDto getItem() {
        return item != null ? item.getDto() : null;
    }

    /**
     * Set referred item.
     * @param item referred item
     */
    public void setItem(ReferableDto item) {
        checkItem().setDto(item);
    }

    @Override
    public boolean equals(Object other) {
        if ( ! (other instanceof WorkingSetItemDto) ) {
            return false;
        }
        if (this == other) {
            return true;
        }
        WorkingSetItemDto obj = (WorkingSetItemDto) other;
        // Equality uses only the ID, so two unsaved items with null IDs compare equal. hashCode
        // follows the same rule.
        return new EqualsBuilder()
            .append(this.getId(), obj.getId())
            .isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(13, 97)
            .appendSuper(45)
            .append(getId())
            .toHashCode();
    }

    @Override
    public String toString() {
        // A missing ID or reference prints as "null".
        return getId() + " " + item;
    }
}
