/*
 * Cancels the store chooser's dialog on click. Both mode values do the same thing, and nothing
 * happens when the fragment has no dialog.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.home.landingpage.fragment.StoreChooserBSFragment

class StoreChooserDismissListener(
    private val fragment: StoreChooserBSFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {

            0 -> fragment.dialog?.cancel()

            else -> fragment.dialog?.cancel()
        }
    }
}
