@file:Suppress("EXPOSED_PARAMETER_TYPE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import android.os.Looper
import androidx.compose.ui.platform.AndroidComposeView

class AndroidComposeExecutor(
    private val view: AndroidComposeView,
    private val mode: Int
) : (() -> Unit) -> Unit {

    override fun invoke(command: () -> Unit) {
        when (mode) {
            // Mode 0 defers the command until the view finishes applying changes.
            0 -> view.registerOnEndApplyChangesListener(command)
            else -> {
                // Run at once when already on the view's thread, otherwise post to the view's handler
                if (view.handler?.looper == Looper.myLooper()) {
                    command()
                } else {
                    // With no handler, the command runs only if this thread also lacks a looper.
                    view.handler?.post { command() }
                }
            }
        }
    }
}
