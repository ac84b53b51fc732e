/*
 * Adds the cart query through the view model's cart repository, routing flow errors to
 * SharedWithMeErrorHandler and results to CartResultCollector.
 */
package unnamed

import com.vallelia.ajio.myaccount.sharedwithme.viewmodel.SharedWithMeViewModel
import com.vallelia.ajio.services.query.QueryCart
import kotlinx.coroutines.flow.catch

class AddToCartLambda(
    private val viewModel: SharedWithMeViewModel,
    private val queryCart: QueryCart
) {

    suspend operator fun invoke() =
        viewModel.cartApiRepo!!.addToCart(queryCart, screenName = "shared with me screen").catch {
            SharedWithMeErrorHandler(0, viewModel, null).invoke(this, it)
        }.collect(CartResultCollector(viewModel, 0))

}
