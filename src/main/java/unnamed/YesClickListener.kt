package unnamed

import android.view.View
import com.vallelia.ajio.myaccount.order.exchangereturn.activity.revamp.CancelConfirmationBottomSheet

/**
 * The yes button of the cancel confirmation sheet: the host is told (with whether the whole return
 * ends), then the sheet closes. [isDelete] only changed the sheet's texts.
 */
class YesClickListener(
    val sheet: CancelConfirmationBottomSheet,
    val isEndReturn: Boolean,
    val isDelete: Boolean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        sheet.cancelListener?.onCancelConfirmationClicked(isEndReturn)
        sheet.dismiss()
    }
}
