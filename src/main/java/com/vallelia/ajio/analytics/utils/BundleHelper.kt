/*
 * Builds Android Bundles of analytics parameters for three kinds of event: listing page events,
 * screen views and item lists of products. Each builder copies the non-empty values from its model
 * or arguments under fixed snake_case keys. It then appends user and session values read from
 * SharedUtils at call time, and marks the bundle with isGA4 set to true. The item-list builder
 * also nests one Bundle per product under "items". Nothing is cached between calls, so each bundle
 * reflects whatever SharedUtils holds at the moment it is built.
 */
package com.vallelia.ajio.analytics.utils

import android.os.Bundle
import android.text.TextUtils

import com.vallelia.ajio.launch.utils.JioAdsUtil
import com.vallelia.ajio.services.data.Product.Product

object BundleHelper {

    /**
     * TextUtils.isEmpty is true for both null and "", so such fields are left out of the bundle
     * rather than stored empty; a value of only spaces is still stored. Note that eventLable is
     * written under the key "event_label".
     */
    fun createBundleForPLP(plpModel: PlpModel): Bundle {
        val bundle = Bundle()
        if (!TextUtils.isEmpty(plpModel.screenName)) {
            bundle.putString("screen_name", plpModel.screenName)
        }
        if (!TextUtils.isEmpty(plpModel.eventCategory)) {
            bundle.putString("event_category", plpModel.eventCategory)
        }
        if (!TextUtils.isEmpty(plpModel.eventAction)) {
            bundle.putString("event_action", plpModel.eventAction)
        }
        if (!TextUtils.isEmpty(plpModel.eventLable)) {
            bundle.putString("event_label", plpModel.eventLable)
        }
        if (!TextUtils.isEmpty(plpModel.plpSource)) {
            bundle.putString("plp_source", plpModel.plpSource)
        }
        if (!TextUtils.isEmpty(plpModel.plpSourceDetails)) {
            bundle.putString("plp_source_details", plpModel.plpSourceDetails)
        }
        if (!TextUtils.isEmpty(plpModel.plpCategoryId)) {
            bundle.putString("plp_category_id", plpModel.plpCategoryId)
        }
        if (!TextUtils.isEmpty(plpModel.plpPageTitle)) {
            bundle.putString("plp_page_title", plpModel.plpPageTitle)
        }
        if (!TextUtils.isEmpty(plpModel.typeOfRedirection)) {
            bundle.putString("type_of_redirection", plpModel.typeOfRedirection)
        }
        if (!TextUtils.isEmpty(plpModel.pageType)) {
            bundle.putString("page_type", plpModel.pageType)
        }
        if (!TextUtils.isEmpty(plpModel.searchTerm)) {
            bundle.putString("search_term", plpModel.searchTerm)
        }
        if (!TextUtils.isEmpty(plpModel.productId)) {
            bundle.putString("product_id", plpModel.productId)
        }
        if (!TextUtils.isEmpty(plpModel.productName)) {
            bundle.putString("product_name", plpModel.productName)
        }
        if (!TextUtils.isEmpty(plpModel.imageSearchCategory)) {
            bundle.putString(
                "image_search_category",
                plpModel.imageSearchCategory
            )
        }
        if (!TextUtils.isEmpty(plpModel.productSizeHit)) {
            bundle.putString("product_size_hit", plpModel.productSizeHit)
        }

        // SharedUtils values go in after the model fields. None of their keys match a model key,
        // so nothing set above is overwritten. The value of loggedINStatus is stored under
        // "login_type".
        if (!TextUtils.isEmpty(SharedUtils.storeType)) {
            bundle.putString("store_type", SharedUtils.storeType)
        }
        if (!TextUtils.isEmpty(SharedUtils.userStatus)) {
            bundle.putString("user_status", SharedUtils.userStatus)
        }
        if (!TextUtils.isEmpty(SharedUtils.loggedINStatus)) {
            bundle.putString("login_type", SharedUtils.loggedINStatus)
        }
        if (!TextUtils.isEmpty(SharedUtils.userType)) {
            bundle.putString("user_type", SharedUtils.userType)
        }
        if (!TextUtils.isEmpty(SharedUtils.previousScreenName)) {
            bundle.putString(
                "previous_screen_name",
                SharedUtils.previousScreenName
            )
        }
        if (!TextUtils.isEmpty(SharedUtils.userId)) {
            bundle.putString("user_id", SharedUtils.userId)
        }
        if (!TextUtils.isEmpty(SharedUtils.customerSegmentId)) {
            bundle.putString("pricing_customer_segment", SharedUtils.customerSegmentId)
        }
        // This flag is set even when every other check fails, so a model with all fields empty
        // gives a bundle holding only isGA4.
        bundle.putBoolean("isGA4",true)
        return bundle
    }

