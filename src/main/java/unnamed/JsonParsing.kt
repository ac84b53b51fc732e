package unnamed

import com.google.gson.Gson

/**
 * This JSON text read by Gson as an instance of cls; callers cast the result to that type.
 */
fun String.parseJson(cls: Class<*>): Any? = Gson().fromJson(this, cls)
