/*
 * Runs one clipboard or selection command on a TextFieldSelectionManager, picked by actionId. Ids
 * 0 to 3 run the command directly and return true, while every other id goes through
 * runSelectionActionAndHide, which returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import kotlin.jvm.internal.Lambda

class TextSelectionActions(
    val manager: TextFieldSelectionManager,
    val actionId: Int
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        return when (actionId) {
            MENU_PASTE, MENU_SELECT_ALL, MENU_CUT, MENU_COPY -> {
                runSelectionAction()
            }
            else -> {
                runSelectionActionAndHide()
            }
        }
    }

    /**
     * Ids 4 to 6 run cut, copy or paste and then hide the selection toolbar, while any other id
     * only selects all and leaves the toolbar as it is.
     */
    fun runSelectionActionAndHide() {
        when (actionId) {
            CONTEXT_CUT -> {
                manager.cut()
                manager.hideSelectionToolbar()
            }
            CONTEXT_COPY -> {
                manager.copy()
                manager.hideSelectionToolbar()
            }
            CONTEXT_PASTE -> {
                manager.paste()
                manager.hideSelectionToolbar()
            }
            else -> manager.selectAll()
        }
    }

    fun runSelectionAction(): Boolean {
        when (actionId) {
            MENU_COPY -> manager.copy()
            MENU_CUT -> manager.cut()
            MENU_SELECT_ALL -> manager.selectAll()
            else -> manager.paste()
        }
        return true
    }

    /**
     * The ranges 0 to 3 and 4 to 6 don't overlap, so invoke can route on the id alone.
     */
    companion object {
        const val MENU_COPY: Int = 1
        const val MENU_CUT: Int = 2
        const val MENU_PASTE: Int = 3
        const val MENU_SELECT_ALL: Int = 0
        const val CONTEXT_COPY: Int = 4
        const val CONTEXT_CUT: Int = 5
        const val CONTEXT_PASTE: Int = 6
    }
}