    /**
     * Most string fields here are skipped when null or "". Only hybrisId, plpPageTitle and
     * redirection are checked for null alone, so an empty string for them is still stored. This
     * builder also adds login_status, and unlike the other two builders it never sets
     * previous_screen_name.
     */
    fun createBundleForScreenView(screenViewEventModel: ScreenViewEventModel): Bundle {
        val bundle = Bundle()
        if (!TextUtils.isEmpty(screenViewEventModel.screenName)) {
            bundle.putString("screen_name", screenViewEventModel.screenName)
        }


        if (!TextUtils.isEmpty(screenViewEventModel.ecommTotalValue)) {
            bundle.putString(
                "ecomm_total_value",
                screenViewEventModel.ecommTotalValue
            )
        }
        // Only null is skipped for the Int fields, so a count of 0 is still put. The !! relies on
        // the null check just above.
        if (screenViewEventModel.numberResults != null) {
            bundle.putInt(
                "number_results",
                screenViewEventModel.numberResults!!
            )
        }
        if (!TextUtils.isEmpty(screenViewEventModel.plpSourceDetails) ) {
            bundle.putString(
                "plp_source_details",
                screenViewEventModel.plpSourceDetails
            )
        }
        if (!TextUtils.isEmpty(screenViewEventModel.bannerThemeExtended)) {
            bundle.putString(
                "banner_theme_extended",
                screenViewEventModel.bannerThemeExtended
            )
        }
        if (!TextUtils.isEmpty(screenViewEventModel.jioAdsEnabled)) {
            bundle.putString(
                "jio_ads_enabled",
                screenViewEventModel.jioAdsEnabled
            )
        }
        if (!TextUtils.isEmpty(screenViewEventModel.userPersonalizationBucket)) {
            bundle.putString(
                "user_personalization_bucket",
                screenViewEventModel.userPersonalizationBucket
            )
        }
        if (!TextUtils.isEmpty(screenViewEventModel.networkType)) {
            bundle.putString(
                "network_type",
                screenViewEventModel.networkType
            )
        }
        // This key is upper case, unlike every other key in this file.
        if (!TextUtils.isEmpty(screenViewEventModel.uid)) {
            bundle.putString(
                "UID",
                screenViewEventModel.uid
            )
        }
        if (!TextUtils.isEmpty(screenViewEventModel.typeOfRedirection)) {
            bundle.putString(
                "type_of_redirection",
                screenViewEventModel.typeOfRedirection
            )
        }
        if (!TextUtils.isEmpty(screenViewEventModel.clientId)) {
            bundle.putString(
                "client_id",
                screenViewEventModel.clientId
            )
        }
        if (!TextUtils.isEmpty(screenViewEventModel.timeOfTheDay)) {
            bundle.putString(
                "time_of_the_day",
                screenViewEventModel.timeOfTheDay
            )
        }
        if (!TextUtils.isEmpty(screenViewEventModel.ecommProdid)) {
            bundle.putString(
                "ecomm_prod_id",
                screenViewEventModel.ecommProdid
            )
        }
        if (!TextUtils.isEmpty(screenViewEventModel.ecommPageType)) {
            bundle.putString(
                "ecomm_page_type",
                screenViewEventModel.ecommPageType
            )
        }
        if (screenViewEventModel.numberOfItemsOnCart != null) {
            bundle.putInt(
                "number_of_items_on_cart",
                screenViewEventModel.numberOfItemsOnCart!!
            )
        }
        // A null check only, so hybrisId "" is stored as an empty string instead of being left
        // out.
        if (screenViewEventModel.hybrisId != null) {
            bundle.putString(
                "hybris_id",
                screenViewEventModel.hybrisId
            )
        }
        if (screenViewEventModel.plpPageTitle != null) {
            bundle.putString(
                "plp_page_title",
                screenViewEventModel.plpPageTitle
            )
        }
        if (screenViewEventModel.redirection != null) {
            bundle.putString(
                "redirection",
                screenViewEventModel.redirection
            )
        }
        // The order of puts does not matter here because every key in this method is distinct. A
        // second put on the same Bundle key would replace the first.
        if (!TextUtils.isEmpty(SharedUtils.userId)) {
            bundle.putString("user_id", SharedUtils.userId)
        }
        if (!TextUtils.isEmpty(SharedUtils.storeType)) {
            bundle.putString("store_type", SharedUtils.storeType)
        }
        if (!TextUtils.isEmpty(screenViewEventModel.plpSource)) {
            bundle.putString(
                "plp_source",
                screenViewEventModel.plpSource
            )
        }

        if (!TextUtils.isEmpty(SharedUtils.userStatus)) {
            bundle.putString("user_status", SharedUtils.userStatus)
        }
        if (!TextUtils.isEmpty(SharedUtils.loggedINStatus)) {
            bundle.putString("login_type", SharedUtils.loggedINStatus)
        }
        if (!TextUtils.isEmpty(SharedUtils.userType)) {
            bundle.putString("user_type", SharedUtils.userType)
        }
        if (!TextUtils.isEmpty(SharedUtils.customerSegmentId)) {
            bundle.putString("pricing_customer_segment", SharedUtils.customerSegmentId)
        }
        if (!TextUtils.isEmpty(SharedUtils.loginStatus)) {
            bundle.putString("login_status", SharedUtils.loginStatus)
        }
        bundle.putBoolean("isGA4",true)
        return bundle
    }

