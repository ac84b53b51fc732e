package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.plp.delegates.WishlistDelegate
import timber.log.Timber

// Logs the error and publishes the callback through the delegate.
suspend inline fun WishlistErrorLambda(error : Throwable, wishlistDelegate : WishlistDelegate, errorCallback:DataCallback<*>) {
		Timber.e(error)
		// Publishing the error callback lets wishlist observers react to the failure.
		wishlistDelegate.wishlistResponse.value = errorCallback
}
