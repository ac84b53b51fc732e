/*
 * Reports a product's removal from the cart as a JioAds event priced in INR. Gaps in the product
 * are filled with defaults. Any exception is caught, so tracking failures never reach the caller.
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.galsavik.retargeting.data.CartProduct
import com.galsavik.retargeting.events.RemoveFromCartEvent
import com.vallelia.ajio.launch.utils.JioAdsUtil
import com.vallelia.ajio.launch.utils.customPrintStackTrace
import com.vallelia.ajio.services.data.Product.Product
import java.util.Currency
import kotlin.math.roundToInt

fun removeFromCartTracking(product: Product) {
    try {
        // This runs first, so an exception here skips building and sending the event.
        JioAdsUtil.checkForSdkInit()
        val removeFromCartEvent = RemoveFromCartEvent(arrayOf())
        removeFromCartEvent.setCurrency(Currency.getInstance("INR"))
        // A price of 499.6 is sent as 500. A missing price becomes 0, a missing quantity 1, and
        // missing category fields empty strings.
        removeFromCartEvent.addCartProduct(
            CartProduct(
                product.baseProduct,
                product.price?.value?.toDouble()?.roundToInt() ?: 0,
                product.quantity ?: 1,
                product.brickCategory ?: "",
                product.brickSubCategory ?: "",
                product.brickName ?: "",
                product.code
            )
        )

        JioAdsUtil.jioAdsEventService.trackEvent(removeFromCartEvent)
    } catch (exception: Exception) {
        exception.customPrintStackTrace()
        // The exception is wrapped so its message carries the event name.
        FirebaseCrashlytics.getInstance().recordException(Exception("JioAds Exception Remove From Cart Event ${exception.message}"))
    }
}
