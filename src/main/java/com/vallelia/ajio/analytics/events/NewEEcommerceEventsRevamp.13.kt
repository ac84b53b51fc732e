package com.vallelia.ajio.analytics.events

import android.os.Bundle
import android.text.TextUtils
import com.drarorel.ril.core.utils.NetworkUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.JsonParser
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.utils.GAUtils
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.launch.utils.JioAdsUtil
import com.vallelia.ajio.plp.PLPViewType
import com.vallelia.ajio.ratings.utils.RatingGAutils
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.TimeUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.getVideoName
import com.vallelia.ajio.utility.preferences.AppPreferences
import com.vallelia.ajio.videoPlayer.util.AjioVideoUtil
import unnamed.MiscUtils
import unnamed.NetworkBundleHelper
import unnamed.UiHelpers

class NewEEcommerceEventsRevamp {
    private val appPreferences = AppPreferences(AJIOApplication.getContext())
    private val analytics: FirebaseAnalytics = Firebase.analytics
    private val CLIENT_ID: String
    private val HYBRIS_ID: String
    private val Time_O_Day: String
    private val NETWORK_TYPE: String
    private val USER_STATUS: String
    private val LOGIN_STATUS: String
    private val SCREEN_TYPE: String
    private val PREVIOUS_SCREEN: String
    private val PREVIOUS_SCREEN_TYPE: String
    private val IS_UA: String
    private val IS_ANALYTICS_REVAMP: String
    private val SCREEN_NAME: String
    private val CONTAINS_LUXE: String
    private val gaUtils: GAUtils
    private val CONTAINS_STORE: String
    private val DIMENSION148: String
    private val SCREENNAME: String

