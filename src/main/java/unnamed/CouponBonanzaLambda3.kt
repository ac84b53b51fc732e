/*
 * Each call passes the stored view model, the composer it receives and a refreshed copy of the
 * stored change flags to one composable. Variants 2 and 3 both lead to the error dialog, and any
 * variant above 3 leads to the unlocked coupons header.
 */
package unnamed

import androidx.compose.runtime.Composer
import unnamed.ComposeFlags.updateChangedFlags
import com.vallelia.ajio.bonanza.composable.benefits.CouponBonanzaBenefitsView
import com.vallelia.ajio.bonanza.composable.benefits.markBenefitsShown
import com.vallelia.ajio.bonanza.composable.main.BottomErrorDialogView
import com.vallelia.ajio.bonanza.composable.main.UnlockedCouponsHeader
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel

/** Recomposes one of the coupon bonanza composables, chosen by [variant]. */
class CouponBonanzaLambda3(
    val viewModel: CouponBonanzaViewModel,
    val changed: Int,
    val variant: Int,
) : (Composer, Int) -> Unit {

    /**
     * The second argument is not used. Only the captured changed value, with its lowest bit set by
     * or 1, is passed through updateChangedFlags to the callee.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        when (variant) {
            0 -> CouponBonanzaBenefitsView(viewModel, composer, updateChangedFlags(changed or 1))
            1 -> markBenefitsShown(viewModel, composer, updateChangedFlags(changed or 1))
            2 -> BottomErrorDialogView(viewModel, composer, updateChangedFlags(changed or 1))
            3 -> BottomErrorDialogView(viewModel, composer, updateChangedFlags(changed or 1))
            else -> UnlockedCouponsHeader(viewModel, composer, updateChangedFlags(changed or 1))
        }
    }
}
