/*
 * Lets protobuf turn a wire number into its FieldBehavior constant through
 * FieldBehavior.forNumber.
 */
package unnamed;

import com.google.api.FieldBehavior;
import com.google.protobuf.Internal;

public final class FieldBehaviorEnumMap implements Internal.EnumLiteMap {
    @Override
    public final Internal.EnumLite findValueByNumber(int i) {
        return FieldBehavior.forNumber(i);
    }
}
