/*
 * Picks a coupon label composable from a numeric type: 0 and 1 show the extra-label variant, while
 * 2 and every other value show the plain label, each with the same name and click flag.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.vallelia.ajio.bonanza.composable.main.CouponExtraLabelText
import com.vallelia.ajio.bonanza.composable.main.CouponLabelText

@Composable
fun CouponLabelComposable(type: Int, name: String?, isOnClickSupported: Boolean) {
    when (type) {
        0 -> CouponExtraLabelText(
            name,
            isOnClickSupported
        )
        1 -> CouponExtraLabelText(
            name,
            isOnClickSupported
        )
        // Type 2 and the else branch render the same call, so unknown types fall back to the plain
        // label.
        2 -> CouponLabelText(
            name,
            isOnClickSupported
        )
        else -> CouponLabelText(name, isOnClickSupported)
    }
}
