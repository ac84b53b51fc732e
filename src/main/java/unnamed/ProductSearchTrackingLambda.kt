/*
 * Reports a product search view to the JioAds event service for one product and search string, and
 * runs as a coroutine body. It makes sure the SDK is initialised, builds an INR event holding a
 * single CartProduct, and sends it. Any exception is logged and recorded to Crashlytics instead of
 * propagating to the scope.
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.galsavik.retargeting.data.CartProduct
import com.galsavik.retargeting.events.ProductSearchViewEvent
import com.vallelia.ajio.launch.utils.JioAdsUtil
import com.vallelia.ajio.launch.utils.customPrintStackTrace
import com.vallelia.ajio.services.data.Product.Product
import java.util.Currency
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope

class ProductSearchTrackingLambda(val product: Product, val searchString: String?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            JioAdsUtil.checkForSdkInit()
            val cartProduct = arrayOf<CartProduct>()
            val event = ProductSearchViewEvent(*cartProduct)
            event.setCurrency(Currency.getInstance("INR"))
            event.setSearchString(searchString)
            val sku = product.code
            var skuAmount = 0
            product.price?.value?.let {
                // The price is rounded to a whole number, so 499.6 becomes 500. With no price the
                // amount stays 0.
                skuAmount = it.toDouble().roundToInt()
            }
            // A missing quantity defaults to 1, and missing brick category, sub-category and name
            // default to empty strings.
            val cartProduct1 = CartProduct(
                sku, skuAmount, product.quantity ?: 1, product.brickCategory
                    ?: "", product.brickSubCategory ?: "",
                product.brickName ?: "", ""
            )
            event.addCartProduct(cartProduct1)
            JioAdsUtil.getJioAdsEventService().trackEvent(event)
        } catch (ex: Exception) {
            ex.customPrintStackTrace()
            FirebaseCrashlytics.getInstance().recordException(
                Exception(
                    "JioAds Exception Search Event For PDP " + ex.message
                )
            )
        }
    }
}
