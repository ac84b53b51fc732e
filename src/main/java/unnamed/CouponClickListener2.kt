/*
 * Click listener for a coupon row whose action depends on which constructor built it. The primary
 * constructor makes it open the coupon's details URL. The secondary constructor, which takes the
 * entity first, makes it copy the coupon code to the clipboard and show a confirmation.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import com.vallelia.ajio.R
import com.vallelia.ajio.home.eosspromotion.adapter.MyCouponsVH
import com.vallelia.ajio.services.data.CouponPromotion.CouponEntity
import com.vallelia.ajio.utility.UiUtils

class CouponClickListener2(
    val holder: MyCouponsVH,
    val entity: CouponEntity
) : View.OnClickListener {
    // 0 copies the coupon code, 1 opens the coupon details
    private var type: Int

    /**
     * This delegates to the primary constructor, whose init block sets type to 1, and only
     * afterwards sets type to 0. Putting the entity first is therefore what selects copy mode.
     */
    constructor(
        entity: CouponEntity,
        holder: MyCouponsVH
    ) : this(holder, entity) {
        type = 0
    }

    init {
        type = 1
    }

    override fun onClick(v: View) {
        when (type) {
            1 -> {
                holder.clickListener.onCouponImagetClick(entity.detailsURL)
                return
            }
            0 -> {
                val clipboard: ClipboardManager =
                    v.context.getSystemService("clipboard") as ClipboardManager
                val clip: ClipData = ClipData.newPlainText("copied", entity.couponCode)
                clipboard.setPrimaryClip(clip)
                // Fills the acc_alert_message resource's placeholder with the same text and passes
                // the result as the second message argument.
                val message: Any =
                    UiUtils.getString(R.string.acc_alert_message).format(*arrayOf("Coupon copied"))
                holder.clickListener.showMessage(
                    "Coupon copied", message as String
                )
            }
        }
    }
}
