/*
 * Static wrappers that put a boolean or boolean array into a PersistableBundle under a key that
 * may be null; @DoNotInline asks the optimizer to keep each as a separate call.
 */
package unnamed

import android.os.PersistableBundle
import androidx.annotation.DoNotInline

object PersistableBundleHelper {
    @JvmStatic
    @DoNotInline
    fun putBoolean(persistableBundle: PersistableBundle, key: String?, value: Boolean) {
        persistableBundle.putBoolean(key, value)
    }

    @JvmStatic
    @DoNotInline
    fun putBooleanArray(persistableBundle: PersistableBundle, key: String?, value: BooleanArray) {
        persistableBundle.putBooleanArray(key, value)
    }
}
