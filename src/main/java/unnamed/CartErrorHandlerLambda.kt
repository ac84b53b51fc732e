/*
 * A suspend handler taking a FlowCollector and a Throwable. It turns a failed cart API call into
 * an error value on NewCartViewModel. The kind fixed at construction picks both the API name
 * passed to ApiErrorRepo.handleApiException and the view-model field that receives its result.
 * Every branch passes the same trailing arguments.
 */
package unnamed

import com.vallelia.ajio.cart.cartlist.viewmodel.NewCartViewModel
import com.vallelia.ajio.data.repo.ApiErrorRepo
import kotlinx.coroutines.flow.FlowCollector

// Flow error handler: maps the failure of one cart API call into its error state.
class CartErrorHandlerLambda(val viewModel: NewCartViewModel, val kind: Int) : suspend (FlowCollector<*>, Throwable) -> Unit {
    /**
     * The completion argument is dropped. Only the view model and kind are kept.
     */
    constructor(viewModel: NewCartViewModel, completion: Any?, kind: Int) : this(viewModel, kind)


    /**
     * The collector is not used. Only the throwable reaches handleApiException.
     */
    override suspend operator fun invoke(collector: FlowCollector<*>, throwable: Throwable) {
        // Kinds 3 and 4 write the same field with the same API name. Kinds 0 and 11 share the API
        // name "MergeCartList" but write different fields, mergeCartListError and cartMergeError.
        // Any kind outside 0..13, including negatives, reaches the else branch. For example, kind
        // 14 or -1 sets updateCartEntryError with "UpdateCartEntry".
        when (kind) {
            0 -> viewModel.mergeCartListError.value =
                ApiErrorRepo.handleApiException(throwable, "MergeCartList", true, "bag screen", "Forward")
            1 -> viewModel.removeCartEntryError.value =
                ApiErrorRepo.handleApiException(throwable, "RemoveCartEntry", true, "bag screen", "Forward")
            2 -> viewModel.addressesError.value =
                ApiErrorRepo.handleApiException(throwable, "GetAddresses", true, "bag screen", "Forward")
            3 -> viewModel.cartListError.value =
                ApiErrorRepo.handleApiException(throwable, "GetCartList", true, "bag screen", "Forward")
            4 -> viewModel.cartListError.value =
                ApiErrorRepo.handleApiException(throwable, "GetCartList", true, "bag screen", "Forward")
            5 -> viewModel.earnPointError.value =
                ApiErrorRepo.handleApiException(throwable, "AJIOEarnPoint", true, "bag screen", "Forward")
            6 -> viewModel.newCartIdError.value =
                ApiErrorRepo.handleApiException(throwable, "NewCartId", true, "bag screen", "Forward")
            7 -> viewModel.newGuidError.value =
                ApiErrorRepo.handleApiException(throwable, "NewGUIId", true, "bag screen", "Forward")
            8 -> viewModel.quickViewError.value =
                ApiErrorRepo.handleApiException(throwable, "GteQuickView", true, "bag screen", "Forward")
            9 -> viewModel.similarProductsError.value =
                ApiErrorRepo.handleApiException(throwable, "SimilarProductList_2", true, "bag screen", "Forward")
            10 -> viewModel.sizeVariantError.value =
                ApiErrorRepo.handleApiException(throwable, "CartProductsSizeVariantAuth", true, "bag screen", "Forward")
            11 -> viewModel.cartMergeError.value =
                ApiErrorRepo.handleApiException(throwable, "MergeCartList", true, "bag screen", "Forward")
            12 -> viewModel.addToClosetError.value =
                ApiErrorRepo.handleApiException(throwable, "AddtoCloset", true, "bag screen", "Forward")
            13 -> viewModel.removeCouponError.value =
                ApiErrorRepo.handleApiException(throwable, "RemoveCoupon", true, "bag screen", "Forward")
            else -> viewModel.updateCartEntryError.value =
                ApiErrorRepo.handleApiException(throwable, "UpdateCartEntry", true, "bag screen", "Forward")
        }
    }
}
