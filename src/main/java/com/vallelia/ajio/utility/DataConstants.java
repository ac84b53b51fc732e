/*
 * Holds the app's shared fixed values as static fields of one class, with no methods and no
 * instances needed. They fall into three kinds: key names under which screens pass data to each
 * other, integer codes that pick a fragment, tab, request or result, and literal texts compared
 * against values such as order states, size labels, error names and analytics screen names. Other
 * classes read the fields by class name. Fields are grouped loosely by feature, and the same
 * number or text recurs across groups, so a value is only unique within the set of codes that one
 * piece of code compares.
 */
package com.vallelia.ajio.utility;

/**
 * Every member is static and is reached as DataConstants.NAME. A static final String or int set
 * from a literal is a compile-time constant, so Java copies its value into each class that reads
 * it; changing a value only reaches callers that are recompiled with it.
 */
public class DataConstants {

    /**
     * The key texts below are matched exactly and case-sensitively, so the stored string, not the
     * field name, is what has to agree between the writer and the reader of a value.
     */
    public static final String CLICKED_ITEM_CODE = "clicked_item_code";
    public static final String CLICKED_ITEM_RATING = "clicked_item_rating";
    /**
     * Holds a scheme and host with no trailing slash, so any path joined onto it must start with
     * its own '/'.
     */
    public static final String FIREBASE_AJIO_DOMAIN = "https://links.shop.example";
    /**
     * Unlike most fields in this class, this one and the two tab stack parent types below are not
     * final. They are therefore not compile-time constants: they cannot serve as case labels in a
     * switch, and reads see whatever value was last assigned to them.
     */
    public static String TAB_TYPE = "TAB_TYPE";
    /**
     * The two parent types, 1000 and 1003, differ from each other and from the tab index constants
     * 0 to 4 further down.
     */
    public static int TAB_STACK_PARENT_TYPE_HOME = 1000;
    public static int TAB_STACK_PARENT_TYPE_CART = 1003;
    /**
     * The UAT counterpart of the domain above, with the same form: scheme and host only, and no
     * trailing slash.
     */
    public static final String FIREBASE_AJIO_UAT_DOMAIN = "https://links-uat.shop.example";
    public static final String FIREBASE_PLP_OFFER = "android_plp_offer";
    public static final String LUXE_NEW_TOP_BAR_NAV_TYPE = "TOP_BAR_NAV_2.0";
    public static final String BUNDLE_DATA_KEY = "BUNDLE_DATA_KEY";
    public static final String CATEGORY_L1 = "CATEGORY_L1";
    public static final String CATEGORY_L3 = "CATEGORY_L3";
    /**
     * The two request codes, 500 and 501, are consecutive and distinct, so a result handler can
     * tell which of the two category requests returned.
     */
    public static final int CATEGORY_REQUEST_CODE_1 = 500;
    public static final int CATEGORY_REQUEST_CODE_2 = 501;
    /**
     * Lower case "failure"; PDP_API_FAILURE_RESPONSE further down holds "FAILURE", and
     * String.equals treats the two as different.
     */
    public static final String FAILURE = "failure";

    public static final String CATEGORY_NAME = "CATEGORY_NAME";
    public static final String SUCCESS = "success";

    /**
     * Android's URI scheme for app resources; a full URI continues with the package name and then
     * a resource path or id.
     */
    public static final String ASSET_URL_PREFIX = "android.resource://";
    /**
     * Android's URL prefix for files in the app's assets folder; the part after the final slash is
     * the asset's path inside that folder.
     */
    public static final String FILE_URL_PREFIX = "file:///android_asset/";

    public static final String VIDEO_URL = "VIDEO_URL";
    /**
     * Unlike VIDEO_URL beside it, the stored text is mixed case, "Image_URL", and a reader must
     * use exactly that text.
     */
    public static final String IMAGE_URL = "Image_URL";
    public static final String HAS_TOOLBAR = "HAS_TOOLBAR";
    public static final String BUNDLE_VIDEO_URL = "BUNDLE_VIDEO_URL";
    public static final String BUNDLE_VIDEO_TYPE = "BUNDLE_VIDEO_TYPE";
    /**
     * The two media type labels are upper case and are compared as exact text.
     */
    public static final String MEDIA_TYPE_GIF = "GIF";
    public static final String MEDIA_TYPE_IMAGE = "IMAGE";

    public static final String DEEP_LINK_ID = "DEEP_LINK_ID";
    public static final String ACTION_FACEBOOK_DEEP_LINK = "ACTION_FACEBOOK_DEEP_LINK";
    /**
     * The four custom codes run from 1 to 4 with no gaps. The number 1 also appears as
     * SHIPPING_FRAGMENT_CODE and ITEM_LIST_FRAGMENT, so these codes only mean something within
     * their own comparison.
     */
    public static final int CUSTOM_SEARCH_QUERY = 1;
    public static final int CUSTOM_PRODUCT_OUT_OF_STOCK = 2;
    public static final int CUSTOM_NO_SEARCH_RESULT = 3;
    public static final int CUSTOM_SEARCH_AUTO_SUGGESTION_CLICKED = 4;
    /**
     * Unlike the bare key names around it, this holds a key and its value joined by '=', the form
     * a query parameter takes in a URL.
     */
    public static final String IS_FROM_COUPON = "isFromCoupon=true";
    public static final String IS_FROM_COUPON_FIREBASE = "is_firebase_coupon_enabled";
    public static final String IS_FROM_COUPON_SCREEN = "isFromCouponScreen";
    public static final String IS_FIRST_PURCHASE_COUPON_APPLIED = "IS_FIRST_PURCHASE_COUPON_APPLIED";
    public static final String TRENDING_CAT_CONSTANTS = "Trending categories";
    public static final String BRAND_NAME = "brand_name";
    public static final String BRAND_ID = "brand_id";

