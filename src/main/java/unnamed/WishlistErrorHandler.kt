/*
 * Flow catch handler for wishlist calls: kind 0 turns the error into an add-to-closet message and
 * any other kind into a remove-from-wishlist message, each through errorMsgUseCase and posted to
 * the delegate's matching value holder.
 */
package unnamed

import com.vallelia.ajio.plp.delegates.WishlistDelegate
import kotlinx.coroutines.flow.FlowCollector

class WishlistErrorHandler(
    private val delegate: WishlistDelegate,
    private val kind: Int
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        when (kind) {
            0 -> {
                delegate.addToClosetError.value = delegate.errorMsgUseCase.handleApiException<Any>(error, "AddtoCloset")
            }
            else -> {
                delegate.removeFromWishlistError.value = delegate.errorMsgUseCase.handleApiException<Any>(error, "RemoveFromWishList")
            }
        }
    }
}
