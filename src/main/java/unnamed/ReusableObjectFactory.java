/*
 * Glide pool factory that builds a new PoolableObject whenever the pool asks it to create one.
 */
package unnamed;

import com.bumptech.glide.util.pool.FactoryPools;

public final class ReusableObjectFactory implements FactoryPools.Factory {
    public ReusableObjectFactory() {
    }

    @Override // com.bumptech.glide.util.pool.FactoryPools.Factory
    public final Object create() {
        return new PoolableObject();
    }
}
