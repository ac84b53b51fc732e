/*
 * Sets a view's content description and then requests accessibility focus on it through the
 * accessibilityFocus extension, with mode deciding how a null view or description is handled.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.utility.accessibilityFocus

class AccessibilityFocusRunnable(
        private val view: View?,
        private val mode: Int,
        private val contentDescription: String?
) : Runnable {

    /**
     * The secondary constructor fixes mode 7, the only branch that keeps the view's existing
     * description when contentDescription is null.
     */
    constructor(
            contentDescription: String?,
            view: View?
    ) : this(view, 7, contentDescription)

    override fun run() {
        when (mode) {
            // Modes 0, 1, 4, 6 and 8 do nothing when view is null, but a null description is still
            // assigned to a non-null view.
            0, 1 -> {
                if (view != null) {
                    view.contentDescription = contentDescription
                }
                if (view != null) {
                    view.accessibilityFocus()
                }
            }
            // Modes 2, 3, 5 and any unlisted mode need a non-null view and throw
            // NullPointerException otherwise.
            2, 3 -> {
                view!!.contentDescription = contentDescription
                view.accessibilityFocus()
            }
            4, 6, 8 -> {
                if (view != null) {
                    view.contentDescription = contentDescription
                }
                if (view != null) {
                    view.accessibilityFocus()
                }
            }
            5 -> {
                view!!.contentDescription = contentDescription
                view.accessibilityFocus()
            }
            7 -> {
                if (contentDescription != null && view != null) {
                    view.contentDescription = contentDescription
                }
                if (view != null) {
                    view.accessibilityFocus()
                }
            }
            else -> {
                view!!.contentDescription = contentDescription
                view.accessibilityFocus()
            }
        }
    }

}
