package unnamed

import android.os.Bundle

/**
 * Builds analytics Bundles from key and value pairs.
 */
object BundleHelpers {

    /**
     * A Bundle of string values: [keysAndValues] alternate key, value, key, value. A trailing key
     * without a value is ignored.
     */
    @JvmStatic
    fun createStringBundle(vararg keysAndValues: String?): Bundle {
        val bundle = Bundle()
        var i = 0
        while (i + 1 < keysAndValues.size) {
            val key = keysAndValues[i]
            if (key != null) bundle.putString(key, keysAndValues[i + 1])
            i += 2
        }
        return bundle
    }
}
