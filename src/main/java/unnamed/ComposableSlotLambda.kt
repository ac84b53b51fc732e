/*
 * Defers one composable call: kind picks which of eight composables invoke renders, and flag, arg0
 * and arg1 are cast to that composable's parameter types only at that point. Nothing is checked at
 * construction, so each kind must be paired with arguments of the matching types or invoke fails
 * with a cast error; any kind outside 0 to 6 renders CustomRadioButton.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ContentAlpha
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import com.vallelia.ajio.bonanza.composable.benefits.CouponBonanzaButton
import com.vallelia.ajio.bonanza.composable.main.CouponViewProductsText
import com.vallelia.ajio.bonanza.composable.main.UnlockedCouponView
import com.vallelia.ajio.bonanza.model.ICoupon
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import com.vallelia.ajio.myaccount.order.compose.composable.app.OrderDetailsBaseView
import com.vallelia.ajio.myaccount.order.compose.composable.main.DrawAttempts
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.pdprefresh.compose.CustomRadioButton

@OptIn(ExperimentalMaterialApi::class)
class ComposableSlotLambda(
    val kind: Int,
    val flag: Boolean,
    val arg0: Any?,
    val arg1: Any?
) {

    @Composable
    operator fun invoke() {
        when (kind) {
            // arg0 must be the ExposedDropdownMenuDefaults object; flag is the expanded state and
            // arg1 the icon click handler.
            0 -> (arg0 as ExposedDropdownMenuDefaults)
                .TrailingIcon(flag, arg1 as () -> Unit)
            1 -> {
                // Enabled content uses full alpha and disabled content the dimmed alpha, e.g. flag
                // false renders the row at ContentAlpha.disabled.
                val alpha = if (flag) ContentAlpha.high else ContentAlpha.disabled
                // arg0 is the row content and arg1 the RowScope it runs in; the alpha reaches only
                // what that content emits.
                CompositionLocalProvider(LocalContentAlpha provides alpha) {
                    (arg0 as @Composable (RowScope) -> Unit)(arg1 as RowScope)
                }
            }
            2 -> CouponBonanzaButton(
                flag,
                arg0 as String,
                arg1 as () -> Unit
            )
            3 -> CouponViewProductsText(
                arg0 as CouponBonanzaViewModel,
                arg1 as String,
                flag
            )
            4 -> UnlockedCouponView(
                arg0 as ICoupon,
                flag,
                arg1 as () -> Unit
            )
            5 -> OrderDetailsBaseView(
                arg0 as NewOrderDetailsViewModel,
                flag,
                arg1 as String
            )
            6 -> DrawAttempts(
                arg0 as ArrayList<*>,
                flag,
                arg1 as String
            )
            else -> CustomRadioButton(
                flag,
                arg1 as () -> Unit,
                arg0 as Modifier
            )
        }
    }
}
