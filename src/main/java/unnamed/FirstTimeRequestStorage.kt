/*
 * Runs as a Callable that either writes the cached first-time-request flag to storage or reads the
 * stored flag back into the cache, with the direction fixed by the type given at construction.
 */
package unnamed

import android.content.Context
import com.clevertap.android.sdk.CTPreferenceCache
import com.clevertap.android.sdk.StorageHelper
import java.util.concurrent.Callable

class FirstTimeRequestStorage(
    private val context: Context,
    private val type: Int
) : Callable<Void?> {
    override fun call(): Void? {
        // type 0 stores the cached flag, any other type loads it
        when(type) {
            0 ->  StorageHelper.putBooleanImmediate(context,
                "firstTimeRequest",
                CTPreferenceCache.firstTimeRequest)
            else -> CTPreferenceCache.firstTimeRequest =
                StorageHelper.getBoolean(context,
                    "firstTimeRequest",
                    true)
        }
        // The Void? result carries nothing, so callers only learn that the call has finished.
        return null
    }
}
