/*
 * Reads the app's remote config for feature flags, texts, numbers and JSON settings, always giving
 * a usable value when a key is absent or malformed. Every public member goes through a few private
 * readers: flag, text and number read raw values; json parses the text into an object, with an
 * empty object when parsing fails; model turns the text into an app model through Gson, with null
 * when that fails. Several getters share one JSON key each, read through small helpers such as gwp
 * or referral. Nothing is cached here: every call reads the provider again and parses the JSON
 * again, so callers always see the provider's current values.
 */
package com.vallelia.ajio.utility

import android.content.Context
import com.google.gson.Gson
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.kmm.shared.model.home.FleekVideoConfigValue
import com.vallelia.ajio.myaccount.ajiocash.datasource.OrderCancellationRefundConfig
import com.vallelia.ajio.permission.PermissionData
import com.vallelia.ajio.remoteconfig.ConfigConstants
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.pdprefresh.data.SizeInstructionConfig
import com.vallelia.ajio.rto.data.RtoFirebaseData
import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads the app's remote config (through [ConfigManager]'s provider) for the feature switches,
 * texts and JSON settings the screens ask for. Plain flags are read as booleans; settings kept as
 * JSON in one key are read from that JSON, with an absent or unreadable value giving the default.
 */
object ConfigUtils {

    /**
     * A getter rather than a stored value, so the config manager and its provider are looked up
     * afresh on every read and nothing is held from the object's creation.
     */
    private val provider
        get() = ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider()

    private fun flag(key: String): Boolean = provider.getBoolean(key)

    /**
     * orEmpty turns a null string from the provider into an empty one, so json, model and every
     * text getter never see null.
     */
    private fun text(key: String): String = provider.getString(key).orEmpty()

    private fun number(key: String): Long = provider.getLong(key)

    /**
     * Any exception while parsing, such as unset or non-JSON text, gives an empty object, so the
     * opt calls that follow return their defaults instead of throwing.
     */
    private fun json(key: String): JSONObject = try {
        JSONObject(text(key))
    } catch (e: Exception) {
        JSONObject()
    }

    /**
     * A new Gson is built on each call; any exception during parsing gives null, and callers that
     * need a non-null result add an elvis default such as PermissionData() or
     * FleekVideoConfigValue().
     */
    private fun <T> model(key: String, type: Class<T>): T? = try {
        Gson().fromJson(text(key), type)
    } catch (e: Exception) {
        null
    }

    /** A per-store JSON setting: the store's object inside [key], else the object itself. */
    private fun storeJson(key: String, storeType: String?): JSONObject {
        // Example: the key holds {"ajio":{"title":"A"},"title":"B"}. With storeType "ajio" the
        // result is {"title":"A"}; with "luxe" (no such object) or null it is the whole object, so
        // title reads "B".
        val all = json(key)
        return if (storeType != null) all.optJSONObject(storeType) ?: all else all
    }

    // Flags

    @JvmStatic fun isNewNavigationMasterEnabled(): Boolean = flag(ConfigConstants.FIREBASE_NEW_NAVIGATION_ENABLED)
    @get:JvmName("isNewNavigationMasterEnabledValue")
    val isNewNavigationMasterEnabled: Boolean get() = isNewNavigationMasterEnabled()

