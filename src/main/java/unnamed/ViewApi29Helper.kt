/*
 * Calls refreshView on a View, limited by its annotation to API level 29 and above.
 */
package unnamed

import android.view.View
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

object ViewApi29Helper {
    @RequiresApi(29)
    @DoNotInline
    public fun applyView(view: View) {
        view.refreshView()
    }
}
