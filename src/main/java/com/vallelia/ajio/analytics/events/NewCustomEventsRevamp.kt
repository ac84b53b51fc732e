/*
 * Sends custom analytics events and screen views through AnalyticsManager. newPushCustomEvent
 * writes the category, action, label and the current and previous screens into a bundle under
 * fixed keys. It then copies the caller's bundle over them, logs the result under the event name
 * and finally notifies an optional CustomEventCallback. newPushCustomScreenView also stores the
 * screen name and type on AnalyticsManager. trackCustomTapFlashSaleOnHomeScreenNavBar later reads
 * that name back, so it reports whichever screen was set last. The remaining helpers fill fixed
 * categories and event names from the constants below.
 */
package com.vallelia.ajio.analytics.events

import android.os.Bundle
import com.vallelia.ajio.analytics.AnalyticsManager

/** Told of each custom event after it has been handed to the analytics SDKs. */
fun interface CustomEventCallback {
    /**
     * Called after AnalyticsManager.logEvent returns, with the same event name and bundle that
     * were logged.
     */
    fun onEventPushed(eventName: String, bundle: Bundle)
}

/**
 * The revamped custom events: an event is named by its event name and carries its category,
 * action and label, the current and previous screen (name and type) and any extra values the
 * caller puts in its bundle. The names below are the categories, actions, event names and
 * bundle keys the screens send.
 */
class NewCustomEventsRevamp {

    /** True until the home screen has reported the user's landing. */
    var isUserLanding: Boolean = true

    // Event categories
    val EC_USER_INTERACTION = "user interaction"
    /**
     * Differs from the next constant only by a trailing "s". Each string is sent exactly as
     * written.
     */
    val EC_PRODUCT_DETAILS_INTERACTION = "product details interaction"
    val EC_PRODUCT_DETAILS_INTERACTIONS = "product details interactions"
    val EC_PRODUCT_LIST_INTERACTIONS = "product list interactions"
    val EC_ORDER_CONFIRMATION = "order confirmation"
    val EC_CHECKOUT_INTERACTIONS = "checkout interactions"
    val EC_ORDER_DETAIL_INTERACTION = "order detail interaction"
    val EC_CC_ORDER_INTERACTION = "cc order interaction"
    val EC_PAYMENT_INSTRUMENT_SCR_TYPE = "payment instrument screen"
    val EC_IMAGE_SEARCH = "image search"
    val EC_WIDGET_INTERACTION = "widget interaction"
    val EC_NOTI_INTERACTION = "notification interaction"
    val EC_APP_UPDATE_INTERACTION = "app update interaction"
    val EC_WALLET_INTERACTION = "wallet interaction"
    val EC_WALLET_CHECK_BALANCE_TYPE = "wallet check balance"
    val EC_COUPON_INTERACTIONS = "coupon interactions"
    val EC_WISHLIST_INTERACTIONS = "wishlist interactions"
    val EC_SEARCH_INTERACTIONS = "search interactions"
    val EC_SEARCH_BAR_INTERACTIONS = "search bar interactions"
    val EC_MY_ACC_INTERACTION = "my account interaction"
    val EC_FLEEK_BLP_SEARCH_INTERACTIONS = "fleek blp search interactions"
    val EC_ADD_INTERACTION = "address interaction"
    val EC_PAYMENT_MODE_SAVED_ACTION = "payment mode saved"
    val EC_PREFERRED_MODE_SELECTED_ACTION = "preferred mode selected"
    val EC_ORDER_PAYMENT_MODE_SAVED_EVENT_NAME = "order_payment_mode_saved"
    val EC_SPC_PAYMENT_MODE_SAVED_EVENT_NAME = "spc_payment_mode_saved"
    val EVENT_CATEGORY_DYNAMIC_EXPLORE = "dynamic explore"
    val EVENT_CATEGORY_PRODUCT_EXPLORE = "product explore"
    val EVENT_CATEGORY_USER_LEVEL_EXPLORE = "user level explore"
    val AJIO_SUPER_CASH_INTERACTIONS_CATEGORY = "ajio super cash interactions"

