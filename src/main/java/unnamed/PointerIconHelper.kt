/*
 * Converts a Compose pointer icon into a platform PointerIcon and applies it to a view. An
 * AndroidPointerIcon supplies its wrapped icon, and an AndroidPointerIconType is looked up by its
 * type. Null or any other value falls back to the system default icon.
 */
package unnamed

import android.os.Build
import android.view.PointerIcon as AndroidViewPointerIcon
import android.view.View
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi
import androidx.compose.ui.input.pointer.AndroidPointerIcon
import androidx.compose.ui.input.pointer.AndroidPointerIconType
import androidx.compose.ui.input.pointer.PointerIcon

internal object PointerIconHelper {
    /**
     * DoNotInline and RequiresApi keep these API 24 calls inside this helper, so callers must
     * check the platform level before reaching it.
     */
    @DoNotInline
    @RequiresApi(Build.VERSION_CODES.N)
    fun setViewPointerIcon(view: View, value: PointerIcon?) {
        val viewPointerIcon = if (value is AndroidPointerIcon) {
            value.pointerIcon
        } else if (value is AndroidPointerIconType) {
            AndroidViewPointerIcon.getSystemIcon(view.context, value.type)
        } else {
            AndroidViewPointerIcon.getSystemIcon(
                view.context,
                AndroidViewPointerIcon.TYPE_DEFAULT
            )
        }
        // Assigning only on change avoids setting an equal icon on the view again.
        if (view.pointerIcon != viewPointerIcon) {
            view.pointerIcon = viewPointerIcon
        }
    }
}
