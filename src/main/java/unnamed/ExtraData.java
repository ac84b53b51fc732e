package unnamed;

import java.util.GregorianCalendar;

/**
 * One typed value of an event's extra data: the type says which of the value fields holds it.
 */
public class ExtraData {
    public final ConfigValueType type;
    public float floatValue;
    public String stringValue;
    public int intValue;
    public GregorianCalendar dateValue;

    public ExtraData(float value) {
        type = ConfigValueType.Float;
        floatValue = value;
    }

    public ExtraData(String value) {
        type = ConfigValueType.String;
        stringValue = value;
    }

    public ExtraData(int value) {
        type = ConfigValueType.Int;
        intValue = value;
    }

    public ExtraData(GregorianCalendar value) {
        type = ConfigValueType.Date;
        dateValue = value;
    }

    /** The date, or null when this value is not a date. */
    public GregorianCalendar getDateValue() {
        return type == ConfigValueType.Date ? dateValue : null;
    }

    /** The integer, or 0 when this value is not an integer. */
    public int getIntValue() {
        return type == ConfigValueType.Int ? intValue : 0;
    }

    @Override
    public String toString() {
        switch (type) {
            case Float: return String.valueOf(floatValue);
            case Int: return String.valueOf(intValue);
            case Date: return dateValue == null ? "null" : String.valueOf(dateValue.getTime());
            default: return String.valueOf(stringValue);
        }
    }
}