    // Event actions and names
    val EA_NAV_CLICK_HEADER = "nav click header"
    val EN_NAV_CLICK = "nav_click"
    val EN_SELF_CARE_INTERACTION = "self_care_interaction"
    val EVENT_ACTION_EXPLORE_ALL = "explore all"
    val EVENT_NAME_EXPLORE_ALL = "explore_all"
    val EVENT_NAME_USER_LEVEL_EXPLORE = "user_level_explore"
    val AJIO_SUPER_CASH_INTERACTIONS_EVENT = "ajio_super_cash_interactions"
    val INSTALL_NOW_CTA_VIEW = "install now cta view"
    val UPDATE_POP_UP_VIEW = "update pop up view"
    val PAGE_LOAD = "page load"
    val PAGELOAD = "pageload"
    val CANCEL = "cancel"
    val CANCEL_SUCCESS = "cancel success"

    // Bundle keys
    val PRODUCT_ID = "product_id"
    val PRODUCT_NAME = "product_name"
    val PRODUCT_BRAND = "product_brand"
    val PRODUCT_BRICK = "product_brick"
    val PRODUCT_CATEGORY = "product_category"
    val PRODUCT_COLOR = "product_color"
    val PRODUCT_DISCOUNT = "product_discount"
    val PRODUCT_MRP = "product_mrp"
    val PRODUCT_PRICE = "product_price"
    val PRODUCT_SIZE = "product_size"
    val PRODUCT_TAG = "product_tag"
    val NUMBER_OF_ITEMS = "number_of_items"
    val NUMBER_OF_PRODUCTS = "number_of_products"
    val NUMBER_OF_SIZE_OOS = "number_of_size_oos"
    val ORDER_ID = "order_id"
    val PAYMENT_AMOUNT = "payment_amount"
    val PAYMENT_MODE = "payment_mode"
    val SHIPPING_CHARGES = "shipping_charges"
    val TOTAL_DISCOUNT = "total_discount"
    val COUPON_CODE = "coupon_code"
    val COUPON_TYPE = "coupon_type"
    val RATING = "rating"
    val REASON = "reason"
    val COMMENTS = "comments"
    val USER_STATUS = "user_status"
    val USER_FRAUD_STATUS = "user_fraud_status"
    /**
     * Same key as SV_EP_AJIO_WALLET, so putting both into one bundle keeps only the value put
     * last.
     */
    val CM_EP_AJIO_WALLET = "ajio_wallet"
    val CM_EP_MAHACASHBACK = "mahacashback"
    /**
     * Same key as SV_EP_RONE, so in one bundle the later put replaces the earlier one.
     */
    val CM_EP_RONE = "rone"
    val CM_EP_TAARA = "taara"
    val SV_EP_AGE = "age"
    val SV_EP_AJIO_WALLET = "ajio_wallet"
    val SV_EP_COD_FEE_ACTUAL = "cod_fee_actual"
    val SV_EP_COD_FEE_SLASHED = "cod_fee_slashed"
    val SV_EP_CTA_DISABLE = "cta_disable"
    val SV_EP_DEF_ADD = "default_address"
    val SV_EP_DELIVERY_FEE = "delivery_fee_actual"
    val SV_EP_DELIVERY_SLASHED_FEE = "delivery_fee_slashed"
    val SV_EP_FLICK_BPL_SEARCH = "flick_blp_search"
    val SV_EP_NON_DELIVERABLE_COUNT = "non_deliverable_count"
    val SV_EP_OOS_SKU = "oos_sku"
    val SV_EP_PRDT_AVL = "product_availability"
    val SV_EP_PROMO_MSG = "promo_message"
    val SV_EP_PROMO_PRE_APLD = "promo_pre_applied"
    val SV_EP_RONE = "rone"
    val SV_EP_RVP_FEE = "rvp_fee"
    val SV_EP_STATUS = "status"
    val SV_EP_TOTAL_CONV_FEE = "total_convenience_fee"
    val SV_ESTIMATE_DELIVERY_DATE = "estimate_delivery_date"

    /**
     * Sends the custom event [eventName] with its category, action and label and the screens it
     * happened on; [bundle]'s values go with it. [eventCallback] is told once it is sent.
     */
    @JvmOverloads
    fun newPushCustomEvent(
        eventCategory: String?,
        eventAction: String?,
        eventLabel: String?,
        eventName: String?,
        screenName: String?,
        screenType: String?,
        previousScreen: String? = null,
        bundle: Bundle? = null,
        previousScreenType: String? = null,
        doNotOverwriteHybrisId: Boolean = false,
        eventCallback: CustomEventCallback? = null
    ) {
        // Every null argument is sent as "", so each standard key is always present.
        val args = Bundle()
        args.putString("event_category", eventCategory ?: "")
        args.putString("event_action", eventAction ?: "")
        args.putString("event_label", eventLabel ?: "")
        args.putString("screen_name", screenName ?: "")
        args.putString("screen_type", screenType ?: "")
        args.putString("previous_screen_name", previousScreen ?: "")
        args.putString("previous_screen_type", previousScreenType ?: "")
        // The caller's bundle is added after the standard keys. A bundle entry such as
        // "screen_name" therefore replaces the standard value.
        bundle?.let { args.putAll(it) }
        // A null event name is logged as "".
        send(eventName ?: "", args, eventCallback)
    }