    @JvmStatic fun isGAV4AjioEnable(): Boolean = flag("ga_v4_ajio_enable")
    @JvmStatic fun isAppsFlyerLuxeEventsEnabled(): Boolean = flag(ConfigConstants.FIREBASE_APPSFLYER_LUXE_EVENTS_ENABLED)
    @JvmStatic fun isOffersAndCouponMergeOn(): Boolean = flag(ConfigConstants.FIREBASE_COUPON_BANK_OFFERS_MERGE)
    @JvmStatic fun isNewColorPaletteOn(): Boolean = flag(ConfigConstants.FIREBASE_AB_AJIO_COLOR_PALETTE)
    @JvmStatic fun isSimilarProductsForWishlistAjioEnabled(): Boolean = flag(ConfigConstants.SIMILAR_PRODUCTS_FOR_WISHLIST_AJIO)
    @JvmStatic fun isSimilarProductsForWishlistLuxeEnabled(): Boolean = flag(ConfigConstants.SIMILAR_PRODUCTS_FOR_WISHLIST_LUXE)
    @JvmStatic fun isSimilarProductsForBagEnabled(): Boolean = flag(ConfigConstants.SIMILAR_PRODUCTS_FOR_BAG)
    @JvmStatic fun isReviewsEnabled(): Boolean = flag(ConfigConstants.FIREBASE_REVIEWS_ENABLED)
    @JvmStatic fun isRatingsReviewEnabled(): Boolean = flag(ConfigConstants.FIREBASE_IS_RATING_REVIEWS_ENABLED)
    @JvmStatic fun isRatingsReviewEnabledPDP(): Boolean = flag(ConfigConstants.FIREBASE_IS_RATING_REVIEWS_ENABLED_PDP)
    /**
     * Renamed for the same reason as isNewNavigationMasterEnabledValue: the default getter name
     * would clash with the function above.
     */
    @get:JvmName("isRatingsReviewEnabledPDPValue")
    val isRatingsReviewEnabledPDP: Boolean get() = isRatingsReviewEnabledPDP()
    @JvmStatic fun isRatingsReviewEnabledOrderDetailsPage(): Boolean = flag(ConfigConstants.FIREBASE_IS_RATING_REVIEWS_ENABLED_ORDER_DETAILS)
    @JvmStatic fun isRatingsReviewEnabledOrderListingPage(): Boolean = flag(ConfigConstants.FIREBASE_IS_RATING_REVIEWS_ENABLED_ORDER_LISTING)
    /**
     * These three properties only exist as Kotlin properties, with no function twin, so they need
     * no JvmName.
     */
    val isRatingsReviewEnabledWishlist: Boolean get() = flag(ConfigConstants.FIREBASE_IS_RATING_REVIEWS_ENABLED_WISHLIST)
    val isRatingEnabledHome: Boolean get() = flag(ConfigConstants.FIREBASE_IS_RATING_ENABLED_HOME)
    val isRatingEnabledPLP: Boolean get() = flag(ConfigConstants.FIREBASE_IS_RATING_ENABLED_PLP)
    @JvmStatic fun isCartRatingsEnabled(): Boolean = flag(ConfigConstants.FIREBASE_ENABLE_CART_RATINGS)
    /**
     * The JvmName avoids the getter clashing with isCartRatingsEnabled().
     */
    @get:JvmName("isCartRatingsEnabledValue")
    val isCartRatingsEnabled: Boolean get() = isCartRatingsEnabled()
    /**
     * True only when the permission config's masterFlag is true and it holds an object under
     * "ratings"; see permissionFlag.
     */
    @JvmStatic fun isNotificationPermissionRatingsEnabled(): Boolean = permissionFlag("ratings")
    /**
     * Same rule as the other triggers, for the "sessions" object.
     */
    val isNotificationPermissionSessionsEnabled: Boolean get() = permissionFlag("sessions")
    @JvmStatic fun isNotificationPermissionWishlistEnabled(): Boolean = permissionFlag("wishlist")
    @JvmStatic fun isNotificationPermissionCartEnabled(): Boolean = permissionFlag("cart")
    /**
     * Parses the whole permission config on each call and reads masterFlag, which is false when
     * the key is missing or the config is unreadable.
     */
    @JvmStatic fun isInAppNotificationPermissionEnabled(): Boolean =
        json(ConfigConstants.FIREBASE_IN_APP_NOTIFICATION_PERMISSION_CONFIG).optBoolean("masterFlag", false)

    /** A trigger's nudge is on when the config (PermissionData's form) gives that trigger's dialogs. */
    private fun permissionFlag(trigger: String): Boolean =
        isInAppNotificationPermissionEnabled() &&
                json(ConfigConstants.FIREBASE_IN_APP_NOTIFICATION_PERMISSION_CONFIG).optJSONObject(trigger) != null

