/*
 * Gathers analytics key strings in one singleton object with no logic of its own. The val lists
 * group snake_case parameter keys by event, and several have a matching …Product list of per-item
 * keys. The const vals name single keys, spaced event or screen labels, and one timeout. The lists
 * are built once, when the object is first accessed, as read-only List<String>. Every comparison
 * against these values uses the exact string, so case, spaces and underscores all matter.
 */
package com.vallelia.ajio.analytics.events

/**
 * As a Kotlin object, it has one shared instance that the JVM initialises on first access, so
 * every caller sees the same list instances and none are rebuilt.
 */
object AjEventNameConstant {

    /**
     * Holds 27 entries with "plp_source" both first and last, so size is 27 while there are 26
     * distinct keys. A contains check gives the same answer either way, but iterating yields that
     * key twice.
     */
    val productClicked = listOf(
        "plp_source",
        "product_availability_product_deliverable",
        "network_type",
        "contains_luxe",
        "previous_screen_type",
        "user_search_term",
        "event_action",
        "product_store_type",
        "offer_name",
        "event_category",
        "product_trade_discount",
        "hybris_id",
        "jio_ads_option_code",
        "index",
        "user_status",
        "redirection",
        "value",
        "pricing_cust_seg",
        "client_id",
        "isGA4",
        "time_of_the_day",
        "plp_source_details",
        "login_type",
        "contains_store",
        "product_view_type",
        "screen_type",
        "plp_source"
    )

    /**
     * All seven keys also appear in productClicked. The list has the same strings in the same
     * order as productDetailsViewed, but the two are separate lists, so editing one leaves the
     * other unchanged.
     */
    val productClickedProduct = listOf(
        "jio_ads_option_code",
        "product_view_type",
        "product_availability_product_deliverable",
        "product_trade_discount",
        "index",
        "offer_name",
        "product_store_type"
    )

    /**
     * Holds the same 27 strings in the same order as productClicked, including the repeated
     * plp_source. A key added to one list stays out of the other unless it is added there too.
     */
    val productViewed = listOf(
        "plp_source",
        "product_availability_product_deliverable",
        "network_type",
        "contains_luxe",
        "previous_screen_type",
        "user_search_term",
        "event_action",
        "product_store_type",
        "offer_name",
        "event_category",
        "product_trade_discount",
        "hybris_id",
        "jio_ads_option_code",
        "index",
        "user_status",
        "redirection",
        "value",
        "pricing_cust_seg",
        "client_id",
        "isGA4",
        "time_of_the_day",
        "plp_source_details",
        "login_type",
        "contains_store",
        "product_view_type",
        "screen_type",
        "plp_source"
    )

    /**
     * Equals couponSelectClicked plus no_of_filters and plp_source_details, 17 keys against 15.
     * The name says pdp, while the constant PLP_FILTER_APPLIED holds "Plp Filter Applied".
     */
    val pdpFilterApplied = listOf(
        "time_of_the_day",
        "no_of_filters",
        "hybris_id",
        "previous_screen_type",
        "event_action",
        "event_label",
        "user_type",
        "isGA4",
        "index",
        "screen_type",
        "contains_store",
        "user_status",
        "event_category",
        "screenname",
        "plp_source_details",
        "login_type",
        "client_id"
    )

    /**
     * Contains all 15 keys of couponSelectClicked plus four search keys (valid_search,
     * position_of_click, suggested_link, search_retained_term), 19 in total.
     */
    val searchBarInteraction = listOf(
        "client_id",
        "login_type",
        "event_category",
        "valid_search",
        "screenname",
        "user_status",
        "contains_store",
        "screen_type",
        "index",
        "isGA4",
        "user_type",
        "previous_screen_type",
        "hybris_id",
        "time_of_the_day",
        "event_label",
        "event_action",
        "position_of_click",
        "suggested_link",
        "search_retained_term"
    )

    /**
     * Writes out strings that also exist as constants below, such as PRODUCT_NAME, PRODUCT_BRAND
     * and PRODUCT_ID. Changing a constant's value does not change the literal here.
     */
    val addToBag = listOf(
        "event_category",
        "contains_luxe",
        "screenname",
        "contains_store",
        "af_id",
        "isGA4",
        "value",
        "user_type",
        "event_action",
        "pricing_cust_seg",
        "product_rating",
        "product_vertical",
        "product_name",
        "product_brand",
        "product_brick",
        "product_id",
        "item_variant"
    )

