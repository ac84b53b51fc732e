package unnamed

import androidx.fragment.app.Fragment
import java.util.TimerTask

/**
 * A timer task that shows [sheet] (a rating sheet) from [fragment] on the main thread, unless the
 * fragment already shows one.
 */
class FragmentHolder(val fragment: Fragment, val sheet: Any?) : TimerTask() {
    override fun run() {
        fragment.activity?.runOnUiThread(AccessibilityActionRunnable(this, sheet, 7))
    }
}
