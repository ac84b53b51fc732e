/*
 * A map entry with a fixed key and a replaceable value. It carries four public neighbour links
 * that this class never reads or writes itself, so whatever code owns the entries must keep them
 * consistent.
 */
package unnamed;

public final class LinkedMapEntry extends BaseMapEntry {

    public LinkedMapEntry nextBucket;

    public LinkedMapEntry nextEntry;

    public LinkedMapEntry previousBucket;

    public LinkedMapEntry previousEntry;
    public final Object key;
    public Object value;

    public LinkedMapEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object value) {
        Object previous = this.value;
        this.value = value;
        // Returns the replaced value, which is null if none was set.
        return previous;
    }
}
