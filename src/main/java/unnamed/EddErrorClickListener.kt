/*
 * Handles the two buttons of the EDD failure bottom sheet: it logs an analytics button tap,
 * forwards the choice to the dialog's listener, then dismisses the dialog.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.cart.shipping.fragment.EddErrorBottomSheetDialog

// type 0 retries the EDD request, any other value goes back to the bag.
class EddErrorClickListener(val dialog: EddErrorBottomSheetDialog,
                            val type: Int) : View.OnClickListener
{

    override fun onClick(v: View?)
    {
        when(type)
        {
            0 ->
            {
                MiscUtils.pushButtonTap(AnalyticsManager.Companion,
                    "EDD api failure popup",
                    "Reload",
                    "single page checkout")
                // The safe call skips the callback when no listener is set, but the dialog is
                // still dismissed.
                dialog.onEddFailClickListener?.onEddRetryClick()
                dialog.dismiss()
            }

            else ->
            {
                MiscUtils.pushButtonTap(AnalyticsManager.Companion,
                    "EDD api failure popup",
                    "Go To Bag",
                    "single page checkout")
                // The label in this branch is "Go To Bag"; the retry branch logs "Reload" under
                // the same popup and page names.
                dialog.onEddFailClickListener?.onEddGoToBagClick()
                dialog.dismiss()
            }
        }
    }

}
