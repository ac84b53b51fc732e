package unnamed

import android.content.Context
import androidx.core.content.ContextCompat

/** A colour resource's value in the given context (ContextCompat.getColor, arguments the other way round). */
object ColorHelper {
    @JvmStatic
    fun getColor(colorRes: Int, context: Context): Int = ContextCompat.getColor(context, colorRes)
}
