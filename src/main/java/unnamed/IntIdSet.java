/*
 * A HashSet of fixed integers chosen by the constructor argument: 1 adds one value, 2 adds five,
 * and any other argument adds a single default value.
 */
package unnamed;

import java.util.HashSet;

public final class IntIdSet extends HashSet {
    public IntIdSet(int i) {
        switch (i) {
            case 1:
                add(6000);
                return;
            case 2:
                add(1363019);
                add(1363021);
                add(1363030);
                add(1363033);
                add(1363041);
                return;
            default:
                add(1363011);
                return;
        }
    }
}
