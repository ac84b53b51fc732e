/*
 * Soft cache value reference that also stores an integer weight, which stays readable even if the
 * softly held value is cleared.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class WeightedSoftReference extends SoftCacheValueReference {
    public final int weight;

    public WeightedSoftReference(int weight, CacheEntryNode cacheEntryNode, Object obj, ReferenceQueue referenceQueue) {
        super(referenceQueue, obj, cacheEntryNode);
        this.weight = weight;
    }

    @Override
    public final CacheValueReference copyFor(ReferenceQueue referenceQueue, Object obj, CacheEntryNode cacheEntryNode) {
        // The copy keeps the same weight but takes the new queue, value and entry node.
        return new WeightedSoftReference(this.weight, cacheEntryNode, obj, referenceQueue);
    }

    @Override
    public final int getWeight() {
        return this.weight;
    }
}