    /**
     * The wallet flag has both a function and a property form; the property delegates to the
     * function.
     */
    @JvmStatic fun isAjioCashWalletToBankTransferEnabled(): Boolean = flag(ConfigConstants.FIREBASE_AJIO_WALLET_TO_BANK_TRANSFER_ENABLED)
    @get:JvmName("isAjioCashWalletToBankTransferEnabledValue")
    val isAjioCashWalletToBankTransferEnabled: Boolean get() = isAjioCashWalletToBankTransferEnabled()
    /**
     * Same function-and-property pair as the wallet transfer flag, with a renamed getter.
     */
    @JvmStatic fun isImpsEnabled(): Boolean = flag(ConfigConstants.IMPS_ENABLE)
    @get:JvmName("isImpsEnabledValue")
    val isImpsEnabled: Boolean get() = isImpsEnabled()
    @JvmStatic fun isPDPBothOfferEnabled(): Boolean = flag(ConfigConstants.ENABLE_PDP_BOTH_OFFER)
    @JvmStatic fun isPDPPrepaidOfferEnabled(): Boolean = flag(ConfigConstants.ENABLE_PDP_PREPAID_OFFER)
    @JvmStatic fun isPLPExtendedBannerEnable(): Boolean = flag(ConfigConstants.IS_PLP_EXTENDED_BANNER_ENABLED)
    @JvmStatic fun isCohortLinkEnabled(): Boolean = flag(ConfigConstants.ENABLE_LINK_COHORT)
    @JvmStatic fun isResetLinkCohortData(): Boolean = flag(ConfigConstants.RESET_LINK_COHORT_DATA)
    @JvmStatic fun isHnMPostOrderEnabled(): Boolean = flag("enable_hnm_post_order")
    /**
     * The master flag and the title below come from one JSON key, "hm_pre_order_config", which is
     * parsed again for each getter.
     */
    @JvmStatic fun isHMPreOrderMasterFlag(): Boolean = json("hm_pre_order_config").optBoolean("masterFlag", false)
    /**
     * An empty title when the key or field is absent.
     */
    @JvmStatic fun getHMPreOrderRoneTitle(): String = json("hm_pre_order_config").optString("roneTitle", "")
    @JvmStatic fun isImageSearchEnabled(): Boolean = flag(ConfigConstants.FIREBASE_CONFIG_IMAGE_SEARCH_ENABLE)
    @JvmStatic fun isImageSearchEnabledForFleek(): Boolean = flag(ConfigConstants.FIREBASE_IS_IMAGE_SEARCH_ENABLED_FLEEK)
    @JvmStatic fun isImageSearchEnabledForStreet(): Boolean = flag("image_search_enabled_street")
    /**
     * Plain flags from here on read one boolean key each with the provider's own default for an
     * unset key.
     */
    @JvmStatic fun checkIfImageCropperEnabled(): Boolean = flag(ConfigConstants.SHOULD_ENABLE_IMAGE_CROPPER)
    @JvmStatic fun isFleekMasterFlagEnabled(): Boolean = flag(ConfigConstants.FIREBASE_IS_FLEEK_ENABLED)
    @JvmStatic fun isStreetMasterFlagOn(): Boolean = flag(ConfigConstants.FIREBASE_STREET_ENABLE)
    /**
     * Renamed getter to avoid the clash with isStreetMasterFlagOn().
     */
    @get:JvmName("isStreetMasterFlagOnValue")
    val isStreetMasterFlagOn: Boolean get() = isStreetMasterFlagOn()
    @JvmStatic fun isStreetFreeDeilveryEnabled(): Boolean = flag(ConfigConstants.ENABLE_STREET_FREE_DELIVERY)
    @JvmStatic fun isSearchOptimizeSolrEnabled(): Boolean = flag(ConfigConstants.FIREBASE_SEARCH_OPTIMIZE_SOLR)
    /**
     * Renamed getter to avoid the clash with isSearchOptimizeSolrEnabled().
     */
    @get:JvmName("isSearchOptimizeSolrEnabledValue")
    val isSearchOptimizeSolrEnabled: Boolean get() = isSearchOptimizeSolrEnabled()
    @JvmStatic fun isRetainSearchQueryEnabled(): Boolean = flag(ConfigConstants.RETAIN_SEARCH_QUERY)
    @JvmStatic fun isProductCountForAutosuggestionIsEnabled(): Boolean = flag("product_count_for_autosuggestion")
    @JvmStatic fun isAppliedFiltersFlagEnabled(): Boolean = flag("applied_filters_enabled")
    val isApplyDiscardFilterEnabled: Boolean get() = flag(ConfigConstants.FIREBASE_CONFIG_APPLY_DISCARD_FILTER_ENABLE)
    @JvmStatic fun isBetterCommunicationPdpEnabled(): Boolean = flag(ConfigConstants.FIREBASE_AJIO_BETTER_COMMUNICATION)
    @JvmStatic fun isChatEnabledInPostOrder(): Boolean = flag(ConfigConstants.FIREBASE_ENABLE_CHAT_POST_ORDER)
    @JvmStatic fun isDdLEnabledForMe(): Boolean = flag("google_ddl_enabled")
    @JvmStatic fun isEmployeeOfferRestriction(): Boolean = flag(ConfigConstants.FIREBASE_EMPLOYEE_OFFER_RESTRICTION_ENABLED)
    @JvmStatic fun isFraudReductionMasterFlagEnabled(): Boolean = flag(ConfigConstants.FIREBASE_FRAUD_REDUCTION_MASTER_FLAG)
    @JvmStatic fun isEnabledCancellationRequest(): Boolean = flag(ConfigConstants.FIREBASE_ENABLE_CANCELLATION_REQUEST)
    @JvmStatic fun isFitTagEnabled(): Boolean = flag(ConfigConstants.FIREBASE_FIT_TAG_FLAG)
    @JvmStatic fun isNewReferralScreenEnabled(): Boolean = flag(ConfigConstants.FIREBASE_REFERRAL_SCREEN_FLAG)
    @JvmStatic fun isOrderConfirmationEarningHighlightEnabled(): Boolean = flag(ConfigConstants.FIREBASE_ENABLE_ORDER_CONFIRMATION_EARNING_HIGHLIGHT)
    @JvmStatic fun isPDPrateCollectionEnabled(): Boolean = flag("pdp_rate_collection_enabled")
    @JvmStatic fun isPDPreviewCollectionEnabled(): Boolean = flag("pdp_review_collection_enabled")
    @JvmStatic fun isPLPAdTagEnabled(): Boolean = flag(ConfigConstants.FIREBASE_PLP_BANNER_AD_TAG_ENABLED)
    @JvmStatic fun isPLPSellingFastEnable(): Boolean = flag("plp_selling_fast_enable")
    @JvmStatic fun isPLPWishlistCountEnable(): Boolean = flag("plp_wishlist_count_enable")
    @JvmStatic fun isPanCardCollectionEnabled(): Boolean = flag(ConfigConstants.FIREBASE_PAN_CARD_COLLECTION_ENABLED)
    /**
     * Reads one field of the bag conversation JSON; false when the field or the JSON is missing.
     */
    @JvmStatic fun isPdpBagConversationExitIntent(): Boolean =
        json(ConfigConstants.FIREBASE_PDP_BAG_CONVERSATION_JSON).optBoolean("exitIntent", false)
    @JvmStatic fun isProductKeyFeatureEnabled(): Boolean = flag(ConfigConstants.IS_PRODUCT_KEY_FEATURE_ENABLED)
    @JvmStatic fun isProductTagEnabled(): Boolean = flag(ConfigConstants.FIREBASE_ENABLE_PRODUCT_TAG)
    @JvmStatic fun isRVPEnabled(): Boolean = flag("rvp_enabled")
    @JvmStatic fun isAdsDisabledonCoupon(): Boolean = flag("ads_disabled_on_coupon")
    @JvmStatic fun isUrgencyDriverEnabled(context: Context? = null): Boolean = flag(ConfigConstants.FIREBASE_URGENCY_DRIVER_ENABLED_PDP)
    /** Whether the account calls go to UaaS (remote config "isUaas"); the context is not needed. */
    @JvmStatic fun isUaasEnabled(context: Context? = null): Boolean = flag(ConfigConstants.IS_UAAS_ENABLED)
    /**
     * The shopping assistant getters below share one JSON key and each parses it again.
     */
    @JvmStatic fun isShoppingAssistantNewTagEnabled(): Boolean = shoppingAssistant().optBoolean("newTag", false)
    /**
     * Despite its name this returns an Int read from "enabled", 0 when absent, so callers compare
     * numbers rather than test a boolean.
     */
    @JvmStatic fun isShoppingAssistantEnabled(): Int = shoppingAssistant().optInt("enabled", 0)
    val shoppingAssistantTime: String get() = shoppingAssistant().optString("time", "")
    val helplineNo1: String get() = shoppingAssistant().optString("helplineNo1", "")
    val helplineNo2: String get() = shoppingAssistant().optString("helplineNo2", "")
    private fun shoppingAssistant(): JSONObject = json(ConfigConstants.IS_SHOPPING_ASSISTANT_ENABLED)
    @JvmStatic fun getCartHideDecimalExperiment(): Boolean = flag(ConfigConstants.FIREBASE_CART_HIDE_DECIMAL_EXPERIMENT)
    /**
     * The thank-you page banner's master flag shares the "bannerAdConfigForThankYouPage" key with
     * getPageUrlForThankPageBanner.
     */
    @JvmStatic fun getMasterFlagForThankYouBanner(): Boolean = json("bannerAdConfigForThankYouPage").optBoolean("masterFlag", false)
    @JvmStatic fun getPdpOOSScenario(): Boolean = flag("pdp_oos_scenario")
    @JvmStatic fun showSingleImageLayout(): Boolean = flag("show_single_image_layout")
    val PROFILE_LOGIN_SPLIT: Boolean get() = flag("profile_login_split")
    val isEmiFeatureEnabled: Boolean get() = flag(ConfigConstants.FIREBASE_IS_EMI_ENABLED)
    val isTotalDiscountModePDPEnabled: Boolean get() = flag(ConfigConstants.FIREBASE_PDP_DISCOUNT_ENABLE)
    val markDeliveryEnableView: Boolean get() = flag(ConfigConstants.FIREBASE_ENABLE_MARK_DELIVERY)

