package com.vallelia.ajio.analytics.events

import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils

import com.drarorel.ril.core.utils.NetworkUtil
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.utils.SharedUtils
import com.vallelia.ajio.home.landingpage.GAHelper
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.launch.utils.JioAdsUtil
import com.vallelia.ajio.plp.PLPViewType
import com.vallelia.ajio.ratings.utils.RatingGAutils
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.returnexchange.ReturnEntries
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.getVideoName
import com.vallelia.ajio.utility.TimeUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.preferences.AppPreferences
import com.vallelia.ajio.videoPlayer.util.AjioVideoUtil

import timber.log.Timber

/**
 * Builds GA4 enhanced-ecommerce bundles for promotions, refunds and item selection and logs them
 * through Firebase Analytics, each with the shared user, screen and network fields.
 */
class NewEEcommerceEventsRevamp {

    private val appPreferences: AppPreferences = AppPreferences(AJIOApplication.getContext())
    private val analytics: FirebaseAnalytics = Firebase.analytics

    // GA event names and parameter keys
    val EE_SELECT_ITEM: String
    private val EE_SELECT_PROMOTION: String
    val CLIENT_ID: String
    val HYBRIS_ID: String
    val Time_O_Day: String
    val NETWORK_TYPE: String
    val USER_STATUS: String
    val LOGIN_STATUS: String
    val SCREEN_TYPE: String
    val PREVIOUS_SCREEN: String
    val PREVIOUS_SCREEN_TYPE: String
    val SCREEN_NAME: String
    private val CONTAINS_LUXE: String
    private val CONTAINS_STORE: String
    val IS_GA4: String
    private val PAGE_TYPE: String
    val SCREENNAME: String
    private val SERVED_FROM_CMS: String
    val ITEMS: String

    /**
     * Logs a select-promotion event for one clicked promotion. Ad banners take their id, creative,
     * slot and name from the piped bannerAdsData; other banners derive them from the url.
     */
    private fun pushEESelectPromotionGAV4(
        url: String = "",
        screenName: String?,
        previousScreen: String?,
        screenType: String?,
        previousScreenType: String?,
        servedFromCMS: Boolean = false,
        isBannerAds: Boolean = false,
        bannerAdsData: String? = null,
        plpPageTitle: String? = null,
        creativeSlot: String = "",
    ) {
        var promoName = ""
        var creativeName: String? = ""

        // An empty url logs nothing at all, for ads and non-ads alike.
        if (!TextUtils.isEmpty(url)) {
            // Keeps only the text after the last "/", so "a/b/summer" becomes "summer"; a url with
            // no "/" is kept whole, because lastIndexOf returns -1 and the substring starts at 0.
            promoName = url.substring(
                url.lastIndexOf("/") + 1
            )

            val obj = Bundle()
            var promotionID: String? = ""
            var slot: String? = creativeSlot

            if (isBannerAds) {
                // Ads data is "id|creative|slot|name" or "id|creative|name"
                val adsData = bannerAdsData?.split("|")
                var adsPromoName: String? = null
                // Four parts carry an explicit slot; any other count is read as id, creative and
                // name, and the slot stays as creativeSlot.
                if(adsData?.size == 4) {
                    promotionID = adsData?.get(0)
                    creativeName = adsData?.get(1)
                    slot = adsData?.get(2)
                    adsPromoName = adsData?.get(3)
                } else {
                    promotionID = adsData?.get(0)
                    creativeName = adsData?.get(1)
                    adsPromoName = adsData?.get(2)
                }
                // The 100-character cut applies to the prefixed text, so the prefix eats into the
                // limit.
                promoName =  "JioAds - $adsPromoName".take(100)
            } else {
                promotionID = getPromotionId(url, true)
                creativeName = getCreativeName(url, true)
            }

            // A null promotion id is sent as the text "null" here, because toString is called on
            // the nullable value.
            obj.putString("promotion_id", promotionID.toString())
            obj.putString("promotion_name", promoName)
            obj.putString("creative_name", creativeName)
            obj.putString("creative_slot", slot)
            val objItems: MutableList<Bundle?> = ArrayList()
            objItems.add(obj)

            val objEcommerce = Bundle()

            // This cast holds only because objItems was created as an ArrayList.
            objEcommerce.putParcelableArrayList(ITEMS, objItems as ArrayList<out Parcelable?>)
            objEcommerce.putString("store_type", storeType)
            objEcommerce.putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
            objEcommerce.putString(CLIENT_ID, clientId)
            objEcommerce.putString(HYBRIS_ID, hybrisId)
            objEcommerce.putString(NETWORK_TYPE, NetworkUtil.getNetworkType(AJIOApplication.getContext()))
            objEcommerce.putString(SCREEN_NAME, screenName)
            // The screen name is sent under both the SCREEN_NAME and SCREENNAME keys.
            objEcommerce.putString(SCREENNAME, screenName)
            objEcommerce.putString(USER_STATUS, userStatus)
            objEcommerce.putString(LOGIN_STATUS, loggedINStatus)
            // login_type is sent only when the shared login status is non-empty.
            if (SharedUtils.getLoggedINStatus().isNotEmpty()) {
                objEcommerce.putString("login_type", loggedINStatus)
            }
            // userId is the md5 of the encrypted uuid, or "N/A" when that uuid is null or empty.
            val encryptedUuid = userInformation.encryptedUuid
            objEcommerce.putString(
                "userId",
                if (TextUtils.isEmpty(encryptedUuid)) "N/A" else AppUtils.getInstance().md5(encryptedUuid)
            )

            objEcommerce.putString(SCREEN_TYPE, screenType)
            objEcommerce.putString(PREVIOUS_SCREEN, previousScreen)
            objEcommerce.putString(PREVIOUS_SCREEN_TYPE, previousScreenType)
            objEcommerce.putString(PAGE_TYPE, GAHelper.getPageType() ?: "")
            objEcommerce.putString(SERVED_FROM_CMS, servedFromCMS.toString())
            // The page title is attached only to banner-ad promotions.
            if(isBannerAds){
                objEcommerce.putString("plp_page_title", plpPageTitle)
            }
            objEcommerce.putString(CONTAINS_STORE, storeType)
            objEcommerce.putString(IS_GA4, "true")
            objEcommerce.putString("event_category", "Enhance E-commerce")
            objEcommerce.putString("event_action", EE_SELECT_PROMOTION)

            analytics.logEvent(EE_SELECT_PROMOTION, objEcommerce)
        } else {
            return
        }
    }

