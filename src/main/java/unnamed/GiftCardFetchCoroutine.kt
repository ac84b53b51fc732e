/*
 * Streams gift card data from the view model's repository into its gift card state. Each emitted
 * value is wrapped as data, and any upstream failure is wrapped as an error.
 */
package unnamed

import com.vallelia.ajio.myaccount.giftcard.viewmodel.AjioGiftCardVM
import kotlinx.coroutines.flow.catch

class GiftCardFetchCoroutine(
    private val viewModel: AjioGiftCardVM,
    private val forceRefresh: Boolean,
    private val params: HashMap<String, String>,
) {
    suspend operator fun invoke() {
        val action =
            viewModel.giftCardRepo.fetchGiftCardData(
                forceRefresh,
                params,
            ).catch { viewModel._giftCards.value = DataWrapper(error = it) }

        action.collect { value ->
            viewModel._giftCards.value = DataWrapper(data = value)
        }
    }
}
