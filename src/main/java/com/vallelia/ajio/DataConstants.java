/*
 * Holds shared int codes and string keys as static constants that other classes read directly.
 * Values are matched by equality, so the case and spelling of each literal matter, and several
 * numeric codes repeat across groups. SplashScreenActivity uses SMS_SENDER_NAME and
 * SENDPII_CONSTANT as shared-preference keys.
 */
package com.vallelia.ajio;

public class DataConstants {
    /**
     * Tab indices are 0 to 3 here and 4 for MY_ACCOUNT_TAB_CONSTANT below; the fragment codes
     * reuse 0 to 2 in another order (cart 0, shipping 1, payment 2), so an int alone does not tell
     * which group it came from.
     */
    public static final int HOME_TAB_CONSTANT = 0; // Used to identify Tab Fragments
    public static final int CAPSULE_TAB_CONSTANT = 1; // Used to identify Tab Fragments
    public static final int CLOSET_TAB_CONSTANT = 2; // Used to identify Tab Fragments
    public static final int CART_TAB_CONSTANT = 3; // Used to identify Tab Fragments
    public static final int SHIPPING_FRAGMENT_CODE = 1; // Used to identify Shipping Details Fragment
    public static final int MY_ACCOUNT_TAB_CONSTANT = 4; // Used to identify Tab Fragments
    public static final int CART_FRAGMENT_CODE = 0; // Used to identify Cart Fragment
    public static final int PAYMENT_FRAGMENT_CODE = 2; // Used to identify Payment Details Fragment
    /**
     * These three codes are independent; 0 and 1 also occur among the tab and fragment codes, so
     * they are distinct only from codes compared in the same place.
     */
    public static final int QR_RESULT_CODE = 11;
    public static final int LOGIN_REQUEST_CODE = 0;
    public static final int SMS_READ_PERMISSION = 1;
    public static final String RESET_PASSWORD_TOKEN = "token";
    /**
     * Ends with '?', so text appended to it, such as RESET_PASSWORD_TOKEN followed by '=' and a
     * value, becomes the query string.
     */
    public static final String RESET_PASSWORD_LINK = "/login/pw/change?";
    public static final String SELECTED_CATEGORY = "selected_category";
    public static final String CATEGORY_NAME = "CATEGORY_NAME";
    public static final String CATEGORY_TYPE_LINK = "category_type";
    public static final String CATEGORY_LANDING = "category_landing";
    public static final String RESET_PASSWORD_MESSAGE = "resetpasswordmessage";
    public static final String USER_FIRST_NAME = "user_first_name";
    public static final String INTENT_OBJECT_STORE = "INTENT_OBJECT_STORE";
    public static final String PRODUCT_DETAIL_PAGE = "productdetailspage";
    public static final String INTENT_DESTINATION = "INTENT_DESTINATION";
    public static final String LIST_PAGE_LINK_CONSTANT = "productListPage";
    public static final String GRID_PAGE_LINK_CONSTANT = "productGridPage";
    /**
     * SplashScreenActivity stores the container's sendPII boolean under this key.
     */
    public static final String SENDPII_CONSTANT = "sendPII";
    public static final String PAGE_NAME = "page_name";
    public static final String PAGE_URL = "page_url";
    public static final String PAGE_TYPE = "page_type";
    public static final String LHN_LINK_CLICK = "lhn_link_click";
    public static final String INDIE_LANDING_PAGE = "web_indilanding";
    public static final String WOMEN_LANDING_PAGE = "web_womenlanding";
    public static final String USER_PASSWORD_CONSTANT = "password";
    public static final String USER_NAME_CONSTANT = "user_name";
    public static final String SMS_OTP_CONSTANT = "OTP";
    /**
     * SplashScreenActivity writes the container's otpSender value under this shared-preference
     * key, so the stored value and this literal can differ.
     */
    public static final String SMS_SENDER_NAME = "AJIOin";
    public static final String STATIC_CONTACT_US = "contactus";
    public static final String STATIC_PAGE = "static";
    public static final String ONESIZE = "ONESIZE";
    public static final String PDP_COLOR_CODE = "FnlColorVariant";
    public static final String PDP_SIZE_CODE = "FnlSizeVariant";
    public static final String ORDER_ID = "ORDER_ID";
    public static final String ORDER_NO = "ORDER_NO";
    public static final String FACEBOOK_PROFILE_NAME = "FACEBOOK_PROFILE_NAME";
    public static final String FACEBOOK_PROFILE_EMAIL = "FACEBOOK_PROFILE_EMAIL";
    public static final String FACEBOOK_PROFILE_USERID = "FACEBOOK_PROFILE_USERID";
    public static final String FACEBOOK_PROFILE_ACCESS_TOKEN = "FACEBOOK_PROFILE_ACCESS_TOKEN";
    public static final String GOOGLE_PROFILE_NAME = "GOOGLE_PROFILE_NAME";
    public static final String GOOGLE_PROFILE_EMAIL = "GOOGLE_PROFILE_EMAIL";
    public static final String GOOGLE_PROFILE_USERID = "GOOGLE_PROFILE_USERID";
    public static final String GOOGLE_PROFILE_ACCESS_TOKEN = "GOOGLE_PROFILE_ACCESS_TOKEN";
    /**
     * These three values are spelled SIGIN_ while the names say SIGNIN_, so matching code has to
     * go through the constants rather than retyped literals.
     */
    public static final String SIGNIN_SOURCE = "SIGIN_SOURCE";
    public static final String SIGNIN_SOURCE_FACEBOOK = "SIGIN_SOURCE_FACEBOOK";
    public static final String SIGNIN_SOURCE_GOOGLE = "SIGIN_SOURCE_GOOGLE";
    public static final String CONSIGNMENT_DATA = "CONSIGNMENT_DATA";
    public static final String CONSIGNMENT_CODE = "consignment_code";
    public static final int NOTIFICATION_ID = 899809;
    public static final String NOTIFICATION_TITLE = "nt";
    public static final String NOTIFICATION_BODY = "nm";
    public static final String NOTIFICATION_ICON = "ico";
    public static final String NOTIFICATION_BODY_IMAGE_ICON = "wzrk_bp";
    public static final String NOTIFICATION_DEEP_LINK = "wzrk_dl";
    public static final String NOTIFICATION_DUMMY = "wzrk_d";
    public static final String NOTIFICATION_ACTION = "Action";

