/*
 * Runs one of two jobs on the fragment, chosen by action. Action 0 sets the title's accessibility
 * description and moves accessibility focus to it, and any other value calls runDelayedTask.
 */
package unnamed

import com.vallelia.ajio.R
import com.vallelia.ajio.pdprefresh.fragments.NewSTLPopFragment
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.accessibilityFocus

class NewSTLPopRunnable(private val fragment: NewSTLPopFragment, private val action: Int): Runnable {
    override fun run() {
        when (action) {
            0 -> {
                var tvTitle = fragment.tvTitle
                if (tvTitle != null) {
                    // acc_alert_popup is the format pattern, with the similar_products string
                    // filled in.
                    tvTitle.contentDescription = String.format(UiUtils.getString(R.string.acc_alert_popup), UiUtils.getString(R.string.similar_products))
                }
                var tvTitle2 = fragment.tvTitle
                if (tvTitle2 != null) {
                    tvTitle2.accessibilityFocus()
                }
            }
            else -> fragment.runDelayedTask()
        }
    }
}
