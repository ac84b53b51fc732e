package unnamed

import com.vallelia.ajio.myaccount.sharedwithme.viewmodel.SharedWithMeViewModel
import com.vallelia.ajio.services.query.QueryCart
import kotlinx.coroutines.flow.catch

class AddToCartLambda(
    private val viewModel: SharedWithMeViewModel,
    private val queryCart: QueryCart
) {

    suspend operator fun invoke() =
        viewModel.cartApiRepo.addToCart(queryCart, screenName = "shared with me screen").catch {
            SharedWithMeErrorLambda(0, viewModel).invoke(this, it)
        }.collect(CartResultCollector(viewModel, 0))

}
