/*
 * Gathers string keys for remote settings, feature flags and experiment switches, plus a few
 * header-style names, into one singleton object, so callers use a constant name instead of
 * retyping a literal that must match exactly. Almost every member is a const val, which the
 * compiler copies as a literal into each use site and which Java sees as a static final field on
 * ConfigConstants. The six SV_EP_ members instead have get() bodies and are read through the
 * object instance. Nothing here holds state, runs logic or needs a call order: each member only
 * yields its fixed string. A few strings appear under two different names, so one entry can be
 * reached by either constant.
 */
package com.vallelia.ajio.remoteconfig

/**
 * Callers of a const member get the literal compiled into their own code and never touch this
 * object's instance, so an edited string reaches a calling module only when that module is
 * recompiled.
 */
object ConfigConstants {
    /**
     * Callers get this literal exactly as written, so any change to its spelling or letter case
     * changes the key they pass. The same holds for every member below, whatever its constant name
     * says.
     */
    const val SEARCH_AUTOSUGGESTION_EXP = "AutosuggestionAPI_Exp"
    const val SEARCH_API_EXP = "SearchAPI_Exp"

    /**
     * This member and the next five are properties with a get() body rather than const vals. Each
     * read calls a getter that returns the same literal, so the value is not inlined into callers
     * and cannot be used where a compile-time constant is required, such as an annotation
     * argument. Java reaches it as ConfigConstants.INSTANCE.getSV_EP_COD_FEE_SLASHED().
     */
    val SV_EP_COD_FEE_SLASHED: String get() = "cod_fee_slashed"

    /**
     * Forms a slashed/actual pair with the member above. The strings differ only in the last word:
     * cod_fee_slashed versus cod_fee_actual.
     */
    val SV_EP_COD_FEE_ACTUAL: String get() = "cod_fee_actual"

    val SV_EP_DELIVERY_SLASHED_FEE: String get() = "delivery_fee_slashed"

    /**
     * The constant name leaves out the ACTUAL that its string carries. This member pairs with
     * SV_EP_DELIVERY_SLASHED_FEE in the same way the two COD fee members pair, so search by the
     * string delivery_fee_actual to find it.
     */
    val SV_EP_DELIVERY_FEE: String get() = "delivery_fee_actual"

    val SV_EP_TOTAL_CONV_FEE: String get() = "total_convenience_fee"

    val SV_EP_RVP_FEE: String get() = "rvp_fee"

    const val FIREBASE_ENABLE_INSTANT_DISC_MSG = "firebase_enable_instant_disc_msg"

    /**
     * Neither this key nor the below-threshold one has a prefix in its string, even though its
     * constant name starts with FIREBASE_. Across this object that prefix is naming only: strings
     * under it may be snake_case or camelCase.
     */
    const val FIREBASE_RATING_ABOVE_THRESHOLD_COLOR: String = "ratingAboveThresholdColor"

    const val FIREBASE_RATING_BELOW_THRESHOLD_COLOR: String = "ratingBelowThresholdColor"
    const val REVIEWS_TERMS_CONDITIONS: String = "reviewsTCUrl"
    const val REVIEWS_PRIVACY_POLICY: String = "reviewsPrivacyPolicyUrl"
    /**
     * The literal, not the constant name, is what callers pass. Renaming the constant is harmless,
     * but editing the string makes every caller refer to a different entry.
     */
    const val REVIEWS_DISCLAIMER_MSG_VISIBLITY: String = "reviewDisclaimerMsgVisiblity"
    /**
     * The two review switches differ only by ForGram inside the string. They are independent keys,
     * and nothing in this object makes one follow the other.
     */
    const val FIREBASE_REVIEWS_GRAM_ENABLED: String = "ABAjioReviewsForGramEnabled"
    const val FIREBASE_REVIEWS_ENABLED: String = "ABAjioReviewsEnabled"
    /**
     * A const String carries no type for the value stored under its key. The number hinted at by
     * the name must therefore be parsed by whatever reads it, and the unit appears only in the
     * string's wording.
     */
    const val FIREBASE_REVIEW_IMAGE_SIZE_MB: String = "reviewImageSizeInMB"
    const val JIO_ENGAGE_CONFIG: String = "jio_engage_config"
    const val JIO_ENGAGE_DOMAIN_URL: String = "jioengagedomain"
    const val CHOP_QUERY_PARAMS: String = "chopQueryParams"

    const val FIREBASE_ENABLE_ORDER_CONFIRMATION_EARNING_HIGHLIGHT = "enable_order_confirmation_earning_highlight"

    // inapp review popup
    const val FIREBASE_IN_APP_RATING_DIALOG = "in_app_rating_dialog"
    /**
     * The delay key repeats the dialog key and adds _delay. Neither its name nor its string states
     * a unit.
     */
    const val FIREBASE_IN_APP_RATING_DIALOG_DELAY = "in_app_rating_dialog_delay"
    const val FIREBASE_ENABLE_COD_CAPTCHA = "enableCodCaptcha"
    /**
     * This constant's string follows a different pattern from its name,
     * captchavsPopup_newExperiment against ENABLE_NEW_COD_CAPTCHA, so trace its uses by the
     * literal rather than by guessing it from the name.
     */
    const val FIREBASE_ENABLE_NEW_COD_CAPTCHA = "captchavsPopup_newExperiment"

    const val FIREBASE_ENABLE_REFUND_DESCRIPTION = "enable_refunded_description"
    const val ENABLE_STREET_FREE_DELIVERY = "enable_street_free_delivery"
    const val FIREBASE_SIMILARTO_POPUP = "similarto_popup"
    const val LUXE_SEARCH_BAR_LOTTIE_JSON = "luxe_search_bar_lottie"
    const val AJIO_SEARCH_BAR_LOTTIE_JSON = "ajio_search_bar_lottie"
    const val STREET_SEARCH_BAR_LOTTIE_JSON = "street_search_bar_lottie"

    const val SIMILARTO_JETPACK = "similarto_jetpack"

    const val FIREBASE_DISPLAY_REFERRAL_NEW_TAG = "display_referral_new_tag"

    /**
     * The string repeats the constant name exactly, in capitals. Here, unlike most keys, a search
     * for the name and a search for the value find the same text.
     */
    const val CALL_ME_BACK: String = "CALL_ME_BACK"

    const val CC_CHAT: String = "CC_CHAT"

    const val FIREBASE_CMS_EXPERIMENT_FLAGS = "cms_experiment_flags"
    /**
     * The cache-size key gives no unit or upper bound. Any range check on the number belongs to
     * the code that reads it.
     */
    const val FIREBASE_CMS_LIST_CACHE_SIZE = "cms_list_cache_size"
    const val FIREBASE_BLOCK_IFSC = "block_unverified_ifsc"

    const val APP_UPDATE_IMAGE_URL: String = "appupdateimageurl"
    const val APP_UPDATE_TEXT: String = "updatetext"
    const val APP_UPDATE_TITLE: String = "updatetitle"
    /**
     * The string is the bare word message, much shorter than the keys around it. A plain-text
     * search for it turns up unrelated matches, so find its uses by the constant name.
     */
    const val APP_UPDATE_MESSAGE: String = "message"

    const val FIREBASE_APP_FEEDBACK = "android_enable_appfeedback"

    const val FIREBASE_JIO_AD_SDK_ENABLED = "is_jio_ad_sdk_enabled"

    /**
     * The day limit and the click limit live under separate keys. Nothing here relates them, so a
     * caller that enforces both has to read and check each one.
     */
    const val FIREBASE_CLOSET_CARD_MAX_DAYS = "android_closet_card_max_days"
    const val FIREBASE_CLOSET_CARD_MAX_CLICK = "android_closet_card_max_click"

    const val ON_BOARDING_IMAGES_LIST: String = "onboarding_image_array"
    /**
     * Only the string states the unit (in_seconds); the constant name drops it. Check the string
     * before converting the value to another unit. For example, a stored 5 means five seconds, or
     * 5000 ms.
     */
    const val ON_BOARDING_AUTO_SCROLL_TIME: String = "onboarding_auto_scroll_time_in_seconds"
    const val IS_ON_BOARDING_AUTO_SCROLL: String = "is_onboarding_auto_scroll"
    const val ON_BOARDING_BACKGROUND_IMAGE: String = "onboarding_background_image"

    const val FIREBASE_NPS_RATING_THRESHOLD: String = "android_nps_rating_threshold"
    /**
     * Unlike the auto-scroll key above, this duration names no unit in either its constant or its
     * string.
     */
    const val AUTO_DISMISS_DURATION = "autoDismissDuration"
    const val ENABLE_AUTO_DISMISS = "enableAutoDismiss"
    const val ENABLE_APP_EXIT = "enableAPPExit"
    const val SHOP_MORE_SECTION_FOR_AJIO = "shopMoreSectionForAjio"
    const val DISPLAY_AJIO_WALLET_NEW_TAG = "isDisplayAJIOWalletNewTag"

    const val FIREBASE_BANNER_AD_VARIANT_TYPE: String = "banner_ad_variant_type"
    const val FIREBASE_AFFISE_ENABLED: String = "affise_enabled"

    /**
     * Each banner config key pairs with an enable key further down. This one pairs with
     * FIREBASE_ENABLE_COMMON_SIGNUP_LOGIN_PAGE_BANNER, and the signup one pairs with
     * FIREBASE_ENABLE_SIGNUP_PAGE_BANNER. The config strings are snake_case while the enable
     * strings are camelCase.
     */
    const val FIREBASE_COMMON_SIGNUP_LOGIN_PAGE_BANNER_CONFIG: String = "common_login_signup_page_banner_config"
    const val FIREBASE_SIGNUP_PAGE_BANNER_CONFIG: String = "signup_page_banner_config"

    const val FIREBASE_APP_UPDATE_BANNER_POS: String = "app_update_banner_pos"
    const val FIREBASE_ENABLE_SIGNUP_PAGE_BANNER = "enableBannerSignupPage"
    const val FIREBASE_ENABLE_COMMON_SIGNUP_LOGIN_PAGE_BANNER = "enableBannerCommonLoginSignupPage"

    /**
     * The five UTM keys share the android_pdp_utm_ prefix. They end in content, medium, campaign,
     * source and term, one for each of the standard UTM query parameters.
     */
    const val FIREBASE_PDP_UTM_CONTENT: String = "android_pdp_utm_content"
    const val FIREBASE_PDP_UTM_MEDIUM: String = "android_pdp_utm_medium"
    const val FIREBASE_PDP_UTM_CAMPAIGN: String = "android_pdp_utm_campaign"
    const val FIREBASE_PDP_UTM_SOURCE: String = "android_pdp_utm_source"
    const val FIREBASE_PDP_UTM_TERM: String = "android_pdp_utm_term"
    /**
     * Three of the four share keys end in _new, but the short-URL key does not. The suffix is part
     * of each key and has to stay when referring to them.
     */
    const val FIREBASE_PDP_SHARE_BEST_PRICE: String = "android_pdp_share_best_price_new"
    const val FIREBASE_PDP_SHARE_COUPONS = "android_pdp_share_coupons_new"
    const val FIREBASE_PDP_SHARE_PRICE = "android_pdp_share_price_new"
    const val FIREBASE_PDP_SHARE_URL_SHORT = "android_pdp_share_url_short"

    const val FLEEK_CONFIGS = "fleek_configs"

    /**
     * Firebase key to check the master flag for the product URGENCY driver. [Boolean]
     **/
    const val FIREBASE_URGENCY_DRIVER_ENABLED_PDP = "enable_urgency_driver_pdp"

