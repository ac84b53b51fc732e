/*
 * Builds a ProductListViewEvent priced in Indian rupees, fills it with CartProduct entries from
 * the list and sends it through the JioAds event service; any exception is logged and reported to
 * Crashlytics instead of propagating.
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.galsavik.retargeting.data.CartProduct
import com.galsavik.retargeting.events.ProductListViewEvent
import com.vallelia.ajio.launch.utils.JioAdsUtil
import com.vallelia.ajio.launch.utils.ScreenName
import com.vallelia.ajio.launch.utils.customPrintStackTrace
import com.vallelia.ajio.services.data.Product.Product
import java.util.Currency
import kotlin.math.roundToInt

// JioAds: tracks a product list view for up to ten products that are not ads.
suspend fun productListViewEventTask(products: List<Product>?) {
    try {
        JioAdsUtil.checkForSdkInit()
        val pvEvent = ProductListViewEvent()
        pvEvent.currency = Currency.getInstance("INR")

        if (!products.isNullOrEmpty()) {
            // Filtering comes before take, so these are the first ten non-ad products, not the
            // non-ad ones among the first ten.
            for (product in products.filter { it.adsData == null }.take(10)) {
                // A missing price becomes 0 and a missing quantity 1; a price of 499.5 rounds to
                // 500.
                pvEvent.addCartProduct(
                    CartProduct(
                        JioAdsUtil.getFlnColorVariantCode(ScreenName.PLP, product),
                        product.price?.value?.toDouble()?.roundToInt() ?: 0,
                        product.quantity ?: 1,
                        product.segmentNameText ?: "",
                        product.verticalNameText ?: "",
                        product.brickNameText ?: "",
                        product.code
                    )
                )
            }
        }
        // This runs even for a null or empty list, sending an event with no products.
        JioAdsUtil.jioAdsEventService.trackEvent(pvEvent)
    } catch (ex: Exception) {
        ex.customPrintStackTrace()
        FirebaseCrashlytics.getInstance()
            .recordException(Exception("JioAds Exception Product View Event ${ex.message}"))
    }
}