    fun pushEEProductImpression(
        productList: List<Product>,
        eventName: String,
        listName: String,
        sizeText: String?,
        screenName: String,
        isPLP: Boolean,
        previousScreen: String,
        screenType: String,
        previousScreenType: String,
        plpSourceDetail: String?,
        plpSource: String?,
        isBannerThemeExtended: String?,
        isImageSearch: Boolean,
        selectedProductType: String?,
        bannerData: BannerData?,
        videoLoadTime: Long,
        plpViewType: PLPViewType?,
        plpPageTitle: String?,
        storyId: String?,
        postId: String?
    ) {
        // The GA4 flow takes over completely when it is enabled
        if (ConfigUtils.isGAV4AjioEnable()) {
            pushEEProductImpressionGAV4(
                productList,
                listName,
                sizeText,
                screenName,
                isPLP,
                previousScreen,
                screenType,
                previousScreenType,
                plpSourceDetail,
                plpSource,
                isBannerThemeExtended,
                isImageSearch,
                selectedProductType,
                bannerData,
                videoLoadTime,
                plpViewType,
                plpPageTitle,
                storyId,
                postId
            )
            return
        }
        // The legacy event is sent only when both GA4 is off and the revamp ecommerce flag is on.
        if (!gaUtils.isGaRevampEcommerceEventsEnabled()) {
            return
        }
        val itemList = ArrayList<Bundle>()
        val contentSet: MutableSet<String> = HashSet()
        for (product in productList) {
            // The set drops duplicates, so a list of ten products from two catalogs yields two
            // entries. Only getCatalogName is used here, while DIMENSION148 below falls back to
            // getCatalog.
            contentSet.add(
                GAEcommerceEvents.getStoreTypeFromCatalog(
                    product.getCatalogName()
                )
            )
            // The mappings from makeItemBundle are copied into a new Bundle, so the puts below go
            // only into this item's copy.
            val itemBundle = Bundle(makeItemBundle(product, sizeText, isPLP, true, listName = listName))
            // The product's own position is sent as the index, not its place in productList.
            itemBundle.putLong(FirebaseAnalytics.Param.INDEX, product.getPosition())
            var adsId: String? = product.getAdsData()?.getConfig()?.getC()
            // A missing ads config is sent as an empty string, so dimension166 is always present
            // on every item.
            if (adsId == null) {
                adsId = ""
            }
            val controlType = if (JioAdsUtil.isAdsFlowingInProduct(product)) "yes" else "no"
            if (isImageSearch) {
                // dimension17 is added only for image search, and it may hold null.
                itemBundle.putString("dimension17", selectedProductType)
            }
            if (product.getAggregateRating() != null && !product.getAggregateRating()
                    .isEmpty()
            ) {
                itemBundle.putString(
                    RatingGAutils.DIMENSION_11,
                    product.getAggregateRating()
                )
            }
            itemBundle.putString(
                "dimension16",
                PriceFormattingUtils.getRsFormattedString(
                    Utility.getCorrectedNumber(
                        product.getWasPriceData()?.value
                    )
                )
            )
            var colorVar: String? = ""
            if (product.getFnlColorVariantData() != null && product.getFnlColorVariantData().colorGroup != null) colorVar =
                product.getFnlColorVariantData().colorGroup
            itemBundle.putString("dimension166", adsId)
            itemBundle.putString("dimension167", controlType)
            itemBundle.putString("dimension168", colorVar)
            val isOutOfStock: Boolean =
                AppUtils.Companion.getInstance().isProductOutOfStock(product)
            val totalProductQuantity: Long =
                AppUtils.Companion.getInstance().getProductTotalQuantity(product)
            if (isOutOfStock) {
                // dimension19 reads "0 | non-deliverable | <reason>" when out of stock, and
                // "<quantity> | deliverable" otherwise, e.g. "12 | deliverable".
                UiHelpers.putConcatenatedString(
                    "0 | non-deliverable | ",
                    AppUtils.Companion.getInstance().getOutOfStockReason(product),
                    itemBundle,
                    "dimension19"
                )
            } else {
                itemBundle.putString("dimension19", "$totalProductQuantity | deliverable")
            }
            if (product.getAggregateRating() != null && !product.getAggregateRating()
                    .isEmpty()
            ) {
                itemBundle.putString(
                    RatingGAutils.DIMENSION_11,
                    product.getAggregateRating()
                )
            }
            // Any value other than LIST, including null, is reported as Grid.
            if (plpViewType === PLPViewType.LIST) {
                itemBundle.putString("dimension24", "List")
            } else {
                itemBundle.putString("dimension24", "Grid")
            }
            val segmentIdAndExperimentId: String? =
                AppUtils.Companion.getInstance().getSegmentIdAndExperimentId(
                    product.getSegmentId(),
                    product.getExperimentId()
                )
            // dimension20 is left out when there is no combined segment and experiment value.
            if (segmentIdAndExperimentId != null) {
                itemBundle.putString("dimension20", segmentIdAndExperimentId)
            }
            itemBundle.putString(
                DIMENSION148,
                GAEcommerceEvents.getStoreTypeFromCatalog(
                    if (product.getCatalogName() != null) product.getCatalogName() else product.getCatalog()
                )
            )
            val sellingPointTag = UiUtils.getSellingPointUrgencyTag(product, true)
            val urgencyTagOfTypeSellingPoint = sellingPointTag.second
            val bargainTag = UiUtils.getBargainUrgencyTag(product, true)
            val urgencyTagOfTypeBargain = bargainTag.second
            // The selling-point tag is sent only when it is non-empty. The bargain tag is not sent
            // directly; it feeds the offer value below.
            if (urgencyTagOfTypeSellingPoint != null && !TextUtils.isEmpty(
                    urgencyTagOfTypeSellingPoint
                )
            ) {
                itemBundle.putString("dimension161", urgencyTagOfTypeSellingPoint)
            }
            val offerValue: String = Utility.getOfferValueGa(product, urgencyTagOfTypeBargain)
            if (offerValue.isNotEmpty()) {
                itemBundle.putString("dimension162", offerValue)
            }
            // A Bundle keeps one value per key, so this MRP double replaces the formatted string
            // put under dimension16 earlier.
            itemBundle.putDouble("dimension16", AppUtils.Companion.getInstance().getProductMRP(product))

            // dimension192 is added under the same condition that sends pricing_cust_seg at the
            // event level.
            if (getSegmentIds() != null && getSegmentIds()!!.isNotEmpty()) {
                itemBundle.putDouble("dimension192", AppUtils.Companion.getInstance().getProductDiscount(product))
            }
            if (UiUtils.getPlpOrPdpWishlistCountUrgencyDriverTagEnabled(isPLP)) {
                if (product.getTags() != null && product.getTags().getCategoryTags() != null) {
                    for (pair in product.getTags().getCategoryTags()) {
                        if (pair != null && pair.category != null) {
                            if (pair.category.equals("SOCIAL_PROOFING", ignoreCase = true)) {
                                // Malformed social proofing payloads are skipped
                                try {
                                    // A null primary value becomes the text "null", which Gson
                                    // parses to JsonNull. asJsonObject then throws and the catch
                                    // below skips the tag.
                                    val jsonObject = JsonParser.parseString(
                                        pair.primary?.value.toString()
                                    ).asJsonObject
                                    // shortText is taken only when the tag is not a
                                    // product-quality tag with social proofing.
                                    if(!AppUtils.Companion.isProductQualityTagWithSocialProofing(
                                            pair.primary?.name

                                        ) && jsonObject != null && jsonObject.has(
                                            "shortText"
                                        )
                                    ) {
                                        itemBundle.putString(
                                            "dimension169",
                                            jsonObject["shortText"].asString
                                        )
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }
                }
            }
            itemList.add(itemBundle)
        }


        // Event-level parameters start here; the per-item bundles are attached under "items".
        val params = MiscUtils.createStringBundle("item_list", listName)
        params.putString(
            "store_type",
            getStoreType()
        )
        params.putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
        params.putString(CLIENT_ID, getClientId())
        params.putString(HYBRIS_ID, getHybrisId())
        NetworkBundleHelper.addNetworkInfo(AJIOApplication.Companion, NetworkUtil, params, NETWORK_TYPE)
        params.putString(SCREEN_NAME, screenName)
        params.putString(SCREENNAME, screenName)
        if (getSegmentIds() != null && getSegmentIds()!!.isNotEmpty()) {
            params.putString("pricing_cust_seg", getSegmentIds())
        }
        params.putString(USER_STATUS, getUserStatus())
        params.putString(LOGIN_STATUS, getLoggedINStatus())
        params.putString(SCREEN_TYPE, screenType)
        params.putString(PREVIOUS_SCREEN, previousScreen)
        params.putString(PREVIOUS_SCREEN_TYPE, previousScreenType)
        params.putString(IS_ANALYTICS_REVAMP, "Yes")
        params.putParcelableArrayList("items", itemList)
        params.putString(CONTAINS_LUXE, GAEcommerceEvents.containsLuxe(productList).toString())
        params.putString(IS_UA, "Yes")
        // Unlike plp_page_title, story_id and post_id, these two keys are put even when their
        // values are null.
        params.putString("plp_source", plpSource)
        params.putString("plp_source_details", plpSourceDetail)
        // Video name and load time are added only for a banner video. A null bannerData passes a
        // null duration to the check.
        if (AjioVideoUtil.isBannerVideoType(bannerData?.dynamicPageMetadata?.duration)) {
            params.putString(
                "video_name",
                bannerData?.dynamicPageMetadata?.extendedUrl?.getVideoName()
            )
            params.putLong("video_load_time", videoLoadTime)
        }
        if (plpPageTitle != null) {
            params.putString("plp_page_title", plpPageTitle)
        }
        val customerType = appPreferences.getCustomerType()
        // A blank or whitespace-only customer type is left out.
        if (customerType != null && customerType.trim().isNotEmpty()) {
            params.putString("user_type", customerType)
        }
        if (storyId != null) {
            params.putString("story_id", storyId)
        }
        if (postId != null) {
            params.putString("post_id", postId)
        }
        // joinToString uses ", ", so two store types give "A, B". HashSet order is not fixed, so
        // the order of entries can vary.
        params.putString(CONTAINS_STORE, contentSet.joinToString())
        // One event carries the whole product list; an empty list still logs an event with no
        // items.
        analytics.logEvent(GAUtils.gAViewItemSearchResults, params)
    }
}
