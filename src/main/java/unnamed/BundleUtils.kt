package unnamed

import android.os.Bundle

/**
 * Small Bundle helpers for analytics parameters.
 */
object BundleUtils {

    /** A new Bundle holding only [key] with [value]. */
    @JvmStatic
    fun bundleWithInt(key: String, value: Int): Bundle = Bundle().apply { putInt(key, value) }

    /** The bundle's entries as a map (an empty map for a null bundle). */
    @JvmStatic
    fun toMap(bundle: Bundle?): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        bundle?.keySet()?.forEach { key ->
            @Suppress("DEPRECATION")
            map[key] = bundle.get(key)
        }
        return map
    }

    /** Puts [prefix] followed by [value] under [key] ("null" stands for a null value, as in a string template). */
    @JvmStatic
    fun putPrefixed(prefix: String, value: String?, bundle: Bundle, key: String) {
        bundle.putString(key, prefix + value)
    }
}
