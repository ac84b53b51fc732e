/*
 * Renders a coupon's serial number as a single-line, ellipsized, clickable text that calls the
 * unlock callback on tap and dims to half alpha when disable is true.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vallelia.ajio.bonanza.model.ICoupon
import com.vallelia.ajio.bonanza.ui.theme.Color_nero

public class UnlockedCouponTextLambda(
    private val coupon: ICoupon,
    private val onClickUnlockedCoupons: Function0<*>,
    changed: Int,
    private val disable: Boolean
) {
    @Composable
    public operator fun invoke(scope: BoxWithConstraintsScope) {
        // The !! throws NullPointerException if the coupon has no serial number id.
        val serialNumberId: String = coupon.getSerialNumberId()!!
        // Keyed on the callback, so the wrapper is kept across recompositions and rebuilt only
        // when a different callback is passed.
        val onClick: () -> Unit = remember(onClickUnlockedCoupons) { { onClickUnlockedCoupons() } }
        // disable only changes the color; the click handler is attached either way.
        Text(
            text = serialNumberId,
            modifier = Modifier
                .padding(start = 12.dp, top = 4.dp, end = 4.dp, bottom = 4.dp)
                .clickable(onClick = onClick),
            color = if (disable) Color_nero.copy(alpha = 0.5F) else Color_nero,
            fontSize = 10.sp,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
