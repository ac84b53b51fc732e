/*
 * Routes a wish-list result into a cart view-model LiveData field, chosen by the callback type
 * fixed at construction.
 */
package unnamed

import com.vallelia.ajio.cart.cartlist.viewmodel.NewCartViewModel
import com.vallelia.ajio.data.repo.DataCallback

class WishListCallbackHandler(private val viewModel: NewCartViewModel, private val callbackType: Int) : Function1<Any?, Unit> {
	override fun invoke(value: Any?) {
		// Type 0 sets showWishListEmptyCartMLD, 2 sets wishListDataMLD, and 3 sets
		// showWishListMLD. Type 1 and types other than 0 to 3 expect a Throwable and store
		// handleApiException's result instead. A value of the wrong type throws
		// ClassCastException.
		if (callbackType != 0) {
			if (callbackType != 1) {
				if (callbackType == 2) {
					val dataCallback = value as DataCallback<*>?
					viewModel.wishListDataMLD.value = dataCallback
				} else if (callbackType != 3) {
					val throwable = value as Throwable
					viewModel.showWishListMLD.value = viewModel.wishListRepo.handleApiException<Any>(throwable, "ShowWishList")
				} else {
					val dataCallback2 = value as DataCallback<*>?
					viewModel.showWishListMLD.value = dataCallback2
				}
			} else {
				val throwable2 = value as Throwable
				viewModel.showWishListEmptyCartMLD.value = viewModel.wishListRepo.handleApiException<Any>(throwable2, "ShowWishList")
			}
		} else {
			val dataCallback3 = value as DataCallback<*>?
			viewModel.showWishListEmptyCartMLD.value = dataCallback3
		}
	}

}