    /**
     * Firebase key to check the master flag for the product URGENCY driver. [Boolean]
     **/
    const val FIREBASE_URGENCY_DRIVER_ENABLED_PLP = "enable_urgency_driver_plp"

    const val FLEEK_VIDEO_CONFIG = "fleek_video_config"
    const val FLEEK_POST_STORY_VIDEO_CONFIG = "fleek_post_story_video_config"
    const val FLEEK_SPLASH_ON_BOARDING_CONFIG = "fleek_splash_onboarding_config"

    /**
     * Firebase key to check the master flag for the product Unit Display feature. [Boolean]
     **/
    const val PDP_PRODUCT_UNIT_DISPLAY_KEY = "pdp_product_unit_display_control"

    /**
     * The two variants below extend this base string with a suffix. Each is its own key, and
     * nothing here falls back from a variant to the base.
     */
    const val FIREBASE_PDP_SHARE_CONTENT = "pdp_share_content"
    const val FIREBASE_PDP_SHARE_CONTENT_AJIOGRAM = "pdp_share_content_ajiogram"
    const val FIREBASE_PDP_SHARE_CONTENT_LUXE = "pdp_share_content_luxe"

    const val FIREBASE_FIT_TAG_FLAG: String = "enable_fit_tag"
    const val AJIO_WALLET_PROMO_ENABLE: String = "ajio_wallet_promo_enable"

    /**
     * These two sit among FIREBASE_-prefixed members but have no prefix. The prefix is naming only
     * and does not change what callers pass.
     */
    const val ENABLE_RATING_DIALOG = "enable_rating_dialog"
    const val RATING_LATER_COUNT = "rating_later_count"

    const val FIREBASE_ENABLE_FRAUD_REDUCTION = "enable_fraud_detection"

    /**
     * The pickup-store feature has both an enable key and a master-flag key. They are distinct
     * strings, and this object makes neither depend on the other.
     */
    const val FIREBASE_ENABLE_PICKUP_STORE = "enablePickupstore"
    const val FIREBASE_ENABLE_PSD_MSG = "enablePsdMessage"
    const val FIREBASE_MASTER_FLAG_ENABLE_PICKUP_STORE = "masterFlagToEnablePickupstore"
    /**
     * The revised-day and revised-message keys are separate entries. A day count and its message
     * text are not tied together anywhere in this object.
     */
    const val FIREBASE_PSD_REVISED_DAY = "psdRevisedDay"
    const val FIREBASE_PSD_REVISED_MSG = "psdRevisedMsg"
    const val FIREBASE_EDD_REVISED_MSG: String = "eddRevisedMsg"
    /**
     * These two use a GTM_ prefix rather than FIREBASE_, yet their strings have the same camelCase
     * form as their neighbours. The prefix says nothing about how the string is formed.
     */
    const val GTM_MARK_AS_DELIVERED: String = "markAsDelivered"
    /**
     * enableIMPS is a different string from the imps_enable held by IMPS_ENABLE further down, so
     * the two constants refer to two entries, not one.
     */
    const val GTM_ENABLE_IMPS: String = "enableIMPS"
    const val FIREBASE_NOTIFY_DELETE_DATA_ENABLED: String = "enabledDeleteForNotifyMe"

    const val FIREBASE_EXPERIMENT = "firebase_experiment"

    const val FIREBASE_CHAT_SILENT_MESSAGE_VERSION = "chat_silent_message_version_key"

    const val FIREBASE_FT_ENABLE = "ft_enable"

    const val FIREBASE_REFEREE_ENABLE = "referee_enable"
    const val FIREBASE_REFEREE_WIDGET_TIME = "referee_widget_time"
    const val FIREBASE_REFERRER_ENABLE = "referrer_enable"
    const val FIREBASE_IS_EMI_ENABLED = "emi_enabled"
    const val FIREBASE_IS_LOYALTY_ENABLE = "loyaltyEnable"
    const val FIREBASE_PREPAID_TEXT = "Prepaid_Text"
    const val FIREBASE_ENABLE_PRODUCT_TAG = "enable_product_tag"
    const val FIREBASE_ENABLE_WEBP_IMAGES = "enable_webp_images"
    const val FIREBASE_CART_PRODUCT_TAG_JSON = "cart_product_tag_json"
    const val FIREBASE_REFERRAL_MYACCOUNT_TITLE = "referral_myaccount_title"
    const val FIREBASE_REFERRAL_CONGRATULATIONS_MESSAGE = "referral_congratulations_message"
    const val FIREBASE_REFERRAL_LANDING_PAGE_TITLE = "referral_landing_page_title"
    const val FIREBASE_REFERRAL_SIGNUP_MSG = "referral_signup_msg"
    const val FIREBASE_REFERRAL_SHARE_MESSAGE = "referral_share_message"
    const val FIREBASE_REFERRAL_FEATURE_ENABLE = "referral_feature_enable"
    /**
     * Only three UTM parts (source, medium, campaign) have referral keys, not the five the PDP
     * share keys have. A missing part has no constant here.
     */
    const val FIREBASE_REFERRAL_UTM_SOURCE = "referral_utm_source"
    const val FIREBASE_REFERRAL_UTM_MEDIUM = "referral_utm_medium"
    const val FIREBASE_REFERRAL_UTM_CAMPAIGN = "referral_utm_campaign"

    const val FIREBASE_AJIO_WALLET_ONBOARDING_CONTROL = "ajio_wallet_onboarding_control"

    const val FIREBASE_ENABLE_CHAT_POST_ORDER = "enable_chat_post_order"

    /**
     * The android_ prefix appears in these strings but not in their constant names. It is part of
     * the key and must be kept.
     */
    const val FIREBASE_DROP_AT_STORE_ENABLE: String = "android_dropAtStoreEnable"
    const val FIREBASE_DROP_AT_STORE_INFO_MESSAGE: String = "android_dropAtStoreInfoMsg"

    const val FIREBASE_RV_MAX_LIMIT = "recent_item_max_limit"

    /**
     * This is the only member of the group whose string is a full snake_case key. The ten after it
     * are short camelCase strings such as isCartEnabled, messageReturn and pdpTitle. They are
     * grouped with it only by the shared constant-name prefix.
     */
    const val FIREBASE_AJIO_BETTER_COMMUNICATION = "ajio_return_cod_communication_pdp_cart"
    const val FIREBASE_AJIO_BETTER_COMMUNICATION_IS_CART_ENABLED = "isCartEnabled"
    const val FIREBASE_AJIO_BETTER_COMMUNICATION_IS_PDP_ENABLED = "isPdpEnabled"
    const val FIREBASE_AJIO_BETTER_COMMUNICATION_MESSAGE_RETURN_EXCHANGE = "messageReturnAndExchange"
    const val FIREBASE_AJIO_BETTER_COMMUNICATION_MESSAGE_RETURN = "messageReturn"
    const val FIREBASE_AJIO_BETTER_COMMUNICATION_MESSAGE_EXCHANGE = "messageExchange"
    const val FIREBASE_AJIO_BETTER_COMMUNICATION_MESSAGE_NO_RETURN_EXCHANGE = "messageNoReturnAndExchange"
    const val FIREBASE_AJIO_BETTER_COMMUNICATION_COD_AVAILABLE_MESSAGE = "codAvailableMsg"
    const val FIREBASE_AJIO_BETTER_COMMUNICATION_COD_UNAVAILABLE_MESSAGE = "codUnavailableMsg"
    const val FIREBASE_AJIO_BETTER_COMMUNICATION_RETURN_POLICY_TITLE = "returnPolicyTitle"
    const val FIREBASE_AJIO_BETTER_COMMUNICATION_PDP_TITLE = "pdpTitle"

    /**
     * The URL key, the site key and the enable key are three separate entries. An enable value
     * says nothing about whether the other two are set.
     */
    const val FIREBASE_IFSC_URL = "ifsc_validation_url"
    const val FIREBASE_IFSC_SITE = "ifsc_validation_site"
    const val FIREBASE_ENABLE_IFSC_VALIDATION = "enableIfscValidation"

    const val FIREBASE_RETURN_EXCHANGE_MESSAGE_ENABLE: String = "return_exchange_message_enable"

    const val FIREBASE_RETURN_EXCHANGE_INFO_DIALOG_MESSAGE: String = "return_exchange_info_dialog_message"

    const val FIREBASE_CART_EDD_ENABLED = "cart_edd_enabled"

    /**
     * The offer keys are numbered 1 and 2 in both name and string. Nothing builds a key from a
     * number, so each further offer needs its own constant.
     */
    const val FIREBASE_COD_POPUP = "codPopupEnable"
    const val FIREBASE_COD_OFFER_1 = "codOffer1"
    const val FIREBASE_COD_OFFER_2 = "codOffer2"
    /**
     * This holds cod_fraud_check_new_configValue, while FIREBASE_ENABLE_NEW_FRICTION_CONFIG_VALUE
     * holds cod_fraud_check_configValue without new. The word new sits in different places in the
     * two names and the two strings, so pair them by string.
     */
    const val FIREBASE_COD_FRAUD_CHECK_FRICTION_NEW = "cod_fraud_check_new_configValue"
    const val FIREBASE_COD_HERO_MSG = "codHeroMessage"

    /**
     * The retry count and the interval are separate keys, and the interval names no unit. A caller
     * working out the total wait multiplies the two. For example, 3 retries at an interval of 2
     * gives 6 in whatever unit the interval uses.
     */
    const val FIREBASE_INTERNET_CHECK_RETRY_COUNT: String = "internet_check_retry_count"
    const val FIREBASE_INTERNET_CHECK_INTERVAL_TIME: String = "internet_check_interval_time"
    const val FIREBASE_IS_ADS_DISABLED_ON_COUPON_LINK = "isAdsDisabledOnCouponLink"
    const val FIREBASE_IS_CUSTOMER_QUERY_FLAG: String = "is_customertype_query_passed"
    /**
     * The constant name says ENABLE, but the string ends in _json, so the key is not named as a
     * plain on/off switch.
     */
    const val FIREBASE_ENABLE_CART_OOS_IMPROVEMENT: String = "cart_oos_improvement_json"

    const val FIREBASE_RETURN_REFUND_ENABLE: String = "return_refund_enable"
    const val FIREBASE_SERVICE_ERROR_EVENT_IS_SCREEN_NAME_SHOW: String = "android_service_error_events_screen_name_shown"
    const val FIREBASE_PDP_BANK_OFFER_ENABLE: String = "pdp_bank_offer_enable"
    const val FIREBASE_PDP_BANK_OFFER_EXP: String = "pdp_bank_offer_exp"

    //this is for App upgrade
    const val FIREBASE_CONFIG_INAPP_UPDATE_ENABLE: String = "inAppUpdateEnable"

    /**
     * This timeout names no unit in its constant or in its string.
     */
    const val INSTALL_REFERRER_TIMEOUT: String = "utm_install_referrer_timeout"
    const val NEW_CART_DESIGN: String = "newCartDesign"
    const val SIMILAR_PRODUCTS_FOR_WISHLIST_AJIO = "similarProductsForWishlistAjio"
    const val SIMILAR_PRODUCTS_FOR_WISHLIST_LUXE = "similarProductsForWishlistLuxe"
    const val SIMILAR_PRODUCTS_FOR_BAG = "similarProductsForBag"

