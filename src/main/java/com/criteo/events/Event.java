package com.criteo.events;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.EventKey;
import unnamed.ConfigValueType;
import unnamed.ExtraData;

/**
 * Super class of all Criteo Events.
 */
public abstract class Event {
    /**
     * The event timestamp.
     */
    public Date b;

    /**
     * The extra fields of the event.
     */
    public ConcurrentHashMap<String, ExtraData> a;

    /**
     * {@link Event} constructor.
     */
    public Event() {
        // The timestamp defaults to the moment of construction.
        a = new ConcurrentHashMap<>();
        b = new Date();
    }

    /**
     * {@link Event} copy constructor.
     *
     * @param copy the event to copy. Must not be null.
     */
    public Event(Event copy) {
        // The map's entries are copied, but the ExtraData values are shared by both events.
        this.a = new ConcurrentHashMap<>(copy.a);
        // The Date object is shared with the source, not cloned.
        setTimestamp(copy.getTimestamp());
    }

    /**
     * Get a float value from the extra data.
     * If the value bound to the key is not a float, 0 is returned.
     *
     * @param key The key. Must be not null.
     * @return the float value bound to the key 'key' in extraData
     */
    public float getFloatExtraData(String key) {
        // A missing key gives null here, and the next line then throws NullPointerException. A
        // value of the wrong type yields 0.
        ExtraData value = a.get(key);
        ConfigValueType type = value.type;
        if (type != ConfigValueType.Float) {
            // the message is built but not reported
            String.format("Attempt to retrieve float value from %s ExtraData instance", type);
            return 0.0F;
        }
        return value.floatValue;
    }

    /**
     * Get a String value from the extra data.
     * If the value bound to the key is not a String, null is returned.
     *
     * @param key Key of the extra data. Must be not null.
     * @return the String value bound to the key 'key' in extraData.
     */
    public String getStringExtraData(String key) {
        // A missing key throws NullPointerException on the next line. A value of the wrong type
        // yields null.
        ExtraData value = a.get(key);
        ConfigValueType type = value.type;
        if (type != ConfigValueType.String) {
            // the message is built but not reported
            String.format("Attempt to retrieve String value from %s ExtraData instance", type);
            return null;
        }
        return value.stringValue;
    }

    /**
     * Get a GregorianCalendar from the extra data.
     *
     * @param key Key of the extra data. Must be not null.
     * @return the GregorianCalendar value bound to the key 'key' in extraData.
     */
    public GregorianCalendar getDateExtraData(String key) {
        // No type check here, and a missing key throws NullPointerException.
        return a.get(key).getDateValue();
    }

    /**
     * Get an integer from the extra data.
     *
     * @param key Key of the extra data. Must be not null.
     * @return the integer value bound to the key 'key' in extraData.
     */
    public int getIntExtraData(String key) {
        return a.get(key).getIntValue();
    }

    /**
     * Get the start date of the event.
     *
     * @return The start date (CheckIn).
     */
    public GregorianCalendar getStartDate() {
        // If no start date was ever set, the lookup is null and this throws NullPointerException.
        return a.get("checkin_date").getDateValue();
    }

    /**
     * Set the start date of the event. A null date is ignored.
     *
     * @param startDate The start date (CheckIn).
     */
    public void setStartDate(GregorianCalendar startDate) {
        if (startDate == null) {
            return;
        }
        // This writes straight to the map rather than through a(String, ExtraData), so the
        // reserved-key check does not apply.
        a.put("checkin_date", new ExtraData(startDate));
    }

    /**
     * Get the end date of the event.
     *
     * @return The end date (CheckOut).
     */
    public GregorianCalendar getEndDate() {
        return a.get("checkout_date").getDateValue();
    }

    /**
     * Set the end date of the event.
     * A null date is ignored.
     *
     * @param endDate The end date (CheckOut).
     */
    public void setEndDate(GregorianCalendar endDate) {
        if (endDate == null) {
            return;
        }
        a.put("checkout_date", new ExtraData(endDate));
    }

    /**
     * Get the extra data of the event as a string.
     *
     * @return The string form of the extra data map.
     */
    public String extraDatatoString() {
        return a.toString();
    }

    /**
     * Return the user segment
     *
     * @return the user segment, or 0 if none is set
     */
    public int getUserSegment() {
        // Unlike the date getters, a missing entry is handled and yields 0.
        ExtraData usValue = a.get("user_segment");
        return (usValue != null) ? usValue.getIntValue() : 0;
    }

    /**
     * Set the user segment of the view event.
     *
     * @param userSegment the user segment
     */
    public void setUserSegment(int userSegment) {
        ExtraData usValue = new ExtraData(userSegment);
        // This is a direct put that bypasses the reserved-key check in a(String, ExtraData).
        a.put("user_segment", usValue);
    }

    /**
     * Put a key/value pair into extra data.
     * Reserved EventKey values are ignored.
     *
     * @param key         The key. Must be not null.
     * @param extraDataPP The extra data value. Must be not null.
     */
    public final void a(String key, ExtraData extraDataPP) {
        // Every addExtraData overload routes through here. Keys in EventKey.RESERVED_KEYS are
        // silently dropped and cannot be written that way.
        if (EventKey.RESERVED_KEYS.contains(key)) {
            // the message is built but not reported
            String.format("The key argument %s must not be a reserved EventKey value.", key);
            return;
        }

        // ConcurrentHashMap throws NullPointerException for a null key or value.
        a.put(key, extraDataPP);
    }

    /**
     * Add a key/value pair into extra data.
     *
     * @param key       The new key/value key. Not to be null.
     * @param extraData The new key/value value. Not to be null.
     * @return this object.
     */
    public Event addExtraData(String key, String extraData) {
        a(key, new ExtraData(extraData));
        // This object is returned for chaining, even when a reserved key caused the value to be
        // dropped.
        return this;
    }

    /**
     * Add a key/value pair into extra data.
     *
     * @param key       The new key/value key. Not to be null.
     * @param extraData The new key/value value.
     * @return this object.
     */
    public Event addExtraData(String key, int extraData) {
        a(key, new ExtraData(extraData));
        return this;
    }

    /**
     * Add a key/value pair into extra data.
     *
     * @param key       The new key/value key. Not to be null.
     * @param extraData The new key/value value. Not to be null.
     * @return this object.
     */
    public Event addExtraData(String key, GregorianCalendar extraData) {
        a(key, new ExtraData(extraData));
        return this;
    }

    /**
     * Add a key/value pair into extra data.
     *
     * @param key       The new key/value key. Not to be null.
     * @param extraData The new key/value value.
     * @return this object.
     */
    public Event addExtraData(String key, float extraData) {
        a(key, new ExtraData(extraData));
        return this;
    }

    /**
     * Return the event timestamp.
     *
     * @return the timestamp in the format of a Date object.
     */
    public Date getTimestamp() {
        return b;
    }

    /**
     * Timestamp setter.
     *
     * @param timestamp new timestamp.
     */
    public void setTimestamp(Date timestamp) {
        // The reference is stored as is, and null is accepted.
        this.b = timestamp;
    }
}
