/*
 * Reads a View's unique drawing id through a static, non-inlined call.
 */
package unnamed

import android.view.View
import androidx.annotation.DoNotInline

internal object ViewUniqueDrawingIdHelper {
    @JvmStatic
    @DoNotInline
    fun getUniqueDrawingId(view: View): Long {
        return view.uniqueDrawingId
    }
}
