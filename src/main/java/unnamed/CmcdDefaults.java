/*
 * Static helpers that give fixed answers for a CMCD request config and ignore every argument they
 * are passed.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.exoplayer.upstream.CmcdConfiguration;

import com.google.common.collect.ImmutableMap;

public abstract class CmcdDefaults {
    public static boolean allowsKey(CmcdConfiguration.RequestConfig requestConfig, String key) {
        return true;
    }

    public static ImmutableMap emptyCustomData(CmcdConfiguration.RequestConfig requestConfig) {
        return ImmutableMap.of();
    }

    /**
     * Returns C.RATE_UNSET_INT whatever i holds, so callers always get the unset sentinel.
     */
    public static int unsetIntValue(CmcdConfiguration.RequestConfig requestConfig, int i) {
        return C.RATE_UNSET_INT;
    }
}
