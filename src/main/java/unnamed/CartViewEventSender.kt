/*
 * Builds one cart-view tracking event from a product list and hands it to the event service from
 * JioAdsUtil. Each product becomes a CartProduct, with null fields replaced by defaults, and the
 * event currency is fixed to INR. Any exception, from the SDK init check through tracking, is
 * caught: its stack trace is printed and a wrapped exception is recorded in Crashlytics, so send
 * never throws.
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.galsavik.retargeting.data.CartProduct
import com.galsavik.retargeting.events.CartViewEvent
import com.vallelia.ajio.launch.utils.JioAdsUtil
import com.vallelia.ajio.launch.utils.customPrintStackTrace
import com.vallelia.ajio.services.data.Product.Product
import java.util.Currency
import kotlin.math.roundToInt

class CartViewEventSender(private val productList: List<Product>) {
    fun send() {
        try {
            // This runs before the event is built, so a failure here skips tracking and goes
            // straight to the catch.
            JioAdsUtil.checkForSdkInit()
            val cartViewEvent = CartViewEvent()
            cartViewEvent.setCurrency(Currency.getInstance("INR"))
            for (product in productList) {
                val categoryId = product.getBaseProduct()
                val productPrice = product.getPrice()
                val priceValue = productPrice?.value
                val unitPrice = if (priceValue != null) {
                    // Rounds to the nearest whole number, e.g. 499.5 gives 500 and 499.4 gives
                    // 499; a missing price gives 0.
                    priceValue.toDouble().roundToInt()
                } else {
                    0
                }
                // A missing quantity counts as 1, and missing brick fields become empty strings.
                val quantity = product.getQuantity() ?: 1
                val brickCategory = product.getBrickCategory() ?: ""
                val brickSubCategory = product.getBrickSubCategory() ?: ""
                val brickName = product.getBrickName() ?: ""
                val itemId = product.getCode()
                cartViewEvent.addCartProduct(
                    CartProduct(
                        categoryId,
                        unitPrice,
                        quantity,
                        brickCategory,
                        brickSubCategory,
                        brickName,
                        itemId
                    )
                )
            }
            JioAdsUtil.getJioAdsEventService().trackEvent(cartViewEvent)
        } catch (e: Exception) {
            e.customPrintStackTrace()
            FirebaseCrashlytics.getInstance()
                .recordException(Exception("JioAds Exception Product Cart View Event " + e.message))
        }
    }
}