    public static final String HISTORY_SEARCH_TEXT = "HISTORY_SEARCH_TEXT";
    public static final String HISTORY_SEARCH_IS_AUTO_SUGGESTED = "HISTORY_SEARCH_IS_AUTO_SUGGESTED";
    public static final String SEARCH = "search";
    public static final String SEARCH_TEXT = "SEARCH_TEXT";
    public static final String PLP_SEARCH = "PLP_SEARCH";
    public static final String OPEN_SEARCH_LANDING = "OPEN_SEARCH_LANDING";
    public static final String INTENT_EXTRA_SEARCH = "INTENT_EXTRA_SEARCH";
    public static final String INTENT_EXTRA_SUGGESTION_LIST = "INTENT_EXTRA_SUGGESTION_LIST";
    public static final String DISCOVERY = "discovery";

    public static final String GIFTS_ITEMS_DATA = "GIFTS_ITEMS_DATA";


    /* Seller Stores*/

    public static final String STORE_PAGE_ID = "STORE_PAGE_ID";
    /**
     * Upper case "PRODUCT_CODE". ORDER_CODE further down stores "product_code", a different key
     * despite the similar text.
     */
    public static final String PRODUCT_CODE = "PRODUCT_CODE";
    public static final String STATIC_PAGE = "static";
    public static final String STATIC_CONTACT_US = "contactus";


    public static final String IS_WARE_HOUSE_ADDRESS = "IS_WARE_HOUSE_ADDRESS";

    /**
     * The value is a lower-case, hyphenated slug, the form that appears inside a URL path, unlike
     * the upper-case extra keys around it.
     */
    public static final String COUPON_BONANZA = "update-your-app";


    public static final String INITIATE_RETURN_REQUEST_DATA = "INITIATE_RETURN_REQUEST_DATA";
    public static final String RETURN_ORDER_ITEM_DETAILS = "RETURN_ORDER_ITEM_DETAILS";
    public static final String RETURN_ORDER_TRACKING = "returnOrderTracking";
    public static final String ORDER_TRACKING = "orderTracking";
    public static final String RETURN_ID = "RETURN_ID";
    public static final String IS_FROM_NEW_RETURN_FLOW = "isFromNewReturnFlow";
    /**
     * Zero here also appears as GOTO_EDIT_PROFILE, GET_PHONE_NUMBER, CART_FRAGMENT_CODE,
     * SUCCESS_RESULT, EDD_SUCCESS_CODE and HOME_TAB_CONSTANT, so it only tells cases apart within
     * one comparison.
     */
    public static final int START_IMPS = 0;
    public static final String IMPS = "IMPS";
    public static final String IMPS_AMOUNT = "IMPS_AMOUNT";
    public static final String IMPS_ORDER_CODE = "IMPS_ORDER_CODE";
    public static final String RETURN_REFUND_RETURN_ID = "return_refund_return_id";
    /**
     * "BankTransfer" differs in case from REFUNDTYPE_BANKTRANSFER ("bankTransfer") further down;
     * an exact comparison against one never matches the other.
     */
    public static final String REFUND_TYPE_BANK = "BankTransfer";
    public static final String IS_IMPS = "IS_IMPS";
    public static final String RETURN_REASON = "RETURN_REASON";
    public static final String RETURN_SUB_REASON = "RETURN_SUB_REASON";
    public static final String EXCHANGE_ITEMS_REASONS = "EXCHANGE_ITEMS_REASONS";
    public static final String EXCHANGE_ITEMS_SUBREASONS = "EXCHANGE_ITEMS_SUBREASONS";
    public static final String RETURNABLE_DESCRIPTION1 = "returnable_description1";
    public static final String RETURNABLE_DESCRIPTION2 = "returnable_description2";
    public static final String RETURNABLE_HEADING1 = "returnable_heading1";
    public static final String RETURNABLE_HEADING2 = "returnable_heading2";
    public static final String CLEAR_STACK = "CLEAR_STACK";
    public static final String SEARCH_TYPE = "SEARCH_TYPE";
    public static final String RETURN_ITEMS_DATA = "RETURN_ITEMS_DATA";
    public static final String RETURN_ITEMS_ADDRESS_DATA = "RETURN_ITEMS_ADDRESS_DATA";
    public static final String RETURN_ITEMS_REASONS= "RETURN_ITEMS_REASONS";
    public static final String RETURN_ITEMS_SUBREASONS= "RETURN_ITEMS_SUBREASONS";
    public static final String RETURN_ITEMS_CONSIGNMENT_ENTRY= "RETURN_ITEMS_CONSIGNMENT_ENTRY";
    public static final String RETURN_ITEMS_CONSIGNMENT_ENTRY_TYPE= "RETURN_ITEMS_CONSIGNMENT_ENTRY_TYPE";
    public static final String RETURN_ITEMS_CONSIGNMENT_ENTRY_POSITION= "RETURN_ITEMS_CONSIGNMENT_ENTRY_POSITION";
    public static final String EXCHANGE_ID = "exchange_id";
    public static final String CONSIGNMENT_CODE = "consignment_code";
    public static final String PRODUCT_QUANTITY = "product_quantity";
    public static final String SELECTED_ENTRY_NO = "SELECTED_ENTRY_NO";
    /**
     * Holds 1, the same number as CUSTOM_SEARCH_QUERY and SHIPPING_FRAGMENT_CODE.
     */
    public static final int ITEM_LIST_FRAGMENT = 1;

