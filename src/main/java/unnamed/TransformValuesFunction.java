/*
 * A Guava Function that casts its input to a Map and returns Maps.transformValues of it with the
 * owner's d. Every combination of the mode switches reaches the same call, so mode does not change
 * the result.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.collect.Maps;

import java.util.Map;

public final class TransformValuesFunction implements Function {
    public final int mode;
    public final com.google.common.collect.s4 owner;

    public TransformValuesFunction(com.google.common.collect.s4 owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.mode;
        com.google.common.collect.s4 owner = this.owner;
        Map transformValues;
        Map map;
        switch (i) {
            case 0:
                // A non-Map input throws ClassCastException here.
                map = (Map) obj;
                switch (i) {
                    case 0:
                        // Maps.transformValues returns a lazy live view rather than a copy. Values
                        // pass through d on each read, and later changes to map show through the
                        // view.
                        transformValues = Maps.transformValues(map, owner.d);
                        break;
                    default:
                        transformValues = Maps.transformValues(map, owner.d);
                        break;
                }
                return transformValues;
            default:
                map = (Map) obj;
                switch (i) {
                    case 0:
                        transformValues = Maps.transformValues(map, owner.d);
                        break;
                    default:
                        transformValues = Maps.transformValues(map, owner.d);
                        break;
                }
                return transformValues;
        }
    }
}
