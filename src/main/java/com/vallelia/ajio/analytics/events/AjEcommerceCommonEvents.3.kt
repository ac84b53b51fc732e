package com.vallelia.ajio.analytics.events

import android.os.Bundle
import android.text.TextUtils
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.utils.SharedUtils
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.options.CuratedWidgetItem
import com.vallelia.ajio.utility.preferences.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.BundleEnricher
import unnamed.FeatureFlags
import unnamed.PageTypeHolder
import unnamed.TimeOfDayUtils
import unnamed.UuidCipher
import unnamed.UuidEncryptor

// Members used here but declared in other parts of this class:
//   val clientId: String
//   val hybrisId: String
//   val loggedINStatus: String
//   val storeType: String
//   val userStatus: String
//   val userInformation: UserInformation
//   fun getCreativeName(name: String, isImpression: Boolean): String
//   fun getPromotionId(url: String, isImpression: Boolean): String
class AjEcommerceCommonEvents {

    private val appPreferences: AppPreferences
    private val EE_BEGIN_CHECKOUT: String
    private val EE_ADD_PAYMENT_INFO: String
    private val EE_VIEW_PROMOTION: String
    private val EE_SELECT_PROMOTION: String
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
    internal val CONTAINS_STORE: String
    private val IS_GA4: String
    private val PAGE_TYPE: String
    private val SCREENNAME: String
    private val SERVED_FROM_CMS: String

