/*
 * Holds the fixed screen-name strings used by the analytics code, as compile-time constants in one
 * stateless object with no methods. Callers read a constant and pass its text on, so nothing here
 * depends on call order or setup. Some constants hold the same text as others, and a few hold
 * widget kinds or name fragments rather than full screen names. Because the strings are matched
 * exactly, the case, spacing and punctuation of each value are part of what it means.
 */
package com.vallelia.ajio.analytics.constants

/**
 * Being a Kotlin object, there is a single instance and no construction step. Each const val is
 * inlined into the calling code at compile time, so a changed value reaches a caller only after
 * that caller is recompiled.
 */
object GAScreenName {

    /**
     * Most values are lowercase phrases, but some below use capitals. String equality in Kotlin is
     * case-sensitive by default, so two values that differ only in case count as different names.
     */
    const val LOGIN_SIGNUP_SCREEN = "login/signup screen"
    const val SIGNUP_SCREEN = "signup screen"
    const val LOGIN_OTP_SCREEN = "login - otp screen"
    const val LOGIN_PASSWORD_SCREEN = "login - password screen"
    const val SIGNUP_OTP_SCREEN = "signup - otp screen"
    const val PROFILE_MANAGEMENT_SCREEN = "profile management screen"
    const val SOCIAL_LOGIN_OTP_SCREEN = "social login - otp screen"
    const val SOCIAL_LOGIN_MOBILE_SCREEN = "social login - mobile screen"
    const val EMAIL_LOGIN_SIGNUP_SCREEN = "email - login/signup screen"
    const val MOBILE_LOGIN_SIGNUP_SCREEN = "mobile - login/signup screen"
    const val LOGIN_SET_PASSWORD_SCREEN = "login - set password screen"
    const val PRIVACY_POLICY_SCREEN = "privacy policy screen"

    /**
     * Unlike most entries here, these two values do not end in the word "screen".
     */
    const val ORDER_PRODUCT_BREAKUP_SCREEN = "product breakup"
    const val ORDER_REFUND_BREAKUP_SCREEN = "refund breakup"
    const val HISTORY_SCREEN = "history screen"

    /**
     * The value is identical to HOME_SCREEN, so events sent through either constant carry the same
     * name and cannot be told apart by it.
     */
    const val HOME_LANDING_PAGE = "home landing screen"
    const val PRODUCT_DETAILS = "pdp screen"
    /**
     * The value is identical to LANDING_SCREEN in the guest group, so both constants report one
     * name.
     */
    const val LANDING_PAGE = "landing screen"
    /**
     * The value is identical to HAMBURGER_NAVIGATION_SCREEN, so the category screen and that
     * navigation screen report the same name.
     */
    const val CATEGORY_SCREEN = "hamburger navigation screen"
    const val PRODUCT_LIST = "plp screen"
    const val SIZE_GUIDE = "size guide"

    //ShopByBrand
    const val PRODUCT_BRAND_LIST = "blp screen"
    const val EXPLORE_BRANDS_SCREEN = "explore brands screen"

    //Cart
    const val CART_WISHLIST_HALFCARD = "cart - wishlist halfcard"

    //MyBag Screen
    const val BAG_SCREEN = "bag screen"
    const val BAG_HALF_WISHLIST_CUT_SCREEN = "bag screen - wishlist halfcut screen"
    const val BAG_WISHLIST_SCREEN = "bag screen - wishlist screen"
    const val BAG_OOS_SCREEN = "clear oos items screen"
    const val BAG_OOS_LIST_NAME_SCREEN = "bag screen - oos screen"



    /**
     * The uppercase "COD" is part of the value, so any lookup against it must keep that case.
     */
    const val COD_FEE_SCREEN = "COD convenience fee screen"

    //Single page checkout
    const val SINGLE_PAGE_CHECKOUT = "single page checkout"
    /**
     * The separator in this value is a different dash character from the plain " - " hyphen used
     * in most other composite names. A comparison typed with an ordinary hyphen will not match it.
     */
    const val SINGLE_PAGE_CHECKOUT_PAYMENT_FAILURE = "single page checkout – payment failure"
    const val PAYMENT_RETRY_SCREEN = "payment retry screen"
    /**
     * The value differs from EMI_PAYMENT_SCREEN only in letter case ("payment screen" against
     * "Payment Screen").
     */
    const val PAYMENT_SCREEN = "payment screen"



    //Guest screen
    const val ONBOARDING_SCREEN = "onboarding screen"
    const val LANDING_SCREEN = "landing screen"
    const val OTP_VERIFY_SCREEN = "otp verify screen"
    const val EA_ONBOARDING_SCREEN = "Early access education screen"