    // Rating stars: one JSON setting holds the switch, the variant and the colour.
    private fun ratingStars(): JSONObject = json(ConfigConstants.FIREBASE_RATING_STAR_DISPLAY_EXPERIENCE)
    /**
     * The three rating star getters read one JSON key; defaults are false, variant 0 and colour
     * "#000000".
     */
    @JvmStatic fun isRatingStarDisplayEnabled(): Boolean = ratingStars().optBoolean("enabled", false)
    @JvmStatic fun isRatingStarDisplayVariantType(): Int = ratingStars().optInt("variantType", 0)
    @JvmStatic fun isRatingStarDisplayColour(): String = ratingStars().optString("colour", "#000000")

    // Banner ads on cart, PDP and thank-you pages
    private fun cartBanner(): JSONObject = json(ConfigConstants.FIREBASE_BANNER_CONFIG_CART)
    /**
     * Cart and product page banners each have their own JSON key, so their flags and page links
     * are set apart.
     */
    private fun pdpBanner(): JSONObject = json(ConfigConstants.FIREBASE_BANNER_CONFIG_PDP)
    val masterFlagForCartBanner: Boolean get() = cartBanner().optBoolean("masterFlag", false)
    val clickableFlagForCartBanner: Boolean get() = cartBanner().optBoolean("clickableFlag", false)
    /**
     * Only the clickable flag and page link are read for the product page banner; the master flag
     * is read for the cart only.
     */
    @JvmStatic fun getClickableFlagForPDPBanner(): Boolean = pdpBanner().optBoolean("clickableFlag", false)
    @JvmStatic fun getPageUrlForCartBanner(): String = cartBanner().optString("pageUrl", "")
    @JvmStatic fun getPageUrlForPDPBanner(): String = pdpBanner().optString("pageUrl", "")
    /**
     * Reads the page link from the same thank-you key as getMasterFlagForThankYouBanner.
     */
    @JvmStatic fun getPageUrlForThankPageBanner(): String = json("bannerAdConfigForThankYouPage").optString("pageUrl", "")
    /**
     * Plain text rather than JSON; unset gives an empty string, which
     * BannerAdsUtils.isJioAdsEnabledForHomepage reads as ads off.
     */
    @JvmStatic fun getBannerAdsHomepageSpotId(): String = text(ConfigConstants.JIO_BANNER_AD_HOMEPAGE_SPOT_ID)