    /**
     * Logs a refund event with one item per returned entry and the summed base price in INR as its
     * value.
     */
    private fun pushEERefundGAV4(
        orderId: String?,
        returnEntries: ArrayList<ReturnEntries>,
        screenName: String?,
        previousScreen: String?,
        screenType: String?,
        previousScreenType: String?
    ) {
        // An empty return list sends no refund event.
        if (returnEntries.size > 0) {
            val gaData = Bundle()
            gaData.putString("transaction_id", orderId)
            var totalPrice = 0.0
            val product: MutableList<Bundle?> = ArrayList()
            var itemIndex = 0
            for (entry in returnEntries) {
                try {
                    // Entries with no returnOrderEntry or basePrice add nothing to the total. Two
                    // entries priced 499 and 300 give a value of 799.0.
                    val value =
                        if (entry.returnOrderEntry != null && entry.returnOrderEntry.basePrice != null) entry.returnOrderEntry.basePrice.value else null
                    if (value != null) totalPrice += entry.returnOrderEntry.basePrice.value.toDouble()
                } catch (e: NumberFormatException) {
                    Timber.e(e)
                }
                val obj4 = Bundle()
                val ids = trimProductId(entry.productCode.toString())
                // Indexes are zero-based and follow the order of returnEntries.
                obj4.putInt("index", itemIndex++)
                // Only the first part of the trimmed product code is sent as item_id.
                obj4.putString("item_id", if (TextUtils.isEmpty(ids[0])) "" else ids[0])
                obj4.putLong("quantity", entry.returnedQty)
                product.add(obj4)
            }
            gaData.putDouble("value", totalPrice)
            gaData.putString("currency", "INR")
            gaData.putParcelableArrayList("items", product as ArrayList<out Parcelable?>)

            gaData.putString("store_type", storeType)
            gaData.putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
            gaData.putString(CLIENT_ID, clientId)
            gaData.putString(HYBRIS_ID, hybrisId)
            gaData.putString(NETWORK_TYPE, NetworkUtil.getNetworkType(AJIOApplication.getContext()))
            gaData.putString(SCREEN_NAME, screenName)
            gaData.putString(SCREENNAME, screenName)
            gaData.putString(USER_STATUS, userStatus)
            gaData.putString(LOGIN_STATUS, loggedINStatus)
            gaData.putString(SCREEN_TYPE, screenType)
            gaData.putString(PREVIOUS_SCREEN, previousScreen)
            gaData.putString(PREVIOUS_SCREEN_TYPE, previousScreenType)
            gaData.putString(IS_GA4, "true")
            gaData.putString("event_category", "Enhance E-commerce")

            val customerType = appPreferences.getCustomerType()
            // user_type is added only when the customer type is non-blank after trimming.
            if(!customerType?.trim().isNullOrEmpty()){
                gaData.putString("user_type", customerType)
            }

            gaData.putString("af_id", AppsFlyerLib.getInstance().getAppsFlyerUID(AJIOApplication.getContext()))
            gaData.putString("event_action", "refund")
            analytics.logEvent("refund", gaData)
        }
    }

