/*
 * A weak reference to a cache value, paired with its CacheEntryNode; the garbage collector may
 * clear the referent and enqueue this reference on the given queue. Weight, activity and loading
 * state are fixed.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class WeakValueReference extends WeakReference implements CacheValueReference {
    public final CacheEntryNode value;

    public WeakValueReference(ReferenceQueue referenceQueue, Object obj, CacheEntryNode cacheEntryNode) {
        super(obj, referenceQueue);
        this.value = cacheEntryNode;
    }

    @Override
    public final CacheEntryNode getValue() {
        // Returns the paired entry node, not the referent; getReferent gives the referent, null
        // once it has been cleared.
        return this.value;
    }

    @Override
    public final void onReferenceChanged(Object obj) {
    }

    @Override
    public final Object getReferent() {
        return get();
    }

    @Override
    public CacheValueReference newReference(ReferenceQueue referenceQueue, Object obj, CacheEntryNode cacheEntryNode) {
        // Builds a fresh weak reference with the same behaviour for another queue, value and
        // entry.
        return new WeakValueReference(referenceQueue, obj, cacheEntryNode);
    }

    @Override
    public int getWeight() {
        return 1;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final boolean isLoading() {
        return false;
    }
}
