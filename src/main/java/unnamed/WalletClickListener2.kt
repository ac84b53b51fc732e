package unnamed

import android.content.DialogInterface
import com.vallelia.ajio.payment.viewholder.AjioWalletViewHolder

/**
 * The earned-points dialog of the order confirmation's wallet row: variant 0, when the dialog
 * closes, turns the row's "less details" label back into "more details".
 */
class WalletClickListener2(
    @JvmField val viewHolder: AjioWalletViewHolder,
    @JvmField val variant: Int
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        if (variant == 0) {
            viewHolder.moreDetailsText.text = "+ More details"
        }
    }
}
