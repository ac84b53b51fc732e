package com.vallelia.ajio.analytics.events

import android.os.Bundle
import android.text.TextUtils
import com.drarorel.ril.core.utils.NetworkUtil
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.events.enum_.AppsFlyerEventsItem
import com.vallelia.ajio.analytics.utils.GAUtils
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.launch.utils.JioAdsUtil
import com.vallelia.ajio.plp.PLPViewType
import com.vallelia.ajio.ratings.utils.RatingGAutils
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Payment.LuxeDetails
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.TimeUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.getVideoName
import com.vallelia.ajio.videoPlayer.util.AjioVideoUtil
import timber.log.Timber

class NewEEcommerceEventsRevamp {
    private val analytics: FirebaseAnalytics = Firebase.analytics

    private val gaUtils: GAUtils
    private val CONTAINS_STORE: String
    private val CONTAINS_LUXE: String

    fun pushEEProductSelect(
        product: Product?,
        position: Int,
        eventName: String,
        listName: String,
        sizeText: String?,
        screenName: String,
        isPLP: Boolean,
        previousScreen: String,
        screenType: String,
        isSalePriceAvailable: Boolean?,
        previousScreenType: String,
        plpSourceDetail: String?,
        plpSource: String?,
        isImageSearch: Boolean = false,
        selectedProductType: String?,
        bannerData: BannerData?,
        videoLoadTime: Long,
        plpViewType: PLPViewType?,
        plpPageTitle: String?,
    ) {
        // The GA4 flag takes precedence. The revamp flag below is checked only on the legacy path,
        // and when it is off that path logs nothing.
        if (ConfigUtils.isGAV4AjioEnable()) {
            pushEEProductSelectGAV4(
                product,
                position,
                listName, sizeText,
                screenName, isPLP, previousScreen,
                screenType,
                isSalePriceAvailable,
                previousScreenType, plpSourceDetail,
                plpSource,
                isImageSearch,
                selectedProductType,
                bannerData,
                videoLoadTime,
                plpViewType,
                plpPageTitle
            )
        } else {

            if (!gaUtils.isGaRevampEcommerceEventsEnabled){
                return
            }

            val analytics = this.analytics


            analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT) {

                param("item_list", listName)


                param("store_type", getStoreType())

                param(getTime_O_Day(), TimeUtil.getTimeOfTheDay())
                param(getCLIENT_ID(), getClientId())
                param(getHYBRIS_ID(), getHybrisId())

                param(getNETWORK_TYPE(), NetworkUtil.getNetworkType(AJIOApplication.getContext()))

                param(getSCREEN_NAME(), screenName)
                param(getSCREENNAME(), screenName)
                param(getUSER_STATUS(), getUserStatus())
                param(getLOGIN_STATUS(), getLoggedINStatus())
                param(getSCREEN_TYPE(), screenType)
                param(getPREVIOUS_SCREEN(), previousScreen)
                param(getPREVIOUS_SCREEN_TYPE(), previousScreenType)
                param(getIS_ANALYTICS_REVAMP(), "Yes")
                param(getIS_UA(), "Yes")
                plpPageTitle?.let { param("plp_page_title", it) }

                // Copies the bundle from makeItemBundle, so the extra dimensions below are added
                // to the copy rather than to the bundle that method returned.
                val bundle = Bundle(makeItemBundle(product, sizeText, isPLP, true, isSalePriceAvailable, listName))
                bundle.putLong(FirebaseAnalytics.Param.INDEX, position.toLong())
                bundle.putString(
                    "dimension16",
                    PriceFormattingUtils.getRsFormattedString(Utility.getCorrectedNumber(product?.getWasPriceData()?.getValue()))
                )
                bundle.putString(
                    "dimension166",
                    product?.getAdsData()?.getConfig()?.getC() ?: ""
                )
                bundle.putString(
                    "dimension167",
                    if (JioAdsUtil.isAdsFlowingInProduct(product)) {
                        "yes"
                    } else {
                        "no"
                    }
                )
                bundle.putString(
                    "dimension168",
                    product?.getFnlColorVariantData()?.getColorGroup() ?: ""
                )
                val instance: AppUtils = AppUtils.getInstance()
                val isProductOutOfStock = instance.isProductOutOfStock(product)
                val totalQuantity = instance.getProductTotalQuantity(product)
                // dimension19 reads "0 | non-deliverable | <reason>" when out of stock. Otherwise
                // it is the total quantity, for example "5 | deliverable".
                if (isProductOutOfStock) {
                    bundle.putString("dimension19", "0 | non-deliverable | ${instance.getOutOfStockReason(product)}")
                } else {

                    bundle.putString("dimension19", "$totalQuantity | deliverable")
                }


                if (!TextUtils.isEmpty( product?.getAggregateRating())) {
                    bundle.putString(RatingGAutils.DIMENSION_11, product?.getAggregateRating())
                }
                val segment_Id_ExperimentId = instance
                    .getSegmentIdAndExperimentId(product?.getSegmentId(), product?.getExperimentId())
                if (segment_Id_ExperimentId != null) {
                    bundle.putString("dimension20", segment_Id_ExperimentId)
                }
                // A null view type is reported as Grid.
                if (plpViewType === PLPViewType.LIST) {
                    bundle.putString("dimension24", "List")
                } else {
                    bundle.putString("dimension24", "Grid")
                }
                // Uses the same key as the formatted was-price string put earlier. The bundle
                // keeps only this Double MRP.
                bundle.putDouble("dimension16", instance.getProductMRP(product))
                // The discount is sent only when the user has pricing segment ids. The same ids
                // also go out below as pricing_cust_seg.
                if (!TextUtils.isEmpty(getSegmentIds())) {
                    bundle.putDouble("dimension192", instance.getProductDiscount(product))
                }

                if(isImageSearch){
                    bundle.putString("dimension17", selectedProductType)
                }


                bundle.putString(
                    getDIMENSION148(),
                    GAEcommerceEvents.getStoreTypeFromCatalog(product?.getCatalogName() ?: product?.getCatalog())
                )



                val sellingPointTagData = UiUtils.getSellingPointUrgencyTag(product, isPLP)
                val sellingPointTag = sellingPointTagData.second
                val bargainTagData = UiUtils.getBargainUrgencyTag(product, isPLP)
                val bargainTag = bargainTagData.second
                if (sellingPointTag != null && !TextUtils.isEmpty(sellingPointTag)) {
                    bundle.putString("dimension161", sellingPointTag)
                }
                if (bargainTag != null && !TextUtils.isEmpty(bargainTag)) {
                    bundle.putString("dimension162", bargainTag)
                }

                val segment_Id_ExperimentId1 = instance
                    .getSegmentIdAndExperimentId(product?.getSegmentId(), product?.getExperimentId())
                if (segment_Id_ExperimentId1 != null) {
                    bundle.putString("dimension20", segment_Id_ExperimentId1)
                }
                param("plp_source", plpSource.orEmpty())
                param("plp_source_details", plpSourceDetail.orEmpty())
                param(FirebaseAnalytics.Param.ITEMS, bundle)

                val segmentIds = getSegmentIds()
                param("pricing_cust_seg",segmentIds)

                // Video name and load time are added only when the banner's duration marks it as a
                // video. A missing extended URL gives an empty name.
                if (AjioVideoUtil.isBannerVideoType(bannerData?.dynamicPageMetadata?.duration)) {
                    val videoName = bannerData?.dynamicPageMetadata?.extendedUrl?.let { getVideoName(it) }
                        ?: ""
                    param("video_name",videoName)
                    param("video_load_time",videoLoadTime)
                }

                // This is the same catalog-derived store type as dimension148, repeated at event
                // level. getCatalogName is preferred and getCatalog is the fallback.
                param(CONTAINS_STORE, GAEcommerceEvents.getStoreTypeFromCatalog(product?.getCatalogName() ?:product?.getCatalog()))
                param(CONTAINS_LUXE, GAEcommerceEvents.containsLuxe(product).toString())
            }

       }
    }

    fun pushEEPurchaseAppsflyer(cartOrder: CartOrder?, luxeDetails: LuxeDetails?) {

        // Without an order code there is nothing to key the purchase on, so no event is sent.
        if (cartOrder == null || cartOrder.getCode() == null) {
            return
        }

        var revenue = 0.0
        // A missing or unparsable total price leaves revenue at 0.0 instead of aborting the event.
        try {
            revenue = cartOrder.getTotalPrice()?.getValue()?.toDouble() ?: 0.0
        } catch (e: NumberFormatException) {
            Timber.e(e)
        }
        var quantitySum = 0
        var vertical = ""
        var baseVertical = ""
        val entries: List<CartEntry?>? = cartOrder.getEntries()
        var santitizedProductId = ""
        var orderId = ""
        var laxeProductCodeList = ""
        var luxeCartQuantity = 0
        var luxeVertical = ""
        var luxeBaseVertical = ""
        var luxeSegmentVertical = ""
        var segmentVertical = ""
        if (entries != null) {
           entries.forEachIndexed { index, entry ->
                var cartEntry= entry
                val product = cartEntry?.getProduct()
                // Luxe entries are counted in both the overall totals and the luxe totals.
                quantitySum += cartEntry?.getQuantity() ?: 0
                if (TextUtils.isEmpty(product?.getVerticalName())) {
                    vertical += ""
                } else {
                    // A comma is added after every non-empty value except the one at the last
                    // index, and empty values add nothing. For verticals "Men", "", "Women" this
                    // gives "Men,Women". For "Men", "Women", "" it gives "Men,Women," with a
                    // trailing comma.
                    vertical += product?.getVerticalName() + if (index == entries.lastIndex) "" else ","
                }

                if (TextUtils.isEmpty(product?.getBrickName())) {
                    baseVertical += ""
                } else {
                    baseVertical += product?.getBrickName() + if (index == entries.lastIndex) "" else ","
                }

                if (TextUtils.isEmpty(product?.getBrickCategory())) {
                    segmentVertical += ""
                } else {
                    segmentVertical += (product?.getBrickCategory()
                        + if (index == entries.lastIndex) "" else ",")
                }

                // An entry is treated as luxe only when its source store id is exactly "luxe".
                if (cartEntry?.getSourceStoreId() == "luxe") {
                    luxeCartQuantity += cartEntry?.getQuantity() ?: 0

                    if (TextUtils.isEmpty(product?.getVerticalName())) {
                        luxeVertical += ""
                    } else {
                        luxeVertical += ((product?.getVerticalName()
                                + if (index == entries.lastIndex) "" else ","))
                    }

                    if (TextUtils.isEmpty(product?.getBrickName())) {
                        luxeBaseVertical += ""
                    } else {
                        luxeBaseVertical += (product?.getBrickName()
                                + if (index == entries.lastIndex) "" else ",")
                    }

                    if (TextUtils.isEmpty(product?.getBrickCategory())) {
                        luxeSegmentVertical += ""
                    } else {
                        luxeSegmentVertical += (product?.getBrickCategory()
                                + if (index == entries.lastIndex) "" else ",")
                    }
                }

                // The trimmed base product is preferred as the sanitized id, with the product code
                // as the fallback. orderId and the luxe id list are always built from the base
                // product.
                if (!TextUtils.isEmpty(product?.getBaseProduct())) {
                    val newArr = trimProductId(product?.getBaseProduct())
                    if (TextUtils.isEmpty(newArr[0])) {
                        // forEachIndexed is inline, so this return leaves pushEEPurchaseAppsflyer
                        // itself, not just this entry. One entry whose trimmed id is empty means
                        // no AppsFlyer purchase event is logged for the whole order.
                        return
                    }
                    santitizedProductId += if (TextUtils.isEmpty(newArr[0])) {
                        ""
                    } else {
                        (newArr[0] + if (index == entries.lastIndex) "" else ",")
                    }

                    orderId += if (TextUtils.isEmpty(product?.getBaseProduct())) {
                        ""
                    } else {
                        (product?.getBaseProduct() + if (index == entries.lastIndex) "" else ",")
                    }



                    if (cartEntry?.getSourceStoreId() == "luxe") {
                        laxeProductCodeList += if (TextUtils.isEmpty(product?.getBaseProduct())) {
                            ""
                        } else {
                            (product?.getBaseProduct() + if (index == entries.lastIndex) "" else ",")
                        }
                    }
                } else {
                    val newArr = trimProductId(product?.getCode())
                    if (TextUtils.isEmpty(newArr[0])) {
                        // Same non-local return as above. An empty trimmed product code drops the
                        // whole purchase event.
                        return
                    }

                    santitizedProductId += if (TextUtils.isEmpty(newArr[0])) {
                        ""
                    } else {
                        (newArr[0] + if (index == entries.lastIndex) "" else ",")
                    }

                    orderId += if (TextUtils.isEmpty(product?.getBaseProduct())) {
                        ""
                    } else {
                        (product?.getBaseProduct() + if (index == entries.lastIndex) "" else ",")
                    }

                    if (cartEntry?.getSourceStoreId() == "luxe") {
                        laxeProductCodeList += if (TextUtils.isEmpty(product?.getBaseProduct())) {
                            ""
                        } else {
                            (product?.getBaseProduct() + if (index == entries.lastIndex) "" else ",")
                        }
                    }
                }

            }

            val ecommerceEventItem = AppsFlyerEventsItem()

            ecommerceEventItem.revenue = revenue.toString()
            // Strips the single trailing comma left when the last entry's base product is empty,
            // for example "A,B," becomes "A,B". The other joined lists are passed on as built.
            try {
                ecommerceEventItem.contentId =
                    if (orderId.isNotEmpty() && orderId.last() == ',') orderId.dropLast(1) else orderId
            } catch (e: IllegalArgumentException) {
                Timber.d("Illegal argument")
            }

            ecommerceEventItem.contentType = vertical
            ecommerceEventItem.currency = "INR"
            ecommerceEventItem.quantity = quantitySum.toString()



            ecommerceEventItem.orderId = cartOrder.getCode()



            ecommerceEventItem.segment = segmentVertical

            ecommerceEventItem.brick = baseVertical

            ecommerceEventItem.luxeProductIds = laxeProductCodeList
            ecommerceEventItem.luxeCartQuantity = luxeCartQuantity.toString()
            ecommerceEventItem.luxeBrickType = luxeBaseVertical
            ecommerceEventItem.luxeSegmentType = luxeSegmentVertical
            ecommerceEventItem.luxeContentType = luxeVertical


            var luxeTotalPrice = 0.0
            try {
                // A failed parse leaves the luxe total at 0.0.
                luxeTotalPrice = cartOrder.getLuxeTotalPrice()?.value ?: 0.0
            } catch (e: NumberFormatException) {
                Timber.e(e)
            }

            // With the flag on, luxe revenue comes from the order's luxe total. Otherwise it comes
            // from luxeDetails, converted through Float, and is "0.0" when that total is absent.
            if (ConfigUtils.isAppsFlyerLuxeEventsEnabled()) {
                ecommerceEventItem.luxeTotalRevenue = luxeTotalPrice.toString()
            } else {
                ecommerceEventItem.luxeTotalRevenue = if (luxeDetails?.totalPrice != null) {
                    luxeDetails.totalPrice?.toFloat().toString()
                } else {
                    "0.0"
                }
            }

        AppsFlyerEvents.wrapper {
            val mHashMap = HashMap<String, Any?>()
            // The key is the content id parameter name with "s" appended, because it carries a
            // comma-separated list of ids.
            mHashMap["${AFInAppEventParameterName.CONTENT_ID}s"] = ecommerceEventItem.contentId
            mHashMap[AFInAppEventParameterName.CONTENT_TYPE] = ecommerceEventItem.contentType
            mHashMap[AFInAppEventParameterName.CURRENCY] = ecommerceEventItem.currency
            mHashMap[AFInAppEventParameterName.QUANTITY] = ecommerceEventItem.quantity
            // The raw Double is sent here, not the string stored in ecommerceEventItem.revenue.
            mHashMap[AFInAppEventParameterName.REVENUE] = revenue
            mHashMap[AFInAppEventParameterName.ORDER_ID] = cartOrder.getCode()
            mHashMap["segment"] = ecommerceEventItem.segment
            mHashMap["brick"] = ecommerceEventItem.brick
            mHashMap["luxe_product_ids"] = ecommerceEventItem.luxeProductIds
            mHashMap["luxe_cart_quantity"] = ecommerceEventItem.luxeCartQuantity
            mHashMap["luxe_brick_type"] = ecommerceEventItem.luxeBrickType
            mHashMap["luxe_segment_type"] = ecommerceEventItem.luxeSegmentType
            mHashMap["luxe_content_type"] = ecommerceEventItem.luxeContentType
            mHashMap["luxe_total_revenue"] = ecommerceEventItem.luxeTotalRevenue
            logEvent(AFInAppEventType.PURCHASE, mHashMap)
        }
        }
    }
}