    // RCS wallet retirement
    private fun rcsRetire(): JSONObject = json(ConfigConstants.FIREBASE_RETIRE_RCS_WALLET_CONFIG)
    /**
     * All RCS wallet getters share one JSON key; shouldRetire is false when absent.
     */
    @JvmStatic fun getShouldRetireRcsWallet(): Boolean = rcsRetire().optBoolean("shouldRetire", false)
    /**
     * The property's default getter would be getShouldRetireRcsWallet(), the same as the function,
     * so it is renamed.
     */
    @get:JvmName("shouldRetireRcsWalletValue")
    val shouldRetireRcsWallet: Boolean get() = getShouldRetireRcsWallet()
    @JvmStatic fun getRcsRetireAjioWalletDesc(): String = rcsRetire().optString("ajioWalletDesc", "")
    /**
     * 0 when the count is absent or the config is unreadable.
     */
    @JvmStatic fun getHomePageItemsCountForRcsWallet(): Int = rcsRetire().optInt("homePageItemsCount", 0)
    @JvmStatic fun getHowCalculatedTitle(): String = rcsRetire().optString("howCalculatedTitle", "")
    @JvmStatic fun getHowCalculatedDesc(): String = rcsRetire().optString("howCalculatedDesc", "")

    // Gift with purchase texts
    private fun gwp(): JSONObject = json(ConfigConstants.FIREBASE_GWP_CONFIG)
    /**
     * Every gift-with-purchase getter parses the same key again; enabled is false and each text is
     * empty when absent.
     */
    val isGWPEnabled: Boolean get() = gwp().optBoolean("enabled", false)
    val GWPFreeTextOnProduct: String get() = gwp().optString("freeTextOnProduct", "")
    val GWPReturnText: String get() = gwp().optString("returnText", "")
    /**
     * Names such as getGWPCANCELPolicy and ferGWPTermsAndCondition are the names callers use, so
     * renaming them changes the Java and Kotlin call sites.
     */
    @JvmStatic fun getGWPCANCELPolicy(): String = gwp().optString("cancelPolicy", "")
    @JvmStatic fun getGWPFreebiesOneText(): String = gwp().optString("freebiesOneText", "")
    @JvmStatic fun getGWPFreebiesMoreThanOneText(): String = gwp().optString("freebiesMoreThanOneText", "")
    @JvmStatic fun ferGWPTermsAndCondition(): String = gwp().optString("termsAndCondition", "")
    @JvmStatic fun ferGWPViewAllProducts(): String = gwp().optString("viewAllProducts", "")
    /**
     * The order screen texts come in pairs, one for a single freebie and one for more than one,
     * each read from its own field.
     */
    val ordersGWPFreebiesOneText: String get() = gwp().optString("ordersFreebiesOneText", "")
    val ordersGWPFreebiesMoreText: String get() = gwp().optString("ordersFreebiesMoreText", "")
    val ordersGWPCANCELFreebiesOneText: String get() = gwp().optString("ordersCancelFreebiesOneText", "")
    val ordersGWPCANCELFreebiesMoreText: String get() = gwp().optString("ordersCancelFreebiesMoreText", "")
    val ordersGWPCANCELINITFreebiesOneText: String get() = gwp().optString("ordersCancelInitFreebiesOneText", "")
    val ordersGWPCANCELINITFreebiesMoreText: String get() = gwp().optString("ordersCancelInitFreebiesMoreText", "")
    val ordersGWPRETURNINITFreebiesOneText: String get() = gwp().optString("ordersReturnInitFreebiesOneText", "")
    val ordersGWPRETURNINITFreebiesMoreText: String get() = gwp().optString("ordersReturnInitFreebiesMoreText", "")
    val ordersGWPReturnFreebiesOneText: String get() = gwp().optString("ordersReturnFreebiesOneText", "")
    val ordersGWPReturnFreebiesMoreText: String get() = gwp().optString("ordersReturnFreebiesMoreText", "")
    val ordersListingGWPFreebiesOneText: String get() = gwp().optString("ordersListingFreebiesOneText", "")
    val ordersListingGWPFreebiesMoreThanOneText: String get() = gwp().optString("ordersListingFreebiesMoreThanOneText", "")

