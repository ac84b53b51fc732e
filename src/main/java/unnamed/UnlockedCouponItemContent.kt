package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.vallelia.ajio.bonanza.composable.main.CouponExtraLabelText
import com.vallelia.ajio.bonanza.composable.main.CouponLabelText
import com.vallelia.ajio.bonanza.composable.main.UnlockedCouponView
import com.vallelia.ajio.bonanza.model.ICoupon
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel

/**
 * One unlocked coupon card: its value and offer, then its code row whose copy button calls
 * [onCopyClicked]. A redeemed coupon is drawn faded.
 */
@Composable
fun UnlockedCouponItemContent(
    isCouponRedeemed: Boolean,
    coupon: ICoupon,
    onCopyClicked: () -> Unit,
    viewModel: CouponBonanzaViewModel
) {
    Column(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
        CouponLabelText(coupon.couponValue?.amount, isCouponRedeemed)
        CouponExtraLabelText(coupon.offerId, isCouponRedeemed)
        UnlockedCouponView(coupon, isCouponRedeemed, onCopyClicked)
    }
}
