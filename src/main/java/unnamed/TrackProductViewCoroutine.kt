/*
 * Builds a product-view ad event from one Product, priced in INR and carrying a single
 * CartProduct, and sends it to the ads event service after the SDK initialisation check. Any
 * Exception from these steps is printed and reported to Crashlytics, and is not rethrown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.galsavik.retargeting.data.CartProduct
import com.galsavik.retargeting.events.ProductViewEvent
import com.vallelia.ajio.launch.utils.JioAdsUtil
import com.vallelia.ajio.launch.utils.customPrintStackTrace
import com.vallelia.ajio.services.data.Product.Product
import java.util.Currency
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

class TrackProductViewCoroutine(
    private val product: Product
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            JioAdsUtil.checkForSdkInit()

            val productViewEvent = ProductViewEvent(arrayOf())
            productViewEvent.currency = Currency.getInstance("INR")
            val productCode = product.code
            // The price goes through Double and rounds to the nearest Int, so 499.5 becomes 500; a
            // missing price or value gives 0.
            val productPrice = product.price?.value?.let { it.toDouble().roundToInt() } ?: 0
            // A missing quantity defaults to 1, and missing brick fields default to empty strings.
            val productQuantity = product.quantity ?: 1
            val brickCategory = product.brickCategory ?: ""
            val brickSubCategory = product.brickSubCategory ?: ""
            val brickName = product.brickName ?: ""
            val cartProduct = CartProduct(
                productCode,
                productPrice,
                productQuantity,
                brickCategory,
                brickSubCategory,
                brickName,
                ""
            )
            productViewEvent.addCartProduct(cartProduct)
            JioAdsUtil.jioAdsEventService.trackEvent(productViewEvent)
        } catch (e: Exception) {
            customPrintStackTrace(e)
            // Only e's message is kept: the reported Exception has its own stack trace and does
            // not carry e as its cause.
            FirebaseCrashlytics.getInstance()
                .recordException(Exception("JioAds Exception Product View Event " + e.message))
        }
    }
}