    // Texts, links and images
    @JvmStatic fun getAjioSearchLottieJson(): String = text(ConfigConstants.AJIO_SEARCH_BAR_LOTTIE_JSON)
    /**
     * These getters hand back the raw config text, not parsed; callers parse Lottie JSON or other
     * formats themselves.
     */
    @JvmStatic fun getLuxeSearchLottieJson(): String = text(ConfigConstants.LUXE_SEARCH_BAR_LOTTIE_JSON)
    @JvmStatic fun getStreetSearchLottieJson(): String = text(ConfigConstants.STREET_SEARCH_BAR_LOTTIE_JSON)
    @JvmStatic fun getApiVersionFromConfig(): String = text(ConfigConstants.FIREBASE_API_VERSION)
    @JvmStatic fun getJioEngageConfig(): String = text(ConfigConstants.JIO_ENGAGE_CONFIG)
    @JvmStatic fun getNewSizeGuideImageConfig(): String = text(ConfigConstants.FIREBASE_SIZE_GUIDE_NEW_IMAGE)
    @JvmStatic fun getNavigationBannerForAjio(): String = text(ConfigConstants.FIREBASE_SIDE_NAVIGATION_BANNER_AJIO)
    @JvmStatic fun getNavigationBannerForLuxe(): String = text(ConfigConstants.FIREBASE_SIDE_NAVIGATION_BANNER_LUXE)
    @JvmStatic fun getPdpShareContent(): String = text(ConfigConstants.FIREBASE_PDP_SHARE_CONTENT)
    @JvmStatic fun getSearchExperimentFlags(): String = text(ConfigConstants.FIREBASE_SEARCH_EXPERIMENT_FLAGS)
    @JvmStatic fun getTaaraWalletName(): String = text(ConfigConstants.FIREBASE_TAARA_WALLET_NAME)
    @JvmStatic fun getUnisexPageIDForStreet(): String = text(ConfigConstants.FIREBASE_UNISEX_PAGEID_FOR_STREET)
    @JvmStatic fun getReviewsPrivacyPolicyUrl(): String = text(ConfigConstants.REVIEWS_PRIVACY_POLICY)
    @JvmStatic fun getReviewsTermAndConditionsUrl(): String = text(ConfigConstants.REVIEWS_TERMS_CONDITIONS)
    /**
     * The caller names the field inside "splash_screen_config"; an unknown field gives an empty
     * string.
     */
    @JvmStatic fun getSplashScreenConfig(key: String): String = json("splash_screen_config").optString(key, "")

    // Referral screens
    private fun referral(): JSONObject = json(ConfigConstants.FIREBASE_REFERRAL_SCREEN_FLAG + "_config")
    /**
     * The referral settings live in a key built by adding "_config" to the referral flag's key, so
     * the on/off flag and its texts are separate config entries.
     */
    @JvmStatic fun getReferralScreenTitleText(): String = referral().optString("titleText", "")
    @JvmStatic fun getReferralScreenDescriptionText(): String = referral().optString("descriptionText", "")
    @JvmStatic fun getRefereeImage(): String = referral().optString("refereeImage", "")
    @JvmStatic fun getReferrerImage(): String = referral().optString("referrerImage", "")
    @JvmStatic fun getReferrerFullSizeLeftImage(): String = referral().optString("referrerFullSizeLeftImage", "")
    @JvmStatic fun getReferrerFullSizeRightImage(): String = referral().optString("referrerFullSizeRightImage", "")
    /**
     * The detail getters never return null: an absent object gives a new empty JSONObject.
     */
    @JvmStatic fun getReferrerDetails(): JSONObject = referral().optJSONObject("referrerDetails") ?: JSONObject()
    @JvmStatic fun getReferreeDetails(): JSONObject = referral().optJSONObject("refereeDetails") ?: JSONObject()
    @JvmStatic fun getReferrerBenefitsDetails(): JSONObject = referral().optJSONObject("referrerBenefitsDetails") ?: JSONObject()