    //contact us screen
    const val CONTACT_US_SCREEN = "contact us screen"
    const val COMPLAINT_LIST_PAGE = "complaint list page"
    const val COMPLAINT_DETAIL_PAGE = "complaint detail page"
    /**
     * FEED_SCREEN and FLEEK_FEED_SCREEN both hold "feed screen", so the two feeds report one name.
     */
    const val FEED_SCREEN = "feed screen"
    const val POST_SCREEN = "post screen"
    const val STORY_SCREEN = "story screen"
    const val FLEEK_FEED_SCREEN = "feed screen"
    const val FLEEK_SWITCH_STORE_SCREEN = "store switch halfcut screen"

    //Zero screen
    const val ZERO_RESULT_SCREEN = "zero result screen"
    const val ZERO_NOTIFICATION_SCREEN = "zero notification screen"
    const val ZERO_ORDER_LIST_SCREEN = "zero orders listing screen"
    const val AJIO_STORIES = "ajio stories"

    //Product List
    const val WIDGET_PLP_SCREEN = "widget plp screen"

    //Orders
    const val ORDER_DETAILS_SCREEN = "order details screen"

    //Returns and Exchange
    const val RETURN_ORDER_DETAILS_SCREEN = "return order details screen"
    const val RETURN_EXCHANGE_PRODUCT_SELECTION = "return/exchange product selection screen"
    const val RETURN_EXCHANGE_ADDRESS_SELECTION = "return/exchange address selection screen"
    /**
     * The value is the bare phrase "success screen", with no mention of return or exchange.
     */
    const val RETURN_EXCHANGE_SUCCESS = "success screen"
    const val RETURN_REASON_SELECTION = "return reason selection screen"
    const val RETURN_OR_EXCHANGE_MODE_SELECTION = "return or exchange mode selection screen"
    const val RETURN_PAYMENT_MODE_SELECTION = "return payment mode selection screen"
    /**
     * PENDING_POINTS and PENDING_POINTS_SCREEN are distinct strings: one lacks the " screen"
     * suffix. Choosing between them changes the reported name.
     */
    const val PENDING_POINTS = "pending points"
    const val BANK_REFUND_SCREEN = "bank refund screen - imps"
    const val EXCHANGE_RETURN = "exchange/return screen"
    const val PENDING_POINTS_SCREEN = "pending points screen"
    const val POINTS_SCREEN = "points screen"
    const val BANK_SLECTION_SCREEN = "bank selection screen"
    const val ADDRESS_BOOK_SCREEN = "addressbook screen"
    const val IMPS_TRANSFER_REQUESTED_SCREEN = "IMPS transfer requested screen"
    const val EXCHANGE_SIZE_AND_REASON_SELECTION = "exchange size & reason selection screen"
    const val EXCHANGE_SIZE_AND_REASON_REVIEW_SCREEN = "exchange size & reason review screen"
    const val SAVED_CARDS_SCREEN = "saved cards screen"

    //Others
    const val PRODUCT_DETAILS_HALF_CARD_SIMILAR_TO = "similar widget halfcard screen - pdp screen"
    const val SPLASH_SCREEN = "splash screen"
    const val INGRESS_SCREEN = "ingress screen"

    //Constants for Widget GA
    const val USER_LEVEL_WIDGET_GA = "user_level"
    const val DYNAMIC_WIDGET_GA = "dynamic"
    const val CURATED_WIDGET_GA = "curated"
    /**
     * The value uses title case and the British spelling "Colours", and it sits under the widget
     * heading rather than the product screens.
     */
    const val PRODUCT_DETAILS_OOS_OTHER_COLOURS = "PDP - OOS - Other Colours"

    //Home screen
    const val HOME_SCREEN = "home landing screen"


    const val CALL_ME_SCREEN = "call me screen"

    //Consolidated order screen
    const val CONSOLIDATED_ORDER_DETAILS_SCREEN = "consolidated order details screen"

    //Return Screen
    const val RETURN_SCREEN = "Return Screen"
    const val NAVIGATION_ALL_CATEGORIES_SCREEN = "navigation - all categories screen"
    /**
     * The leading space is part of the string, so the name goes out with that space in front of
     * it.
     */
    const val INVITE_AND_EARN_SCREEN = " invite and earn screen"

    //Cash Orders
    const val CASH_SCREEN = "cash screen"