    public static final String RETURN_EXCHANGE_PINCODE = "RETURN_EXCHANGE_PINCODE";
    public static final String RETURN_EXCHANGE_IFSC_VALUE = "RETURN_EXCHANGE_IFSC_VALUE";
    public static final String IS_RETURN_ID_REDIRECTION = "IS_RETURN_ID_REDIRECTION";
    public static final String FRAGMENT_TYPE = "FRAGMENT_TYPE";
    public static final String IS_FROM_RCS_FLOW = "IS_FROM_RCS_FLOW";
    public static final String IS_FROM_RCS_CC_REFUND_FLOW = "IS_FROM_RCS_CC_REFUND_FLOW";
    public static final String TRANSFER_TO_BANK_FLOW = "TRANSFER_TO_BANK_FLOW";
    public static final String IS_UNRECOGNISED_DEVICE = "is_unrecognised_device";
    public static final String SCREEN_NAME = "SCREEN_NAME";
    /**
     * The navigation codes 923, 924 and 926, together with 927, 928 and 929 further down, are all
     * distinct from one another; 925 is not used in this class.
     */
    public static final int GOTO_CANCEL_REASON_FRAGMENT = 926;
    public static final int GOTO_RETURN_EXCHANGE_ITEMS_LIST = 924;
    public static final int GOTO_PRODUCT_DETAIL = 923;
    /**
     * The stored text, "PRODUCT_DETAIL_BREAKUP", does not match the field name; bundles are keyed
     * by the stored text.
     */
    public static final String PRODUCT_ENTRY_BUNDLE = "PRODUCT_DETAIL_BREAKUP";

    public static final String RETURN_DETAIL_BUNDLE = "Return_Order_Details";
    /**
     * Stored as the short text "OPBUNDLE", which is the key a reader has to use.
     */
    public static final String OPERATION_BUNDLE = "OPBUNDLE";
    public static final String CONSIGNMENT_DATA = "CONSIGNMENT_DATA";


    /**
     * These account codes are 0, 2 and 3; 1 is not assigned in this group.
     */
    public static final int GOTO_EDIT_PROFILE = 0;
    public static final int GOTO_MYACCOUNTFRAG_AND_UPDATE_PROFILE =2;
    public static final int GOTO_ADDRESS_BOOK = 3;
    /**
     * The return and exchange screen codes are 202 and 203, with 203 appearing on two fields.
     */
    public static final int GOTO_RETURN_EXCHANGE_ADDRESS_SCREEN =202;
    public static final int GOTO_RETURN_EXCHANGE_VERIFY_SCREEN =203;
    public static final int GOTO_RETURN_EXCHANGE_CONTROLLER_SCREEN =203;
    public static final String PDP_UUID_EMAIL_ERROR = "UUID_EMAIL_ERROR";
    public static final String FIRST_NAME = "FirstName";
    public static final String LAST_NAME = "LastName";
    /**
     * Holds 0, a value shared with GOTO_EDIT_PROFILE and several other codes in this class.
     */
    public static final int GET_PHONE_NUMBER = 0;
    public static final String SEARCH_LANDING_EXPERIMENT = "search_landing_experiment";
    public static final String NOTIFICATION_INDICATOR = "NOTIFICATION_INDICATOR";
    public static final String NOTIFICATION_POSITION = "NOTIFICATION_POSITION";
    public static final String NOTIFICATION_URI = "noti_uri";
    public static final String OPEN_ORDER_DETAIL = "OPEN_ORDER_DETAIL";
    /**
     * Begins with the same text as PACKAGE_NAME followed by a dot, as RECEIVER does further down.
     * They are separate literals, so editing PACKAGE_NAME does not change them.
     */
    public static final String LOCATION_DATA_EXTRA = "com.vallelia.ajio.view.myaccount.address.LOCATION_DATA_EXTRA";
    public static final String RESULT_DATA_KEY = "com.vallelia.ajio.view.myaccount.addressRESULT_DATA_KEY";
    public static final String PACKAGE_NAME = "com.vallelia.ajio.view.myaccount.address";
    public static final String COUPON_APPLIED_SUCCESSFULLY = "CouponAppliedSuccessfully";
    public static final String COUPON_DISCOUNT_VALUE = "COUPON_DISCOUNT_VALUE";
    public static final String COUPON_DISCOUNT_FAQ_REQUEST = "COUPON_DISCOUNT_FAQ_REQUEST";
    public static final String COUPON_DISCOUNT_HELP_REQUEST = "COUPON_DISCOUNT_HELP_REQUEST";
    public static final String COUPON_DISCOUNT_LOGIN_REQUEST = "COUPON_DISCOUNT_LOGIN_REQUEST";
    public static final String COUPON_DISCOUNT_TC_REQUEST = "COUPON_DISCOUNT_TC_REQUEST";
    /**
     * The field is named DEEP_LINK, but the stored key is "DEEP_LINK_MY_ACCOUNT".
     */
    public static final String DEEP_LINK = "DEEP_LINK_MY_ACCOUNT";