    // Season theme (splash and coach mark) settings, looked up by theme name
    private fun meta(key: String, theme: String?): String =
        storeJson("app_meta_config", theme).optString(key, "")
    /**
     * Theme settings go through storeJson with the theme name, so a theme without its own object
     * reads the top level of "app_meta_config".
     */
    @JvmStatic fun getSplashBgColorFromMetaConfig(theme: String?): String = meta(ConfigConstants.SPLASH_BG_COLOR_META_CONFIG, theme)
    @JvmStatic fun getSplashImageIconFromMetaConfig(theme: String?): String = meta(ConfigConstants.SPLASH_IMAGE_ICON_META_CONFIG, theme)
    @JvmStatic fun getSplashLoaderTextColorFromMetaConfig(theme: String?): String = meta(ConfigConstants.SPLASH_LOADER_TEXT_COLOR_META_CONFIG, theme)
    @JvmStatic fun getSplashLoaderTextFromMetaConfig(theme: String?): String = meta(ConfigConstants.SPLASH_LOADER_TEXT_META_CONFIG, theme)
    @JvmStatic fun getCoachMarkTitleFromMetaConfig(theme: String?): String = meta(ConfigConstants.COACH_MARK_TITLE_META_CONFIG, theme)
    @JvmStatic fun getCoachMarkDescFromMetaConfig(theme: String?): String = meta(ConfigConstants.COACH_MARK_DESC_META_CONFIG, theme)
    @JvmStatic fun getCoachMarkDisplayTimeFromMetaConfig(theme: String?): String = meta(ConfigConstants.COACH_MARK_DISPLAY_TIME_META_CONFIG, theme)

    // Per-store top bar and error texts
    private fun topBar(storeType: String?): JSONObject = storeJson("top_bar_config", storeType)
    /**
     * Top bar texts fall back to the top level of "top_bar_config" when the store has no object of
     * its own.
     */
    @JvmStatic fun getSearchBarTextFromTopBarConfig(storeType: String?): String = topBar(storeType).optString(ConfigConstants.SEARCH_BAR_TEXT_TOP_BAR_CONFIG, "")
    @JvmStatic fun getStoreIconFromTopBarConfig(storeType: String?): String = topBar(storeType).optString(ConfigConstants.STORE_ICON_TOP_BAR_CONFIG, "")
    /**
     * The repeat count is kept as a String with default "1", so callers convert it themselves.
     */
    @JvmStatic fun getSearchAnimationRepeatCountFromTopBarConfig(storeType: String?): String =
        topBar(storeType).optString(ConfigConstants.ANIMATION_REPEAT_COUNT_TOP_BAR_CONFIG, "1")
    /**
     * Store and category error texts use storeJson too, with the same fallback to the top level
     * for an unknown or null store.
     */
    @JvmStatic fun getStoreErrorTitle(storeType: String?): String = storeJson(ConfigConstants.FIREBASE_ALL_STORE_ERROR, storeType).optString("title", "")
    @JvmStatic fun getStoreErrorSubTitle(storeType: String?): String = storeJson(ConfigConstants.FIREBASE_ALL_STORE_ERROR, storeType).optString("subTitle", "")
    @JvmStatic fun getStoreErrorButtonText(storeType: String?): String = storeJson(ConfigConstants.FIREBASE_ALL_STORE_ERROR, storeType).optString("buttonText", "")
    @JvmStatic fun getStoreCategoryErrorTitle(storeType: String?): String = storeJson(ConfigConstants.FIREBASE_ALL_STORE_CATEGORY_ERROR, storeType).optString("title", "")
    @JvmStatic fun getStoreCategoryErrorSubTitle(storeType: String?): String = storeJson(ConfigConstants.FIREBASE_ALL_STORE_CATEGORY_ERROR, storeType).optString("subTitle", "")
    @JvmStatic fun getStoreCategoryErrorButtonText(storeType: String?): String = storeJson(ConfigConstants.FIREBASE_ALL_STORE_CATEGORY_ERROR, storeType).optString("buttonText", "")

    // Delivery tags on cart items, per store
    private fun deliveryTag(storeType: String): JSONObject = json("cart_delivery_tag_config").optJSONObject(storeType) ?: JSONObject()
    /**
     * Unlike storeJson there is no fallback here: a store with no object in
     * "cart_delivery_tag_config" reads an empty object, so the tag is off and its name empty.
     */
    @JvmStatic fun isDeliveryTagEnabledForCartItem(storeType: String): Boolean = deliveryTag(storeType).optBoolean("enabled", false)
    @JvmStatic fun getDeliveryTagNameForCartItem(storeType: String): String = deliveryTag(storeType).optString("tagName", "")

    // Floating widget
    @JvmStatic fun getFloatingWidgetEnableAutoDismiss(key: String): Boolean = json("floating_widget_config").optBoolean(key, false)
    @JvmStatic fun getFloatingWidgetautoDismissDuration(key: String): Long = json("floating_widget_config").optLong(key, 0L)

