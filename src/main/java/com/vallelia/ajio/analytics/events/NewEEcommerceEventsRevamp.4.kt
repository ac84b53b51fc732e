package com.vallelia.ajio.analytics.events

import android.os.Bundle
import android.text.TextUtils

import com.drarorel.ril.core.utils.NetworkUtil
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.JsonParser
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.BuildConfig
import com.vallelia.ajio.fleek.utils.FleekImpressionData
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.launch.utils.JioAdsUtil
import com.vallelia.ajio.plp.PLPViewType
import com.vallelia.ajio.ratings.utils.RatingGAutils
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.getVideoName
import com.vallelia.ajio.utility.TimeUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.preferences.AppPreferences
import com.vallelia.ajio.videoPlayer.util.AjioVideoUtil

import unnamed.NetworkBundleHelper
import unnamed.UiHelpers

class NewEEcommerceEventsRevamp() {

    private val appPreferences: AppPreferences = AppPreferences(AJIOApplication.getContext())
    private val analytics = Firebase.analytics

    private val EE_SELECT_ITEM = "select_item"
    private val EE_VIEW_ITEM_LIST = "view_item_list"
    private val EE_VIEW_PROMOTION = "view_promotion"

    private val PRODUCT_PRICE = "price"

    private val CLIENT_ID = "dimension33"
    private val HYBRIS_ID = "dimension32"
    private val Time_O_Day = "dimension84"
    /**
     * The key that carries the network type depends on the build flag, so reports for the two
     * builds read different dimensions.
     */
    private val NETWORK_TYPE = if (BuildConfig.FIREBASE_ENABLED) "dimension8" else "dimension85"

    private val USER_STATUS = "user_status"
    private val LOGIN_STATUS = "login_status"
    private val SCREEN_TYPE = "screen_type"
    private val PREVIOUS_SCREEN = "previous_screen"
    private val PREVIOUS_SCREEN_TYPE = "previous_screen_type"
    private val SCREEN_NAME = "screen_name"
    private val CONTAINS_LUXE = "contains_luxe"
    private val CONTAINS_STORE = "contains_store"

    private val DIMENSION148 = "dimension148"
    private val IS_GA4 = "is_ga4"
    private val SCREENNAME = "screenName"
    private val ITEMS = "Items"

    /**
     * Sends one view_promotion event with one item bundle per Fleek impression. An empty list
     * still sends the event with an empty Items list.
     */
    private fun pushEEFleekImpressionGAV4(
        fleekViewList: List<FleekImpressionData>,
        screenName: String,
        previousScreen: String?,
        screenType: String,
        previousScreenType: String?
    ) {
        val itemBundleList = ArrayList<Bundle>()
        for (fleekViewItem in fleekViewList) {
            val item = Bundle()
            item.putString("promotion_id", fleekViewItem.itemId)
            item.putString("promotion_name", fleekViewItem.itemName)
            item.putString("creative_name", fleekViewItem.creativeName)
            item.putString("creative_slot", fleekViewItem.creativeSlot)
            item.putString("creative_slot", fleekViewItem.creativeSlot)
            itemBundleList.add(item)
        }
        val eeAdd = Bundle()
        eeAdd.putString("store_type", getStoreType())
        eeAdd.putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
        eeAdd.putString(CLIENT_ID, getClientId())
        eeAdd.putString(HYBRIS_ID, getHybrisId())
        NetworkBundleHelper.putNetworkType(
            AJIOApplication.Companion,
            NetworkUtil,
            eeAdd,
            NETWORK_TYPE
        )
        eeAdd.putString(SCREEN_NAME, screenName)
        if(!getSegmentIds().isNullOrEmpty()){
            eeAdd.putString("pricing_cust_seg", "${getSegmentIds()}")
        }
        eeAdd.putString(SCREENNAME, screenName)
        eeAdd.putString(USER_STATUS, getUserStatus())
        eeAdd.putString(LOGIN_STATUS, getLoggedINStatus())
        eeAdd.putString(SCREEN_TYPE, screenType)
        eeAdd.putString(PREVIOUS_SCREEN, previousScreen)
        eeAdd.putString(PREVIOUS_SCREEN_TYPE, previousScreenType)
        eeAdd.putParcelableArrayList(ITEMS, itemBundleList)

        //Adding for user type
        var userType = appPreferences.customerType;
        // Trimming is used only for this check. A blank type is skipped, and a non-blank one is
        // sent untrimmed.
        if(!userType?.trim().isNullOrEmpty()){
            eeAdd.putString("user_type", userType)
        }

        val userInfo = getUserInformation()
        var encryptedEmail = userInfo.encryptedUuid
        // TextUtils.isEmpty is true for null as well, so userId is "N/A" with no uuid. Otherwise
        // only the md5 hash is sent, never the raw value.
        if (TextUtils.isEmpty(encryptedEmail))
            encryptedEmail = "N/A"
        else
            encryptedEmail = AppUtils.getInstance().md5(encryptedEmail)
        eeAdd.putString(IS_GA4, "true")
        eeAdd.putString("userId", encryptedEmail)
        eeAdd.putString("event_category", "Enhance E-commerce")
        eeAdd.putString("event_action", EE_VIEW_PROMOTION)
        analytics.logEvent(EE_VIEW_PROMOTION, eeAdd)
    }