    /**
     * The three coach-mark keys (title, description, display time) are independent. The
     * display-time key gives no unit.
     */
    const val COACH_MARK_TITLE_META_CONFIG: String = "coach_mark_title"
    const val COACH_MARK_DESC_META_CONFIG: String = "coach_mark_desc"
    const val COACH_MARK_DISPLAY_TIME_META_CONFIG: String = "coach_mark_display_time"

    const val FIREBASE_SINGLE_PAGE_CHECKOUT = "singlePageCheckOut"

    const val FIREBASE_ENABLE_NEW_FRICTION_CONFIG_VALUE: String = "cod_fraud_check_configValue"

    const val FIREBASE_NEW_NAVIGATION_ENABLED = "newNavigationEnabled"

    const val COMPREHENSIVE_BRICKCODE__PROD_DETAILS_LIST: String = "comprehensive_brickcode_prod_details_list"

    const val FIREBASE_CC_LUX_HELPLINE_ENABLE = "cc_luxe_helpline_enable"
    const val FIREBASE_CC_LUX_EMAIL_ENABLE = "cc_luxe_email_enable"
    const val FIREBASE_CC_LUX_CHAT_ENABLE = "cc_luxe_chat_enable"
    const val FIREBASE_CC_EMAIL_RESPONSE_TIME = "cc_email_response_time"
    const val FIREBASE_CC_EMAIL_ENABLE = "cc_email_enable"
    const val FIREBASE_CC_LUX_CUSTOMERCARE_NUMBER = "cc_luxe_customercare_number"
    const val FIREBASE_CC_CONTACT_EMAIL = "cc_contact_email"
    const val FIREBASE_CC_HELPLINE_ENABLE = "cc_helpline_enable"

    const val FIREBASE_ENABLE_SSL_SOCKET_CUSTOM_IMPL: String = "enable_ssl_socket_custom_impl"
    const val FIREBASE_ACCEPT_SSL: String = "android_accept_ssl"

    /**
     * Callers get this string verbatim. Renaming the constant costs nothing, but editing the
     * literal changes the entry they refer to.
     */
    const val FIREBASE_HAMBURGER_STORE_SWITCH_ENABLE: String = "hambuger_store_switch_enable"

    const val FIREBASE_PDP_BTN_TEXT: String = "pdpBtnText"

    const val FIREBASE_SEARCH_BTN_ENABLED: String = "searchBtnEnabled"

    const val FIREBASE_CLEAR_BUTTON_ENABLED: String = "clearBtnEnabled"

    const val FIREBASE_HOME_CMS_ENABLE: String = "home_cms_enable"

    // Closet Share
    const val FIREBASE_CLOSET_SHARE: String = "android_closet_share"

    /**
     * CacheClearanceTime is PascalCase and names no unit, unlike most keys in this object.
     */
    const val CLOSET_CACHE_CLEARANCE_TIME: String = "CacheClearanceTime"
    const val HOME_PAGE_CARD_POSITION: String = "homePageCardPosition"
    const val FIREBASE_CC_LUX_CUSTOMERCARE_CONTACT = "cc_luxe_contact"
    const val FIREBASE_CC_LUX_CUSTOMERCARE_EMAIL = "cc_luxe_contact_email"

    const val FIREBASE_GIFT_CARD_REDEMPTION_FLOW_ENABLE: String = "egift_card_redemption_flow_enable"

    const val FIREBASE_ENABLE_FORWARD_ORDER_REVAMP: String = "enable_forward_order_revamp"
    const val FIREBASE_ORDER_TRACK_ENABLE: String = "orderTrackEnable"
    /**
     * The capture flag and the self-ship amount are separate keys. The amount key states no
     * currency or unit.
     */
    const val FIREBASE_RETURN_CAPTURE: String = "returnCapture"
    const val FIREBASE_SELF_SHIP_AMOUNT: String = "selfShipAmount"

    const val FIREBASE_SELFCARE_COMPLAINT_REOPEN: String = "Selfcare_Complaint_Card_reopened"

    const val FIREBASE_ENABLE_COUPON_NUDGE_VIEW: String = "enable_coupon_nudge_view"
    const val FIREBASE_ENABLE_COUPON_SAVING_POPUP: String = "isShowHighlightedCouponSavingPopUp"

    /**
     * The constant name says IMAGE_TRUST_MARKER_NEW, but the string is trustMarker_config_data,
     * mixing camelCase and snake_case. Link the two by this line rather than deriving one from the
     * other.
     */
    const val FIREBASE_PDP_IMAGE_TRUST_MARKER_NEW: String = "trustMarker_config_data"

    const val FIREBASE_ENABLE_REVAMPED_SAVED_UPI: String = "enable_revamped_savedUPI"

    const val PDP_CUSTOMER_PINCODE_EDD = "pdp_customer_pincode_edd"

    const val FIREBASE_PRIORITY_FOR_PDP_TOOLTIP = "priorityForPdpToolTip"

    const val FIREBASE_AJIO_CASH_TRANSFER_TO_BANK = "AjioCashTransferToBank"
    const val FIREBASE_COUPON_BANK_OFFERS_MERGE = "ABAJIOCouponsAndBankOffersMerge"
    const val FIREBASE_AJIO_CASH_IMPS_TIME_MESSAGE: String = "ajioCashImpsTimeMessage"
    const val FIREBASE_AJIO_CASH_IMPS_TRANSFER_MESSAGE: String = "ajioCashImpsTransferMessage"
    const val FIREBASE_AJIO_CASH_TRANSFER_STATUS_MESSAGE: String = "ajioCashTransferStatusMessage"

    const val FIREBASE_PDP_VIEW_PAGER_OFFSET = "pdp_view_pager_page_offset"

    const val FIREBASE_STORE_SWITCH = "flag_store_switch"

    const val FIREBASE_LOCALE_ENABLE = "enable_locale"
    /**
     * The GPS permission duration key gives no unit. The locale feature is split across this
     * enable key, this duration, a dialog-enable key and the locale_gps_enable key further down.
     */
    const val FIREBASE_LOCALE_GPS_PERM_DURATION = "locale_gps_perm_duration"
    const val FIREBASE_LOCALE_DIALOG_ENABLE = "android_locale_dialog_enable"
    const val FIREBASE_EXEC_PENDING_TRANS = "exec_pending_trans"

    const val FIREBASE_AJIO_CASH_BANK_TRANSFER_ACCESS_TOKEN = "ajio_cash_bank_transfer_access_token"

    /**
     * This member and the next hold the identical string, so either constant reaches the same
     * entry. Editing one literal without the other would make them point at different entries.
     */
    const val FIREBASE_AJIO_WALLET_TO_BANK_TRANSFER = "AjioWalletToBankTransferConfig"
    const val FIREBASE_AJIO_WALLET_TO_BANK_TRANSFER_CONFIG = "AjioWalletToBankTransferConfig"
    const val FIREBASE_AJIO_WALLET_TO_BANK_TRANSFER_ENABLED = "AjioCashWalletToBankTransferEnabled"

    /**
     * The string RVPMasterFlag shares no words with its constant name. A search for
     * return_reduction among the strings finds nothing, so trace it by the constant.
     */
    const val FIREBASE_RETURN_REDUCTION_ENABLED = "RVPMasterFlag"

    const val FIREBASE_RETURN_REDUCTION_CONFIG = "ReturnReductionConfig"

    const val FIREBASE_SIZE_GUIDE = "enableSizeGuide"

    const val WIDGET_MAX_APPERANCE_COUNT: String = "widgetMaxApperanceCount"
    const val FIREBASE_NEW_USER_PLP = "new_user_plp"

    const val FIREBASE_CATALOG_LUXURY_BRAND_LIST = "catalog_luxury_brand_list"

    /**
     * The image key and the position key share the howToMeasureSizeGuide prefix, and the position
     * key adds Position. They are two keys.
     */
    const val FIREBASE_SIZE_GUIDE_NEW_IMAGE = "howToMeasureSizeGuide"

    const val FIREBASE_SIZE_GUIDE_POSITION = "howToMeasureSizeGuidePosition"

    const val PERFORMANCE_MONITOR_KEY = "performanceMonitor"

    const val CUSTOMER_CARE_NUMBER_1 = "customer_number_1"
    const val CUSTOMER_CARE_NUMBER_2 = "customer_number_2"

    const val FIREBASE_TOGGLE_PRODUCT_COMBINATION: String = "sizeGuidToggleData"
    const val FIREBASE_PDP_GST_INFO: String = "pdp_gst_info"

    const val GST_PDP_MESSAGE: String = "android_gst_pdp_message"

    const val FIREBASE_IS_IMAGE_SEARCH_ENABLED_MASS: String = "image_search_enabled_mass"
    const val FIREBASE_IS_IMAGE_SEARCH_ENABLED_FLEEK: String = "image_search_enabled_fleek"

    const val LP_TIMER: String ="lp_timer"

    const val SHOULD_ENABLE_IMAGE_CROPPER = "should_enable_image_cropper"

    const val FIREBASE_PDP_RECENTLY_VIEWED_OFFER = "pdp_recently_viewed_offer"
    const val FIREBASE_OFFER_NEW_UI_TOGGLE_NEW = "offer_new_ui_toggle"

    const val FIREBASE_PDP_SIZE_CHART_POSITION = "pdp_size_chart_position"

    const val FIREBASE_PDP_SIZE_CHART_IMAGE_INTERACT_BRICKS = "pdp_size_chart_imageinteraction_bricks"

    /**
     * The visibility key and the image size-chart enable key on the next line are distinct
     * strings. Nothing here makes one imply the other.
     */
    const val FIREBASE_PDP_IMAGE_SIZE_CHART_VISIBILITY_ENABLE = "pdp_size_chart_visiblity_enable"
    const val FIREBASE_PDP_IMAGE_SIZE_CHART_ENABLE = "pdp_image_size_chart_enable"
    const val ENABLE_IMAGE_QUALITY = "ENABLE_IMAGE_QUALITY"
    const val IMAGE_QUALITY_VALUE = "IMAGE_QUALITY_VALUE"

    /**
     * This object pairs the label switch with a numeric limit under a separate key. How the limit
     * is compared is left to the reader of the value.
     */
    const val IS_SHOW_LOW_INVENTORY_LABEL = "isShowLowInventoryLabel"
    const val MAX_LIMIT_FOR_SHOW_LOW_INVENTORY_LABEL = "maxLimitForShowLowInventoryLabel"

    /**
     * imps_enable is not the same string as enableIMPS under GTM_ENABLE_IMPS, so these are two
     * separate entries.
     */
    const val IMPS_ENABLE: String = "imps_enable"

    const val SM_GENDER_PERCENT: String = "smGenderPercent"
    const val SM_PROD: String = "smProd"
    const val SM_FILTER_ENABLE: String = "android_smFilterEnable"

    const val FIREBASE_SEARCH_PAGE_VERSION_LUXE = "searchPageVersionForLuxe"
    const val FIREBASE_SEARCH_PAGE_VERSION_AJIO = "searchPageVersionForAjio"

    /**
     * The duration, enable and dialog-enable keys for start-up permissions are independent. The
     * duration key states no unit, and only the dialog key carries the android_ prefix.
     */
    const val FIREBASE_MANDATORY_ON_START_PERM_DURATION = "mandatory_on_start_perm_duration"
    const val FIREBASE_MANDATORY_ON_START_PERMISSIONS_ENABLE = "mandatory_on_start_permissions"
    const val FIREBASE_MANDATORY_ON_START_PERMISSIONS_DIALOG_ENABLE = "android_mandatory_on_start_perm_dialog_enable"

