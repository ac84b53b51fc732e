package com.vallelia.ajio.analytics.events

import android.os.Bundle
import android.text.TextUtils

import com.drarorel.ril.core.utils.NetworkUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.home.landingpage.GAHelper
import com.vallelia.ajio.launch.utils.JioAdsUtil
import com.vallelia.ajio.ratings.utils.RatingGAutils
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.TimeUtil
import com.vallelia.ajio.utility.preferences.AppPreferences

import java.util.ArrayList

import timber.log.Timber

import unnamed.BundleHelper
import unnamed.NetworkBundleHelper

// This file shows part of the NewEEcommerceEventsRevamp class. This part holds the private
// helpers that push enhanced e-commerce promotion and item events, and the parsing of
// creative names, slots and promotion ids.
// Members used here, declared in other parts:
// private fun getClientId(): String
// private fun getHybrisId(): String
// private fun getStoreType(): String
// fun getPromotionName(positionInfo: String): String
// fun makeItemBundle(product: Product?, sizeText: String?, isPLP: Boolean, isUA: Boolean, isSalePriceAvailable: Boolean?, listName: String?): Bundle
// private fun getLoggedINStatus(): String
// private fun getSegmentIds(): String?
// private fun getUserStatus(): String
// fun getUserInformation(): UserInformation
class NewEEcommerceEventsRevamp {

    private val appPreferences: AppPreferences = AppPreferences(AJIOApplication.getContext())
    private val analytics: FirebaseAnalytics = Firebase.analytics

    // Event names and bundle keys; their values are assigned in the initializer of another part
    private val EE_SELECT_ITEM: String
    private val EE_VIEW_PROMOTION: String
    private val EE_SELECT_PROMOTION: String
    private val PRODUCT_PRICE: String
    private val CLIENT_ID: String
    private val HYBRIS_ID: String
    private val Time_O_Day: String
    private val NETWORK_TYPE: String
    private val USER_STATUS: String
    private val LOGIN_STATUS: String
    private val SCREEN_TYPE: String
    private val PREVIOUS_SCREEN: String
    private val PREVIOUS_SCREEN_TYPE: String
    private val SCREEN_NAME: String
    private val DIMENSION148: String
    private val IS_GA4: String
    private val PAGE_TYPE: String
    private val SCREENNAME: String
    private val ITEMS: String

    /**
     * Logs EE_SELECT_PROMOTION with one item holding the promotion id, name, creative name and
     * slot. The shared user, screen and network dimensions go on the event itself.
     */
    private fun pushSelectContentEventForFleekGAV4(
        screenName: String?,
        prevScreenName: String?,
        promotionId: String?,
        promotionName: String?,
        creativeName: String?,
        creativeSlot: String?
    ) {
        val itemList: MutableList<Bundle> = ArrayList()
        val itemBundle = BundleHelper.createStringBundle(
            "promotion_id", promotionId,
            "promotion_name", promotionName
        )
        itemBundle.putString("creative_name", creativeName)
        itemBundle.putString("creative_slot", creativeSlot)
        itemList.add(itemBundle)
        val bundle = Bundle()
        // putParcelableArrayList needs an ArrayList, so the item list is copied into one.
        bundle.putParcelableArrayList(ITEMS, ArrayList(itemList))
        bundle.putString("store_type", getStoreType())
        bundle.putString("contains_store", getStoreType())
        bundle.putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
        bundle.putString(CLIENT_ID, getClientId())
        bundle.putString(HYBRIS_ID, getHybrisId())
        // The helper writes the current network type into the bundle under NETWORK_TYPE.
        NetworkBundleHelper.getNetworkType(AJIOApplication.Companion, NetworkUtil, bundle, NETWORK_TYPE)
        bundle.putString(SCREEN_NAME, screenName)
        bundle.putString(SCREENNAME, screenName)
        bundle.putString(USER_STATUS, getUserStatus())
        bundle.putString(LOGIN_STATUS, getLoggedINStatus())
        bundle.putString(SCREEN_TYPE, screenName)
        bundle.putString(PREVIOUS_SCREEN, prevScreenName)
        bundle.putString(PREVIOUS_SCREEN_TYPE, prevScreenName)
        bundle.putString(IS_GA4, "true")
        bundle.putString("LoggedInStatus", getLoggedINStatus())
        // userId is the MD5 of the encrypted UUID, or "N/A" when there is none.
        val encryptedUuid = getUserInformation().getEncryptedUuid()
        bundle.putString(
            "userId",
            if (TextUtils.isEmpty(encryptedUuid)) "N/A"
            else AppUtils.getInstance().md5(encryptedUuid)
        )
        bundle.putString("screenname", screenName)
        bundle.putString(
            "Client_ID",
            getClientId()
        )
        bundle.putString("hybris_id", getHybrisId())
        val customerType = appPreferences.getCustomerType()
        // user_type is omitted when the customer type is null or blank.
        if (!customerType?.trim().isNullOrEmpty()) bundle.putString(
            "user_type",
            customerType
        )
        bundle.putString("user_status", getUserStatus())
        bundle.putString("Time_of_the_day", TimeUtil.getTimeOfTheDay())
        bundle.putString("store_type", getStoreType())
        bundle.putString(PAGE_TYPE, GAHelper.getPageType())
        bundle.putString("event_category", "Enhance E-commerce")
        bundle.putString("event_action", EE_SELECT_PROMOTION)
        analytics.logEvent(EE_SELECT_PROMOTION, bundle)
    }

