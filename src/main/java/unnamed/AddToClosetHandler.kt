package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.fleek.fragment.FleekFragment
import com.vallelia.ajio.plp.delegates.WishlistDelegate

/**
 * The answer of a Fleek product card's add to wishlist: the card that made the call is told
 * whether it went through (its success or failure function).
 */
class AddToClosetHandler(private val fragment: FleekFragment) : (WishlistDelegate.ClosetResult?) -> Unit {
    override fun invoke(result: WishlistDelegate.ClosetResult?) {
        if (!fragment.isAdded || result == null) return
        if (result.response?.status == DataCallback.SUCCESS) {
            fragment.wishlistActionSuccessFunction()
        } else {
            fragment.wishlistActionFailureFunction()
        }
    }
}