    /**
     * Frequency and duration are separate keys with no unit in either. The permission enable key
     * for the same notifications sits further down under
     * FIREBASE_POST_NOTIFICATIONS_PERMISSION_ENABLE.
     */
    const val FIREBASE_POST_NOTIFICATIONS_SETTINGS_PERMISSION_FREQUENCY = "post_notifications_settings_permission_frequency"
    const val FIREBASE_POST_NOTIFICATIONS_SETTINGS_PERMISSION_DURATION = "post_notifications_settings_permission_duration"
    const val FIREBASE_NOTIFICATION_VARIANT_KEY: String = "notification_variant"
    const val FIREBASE_RETIRE_RCS_WALLET_CONFIG: String = "retire_rcs_wallet_config"
    const val FIREBASE_DYNAMIC_WIDGET_TIMEOUT = "timeoutForDynamicWidget"

    const val FIREBASE_CART_BUTTON_TEXT = "shippingButtonTitleToShowInCart"

    /**
     * SizeRecommendation is PascalCase, while FIREBASE_SIZE_RECOMMENDATION_CONFIG holds
     * sizeRecommendationConfig. They differ in case and suffix and are separate keys.
     */
    const val SIZE_RECOMMENDATION = "SizeRecommendation"
    const val FIREBASE_SIZE_INSTRUCTION_CONFIG = "size_instruction_config"
    const val FIREBASE_SIZE_RECOMMENDATION_CONFIG = "sizeRecommendationConfig"

    const val IS_PRODUCT_KEY_FEATURE_ENABLED = "is_product_key_feature_enabled"

    const val FIREBASE_REDIRECTION_WHITELISTING_REQUEST_IDS = "redirection_whitelisting_request_ids"

    /**
     * The x in carrier_info_x_days is fixed text of the key. Nothing in this object puts a number
     * into it.
     */
    const val FIREBASE_CARRIER_INFO_X_DAYS = "carrier_info_x_days"
    const val FIREBASE_ENABLE_CARRIER_INFO = "enable_carrier_info"

    // Search
    const val FIREBASE_SEARCH_CATEGORIES = "search_categories"
    const val FIREBASE_SEARCH_UI_IMPROVEMENT_FLAGS = "SearchUIConfig"
    const val FIREBASE_FAQ_SEARCH = "faq_search_ui_new"

    const val FIREBASE_HP_RECENTLY_VIEW = "android_HomePageRecentlyView"

    const val FIREBASE_ENABLE_NPE_TIMER = "enableNPETimer"

    const val FIREBASE_ENABLE_GOOGLE_DDL = "enable_google_ddl"

    const val FIREBASE_ENABLE_TRACKBAR = "enableConfirmedOrdersDelayTrackbar"

    /**
     * The sale group holds header and sub-header text keys and a set of per-screen enable keys.
     * Each screen has its own key, so in this object sale_enable does not set any of the
     * per-screen ones.
     */
    const val FIREBASE_LUXE_ENABLE: String = "luxe_enable"

    const val FIREBASE_SALE_ENABLE: String = "sale_enable"

    const val FIREBASE_LUXE_FOOTER_SELFCARE: String = "selfcarekeys"

    const val FIREBASE_SALE_HEADER_IMG_URL: String = "sale_header_img_url"
    const val FIREBASE_SALE_HEADER_TEXT_PRESALE: String = "sale_header_text_presale"
    const val FIREBASE_SALE_HEADER_TEXT_DURING_SALE: String = "sale_header_text_during_sale"
    const val FIREBASE_SALE_HEADER_BTN_TEXT: String = "sale_header_btn_text"
    const val FIREBASE_SALE_HEADER_BG_COLOR: String = "sale_header_bg_color"
    const val FIREBASE_SALE_SUB_HEADER_TEXT_DURING_SALE: String = "sale_sub_header_text_during_sale"
    const val FIREBASE_SALE_SUB_HEADER_TEXT_POST_CLICK: String = "sale_sub_header_text_post_click"
    const val FIREBASE_SALE_SUB_HEADER_TEXT_PRE_CLICK: String = "sale_sub_header_text_pre_click"

    const val FIREBASE_SALE_PRESALE_PRICE_COMING_SOON: String = "sale_presale_price_coming_soon"
    const val FIREBASE_SALE_DISCOUNT_ENABLE = "sale_discount_enable"
    const val FIREBASE_SALE_PRICE_TEXT = "sale_price_text"
    const val FIREBASE_SALE_PRODUCT_IMG_URL = "sale_product_img_url"
    const val FIREBASE_SALE_PLP_ENABLE = "sale_plp_enable"
    const val FIREBASE_SALE_PDP_ENABLE = "sale_pdp_enable"
    const val FIREBASE_SALE_HOME_ENABLE = "sale_home_enable"
    const val FIREBASE_SALE_LUXE_ENABLE = "sale_luxe_enable"
    const val FIREBASE_SALE_PDP_INFO = "sale_info_text_pdp"
    const val FIREBASE_SALE_WISHLIST_ENABLE = "sale_wishlist_enable"
    const val FIREBASE_SALE_PDP_HEADER_TAG = "sale_pdp_header_tag"

    const val FIREBASE_SEARCH_RV_ON_OFF = "search_rv_on_off"
    const val IS_COD_MESSAGE_ENABLE: String = "isCodMessageEnable"

    // Wishlist Size Guide
    const val WISHLIST_SIZE_GUIDE: String = "wishlist_size_guide"
    /**
     * applicationName and isSizeGuideApplicable are short camelCase strings grouped under
     * wishlist_size_guide only by their constant names. Like the group near the top, they are not
     * full snake_case keys.
     */
    const val WISHLIST_APPLICATION_NAME: String = "applicationName"
    const val WISHLIST_SIZE_GUIDE_ENABLE: String = "isSizeGuideApplicable"

    const val SWAP_SIMILAR_AND_RECENTLY_VIEWED_IS_ENABLED: String = "is_swap_similarto_and_recently_viewed_enabled"

    const val UNISEX_HOME_PAGE_ID: String = "unisex_home_page_id"

    const val FIREBASE_USER_SUB_GROUP_CMS: String = "UserSubGroupForCMSPreview"

    const val FIREBASE_ENABLE_HNM_POST_ORDER: String = "enable_hnm_post_order"
    /**
     * The street-store variant adds _forStreetStore to unisex_home_page_id. The two are separate
     * keys, and neither falls back to the other here.
     */
    const val FIREBASE_UNISEX_PAGEID_FOR_STREET = "unisex_home_page_id_forStreetStore"



    const val FIREBASE_COUPON_BONANZA_GAME_NAME = "coupon_bonanza_game_name"
    const val FIREBASE_COUPON_BONANZA_TERMS_AND_CONDITIONS_URL = "coupon_bonanza_t_and_c_url"

    const val OFFER_TEXT: String = "offer_text"
    const val OFFER_LINK: String = "offer_link"
    const val OFFER_HEADER = "offer_header"
    /**
     * The start and end times are two keys, and neither names a format or unit. The coupon-game
     * times further down, by contrast, say in_long in their strings.
     */
    const val OFFER_START_TIME = "offer_start_time"
    const val OFFER_END_TIME = "offer_end_time"
    /**
     * user-id uses a hyphen, unlike the underscored keys around it. Like X-USER-UUID and Cookie
     * further down, it is written in HTTP-header style.
     */
    const val USER_ID = "user-id"

    const val FIREBASE_PLP_LIST_GRID_TOGGLE = "PLP_List_Grid_Toggle"
    const val FIREBASE_ENABLE_JUSPAY = "enable_juspay"

    const val FIREBASE_SWITCH_TO_AJIO: String = "cart_swicthToAjio"
    const val FIREBASE_GAMEZONE_TITLE: String = "gamezone_title"
    const val FIREBASE_ENABLE_GAMIFICIATION: String = "enable_gamification"
    const val FIREBASE_ENABLE_GAMEZONE: String = "enable_gamezone"
    const val FIREBASE_GAMEZONE_UTM_SOURCE: String = "gamezone_utm_source"
    const val FIREBASE_GAMEZONE_UTM_MEDIUM: String = "gamezone_utm_medium"
    const val FIREBASE_GAMEZONE_UTM_CAMPAIGN: String = "gamezone_utm_campaign"
    const val FIREBASE_GAMEZONE_MYACCOUNT: String = "gamezone_myaccount"
    const val FIREBASE_GAMEZONE_TERMS_URL: String = "gamezone_terms_url"
    const val FIREBASE_ENABLE_DNS_RESOLVER = "enable_dns_resolver"
    const val FIREBASE_IS_ENABLE_SIZEGUIDE_URL = "android_enableSizeGuideUrl"

    /**
     * myaccount_gamezoneinfo reverses the word order of its constant name and is a different
     * string from gamezone_myaccount above. These are two entries.
     */
    const val FIREBASE_GAMEZONE_REWARD_UTM_MEDIUM: String = "gamezone_reward_utm_medium"
    const val FIREBASE_GAMEZONE_LOGO = "gamezone_logo"
    const val FIREBASE_GAMEZONE_MYACCOUNT_INFO = "myaccount_gamezoneinfo"

    const val INTERSTITIAL_MILESTONE_RANGE = "interstitial_milestone_range"
    /**
     * The GA3 master, GA4 release and GA4 master switches are three keys. Nothing here makes the
     * release key depend on either master key.
     */
    const val FIREBASE_MASTER_GA3 = "master_GA3"
    const val FIREBASE_RELEASE_1_GA4 = "release1_GA4"
    const val FIREBASE_MASTER_GA4 = "master_GA4"
    /**
     * Banner-ad and general-ad enables are split by listing page (plp, slp) into four keys. Each
     * has to be read on its own.
     */
    const val FIREBASE_IS_BANNER_ADS_ENABLE_PLP = "is_banner_ad_enabled_plp"
    const val FIREBASE_IS_BANNER_ADS_ENABLE_SLP = "is_banner_ad_enabled_slp"
    const val FIREBASE_IS_ADS_ENABLE_PLP = "is_ads_enable_plp"
    const val FIREBASE_IS_ADS_ENABLE_SLP = "is_ads_enable_slp"
    const val FIREBASE_IS_FLEEK_ENABLED = "fleek_enable"
    const val FLEEK_PDP_UI_CONFIGURATION = "fleek_pdp_ui_configuration"

    // COMPREHENSIVE BRICK CODE LIST
    const val COMPREHENSIVE_BRICK_CODE_LIST = "comprehensive_brickcode_list"

    const val FIREBASE_URL_HOMEPAGE_BANNER_ADS = "url_homepage_banner_ads_url"

    /**
     * The PDP limit key is the general limit key with _pdp appended. They are independent entries,
     * and nothing here makes the PDP value fall back to the general one.
     */
    const val FIREBASE_FREE_SHIPPING_LIMIT_PDP: String = "free_shipping_amount_limit_pdp"
    const val FIREBASE_FREE_SHIPPING_AMOUNT_LIMIT: String = "free_shipping_amount_limit"

    // This is for Search redirect key
    const val FIREBASE_SEARCH_REDIRECT_KEY = "search_redirect_key"

    const val FIREBASE_ORDER_COMMUNICATION_PACKET_NO_CONFIG = "order_communication_packet_no_config"

    const val KEY_REMOVAL_LOGIN_PASSWORD = "removal_login_password_json"

    const val FIREBASE_SEARCH_OPTIMIZE_SOLR = "is_search_optimisations_solr_enabled"