    /** Sends a screen view of [screenName], coming from [previousScreen]. */
    @JvmOverloads
    fun newPushCustomScreenView(
        screenName: String?,
        screenType: String?,
        previousScreen: String? = null,
        bundle: Bundle? = null,
        previousScreenType: String? = null
    ) {
        // Stores the screen on AnalyticsManager before sending. Events that later read
        // AnalyticsManager's screenName report this screen.
        val manager = AnalyticsManager.getInstance()
        manager.screenName = screenName ?: ""
        manager.screenType = screenType ?: ""
        val args = Bundle()
        args.putString("screen_name", screenName ?: "")
        args.putString("screen_type", screenType ?: "")
        args.putString("previous_screen_name", previousScreen ?: "")
        args.putString("previous_screen_type", previousScreenType ?: "")
        bundle?.let { args.putAll(it) }
        // The bundle has no category, action or label; only the screen keys and the caller's
        // extras go out.
        send("ScreenView", args, null)
    }

    /** A product details interaction on [screenName] with [action] and [label]. */
    fun newPDPInteractionsCustomEvent(action: String?, label: String?, screenName: String?, bundle: Bundle?) {
        // The screen name is also sent as the screen type. The previous screen and its type go out
        // as "".
        newPushCustomEvent(EC_PRODUCT_DETAILS_INTERACTIONS, action, label, "product_details_interactions",
            screenName, screenName, bundle = bundle)
    }

    /** Fleek's events: [eventType] (click, view...) in [section]. */
    fun updateCustomEventsForFleek(eventType: String?, section: String?, action: String?, label: String?, bundle: Bundle?) {
        // For example, eventType "click" and section "stories" give category "fleek stories",
        // event "fleek_click_interactions" and screen "fleek stories screen".
        newPushCustomEvent("fleek $section", action, label, "fleek_${eventType}_interactions",
            "fleek $section screen", "fleek screen", bundle = bundle)
    }

    fun trackCustomTapFlashSaleOnHomeScreenNavBar() {
        // The screen name is read at call time from whatever was last stored on AnalyticsManager.
        newPushCustomEvent(EC_USER_INTERACTION, "flash sale", "nav bar", "flash_sale_nav_bar_click",
            AnalyticsManager.getInstance().screenName, "home screen")
    }

    /** The average rating and number of ratings shown on [screenName]. */
    fun pushUserRatings(rating: Any?, count: Any?, screenName: String?) {
        val bundle = Bundle()
        // For example, rating 4.3 and count 120 give "4.3" and "120" in the bundle and "4.3" as
        // the label. A null rating gives "" in both places.
        bundle.putString(RATING, rating?.toString() ?: "")
        bundle.putString("number_of_ratings", count?.toString() ?: "")
        newPushCustomEvent(EC_USER_INTERACTION, "user ratings", rating?.toString(), "user_ratings",
            screenName, screenName, bundle = bundle)
    }

    /** "View more banks" tapped on the net banking row of the payment screen. */
    fun addSeeMoreEvent() {
        // All values are fixed, so the same event goes out each time it is called.
        newPushCustomEvent(EC_CHECKOUT_INTERACTIONS, "view more banks clicked", "net banking",
            "checkout_interactions", "Payment Screen", "Payment Screen")
    }

    private fun send(eventName: String, args: Bundle, callback: CustomEventCallback?) {
        // The callback runs only after logEvent returns. It receives the same bundle object, so it
        // sees every key that was sent.
        AnalyticsManager.getInstance().logEvent(eventName, args)
        callback?.onEventPushed(eventName, args)
    }

    /** Category of the address form's events (form_initiate). */
    val EC_FORM = "form"

    companion object {
        /**
         * Returns the instance AnalyticsManager holds rather than a new one, so every caller
         * shares one isUserLanding flag.
         */
        @JvmStatic
        fun getInstance(): NewCustomEventsRevamp = AnalyticsManager.getInstance().newCustomEventsRevamp
    }
}
