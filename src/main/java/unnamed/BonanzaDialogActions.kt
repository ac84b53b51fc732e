package unnamed

import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel

/**
 * Taps of the coupon-unlock confirmation dialog; [action] 1 is its close icon, which hides the
 * dialog.
 */
class BonanzaDialogActions(
    private val viewModel: CouponBonanzaViewModel,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            1 -> viewModel.shouldShowConfirmationDialog(false)
        }
    }
}