    /**EDGE Worker
     * */
    const val FIREBASE_EDGEWORKER_ENABLE_FLAG = "enableEdgeWorker"
    /**
     * The test-user-id key is separate from the enable flag above it. Each can be set without the
     * other.
     */
    const val FIREBASE_EDGEWORKER_TEST_USER_IDS = "edgeWorkerTestUserId"

    const val FIREBASE_PLP_OFFER: String = "android_plp_offer"

    /**
     *SIT API and UAT API
     */
    const val SIT_API: String = "sit_api"
    const val UAT_API: String = "uat_api"
    const val UAT2_API: String = "uat2_api"

    const val FIREBASE_USE_STORE_FIELD_SEARCH_REDIRECT: String = "use_store_field_search_redirect"


    /**
     * The rating keys each name a single screen (wishlist, home, PLP, order detail, order listing,
     * PDP). There is also one general rating-enabled key, and every one is its own string.
     */
    const val FIREBASE_IS_RATING_REVIEWS_COLLECTION_ENABLED_WISHLIST: String = "ABAjioRatingCollectionWishlist"
    const val FIREBASE_IS_RATING_REVIEWS_COLLECTION_ENABLED_WISHLIST_GRAM: String = "ABAjioRatingCollectionWishlistGram"
    const val FIREBASE_WISHLIST_RATING_POSITION = "WishlistRatingCollectionPosition"
    const val FIREBASE_IS_RATING_ENABLED_HOME = "ABAjioHomePageRating"
    const val FIREBASE_IS_RATING_ENABLED_PLP = "ABAjioPLPRating"
    const val FIREBASE_PLP_RATING_CONSUMPTION = "PlpRatingCollection"
    const val FIREBASE_PLP_RATING_CONSUMPTION_GRAM = "PlpRatingCollectionGram"
    const val FIREBASE_PLP_RATING_CONSUMPTION_WIDGET_POSITION = "PlpRatingCollectionWidgetPosition"
    const val FIREBASE_IS_RATING_REVIEWS_ENABLED = "ABAjioRatingEnabled"
    const val FIREBASE_IS_RATING_REVIEWS_ENABLED_ORDER_DETAILS = "ABAjioRatingOrderDetail"
    const val FIREBASE_IS_RATING_REVIEWS_ENABLED_ORDER_LISTING = "ABAjioRatingOLP"
    const val FIREBASE_IS_RATING_REVIEWS_ENABLED_PDP = "ABAjioRatingPDP"
    const val FIREBASE_IS_RATING_REVIEWS_ENABLED_WISHLIST = "ABAjioRatingWishlist"

    const val FIREBASE_CART_PRICE_DROP: String = "cart_price_drop"

    const val FIREBASE_CART_RETURN_REFUND_POLICY = "cartExchangeReturnPolicy"

    const val FIREBASE_CHECK_FOR_CORE = "check_for_core"
    /**
     * Must stay exactly as written. The string is what callers pass, so a changed letter makes
     * them refer to another entry.
     */
    const val FIREBASE_AUTO_SUGGESTION_API_FLAG = "autoSuggetionAPIFlag"
    const val FIREBASE_AUTO_SUGGESTION_NEW_UI_ENABLED = "autoSuggestionNewUIEnabled"
    const val FIREBASE_RECENT_SEARCH_NEW_UI_ENABLED = "recentSearchNewUIEnabled"


    const val OFFERS_MERGE_ORDER_CONFIGURATION = "offers_merge_order_configiration_key"
    const val FIREBASE_POST_NOTIFICATIONS_PERMISSION_ENABLE = "post_notifications_permission_enable"

    const val FIREBASE_ENABLE_DELIVERED_ADDRESS_ON_TOP: String = "enableDeliveredAddressOnTop"

    /**
     * lastXdaysOrders is one key. The five members after it hold bare screen tags (PLP, OLP, ODP,
     * HomePage, Wishlist) rather than prefixed keys, and only the constant-name prefix groups them
     * with it.
     */
    const val FIREBASE_CONFIG_LAST_X_DAYS_ORDERS: String = "lastXdaysOrders"

    const val FIREBASE_CONFIG_LAST_X_DAYS_ORDERS_PLP: String = "PLP"
    const val FIREBASE_CONFIG_LAST_X_DAYS_ORDERS_OLP: String = "OLP"
    const val FIREBASE_CONFIG_LAST_X_DAYS_ORDERS_ODP: String = "ODP"
    const val FIREBASE_CONFIG_LAST_X_DAYS_ORDERS_HOMEPAGE: String = "HomePage"
    const val FIREBASE_CONFIG_LAST_X_DAYS_ORDERS_WISHLIST: String = "Wishlist"

    /**
     * Beauty product flag
     * */
    const val FIREBASE_GA_BEAUTY_PRODUCT_FLAG: String = "ga_beauty_product_flag"

    /**
     * The capital S inside enable_Signup_popup is part of the key. The constant name says
     * BENEFITS_BANNER while the string says popup.
     */
    const val FIREBASE_ENABLE_LOGIN_SIGNUP_BENEFITS_BANNER: String = "enable_Signup_popup"

    const val FIREBASE_SHOW_SIMILAR_ITEMS_CART: String = "show_similar_items_on_cart"
    const val FIREBASE_SHOW_WHISLIST_ON_CART: String = "show_wishlist_on_cart"

    /**
     * Non Transferable Cash
     */
    const val FIREBASE_NON_TRANSFERABLE_CASH_ENABLE = "non_transferable_cash_enable"

    const val FIREBASE_REVAMP_CART_QA_TEXT: String = "revamp_cart_qa_text"

    const val HIGHLIGHT_EMPTY_CART = "enable_highlight_empty_cart"

    const val FIREBASE_ENABLE_RETURN_BANK_INFO_ENCRYPTION = "enable_return_bank_info_encryption"

    const val FIREBASE_ENABLE_RETURN_IMAGE_UPLOAD_LOGS: String = "enable_return_image_upload_debug_logs"

    const val FIREBASE_SIS_SPLASH_EXP: String = "sis_splash_exp"

    const val RETAIN_SEARCH_QUERY = "retain_search_query"

    const val FIREBASE_ZERO_SEARCH_RESULT_SWITCH_ENABLE = "zero_search_result_switch_enable"
    const val FIREBASE_WELRARO_CUSTOM_CSS_LINK: String = "welraro_custom_css_link"
    /**
     * Unlike most timing keys here, the string itself states the unit, in_millis. A stored 30000
     * is therefore read as 30 seconds.
     */
    const val FIREBASE_TROUBLE_LOGIN_TIMER_IN_MILLIS: String = "otp_trouble_login_timer_in_millis"
    const val FIREBASE_ENABLE_CONTINUE_AUTO_CLICK: String = "enable_continue_auto_click"

    const val FIREBASE_GWP_CONFIG: String = "gwp_config"
    const val FIREBASE_GA_FLAGS: String = "ga_flags"

    /**
     * The custom, ecommerce and screen-view event families each have their own enable key. The
     * bundle threshold after them is a fourth, independent key.
     */
    const val FIREBASE_ENABLE_GA_REVAMP_CUSTOM_EVENTS: String = "enable_ga_revamp_custom_events"
    const val FIREBASE_ENABLE_GA_REVAMP_ECOMMERCE_EVENTS: String = "enable_ga_revamp_ecommerce_events"
    const val FIREBASE_ENABLE_GA_REVAMP_SCREEN_VIEW_EVENTS: String = "enable_ga_revamp_screen_view_events"
    const val FIREBASE_GA_REVAMP_EVENTS_BUNDLE_THRESHOLD: String = "ga_revamp_events_bundle_threshold"

    //HM-PreOrder
    const val FIREBASE_HM_PREORDER_JSON: String = "hm_preorder_json"

    /*Assured Gifts*/
    const val FIREBASE_ORDER_CONFIRM_ASSURED_GIFTS: String = "order_confirm_assured_gift_json"
    /**
     * The three assured-gift JSON keys cover order confirmation, PDP and SPC. Beside them are one
     * minimum-order-value key, which states no currency, and one flags key.
     */
    const val FIREBASE_PDP_ASSURED_GIFTS: String = "pdp_assured_gift_json"
    const val FIREBASE_SPC_ASSURED_GIFTS: String = "spc_assured_gift_json"
    const val FIREBASE_MINIMUM_ORDER_ASSURED_GIFTS: String = "assured_gift_minimum_order_value"
    const val FIREBASE_ENABLE_ASSURED_GIFTS: String = "assured_gifts_flags"

    const val FIREBASE_AD_SPOT_ID = "banner_ad_spot_id"

    /**
     * The constant omits REPEAT, but its string is ad_repeat_index. Together with the start and
     * end index keys, these are three separate entries.
     */
    const val FIREBASE_BANNER_AD_INDEX = "ad_repeat_index"
    const val FIREBASE_BANNER_AD_START_INDEX = "ad_start_index"
    const val FIREBASE_BANNER_AD_END_INDEX = "ad_end_index"

    const val FIREBASE_IS_NEW_RETURN_FORM_ENABLED: String = "isNewReturnFormEnabled"

    // Payment Options UI A/B
    const val FIREBASE_PAYMENT_OPTIONS_UI_AB = "payment_options_ui_ab"

    const val FIREBASE_IS_PROD_API_NEW = "is_prod_api_new"

    const val FIREBASE_BANNER_URL = "bannerUrl"

    const val FIREBASE_RATING_STAR_DISPLAY_EXPERIENCE: String = "rating_star_display_experience_json"

    /**
     * The constant names say NEW_ENTRY and EXISTING_ENTRY, but the strings are notifyMeSuccessMsg
     * and notifyMeFailureMsg. New entry pairs with success and existing entry with failure.
     */
    const val FIREBASE_NOTIFY_ME_MSG_NEW_ENTRY: String = "notifyMeSuccessMsg"
    const val FIREBASE_NOTIFY_ME_MSG_EXISTING_ENTRY: String = "notifyMeFailureMsg"

    const val ENABLE_PAYMENTENGINE = "android_enablePaymentEngine"

    const val IS_SHOPPING_ASSISTANT_ENABLED: String = "shopping_assistant"
    const val FIREBASE_NAV_AJIO_BANNER: String = "nav_ajio_banner"
    const val FIREBASE_NAV_STREET_BANNER: String = "nav_street_banner"
    const val FIREBASE_NAV_LUXE_BANNER: String = "nav_luxe_banner"

    /** TD Value & Percentage Config Keys ***/
    const val FIREBASE_TD_Value_Percentage_Limit_PDP = "TD_Value_And_Percentage_Limit_PDP"
    /**
     * The master-flag string is the limit key with _MasterFlag appended:
     * TD_Value_And_Percentage_Limit_PDP becomes TD_Value_And_Percentage_Limit_PDP_MasterFlag.
     */
    const val FIREBASE_TD_VALUE_PERCENTAGE_MASTER_FLAG = "TD_Value_And_Percentage_Limit_PDP_MasterFlag"

    const val GCP_API: String = "gcp_replica_api"

    const val IS_AUTO_SUGGESTION_PRODUCT_COUNT_ENABLED: String = "is_auto_suggestion_product_count_enabled"

    const val FIREBASE_IS_EMAIL_OPTIONAL_AJIO_MASS = "is_email_optional"

    /** Continue Search**/
    const val CONTINUE_SEARCH = "continue_search_on_off"