    //Customer Care Screen
    const val CUSTOMER_CARE_SELECT_ORDER_SCREEN = "customer care - select order screen"
    const val CUSTOMER_CARE_ITEM_DETAILS_SCREEN = "customer care - item details screen"
    const val CUSTOMER_CARE_ITEM_DETAILS_FAQ_SCREEN = "customer care - item details - faq screen"


    /**
     * A generic "unknown" value, not tied to any particular screen.
     */
    const val ERROR_UNKNOWN = "unknown"

    //Wallet screens
    const val WALLET_SCREEN = "wallet screen"
    const val WALLET_OVERVIEW_SCREEN = "wallet overview screen"
    const val WALLET_POINTS_SCREEN = "wallet points screen"
    const val WALLET_CASH_SCREEN = "wallet cash screen"
    const val WALLET_TRANSACTIONS_HISTORY_SCREEN = "wallet transactions history screen"


    //Notification Screen
    const val NOTIFICATION_SCREEN = "notification screen"

    //Coupons Screen
    const val COUPON_SCREEN = "coupon screen"

    //Profile Screens Start
    const val ADDRESS_LIST_SCREEN_MY_ACCOUNT =  "address list screen - my account"
    const val ADDRESS_LIST_SCREEN_SHIPPING =  "address list screen - shipping"
    const val ADDRESS_SCREEN_MY_ACCOUNT =  "address screen - my account"
    const val ADDRESS_SCREEN_SHIPPING =  "address screen - shipping"
    const val EDIT_PROFILE_SCREEN =  "edit profile screen"
    const val UPDATE_PHONE_PROFILE_SCREEN =  "update mobile number"
    const val UPDATE_EMAIL_PROFILE_SCREEN =  "update email address"
    const val NEW_ADDRESS_SCREEN =  "new address screen"
    const val CLOSET =  "closet screen"
    const val HALF_CUT_SCREEN =  "halfcut screen"
    const val MY_ACCOUNT_SCREEN =  "my account screen"
    const val CUSTOMER_CARE =  "customer care screen"
    /**
     * The value is just "Wishlist", capitalised and without "screen". This differs from the
     * wishlist names in the bag group.
     */
    const val WISHLIST =  "Wishlist"
    const val COUPON_BONANZA_SCREEN =  "coupon bonanza screen"
    const val COUPON_BONANZA_COUPONS_LIST_SCREEN =  "coupon bonanza - coupons list screen"
    const val COUPON_BONANZA_FILTER_SCREEN =  "coupon bonanza - coupon filter screen"
    const val COUPON_BONANZA_NON_ACTIVE_LIST_SCREEN =  "coupon bonanza - non active list screen"
    const val COUPON_BONANZA_HOW_IT_WORKS_SCREEN =  "coupon bonanza - how it works screen"
    const val AJIO_WALLET_SCREEN =  "ajio wallet screen"
    const val FLASH_SALE_ADDRESS_LIST_SCREEN =  "flash sale address selection"
    const val FLASH_SALE_NEW_ADDRESS_SCREEN =  "flash sale new address"
    const val FLASH_SALE =  "flash sale"
    const val REWARD_SCREEN = "reward screen"
    const val INVITE_FRIENDS = "invite friends"
    const val WHO_ARE_WE_SCREEN = "who are we screen"
    const val RESET_PASSWORD_SCREEN = "reset password screen"
    const val TERMS_AND_CONDITION_SCREEN = "terms and condition screen"
    const val SET_NEW_PASSWORD = "set new password"
    const val EMPLOYEE_VERIFY_EMAIL_SCREEN = "Employee verify email screen"
    const val PAN_VERIFICATION_SCREEN = "PAN verification screen"
    const val SHARED_WITH_ME = "shared with me screen"
    const val REFERRAL_SCREEN = "referral screen"
    const val PROMOTION_OFFER_SCREEN = "Promotion offer screen"
    const val JIO_ENGAGE_SCREEN = "jio Engage Screen"
    const val PROMOTION_TERMS_AND_CONDITION_SCREEN = "promotion terms and condition screen"
    const val EMI_SCREEN = "emi screen"
    /**
     * The value differs from PAYMENT_SCREEN only in case, so the two are reported as separate
     * names.
     */
    const val EMI_PAYMENT_SCREEN = "Payment Screen"
    const val FEE_EXPLANATION_SCREEN = "Fee Explanation bottom screen"
    const val ADD_NEW_CARD_SCREEN = "add new card screen"
    const val SECURE_CARD_DETAIL_SCREEN = "save card consent screen"
    const val CALL_ME_BACK_SCREEN = "Call Me Back Screen"
    const val BRAND_PLP_SCREEN = "brand plp screen"
    const val BRAND_SEARCH_SCREEN = "brand search screen"
    const val FAQ_SCREEN = "faq screen"
    const val REFUND_POLICY_SCREEN = "refund policy screen"
    const val SHIPPING_SCREEN = "shipping screen"
    const val CANCEL_SCREEN = "Order Cancellation Screen"
    /**
     * Shares its value with CATEGORY_SCREEN.
     */
    const val HAMBURGER_NAVIGATION_SCREEN = "hamburger navigation screen"
    /**
     * Shares its value with ORDER_DETAILS_SCREEN. NEW_ORDER_DETAILS_SCREEN, at the end of the
     * object, uses a different string.
     */
    const val RETURN_REFUND_ORDER_DETAILS = "order details screen"
    const val SEARCH_SCREEN = "search screen"
    const val ELASTIC_SEARCH_SCREEN = "elastic search screen"
    const val ORDER_LIST_SCREEN = "order listing screen"
    const val ORDER_CONFIRMATION = "order confirmation screen"
    const val BRAND_SCREEN = "brand screen"
    /**
     * SIMILAR_TO_HALF_CARD is a full phrase. SIMILAR_TO_HALF_CARD_SCREEN holds the same words but
     * begins with "- ", which matches the dash-joined style of
     * PRODUCT_DETAILS_HALF_CARD_SIMILAR_TO.
     */
    const val SIMILAR_TO_HALF_CARD = "similar to half card"
    const val SIMILAR_TO_HALF_CARD_SCREEN = "- similar to half card"
    const val ORDER_CANCELLATION_SCREEN = "order cancellation screen"
    const val BUNDLE_OFFER_SCREEN = "bundle offer screen"
    const val CUSTOMER_SELF_CARE = "customer care - self care screen"
    const val JOIN_OUR_TEAM_SCREEN = "join our team screen"
    const val SHIPPING_SCREEN_DIALOG = "shipping screen dialog"
    const val SIZE_GUIDE_SCREEN = "size guide screen"
    const val FAQ_SEARCH = "faq search"
    const val WISHLIST_HALFCARD_SCREEN = "bag screen - wishlist halfcard screen"
    /**
     * Unlike the lowercase phrases around it, the value is the constant's own name in upper snake
     * case.
     */
    const val CC_REOPEN_COMPLAINT = "CC_REOPEN_COMPLAINT"
    const val CUSTOMER_SELECT_SELF_CARE = "customer select items - self care screen"

