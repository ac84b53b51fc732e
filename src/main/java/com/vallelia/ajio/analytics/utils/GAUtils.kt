package com.vallelia.ajio.analytics.utils

import android.os.Bundle
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.events.GAEcommerceEvents
import com.vallelia.ajio.remoteconfig.ConfigConstants
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.user.UserInformation

/**
 * GA names and bundles the e-commerce events share: the GA4 event names of an item-list view and
 * of a search-results view, the AJIO Super Cash values a promotion click carries, and the product
 * values of a PDP event.
 */
class GAUtils {

    /** Whether the revamped GA e-commerce events are sent (remote config, off by default). */
    @get:JvmName("gaRevampEcommerceEventsEnabledValue")
    val isGaRevampEcommerceEventsEnabled: Boolean
        get() = Firebase.remoteConfig.getBoolean(ConfigConstants.FIREBASE_ENABLE_GA_REVAMP_ECOMMERCE_EVENTS)

    fun isGaRevampEcommerceEventsEnabled(): Boolean = isGaRevampEcommerceEventsEnabled

    companion object {

        /** The GA4 event of a product list shown. */
        @JvmField
        val GAViewItemList = "view_item_list"

        /** The GA4 event of the search results shown. */
        @JvmField
        val gAViewItemSearchResults = "view_search_results"

        @JvmStatic
        fun getGAViewItemSearchResults(): String = gAViewItemSearchResults

        /** The Super Cash values every Super Cash event carries: the user's login state. */
        @get:JvmName("superCashBaseGABundleValue")
        val superCashBaseGABundle: Bundle
            get() {
                val bundle = Bundle()
                val online = UserInformation.getInstance(AJIOApplication.getContext()).isUserOnline
                bundle.putString("super_cash_user_status", if (online) "logged in" else "guest")
                bundle.putBoolean("is_super_cash", true)
                return bundle
            }

        @JvmStatic
        fun getSuperCashBaseGABundle(): Bundle = superCashBaseGABundle

        /** The Super Cash strip's event values: where it leads and whether the user is logged in. */
        @JvmStatic
        fun getSuperCashStripGABundle(redirectUrl: String?, isUserOnline: Boolean): Bundle {
            val bundle = Bundle()
            bundle.putString("redirect_url", redirectUrl ?: "")
            bundle.putString("super_cash_user_status", if (isUserOnline) "logged in" else "guest")
            bundle.putBoolean("is_super_cash", true)
            return bundle
        }

        /** The product values of a PDP event. */
        @JvmStatic
        fun getPDPBundleData(product: Product?): Bundle {
            val bundle = Bundle()
            bundle.putString("product_id", product?.code ?: "")
            bundle.putString("product_name", product?.name ?: "")
            bundle.putString("product_brand", product?.fnlColorVariantData?.brandName ?: "")
            bundle.putString("product_price", product?.price?.value ?: "")
            bundle.putString(
                "product_store_type",
                GAEcommerceEvents.getStoreTypeFromCatalog(product?.catalogName ?: product?.catalog)
            )
            return bundle
        }
    }
}