    /**
     * The plural "brands" and the singular "brand" are two distinct filter names, and exact
     * matching tells them apart.
     */
    public static final String BRANDS_FILTER_NAME = "brands";
    public static final String BRAND_FILTER_NAME = "brand";
    public static final String CATEGORY_FILTER_CODE = "l1l3nestedcategory";
    public static final String CATEGORY_FILTER_NAME = "category";
    /**
     * The three category paths begin with '/', so they can follow a host directly.
     */
    public static final String CATEGROY_TYPE_WOMEN = "/shop/women";
    public static final String CATEGROY_TYPE_MEN = "/shop/men";
    public static final String CATEGROY_TYPE_HOME = "/shop/home";
    /**
     * Both screen keys are one upper-case word with no separators. The two list screen names after
     * them are mixed-case, space-free labels.
     */
    public static final String COUPONSCREEN = "COUPONSCREEN";
    public static final String COUPONSLISTCREEN = "COUPONSLISTCREEN";
    public static final String COUPONSLISTCREENNAME1 = "StealManiaLandingScreen";
    public static final String COUPONSLISTCREENNAME2 = "AjioStealMania";

    /**
     * The checkout fragment codes run from 0 to 5 with no gaps, one for each fragment.
     */
    public static final int CART_FRAGMENT_CODE = 0;
    public static final int SHIPPING_FRAGMENT_CODE = 1;
    public static final int PAYMENT_FRAGMENT_CODE = 2;
    public static final int QUICKVIEW_FRAGMENT_CODE = 3;
    public static final int COUPON_FRAGMENT_CODE = 4;
    public static final int PANCARD_FRAGMENT_CODE = 5;
    /**
     * The stored text leaves out the "NEW_" prefix of the field name.
     */
    public static final String NEW_ORDER_DETAILS_TO_CANCEL = "ORDER_DETAILS_TO_CANCEL";

    public static final String MOBILE = "mobile";
    public static final String EMAIL = "email";
    public static final String SIGN_OUT = "signout";
    /**
     * Holds the same text, "signout", as SIGN_OUT above, so an equality check cannot tell which of
     * the two constants produced a value.
     */
    public static final String SIGN_OUT_URL = "signout";
    public static final String FORGOT_PASSWORD = "is_forgot_password";
    public static final String IS_FROM_CUSTOMER_CARE_PAGE = "is_from_customer_care_page";
    public static final String DEFAULT_ADDRESS = "DEFAULT_ADDRESS";
    public static final String UI_CHANGES_FOR_TAB_ADDRESS = "ui_changes_for_tab_address";
    public static final String FIRST_TIME_ON_BOARDING = "FIRST_TIME_ON_BOARDING";
    /**
     * The stored texts spell "SIGIN" where the field names say "SIGNIN"; any match has to use the
     * stored spelling.
     */
    public static final String SIGNIN_SOURCE = "SIGIN_SOURCE";
    public static final String SIGNIN_SOURCE_FACEBOOK = "SIGIN_SOURCE_FACEBOOK";
    public static final String SIGNIN_SOURCE_GOOGLE = "SIGIN_SOURCE_GOOGLE";
    public static final String VERIFY_RIL_PROFILE_SUCCESS = "verify_ril_profile_success";

    /**
     * Status code 6 stands alone in this class, and its message key follows on the next line.
     */
    public static final int LOGGED_IN_STATUS = 6;
    public static final String LOGGED_IN_STATUS_MESSAGE = "LoggedInStatus";

    public static final String SMS_OTP_CONSTANT = "OTP";

    public static final String INCIDENT_ID = "INCIDENT_ID";
    public static final String ORDER_ID = "ORDER_ID";
    public static final String ORDER_NO = "ORDER_NO";
    public static final String RECEIVER = "com.vallelia.ajio.view.myaccount.address.RECEIVER";
    /**
     * Success is 0 and error is 1, the same pairing as SUCCESS_RESULT and FAILURE_RESULT further
     * down.
     */
    public static final int EDD_SUCCESS_CODE = 0;
    public static final int EDD_ERROR_CODE = 1;
    public static final String CC_COMPLAINT_EXPANDABLE = "CC_COMPLAINT_EXPANDABLE";
    public static final String SCROLL_TO_BOTTOM = "SCROLL_TO_BOTTOM";

    public static final String INVOICENUMBER_URL = "https://www.shop.example/_ui/desktop/theme/images/returnExchange_invoice_help.jpg";