    const val HALF_CLOSET_SCREEN = "half closet screen"
    const val ADDRESS_SCREEN_SPC = "Check out Address delivery"
    /**
     * The value keeps the camel-case "selfCare", while SELF_CARE and SELF_CARE_SCREEN spell it as
     * two lowercase words.
     */
    const val SELFCARE_ITEM_PAGE = "selfCare item page"

    //Size Recommendation Screen
    const val SIZE_SELECTION_HALF_SCREEN = "size selection halfcut screen"
    const val SIZE_RECOMMENDATION_SCREEN = "size recommendation screen"

    /**
     * SELF_CARE_SCREEN and SELF_CARE differ only by the " screen" suffix, and CUSTOMER_SELF_CARE
     * is a third, separate value.
     */
    const val SELF_CARE_SCREEN = "self care screen"
    const val SELF_CARE = "self care"

    // Store Pickup
    const val STORE_PICKUP = "store pickup"
    const val CART_WISHLIST_WIDGET = "cart wishlist widget"

    // Similar to GA
    const val SIMILAR_TO_DEEPLINK_WIDGET = " - explore similar overlay"
    /**
     * Like SIMILAR_TO_DEEPLINK_WIDGET, this value begins with a dash, but it has no leading space
     * while that one starts with " - ". Any text joined in front of them ends up spaced
     * differently.
     */
    const val SIMILAR_TO_PROD_WIDGET = "- similar product widget"

    //Game
    const val GAME_LIST_SCREEN = "game list screen"
    const val GAME_SCREEN = "game screen"
    /**
     * GAME_DEEPLINK names an entry route rather than a screen, and its value lacks the "screen"
     * word used by the other game entries.
     */
    const val GAME_DEEPLINK = "game deeplink"
    const val GAME_RULES_SCREEN = "game rules screen"
    const val GAME_REWARD_SCREEN = "game reward screen"

    //History Screen New
    const val NEW_ORDER_DETAILS_SCREEN = "order item details screen"
}
