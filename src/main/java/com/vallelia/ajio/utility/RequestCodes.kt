/*
 * Gathers the app's integer request codes as named compile-time constants, so every caller shares
 * one numbering. All values fall between 1 and 69, and no two constants share a value, so a single
 * handler can branch on the code alone without ambiguity.
 */
package com.vallelia.ajio.utility

/**
 * Being const val, each value is copied into calling code at compile time, so changing a number
 * requires recompiling every user of it.
 */
object RequestCodes {
    /**
     * A new code must take a number not already listed here; free values include 8, 9, 27, 31, 33,
     * 59 and 63.
     */
    const val NOTIFICATION_CENTER_REQUEST_CODE = 5
    const val CANCEL_ORDER_REQUEST_CODE = 28
    const val COUPON_REQUEST_CODE = 3
    const val AJIO_CASH_REQUEST_CODE = 34
    const val PRODUCT_DETAIL_REQUEST_CODE = 4
    const val CATEGORY_LIST_REQUEST_CODE = 15
    const val ITEM_LIST_REQUEST_CODE = 25
    const val REQUEST_CODE_NEW_ADDRESS = 26
    const val ITEM_DETAIL_REQUEST_CODE = 24
    const val REQUEST_CODE_EXCHANGE_RETURN_CONFIRMATION = 20
    const val REQUEST_CODE_EXCHANGE_RETURN_ITEM_DATA = 23
    const val REQUESTKEY_SELECT_PHOTO_FOR_UPLOAD = 18
    const val GOTO_RETURNS_SUMMARY_SCREEN = 19
    const val GOTO_RETURN_EXCHANGE_LIST_SCREEN = 21
    const val GOTO_LOGIN = 6
    const val GOTO_LOGIN_ADDTOCLOSET = 53
    const val GOTO_LOGIN_REFERRAL = 52
    const val GOTO_LOGIN_DEEPLINK_ORDER = 54
    const val GOTO_LOGIN_SALE_BTN_CLICKED = 58
    const val GOTO_LOGIN_CLOSET = 55
    const val GOTO_ORDERS_AND_PAYMENTS = 10
    const val GOTO_STATIC_LINK = 11
    const val GOTO_AJIOWALLET = 12
    const val GOTO_COUPON_BONANZA = 57
    const val GOTO_RESET_PASSWORD = 13
    const val GOTO_SAVEDCARD = 36
    const val GOTO_ORDERS_LIST = 62
    const val GOTO_REFERRAL = 42
    const val GOTO_GAMEZOP = 47
    const val GOTO_PLP = 44
    const val PDP_PR_LOGIN = 56
    const val HOME_WEB_VIEW = 46
    const val INVOICE_CHECK_RESULT = 22
    const val REQUEST_CODE_PAYMENT = 39
    const val LAUNCH_PAYMENT_SCREEN = 14
    const val ACTIVITY_GAME = 43
    const val ACTIVITY_GAMEZONE = 48
    const val ACTIVITY_GAMEZONE_REWARDS = 49
    const val ACTIVITY_MY_REWARDS_WEB = 45
    const val GOTO_CLOSET_SHARED_WITH_ME = 38
    const val FROM_CUSTOMER_CARE =  7
    const val DYNAMIC_FEATURE_CONFIRMATION_REQUEST_CODE = 37
    const val REQUEST_CODE_BARCODE = 41
    const val GOTO_ORDER_DETAILS = 35
    const val LOGIN_REQUEST = 30
    const val REQUEST_CODE_GETADDRESS = 29
    const val RC_SAVE = 1
    const val RC_READ = 2
    const val ON_BOARDING_REQUEST = 60
    const val SIZE_CHART_RECOMMENDATION = 61
    const val RC_HINT = 32
    const val RC_SIGN_IN = 16
    const val REQ_SIZE_CHOOSER = 17
    const val SELECT_ADDRESS = 40
    const val APP_UPDATE = 51
    const val TOP_SHOPPER = 50
    const val REVIEW_LIKE_BUTTON_CLICKED = 67
    const val WALLET_TO_BANK_TRANSFER_TRANSFERABLE_SCREEN_FLOW = 65
    const val GOTO_LOGIN_FLEEK = 68
    const val TRANSFER_TO_BANK_UPDATE = 66
    const val WALLET_TO_BANK_TRANSFER_MAIN_PAGE_FLOW = 64

    /**
     * This is currently the highest value in the set.
     */
    const val RCS_DISABLE_IMPS_TRANSFER = 69

}
