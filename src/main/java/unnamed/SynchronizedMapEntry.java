/*
 * Map entry wrapper that holds a mutex from its superclass while it performs each read or write of
 * a backing entry. Key, value, equality and hash code all come from the backing entry, so the
 * wrapper equals whatever the backing entry equals.
 */
package unnamed;

import java.util.Map;

public final class SynchronizedMapEntry<K, V> extends SynchronizedObject implements Map.Entry<K, V> {
    private static final long serialVersionUID = 0;

    /**
     * Mutual exclusion holds only if every other access to the same data locks this same mutex
     * object.
     */
    public SynchronizedMapEntry(Map.Entry<K, V> backingEntry, Object mutex) {
        super(backingEntry, mutex);
    }

    @Override // java.util.Map.Entry
    public boolean equals(Object obj) {
        boolean equals;
        synchronized (this.mutex) {
            equals = ((Map.Entry) this.delegate).equals(obj);
        }
        return equals;
    }

    @Override // java.util.Map.Entry
    public K getKey() {
        K k;
        synchronized (this.mutex) {
            k = (K) ((Map.Entry) this.delegate).getKey();
        }
        return k;
    }

    @Override // java.util.Map.Entry
    public V getValue() {
        V v;
        synchronized (this.mutex) {
            v = (V) ((Map.Entry) this.delegate).getValue();
        }
        return v;
    }

    @Override // java.util.Map.Entry
    public int hashCode() {
        int hashCode;
        synchronized (this.mutex) {
            hashCode = ((Map.Entry) this.delegate).hashCode();
        }
        return hashCode;
    }

    @Override // java.util.Map.Entry
    public V setValue(V v) {
        V v2;
        synchronized (this.mutex) {
            // Writes through to the backing entry and returns whatever that entry reports as the
            // previous value.
            v2 = (V) ((Map.Entry) this.delegate).setValue(v);
        }
        return v2;
    }
}
