package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.fleek.fragment.FleekFragment
import com.vallelia.ajio.services.data.NoModel

/**
 * The answer of a Fleek product card's remove from wishlist: the card that made the call is told
 * whether it went through (its success or failure function).
 */
class RemoveFromWishlistHandler(private val fragment: FleekFragment) : (DataCallback<NoModel>?) -> Unit {
    override fun invoke(callback: DataCallback<NoModel>?) {
        if (!fragment.isAdded || callback == null) return
        if (callback.status == DataCallback.SUCCESS) {
            fragment.wishlistActionSuccessFunction()
        } else {
            fragment.wishlistActionFailureFunction()
        }
    }
}
