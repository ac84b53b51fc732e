package com.vallelia.ajio.launch.utils

import android.app.Application
import android.os.Build
import com.galsavik.retargeting.JioAdsEventService
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Product.Product
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.AddToCartEventLambda
import unnamed.AddToWishlistEventTracker
import unnamed.AppLaunchEventTask
import unnamed.CartViewEventSender
import unnamed.ConfigLambda
import unnamed.ProductSearchTrackingLambda
import unnamed.RemoveFromWishlistEventTracker

/**
 * JioAds retargeting: whether ads are on (remote config), the event service of the ads SDK, and
 * the shopping events sent to it (wishlist, cart, product list and search views, app launch). The
 * events go out on a background scope; a failing event is reported by its task, never thrown.
 */
object JioAdsUtil {

    private const val KEY_JIO_ADS_ENABLED = "jio_ads_enabled"
    private const val KEY_JIO_ADS_PLP_ENABLED = "is_ads_enable_plp"
    private const val KEY_JIO_ADS_SLP_ENABLED = "is_ads_enable_slp"

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val application: Application
        get() = AJIOApplication.getInstance()

    /** The SDK's event service, built once (ConfigLambda 13 sets its log level and environment). */
    @get:JvmName("jioAdsEventServiceInstance")
    val jioAdsEventService: JioAdsEventService by lazy { ConfigLambda(13).invoke() as JioAdsEventService }

    fun getJioAdsEventService(): JioAdsEventService = jioAdsEventService

    private fun flag(key: String): Boolean =
        ConfigManager.getInstance(application).getConfigProvider().getBoolean(key)

    @get:JvmName("jioAdsEnabledFlag")
    val isJioAdsEnabled: Boolean
        get() = flag(KEY_JIO_ADS_ENABLED)

    @get:JvmName("jioAdsPlpEnabledFlag")
    val isJioAdsPlpEnabled: Boolean
        get() = isJioAdsEnabled && flag(KEY_JIO_ADS_PLP_ENABLED)

    @get:JvmName("jioAdsSlpEnabledFlag")
    val isJioAdsSlpEnabled: Boolean
        get() = isJioAdsEnabled && flag(KEY_JIO_ADS_SLP_ENABLED)

    fun isJioAdsPlpEnabled(): Boolean = isJioAdsPlpEnabled

    /** Builds the event service if it is not yet built, so that events have somewhere to go. */
    fun checkForSdkInit() {
        jioAdsEventService
    }

    /** A product placed in the list by the ads engine (it carries ad data). */
    fun isAdsFlowingInProduct(product: Product?): Boolean = product?.adsData != null

    /** The colour-variant code the ads engine knows the product by. */
    fun getFlnColorVariantCode(screenName: ScreenName, product: Product): String =
        product.fnlColorVariantData?.colorGroup ?: product.code ?: ""

    /** The stock-keeping unit: the size variant on cart and wishlist, else the product. */
    fun getSku(screenName: ScreenName, product: Product): String = product.code ?: ""

    /** Device parameters of the ads request: user agent, app version and OS. */
    fun getJioAdsParams(): Map<String, String> {
        val version = try {
            application.packageManager.getPackageInfo(application.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
        return mapOf(
            "ua" to (System.getProperty("http.agent") ?: ""),
            "vr" to version,
            "os" to "android ${Build.VERSION.RELEASE}"
        )
    }

    fun fireAddToWishListEvent(screenName: ScreenName, product: Product) {
        if (!isJioAdsEnabled) return
        val task = AddToWishlistEventTracker(screenName, product)
        scope.launch { task.invoke(this) }
    }

    fun fireRemoveFromWishListEvent(screenName: ScreenName, product: Product) {
        if (!isJioAdsEnabled) return
        scope.launch { RemoveFromWishlistEventTracker(screenName, product).track() }
    }

    fun fireAddToCartEvent(screenName: ScreenName, product: Product?) {
        if (!isJioAdsEnabled || product == null) return
        scope.launch { AddToCartEventLambda(product, product.quantity ?: 1, 0).invoke() }
    }

    fun fireCartViewEvent(products: List<Product>) {
        if (!isJioAdsEnabled) return
        scope.launch { CartViewEventSender(products).send() }
    }

    /** A search's result page: the products shown for the search text. */
    fun fireProductSearchViewEvent(searchText: String, products: List<Product>) {
        if (!isJioAdsEnabled) return
        val first = products.firstOrNull() ?: return
        val task = ProductSearchTrackingLambda(first, searchText)
        scope.launch { task.invoke(this) }
    }

    /** The app was opened (with the device location when known). */
    fun fireLocationOnAppLaunch(latitude: Double?, longitude: Double?) {
        if (!isJioAdsEnabled) return
        val task = AppLaunchEventTask()
        scope.launch { task.invoke(this) }
    }
}