    /**
     * Sends one view_item_list event for the given products. "value" is the sum of the item
     * prices, and contains_store lists the distinct store types.
     */
    private fun pushEEProductImpressionGAV4(
        impressionArrayList: List<Product>,
        listName: String,
        size: String = "",
        screenName: String,
        isPLP: Boolean = false,
        previousScreen: String?,
        screenType: String,
        previousScreenType: String?,
        plpSourceDetail: String = "",
        plpSource: String = "",
        isBannerThemeExtended: String = "",
        isImageSearch: Boolean = false,
        selectedProductType: String = "",
        bannerData: BannerData? = null,
        videoWatchedDuration: Long = 0,
        plpViewType: PLPViewType? = null,
        plpPageTitle: String? = null,
        storyId: String? = null,
        postId: String? = null
    ) {
        val itemBundleList = ArrayList<Bundle>()
        var totalPrice = 0.0
        val storeTypeSet = HashSet<String>()
        for (impression in impressionArrayList) {
            // The set drops repeated store types, so catalogs A, A, B add only two entries.
            // HashSet has no fixed order, so the joined text in contains_store can list them in
            // any order.
            storeTypeSet.add(GAEcommerceEvents.getStoreTypeFromCatalog(impression.getCatalogName()))
            val item =
                Bundle(makeItemBundle(impression, size, isPLP, true, listName = listName))
            item.putLong("index", impression.getPosition().toLong())
            var juspayRequestId = ""
            val adsData = impression.getAdsData()
            if (adsData != null) {
                val config = adsData.config
                // dimension166 is always set, and it is empty when the product has no ads data or
                // config.
                juspayRequestId = config?.c ?: ""
            }
            val isPLA = if (JioAdsUtil.isAdsFlowingInProduct(impression)) "yes" else "no"

            //isImageSearch set dimension17
            if (isImageSearch) {
                item.putString(
                    Ga4Events.gav4DimensionMap["dimension17"],
                    selectedProductType
                )
            }
            //Product Rating
            var rating = impression.getAggregateRating()
            // A null or empty rating leaves the rating dimension out of the item.
            if(!rating.isNullOrEmpty())
                item.putString(
                    Ga4Events.gav4DimensionMap[RatingGAutils.DIMENSION_11],
                    impression.getAggregateRating()
                )
            //MRP of the product
            item.putDouble(
                Ga4Events.gav4DimensionMap["dimension16"],
                AppUtils.getInstance().getProductMRP(impression)
            )
            item.putString(
                Ga4Events.gav4DimensionMap["dimension166"],
                juspayRequestId
            )
            item.putString(
                Ga4Events.gav4DimensionMap["dimension167"],
                isPLA
            )
            // Color of product
            item.putString(
                Ga4Events.gav4DimensionMap["dimension168"],
                impression.getFnlColorVariantData()?.colorGroup ?: ""
            )

            val isOutOfStock = AppUtils.getInstance().isProductOutOfStock(impression)
            val inventory = AppUtils.getInstance().getProductTotalQuantity(impression)
            // Stock is sent as "0 | non-deliverable | <reason>" when out of stock, and otherwise
            // as "<quantity> | deliverable", for example "12 | deliverable".
            if (isOutOfStock) {
                // passing out of stock product as Inventory = 0 | non-deliverable | reason
                UiHelpers.putConcatenatedString(
                    "0 | non-deliverable | ",
                    AppUtils.getInstance().getOutOfStockReason(impression),
                    item,
                    Ga4Events.gav4DimensionMap["dimension19"]
                )
            } else
                item.putString(
                    Ga4Events.gav4DimensionMap["dimension19"],
                    "$inventory | deliverable"
                )

            // A null view type and any type other than LIST are both reported as "Grid".
            item.putString(
                Ga4Events.gav4DimensionMap["dimension24"],
                plpViewType?.let {
                    when (plpViewType) {
                        PLPViewType.LIST -> "List"
                        else -> "Grid"
                    }
                } ?: "Grid"
            )

            AppUtils.getInstance().getSegmentIdAndExperimentId(impression.segmentId, impression.experimentId)?.let {
                item.putString(
                    Ga4Events.gav4DimensionMap["dimension20"], it
                )
            }
            item.putString(
                Ga4Events.gav4DimensionMap[DIMENSION148],
                GAEcommerceEvents.getStoreTypeFromCatalog(impression.catalogName ?: impression.catalog)
            )

            val sellingPointUrgencyTag =
                UiUtils.getSellingPointUrgencyTag(impression, true).second as String?
            val productBargainUrgencyTag =
                UiUtils.getBargainUrgencyTag(impression, true).second as String?
            if (sellingPointUrgencyTag != null && !TextUtils.isEmpty(sellingPointUrgencyTag)) {
                item.putString(Ga4Events.gav4DimensionMap["dimension161"], sellingPointUrgencyTag)
            }
            val offerNameGA = Utility.getOfferValueGa(impression, productBargainUrgencyTag)
            if (offerNameGA.isNotEmpty()) {
                item.putString(Ga4Events.gav4DimensionMap["dimension162"], offerNameGA)
            }
            // The discount goes out only under the same condition that sets pricing_cust_seg on
            // the event.
            if(!getSegmentIds().isNullOrEmpty()) {
                item.putDouble(
                    Ga4Events.gav4DimensionMap["dimension192"],
                    AppUtils.getInstance().getProductDiscount(impression)
                )
            }

            if(UiUtils.getPlpOrPdpWishlistCountUrgencyDriverTagEnabled(isPLP)) {
                impression.tags?.categoryTags?.forEach { category ->
                    if (category?.category.equals(
                            "SOCIAL_PROOFING",
                            ignoreCase = true
                        )
                    ) {
                        // Parse errors are swallowed so that one bad tag cannot stop the whole
                        // event. A null value becomes the text "null", which parses to JsonNull;
                        // asJsonObject then throws and the exception is caught here. When several
                        // SOCIAL_PROOFING tags parse, the last one overwrites dimension169.
                        try {
                            val jsonObject = JsonParser.parseString(
                                category?.primary?.value.toString()
                            ).asJsonObject
                            if (jsonObject != null && jsonObject.has("shortText")) {
                                val urgencyDriverText =
                                    jsonObject.get("shortText").asString
                                item.putString(
                                    Ga4Events.gav4DimensionMap["dimension169"],
                                    urgencyDriverText
                                )
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }

            // Bundle.getDouble returns 0.0 when the key is missing, so an item bundle without
            // "price" adds nothing to the list value. For example, items priced 499.0 and 1299.0
            // give a value of 1798.0.
            totalPrice += item.getDouble(PRODUCT_PRICE)
            item.putString("item_list_name", listName)
            itemBundleList.add(item)
        }
        val eeViewItemList = Bundle()
        eeViewItemList.putString("store_type", getStoreType())
        eeViewItemList.putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
        eeViewItemList.putString(CLIENT_ID, getClientId())
        eeViewItemList.putString(HYBRIS_ID, getHybrisId())
        NetworkBundleHelper.putNetworkType(
            AJIOApplication.Companion,
            NetworkUtil,
            eeViewItemList,
            NETWORK_TYPE
        )
        eeViewItemList.putString(SCREEN_NAME, screenName)
        if(!getSegmentIds().isNullOrEmpty()){
            eeViewItemList.putString("pricing_cust_seg", "${getSegmentIds()}")
        }
        eeViewItemList.putString(SCREENNAME, screenName)
        eeViewItemList.putString(USER_STATUS, getUserStatus())
        eeViewItemList.putString(LOGIN_STATUS, getLoggedINStatus())
        eeViewItemList.putString(SCREEN_TYPE, screenType)
        eeViewItemList.putString(PREVIOUS_SCREEN, previousScreen)
        eeViewItemList.putString(PREVIOUS_SCREEN_TYPE, previousScreenType)
        eeViewItemList.putParcelableArrayList(ITEMS, itemBundleList)

        eeViewItemList.putString(CONTAINS_LUXE, GAEcommerceEvents.containsLuxe(impressionArrayList).toString())
        eeViewItemList.putString(IS_GA4, "true")
        eeViewItemList.putDouble("value", totalPrice)

        eeViewItemList.putString("plp_source", plpSource)
        eeViewItemList.putString("plp_source_details", plpSourceDetail)

        // video_name is added only when the banner duration marks it as a video. With no banner
        // data the check gets null.
        if(AjioVideoUtil.isBannerVideoType(bannerData?.dynamicPageMetadata?.duration)) {
            eeViewItemList.putString("video_name",
                bannerData?.dynamicPageMetadata?.extendedUrl?.getVideoName())
        }
        // Optional title and story fields are left out when null, while previous screen values are
        // put even when null.
        if(plpPageTitle != null) eeViewItemList.putString("plp_page_title", plpPageTitle)

        //Adding for user type
        var userType = appPreferences.customerType;
        if(!userType?.trim().isNullOrEmpty()){
            eeViewItemList.putString("user_type", userType)
        }

        //Adding story parameters
        if(storyId != null) { eeViewItemList.putString("story_id", storyId) }
        if(postId != null) { eeViewItemList.putString("post_id", postId) }

        // joinToString separates the store types with ", ". An empty product list gives an empty
        // string.
        eeViewItemList.putString(CONTAINS_STORE, storeTypeSet.joinToString())

        eeViewItemList.putString("event_category", "Enhance E-commerce")
        eeViewItemList.putString("event_action", "view_item_list")
        analytics.logEvent("view_item_list", eeViewItemList)
    }
}
