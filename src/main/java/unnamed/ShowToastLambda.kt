/*
 * Deferred action that, when invoked, shows the captured message as a toast through the
 * order-details view model.
 */
package unnamed

import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel

class ShowToastLambda(val viewModel: NewOrderDetailsViewModel, val message: String, val variant: Int) :
    Function0<Unit> {
    override fun invoke() {
        // Every path through the nested when blocks makes the same single showToast call, whatever
        // variant holds.
        when (variant) {
            0 -> {
                when (variant) {
                    0 -> { viewModel.showToast(message) }
                    else -> { viewModel.showToast(message) }
                }
                Unit
            }
            else -> {
                when (variant) {
                    0 -> { viewModel.showToast(message) }
                    else -> { viewModel.showToast(message) }
                }
                Unit
            }
        }
    }
}
