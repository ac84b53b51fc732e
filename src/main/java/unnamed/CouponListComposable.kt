/*
 * Returns a composable lambda that picks a coupon list view by kind: 0 shows
 * CouponBonanzaMyUnlockedCoupons, and any other value shows UnlockedCouponsList. Both get the same
 * view model and list.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.vallelia.ajio.bonanza.composable.main.CouponBonanzaMyUnlockedCoupons
import com.vallelia.ajio.bonanza.composable.main.UnlockedCouponsList
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel

private fun CouponListComposable(
    viewModel: CouponBonanzaViewModel,
    couponList: SnapshotStateList<UnlockedCoupon?>,
    kind: Int,
): @Composable () -> Unit = {
    if (kind == 0) {
        CouponBonanzaMyUnlockedCoupons(viewModel, couponList)
    } else {
        UnlockedCouponsList(viewModel, couponList)
    }
}
