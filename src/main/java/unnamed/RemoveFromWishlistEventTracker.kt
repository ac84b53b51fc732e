/*
 * Builds a single-product cart entry from the product and the screen, and attaches it to a
 * wishlist-removal event priced in Indian rupees. The event then goes to the JioAds event service
 * after checkForSdkInit is called. Any Exception on the way is caught and logged, and is never
 * rethrown.
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.galsavik.retargeting.data.CartProduct
import com.galsavik.retargeting.events.RemoveFromWishListEvent
import com.vallelia.ajio.launch.utils.JioAdsUtil
import com.vallelia.ajio.launch.utils.ScreenName
import com.vallelia.ajio.launch.utils.customPrintStackTrace
import com.vallelia.ajio.launch.utils.getSegmentVerticalBrickName
import com.vallelia.ajio.services.data.Product.Product
import java.util.Currency
import kotlin.math.roundToInt

// Sends a remove-from-wishlist event for the product to JioAds; failures are reported to Crashlytics.
class RemoveFromWishlistEventTracker(val screenName: ScreenName, val product: Product) {

    fun track() {
        try {
            // This runs first, so if it throws, no event is built or sent.
            JioAdsUtil.checkForSdkInit()
            val segmentVerticalBrickName = getSegmentVerticalBrickName(screenName, product)
            val removeFromWishListEvent = RemoveFromWishListEvent(arrayOf())
            removeFromWishListEvent.currency = Currency.getInstance("INR")
            val flnColorVariantCode = JioAdsUtil.getFlnColorVariantCode(screenName, product)
            // The price is rounded to the nearest whole unit, so 499.5 becomes 500 because
            // roundToInt rounds halves up. A missing price becomes 0.
            val price: Int = (product.getPrice()?.value?.toDouble())?.roundToInt() ?: 0
            // A missing quantity counts as 1.
            val quantity: Int = product.getQuantity() ?: 1
            val categoryId = segmentVerticalBrickName.first
            val verticalBrickName = segmentVerticalBrickName.second
            val subVerticalBrickName = segmentVerticalBrickName.third
            val sku = JioAdsUtil.getSku(screenName, product)
            // The cart entry holds exactly one product, built from the values gathered above.
            removeFromWishListEvent.addCartProduct(CartProduct(flnColorVariantCode, price, quantity, categoryId, verticalBrickName, subVerticalBrickName, sku))
            JioAdsUtil.getJioAdsEventService().trackEvent(removeFromWishListEvent)
        } catch (exp: Exception) {
            exp.customPrintStackTrace()
            // The recorded exception carries only the original message behind a fixed label, and a
            // null message appears as the text null.
            FirebaseCrashlytics.getInstance().recordException(Exception("JioAds Exception Remove From Wishlist Event " + exp.message))
        }
    }

}
