package unnamed

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * A colour resource resolved against the given context's theme.
 */
object ColorResolver {
    @JvmStatic
    fun getColor(colorRes: Int, context: Context): Int = ContextCompat.getColor(context, colorRes)
}
