/*
 * Collects constants shared across the app: result labels, service error type names, an intent
 * action with its extra key, internal directory and file patterns, paging and search history
 * limits, and offer media request ids.
 */
package com.calvitro.mobile;

public final class ExternalConstants {

    public static final String AJIO_LAUNCH = "AJIO_LAUNCH";
    public static final String AJIO_EXIT = "AJIO_EXIT";
    public static final String FAILURE = "FAILURE";
    public static final String SUCCESS = "SUCCESS";
    public static final String NO_INTERNET = "no internet";
    public static final String TIME_OUT = "time out";
    public static final String OTHERS_ERRORS = "others errors";
    public static final float SEARCH_SUGGESTION_DELAY = 500;
    public static final String AJIO_DEVELOPER_USERID = "developer@mail.example";
    public static final String TERMS_CONDITION_INTENT = "android.intent.action.TERMSCONDITION";
    public static final String TERMS_CONDITION_INTENT_URL = "URL";

    public static final String AJIO_APP = "AJIO";
    public static final Integer QUERY_PAGE_SIZE = 25;
    public static final boolean PRODUCTS_IN_CATEGORY_VIEW = true;

    public static final String ACCESS_TOKEN_KEY = "access_token";
    public static final String UNAUTHORIZED_ERROR = "UnauthorizedError";
    /**
     * Kept as a string, so it only equals a textual status code, never an int.
     */
    public static final String ERROR_CODE = "200";
    public static final String ACCESS_DENIED_ERROR = "AccessDeniedError";
    public static final String INVALID_TOKEN_ERROR_TYPE = "InvalidTokenError";
    /**
     * Partial dotted IPv4 prefixes held as text.
     */
    public static final String AJIO_UAT_PATTERN = "10.129.49";
    public static final String AJIO_UAT_PATTERN_2 = "203.0.113";
    /**
     * Each directory name starts with a slash, so it can be appended straight to a base directory
     * path.
     */
    public static final String AJIO_CSS_INTERNAL_DIR = "/AJIOCSS";
    public static final String AJIO_TTF_INTERNAL_DIR = "/AJIOTTF";
    public static final String AJIO_TTF_PATTERN = ".ttf";
    public static final String AJIO_CSS_PATTERN = "mobilecompressed_mobilecssver";
    public static final int MAX_PREVIOUS_SEARCHES = 10;
    /**
     * These are three distinct int ids, and any new one must avoid 1000 to 1002 so they stay
     * distinguishable.
     */
    public static final int PDP_OFFER_MEDIA_URL = 1000;
    public static final int PLP_OFFER_MEDIA_URL = 1001;
    public static final int CART_OFFER_MEDIA_URL = 1002;

    /**
     * Not final, so any code can flip this flag at runtime; it starts as false.
     */
    public static boolean AJIO_MADME_ENABLED = false;

    /**
     * Differs in case from NO_INTERNET, so a case-sensitive equals between the two returns false.
     */
    public static final String noInterNet = "No Internet";
    public static final String serviceURL= "serviceURL";
    public static final String event = "event";
    public static final String statusCode = "statusCode";
    public static final String error = "error";
    public static final String serviceErrorEvent = "serviceErrorEvent";
    public static final String sydavikURL = "sydaVikPayment";


}