    public static final String CONTACT_US_TITLE = "CONTACT_US_TITLE";
    public static final String CONTACT_US_QA_ITEM = "CONTACT_US_QA_ITEM";
    /**
     * Holds 2, the same number as PAYMENT_FRAGMENT_CODE and CLOSET_TAB_CONSTANT.
     */
    public static final int CONTACT_US_FRAGMENT = 2;
    public static final String HELP_REQUST = "HELP_REQUST";
    public static final String ORDER_DETAIL_CODE = "order_detail_code";
    /**
     * camelCase values, as opposed to REFUND_TYPE_BANK's "BankTransfer", so the two bank transfer
     * texts differ in case.
     */
    public static final String REFUNDTYPE_BANKTRANSFER = "bankTransfer";
    public static final String REFUNDTYPE_STORECREDIT = "storeCredit";
    public static final String IS_FROM_SEARCH_TERM = "IS_FROM_SEARCH_TERM";
    public static final String CORE_CATEGORY_ID = "CORE_CATEGORY_ID";
    public static final String CORE_CATEGORY_NAME = "CORE_CATEGORY_NAME";
    public static final String CORE_CATEGORY_SCREEN_TYPE = "CORE_CATEGORY_SCREEN_TYPE";
    public static final String INTENT_MENU_EXTRA_CHILD_DETAILS = "INTENT_MENU_EXTRA_CHILD_DETAILS";
    public static final String INTENT_MENU_EXTRA_LINK_DETAILS = "INTENT_MENU_EXTRA_LINK_DETAILS";

    public static final String IS_SHIPPING_UPDATE = "shipping_update";
    /**
     * The L suffix makes this a long literal. The value, 5184000000, is larger than
     * Integer.MAX_VALUE (2147483647), so it cannot be written as an int.
     */
    public static final long LIFE_RECENTLY_VIEWED = 5184000000L;
    /**
     * Both the minimum count and the recently viewed maximum are 10.
     */
    public static final int MIN_PRODUCT_COUNT = 10;
    public static final int MAX_RECENTLY_VIEWED = 10;
    public static final String PLP_URL = "plp_url";
    public static final String REWARDS_WEB_URL = "rewards_web_url";

    public static final String OPEN_PLAY_STORE = "OPEN_PLAY_STORE";
    public static final String OPEN_ORDER_LIST = "OPEN_ORDER_LIST";
    public static final String OPEN_NEW_AJIO_STORY = "OPEN_NEW_AJIO_STORY";
    public static final String SELF_CARE = "selfcare";


    /**
     * The analytics labels in this group are mixed case. HOME holds "Home" while LANDING_SCREEN
     * below holds "HOME", and String.equals sees them as different.
     */
    public static final String HOME = "Home";
    public static final String GENDER = "Gender";
    public static final String USER_IDENTITY = "Identity";
    public static final String CATEGORY = "Category";
    /**
     * The stored keys vary in form: "From" and "From_type" are short mixed-case texts, while the
     * others repeat their field names.
     */
    public static final String LOGIN_VIA = "LOGIN_VIA";
    public static final String SIGNOUT_CLICK_TAG = "SIGN OUT";
    public static final String FLEEK_SOURCE = "FLEEK_SOURCE";
    public static final String PREVIOUS_SCREEN = "From";
    public static final String PREVIOUS_SCREEN_TYPE = "From_type";
    public static final String FLEEK_SOURCE_DETAILS = "FLEEK_SOURCE_DETAILS";
    public static final String BANNER_ADS_SOURCE_DETAILS = "banner_ads_source_details";
    public static final String SELECTED_BANNER_DETAIL_LIST = "SELECTED_BANNER_DETAIL_LIST";
    public static final String SELECTED_BANNER_POSITION = "SELECTED_BANNER_POSITION";
    public static final String SELECTED_BANNER_TITLE = "SELECTED_BANNER_TITLE";
    public static final String TOP_BAR_NAV_TYPE = "TOP_BAR";
    public static final String LANDING_SCREEN = "HOME";
    public static final String FROM_ORDER_DETAIL = "FROM_ORDER_DETAIL";
    public static final String FAQ_QUESTION_LIST = "FAQ_QUESTION_LIST";
    public static final String FAQ_PAGE_LABEL_WALLET = "ajioWallet";
    public static final String FAQ_PAGE_LABEL_REFERRAL = "referral";
    public static final String FAQ_QUESTION = "FAQ_QUESTION";
    public static final String FAQ_TITLE = "FAQ_TITLE";
    public static final String FAQ_ANSWER = "FAQ_ANSWER";

    public static final String GTM_FAQ_PAGE = "FAQ SEARCH";
    public static final String GTM_OFFERS_PAGE = "Offers Page";
    /**
     * The bottom tab indices run from 0 (home) to 4 (my account) with no gaps, so any one of them
     * can index a five-entry list of tabs.
     */
    public static final int MY_ACCOUNT_TAB_CONSTANT = 4;
    public static final int HOME_TAB_CONSTANT = 0;
    public static final int CAPSULE_TAB_CONSTANT = 1;
    public static final int CLOSET_TAB_CONSTANT = 2;
    public static final int CART_TAB_CONSTANT = 3;
    /**
     * A plain int, 1021, so it can be compared numerically with another integer version value.
     */
    public static final int CLOSET_SHARING_MINIMUM_VERSION = 1021;
    public static final String CART_ORDER = "CART_ORDER";
    public static final String LANDING_PAGE_INFO = "LANDING_PAGE_INFO";
    public static final String CART_ENTRY_JSON="CART_ENTRY_JSON";
    public static final String ARGUMENT_FROM_CART = "FROM_CART";

