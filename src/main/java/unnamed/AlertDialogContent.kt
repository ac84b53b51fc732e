/*
 * Holds every argument of one AlertDialog call so the dialog can be composed again with the same
 * values when its scope restarts.
 */
package unnamed

import androidx.compose.material.AndroidAlertDialog_androidKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.DialogProperties
import kotlin.jvm.internal.Lambda

/** Restart lambda that recomposes the alert dialog with its captured arguments. */
class AlertDialogContent(
    @JvmField val onDismiss: Function0<Unit>,
    @JvmField val confirmButton: Function2<Composer, Int, Unit>,
    @JvmField val modifier: Modifier,
    @JvmField val dismissButton: Function2<Composer, Int, Unit>?,
    @JvmField val title: Function2<Composer, Int, Unit>?,
    @JvmField val text: Function2<Composer, Int, Unit>?,
    @JvmField val shape: Shape,
    @JvmField val containerColor: Long,
    @JvmField val contentColor: Long,
    @JvmField val properties: DialogProperties,
    @JvmField val changed: Int,
    @JvmField val defaults: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * p2 is ignored. The saved changed mask gets its lowest bit set before it goes through
     * ComposeFlags.updateChangedFlags, and defaults is passed exactly as captured. The composer p1
     * goes in between properties and the flags, so the argument order must match the
     * AlertDialog_6oU6zVQ signature.
     */
    override fun invoke(p1: Composer, p2: Int) {
        AndroidAlertDialog_androidKt.AlertDialog_6oU6zVQ(
            onDismiss,
            confirmButton,
            modifier,
            dismissButton,
            title,
            text,
            shape,
            containerColor,
            contentColor,
            properties,
            p1,
            ComposeFlags.updateChangedFlags(changed or 1),
            defaults
        )
    }
}
