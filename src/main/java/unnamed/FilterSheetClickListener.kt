/*
 * Forwards filter bottom sheet clicks to its parent fragment. Action 0 removes the sheet, and any
 * other action resets all filters. If the parent is not a FlashPLPFragment, the click does
 * nothing.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.flashsale.plp.FSPLPFilterBottomSheetFragment
import com.vallelia.ajio.flashsale.plp.FlashPLPFragment

class FilterSheetClickListener(private val fragment: FSPLPFilterBottomSheetFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                if (fragment.getParentFragment() is FlashPLPFragment) {
                    (fragment.getParentFragment() as FlashPLPFragment).removeFragment()
                    return
                }
                return
            }
            else -> {
                if (fragment.getParentFragment() is FlashPLPFragment) {
                    (fragment.getParentFragment() as FlashPLPFragment).resetAllFilters()
                    return
                }
                return
            }
        }
    }
}