    /**
     * Every login source text begins with "source - " and then a short lower-case label, so the
     * prefix alone marks a value as belonging to this group.
     */
    public static final String LOGIN_SOURCE_TYPE_ACCOUNT = "source - account";
    public static final String LOGIN_SOURCE_TYPE_COUPON_PROMOTION = "source - coupon promotion";
    public static final String LOGIN_SOURCE_TYPE_PRICE_REVEAL = "source - price reveal widget";
    public static final String LOGIN_SOURCE_TYPE_CLOSET = "source - closet";
    public static final String LOGIN_SOURCE_TYPE_CART = "source - cart";
    public static final String LOGIN_SOURCE_TYPE_DEEPLINK = "source - deeplink";
    public static final String LOGIN_SOURCE_TYPE_REFERRAL = "source - referral";
    public static final String LOGIN_SOURCE_TYPE_COUPON_BONANZA = "source - coupon bonanza";
    public static final String LOGIN_SOURCE_TYPE_FLEEK = "source - fleek";
    public static final String LOGIN_SOURCE_TYPE_REVIEWS = "source - reviews";
    public static final String LOGIN_SOURCE_CUSTOMER_CARE = "source - customer care";
    public static final String LOGIN_SOURCE_TYPE_BUNDLE_OFFER = "source - bundle offer";
    public static final String LOGIN_SOURCE_TYPE_MOVE_PRODUCTS_TO_CLOSET = "source - move to closet";
    public static final String LOGIN_SOURCE_TYPE_ADD_TO_CLOSET = "source - add to closet";
    public static final String LOGIN_SOURCE_TYPE_SHARE_WITH_ME = "source - share with me";
    public static final String LOGIN_SOURCE_TYPE_RESET_PASSWORD = "source - reset password";
    public static final String LOGIN_SOURCE_TYPE_GAMEZOP = "source - gamezop";
    public static final String LOGIN_SOURCE_TYPE_GAME = "source - game";
    public static final String LOGIN_SOURCE_TYPE_FLASH_SALE = "source - flash sale";

    /**
     * The error names below are matched as exact text. The mixed-case field names, such as
     * InvalidVoucher and duplicateUidError, are used as they stand.
     */
    public static final String InvalidVoucher = "VoucherOperationError";
    public static final String INVALID_REFERRAL_CODE_ERROR = "rilFnlRegisterReferralCode";
    public static final String duplicateUidError = "DuplicateUidError";
    public static final String duplicateEmailSubject = "uid";
    public static final String duplicateMobileSubject = "mobileNumber";
    public static final String passowrdValidationError = "password";
    public static final String PHONE_NUMBER = "Phone";
    public static final String AJIO_WALLET = "AJIOWallet";


    public static final String STORE_ID = "STORE_ID";
    public static final String INPUT_MOBILE_EMAILID = "INPUT_MOBILE_EMAILID";
    public static final String RESET_PASSWORD_MESSAGE = "resetpasswordmessage";
    /**
     * Starts with '/' and ends with '?', so it can follow a host, and whatever is appended after
     * it falls in the URL's query part; RESET_PASSWORD_TOKEN names a parameter.
     */
    public static final String RESET_PASSWORD_LINK = "/login/pw/change?";
    public static final String RESET_PASSWORD_TOKEN = "token";
    /**
     * Three upper-case size labels, joined by ONESI, UNI and FS further down, all compared as
     * exact text.
     */
    public static final String ONESIZE = "ONESIZE";
    public static final String FULLSIZE = "FULLSIZE";
    public static final String FREESIZE = "FREESIZE";

    public static final String STARTED_FOR_RESULT = "STARTED_FOR_RESULT";

    /**
     * 0 for success and 1 for failure, written with "final static" in place of "static final";
     * Java treats the two orders the same.
     */
    public final static int SUCCESS_RESULT = 0;
    public final static int FAILURE_RESULT = 1;

    public final static String PRICE_DROP_DATA = "price_drop_data";




    public static final String PAGE_URL = "page_url";
    public static final String PAGE_NAME = "page_name";
    public static final String PAGE_TYPE = "page_type";

    /**
     * Upper case with a hyphen, unlike the path-style category types "/shop/...".
     */
    public static final String CATEGROY_TYPE_NONCORE = "NON-CORE";
    /**
     * Holds "product_code", which is not the field's name; it is unrelated to the upper-case
     * PRODUCT_CODE key.
     */
    public static final String ORDER_CODE = "product_code";
    public static final String SHOPPING_CATEGORY = "Shopping Category";
    public static final String SUB_CATEGORY = "Vertical";


    public static final String FORWARD_REVAMP = "FORWARD_REVAMP";


    /**
     * A String, not an int, so it only equals the text "500". It is separate from the int
     * CATEGORY_REQUEST_CODE_1, which is also 500.
     */
    public static final String PRIME_FAILURE_CONSTANT = "500";

    public static final String SHIPMENT_CODE = "shipmentCode";
    public static final String QA_DETAILS = "qa_details";

    public static final String IS_LUXE_ORDER = "IS_LUXE_ORDER" ;

    /**
     * Both values are camelCase query parameter names, as is BRAND_CODE_QUERY below.
     */
    public static final String SEGEMENT_ID_QUERY = "segmentIds";
    public static final String COHORT_IDS = "userClusterId";


    public static final String BRAND_CODE_QUERY = "brandCode";

    public static final String OS = "OS";


    public static final String IS_FROM_PASS = "IsFromPassword";

    public static final String COUPON_CODE = "COUPON_CODE";