    /**
     * Makes one item Bundle for every entry in productList, including null entries. A null product
     * yields an item of empty strings, price 0.0 and an index from clickedPosition or 0. The
     * list-level keys and SharedUtils values are then added to the outer bundle, as in
     * createBundleForPLP.
     */
    fun plpEcommerceEvents(
        productList: List<Product?>,
        screenName: String?,
        clickedPosition: Int?,
        plpSource: String?,
        plpSourceDetails:String?,
        plpCategoryId: String?,
        plpPageTitle: String?,
        plpTypeOfRedirection:String?
    ): Bundle {
        val items = ArrayList<Bundle>()
        // Item fields fall back to this value so every item key is always present, unlike the
        // top-level keys, which are left out when empty.
        val empty = ""

        for (product in productList) {
            val item = Bundle()
            // trimProductId is called twice on the same code, once for the test and once for the
            // value; element 0 of its result becomes item_id, or "" when that element is empty.
            item.putString(
                "item_id",
                if (TextUtils.isEmpty(SharedUtils.trimProductId(product?.code)[0])) empty else SharedUtils.trimProductId(
                    product?.code
                )[0]
            )
            item.putString(
                "item_name",
                if (TextUtils.isEmpty(product?.name)) empty else product?.name
            )
            // These keys, plus item_category2, item_category5 and location_id, are always sent as
            // empty strings.
            item.putString("affiliation", empty)
            item.putString("coupon", empty)
            item.putString("discount", empty)
            // A non-null clickedPosition gives every item the same index. With clickedPosition 3
            // and five products, all five get index 3; otherwise each item uses its own position,
            // or 0 when that is missing.
            if (clickedPosition != null) {
                item.putLong("index", clickedPosition.toLong())
            } else {
                item.putLong("index", product?.position?.toLong() ?: 0L)
            }
            item.putString(
                "item_brand",
                if (TextUtils.isEmpty(product?.fnlColorVariantData?.brandName))
                    empty
                else
                    product?.fnlColorVariantData?.brandName
            )
            item.putString(
                "item_category",
                if (TextUtils.isEmpty(product?.fnlProductData?.planningCategory))
                    empty
                else
                    product?.fnlProductData?.planningCategory
            )
            item.putString("item_category2", empty)
            // catalog is used only when catalogName is null, not when it is empty. The chosen
            // value goes through getStoreTypeFromCatalog before being stored.
            val catalog = product?.catalogName ?: product?.catalog
            item.putString(
                "item_category3",
                SharedUtils.getStoreTypeFromCatalog(catalog)
            )

            // ads flag, ad config and colour group, pipe-separated
            var adsPart = ""
            // item_category4 is three parts joined by "|": "yes" or "no" from
            // isAdsFlowingInProduct, then adsData.config.c, then the colour group, with "" for any
            // missing part. A product with ads, c "abc" and colour group "red" gives
            // "yes|abc|red"; with neither of the last two it gives "no||".
            if(JioAdsUtil.isAdsFlowingInProduct(product)){
                adsPart = "yes"
            }else{
                adsPart = "no"
            }
            adsPart = adsPart + "|" + (product?.adsData?.config?.c ?: "") +
                "|" + (product?.fnlColorVariantData?.colorGroup ?: "")

            item.putString("item_category4", adsPart)
            item.putString("item_category5", empty)
            item.putString(
                "item_list_id",
                if (TextUtils.isEmpty(screenName)) empty else screenName
            )
            item.putString(
                "item_list_name",
                if (TextUtils.isEmpty(screenName)) empty else screenName
            )
            item.putString(
                "item_variant",
                if (TextUtils.isEmpty(product?.variantType)) empty else product?.variantType
            )
            item.putString("location_id", empty)
            // Any null along product.price.value gives 0.0. quantity is stored as the string "1",
            // not as a number.
            item.putDouble("price", product?.price?.value?.toDouble() ?: 0.0)
            item.putString("quantity", "1")
            items.add(item)
        }

        // screen_name is put as given, even when null, while item_list_id and item_list_name are
        // set to "" in that case. The plp_ and type_of_redirection keys are added only when their
        // arguments are non-empty.
        val bundle = Bundle().apply {
            putParcelableArrayList("items", items)
            putString("screen_name", screenName)
            putString(
                "item_list_id",
                if (TextUtils.isEmpty(screenName)) empty else screenName
            )
            putString(
                "item_list_name",
                if (TextUtils.isEmpty(screenName)) empty else screenName
            )
            if (!TextUtils.isEmpty(plpSource))
                putString("plp_source", plpSource)
            if (!TextUtils.isEmpty(plpSourceDetails) )
                putString("plp_source_details", plpSourceDetails)
            if (!TextUtils.isEmpty(plpCategoryId))
                putString("plp_category_id", plpCategoryId)
            if (!TextUtils.isEmpty(plpPageTitle))
                putString("plp_page_title", plpPageTitle)
            if (!TextUtils.isEmpty(plpTypeOfRedirection))
                putString("type_of_redirection", plpTypeOfRedirection)
        }

        // These are the same SharedUtils keys and checks as in createBundleForPLP, so both events
        // carry the same user fields.
        if (!TextUtils.isEmpty(SharedUtils.storeType)) {
            bundle.putString("store_type", SharedUtils.storeType)
        }
        if (!TextUtils.isEmpty(SharedUtils.userStatus)) {
            bundle.putString("user_status", SharedUtils.userStatus)
        }
        if (!TextUtils.isEmpty(SharedUtils.loggedINStatus)) {
            bundle.putString("login_type", SharedUtils.loggedINStatus)
        }
        if (!TextUtils.isEmpty(SharedUtils.userType)) {
            bundle.putString("user_type", SharedUtils.userType)
        }
        if (!TextUtils.isEmpty(SharedUtils.previousScreenName)) {
            bundle.putString(
                "previous_screen_name",
                SharedUtils.previousScreenName
            )
        }
        if (!TextUtils.isEmpty(SharedUtils.userId)) {
            bundle.putString("user_id", SharedUtils.userId)
        }
        if (!TextUtils.isEmpty(SharedUtils.customerSegmentId)) {
            bundle.putString("pricing_customer_segment", SharedUtils.customerSegmentId)
        }
        // Set last and always, whatever the product list held; an empty productList still yields
        // an "items" list with no entries.
        bundle.putBoolean("isGA4",true)

        return bundle
    }
}
