/*
 * Shows and hides the soft keyboard for a view, preferring the insets controller of the window
 * that hosts it. Each call first runs findWindowInsetsController, which climbs the view's parents
 * to a dialog window provider or, at the root, to the activity whose decor view that root is. When
 * no window is found, showKeyboard and hideKeyboard both fall back to one lazily created
 * ViewImeController that they share.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.annotation.DoNotInline
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

class ImeController(private val view: View) : ImeVisibilityHandler {
    /**
     * Created on the first call that finds no window, then reused by both show and hide.
     */
    private var fallbackImeController: ViewImeController? = null

    @DoNotInline
    override fun showKeyboard(imm: InputMethodManager) {
        val windowInsetsController = findWindowInsetsController()
        // The window lookup is repeated on every call, so a view attached later can still use the
        // insets controller.
        if (windowInsetsController != null) {
            windowInsetsController.show(WindowInsetsCompat.Type.ime())
        } else {
            (fallbackImeController ?: ViewImeController(view)
                .also { fallbackImeController = it })
                .showKeyboard(imm)
        }
    }

    // Walks up to the dialog or activity window that hosts the view, if any.
    fun findWindowInsetsController(): WindowInsetsControllerCompat? {
        var tempView: View = view
        var windowOfView: Window? = null
        while (true) {
            // A DialogWindowProvider ancestor supplies its window directly and ends the walk.
            val dialogWindowProvider = tempView as? DialogWindowProvider
            if (dialogWindowProvider != null) {
                windowOfView = dialogWindowProvider.window
                break
            }
            val parent = tempView.parent
            // Climbs through View parents; a non-View parent means tempView is the root, and the
            // search moves to the context.
            if (parent is View) {
                tempView = parent
            } else {
                var ctx: Context? = tempView.context
                windowOfView =
                    null
                // Unwraps ContextWrappers until an Activity appears; a context that is not a
                // wrapper ends the loop with no window.
                while (ctx is ContextWrapper) {
                    if (ctx is Activity) {
                        windowOfView = ctx.window
                        break
                    } else {
                        ctx = ctx.baseContext
                    }
                }
                val window = windowOfView
                // The activity window only counts when the root view is its decor view.
                if (window?.decorView === tempView) {
                    windowOfView = window
                } else {
                    windowOfView = null
                }
                break
            }
        }
        return if (windowOfView == null) {
            null
        } else {
            // The controller is built for the found window but keeps the original view, not the
            // root.
            WindowInsetsControllerCompat(windowOfView, view)
        }
    }

    @DoNotInline
    override fun hideKeyboard(imm: InputMethodManager) {
        val windowInsetsController = findWindowInsetsController()
        if (windowInsetsController != null) {
            windowInsetsController.hide(WindowInsetsCompat.Type.ime())
        } else {
            (fallbackImeController ?: ViewImeController(view)
                .also { fallbackImeController = it })
                .hideKeyboard(imm)
        }
    }
}
