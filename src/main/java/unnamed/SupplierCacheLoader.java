/*
 * Cache loader that ignores the key's value and returns whatever the supplier gives, so every
 * missing key loads the current supplier output.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;
import com.google.common.cache.CacheLoader;

import java.io.Serializable;

public final class SupplierCacheLoader<V> extends CacheLoader<Object, V> implements Serializable {
    private static final long serialVersionUID = 0;
    public final Supplier<V> supplier;

    public SupplierCacheLoader(Supplier<V> supplier) {
        // A null supplier is rejected here rather than when the first load runs.
        this.supplier = (Supplier) Preconditions.checkNotNull(supplier);
    }

    @Override
    public V load(Object obj) {
        // Null keys still throw, even though the key is otherwise unused.
        Preconditions.checkNotNull(obj);
        return this.supplier.get();
    }
}
