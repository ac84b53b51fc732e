/*
 * Central string and number constants that other code compares against or uses as keys: error type
 * codes, operation and token labels, notification action names, request type codes, payment
 * provider identifiers, short weekday names and one page-size limit. Nothing here has behavior;
 * the values matter only because callers match them exactly, so changing a value can silently
 * break any comparison against it.
 */
package payment.ril.com.services;

public class ServiceConstants {

    /**
     * Error type codes prefixed pe_; their mixed casing is part of the value, so case-sensitive
     * comparisons must match it exactly.
     */
    public static final String ERROR_TYPE_UNAUTHORIZEDERROR = "pe_unauthorized";
    public static final String ERROR_TYPE_INVALIDTOKENERROR = "pe_InvalidTokenError";
    public static final String ERROR_TYPE_FORBIDDENERROR = "pe_ForbiddenError";
    /**
     * Labels whose values repeat their own names, usable as keys or operation tags.
     */
    public static final String TEMP_TOKEN = "TEMP_TOKEN";
    public static final String SOCIALLOGIN_TOKEN = "SOCIALLOGIN_TOKEN";
    public static final String PASSWORD = "PASSWORD";
    public static final String FEEDBACK_SUBMIT = "FEEDBACK_SUBMIT";
    public static final String LOGIN_VIA = "LOGIN_VIA";
    public static final String USER_NAME = "USER_NAME";
    public static final String VERIFY_PROFILE_MOBILE_OTP = "VERIFY_PROFILE_MOBILE_OTP";
    /**
     * These two share the pe_ prefix with the error codes, unlike the INTENT_ names further down
     * whose values equal their names.
     */
    public static final String INTENT_NO_INTERNET_CONNECTION = "pe_no_internet_connection";
    public static final String INTENT_REFRESH_TOKEN_EXPIRED = "pe_refresh_token_expire";

    /**
     * Upper bound on a catalog page size, 100 items.
     */
    public static final int CATALOG_MAX_PAGE_SIZE = 100;
    public static final String FORGOT_PASSWORD = "FORGOT_PASSWORD";
    public static final String RESET_PASSWORD = "RESET_PASSWORD";
    public static final String UPDATE_PROFILE = "UPDATE_PROFILE";
    public static final String UPDATE_PROFILE_MOBILE_OTP = "UPDATE_PROFILE_MOBILE_OTP";
    public static final String BILL_DESK_ORDER = "BILL_DESK_ORDER";

    public static final String CREDIT_DETAILS = "CREDIT_DETAILS";

    public static final String INTENT_INVALID_REQUEST = "INTENT_INVALID_REQUEST";
    public static final String INTENT_ACCESS_DENIED = "INTENT_ACCESS_DENIED";

    public static final String INTENT_SERVICE_DIED = "INTENT_SERVICE_DIED";
    public static final String INTENT_MODULE_UNAVAILABLE = "INTENT_MODULE_UNAVAILABLE";
    public static final String INTENT_API_NOT_AVAILABLE = "INTENT_API_NOT_AVAILABLE";
    public static final String INTENT_INCOMPATIBLE_WITH_EXISTING_SESSION = "INTENT_INCOMPATIBLE_WITH_EXISTING_SESSION";
    public static final String INTENT_SESSION_NOT_FOUND = "INTENT_SESSION_NOT_FOUND";
    /**
     * Request type codes whose values differ from their constant names.
     */
    public static final String REQUEST_TYPE_OTP = "SENDOTP";
    public static final String REQUEST_TYPE_NEW_CUSTOMER = "AUTHUSER";
    /**
     * Lowercase payment provider identifiers.
     */
    public static final String PAYMENT_RAZOR_PAY = "razorpay";
    /**
     * The value is "sydavik" despite the RAZOR in the name.
     */
    public static final String PAYMENT_RAZOR_SYDAVIK = "sydavik";

  // WeekDays for store timings
    public static final String STORE_DAY_MON = "Mon";
    public static final String STORE_DAY_TUE = "Tue";
    public static final String STORE_DAY_WED = "Wed";
    public static final String STORE_DAY_THU = "Thu";
    public static final String STORE_DAY_FRI = "Fri";
    public static final String STORE_DAY_SAT = "Sat";
    public static final String STORE_DAY_SUN = "Sun";

    /**
     * Key name in lowercase snake case, unlike most values here.
     */
    public static final String ALERT_TYPE = "alert_type";


}