    /**
     * item_variant is in both this list and addToBag, while quantity appears only here.
     */
    val addToBagProduct = listOf(
        "item_variant",
        "quantity"
    )

    /**
     * Uses "Client_ID" and "Time_of_the_day" with capitals, and loggedin_* keys in place of
     * login_type and user_status. Kotlin String equality is case-sensitive by default, so
     * "Client_ID" never matches "client_id".
     */
    val productWishlisted = listOf(
        "customer_id",
        "loggedin_type",
        "pdp_td",
        "loggedin_status",
        "user_id",
        "contains_store",
        "Client_ID",
        "isGA4",
        "user_type",
        "event_label",
        "event_action",
        "Time_of_the_day",
        "hybris_id"
    )

    /**
     * Holds 28 entries with checkout_step repeated, and "Logged In Status" keeps its spaces and
     * capitals. It is proceedToPaymentClicked plus bag_item_count, bag_total and click_source.
     */
    val bagDetailsViewed = listOf(
        "contains_luxe",
        "client_id",
        "login_type",
        "coupon",
        "bag_item_count",
        "user_status",
        "contains_store",
        "screen_type",
        "network_type",
        "isUA",
        "value",
        "bag_total",
        "user_type",
        "currency",
        "pricing_cust_seg",
        "click_source",
        "isAnalyticsRevamp",
        "previous_screen_type",
        "hybris_id",
        "time_of_the_day",
        "checkout_step",
        "Logged In Status",
        "screenname",
        "checkout_option",
        "isGA4",
        "event_label",
        "event_action",
        "checkout_step"
    )

    /**
     * Mixes lowercase keys with upper-case UA_PRODUCT_* keys and dimension19. It holds the same
     * entries in the same order as proceedToPaymentClickedProduct.
     */
    val bagDetailsViewedProduct = listOf(
        "product_variant",
        "UA_PRODUCT_PLANING_CATEGORY",
        "UA_PRODUCT_BRICK_SUB_CATEGORY",
        "dimension19",
        "UA_PRODUCT_FASHION_TYPE",
        "product_group",
        "UA_PRODUCT_STYLE_TYPE",
        "product_availability_product_deliverable",
        "item_variant",
        "Add names in comment to call arguments",
        "currency",
        "product_trade_discount",
        "offer_name",
        "segment_id_experiment_id",
        "return_window",
        "product_level_deliveryTag",
        "priority_delivery_sla_tag"
    )

    /**
     * Holds 25 entries and also repeats checkout_step, which iteration yields twice.
     */
    val proceedToPaymentClicked = listOf(
        "contains_luxe",
        "client_id",
        "login_type",
        "coupon",
        "user_status",
        "contains_store",
        "screen_type",
        "network_type",
        "isUA",
        "value",
        "user_type",
        "currency",
        "pricing_cust_seg",
        "isAnalyticsRevamp",
        "previous_screen_type",
        "hybris_id",
        "time_of_the_day",
        "checkout_step",
        "Logged In Status",
        "screenname",
        "checkout_option",
        "isGA4",
        "event_label",
        "event_action",
        "checkout_step"
    )

    /**
     * Stands as its own list even though its contents equal bagDetailsViewedProduct, so a per-item
     * key changed in one is not changed in the other.
     */
    val proceedToPaymentClickedProduct = listOf(
        "product_variant",
        "UA_PRODUCT_PLANING_CATEGORY",
        "UA_PRODUCT_BRICK_SUB_CATEGORY",
        "dimension19",
        "UA_PRODUCT_FASHION_TYPE",
        "product_group",
        "UA_PRODUCT_STYLE_TYPE",
        "product_availability_product_deliverable",
        "item_variant",
        "Add names in comment to call arguments",
        "currency",
        "product_trade_discount",
        "offer_name",
        "segment_id_experiment_id",
        "return_window",
        "product_level_deliveryTag",
        "priority_delivery_sla_tag"
    )

    /**
     * Equals pdpFilterApplied without no_of_filters and plp_source_details.
     */
    val couponSelectClicked = listOf(
        "time_of_the_day",
        "hybris_id",
        "previous_screen_type",
        "event_action",
        "event_label",
        "user_type",
        "isGA4",
        "index",
        "screen_type",
        "contains_store",
        "user_status",
        "event_category",
        "screenname",
        "login_type",
        "client_id"
    )

