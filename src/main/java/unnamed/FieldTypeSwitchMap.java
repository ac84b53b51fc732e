/*
 * Maps each FieldType ordinal to a case number, 1 to 4, for use in switch statements.
 */
package unnamed;

public abstract class FieldTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$FieldType;

    static {
        // Sized to every constant, so ordinals with no case stay 0; if a constant is absent at run
        // time, its NoSuchFieldError is ignored and the other entries are still filled.
        int[] iArr = new int[FieldType.values().length];
        $SwitchMap$unnamed$FieldType = iArr;
        try {
            iArr[FieldType.Float.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$FieldType[FieldType.Int.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$FieldType[FieldType.Date.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$FieldType[FieldType.String.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
    }
}
