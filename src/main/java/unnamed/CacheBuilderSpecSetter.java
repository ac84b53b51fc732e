/*
 * Applies a parsed duration to one of three duration settings on a Guava CacheBuilderSpec, chosen
 * by kind: 0 sets expireAfterAccess, 1 sets refreshAfterWrite, and any other value sets
 * expireAfterWrite.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.cache.CacheBuilderSpec;

import java.util.concurrent.TimeUnit;

public final class CacheBuilderSpecSetter extends CacheBuilderSpecSetterBase {
    public final int kind;

    public CacheBuilderSpecSetter(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override // unnamed.CacheBuilderSpecSetterBase
    public final void applyDuration(CacheBuilderSpec cacheBuilderSpec, long duration, TimeUnit timeUnit) {
        // Each branch treats a non-null unit field as "already set", so naming the same setting
        // twice fails with IllegalArgumentException; for example, kind 1 with a refresh unit
        // already present throws "refreshAfterWrite already set".
        int i = this.kind;
        switch (i) {
            case 0:
                Preconditions.checkArgument(cacheBuilderSpec.k == null, "expireAfterAccess already set");
                cacheBuilderSpec.j = duration;
                cacheBuilderSpec.k = timeUnit;
                break;
            case 1:
                Preconditions.checkArgument(cacheBuilderSpec.m == null, "refreshAfterWrite already set");
                cacheBuilderSpec.l = duration;
                cacheBuilderSpec.m = timeUnit;
                break;
            default:
                Preconditions.checkArgument(cacheBuilderSpec.i == null, "expireAfterWrite already set");
                cacheBuilderSpec.h = duration;
                cacheBuilderSpec.i = timeUnit;
                break;
        }
    }
}
