/*
 * Captures every argument of the bottom coupon view at construction. Calling invoke() then renders
 * MainBottomCouponsView with those values, unchanged and in the same order. The values are fixed
 * for each instance, so showing different values needs a new instance.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.vallelia.ajio.bonanza.composable.main.MainBottomCouponsView
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel

class MainBottomCouponsComposable (
    private val viewModel: CouponBonanzaViewModel,
    private val isSelected : Boolean,
    private val isExpanded : Boolean,
    private val title : String,
    private val titleColor : Color,
    private val subtitle : String,
    private val footerText : String,
    private val backgroundColor : Color,
    private val borderColor : Color,
    private val onClick : () -> Unit,
) {

    /**
     * Must be called from a composable context, like any composable function.
     */
    @Composable
    operator fun invoke() {
        MainBottomCouponsView(
            viewModel,
            isSelected,
            isExpanded,
            title,
            titleColor,
            subtitle,
            footerText,
            backgroundColor,
            borderColor,
            onClick,
        )
    }

}