    /**
     * Logs a select-item event for one product, with its stock, rating, price, urgency and store
     * dimensions packed into a single item bundle.
     */
    private fun pushEEProductSelectGAV4(
        product: Product?, position: Int,
        listName: String?, size: String? = "",
        screenName: String, isPLP: Boolean = false, previousScreen: String,
        screenType: String, isSalePriceAvailable: Boolean? = null,
        previousScreenType: String, plpSourceDetails: String? = "", plpSource: String? = "",
        isImageSearchedProduct: Boolean = false, imageSearchPageProductType: String? = "",
        dynamicPageMetadata: BannerData? = null, adVideoPositionAtClick: Long = 0L,
        plpViewType: PLPViewType? = null, plpPageTitle: String? = null
    ) {
        // The ktx builder collects every param in this block and logs a single select-item event
        // when the block ends.
        analytics.logEvent(EE_SELECT_ITEM) {
            param("store_type", storeType)
            param(Time_O_Day, TimeUtil.getTimeOfTheDay())
            param(CLIENT_ID, clientId)
            param(HYBRIS_ID, hybrisId)
            param(NETWORK_TYPE, NetworkUtil.getNetworkType(AJIOApplication.getContext()))
            param(SCREEN_NAME, screenName)
            param(SCREENNAME, screenName)
            param(USER_STATUS, userStatus)
            param(LOGIN_STATUS, loggedINStatus)
            param(SCREEN_TYPE, screenType)
            param(PREVIOUS_SCREEN, previousScreen)
            param(PREVIOUS_SCREEN_TYPE, previousScreenType)
            param(IS_GA4, "true")
            if(plpPageTitle != null) {
                param("plp_page_title", plpPageTitle)
            }

            // This copies the bundle from makeItemBundle, so the dimensions added below go into
            // the copy and not the source bundle.
            val obj = Bundle(makeItemBundle(product, size, isPLP, true, isSalePriceAvailable, listName))

            obj.putLong("index", position.toLong())

            with(Ga4Events.gav4DimensionMap) {
                obj.putString(get("dimension166"), product?.adsData?.config?.c ?: "")
                obj.putString(
                    get("dimension167"), if (JioAdsUtil.isAdsFlowingInProduct(product)) {
                        "yes"
                    } else {
                        "no"
                    }
                )
                obj.putString(get("dimension168"), product?.fnlColorVariantData?.colorGroup ?: "")
            }

            val isOutOfStockProduct =
                AppUtils.getInstance().isProductOutOfStock(product)
            val productQuantity =
                AppUtils.getInstance().getProductTotalQuantity(product)

            // Out-of-stock items read "0 | non-deliverable | <reason>"; others read like "12 |
            // deliverable".
            if (isOutOfStockProduct) {
                obj.putString(
                    Ga4Events.gav4DimensionMap["dimension19"],
                    "0 | non-deliverable | " + AppUtils.getInstance().getOutOfStockReason(product)
                )
            } else {
                obj.putString(
                    Ga4Events.gav4DimensionMap["dimension19"],
                    "$productQuantity | deliverable"
                )
            }

            if (!product?.aggregateRating.isNullOrEmpty()) {
                obj.putString(
                    Ga4Events.gav4DimensionMap[RatingGAutils.DIMENSION_11],
                    product?.aggregateRating
                )
            }

            AppUtils.getInstance()
                .getSegmentIdAndExperimentId(product?.segmentId, product?.experimentId)?.let {
                    if (it != null) {
                        obj.putString(Ga4Events.gav4DimensionMap["dimension20"], it)
                    }
                }

            // Any view type other than LIST, including null, is reported as "Grid".
            if (plpViewType == PLPViewType.LIST) obj.putString(
                Ga4Events.gav4DimensionMap["dimension24"],
                "List"
            ) else obj.putString(Ga4Events.gav4DimensionMap["dimension24"], "Grid")

            obj.putDouble(
                Ga4Events.gav4DimensionMap["dimension16"],
                AppUtils.getInstance().getProductMRP(product)
            )

            // The discount dimension is sent only when segmentIds is non-empty.
            if (!segmentIds.isNullOrEmpty()) {
                obj.putDouble(
                    Ga4Events.gav4DimensionMap["dimension192"],
                    AppUtils.getInstance().getProductDiscount(product)
                )
            }

            if (isImageSearchedProduct == true)
                obj.putString(
                    Ga4Events.gav4DimensionMap["dimension17"],
                    imageSearchPageProductType)

            val sellingTag = UiUtils.getSellingPointUrgencyTag(product, isPLP)
            val sellingPointUrgencyString = sellingTag.second
            val bargainUrgencyString = UiUtils.getBargainUrgencyTag(product, isPLP).second
            if (sellingPointUrgencyString != null && !TextUtils.isEmpty(sellingPointUrgencyString)) {
                obj.putString(
                    Ga4Events.gav4DimensionMap["dimension161"],
                    sellingPointUrgencyString
                )
            }
            if (bargainUrgencyString != null && !TextUtils.isEmpty(bargainUrgencyString)) {
                obj.putString(
                    Ga4Events.gav4DimensionMap["dimension162"],
                    bargainUrgencyString
                )
            }
            obj.putString(
                Ga4Events.gav4DimensionMap[DIMENSION148],
                GAEcommerceEvents.getStoreTypeFromCatalog(
                    product?.catalogName ?: product?.catalog
                )
            )

            AppUtils.getInstance()
                .getSegmentIdAndExperimentId(product?.segmentId, product?.experimentId)?.let {
                    if (it != null) {
                        obj.putString(Ga4Events.gav4DimensionMap["dimension20"], it)
                    }
                }

            // Bundle.getDouble returns 0.0 for a missing key, so value is 0.0 unless the item
            // bundle set PRODUCT_PRICE.
            var price = 0.0
            price += obj.getDouble(
                PRODUCT_PRICE
            )
            // A null source is sent as an empty string, so the key is always present.
            param("plp_source", if (plpSource != null) plpSource else "")
            param("value", price)

            param("plp_source_details", if (plpSourceDetails != null) plpSourceDetails else "")

            param(
                ITEMS,
                obj
            )
            param(
                "pricing_cust_seg",
                segmentIds
            )

            // Video name and load time are sent only when the banner duration marks a video.
            if (AjioVideoUtil.isBannerVideoType(dynamicPageMetadata?.dynamicPageMetadata?.duration)) {
                param("video_name", dynamicPageMetadata?.dynamicPageMetadata?.extendedUrl?.getVideoName() ?: "")
                param("video_load_time", adVideoPositionAtClick)
            }
            param(CONTAINS_STORE, GAEcommerceEvents.getStoreTypeFromCatalog(product?.catalogName ?: product?.catalog))
            param(
                CONTAINS_LUXE,
                GAEcommerceEvents.containsLuxe(product).toString()
            )
            param("event_category", "Enhance E-commerce")
            param("event_action", EE_SELECT_ITEM)
        }
    }
}