    /**
     * Has no client_id, unlike most event lists. item_variant and dimension19 appear here and
     * again in payNowClickedProduct, alongside payment-side keys such as payment_sdk, oos_sku and
     * otp_validation_needed.
     */
    val payNowClicked = listOf(
        "contains_luxe",
        "checkout_step",
        "Logged In Status",
        "payment_sdk",
        "event_category",
        "ajio_wallet",
        "screenname",
        "checkout_option",
        "isGA4",
        "event_label",
        "event_action",
        "pricing_cust_seg",
        "currency",
        "dimension19",
        "item_variant",
        "network_type",
        "isUA",
        "isAnalyticsRevamp",
        "time_of_the_day",
        "screen_type",
        "hybris_id",
        "login_type",
        "index",
        "user_type",
        "user_status",
        "oos_count",
        "oos_sku",
        "otp_validation_needed",
        "contains_store"
    )

    /**
     * "price" appears only here and in purchaseProduct.
     */
    val payNowClickedProduct = listOf(
        "item_variant",
        "product_availability_product_deliverable",
        "product_trade_discount",
        "currency",
        "dimension19",
        "index",
        "price"
    )

    /**
     * Holds seven keys and is the only list with tax. af_id also appears in addToBag.
     */
    val purchase = listOf(
        "event_action",
        "contains_luxe",
        "currency",
        "event_category",
        "af_id",
        "tax",
        "pricing_cust_seg"
    )

    /**
     * item_category2 and item_category3 appear in no other list. product_position and
     * number_of_ratings_collected share their strings with the PRODUCT_POSITION and
     * NUMBER_OF_RATINGS_COLLECTED constants but are written out separately.
     */
    val purchaseProduct = listOf(
        "offer_name",
        "product_trade_discount",
        "price",
        "number_of_ratings_collected",
        "product_position",
        "product_rating",
        "product_store_type",
        "item_variant",
        "item_category2",
        "item_category3"
    )

    /**
     * Its contents equal productClickedProduct. The related constant PRODUCT_DETAILS_VIEWED holds
     * "Pdp Product Image Details", which is a different string from this name.
     */
    val productDetailsViewed = listOf(
        "jio_ads_option_code",
        "product_view_type",
        "product_availability_product_deliverable",
        "product_trade_discount",
        "index",
        "offer_name",
        "product_store_type"
    )

    /**
     * Holds 80 entries with "ajio_cash_usable" twice, so there are 79 distinct keys. Like
     * productWishlisted, it uses "Client_ID" and "Time_of_the_day", and it also uses "UID" and
     * "EDD" in capitals. A case-sensitive match therefore misses "client_id" and
     * "time_of_the_day".
     */
    val screenViewWantedKeys = listOf(
        "hybris_id",
        "Time_of_the_day",
        "edd_delivery_date_difference",
        "supercash_earn",
        "customer_id",
        "payment_sdk",
        "loggedin_type",
        "default_address",
        "offers",
        "supercash_balance",
        "earn_rule_id",
        "ajio_wallet",
        "network_type",
        "EDD",
        "UID",
        "Client_ID",
        "isGA4",
        "amount_payable",
        "user_type",
        "ajio_cash_balance",
        "event_action",
        "supercash_usable",
        "pricing_cust_seg",
        "total_convenience_fee",
        "max_edd",
        "default_address_pin_code",
        "edd_type",
        "is_verified",
        "burn_rule_id",
        "delivery_fee_slashed",
        "ecomm_prodid",
        "ecomm_pageType",
        "served_from_cms",
        "page_type",
        "loggedin_status",
        "user_id",
        "contains_store",
        "link_param",
        "plp_source_details",
        "banner_theme_extended",
        "bbs_widget_state",
        "bbs_widget_title",
        "plp_category_id",
        "bbs_widget",
        "redirection",
        "standard_size_guide",
        "pdp_size_available",
        "pdp_td",
        "is_video_available",
        "bbs_banner",
        "pdp_size_disabled",
        "sale_delta",
        "product_brand",
        "product_color",
        "product_name",
        "sale_discount",
        "product_id",
        "cart_value",
        "shipping_charges",
        "promotion_pre_applied",
        "oos_sku",
        "oos_count",
        "pincode",
        "ajio_cash_usable",
        "cart_age",
        "cta_disabled",
        "promotion_message",
        "rone",
        "ajio_cash_usable",
        "order_supercash_earn",
        "ajio_wallet_cm",
        "auto_suggestion_index",
        "secondary_user_cohort",
        "customer_cohort",
        "current_experience",
        "cod_fee_slashed",
        "cod_fee_actual",
        "ecomm_total_value",
        "outtage_message",
        "edd_mode"
    )

