/*
 * Routes closet and wishlist API outcomes into NewClosetViewModel LiveData. The kind fixed at
 * construction picks both the target LiveData and how value is read. Results are cast to
 * DataCallback and posted unchanged. Errors are cast to Throwable and converted by a repository
 * handler tagged with a call label. Kinds 0 and 1 feed closetListLiveData, 2 and 3 feed
 * productSizeChartLiveData, and 4 and 5 feed productSizeLiveData. Kinds 6 through 8 and every
 * other kind feed showWishListLiveData. LiveData.setValue must be called on the main thread.
 */
package unnamed

import com.vallelia.ajio.closet.data.NewClosetViewModel
import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Closet.WishlistSizeChartResponse
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductsList

class ClosetCallbackHandler(
    val viewModel: NewClosetViewModel,
    val kind: Int,
) : Function1<Any?, Unit> {

    // Even kinds deliver results, odd kinds deliver the matching error.
    override fun invoke(value: Any?): Unit {
        // A value of the wrong type for its kind fails the cast: Throwable casts throw
        // ClassCastException at once, while the generic DataCallback casts are unchecked and only
        // fail when the payload is used.
        when (kind) {
            0 -> {
                val dataCallback = value as DataCallback<ProductsList>
                viewModel.closetListLiveData.setValue(dataCallback)
            }
            1 -> {
                val throwable = value as Throwable
                viewModel.closetListLiveData.setValue(viewModel.wishListRepo.handleApiException(throwable, "ShowWishList"))
            }
            2 -> {
                val dataCallback = value as DataCallback<WishlistSizeChartResponse>
                viewModel.productSizeChartLiveData.setValue(dataCallback)
            }
            3 -> {
                val throwable = value as Throwable
                // Unlike the other error kinds, this one converts through ApiErrorRepo rather than
                // the view model's wishListRepo.
                viewModel.productSizeChartLiveData.setValue(ApiErrorRepo.handleApiException(throwable, "wishlistSizeChart"))
            }
            4 -> {
                val dataCallback = value as DataCallback<Product>
                viewModel.productSizeLiveData.setValue(dataCallback)
            }
            5 -> {
                val throwable = value as Throwable
                viewModel.productSizeLiveData.setValue(viewModel.wishListRepo.handleApiException(throwable, "CartProductsSizeVariantAuth"))
            }
            6 -> {
                val dataCallback = value as DataCallback<ProductsList>
                viewModel.showWishListLiveData.setValue(dataCallback)
            }
            7 -> {
                val throwable = value as Throwable
                viewModel.showWishListLiveData.setValue(viewModel.wishListRepo.handleApiException(throwable, "BackGround_ShowWishList"))
            }
            8 -> {
                // Kind 8 posts to the same LiveData as kind 6, so observers cannot tell the two
                // apart.
                val dataCallback = value as DataCallback<ProductsList>
                viewModel.showWishListLiveData.setValue(dataCallback)
            }
            else -> {
                // Every kind not matched above, including 9, any larger kind and any negative
                // kind, lands here and is handled as a wishlist error through
                // handleApiExceptionForWishList.
                val throwable = value as Throwable
                viewModel.showWishListLiveData.setValue(viewModel.wishListRepo.handleApiExceptionForWishList(throwable, "ShowWishList"))
            }
        }
        return Unit
    }
}