    /**
     * This sends the same payload as pushSelectContentEventForFleekGAV4, but isClickEvent chooses
     * between a select and a view promotion event.
     */
    private fun pushSelectContentEventForFleekIngressGAV4(
        screenName: String?,
        prevScreenName: String?,
        promotionId: String?,
        promotionName: String?,
        creativeName: String?,
        creativeSlot: String?,
        isClickEvent: Boolean
    ) {
        val itemList: MutableList<Bundle> = ArrayList()
        val itemBundle = BundleHelper.createStringBundle(
            "promotion_id", promotionId,
            "promotion_name", promotionName
        )
        itemBundle.putString("creative_name", creativeName)
        itemBundle.putString("creative_slot", creativeSlot)
        itemList.add(itemBundle)
        val bundle = Bundle()
        bundle.putParcelableArrayList(ITEMS, ArrayList(itemList))
        bundle.putString("store_type", getStoreType())
        bundle.putString("contains_store", getStoreType())
        bundle.putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
        bundle.putString(CLIENT_ID, getClientId())
        bundle.putString(HYBRIS_ID, getHybrisId())
        NetworkBundleHelper.getNetworkType(AJIOApplication.Companion, NetworkUtil, bundle, NETWORK_TYPE)
        bundle.putString(SCREEN_NAME, screenName)
        bundle.putString(SCREENNAME, screenName)
        bundle.putString(USER_STATUS, getUserStatus())
        bundle.putString(LOGIN_STATUS, getLoggedINStatus())
        bundle.putString(SCREEN_TYPE, screenName)
        bundle.putString(PREVIOUS_SCREEN, prevScreenName)
        bundle.putString(PREVIOUS_SCREEN_TYPE, prevScreenName)
        bundle.putString(IS_GA4, "true")
        bundle.putString("LoggedInStatus", getLoggedINStatus())
        val encryptedUuid = getUserInformation().getEncryptedUuid()
        bundle.putString(
            "userId",
            if (TextUtils.isEmpty(encryptedUuid)) "N/A"
            else AppUtils.getInstance().md5(encryptedUuid)
        )
        bundle.putString("screenname", screenName)
        bundle.putString(
            "Client_ID",
            getClientId()
        )
        bundle.putString("hybris_id", getHybrisId())
        val customerType = appPreferences.getCustomerType()
        if (!customerType?.trim().isNullOrEmpty()) bundle.putString(
            "user_type",
            customerType
        )
        bundle.putString("user_status", getUserStatus())
        bundle.putString("Time_of_the_day", TimeUtil.getTimeOfTheDay())
        bundle.putString("store_type", getStoreType())
        bundle.putString("page_type", GAHelper.getPageType())
        bundle.putString("event_category", "Enhance E-commerce")
        // event_action always matches the logged event name: EE_SELECT_PROMOTION for a click,
        // EE_VIEW_PROMOTION otherwise.
        if (isClickEvent) {
            bundle.putString("event_action", EE_SELECT_PROMOTION)
            analytics.logEvent(EE_SELECT_PROMOTION, bundle)
        } else {
            bundle.putString("event_action", EE_VIEW_PROMOTION)
            analytics.logEvent(EE_VIEW_PROMOTION, bundle)
        }
    }