    /**
     * Builds the view-promotion payload, one promotion bundle per entry in urlList. Entries whose
     * URL is null or empty are skipped, so an empty map still yields a payload with an empty
     * "products" list.
     */
    private fun pushEEBannerImpressionSegment(
        urlList: HashMap<String, String>,
        screenName: String,
        previousScreen: String,
        screenType: String,
        previousScreenType: String,
        pageType: String = "",
        servedFromCms: Boolean = false,
        fromBannerAds: Boolean = false,
        plpPageTitle: String? = null
    ) {
        var encryptedUUID: String? = null

        val promotionsList = ArrayList<Bundle>()
        var promotionsBundle: Bundle

        for (key in urlList.keys) {
            if (urlList[key].isNullOrEmpty()) {
                continue
            }
            val url = urlList[key]
            if (TextUtils.isEmpty(url)) {
                return
            }
            var isPriority = 0
            // last path segment of the url
            val albumName = if (url != null) url.substring(url.lastIndexOf("/") + 1) else null
            if (url != null) {
                var promotionId: String?
                var creativeId: String?
                var creativeSlot: String?
                var promoName: String?
                if (fromBannerAds) {
                    // key: promotionId|creativeName|slot|promotionName|adType|pageType
                    val creativeArray = key.split("|")
                    // Only a key with exactly six parts is parsed. Any other count leaves all four
                    // fields null, so promotion_id falls back to "mobile" and promotion_name to
                    // albumName.
                    if (creativeArray.size == 6) {
                        promotionId = creativeArray[0]
                        creativeId = creativeArray[1]
                        creativeSlot = creativeArray[2]
                        // A dashed slot becomes pipe-separated, e.g. "2-4" gives "2|4", the same
                        // shape as the slot built on the non-ad path.
                        if (creativeSlot.contains("-")) {
                            creativeSlot = creativeSlot.replace("-", "|")
                        }
                        promoName = creativeArray[3]
                        val adType = creativeArray[4]
                        val adPageType = creativeArray[5]
                        // EXTERNAL_AD gives "TPBA - X". AD on misc uses the album name, and on
                        // home or plp prefixes "JioAds - "; any other AD page type keeps the raw
                        // name. Every other ad type appends the album name, e.g. "Sale" and
                        // "top.jpg" give "Sale_top.jpg".
                        if (adType == "EXTERNAL_AD") {
                            promoName = "TPBA - $promoName"
                        } else if (adType == "AD") {
                            when(adPageType) {
                                "misc" -> promoName = "jioads_direct_demand_$albumName"
                                "home" -> promoName = "JioAds - $promoName"
                                "plp" -> promoName = "JioAds - $promoName"
                            }
                        } else {
                            promoName = "${promoName}_$albumName"
                        }
                    } else {
                        promotionId = null
                        creativeId = null
                        creativeSlot = null
                        promoName = null
                    }
                } else {
                    promotionId = getPromotionId(url, true)
                    creativeId = getCreativeName(url, true)
                    // key holds the slot parts and, at index 3, the priority flag
                    val keyArray = key.split("|")
                    val creativeArr1 = keyArray.getOrNull(0) ?: ""
                    val creativeArr2 = keyArray.getOrNull(1) ?: ""
                    val msgIsPriority = keyArray.getOrNull(3)
                    isPriority = if(msgIsPriority != null && msgIsPriority.toBoolean()) 1 else 0

                    creativeSlot = "$creativeArr1|$creativeArr2"
                    promoName = null
                }

                promotionsBundle = Bundle()
                // A null, empty or literal "null" id is reported as "mobile".
                promotionsBundle.putString("promotion_id", promotionId?.takeIf { it.isNotEmpty() && it != "null"} ?: "mobile")
                // isPriority can only be set on the non-ad path, where promoName is always null at
                // this point.
                if(isPriority !=0)
                promotionsBundle.putString(
                    "promotion_name",
                    "priority-${promoName ?: ""}"
                )
                else
                promotionsBundle.putString(
                    "promotion_name",
                    promoName ?: albumName
                )
                promotionsBundle.putString("creative_name", creativeId)
                promotionsBundle.putString("creative_slot", creativeSlot)

                promotionsList.add(promotionsBundle)
            }
        }
        val bundle = Bundle()
        bundle.putParcelableArrayList("products", promotionsList)

        bundle.putString("store_type", storeType)
        // contains_store carries the same store type value.
        bundle.putString("contains_store", storeType)
        bundle.putString(Time_O_Day, TimeOfDayUtils.getCurrentTimeOfDay())
        bundle.putString(CLIENT_ID, clientId)
        bundle.putString(HYBRIS_ID, hybrisId)
        BundleEnricher.enrich(AJIOApplication.Companion, bundle, NETWORK_TYPE)
        bundle.putString(SCREENNAME, screenName)
        bundle.putString(SCREEN_NAME, screenName)
        bundle.putString(USER_STATUS, userStatus)
        bundle.putString(LOGIN_STATUS, loggedINStatus)

        bundle.putString(SCREEN_TYPE, screenType)
        bundle.putString(PREVIOUS_SCREEN, previousScreen)
        bundle.putString(PREVIOUS_SCREEN_TYPE, previousScreenType)
        bundle.putString("LoggedInStatus", loggedINStatus)
        // An empty UUID is reported as "N/A"; otherwise it is passed through UuidEncryptor before
        // being sent.
        encryptedUUID = userInformation.getEncryptedUuid()
        bundle.putString(
            "user_id",
            if(TextUtils.isEmpty(encryptedUUID)) "N/A"
            else UuidEncryptor.encrypt(UuidCipher.Companion, encryptedUUID)
        )
        bundle.putString("Client_ID", clientId)
        bundle.putString("hybris_id", hybrisId)
        // user_type is left out entirely when null or blank, rather than sent empty.
        appPreferences.getUserType()?.let {
            if (it.trim().isNotEmpty()) {
                bundle.putString("user_type", it)
            }
        }
        bundle.putString("loggedin_status", userStatus)

        bundle.putString("Time_of_the_day", TimeOfDayUtils.getCurrentTimeOfDay())
        bundle.putString("store_type", storeType)
        bundle.putString(PAGE_TYPE, pageType)
        bundle.putString(SERVED_FROM_CMS, servedFromCms.toString())
        bundle.putString(IS_GA4, "true")
        // plp_page_title is added only for banner ads and may be null.
        if (fromBannerAds) {
            bundle.putString("plp_page_title", plpPageTitle)
        }

        bundle.putString("event_category", "Enhance E-commerce")
        bundle.putString("event_action", EE_VIEW_PROMOTION)
    }


    private fun pushEEClosetAddToCartSegment(
        product: Product,
        eventName: String,
        qtyDiff: Long? = 1,
        sizeText: String = "",
        screenName: String = "",
        isPLP: Boolean = false,
        previousScreen: String,
        screenType: String,
        previousScreenType: String,
        storeId: String = ""
    ) {
        // Nothing is built while the closet flag is off. When it is on, the bundles are built on
        // the IO dispatcher in a new scope per call, so the work is not tied to any lifecycle.
        if (FeatureFlags.isClosetSegmentEnabled()) {
            CoroutineScope(Dispatchers.IO).launch {
                val cartItem = Bundle()
                cartItem.putString("product_id", product.code)
                cartItem.putString("size", sizeText)
                // A null quantity difference counts as one unit.
                cartItem.putLong("quantity", qtyDiff ?: 1L)
                cartItem.putBoolean("is_plp", isPLP)

                val cartItems = ArrayList<Bundle>()
                cartItems.add(cartItem)

                val eventBundle = Bundle()
                eventBundle.putParcelableArrayList("products", cartItems)
                eventBundle.putString("store_type", storeType)
                eventBundle.putString(SCREEN_NAME, screenName)
                eventBundle.putString(SCREEN_TYPE, screenType)
                eventBundle.putString(PREVIOUS_SCREEN, previousScreen)
                eventBundle.putString(PREVIOUS_SCREEN_TYPE, previousScreenType)
                eventBundle.putString("event_action", eventName)
            }
        }
    }

