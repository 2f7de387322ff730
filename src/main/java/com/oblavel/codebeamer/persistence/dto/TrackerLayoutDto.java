package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.BaseDto;
import com.oblavel.codebeamer.persistence.dto.base.NamedDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * The layout information for a particular tracker. The layout information includes tracker field list with
 * tracker-specific modifications such as labels, ordering, default values, as well as field-specific default values
 * for particular status value.
 */
public class TrackerLayoutDto implements Cloneable, BaseDto {

    private TrackerDto tracker;
    private List<TrackerLayoutLabelDto> fields;
    /**
     * Lazily built cache of fields by ID, derived from fields. It is transient, so it is null
     * after deserialization and getMapTable() rebuilds it on the next lookup.
     */
    private transient Map<Integer, TrackerLayoutLabelDto> fldmap;
    private Map<Integer, Map<Integer, TrackerLayoutLabelDto>> defaultsPerStatusAndField;

    public TrackerLayoutDto() {
        super();
    }

    public TrackerLayoutDto(TrackerDto tracker, List<TrackerLayoutLabelDto> fields) {
        this(tracker, fields, null, null);
    }

    protected TrackerLayoutDto(TrackerDto tracker, List<TrackerLayoutLabelDto> fields,
            Map<Integer, TrackerLayoutLabelDto> fldmap,
            Map<Integer, Map<Integer, TrackerLayoutLabelDto>> defaults) {
        this.tracker = tracker;
        this.fields = fields;
        this.fldmap = fldmap;
        this.defaultsPerStatusAndField = defaults;
    }

    /**
     * Copies references only: the new layout shares the same field list, the cached map and the
     * defaults map with the source, so a change made through one shows in the other. A null source
     * leaves every field null.
     */
    public TrackerLayoutDto(TrackerLayoutDto layout) {
        if (layout != null) {
            tracker = layout.getTracker();
            fields = layout.getFields();
            fldmap = layout.fldmap;
            defaultsPerStatusAndField = layout.getDefaultsPerStatusAndField();
        }
    }

    /**
     * Get tracker.
     *
     * @return tracker
     */
    public TrackerDto getTracker() {
        return tracker;
    }

    /**
     * Set tracker.
     *
     * @param tracker tracker
     */
    public void setTracker(TrackerDto tracker) {
        this.tracker = tracker;
    }

    /**
     * Get layout fields.
     *
     * @return layout fields
     */
    public List<TrackerLayoutLabelDto> getFields() {
        return fields;
    }

    /**
     * Set layout fields.
     *
     * @param layoutFields layout fields
     */
    public void setFields(List<TrackerLayoutLabelDto> layoutFields) {
        this.fields = layoutFields;
        // Drops the cached map so the next lookup rebuilds it from the new list; without this,
        // getField() would keep answering from the old fields.
        fldmap = null;
    }

    /**
     * Get tracker field layout of a particular field.
     *
     * @param id field ID
     * @return field layout
     */
    public TrackerLayoutLabelDto getField(int id) {
        return getField(Integer.valueOf(id));
    }

    /**
     * Get tracker field layout of a particular field.
     *
     * @param id field ID
     * @return field layout
     */
    public TrackerLayoutLabelDto getField(Object id) {
        TrackerLayoutLabelDto field = null;
        if (id != null) {
            // Non-Integer IDs are parsed from their string form with Integer.decode, so "0x10"
            // gives 16 and "010" gives 8. A non-numeric string throws NumberFormatException.
            if (!(id instanceof Integer)) {
                id = Integer.decode(id.toString());
            }
            field = getMapTable().get(id);
        }

        return field;
    }

    /**
     * Find the matching field within the tracker layout.
     * A field ID match doesn't mean that the field layout has a matching
     * field, in this case we also check the name and the data type.
     *
     * @param field the field to match
     * @return the matching field within the context of the tracker layout
     */
    public TrackerLayoutLabelDto getMatchingField(TrackerLayoutLabelDto field) {
        TrackerLayoutLabelDto found = null;
        // Returns null when the field or its ID is null, or when this layout has no fields.
        if ((field != null) && (field.getId() != null) && (fields != null) && !fields.isEmpty()) {
            // Try to find first by Id
            if (((found = getMapTable().get(field.getId())) == null)
                    || (NamedDto.compareStringIgnoreCase(found.getLabel(), field.getLabel()) != 0)) {
                // If no match, or names differ then try to find by name.
                found = getFieldByName(field.getLabel());
            }
            // Even a match by ID or by label is discarded unless the given field accepts it as
            // compatible.
            if (!field.isCompatible(found)) {
                // Not compatible fields are equivalent to not exist
                found = null;
            }
        }

        return found;
    }

    /**
     * Get tracker field layout of a particular field.
     *
     * @param label field label
     * @return field layout or null if no such field exists
     */
    public TrackerLayoutLabelDto getFieldByName(String label) {
        if ((fields != null) && !fields.isEmpty() && StringUtils.isNotBlank(label)) {
            for (TrackerLayoutLabelDto field : fields) {
                // Label comparison ignores case, and the first matching field in list order wins.
                if (label.equalsIgnoreCase(field.getLabel())) {
                    return field;
                }
            }
        }

        return null;
    }

    /**
     * Get an item's (column) value by a field's name.
     *
     * @param item  item
     * @param label field label
     * @return item (column) value
     */
    public Object getItemFieldValueByFieldName(TrackerItemDto item, String label) {
        Object value = null;

        TrackerLayoutLabelDto field = getFieldByName(label);
        if ((item != null) && (field != null)) {
            value = field.getValue(item);
        }

        return value;
    }