    // Numbers
    val cartLoadEventXSecond: Long get() = number(ConfigConstants.FIREBASE_CART_LOAD_EVENT_X_SECOND)
    /**
     * Long.toInt keeps the low 32 bits, so a value outside the Int range wraps instead of being
     * clamped.
     */
    @JvmStatic fun getOffersMergeOrderConfiguration(): Int = number(ConfigConstants.OFFERS_MERGE_ORDER_CONFIGURATION).toInt()
    @JvmStatic fun maxLimitForShowLowInventoryLabel(): Int = number(ConfigConstants.MAX_LIMIT_FOR_SHOW_LOW_INVENTORY_LABEL).toInt()
    /**
     * The config value is read as a Long and then converted to Float.
     */
    @JvmStatic fun getFleekBaseValue(): Float = number(ConfigConstants.FIREBASE_FLEEK_BASE_VALUE).toFloat()
    /**
     * Renamed because the default getter getFleekBaseValue() would clash with the function.
     */
    @get:JvmName("fleekBaseValueValue")
    val fleekBaseValue: Float get() = getFleekBaseValue()

    // JSON settings
    @JvmStatic fun getTotalDiscountMode(): JSONObject = json(ConfigConstants.FIREBASE_PDP_DISCOUNT_ENABLE + "_mode")
    @JvmStatic fun getPreferredPaymentMode(): JSONObject = json(ConfigConstants.FIREBASE_PREFERRED_PAYMENT)
    val searchImprovementFlags: JSONObject get() = json(ConfigConstants.FIREBASE_SEARCH_UI_IMPROVEMENT_FLAGS)
    /**
     * Unlike the JSON object getters, a missing or unreadable array gives null rather than an
     * empty array.
     */
    @JvmStatic fun getSizeRecommendationSizeConfig(): JSONArray? = try {
        JSONArray(text(ConfigConstants.SIZE_RECOMMENDATION))
    } catch (e: Exception) {
        null
    }

    // Settings read into the app's models
    @JvmStatic fun getOrderConfigRefundConfig(): OrderCancellationRefundConfig? =
        model(ConfigConstants.FIREBASE_ORDER_CANCELLATION_REFUND_CONFIG, OrderCancellationRefundConfig::class.java)
    @JvmStatic fun getOrderCommunicationPacketNoConfig(): com.vallelia.ajio.myaccount.order.compose.composable.data.OrderCommunicationPacketConfig? =
        model(ConfigConstants.FIREBASE_ORDER_COMMUNICATION_PACKET_NO_CONFIG, com.vallelia.ajio.myaccount.order.compose.composable.data.OrderCommunicationPacketConfig::class.java)
    /**
     * Reads the same key as the in-app permission flags above, but as a PermissionData model.
     */
    @JvmStatic fun getInAppNotificationPermissionConfig(): PermissionData =
        model(ConfigConstants.FIREBASE_IN_APP_NOTIFICATION_PERMISSION_CONFIG, PermissionData::class.java) ?: PermissionData()
    @JvmStatic fun getFleekVideoConfig(): FleekVideoConfigValue =
        model(ConfigConstants.FLEEK_VIDEO_CONFIG, FleekVideoConfigValue::class.java) ?: FleekVideoConfigValue()
    /**
     * Renamed getter, since getFleekVideoConfig() already exists; it parses again on every read.
     */
    @get:JvmName("fleekVideoConfigValue")
    val fleekVideoConfig: FleekVideoConfigValue get() = getFleekVideoConfig()
    @JvmStatic fun getFleekConfig(): com.vallelia.ajio.fleek.model.FleekConfig? =
        model(ConfigConstants.FLEEK_CONFIGS, com.vallelia.ajio.fleek.model.FleekConfig::class.java)
    /**
     * Renamed getter, since getFleekConfig() already exists; null when the config is unset or
     * unreadable.
     */
    @get:JvmName("fleekConfigValue")
    val fleekConfig: com.vallelia.ajio.fleek.model.FleekConfig? get() = getFleekConfig()
    /** Fleek's seen-events settings ("fleek_ses_configs"); no triggers when unset. */
    @JvmStatic fun getSESConfigs(): com.vallelia.ajio.fleek.model.SESConfig =
        model("fleek_ses_configs", com.vallelia.ajio.fleek.model.SESConfig::class.java) ?: com.vallelia.ajio.fleek.model.SESConfig()

    // Settings asked for by the login, size-chart and RTO screens

    /** The RTO (return to origin) reasons' settings; null when unset or unreadable. */
    @JvmStatic fun getRtoConfig(): RtoFirebaseData? = model(ConfigConstants.RTO_FIREBASE_CONFIG, RtoFirebaseData::class.java)

    /** The size-instruction categories the product page uses; null when unset or unreadable. */
    val sizeInstructionConfig: SizeInstructionConfig?
        get() = model(ConfigConstants.FIREBASE_SIZE_INSTRUCTION_CONFIG, SizeInstructionConfig::class.java)

    /** The texts of the password-less login ("login_removal_password"); empty texts when unset. */
    @JvmStatic fun getLoginRemovalPasswordURL(): LoginRemovalPasswordConfig =
        model("login_removal_password", LoginRemovalPasswordConfig::class.java) ?: LoginRemovalPasswordConfig()
}
