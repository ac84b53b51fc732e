package unnamed

import com.google.gson.Gson

/** This JSON text read into an object of [kClass] (Gson); empty text gives null. */
fun <T> String.parseJson(kClass: Class<T>): T? = Gson().fromJson(this, kClass)
