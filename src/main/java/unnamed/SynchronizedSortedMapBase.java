/*
 * Adds SortedMap's comparator, firstKey and lastKey to a synchronized map base. Each call holds
 * the inherited mutex while asking the delegate. The delegate is reached by casting this to
 * SynchronizedSortedMapImpl, so every concrete subclass must be of that type.
 */
package unnamed;

import java.util.Comparator;
import java.util.SortedMap;

public abstract class SynchronizedSortedMapBase extends SynchronizedMapBase implements SortedMap {
    private static final long serialVersionUID = 0;

    @Override // java.util.SortedMap
    public final Comparator comparator() {
        Comparator comparator;
        synchronized (mutex) {
            comparator = ((SynchronizedSortedMapImpl) this).delegate().comparator();
        }
        return comparator;
    }

    @Override // java.util.SortedMap
    public final Object firstKey() {
        Object firstKey;
        synchronized (mutex) {
            // On an empty map, firstKey and lastKey throw NoSuchElementException from the
            // delegate, as the SortedMap contract requires.
            firstKey = ((SynchronizedSortedMapImpl) this).delegate().firstKey();
        }
        return firstKey;
    }

    @Override // java.util.SortedMap
    public final Object lastKey() {
        Object lastKey;
        synchronized (mutex) {
            lastKey = ((SynchronizedSortedMapImpl) this).delegate().lastKey();
        }
        return lastKey;
    }

    public SynchronizedSortedMapBase(SortedMap sortedMap, Object obj) {
        super(obj, sortedMap);
    }
}
