package unnamed

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Turns models into JSON text and back (Gson), for the screens that hand a model to another
 * screen as a string.
 */
class JsonConverter {
    private val gson = Gson()

    fun toJson(src: Any?): String = gson.toJson(src)

    fun <T> fromJson(json: String?, type: Type): T = gson.fromJson(json, type)
}