    public static final String PRODUCT_CODE = "PRODUCT_CODE";
    public static final String CAPSULE_NEW_IN = "capsulenewinpage";
    public static final String ROOT_CATEGORY = "ROOT";
    public static final String ORDER_VALUES = "values";
    public static final String TOTAL_COST = "total_cost";
    public static final String IS_SHIPPING_UPDATE = "shipping_update";
    /**
     * Holds 'product_code', which differs from PRODUCT_CODE's 'PRODUCT_CODE' only in case;
     * equals() treats them as separate keys.
     */
    public static final String ORDER_CODE = "product_code";
    public static final String ORDER_DELIVERY_DAYS = "delivery_days";
    public static final String VIDEO_TEMPLATE = "Video";
    public static final String IMAGE_TEMPLATE = "image";
    public static final String IMAGE_TEMPLATE1 = "image1";
    public static final String TEXT_TEMPLATE = "text";
    /**
     * SIGN_OUT and SIGN_OUT_URL hold the same value, so a string comparison cannot tell which one
     * was meant.
     */
    public static final String SIGN_OUT = "signout";
    public static final String SIGN_OUT_URL = "signout";
    /**
     * Template codes run 1 to 6; the template name strings mix case ('Video' against 'image',
     * 'text', 'Static'), and equals() on them is case-sensitive.
     */
    public static final int VIDEO_TEMPLATE_CODE = 2;
    public static final int IMAGE_TEMPLATE_CODE = 1;
    public static final int BRAND_TEMPLATE_CODE = 3;
    public static final int EXPLORE_TEMPLATE_CODE = 4;
    public static final int DISCOVER_TEMPLATE_CODE = 5;
    public static final int JOIN_US_TEMPLATE_CODE = 6;
    public static final String STATIC_TEMPLATE = "Static";
    public static final String RETURN_FAQ = "return-refund-policy";
    /**
     * Unlike their neighbours these three fields are not final, so any code can reassign them and
     * every later reader sees the new value.
     */
    public static String STATIC_FAQ = "faq";
    public static String STATIC_HELPFAQ = "faq-app";
    public static String STATIC_FAQRETURNS = "help/faq#returns";
    public static final String URL = "URL";
    public static final String DEEP_LINK = "DEEP_LINK_MY_ACCOUNT";
    public static final String RETURN_ITEMS_DATA = "RETURN_ITEMS_DATA";
    public static final String INITIATE_RETURN_REQUEST_DATA = "INITIATE_RETURN_REQUEST_DATA";
    public static final String duplicateMobileSubject = "mobileNumber";
    public static final String duplicateEmailSubject = "uid";
    public static final String duplicateUidError = "DuplicateUidError";
    public static final String InvalidCredentials = "InvalidGrantError";
    public static final String InvalidVoucher = "VoucherOperationError";
    /**
     * ONESI is the first five letters of ONESIZE: startsWith(ONESI) is true for both, while
     * equals() separates them.
     */
    public static final String ONESI = "ONESI";
    public static final String DIGITALSIZE1 = "128gb";
    public static final String DIGITALSIZE2 = "32gb";
    public static final String DIGITALSIZE3 = "4gb";
    public static final String DIGITALSIZE4 = "256gb";
    public static final String delivered = "DELIVERED";

