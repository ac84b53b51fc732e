package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import com.vallelia.ajio.bonanza.composable.main.CouponItemView
import com.vallelia.ajio.bonanza.model.ICoupon
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel

/** One coupon tile of the list per index; a tick selects or drops the coupon in the view model. */
class CouponItemsContent(
    val coupons: List<ICoupon>,
    val viewModel: CouponBonanzaViewModel,
    val isUserLoggedIn: Boolean,
    val selectedCoupons: SnapshotStateList<ICoupon>
) {
    @Composable
    fun invoke(itemScope: LazyItemScope, index: Int) {
        val coupon = coupons[index]
        CouponItemView(viewModel, isUserLoggedIn, coupon, Modifier) { checked ->
            viewModel.onCouponChecked(coupon, checked)
        }
    }
}