    /**
     * reset_link_cohort_data and the enable_link_cohort key a few members down share the
     * link_cohort words but are two separate entries.
     */
    const val RESET_LINK_COHORT_DATA = "reset_link_cohort_data"

    /**
     * Affise Debug Logs
     * */
    const val FIREBASE_ENABLE_AFFISE_DEBUG_LOGS = "enable_affise_debug_logs"
    const val ENABLE_LINK_COHORT = "enable_link_cohort"
    const val FIREBASE_FEEDBACK_EMAIL_ID = "feedback_email_id"

    /** Pancard Collection ***/
    const val FIREBASE_PAN_CARD_COLLECTION_ENABLED: String = "enable_pancard_collection"

    const val FIREBASE_TAARA_WALLET_NAME: String = "taaraWalletName"

    /**
     * This timeout names no unit in either its constant or its string.
     */
    const val FIREBASE_USER_TYPE_TIMEOUT = "user_type_timeout"

    /** Url Redirect */
    const val FIREBASE_URL_REDIRECT = "url_redirect2"

    /**
     * Notification Center
     * */
    const val NOTIFICATION_CENTER_COUNT: String = "notificationCenterCount"
    const val NOTIFICATION_CENTER_ENABLE: String = "newnotificationCenterEnable"

    /**
     * Only the string states the unit, in_seconds. A stored 3 means three seconds of splash.
     */
    const val SPLASH_SCREEN_TIME_IN_SEC: String = "splash_screen_time_in_seconds"
    const val SPLASH_IMAGE_URL: String = "splash_image_url"
    const val SPLASH_ANIMATION_URL: String = "splash_animation_url"
    const val SPLASH_BG_COLOR_META_CONFIG: String = "splash_bg_color"
    const val SPLASH_IMAGE_ICON_META_CONFIG: String = "splash_image_icon"
    const val SPLASH_LOADER_ANIMATION: String = "splash_loader_animation"
    /**
     * This member and SPLASH_LOADER_TEXT_META_CONFIG both hold splash_loader_text, so either
     * constant reaches the same entry.
     */
    const val SPLASH_LOADER_TEXT: String = "splash_loader_text"
    const val SPLASH_LOADER_TEXT_COLOR_META_CONFIG: String = "splash_loader_text_color"
    const val SPLASH_LOADER_TEXT_META_CONFIG: String = "splash_loader_text"

    const val FLOATING_WIDGET_CONFIG: String ="floating_widget_config"

    /**
     * Written in HTTP-header style with capitals and hyphens, unlike the config keys around it.
     */
    const val USER_UUID_X = "X-USER-UUID"

    const val MAX_APPLIED_FILTER_LIST_SIZE = "max_applied_filter_list_size"

    /** Search **/
    const val SEARCH_MIN_CHARACTERS_COUNT = "search_min_characters_count"

    const val HIGHLIGHT_TOTAL_SAVINGS = "showTotalHighlightedSavings"

    /** Social-Proofing icons */
    const val FIREBASE_SOCIAL_PROOFING_ICONS = "social_proofing_icons"

    /**
     * The string states the unit as hours. A stored 24 therefore means one day between
     * notifications.
     */
    const val NOTIFICATION_FREQ_HOURS = "notif_freq_hours"

    const val FIREBASE_COUPON_BONANZA_COIN_BALANCE = "coupon_bonanza_coin_balance"

    const val WEB_DEEPLINK_FOR_APP = "web_deeplink_for_app"

    const val IS_INTERSTITIAL = "is_interstitial"

    const val IS_UAAS_ENABLED = "isUaas"
    const val FIREBASE_PDP_SIMILAR_PRODUCT_LIST_TYPE = "pdpSimilarProductListType"

    /**
     * The start and end keys both say in_long, so the string names a long number rather than
     * formatted text. Which time unit that long counts is not stated here.
     */
    const val FIREBASE_COUPON_BONANZA_SALE_START_TIME_LONG = "coupon_bonanza_sale_start_time_in_long"
    const val FIREBASE_COUPON_BONANZA_SALE_END_TIME_LONG = "coupon_bonanza_sale_end_time_in_long"
    const val FIREBASE_ENABLE_COUPON_BONANZA = "enable_coupon_bonanza"

    // For Real Time Bidding RTB HOUSE AD
    const val FIREBASE_RTB_HOUSE_TIMEOUT = "rtb_house_timeout"

    const val FIREBASE_ENABLE_ORDER_DETAIL_PRICING_FROM_API = "enable_orderdetail_pricing_from_api"

    /**
     * The brand-directory, stories and feed page sizes are three separate keys. Setting one leaves
     * the other two unchanged.
     */
    const val FIREBASE_FLEEK_BRAND_DIRECTORY_PAGE_SIZE = "fleek_brand_directory_page_size"
    const val FIREBASE_FLEEK_STORIES_PAGINATION_PAGE_SIZE = "fleek_stories_pagination_page_size"
    const val FIREBASE_FLEEK_FEED_PAGINATION_PAGE_SIZE = "fleek_feed_pagination_page_size"
    const val FIREBASE_FLEEK_STORIES_PROGRESS_VALUE = "fleek_stories_progress_value"
    const val FIREBASE_FLEEK_BASE_VALUE = "fleek_base_value"
    const val FIREBASE_FLEEK_SHARE_BRAND_MESSAGE = "fleek_share_brand_message"
    const val FIREBASE_FLEEK_SHARE_POST_MESSAGE = "fleek_share_post_message"
    const val FIREBASE_FLEEK_SES_CONFIGS = "fleek_ses_config"

    /**
     * Three delivered-marking strings exist: markAsDelivered under GTM_MARK_AS_DELIVERED, this
     * one, and enable_mark_as_delivered under FIREBASE_ENABLE_MARK_AS_DELIVERED. They are distinct
     * keys.
     */
    const val FIREBASE_ENABLE_MARK_DELIVERY = "enable_mark_delivered_forward_order_revamp"

    const val FIREBASE_REFERRAL_WIDGET_PDP_ENABLE = "referral_widget_pdp_enable"
    const val FIREBASE_REFERRER_WIDGET_HEADING = "referrer_widget_heading"
    const val FIREBASE_REFERRAL_WIDGET_MESSAGE = "referral_widget_message"
    const val FIREBASE_REFERRAL_WIDGET_WALLET_ENABLE = "referral_widget_wallet_enable"
    const val FIREBASE_REFERRAL_WIDGET_ORDER_ENABLE = "referral_widget_order_enable"

    /**
     * Glide Cache Clear config
     * */
    const val FIREBASE_GLIDE_CACHE_CLEAR_ENABLE = "enable_glide_cache_clear"


    /**
     * is ril employee or not for benefits
     * */
    const val FIREBASE_VALID_EMAIL_LIST_FOR_RIL_EMPLOYEE_BENEFITS = "valid_email_list_ril_employee_benefits"
    const val FIREBASE_RIL_EMPLOYEE_BENEFITS_INFO = "ril_employee_benefits_info"
    const val FIREBASE_RIL_EMPLOYEE_BENEFITS_TITLE_ACCOUNT = "ril_employee_benefits_title_account"
    const val FIREBASE_RIL_EMPLOYEE_BENEFITS_CTA_ACCOUNT = "ril_employee_benefits_cta_account"
    const val FIREBASE_RIL_EMPLOYEE_BENEFITS_INFO_EDIT_PROFILE = "ril_employee_benefits_info_edit_profile"

    /*
    * Wallet checks
    * */
    const val FIREBASE_INTERNAL_WALLET_ON_CART_API = "EnableInternalWalletOnCartAPI"
    const val FIREBASE_ENABLED_INTERNAL_WALLETS = "enabled_internal_wallets"
    /**
     * wallet_fetch_delay_seconds states its unit in the string. A stored 2 means a two-second
     * delay.
     */
    const val FIREBASE_INTERNAL_WALLET_FETCH_DELAY = "wallet_fetch_delay_seconds"

    /** Apply/Discard Confirmation Alert **/
    const val FIREBASE_CONFIG_APPLY_DISCARD_FILTER_ENABLE = "showAlertForDiscardFilter"
    /**
     * This holds plain image_search, a different string from the image_search_enabled_mass and
     * image_search_enabled_fleek keys earlier in this object.
     */
    const val FIREBASE_CONFIG_IMAGE_SEARCH_ENABLE = "image_search"

    const val FIREBASE_PAYMENT_BOTTOM_MESSAGE = "payment_bottom_message"

    /** Coupon Nudge Feature Key**/
    const val FIREBASE_ENABLE_COUPON_NUDGE_VIEW_DATA = "coupon_nudge_data"

    /** For Plp Visual Filters */
    const val PLP_VISUAL_FILTERS_TO_SHOW = "android_plp_visual_filters_to_show"
    const val SLP_VISUAL_FILTERS_TO_SHOW = "android_slp_visual_filters_to_show"
    /**
     * Each visual-filter threshold has its own key. For the size filter these are a minimum
     * percent, a minimum item count and a maximum count. The search-listing side has its own
     * max-count and gender min-item-count keys.
     */
    const val FIREBASE_PLP_VISUAL_SIZE_FILTER_MIN_PERCENT = "android_plp_visual_size_filter_min_percent"
    const val FIREBASE_PLP_VISUAL_SIZE_FILTER_MIN_ITEM_COUNT = "android_plp_visual_size_filter_min_item_count"
    const val FIREBASE_PLP_VISUAL_SIZE_FILTER_MAX_COUNT = "android_plp_visual_size_filter_max_count"
    const val FIREBASE_SLP_VISUAL_FILTER_MAX_COUNT = "android_slp_visual_filter_max_count"
    const val SLP_VISUAL_GENDER_FILTER_MIN_ITEM_COUNT = "android_slp_visual_gender_filter_min_item_count"
    const val SLP_VISUAL_GENDER_FILTER_KEY = "android_slp_visual_gender_filter"

    const val PDP_EXPAND_PRODUCT_DETAIL ="pdp_expand_prod_detail"
    const val PDP_EXPAND_SHOP_LOOK = "pdp_expand_shop_look"
    const val PDP_EXPAND_CAPSULE = "pdp_expand_capsule"

    /**Visual Filters position*/
    const val FIREBASE_VISUAL_FILTER_POSITION = "visual_filter_position"

    /** Filter New UX */
    const val FIREBASE_FILTER_NEW_UX = "filter_new_ux"

    /**
     * A single key covers both start and end time here, unlike the separate start and end keys
     * used elsewhere in this object.
     */
    const val FIREBASE_DOD_START_END_TIME = "dod_start_end_time"
    const val FIREBASE_ENABLE_MARK_AS_DELIVERED = "enable_mark_as_delivered"

    const val FIREBASE_PLP_ADDITIONAL_QUERY_PARAMETER = "plp_additional_query_parameter"
    const val FIREBASE_PDP_SIMILAR_PRODUCT_AJIO = "pdp_similar_product_ajio"
    const val FIREBASE_PDP_SIMILAR_PRODUCT_AJIOGRAM = "pdp_similar_product_ajiogram"
    const val FIREBASE_PDP_SIMILAR_PRODUCT_LUXE = "pdp_similar_product_luxe"
    const val FIREBASE_PDP_SIMILAR_PRODUCT_STREET = "pdp_similar_product_street"