    /**
     * These are compile-time String constants, inlined at every use site. After a value changes,
     * each module that uses it must be recompiled to see the new string.
     */
    const val PRODUCT_NAME = "product_name"
    const val PRODUCT_BRAND = "product_brand"
    const val PRODUCT_RATING = "product_rating"
    const val PRODUCT_SEGMENT = "product_segment"
    const val PRODUCT_VERTICAL = "product_vertical"
    const val PRODUCT_BRICK = "product_brick"
    const val PRODUCT_ID = "product_id"
    const val PRODUCT_SIZE = "product_size"
    const val PRODUCT_QUANTITY = "product_quantity"
    const val PRODUCT_COST = "product_cost"
    const val PRODUCT_SERVICABILITY = "product_servicability"
    const val PAYMENT_TYPE = "payment_type"
    const val DELIVERY_EDD = "delivery_edd"
    const val DELIVERY_FEE = "delivery_fee"
    const val PINCODE = "pincode"
    const val DELIVERY_TYPE = "delivery_type"
    const val TOTAL_SAVINGS = "total_savings"
    const val COUPON_NAME = "coupon_name"
    const val PARENT_PRODUCT_NAME = "parent_product_name"
    const val PARENT_PRODUCT_BRAND = "parent_product_brand"
    const val PARENT_PRODUCT_BRICK = "parent_product_brick"
    const val PARENT_PRODUCT_SEGMENT = "parent_product_segment"
    const val PARENT_PRODUCT_VERTICAL = "parent_product_vertical"
    const val PARENT_PRODUCT_RATING = "parent_product_rating"
    /**
     * BAG_ITEM_COUNT and BAG_TOTAL hold the same strings as entries in bagDetailsViewed.
     */
    const val BAG_ITEM_COUNT = "bag_item_count"
    const val BAG_SAVINGS = "bag_savings"
    const val BAG_TOTAL = "bag_total"

    /**
     * Holds a spaced, capitalised value, unlike the snake_case keys around it.
     */
    const val CLOSET_LIST = "Closet List"
    const val PRODUCTS = "products"
    const val ORDER_TOTAL = "order_total"
    const val WALLET_CASH_BALANCE = "wallet_cash_balance"
    const val RONE_BALANCE = "rone_balance"

    const val PRODUCT_SOURCE_STORE = "product_source_store"
    const val PRODUCT_POSITION = "product_position"
    const val CATALOG_ID = "catalog_id"
    const val NUMBER_OF_RATINGS_COLLECTED = "number_of_ratings_collected"
    const val PARENT_CATALOG_ID = "parent_catalog_id"
    const val PARENT_PRODUCT_ID = "parent_product_id"
    const val PARENT_PRODUCT_OFFER_PRICE = "parent_product_offer_price"
    const val PARENT_PRODUCT_MRP = "parent_product_mrp"
    const val COUPON_SAVINGS = "coupon_savings"
    const val BU_ID = "bu_id"
    const val SIZE_OF_PRODUCT = "size_of_product"
    const val CART_ID = "cart_id"
    /**
     * The value is "previous_screen_name", while the lists use "previous_screen_type", so the two
     * never compare equal.
     */
    const val PREVIOUS_SCREEN = "previous_screen_name"
    const val SCREEN_NAME = "screen_name"
    const val VIDEO_BANNER_SCREEN = "video banner screen"
    const val BANNER_SHOP_THE_LOOK = "banner_shop_the_look"
    const val SHOP_THE_LOOK = "shop the look"
    const val SHOP_THE_LOOK_VIDEO = "shop the look video"
    const val PRODUCT_MRP = "product_mrp"
    const val PRODUCT_LIST_PRICE = "product_list_price"
    const val PRODUCT_OFFER_PRICE = "product_offer_price"

    const val PRODUCT_TAG = "product_tag"


    /**
     * 30 * 60 * 1000 = 1,800,000 ms, which is 30 minutes. The L suffix makes the whole constant a
     * Long.
     */
    const val AMPLITUDE_SESSION_TIMEOUT = 30 * 60 * 1000L

