/*
 * Runs one coupon-screen action chosen by kind. Kinds 0 to 3 go through invoke2 and return Unit,
 * while any other kind skips invoke2 and returns the UserInformation instance for the view model's
 * application.
 */
package unnamed

import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import com.vallelia.ajio.services.data.user.UserInformation

class CouponBonanzaLambda(
    private val viewModel: CouponBonanzaViewModel,
    private val kind: Int
) : () -> Any? {

    /**
     * Kinds 0 and 1 hide the confirmation dialog; kind 2 and any higher kind clear the purchase
     * error flag instead.
     */
    fun invoke2() {
        when (kind) {
            0 -> viewModel.shouldShowConfirmationDialog(false)
            1 -> viewModel.shouldShowConfirmationDialog(false)
            2 -> viewModel.onCouponPurchaseError(false)
            else -> viewModel.onCouponPurchaseError(false)
        }
    }

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                invoke2()
                Unit
            }
            1 -> {
                invoke2()
                Unit
            }
            2 -> {
                invoke2()
                Unit
            }
            3 -> {
                invoke2()
                Unit
            }
            else -> UserInformation.getInstance(viewModel.application)
        }
    }
}