    /** Similar Product Improvement */
    const val FIREBASE_CONFIG_SHOW_SIMILAR_PRODUCTS_PLP = "showSimilarOptionOnPLP"
    const val FIREBASE_CONFIG_SHOW_SIMILAR_PRODUCTS_PLP_AJIO = "showSimilarOptionOnPLPAjio"
    const val FIREBASE_CONFIG_SHOW_SIMILAR_PRODUCTS_PLP_AJIOGRAM = "showSimilarOptionOnPLPAjiogram"
    const val FIREBASE_CONFIG_SHOW_SIMILAR_PRODUCTS_PLP_LUXE = "showSimilarOptionOnPLPLuxe"
    const val FIREBASE_CONFIG_SHOW_SIMILAR_PRODUCTS_PLP_STREET = "showSimilarOptionOnPLPStreet"
    const val FIREBASE_CONFIG_SHOW_ICON_OR_TEXT_SIMILAR_PRODUCTS_PLP = "showIconOrTextForSimilarOnPLP"

    const val FIREBASE_SHOW_HOME_BUTTON_ON_PLP = "show_home_button_on_plp"

    const val SEARCH_HISTORY_DURATION = "search_history_duration"

    const val FIREBASE_EARLY_ACCESS_CONFIG = "early_access_config"

    /** Flash Sale Keys **/
    const val FIREBASE_FLASH_SALE_ENABLED = "flash_sale_enabled"
    const val FIREBASE_FLASH_SALE_API = "flashsaleapi"
    const val FIREBASE_FLASH_SALE_INFO_FALLBACK = "flash_sale_time_info_fallback"
    const val FIREBASE_FLASH_SALE_STOCK_THRESHOLD = "flash_sale_stock_threshold"
    /**
     * The minimum and maximum delays live under separate keys. Nothing in this object keeps the
     * minimum at or below the maximum.
     */
    const val FIREBASE_FLASH_SALE_ADDRESS_MIN_STATIC_DELAY = "flash_sale_address_min_static_delay"
    const val FIREBASE_FLASH_SALE_ADDRESS_MAX_STATIC_DELAY = "flash_sale_address_max_static_delay"
    const val FIREBASE_FLASH_SALE_REDIRECT_TITLE = "flash_sale_redirect_title"
    const val FIREBASE_FLASH_SALE_REDIRECT_DESC = "flash_sale_redirect_description"
    const val FIREBASE_FLASH_SALE_REDIRECT_CTA_TITLE = "flash_sale_redirect_cta_title"
    const val FIREBASE_FLASH_SALE_NAVIGATION_TIMER_ACTIVATION = "flash_sale_navigation_timer_activation"
    /**
     * The address-selection timeout names no unit, unlike the timing keys that spell one out.
     */
    const val FIREBASE_FLASH_SALE_ADDRESS_SELECTION_TIMEOUT = "flash_sale_address_selection_time_out"

    /**
     * The constant name says DATE_RANGE, but the string is enableOrderListDateFilter.
     */
    const val FIREBASE_ORDER_LIST_DATE_RANGE = "enableOrderListDateFilter"

    const val FIREBASE_CLUSTER_PARAM_ENABLE = "enable_cluster_param"

    const val FIREBASE_CLUSTER_PARAM_PDP_ENABLE = "enable_cluster_param_pdp"

    /**
     * The host name and host IP are separate keys, and the resolver enable key earlier in this
     * object is a third.
     */
    const val FIREBASE_DNS_HOSTNAME = "dns_hostname"
    const val FIREBASE_DNS_HOSTIP = "dns_hostip"
    const val FIREBASE_DOWNLOAD_INVOICE_KEY = "android_download_invoice"

    const val MIN_VERSIONCODE = "min_versioncode"
    const val CURRENT_VERSIONCODE = "current_versioncode"
    /**
     * The string Cookie matches the standard HTTP Cookie header name rather than a config key.
     */
    const val COOKIE = "Cookie"
    const val FIREBASE_SIMILAR_PRODUCT_VARIANT_KEY: String = "similar_product_variant"

    const val FIREBASE_PLP_SEARCH_EXIT_FEEDBACK: String = "android_plp_search_exit_feedback"
    const val FIREBASE_LANDING_PAGE_REDIRECT: String = "android_landing_page_redirect"

    const val FIREBASE_LANDING_PAGE_BGCOLOR = "landingPageBgColor"

    /** Fraud Reduction ***/
    const val FIREBASE_FRAUD_REDUCTION_MASTER_FLAG: String = "enable_fraud_reduction_master_flag"
    const val FIREBASE_FRAUD_REDUCTION_EMPL_COUPONS_CONFIG: String = "AjioFraudReductionForEmployeeCoupons"
    const val FIREBASE_CLOSET_PRICE_DROP = "closet_price_drop"

    /**
     * The string is the bare word name. As with APP_UPDATE_MESSAGE, a text search for it turns up
     * unrelated matches.
     */
    const val FIREBASE_TAG_NAME = "name"
    const val FIREBASE_ENABLE_RBI_CONSENT_SCREEN: String = "enable_RBI_consent_screen"

    const val FIREBASE_REFERRAL_SCREEN_FLAG = "referral_screen_flag"

    const val ENABLE_REMOVE_TAG_INFO = "enable_remove_tag_info"

    const val FIREBASE_APPEND_PLATFORM_INFO = "append_platform_info"

    // Luxe Visual Filter
    const val FIREBASE_ENABLE_LUXE_VISUAL_FILTER = "enable_luxe_visual_filter"
    /**
     * The external and internal employee checks are two separate camelCase keys.
     */
    const val CHECK_EXTERNAL_EMPLOYEE = "checkExternalEmployee"
    const val CHECK_INTERNAL_EMPLOYEE = "checkInternalEmployee"
    const val FIREBASE_PLP_VISUAL_SIZE_FILTER_KEY = "android_plp_visual_size_filter"

    const val FIREBASE_OTP_POPUP_DISPLAY_EMAIL = "otp_popup_display_email"
    const val FIREBASE_OTP_POPUP_DISPLAY_MOBILE = "otp_popup_display_mobile"

    const val FIREBASE_RATING_REVIEWS_CONFIG = "AjioRatingConfig"

    /**
     * OTP intervention
     * */
    const val FIREBASE_OTP_INTERVENTION_ENABLED = "otp_intervention_enabled"

    /** CMS*/
    const val FIREBASE_CMS_SET_UP: String = "CMSConfig"

    const val FIREBASE_SETUP_FAILURE_EVENT_ENABLE = "firebase_setup_failure_event_enable"

    const val FIREBASE_APPSFLYER_LUXE_EVENTS_ENABLED = "appsflyer_luxe_enabled"

    const val FIREBASE_BANNER_CONFIG_DATA = "banner_ad_facet_percentage_config"

    /*RTO_REASON_FIREBASE_CONFIG*/
    const val RTO_FIREBASE_CONFIG = "rto_reason_config"
    /**
     * The order variant adds an order_ prefix to the RTO reason key above. They are two entries.
     */
    const val RTO_ORDER_FIREBASE_CONFIG = "order_rto_reason_config"

    /* Wrong Product Reason */
    const val FIREBASE_WRONG_PRODUCT_REASON_CONFIG = "wrong_product_reason"

    /**
     * This key belongs with the locale keys further up, though it sits apart from them in this
     * object.
     */
    const val FIREBASE_LOCALE_GPS_ENABLE = "locale_gps_enable"

    /*
        Payment Trust Marker
    * */
    const val FIREBASE_PAYMENT_TRUST_MARKER_ENABLED = "payment_trust_marker_enabled"
    const val FIREBASE_PAYMENT_TRUST_MARKER_MESSAGE = "payment_trust_marker_message"

    //=================== FLAGS =============================//
    const val FIREBASE_ALL_STORE_CATEGORY_ERROR: String = "all_store_category_error_config"
    const val FIREBASE_ALL_STORE_ERROR: String = "all_store_errorConfig"
    const val ALL_STORE_META_DATA_CONFIG: String = "all_store_meta_data_config"
    const val ALL_STORE_TOP_BAR_CONFIG: String = "all_store_top_bar_config"
    /**
     * search_bar_text, store_icon and animation_repeat_count are short strings grouped under the
     * top-bar config only by their constant names.
     */
    const val SEARCH_BAR_TEXT_TOP_BAR_CONFIG = "search_bar_text"
    const val STORE_ICON_TOP_BAR_CONFIG = "store_icon"
    const val ANIMATION_REPEAT_COUNT_TOP_BAR_CONFIG = "animation_repeat_count"
    const val FIREBASE_RESPONSE_JSON_PARSING_ENABLE = "android_response_json_parsing_enable"
    // All store search keys
    const val FIREBASE_SUPPORTED_STORES = "supported_stores"

    const val ENABLE_GOOGLE = "ABAjioEnableGoogle"

    const val ENABLE_SOCIAL_LOGIN_SIGNUP = "ABAjioEnableSocialLoginSignUp"

    // Kids Collection
    const val ENABLE_KIDS_COLLECTION = "enableKidsCollection"

    const val PDP_UI_CONFIGURATION = "pdp_ui_configuration"
    const val UTM_REDIRECTION_PDP_UI_CONFIGURATION = "utm_redirection_pdp_ui_configuration"
    const val PDP_UI_OOS_CONFIGURATION = "pdp_ui_oos_configuration"
    const val JIO_BANNER_ADS_CONFIG_HOMEPAGE = "jioBannerAdsConfigForHomePage"
    /**
     * experiment, adSpotId, timeOutInterval, userRestriction and userType are short strings
     * grouped under the homepage banner config by constant name alone. The bare word experiment is
     * easy to confuse in searches.
     */
    const val JIO_BANNER_AD_HOMEPAGE_EXPERIMENT = "experiment"
    const val JIO_BANNER_AD_HOMEPAGE_SPOT_ID = "adSpotId"
    const val JIO_BANNER_AD_HOMEPAGE_TIMEOUT_INTERVAL = "timeOutInterval"
    const val JIO_BANNER_AD_HOMEPAGE_USER_RESTRICTION = "userRestriction"
    const val JIO_BANNER_AD_HOMEPAGE_USER_TYPE = "userType"

    //This is for video support changes
    const val FIREBASE_VIDEO_CONFIG: String = "video_support_flags"

    const val FIREBASE_ENABLE_CART_RATINGS = "enable_cart_ratings"

    const val ENABLE_PDP_PREPAID_OFFER = "enable_pdp_prepaid_offer"

    const val PRICE_DROP_MIN_VALUE = "price_drop_min_value"
    /**
     * The option key and the label key differ only in their last word. The spelling inside both
     * strings is part of the key and must be kept.
     */
    const val FIREBASE_BRAND_SIZE_DISPLAY_OPTION_PDP: String = "brand_size_disply_option_pdp"

    const val FIREBASE_BRAND_SIZE_DISPLAY_LABEL_PDP: String = "brand_size_disply_label_pdp"

    const val FIREBASE_SEARCH_SUGGESTION_EXPLORE_OFFER = "search_suggestion_explore_offer"

    /**
     * RequestId is PascalCase, like a header name, rather than a config key.
     */
    const val HEADER_REQUEST_ID = "RequestId"

    const val STREET_FREE_DELIVERY_JSON = "street_free_delivery_json"