    /**
     * Three consecutive update and navigation codes, 927 to 929, following the earlier 923 to 926
     * range.
     */
    public static final int ORDER_LIST_SCREEN_UPDATE = 927;
    public static final int REFUND_ORDER_DETAIL_SCREEN_UPDATE = 928;
    public static final int NAVIGATE_TO_AJIO_WALLET_PAGE = 929;


    public static final String SELECTED_SHIPMENT = "SELECTED_SHIPMENT";
    public static final String REFERRAL_CODE = "referral_code";
    public static final String REFERRAL_NAME = "referral_name";



    /**
     * The modifier order "final public static" has the same meaning as "public static final".
     */
    final public static String SELECTED_CATEGORY = "selected_category";
    final public static String SELECTED_PRODUCT = "slected_product";


    /**
     * The property names are camelCase, while the standard and brand size types are upper-case
     * words.
     */
    public static final String BRICK_BRAND_SIZE_PROPERTY = "brickBrandSizes";
    public static final String SIZE_STANDARD = "STANDARD";
    public static final String SIZE_BRAND = "BRAND";
    public static final String SIZE_CHART_PROPERTY = "sizechart";
    /**
     * These stock values contain spaces and capital letters, unlike the camelCase OUT_OF_STOCK key
     * further down.
     */
    public static final String IN_STOCK_VALUE = "In Stock";
    public static final String OUT_OF_STOCK_VALUE = "Out Of Stock";

    /**
     * The brick category names start with a capital letter, unlike the lower-case "category"
     * filter name.
     */
    public static final String BRICK_CATEGORY_MEN = "Men";
    public static final String BRICK_CATEGORY_WOMEN = "Women";
    public static final String BRICK_CATEGORY_KIDS = "Kids";
    public static final String BRICK_CATEGORY_BOYS = "Boys";
    public static final String BRICK_CATEGORY_GIRLS = "Girls";

    public static final String SELECTED_CATEGORY_ID = "SELECTED_CATEGORY_ID";
    /**
     * Category ids are held as Strings, not ints. They run from 8302 to 8307, with four of them
     * used for kids.
     */
    public static final String CATEGORYID_MEN = "8302";
    public static final String CATEGORYID_WOMEN = "8303";
    public static final String CATEGORYID_KIDS1 = "8304";
    public static final String CATEGORYID_KIDS2 = "8305";
    public static final String CATEGORYID_KIDS3 = "8306";
    public static final String CATEGORYID_KIDS4 = "8307";

    /**
     * Each value here is "category:" followed by the matching CATEGORYID_ value. The literals are
     * written out separately, so changing an id above does not change these.
     */
    public static final String CATEGORY_MEN = "category:8302";
    public static final String CATEGORY_WOMEN = "category:8303";
    public static final String CATEGORY_KIDS1 = "category:8304";
    public static final String CATEGORY_KIDS2 = "category:8305";
    public static final String CATEGORY_KIDS3 = "category:8306";
    public static final String CATEGORY_KIDS4 = "category:8307";

    /**
     * The field name ends with an underscore; the stored text is "Brick".
     */
    public static final String BRICK_NAME_ = "Brick";
    public static final String DOD_SIZE = "DOD_SIZE";

    public static final String DROP_AT_STORE_ITEM_COUNT = "DROP_AT_STORE_ITEM_COUNT";
    public static final String DROP_AT_STORE_AVAILABLE_LIST = "dropAtStoreAvailable";
    public static final String DROP_AT_STORE_NOT_AVAILABLE_LIST = "dropAtStoreNotAvailable";

    public static final String PRODUCT_ID = "PRODUCT_ID";
    public static final String DISPLAY_RATINGS = "displayRatings";
    public static final String OUT_OF_STOCK = "outOfStock";
    public static final String RECOMMENDATION_SIZE_CHART = "recommendation_size_chart";
    /**
     * The short size codes are upper case; the digital sizes below are lower case and end in "gb".
     */
    public static final String  ONESI = "ONESI";
    public static final String  UNI = "UNI";
    public static final String  FS = "FS";
    /**
     * The four capacities are not in numeric order, and each is matched as exact text, so "128GB"
     * would not match.
     */
    public static final String DIGITALSIZE1 = "128gb";
    public static final String DIGITALSIZE2 = "32gb";
    public static final String DIGITALSIZE3 = "4gb";
    public static final String DIGITALSIZE4 = "256gb";


    /*---------------------Gtm Screen Name Mapping----------------*/

    public static final String UNKNOWN_LANDINGSCREEN = "UnKnown/Landing Screen" ;
    public static final String UNKNOWN_PLPSCREEN = "UnKnown/PLP Screen" ;
    public static final String UNKNOWN_PDPSCREEN = "UnKnown/PDP Screen" ;
    public static final String UNKNOWN_SCREEN = "UnKnown" ;

    /**
     * The size attribute labels contain spaces and mix "Attribute" with "attribute"; the exact
     * casing is what gets matched.
     */
    public static final String BRAND_SIZE_FORMAT_ATTRIBUTE = "Brand size format_Attribute" ;
    public static final String BRAND_SIZE_ATTRIBUTE = "Brand Size_attribute" ;
    public static final String UNIVERSAL_SIZE_FORMAT_ATTRIBUTE = "Universal size format_Attribute" ;
    public static final String UNIVERSAL_SIZE_ATTRIBUTE = "Universal Size_Attribute" ;

