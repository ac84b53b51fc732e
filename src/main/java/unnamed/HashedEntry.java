/*
 * Base entry for a hash chain, holding a fixed key and a precomputed hash. getNext returns null
 * unless a subclass overrides it to link further entries.
 */
package unnamed;

public abstract class HashedEntry implements HashChainEntry {
    public final int hash;
    public final Object key;

    public HashedEntry(Object key, int hash) {
        this.key = key;
        this.hash = hash;
    }

    @Override
    public final int getHash() {
        return this.hash;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public HashChainEntry getNext() {
        return null;
    }
}
