package unnamed

import android.os.Bundle
import com.google.gson.Gson

/** This JSON text read into an object of [kClass] (Gson); empty text gives null. */
fun <T> String.parseJson(kClass: Class<T>): T? = Gson().fromJson(this, kClass)

/** The bundle's entries as a map, key to value, for the event methods that take a map. */
@Suppress("DEPRECATION")
fun bundleToMap(bundle: Bundle): Map<String, Any?> {
    val map = HashMap<String, Any?>()
    for (key in bundle.keySet()) map[key] = bundle.get(key)
    return map
}