    public static final String ORDER_VALUES = "values" ;
    public static final String ORDER_DELIVERY_DAYS = "delivery_days" ;

    public static final String IS_RETURNABLE  = "is_returnable";


    public static final String PIN_CODE ="pincode";
    public static final String INVENTORY ="inventory";

    /**
     * PDP_COLOR and PDP_SIZE are plain lower-case words, the two variant codes are camelCase
     * class-style names, and the PDP int is 5.
     */
    public static final String PDP_COLOR = "color";
    public static final String PDP_BRAND_SIZE = "brandSize";
    public static final String PDP_STANDARD_SIZE = "standardSize";
    public static final String PDP_SIZE = "size";
    public static final String PDP_SIZE_CODE = "FnlSizeVariant";
    public static final String PDP_COLOR_CODE = "FnlColorVariant";
    public static final int PDP_CAPSULE_UPPER_SIZE = 5;
    /**
     * Upper case "FAILURE", distinct under String.equals from FAILURE ("failure").
     */
    public static final String PDP_API_FAILURE_RESPONSE = "FAILURE";
    public static final String ORDER_STATUS = "ORDER_STATUS";
    /**
     * The order status texts are upper case, and OUT_FOR_DELIVERY joins its words with
     * underscores. The field names are lower-case or camelCase.
     */
    public static final String packed = "PACKED";
    public static final String shipped = "SHIPPED";
    public static final String outForDelivery = "OUT_FOR_DELIVERY";
    public static final String delivered = "DELIVERED";

    /**
     * The four toggle keys pair on or off with model or product, each a distinct upper-case text.
     */
    public static final String TOGGLE_ON_MODEL = "TOGGLE_ON_MODEL";
    public static final String TOGGLE_ON_PRODUCT = "TOGGLE_ON_PRODUCT";
    public static final String TOGGLE_OFF_MODEL = "TOGGLE_OFF_MODEL";
    public static final String TOGGLE_OFF_PRODUCT = "TOGGLE_OFF_PRODUCT";

    public static final String CATEGORY_DETAIL_LINK = "category_detail_link";
    public static final String CATEGORY_TYPE_LINK = "category_type";
    /**
     * "INR" is the ISO 4217 code for the Indian rupee.
     */
    public static final String CURRENCY_CODE = "INR" ;
    public static final String PLP_IMAGE_FORMAT = "mobileProductListingImage";

    public static final String RETURN_DISPLAY_STATUS = "return_display_status";
    public static final String CART_ID = "CART_ID";
    public static final String CART_ORDER_ID = "CART_ORDER_ID";

    public static final String DISMISS_ORDER_VIEW = "DISMISS_ORDER_VIEW";
    public static final String DISMISS_RATING_VIEW = "DISMISS_RATING_VIEW";
    /**
     * These account flag keys repeat their field names as single upper-case words with no
     * underscores.
     */
    public static final String ISMANUALSIGNUP = "ISMANUALSIGNUP";
    public static final String ISEXISTINGUSER = "ISEXISTINGUSER";
    public static final String ISEXISTINGSOCIALLOGINUSER = "ISEXISTINGSOCIALLOGINUSER";
    public static final String ISFROMSOCIALLOGIN = "ISFROMSOCIALLOGIN";
    public static final String ISINPUTMOBILENUMBER = "ISINPUTMOBILENUMBER";
    public static final String ACCOUNTCHECK_RESPONSE = "ACCOUNTCHECK_RESPONSE";


    public static final String SHOULD_SHOW_YELLOW_BOTTOM_VIEW_REFUND_BREAKUP = "SHOULD_SHOW_YELLOW_BOTTOM_VIEW_REFUND_BREAKUP";
    public static final String TOTAL_COST = "total_cost";
    /**
     * Holds 102, which falls between TYPE_CC_INIT (101) and TYPE_CC_COMPLAINT_DETAIL (103) in the
     * customer care range below.
     */
    public static final int TYPE_CC_COMPLAINT = 102;


    /** CC customer */
    public static final String TYPE_CC_FRAGMENT_TYPE = "CC_FRAGMENT_TYPE";
    /**
     * The customer care codes run from 101 to 109 with no gaps, counting TYPE_CC_COMPLAINT above,
     * and none of them equals another code in this class.
     */
    public static final int TYPE_CC_INIT = 101;

    public static final int TYPE_CC_COMPLAINT_DETAIL = 103;
    public static final int TYPE_CC_FAQ_SEARCH = 104;
    public static final int TYPE_CC_SELECT_ORDER = 105;
    public static final int TYPE_CC_FAQ_FRAGMENT = 106;
    public static final int TYPE_CC_CALLME_BACK_FRAGMENT = 107;
    public static final int TYPE_CC_ITEMDETAIL_FRAGMENT = 108;
    public static final int TYPE_CC_ORDER_TRACKING_FRAGMENT = 109;
    public static final String QUERYCUSTOMER_DATA = "QUERYCUSTOMER_DATA";

    public static final String FACEBOOK_DEEP_LINK = "FACEBOOK_DEEP_LINK";

    /**
     * Lower case and hyphenated, in the same form as the "update-your-app" value.
     */
    public static final String STORE_PICKUP = "store-pickup";


}