    /**
     * These two strings repeat their constant names in capitals, as CALL_ME_BACK does.
     */
    const val CACHE_EXPIRATION_TIME = "CACHE_EXPIRATION_TIME"
    const val NETWORK_CACHE_INTERVAL = "NETWORK_CACHE_INTERVAL"
    /**
     * From here to the end of the object, the members are in alphabetical order of constant name.
     * A new member placed in order keeps that arrangement.
     */
    const val COMPREHENSIVE_KYP_SETTINGS = "comprehensive_kyp_settings"
    const val ENABLE_ADVANCE_FILTER = "enable_advance_filter"
    const val ENABLE_CHUCK_IMAGES = "ENABLE_CHUCK_IMAGES"
    const val ENABLE_CLOSET_CACHE = "closetCacheEnable"
    const val ENABLE_CUSTOMER_CARE = "enable_customer_care"
    const val ENABLE_FACEBOOK = "enableFB"
    const val ENABLE_ORDER_CANCELLTAION_REASONS = "enable_order_cancelltaion_reasons"
    const val ENABLE_PDP_BOTH_OFFER = "enable_pdp_both_offer"
    const val ENABLE_SEARCH_TOP_CATEGORIES = "enable_search_screen_topcategories"
    const val ENABLE_UTM_PDP_REDIRECTION = "enable_utm_pdp_redirection"
    const val FIREBASE_5XX_RESPONSE_CONVERT_TO_JSON = "android_5xx_response_convert_to_json"
    const val FIREBASE_AB_AJIO_COLOR_PALETTE = "ABAJIONewColorPalette"
    const val FIREBASE_AB_AJIO_FREE_DELIVERY_TAG = "ABAJIOFreeDeliveryTag"
    const val FIREBASE_AB_AJIO_SIGNUP_PAGE = "ABAJIOSignUpPage"
    const val FIREBASE_ADID_FETCHER = "adid_fetcher"
    const val FIREBASE_AJIO_SEARCH_WISHLIST_ENABLED = "ajio_search_wishlist_enabled"
    const val FIREBASE_AJIO_WALLET_ON_ACCOUNT = "is_my_account_ajio_wallet_widget_enabled"
    const val FIREBASE_AJIO_WALLET_PAGE_SIZE = "ajio_wallet_page_size"
    const val FIREBASE_API_EVENT_PERF_METRIC = "api_performance_metric"
    const val FIREBASE_API_VERSION = "apiVersion"
    const val FIREBASE_BANNER_CONFIG_CART = "bannerAdConfigForCart"
    const val FIREBASE_BANNER_CONFIG_ORDERLIST = "bannerAdConfigForOrderListing"
    const val FIREBASE_BANNER_CONFIG_PDP = "bannerAdConfigForPdp"
    const val FIREBASE_BANNER_CONFIG_THANKYOU = "bannerAdConfigForThankyou"
    const val FIREBASE_BRAND_DESCRIPTION_ENABLE = "brand_description_enable"
    const val FIREBASE_BURST_NETWORK_CACHE = "burst_network_cache"
    const val FIREBASE_CALL_ME_EST_WAIT_ENABLE = "call_me_est_wait_time_enable"
    const val FIREBASE_CALL_ME_TIME_SLOT_ENABLE = "call_me_time_slot_enable"
    const val FIREBASE_CART_COUPON_FOOTER = "cart_coupon_footer"
    const val FIREBASE_CART_HIDE_DECIMAL_EXPERIMENT = "cart_hide_decimal_experiment"
    const val FIREBASE_CART_LOAD_EVENT_X_SECOND = "cart_load_event_x_second"
    const val FIREBASE_CATALOG_STREET_LIST = "streetCatalogIdForGA"
    const val FIREBASE_CLOSET_CARD_IN_HOME = "android_closet_card_in_home"
    const val FIREBASE_CMS_URL_LIST = "cms_url_list"
    const val FIREBASE_COD_REFUND_OTP_ENABLED = "cod_refund_otp_enabled"
    const val FIREBASE_CONVENIENCE_FEE_SET_UP = "ConvenienceFeeConfig"
    const val FIREBASE_EMPLOYEE_OFFER_RESTRICTION_ENABLED = "employee_offer_restriction_enabled"
    const val FIREBASE_ENABLE_APP_REDIRECTION = "enableAppRedirection"
    const val FIREBASE_ENABLE_CANCELLATION_REQUEST = "enable_cancellation_request"
    const val FIREBASE_ENABLE_FILTER_NUDGE = "enable_filter_nudge"
    const val FIREBASE_ENABLE_MY_REWARDS_MY_ACCOUNT = "enable_my_rewards_status"
    const val FIREBASE_ENABLE_NEW_SIGNUP_FLOW = "enable_new_signup_flow"
    const val FIREBASE_ENABLE_NEW_USER_JOURNEY_CART = "new_user_journey_cart"
    const val FIREBASE_ENABLE_PDP_NEW_USER_OFFER = "pdp_new_user_offer"
    const val FIREBASE_ENABLE_R1 = "enableR1Points"
    const val FIREBASE_ENABLE_UI_REVAMP = "app_revamp"
    const val FIREBASE_EXPERIMENT_EVENTS = "experimentEvents"
    const val FIREBASE_FILTER_COLOR_PALETTES = "filter_color_palettes"
    const val FIREBASE_FIND_PAGE_DEEPLINK_ENABLE = "find_page_deeplink_enable"
    const val FIREBASE_GA4_AJIO_ENABLE = "ga4_ajio_enable"
    const val FIREBASE_GIFT_CARD_TERMS_AND_CONDITIONS_URL = "gift_card_t_and_c_url"
    const val FIREBASE_HIDE_COACH_MARK_UAT_FLAG = "uat_hide_coach_mark"
    const val FIREBASE_IN_APP_NOTIFICATION_PERMISSION_CONFIG = "in_app_notification_config"
    const val FIREBASE_IS_CART_INVENTORY_ENABLED = "firebase_cart_inventory_enabled"
    const val FIREBASE_LINKS_SIMILAR_SCROLL_ENABLE = "links_similar_scroll_enable"
    const val FIREBASE_LOGIN_SIGNUP_OTP_TIMER = "login_signup_otp_timer"
    /**
     * The constant name says MASS_SUPPORTED_CATALOG_LIST, but the string is
     * supportedCatalogToHideMRPAndDiscount.
     */
    const val FIREBASE_MASS_SUPPORTED_CATALOG_LIST = "supportedCatalogToHideMRPAndDiscount"
    const val FIREBASE_ORDER_CANCELLATION_REFUND_CONFIG = "order_cancellation_refund_config"
    const val FIREBASE_PDP_BAG_CONVERSATION_JSON = "pdp_to_bag_conversation_json"
    /**
     * The discount enable key and the discount value key are separate entries. The value key names
     * no unit.
     */
    const val FIREBASE_PDP_DISCOUNT_ENABLE = "enableDiscountForPdp"
    const val FIREBASE_PDP_DISCOUNT_VAL = "discountValForPdp"
    const val FIREBASE_PDP_PR_ENABLE = "pdp_pr_enable"
    const val FIREBASE_PICK_UP_STORE_MESSAGE = "pickupAtStoreAvailableMessage"
    const val FIREBASE_PLP_BANNER_AD_TAG_ENABLED = "should_show_ad_tag_plp_banner"
    /**
     * The string is identical to the constant name, in capitals. The same is true of
     * FIREBASE_ZSR_DISABLE_SUGGESTION_KEY.
     */
    const val FIREBASE_PLP_DISABLE_DID_YOU_MEAN_KEY = "FIREBASE_PLP_DISABLE_DID_YOU_MEAN_KEY"
    const val FIREBASE_PLP_ENABLE_UUID_CATEGORY = "enable_UUID_Category"
    const val FIREBASE_PLP_ENABLE_UUID_CURATED = "enable_UUID_Curated"
    const val FIREBASE_PLP_ENABLE_UUID_SEARCH = "enable_UUID_search"
    const val FIREBASE_PLP_PAGE_SIZE = "plp_page_size"
    const val FIREBASE_PLP_SIZES_ENABLE = "plp_sizes_enable"
    const val FIREBASE_PLP_VARIANT_KEY = "plp_variant"
    const val FIREBASE_PREFERRED_PAYMENT = "preferred_mop"
    /**
     * prod_api_new differs from the is_prod_api_new held by FIREBASE_IS_PROD_API_NEW, so these
     * constants refer to two entries.
     */
    const val FIREBASE_PROD_API_NEW = "prod_api_new"
    const val FIREBASE_SEARCH_EXPERIMENT_FLAGS = "search_experiment_flags"
    const val FIREBASE_SHIPPING_ADD_ADDRESS = "shipping_add_address"
    const val FIREBASE_SHIPPING_EDD_ERROR_BTN_COUNT = "shipping_edd_error_btn_count"
    const val FIREBASE_SHOULD_ENABLE_RESIZE = "shouldResizeEnable"
    const val FIREBASE_SHOW_RATINGS_EXPANDED_VIEW = "show_ratings_expanded_view"
    const val FIREBASE_SIDE_NAVIGATION_BANNER_AJIO = "keyToPickForSideNavigationBannerForAjio"
    const val FIREBASE_SIDE_NAVIGATION_BANNER_LUXE = "keyToPickForSideNavigationBannerForLuxe"
    /**
     * The constant name says STREET, but its string ends in ForMass. The other two side-navigation
     * keys end in the store their names give.
     */
    const val FIREBASE_SIDE_NAVIGATION_BANNER_STREET = "keyToPickForSideNavigationBannerForMass"
    const val FIREBASE_SIGNUP_HALFCARD_BANNER = "enable_signup_halfcard_banner"
    const val FIREBASE_SIZE_CHART_RECOMMENDATION_FLAG = "sizeChartRecommendationFlag"
    const val FIREBASE_SIZE_CHART_RECOMMEND_VARIANT = "sizeRecommendVariant"
    const val FIREBASE_SIZE_CHART_VARIANT_FLAG = "sizeChartVariantFlag"
    const val FIREBASE_SIZE_MEASURE_IMAGE_INSTRUCTION = "pdp_size_measure_image_instruction"
    const val FIREBASE_SPC_UPI_CHECKBOX_FLAG = "spc_upi_checkbox_flag"
    const val FIREBASE_SSL_PUBLIC_KEYS = "ssl_pinning_public_keys"
    const val FIREBASE_STREET_ENABLE = "street_enable"
    const val FIREBASE_TOP_CATEGORY_FILTER_COUNT = "top_category_filter_count"
    const val FIREBASE_TRENDING_CATEGORY_ENABLED_AJIO = "trendingCategoryEnabledForAjio"
    const val FIREBASE_TRENDING_CATEGORY_ENABLED_LUXE = "trendingCategoryEnabledForLuxe"
    const val FIREBASE_WISHLIST_STATE_API_ENABLE = "wishlist_state_api_enable"
    const val FIREBASE_WISHLIST_STATE_ENABLE = "wishlist_state_enable"
    const val FIREBASE_ZSR_DISABLE_SUGGESTION_KEY = "FIREBASE_ZSR_DISABLE_SUGGESTION_KEY"
    const val IS_APPLIED_FILTERS_AT_TOP_OF_PLP_PAGE_ENABLED = "is_applied_filters_at_top_of_plp_page_enabled"
    const val IS_PLP_EXTENDED_BANNER_ENABLED = "is_plp_extended_banner_enabled"
    const val RATING_POSITION = "ratingPosition"
    /**
     * RatingThreshold is PascalCase and distinct from android_nps_rating_threshold and from the
     * above/below-threshold colour keys earlier in this object.
     */
    const val RATING_THRESHOLD = "RatingThreshold"
    /**
     * A separate key from the PDP and PLP urgency master flags near the top. Nothing here makes
     * these flags depend on those.
     */
    const val URGENCY_DRIVER_PHASE2_FLAGS = "urgency_driver_phase2_flags"
}
