/*
 * Click listener for a single-coupon row that hands the coupon's promotion list to the holder's
 * listener as a more-products click.
 */
package unnamed

import android.view.View

import com.vallelia.ajio.pdprefresh.adapter.AllOfferMergeAdapter
import com.vallelia.ajio.services.data.Product.ProductPromotion

import java.util.ArrayList

class CouponMoreClickListener(
    val holder: AllOfferMergeAdapter.SingleCouponHolder,
    val couponIdList: ArrayList<ProductPromotion>,
    val switchIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Index 0 and every other index make the same call, so switchIndex does not change the
        // outcome.
        when (switchIndex) {
            0 -> holder.listener.onMoreProductClick(couponIdList)
            else -> holder.listener.onMoreProductClick(couponIdList)
        }
    }
}
