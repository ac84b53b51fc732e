/*
 * Marks a keyed list wrapper from Guava as supporting fast random access.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class KeyedRandomAccessList extends com.google.common.collect.j4 implements RandomAccess {
    private static final long serialVersionUID = 0;

    public KeyedRandomAccessList(Object key, List list) {
        super(key, list);
    }
}