    /**
     * Gets the internal map table. If the table is not initialized, then this will go over all fields and put them
     * in a map, unified with the ID.
     *
     * @return map of fields by ID
     */
    public Map<Integer, TrackerLayoutLabelDto> getMapTable() {
        if (fldmap == null) {
            // When there are no fields this caches the immutable empty map, so callers must not
            // put entries into the returned map.
            fldmap = buildFieldMap(fields);
        }

        return fldmap;
    }

    /**
     * Set a map for default values per status per field.
     *
     * @param defaultsPerStatusAndField default values per status per field map
     */
    public void setDefaultsPerStatusAndField(Map<Integer, Map<Integer, TrackerLayoutLabelDto>> defaultsPerStatusAndField) {
        this.defaultsPerStatusAndField = defaultsPerStatusAndField;
    }

    /**
     * Get map for default values per status per field.
     *
     * @return default values per status per field map
     */
    public Map<Integer, Map<Integer, TrackerLayoutLabelDto>> getDefaultsPerStatusAndField() {
        return defaultsPerStatusAndField;
    }

    /**
     * Get a map of default values per field based on the status.
     *
     * @param statusId status ID
     * @return default values per field map
     */
    public Map<Integer, TrackerLayoutLabelDto> getDefaultsPerField(Integer statusId) {
        Map<Integer, TrackerLayoutLabelDto> defaults = defaultsPerStatusAndField != null ? defaultsPerStatusAndField.get(statusId) : null;

        // Falls back to an immutable empty map for an unknown status or when no defaults are set,
        // so callers never get null.
        return defaults != null ? defaults : Collections.emptyMap();
    }

    /**
     * Build a map of tracker fields by ID from a collection of fields.
     *
     * @param fields collection of fields
     * @return map of tracker fields by ID
     */
    public static Map<Integer, TrackerLayoutLabelDto> buildFieldMap(Collection<TrackerLayoutLabelDto> fields) {
        Map<Integer, TrackerLayoutLabelDto> result = Collections.emptyMap();

        if ((fields != null) && !fields.isEmpty()) {
            result = new HashMap<>(fields.size());
            for (TrackerLayoutLabelDto fld : fields) {
                // A later field with the same ID replaces an earlier one. A null ID is kept under
                // the null key.
                result.put(fld.getId(), fld);
            }
        }

        return result;
    }

    /**
     * Clone this object.
     * The tracker, the fields and the default values per status and field are cloned as well.
     * The cloned fields refer to the cloned tracker.
     *
     * @return a cloned tracker layout dto
     */
    @Override
    public Object clone() {
        try {
            // super.clone() is shallow, so every reference field below is replaced by its own
            // copy.
            TrackerLayoutDto copy = (TrackerLayoutDto) super.clone();
            if (tracker != null) {
                copy.tracker = (TrackerDto) tracker.clone();
            }

            if (fields != null) {
                copy.fields = new ArrayList<>(fields.size());
                // The map is filled from the cloned fields rather than copied, so lookups on the
                // copy return the copy's fields and not the originals.
                copy.fldmap = new HashMap<>(fields.size());

                TrackerLayoutLabelDto field;
                for (TrackerLayoutLabelDto fld : fields) {
                    field = (TrackerLayoutLabelDto) fld.clone();
                    // Rewires each cloned field to the cloned tracker, so the copy does not point
                    // back at the original tracker.
                    field.setTracker(copy.tracker);
                    copy.fields.add(field);
                    copy.fldmap.put(field.getId(), field);
                }
            } else {
                // Clears the map inherited from the shallow copy; otherwise it would still hold
                // the original's field objects.
                copy.fldmap = null;
            }

            if (defaultsPerStatusAndField != null) {
                copy.defaultsPerStatusAndField = new HashMap<>(defaultsPerStatusAndField.size());

                Map<Integer, TrackerLayoutLabelDto> dcpy;
                for (Map.Entry<Integer, Map<Integer, TrackerLayoutLabelDto>> entry : defaultsPerStatusAndField.entrySet()) {
                    dcpy = null;
                    if (entry.getValue() != null) {
                        dcpy = new HashMap<>(entry.getValue().size());
                        for (Map.Entry<Integer, TrackerLayoutLabelDto> dflt : entry.getValue().entrySet()) {
                            TrackerLayoutLabelDto dfltValue = dflt.getValue();
                            if (dfltValue != null) {
                                // Default values are cloned but keep their own tracker reference.
                                // Null inner maps and null values are copied as null.
                                dfltValue = (TrackerLayoutLabelDto) dfltValue.clone();
                            }
                            dcpy.put(dflt.getKey(), dfltValue);
                        }
                    }
                    copy.defaultsPerStatusAndField.put(entry.getKey(), dcpy);
                }
            }

            // clone ok
            return copy;
        } catch (CloneNotSupportedException e) {
            /* should not happen */
            return this;
        }
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof TrackerLayoutDto))
            return false;

        final TrackerLayoutDto other = (TrackerLayoutDto) obj;
        // Equality and hashCode depend only on the field list; the tracker and the per-status
        // defaults are ignored.
        return new EqualsBuilder().append(this.fields, other.getFields()).isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(43, 57)
                .appendSuper(65)
                .append(fields)
                .toHashCode();
    }
}