    /**
     * Builds the select-promotion payload for a curated widget option. A null option still adds an
     * empty promotion bundle to "products".
     */
    private fun pushEECuratedWidgetOptionSelectPromotionSegment(
        option: CuratedWidgetItem?,
        rowPosition: Int,
        screenName: String?,
        previousScreen: String?,
        screenType: String?,
        previousScreenType: String?,
        exitIntentProductBundle: Bundle? = null,
        listType: String? = null
    ) {
        var bundle: Bundle = Bundle()
        if (option != null) {
            // Upper-case "MOBILE" here, unlike the lower-case fallback in the banner impression
            // path.
            bundle.putString("promotion_id", "MOBILE")
            bundle.putString(
                "promotion_name",
                "curated_${option.header} ${option.subheader}"
            )
            bundle.putString("creative_name", "curated_${option.widgetName}")
            // Slot is "row|position", e.g. row 2 and option position 5 give "2|5".
            bundle.putString("creative_slot", "${rowPosition}|${option.position}")

            // item_list_name needs both a non-empty list type and an exit-intent bundle.
            if (!listType.isNullOrEmpty() && exitIntentProductBundle != null) {
                bundle.putString("item_list_name", listType)
            }
        }

        // promotions
        val promotionsList = ArrayList<Bundle>()
        promotionsList.add(bundle)

        // ecommerce bundle
        bundle= Bundle()
        bundle.putParcelableArrayList("products", promotionsList)
        bundle.putString("store_type", storeType)
        bundle.putString(Time_O_Day, TimeOfDayUtils.getCurrentTimeOfDay())
        bundle.putString(CLIENT_ID, clientId)
        bundle.putString(HYBRIS_ID, hybrisId)
        BundleEnricher.enrich(AJIOApplication.Companion, bundle, NETWORK_TYPE)
        bundle.putString(SCREEN_NAME, screenName)
        bundle.putString(SCREENNAME, screenName)
        bundle.putString(USER_STATUS, userStatus)
        bundle.putString(LOGIN_STATUS, loggedINStatus)

        // The check reads SharedUtils, but the value stored is this class's loggedINStatus.
        if (SharedUtils.getLoggedINStatus().length > 0) {
            bundle.putString("login_type", loggedINStatus)
        }

        val encryptedUUID = userInformation.getEncryptedUuid()
        bundle.putString(
            "user_id",
            if (TextUtils.isEmpty(encryptedUUID)) "N/A" else UuidEncryptor.encrypt(UuidCipher.Companion, encryptedUUID)
        )

        bundle.putString(SCREEN_TYPE, screenType)
        bundle.putString(PREVIOUS_SCREEN, previousScreen)
        bundle.putString(PREVIOUS_SCREEN_TYPE, previousScreenType)
        // An unset page type is sent as an empty string.
        bundle.putString(
            PAGE_TYPE,
            PageTypeHolder.pageType ?: ""
        )
        bundle.putString(SERVED_FROM_CMS, "true")
        bundle.putString(CONTAINS_STORE, storeType)
        bundle.putString(IS_GA4, "true")

        bundle.putString("event_category", "Enhance E-commerce")
        bundle.putString("event_action", EE_SELECT_PROMOTION)

        // Only keys present in the exit-intent bundle are copied; a present key holding null is
        // sent as "".
        if (exitIntentProductBundle != null) {
            if (exitIntentProductBundle.containsKey("product_id")) {
                bundle.putString(
                    "product_id",
                    exitIntentProductBundle.getString("product_id") ?: ""
                )
            }
            if (exitIntentProductBundle.containsKey("product_name")) {
                bundle.putString(
                    "product_name",
                    exitIntentProductBundle.getString("product_name") ?: ""
                )
            }
            if (exitIntentProductBundle.containsKey("product_brand")) {
                bundle.putString(
                    "product_brand",
                    exitIntentProductBundle.getString("product_brand") ?: ""
                )
            }
            if (exitIntentProductBundle.containsKey("product_brick")) {
                bundle.putString(
                    "product_brick",
                    exitIntentProductBundle.getString("product_brick") ?: ""
                )
            }
            if (exitIntentProductBundle.containsKey("product_category")) {
                bundle.putString(
                    "product_category",
                    exitIntentProductBundle.getString("product_category") ?: ""
                )
            }
        }
    }



}
