/*
 * Sends one add-to-wishlist tracking event for a single product when invoked as a suspend
 * function, and the coroutine scope argument is not used. It builds an empty event, sets its
 * currency, adds one CartProduct made from the product's price, quantity, segment names and codes,
 * and hands the event to the event service. Any Exception raised along the way is printed and
 * reported to Crashlytics instead of propagating.
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.galsavik.retargeting.data.CartProduct
import com.galsavik.retargeting.events.AddToWishListEvent
import com.vallelia.ajio.launch.utils.JioAdsUtil
import com.vallelia.ajio.launch.utils.ScreenName
import com.vallelia.ajio.launch.utils.customPrintStackTrace
import com.vallelia.ajio.launch.utils.getSegmentVerticalBrickName
import com.vallelia.ajio.services.data.Product.Product
import java.util.Currency
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope

class AddToWishlistEventTracker(private val screenName: ScreenName, private val product: Product) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // This check runs first, so if it throws, nothing is built or sent.
            JioAdsUtil.checkForSdkInit()
            val verticalBrickSegment = getSegmentVerticalBrickName(screenName, product)
            val products : Array<out CartProduct> = arrayOf()
            val addToWishListEvent = AddToWishListEvent(*products)
            addToWishListEvent.currency = Currency.getInstance("INR")
            // The price is rounded to whole units, so 499.5 becomes 500. A missing price gives 0,
            // and a missing quantity gives 1.
            addToWishListEvent.addCartProduct(
                CartProduct(
                    JioAdsUtil.getFlnColorVariantCode(screenName, product),
                    product.price?.value?.toDouble()?.roundToInt() ?: 0,
                    product.quantity ?: 1,
                    verticalBrickSegment.first,
                    verticalBrickSegment.second,
                    verticalBrickSegment.third,
                    JioAdsUtil.getSku(screenName, product)
                )
            )
            JioAdsUtil.jioAdsEventService.trackEvent(addToWishListEvent)
        } catch (exception: Exception) {
            exception.customPrintStackTrace()
            FirebaseCrashlytics.getInstance().recordException(Exception("JioAds Exception Add To Wishlist Event ${exception.message}"))

        }
    }
}