    // Pushes a select_item event for a Fleek product with its ad, colour, stock, rating and store dimensions
    private fun pushSelectContentProductImpressionForFleekGAV4(
        screenName: String?,
        prevScreenName: String?,
        customDimensionKey: String?,
        customDimensionValue: String?,
        list: String?,
        _eventDatum: Product?
    ) {

        // The item bundle is copied, so the dimensions added below go onto a separate Bundle.
        val product = Bundle(makeItemBundle(_eventDatum, "", false, true, false, list))
        product.putString(
            Ga4Events.gav4DimensionMap["dimension166"] as String?,
            _eventDatum?.getAdsData()?.getConfig()?.getC() ?: ""
        )
        product.putString(
            Ga4Events.gav4DimensionMap["dimension167"] as String?,
            if (JioAdsUtil.isAdsFlowingInProduct(_eventDatum)) "yes" else "no"
        )
        product.putString(
            Ga4Events.gav4DimensionMap["dimension168"] as String?,
            _eventDatum?.getFnlColorVariantData()?.getColorGroup() ?: ""
        )

        val isOutOfStock = AppUtils.getInstance().isProductOutOfStock(_eventDatum)
        val skuDeliveryDetails = AppUtils.getInstance().getProductTotalQuantity(_eventDatum)
        if (isOutOfStock) {
            val dimen19 = AppUtils.getInstance().getOutOfStockReason(_eventDatum)
            // dimension19 reads "0 | non-deliverable | <reason>" when the product is out of stock.
            // Otherwise it reads "<total quantity> | deliverable", e.g. "12 | deliverable".
            product.putString(
                Ga4Events.gav4DimensionMap["dimension19"] as String?,
                "0 | non-deliverable | $dimen19"
            )
        } else {
            product.putString(
                Ga4Events.gav4DimensionMap["dimension19"] as String?,
                "$skuDeliveryDetails | deliverable"
            )
        }
        // The rating dimension is left out when the product has no aggregate rating.
        if (!_eventDatum?.getAggregateRating().isNullOrEmpty()) product.putString(
            Ga4Events.gav4DimensionMap[RatingGAutils.DIMENSION_11] as String?,
            _eventDatum?.getAggregateRating()
        )


        val segmentIdAndExperimentId = AppUtils.getInstance()
            .getSegmentIdAndExperimentId(
                _eventDatum?.getSegmentId(),
                _eventDatum?.getExperimentId()
            )
        // dimension20 is set only when a combined segment and experiment value comes back.
        if (segmentIdAndExperimentId != null) {
            product.putString(
                Ga4Events.gav4DimensionMap["dimension20"] as String?,
                segmentIdAndExperimentId
            )
        }
        product.putString(
            Ga4Events.gav4DimensionMap["dimension24"] as String?,
            "Grid"
        )
        product.putDouble(
            Ga4Events.gav4DimensionMap["dimension16"] as String?,
            AppUtils.getInstance().getProductMRP(_eventDatum)
        )
        val segmentIds = getSegmentIds()
        // The discount is sent only when the user has segment ids.
        if (!segmentIds.isNullOrEmpty()) {
            val discount = AppUtils.getInstance().getProductDiscount(_eventDatum)
            product.putDouble(
                Ga4Events.gav4DimensionMap["dimension192"] as String?,
                discount
            )
        }

        // The catalog name is preferred, and the catalog field is used only when the name is null.
        var catalog = _eventDatum?.getCatalogName()
        if (catalog == null) {
            catalog = _eventDatum?.getCatalog()
        }
        product.putString(
            Ga4Events.gav4DimensionMap[DIMENSION148] as String?,
            GAEcommerceEvents.getStoreTypeFromCatalog(catalog)
        )
        val segmentIdAndExpId = AppUtils.getInstance()
            .getSegmentIdAndExperimentId(
                _eventDatum?.getSegmentId(),
                _eventDatum?.getExperimentId()
            )
        if (segmentIdAndExpId != null) {
            product.putString(
                Ga4Events.gav4DimensionMap["dimension20"] as String?,
                segmentIdAndExpId
            )
        }
        // Bundle.getDouble returns 0.0 when the item bundle has no PRODUCT_PRICE, so "value" is
        // then sent as 0.0.
        val productPrice = product.getDouble(PRODUCT_PRICE) + 0.0
        val addSingleProdList: MutableList<Bundle> = ArrayList()
        // This is written after every dimension above, so a custom key equal to one of them
        // overrides that value.
        product.putString(customDimensionKey, customDimensionValue)
        addSingleProdList.add(product)

        val map = Bundle()
        map.putParcelableArrayList(ITEMS, ArrayList(addSingleProdList))
        map.putString("store_type", getStoreType())
        map.putString("contains_store", getStoreType())
        map.putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
        map.putString(CLIENT_ID, getClientId())
        map.putString(HYBRIS_ID, getHybrisId())
        NetworkBundleHelper.getNetworkType(AJIOApplication.Companion, NetworkUtil, map, NETWORK_TYPE)
        map.putString(SCREEN_NAME, screenName)
        map.putString(SCREENNAME, screenName)
        map.putString(USER_STATUS, getUserStatus())
        map.putString(LOGIN_STATUS, getLoggedINStatus())
        map.putString(SCREEN_TYPE, screenName)
        map.putString(PREVIOUS_SCREEN, prevScreenName)
        map.putString(PREVIOUS_SCREEN_TYPE, prevScreenName)
        map.putString(IS_GA4, "true")
        map.putDouble("value", productPrice)
        map.putString("LoggedInStatus", getLoggedINStatus())
        val encryptedUuid = getUserInformation().getEncryptedUuid()
        map.putString(
            "userId",
            if (TextUtils.isEmpty(encryptedUuid)) "N/A"
            else AppUtils.getInstance().md5(encryptedUuid)
        )
        // Unlike the promotion events, "screenname" here takes the screen name held by the GTM
        // events, not the screenName argument.
        map.putString(
            "screenname",
            AnalyticsManager.getInstance().gtmEvents.screenName
        )
        map.putString("Client_ID", getClientId())
        map.putString("hybris_id", getHybrisId())
        val customerType = appPreferences.getCustomerType()
        if (!customerType?.trim().isNullOrEmpty()) map.putString(
            "user_type",
            customerType
        )
        map.putString("user_status", getUserStatus())
        map.putString("Time_of_the_day", TimeUtil.getTimeOfTheDay())
        map.putString("store_type", getStoreType())
        map.putString(PAGE_TYPE, GAHelper.getPageType())
        map.putString("event_category", "Enhance E-commerce")
        map.putString("event_action", EE_SELECT_ITEM)
        analytics.logEvent(EE_SELECT_ITEM, map)
    }