    /**
     * From here, most values are spaced labels with mixed casing, for example "Proceed To
     * Checkout" and "Proceed to Payment Clicked". Only the exact value matches, so whatever
     * compares against them must use the same spelling.
     */
    const val BAG_DETAILS_VIEWED = "Bag Details Viewed"
    const val BAG_SCREEN_SIMILAR_PRODUCTS_WIDGET = "bag screen - similar products widget"
    const val BAG_SIMILAR_WIDGET_CLICKED = "Bag Similar Widget Clicked"
    const val COUPON_SELECT_CLICKED = "Coupon Select Clicked"
    const val PROCEED_TO_CHECKOUT = "Proceed To Checkout"
    const val PAY_NOW_CLICKED = "Pay Now Clicked"
    const val PURCHASED = "Purchased"
    const val EXCHANGE_RETURN_ADDRESS_SCREEN = "Exchange Return Address Screen"
    const val SHIPPING_ADDRESS_SCREEN = "Shipping Address Screen"
    const val ALL_NOTIFICATION_SCREEN = "All notification screen"
    const val ZERO_NOTIFICATION_SCREEN = "zero notification screen"
    const val PROMOTIONS_NOTIFICATION_SCREEN = "Promotions notification screen"
    const val ORDER_UPDATE_NOTIFICATION_SCREEN = "Order update notification screen"
    const val CONFIRM_YOUR_PASSWORD_LOGIN = "Confirm your password/Login"
    const val EDIT_PROFILE_SCREEN = "EditProfile Screen"
    const val UNIQUE_PACKAGE_CODE_SCREEN = "unique package code screen"

    /**
     * Code that uses this constant sees only its value, "Pdp Product Image Details", not the words
     * of its name.
     */
    const val PRODUCT_DETAILS_VIEWED = "Pdp Product Image Details"
    const val ADD_TO_BAG_CLICKED = "Add To Bag Clicked"
    const val BAG_REMOVE_HALFCARD_CLICKED = "Bag Remove Halfcard Clicked"
    const val PROCEED_TO_PAYMENT_CLICKED = "Proceed to Payment Clicked"
    const val BAG_LOGIN_SIGNUP_CLICKED = "Bag Login Signup Clicked"
    const val BAG_DETAILS_UPDATE = "Bag Details Update"
    const val BAG_CONTINUE_SHOPPING_CLICKED = "Bag Continue Shopping Clicked"

    const val BAG_LOAD = "Bag Load"
    const val PRODUCT_RETURN_EXCHANGE_WINDOW = "product_return_exhange_window"
    const val SIMILAR_PRODUCT_ICON_AVAILABLE_FLAG = "similar_product_icon_available_flag"
    const val SEARCH_BAR_INTERACTION = "Search Bar Interaction"
    /**
     * Pairs in wording with the pdpFilterApplied list only loosely, since one says Plp and the
     * other pdp. Go by the strings themselves.
     */
    const val PLP_FILTER_APPLIED = "Plp Filter Applied"

    /**
     * These are lowercase, spaced labels, one of them with " - store" appended.
     */
    const val CUSTOM_SEARCH = "custom search"
    const val FILTER_APPLIED = "filter applied"
    const val AUTO_SEARCH_CLICK_STORE = "auto search click - store"
    const val AUTO_SEARCH_CLICK = "auto search click"
    const val SELECT_COUPON = "select coupon"
    const val DELIVERY_TYPE_SELECTED = "delivery_type_selected"

    const val PRODUCT_OOS_FLAG = "product_oos_flag"
    const val PRODUCT_WISHLISTED_COUNT = "product_wishlisted_count"
    const val ADD_TO_BAG_BUTTON = "Add To Bag Button"
    /**
     * The name says screen but the value says store. The same split applies to SCREEN_TITLE =
     * "store_title".
     */
    const val SCREEN_SOURCE = "store_source"

    const val IMPRESSION_SOURCE = "impression_source"
    const val CLICK_SOURCE = "click_source"

    /**
     * "search_term" is a different string from the "user_search_term" in the product lists.
     */
    const val SEARCH_TERM = "search_term"
    const val RAW_QUERY = "raw_query"
    const val SEARCH_TYPE = "search_type"
    const val REDIRECTION_TYPE = "redirection_type"
    const val SCREEN_TITLE = "store_title"

    const val AD_ID = "ad_id"
    const val AD_FLAG = "ad_flag"

    const val STORE_TYPE = "store_type"
}
