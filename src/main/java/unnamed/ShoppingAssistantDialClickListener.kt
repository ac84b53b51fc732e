/*
 * Index selects the action: 0 dismisses the bottom sheet, 1 dials the first helpline number and
 * any other index dials the second. Each dial first logs the same talk-to-us tap event.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.pdp.fragment.ShoppingAssistantBottomSheetFragment
import com.vallelia.ajio.utility.Utility

class ShoppingAssistantDialClickListener(private val fragment:  ShoppingAssistantBottomSheetFragment,private val index:Int): View.OnClickListener {

  override fun onClick(view: View?) {
    when (index) {
      0 -> fragment.dismiss()
      1 -> {
        AnalyticsManager.getInstance().getGtmEvents().talkToUsTapEvent("pdp screen", "Helpline_number", "product details interactions", "click")
        // The number is read from the helpline view's text at click time, so it dials whatever
        // that view shows then.
        Utility.dialNumber(fragment.requireActivity(), fragment.helplineNo1.text.toString(), false)
      }
      else -> {
        AnalyticsManager.getInstance().getGtmEvents().talkToUsTapEvent("pdp screen", "Helpline_number", "product details interactions", "click")
        Utility.dialNumber(fragment.requireActivity(), fragment.helplineNo2.text.toString(), false)
      }
    }
  }
}