    // Splits a product id such as 9876540876_91 into {9876540876, 91}.
    // Ids of exactly 10 characters are kept whole; longer ids without "_" are split after the
    // 9th character. A leading "_" is removed from the code part.
    // Returns {"", ""} for an empty id.
    private fun trimProductId(productIdNCode: String?): Array<String?> {
        var productIdAndCode: Array<String?> = arrayOf("", "")
        if (TextUtils.isEmpty(productIdNCode)) return productIdAndCode
        // Ids of exactly 10 characters are kept whole with an empty code. Ids of 9 or fewer
        // characters go whole into the first entry.
        if (productIdNCode!!.length == 10) {
            productIdAndCode[0] = productIdNCode
            productIdAndCode[1] = ""
        } else if (productIdNCode.length > 9) {
            // This splits on every "_". "9876540876_91" gives {"9876540876", "91"}, and an id with
            // two "_" gives three entries.
            if (productIdNCode.contains("_")) productIdAndCode =
                productIdNCode.split("_").toTypedArray() else {
                // Ids of 11 or more characters with no "_" are cut after the 9th character, so
                // "98765408761" gives {"987654087", "61"}.
                productIdAndCode[0] = productIdNCode.substring(0, 9)
                productIdAndCode[1] = productIdNCode.substring(9)
            }
            if (!TextUtils.isEmpty(productIdAndCode[1]) && productIdAndCode[1]!!.startsWith("_")) productIdAndCode[1] =
                productIdAndCode[1]!!.replaceFirst("_".toRegex(), "")
        } else productIdAndCode[0] = productIdNCode
        if (productIdAndCode.size > 1 && TextUtils.isEmpty(productIdAndCode[1])) productIdAndCode[1] =
            "" else if (productIdAndCode.size < 2) productIdAndCode =
            arrayOf(productIdAndCode[0], "")
        return productIdAndCode
    }

