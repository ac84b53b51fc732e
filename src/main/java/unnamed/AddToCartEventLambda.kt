/*
 * Reports an add-to-cart action to the JioAds event service. It makes sure the SDK is initialised,
 * builds an event priced in Indian rupees that holds one CartProduct made from the product,
 * quantity and position, and then tracks it. Any exception is printed and sent to Crashlytics, so
 * it never reaches the caller.
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.galsavik.retargeting.data.CartProduct
import com.galsavik.retargeting.events.AddToCartEvent
import com.vallelia.ajio.launch.utils.JioAdsUtil
import com.vallelia.ajio.launch.utils.customPrintStackTrace
import com.vallelia.ajio.services.data.Product.Product
import java.util.Currency

class AddToCartEventLambda(
    private val product: Product,
    private val quantity: Int,
    private val position: Int
) {
    fun invoke() {
        try {
            JioAdsUtil.checkForSdkInit()
            val addToCartEvent = AddToCartEvent()
            addToCartEvent.currency = Currency.getInstance("INR")
            // Missing brick category, sub-category and name become empty strings, so CartProduct
            // never receives null for these three.
            addToCartEvent.addCartProduct(
                CartProduct(
                    product.baseProduct,
                    quantity,
                    position,
                    product.brickCategory ?: "",
                    product.brickSubCategory ?: "",
                    product.brickName ?: "",
                    product.code
                )
            )
            JioAdsUtil.getJioAdsEventService().trackEvent(addToCartEvent)
        } catch (e: Exception) {
            e.customPrintStackTrace()
            // Only the message of the caught exception goes into the new one, so the recorded
            // stack trace points at this catch block.
            FirebaseCrashlytics.getInstance().recordException(Exception("JioAds Exception Add To Cart Event " + e.message))
        }
    }
}
