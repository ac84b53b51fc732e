package unnamed

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/** Reads a JSON text into a model; null for an empty text or one that does not parse. */
object JsonUtil {

    private val gson = Gson()

    @JvmStatic
    fun fromJson(json: String?, type: Class<*>): Any? {
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson(json, type)
        } catch (e: JsonSyntaxException) {
            null
        }
    }
}