    public static final String outForDelivery = "OUT_FOR_DELIVERY";

    public static final String  refundIntiated= "REFUND_INITIATED";

    public static final String  partialrefundIntiated= "PARTIAL_REFUND_INITIATED";

    public static final String  returnInitiated= "RETURN_INITIATED";

    public static final String  shipped= "SHIPPED";

    public static final String  partiallyShipped= "PARTIALLY_SHIPPED";

    public static final String  deliveryRescheduled= "DELIVERY_RESCHEDULED";

    /**
     * Its value swaps two letters relative to deliveryRescheduled ('RESHCEDULED' against
     * 'RESCHEDULED'), so a status equal to either string needs a check against each constant.
     */
    public static final String  deliveryRescheduled2= "DELIVERY_RESHCEDULED";

    public static final String  partiallyReturned= "PARTIALLY_RETURNED";

    public static final String  deliveryAttempted= "DELIVERY_ATTEMPTED";
    
    public static final String  shipmentDelayed= "SHIPMENT_DELAYED";
    
    /**
     * Short and long size labels come in pairs (FS/FULLSIZE, OS/FREESIZE); each is its own string,
     * so matching one does not match its partner.
     */
    public static final String FS = "FS";
    public static final String FULLSIZE = "FULLSIZE";
    public static final String OS = "OS";
    public static final String FREESIZE = "FREESIZE";
    public static final String passowrdValidationError = "password";
    /**
     * The latitude and longitude values both contain RADIUS although their names do not; the
     * value, not the name, is what gets stored or looked up.
     */
    public static final String STORE_LOCATOR_LAT = "STORE_LOCATOR_RADIUS_LAT";
    public static final String STORE_LOCATOR_LONG = "STORE_LOCATOR_RADIUS_LONG";
    public static final String STORE_LOCATOR_RADIUS_VALUE = "STORE_LOCATOR_RADIUS_VALUE";
    public static final String PICKUP_FROM_ADDRESS = "PICKUP_FROM_ADDRESS";
    /**
     * Ends in an underscore so that appending an identifier forms a distinct key, e.g. GEOFENCE_
     * plus 42 gives GEOFENCE_42.
     */
    public static final String PREFIX_GEOFENCE_SHARED_PREFERENCES = "GEOFENCE_";
}