    /**
     * Does nothing unless cohort links are enabled in config. An empty cohort link is sent as "no
     * parameter", and current_experience is added only when current_exp is non-empty.
     */
    fun addCohortLInkData(bundle: Bundle, current_exp: String) {
        val cohortLinkData = getUserInformation().getCohortLinkData()
        var link_param = ""
        if (ConfigUtils.isCohortLinkEnabled()) {
            if (cohortLinkData.length > 0) {
                link_param = cohortLinkData
                bundle.putString("link_param", link_param)
            } else {
                link_param = "no parameter"
                bundle.putString("link_param", link_param)
            }
            if (current_exp.length > 0) {
                bundle.putString("current_experience", current_exp)
            }
        }
    }

    // Last "-" separated part of the name
    fun getCreativeName(name: String, isImpression: Boolean): String {
        return try {
            var data = arrayOf("", "")
            if (isImpression) getPromotionName(name)
            if (TextUtils.isEmpty(name)) return data[0]
            // With no "-" in the name, data stays {"", ""}, so the result is "" rather than the
            // whole name. "home-banner-sale" gives "sale".
            if (name.contains("-")) data = name.split("-").toTypedArray()
            data[data.size - 1]
        } catch (e: Exception) {
            Timber.e(e)
            ""
        }
    }

    // Second-to-last "-" separated part if it names a category or banner, else the third-to-last part
    fun getCreativeSlot(name: String, isImpression: Boolean): String {
        return try {
            var data = arrayOf("", "")
            if (isImpression) getPromotionName(name)
            if (TextUtils.isEmpty(name)) return data[0]
            if (name.contains("-")) data = name.split("-").toTypedArray()
            // The match on the second-to-last part ignores case. "x-top-banner1-sale" gives
            // "banner1", while "home-hero-slot3-sale" falls back to "hero". A name with three or
            // fewer parts and no category or banner part gives "", and so does a name with no "-".
            if (data.get(data.size - 2).contains("category", true) || data.get(data.size - 2)
                    .contains("banner", true)
            ) data[data.size - 2] else if (data.size > 3) data[data.size - 3] else ""
        } catch (e: Exception) {
            Timber.e(e)
            ""
        }
    }

    // Second-to-last path segment of the url, ignoring a trailing "/"
    fun getPromotionId(url: String, isImpression: Boolean): String {
        try {
            if (TextUtils.isEmpty(url)) return ""
            // lastIndexOf starts at length - 2, so a trailing "/" is skipped. "a/b/c/" and "a/b/c"
            // both cut to path "a/b" and return "b". A url with no "/" makes substring throw, and
            // the catch turns that into "".
            val path = url.substring(
                0,
                url.lastIndexOf(
                    "/",
                    url.length - 2
                ) + 0
            )
            var data = arrayOf("", "")
            if (TextUtils.isEmpty(path)) return data[0]
            // A path with no "/" keeps data as {"", ""}, so "a/b" (path "a") returns "".
            if (path.contains("/")) data = path.split("/").toTypedArray()
            return data[data.size - 1]
        } catch (e: Exception) {
            Timber.e(e)
        }
        return ""
    }
}
