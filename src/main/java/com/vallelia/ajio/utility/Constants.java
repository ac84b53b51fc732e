/*
 * Holds shared static values for the app: string keys and labels, store and catalog identifiers,
 * payment and error codes, dynamic-feature class names, file and provider paths, a color-name map
 * and, in FragmentTags, tag strings. Literal String and int finals are compile-time constants that
 * javac copies into each class using them, while DEBUG, the Float ratios, OPTIONS and
 * FILTER_COLOR_MAP are read from this class at run time. A static block sets DEBUG and fills the
 * map once, at class initialization. SHARE_PARAM_UTM is a positional template:
 * String.format(SHARE_PARAM_UTM, "app", "share") gives "utm_source=app&utm_medium=share".
 */
package com.vallelia.ajio.utility;

import java.util.HashMap;

public class Constants {
    public static final String EMPTY_STRING = "";
    /** The deals opened from the flash sale heart on the home screen's bar. */
    public static final String FLASH_SALE_TAPPED = "flash_sale_heart";
    public static final String MOBILE = "mobile";
    public static final String USER_CLUSTER_ID = "userClusterId";
    public static final String NEWUSER = "New";
    public static final String WRITE_OVERALL_REVIEW = "Write overall review";
    public static final String WRITE_A_REVIEW = "Write a Review";
    /**
     * Holds the same text as REFERRAL_DESCRIPTION, so the two are equal wherever they are compared
     * or used as a key; editing only one of them would make them differ.
     */
    public static final String REFERRER_REFEREE_REWARDS_INFO = "referralDescription";
    public static final String REFERRER_REFEREE_CASH_INFO = "referralAmountText";
    public static final String REFERRER_REFEREE_IMAGE = "image";
    public static final String REFERRER_REFEREE_IMAGE_LEFT = "leftImage";
    public static final String REFERRER_REFEREE_IMAGE_RIGHT = "rightImage";
    /**
     * The four referral image values are complete URLs whose file names already carry the
     * percent-encoded space %20, so encoding them again would turn it into %2520.
     */
    public static final String REFERRER_IMAGE = "https://assets.store.example/cms/STORE/MOBILE/Image%20A_1.png";
    public static final String REFERRER_LEFT_IMAGE = "https://assets.store.example/cms/STORE/MOBILE/Image%20B_1.png";
    public static final String REFERRER_RIGHT_IMAGE = "https://assets.store.example/cms/STORE/MOBILE/Image%20B_2.png";
    public static final String REFEREE_IMAGE = "https://assets.store.example/cms/STORE/MOBILE/Image%20A_2.png";
    public static final String REFERRER_BENEFITS = "referrerBenefits";
    public static final String REFERRER = "referrer";
    public static final String REFERREE = "referee";
    public static final String PINCODE = "pincode";
    public static final String REFERRAL_SCREEN_TITLE = "referralScreenTitleText";
    public static final String REFERRAL_SCREEN_HEADER = "referralScreenHeaderText";
    public static final String REFERRAL_DESCRIPTION = "referralDescription";
    public static final String REFERRAL_SCREEN_SINGLE_IMAGE_LAYOUT = "showEitherReferrerOrReferee";
    public static final String INVITE_FLOW_TEXT = "InviteFlow";
    public static final String RELIANCE_ONE = "RELIANCE_ONE";
    /**
     * Has no trailing slash, so any path appended to it must bring its own leading slash;
     * appending "x" alone would fuse it onto the host name.
     */
    public static final String LUXE_BASE_URL = "https://luxe.store.example";
    public static final String CMS_BANNER_DIMENSION = "374*76";
    public static final String ASSURED_GIFT_TEXT = "AssuredGift";
    public static final String WishlistPage = "WishlistPage";
    public static final String REVIEW_PHOTO_VIEW = "review photos - viewed";
    public static final String REVIEW_WIDGET = "reviews widget";
    public static final String PHOTO_INTERACTION = "photo interaction";
    public static final String BACK_PAGE_VIEW = "backPage";
    public static final String FRONT_PAGE_VIEW = "frontPage";
    public static final String INCLUDE_UNRATED_PRODUCT = "includeUnratedProducts";
    public static final String PLATFORM = "platform";
    public static final String CLIENT_TYPE = "client_type";
    public static final String CLIENT_VERSION = "client_version";
    public static final String KEY_URL = "url";
    public static final String PAGE_URL = "pageUrl";
    public static final String ALL = "all";
    public static final String GAME_URL = "GAME_URL";
    public static final String CAPSULE_ID = "capsule_id";
    public static final String NUM_ITEMS = "numItems";
    public static final String CART_GWP_TYPE = "CartLevelGWP";
    public static final String LANDING_PAGE_URL = "LANDING_PAGE_URL";

    public static final String CART_SIZE = "CART_SIZE";
    public static final String CART_ENTRIES = "CART_ENTRIES";
    public static final String IMS_BATCH_ID = "imsBatchId";
    /**
     * The product_ keys use snake_case while neighbours such as IMS_BATCH_ID use camelCase; keys
     * match exactly, so the case style is part of each value.
     */
    public static final String PRODUCT_NAME = "product_name";
    public static final String PRODUCT_BRAND = "product_brand";
    public static final String PRODUCT_CATEGORY = "product_category";
    public static final String PRODUCT_BRICK = "product_brick";
    public static final String PRODUCT_GENDER = "product_gender";
    public static final String PRODUCT_SIZE = "product_size";
    public static final String PRODUCT_ID = "product_id";
    public static final String PRODUCT_VERTICAL = "product_vertical";
    public static final String IMPS = "IMPS";
    public static final String CASH_ON_DELIVERY = "cash on delivery";
    /**
     * Lowercase values; String.equals is case-sensitive, so "Yes" or "NO" do not match these.
     */
    public static final String NO_LC = "no";
    public static final String YES_LC = "yes";
    public static final String CLICKED = "clicked";
    public static final String SEEN = "seen";
    public static final String PRODUCT_LIST = "productList";
    public static final String FLAG = "flag";
    public static final String ANDROID = "android";
    public static final String COD = "cod";
    public static final String BILL_DESK = "BILL_DESK";
    public static final String PLACE_ORDER_ORDER_ID = "PLACE_ORDER_ORDER_ID";

    public static final String CART_ORDER = "cart order";
    public static final String CART_DATA = "cart_data";
    public static final String OOS_DATA = "out_of_stock";
    public static final String SIZE_CM = "cm";
    public static final String SIZE_IN = "in";
    public static final String CART_TAB_SELECTED = "cart_tab_selection";
    public static final String SET_CART = "SET_CART";
    /**
     * Each of these exception codes, like the stock, cart and EDD codes further down, has a value
     * equal to its own constant name, so the name in code and the string it holds read the same.
     */
    public static final String CART_AMOUNT_MISS_MATCH_EXCEPTION = "CART_AMOUNT_MISS_MATCH_EXCEPTION";
    public static final String CART_AMOUNT_NULL_EXCEPTION = "CART_AMOUNT_NULL_EXCEPTION";
    public static final String CART_EMPTY_EXCEPTION = "CART_EMPTY_EXCEPTION";
    public static final String CART_NOT_FOUND_EXCEPTION = "CART_NOT_FOUND_EXCEPTION";
    public static final String PRICE_CALCULATION_EXCEPTION = "PRICE_CALCULATION_EXCEPTION";
    /**
     * Store IDs are all lowercase, unlike the catalog IDs below: STORE_ID_AJIOGRAM is "ajiogram"
     * but CATALOG_AJIOGRAM is "ajioGram", so an exact comparison between them fails.
     */
    public static final String STORE_ID_AJIO = "ajio";
    public static final String STORE_ID_STREET = "street";
    public static final String STORE_ID_LUXE = "luxe";
    public static final String STORE_ID_AJIOGRAM = "ajiogram";
    public static final String PREFERENCE_NAME = "PREFERENCE_NAME";
    public static final String CURRENT_DATE_MILESTONE = "current_date_milestone";
    public static final String NEXT_MILESTONE = "next_milestone";
    public static final String SHOW_LANDING_PAGE = "SHOW_LANDING_PAGE";
    public static final String IS_FILTER_SELECTED = "isFilterSelected";
    public static final String IS_FACET_NAME_CLICKED = "IsFacetNameClicked";
    public static final String KEY_IS_NAVIGATION_UNLOCKED = "is_navigation_unlocked";
    public static final String CUSTOMER_TYPE_PARAM = "customertype";
    /**
     * USER_GROUP and USER_GROUP_DASH spell the same word with and without a hyphen, and
     * CUSTOMER_TYPE_PARAM runs its words together; an exact key match treats each spelling as a
     * separate key.
     */
    public static final String USER_GROUP = "usergroup";
    public static final String USER_GROUP_DASH = "user-group";
    public static final String RETURN_CREDIT = "RETURN_CREDIT";
    public static final String CATALOG_AJIO = "rilfnlProductCatalog";
    public static final String CATALOG_AJIOGRAM = "ajioGram";
    public static final String AJIO_LUXE_FREE_DELIVERY = "ajioluxefreedelivery";
    public static final String AJIO_LUXE_DELIVERY_FEE = "ajioluxedeliveryfee";
    /**
     * A blank final set in the static block, so it is not a constant expression: javac neither
     * inlines it into callers nor strips if (DEBUG) branches, and readers see whatever the block
     * assigned.
     */
    public static final boolean DEBUG;
    public static final String INSUFFICIENT_STOCK = "INSUFFICIENT_STOCK";
    public static final String UNAVAILABLE_STOCK = "UNAVAILABLE_STOCK";
    public static final String CART_EXCEPTION = "CART_EXCEPTION";
    public static final String EDD_ERROR = "EDD_ERROR";
    public static final String PAYU = "PAYU";
    public static final String RAZORPAY = "RAZORPAY";
    public static final String JIOGATEWAY = "JIOGATEWAY";
    public static final String PAYTMGATEWAY = "PAYTMGATEWAY";
    public static final String REMOVE_SHIP_PAYMENT = "REMOVE_SHIP_PAYMENT";
    public static final String CUSTOMER_CANCELLATION = "CUSTOMER_CANCELLATION";
    public static final String AB_SIGNUP_KEY = "key";
    public static final String AB_SIGNUP_KEY_MANDATORY = "mandatory";
    public static final String AB_SIGNUP_KEY_VISIBILITY = "visiblity";
    public static final String AB_SIGNUP_KEY_GENDER = "GENDER";
    public static final String IS_LUXE = "is luxe";
    public static final String SHOW_CART = "SHOW_CART";
    public static final String SHOW_PLP_PAGE = "SHOW_PLP_PAGE";
    public static final String SHOW_CLOSET = "SHOW_CLOSET";
    /**
     * Like CART_SIZE and NUM_ITEMS, this holds a key name, not a numeric limit.
     */
    public static final String MAX_CART_SIZE = "MAX_CART_SIZE";
    //For dod dynamic feature module
    public static final String DYNAMIC_FEATURES_BASEPACKAGE = "com.vallelia.ajio.ondemand";
    /**
     * Starts with a dot, so appending it to DYNAMIC_FEATURES_BASEPACKAGE gives a fully qualified
     * class name, com.vallelia.ajio.ondemand.customercare.view.activity.CustomerCareActivity; the
     * video player name below works the same way.
     */
    public static final String DYNAMIC_FEATURES_CUSTOMERCARE_ACTIVITY = ".customercare.view.activity.CustomerCareActivity";

    public static final String DYNAMIC_FEATURES_VIDEO_PLAYER_ACTIVITY = ".youtube.VideoPlayerActivity";
    public static final String DOD_CACHE_BURST = "com.vallelia.ajio.dod.CACHE_BURST";
    //Dynamic feature end
    public static final String FRC_SUCCESS = "com.vallelia.ajio.flashsale.FRC_SUCCESS";
    public static final String MAHA_CASHBACK = "MAHA_CASHBACK";

    /**
     * Boxed Float values: each primitive use unboxes them, and since Float is not a constant type
     * they are read from this class at run time.
     */
    public static final Float DEFAULT_ASPECT_RATIO = 3.0f;
    public static final Float DEFAULT_ASPECT_RATIO_AJIO = 2.0f;
    public static final String LOYALTY_REWARDS = "LOYALTY_REWARDS";
    public static final String LOGGED_IN = "LOGGED_IN";
    public static final String NON_LOGGED_IN = "NON_LOGGED_IN";
    public static final String AJIO_CASH = "AJIO_CASH";
    public static final String UNIQUE_DEVICE_ID = "UNIQUE_DEVICE_ID";
    public static final String AJIO_CASH_NT_WALLET = "AJIO_CASH_NT_WALLET";

    public static final String KYP_MEDIA = "kypMedia";

    /**
     * Uses a colon after the package name, unlike the dot-separated names of DOD_CACHE_BURST and
     * FRC_SUCCESS.
     */
    public static final String RV_FILTER = "com.vallelia.ajio:recentlyViewed";
    public static final String FEED_DETAIL_TAG = "feed_detail_tag";
    public static final String STORIES_TAG = "stories_tag";
    public static final String TITLE = "title";
    public static final String TO_FIT = "To fit";
    public static final String MARK_AS_HELPFUL = "Mark as helpful";
    public static final String BLACK = "BLACK";

    public static final String VIEW_ALL = "view all";

    //for image search
    public static final String IS_IMAGE_SEARCH = "IS_IMAGE_SEARCH";
    public static final String IMAGE_SEARCH_URL = "IMAGE_SEARCH_URL";
    public static final String CUSTOMER_PHOTO = "customer photos";
    public static final String IS_CART_ERROR = "IS_CART_ERROR";
    public static final String IS_PLACE_ORDER_ERROR = "IS_PLACE_ORDER_ERROR";

    /**
     * Ten names in alphabetical order; String.join(",", OPTIONS) gives
     * "BASIC,CATEGORIES,CLASSIFICATION,DESCRIPTION,GALLERY,PRICE,PROMOTIONS,REVIEW,STOCK,VARIANT_FULL".
     */
    public static final String OPTIONS[] = {"BASIC", "CATEGORIES", "CLASSIFICATION", "DESCRIPTION","GALLERY", "PRICE", "PROMOTIONS", "REVIEW", "STOCK", "VARIANT_FULL"};

    /**
     * These three folder names begin with a slash and have no trailing one, so they append
     * directly to a directory path: "/data" + CACHED_FOLDER_NAME gives "/data/ComplaintDetails".
     * SHARE_IMAGE_DIR_PATH instead has a trailing slash and no leading one.
     */
    public static final String CACHED_FOLDER_NAME = "/ComplaintDetails";
    public static final String REVIEWS_FOLDER_NAME = "/Reviews";
    public static final String CACHED_Image_SEARCH_FOLDER_NAME = "/ImageSearch";
    /**
     * If passed to FileProvider.getUriForFile, this authority must match the android:authorities
     * value the provider declares in the manifest, or the call fails.
     */
    public static final String FILE_PROVIDER = "com.vallelia.ajio.fileProvider";
    public static final String SHARE_IMAGE_DIR_PATH = "share/";
    public static final int REQUEST_WRITE_PERMISSION = 12345;
    public static final int PINCODE_LENGTH = 6;
    public static final String COUNTRY_CODE_INDIA = "+91";
    public static final String DEFAULT_ADDRESS = "default_address";
    /**
     * The two view types are distinct ints, so a switch over them can tell image items from video
     * items.
     */
    public static final int VIEW_TYPE_IMAGE = 1;
    public static final int VIEW_TYPE_VIDEO = 2;
    // share params
    public static final String SHARE_PARAM_UTM = "utm_source=%1$s&utm_medium=%2$s";

    /**
     * Ad flag keys follow isBannerAdEnabledFor plus a screen name, while the click keys below put
     * Banner after For, as in isClickEnabledForBannerCart; the thank-you screen is written
     * Thankyou in both.
     */
    public static final String IS_BANNER_AD_ENABLED_FOR_PDP = "isBannerAdEnabledForPDP";
    public static final String IS_BANNER_AD_ENABLED_FOR_CART = "isBannerAdEnabledForCart";
    public static final String IS_BANNER_AD_ENABLED_FOR_ORDER_LIST = "isBannerAdEnabledForOrderList";
    public static final String IS_BANNER_AD_ENABLED_FOR_THANK_YOU = "isBannerAdEnabledForThankyou";

    public static final String IS_CLICK_ENABLED_FOR_PDP = "isClickEnabledForBannerPDP";
    public static final String IS_CLICK_ENABLED_FOR_CART = "isClickEnabledForBannerCart";
    public static final String IS_CLICK_ENABLED_FOR_ORDER_LIST = "isClickEnabledForBannerOrderList";
    public static final String IS_CLICK_ENABLED_FOR_THANKYOU = "isClickEnabledForBannerThankyou";

    public static final String NEW_REFERRAL_SCREEN_ENABLED = "isNewReferralScreenEnabled";

    /**
     * Color name mapping to Hex
     */
    public static final HashMap<String, String> FILTER_COLOR_MAP = new HashMap<String, String>();

    static {
        // Set here rather than at the declaration because the field is a blank final; the compiler
        // requires exactly one assignment to it in a static initializer.
        DEBUG = true;
        // Runs after the map's field initializer because static initializers execute in textual
        // order; moving this block above that declaration would not compile, as an illegal forward
        // reference. Keys are lowercase with underscores and HashMap.get is case-sensitive, so
        // get("Navy_Blue") returns null. Iterating a HashMap does not follow the order of these
        // puts.
        FILTER_COLOR_MAP.put("beige", "#f5f5dc");
        FILTER_COLOR_MAP.put("black", "#000000");
        FILTER_COLOR_MAP.put("blue", "#0000ff");
        FILTER_COLOR_MAP.put("brown", "#a52a2a");
        FILTER_COLOR_MAP.put("copper", "#B87533");
        FILTER_COLOR_MAP.put("copper_toned", "#c87533");
        FILTER_COLOR_MAP.put("gold", "#ffd700");
        FILTER_COLOR_MAP.put("gold_toned", "#cc9900");
        FILTER_COLOR_MAP.put("green", "#008000");
        FILTER_COLOR_MAP.put("chartreuse", "#7FFF00");
        FILTER_COLOR_MAP.put("neon_green", "#83F52C");
        FILTER_COLOR_MAP.put("khaki", "#f0e68c");
        FILTER_COLOR_MAP.put("khaki_brown", "#f4a460");
        FILTER_COLOR_MAP.put("maroon", "#800000");
        FILTER_COLOR_MAP.put("wine", "#722F37");
        FILTER_COLOR_MAP.put("crimson", "#DC143C");
        FILTER_COLOR_MAP.put("navy_blue", "#000080");
        FILTER_COLOR_MAP.put("midnight_blue", "#191970");
        FILTER_COLOR_MAP.put("cornflower_blue", "#6495ed");
        FILTER_COLOR_MAP.put("dark_slate_blue", "#483d8b");
        FILTER_COLOR_MAP.put("orange", "#FFA500");
        FILTER_COLOR_MAP.put("tomato", "#FF6347");
        FILTER_COLOR_MAP.put("orangered", "#FF4500");
        FILTER_COLOR_MAP.put("pink", "#FFC0CB");
        FILTER_COLOR_MAP.put("red", "#FF0000");
        FILTER_COLOR_MAP.put("indian_red", "#B0171F");
        FILTER_COLOR_MAP.put("silver", "#C0C0C0");
        FILTER_COLOR_MAP.put("silver_toned", "#cccccc");
        FILTER_COLOR_MAP.put("tan", "#d2b48c");
        FILTER_COLOR_MAP.put("white", "#FFFFFF");
        FILTER_COLOR_MAP.put("yellow", "#FFFF00");
        FILTER_COLOR_MAP.put("bronze", "#cd7f32");
        FILTER_COLOR_MAP.put("burgundy", "#800020");
        FILTER_COLOR_MAP.put("cream", "#FFFFCC");
        FILTER_COLOR_MAP.put("nude", "#e5b292");
        FILTER_COLOR_MAP.put("grey", "#808080");
        FILTER_COLOR_MAP.put("magenta", "#ff00ff");
        FILTER_COLOR_MAP.put("dark_orchid", "#9932CC");
        FILTER_COLOR_MAP.put("dark_magenta", "#8B008B");
        FILTER_COLOR_MAP.put("indigo", "#4B0082");
        FILTER_COLOR_MAP.put("purple", "#800080");
        // Keys for the two unnamed greys embed their own hex digits, so key and value agree by
        // construction.
        FILTER_COLOR_MAP.put("color_333333", "#333333");
        FILTER_COLOR_MAP.put("color_666666", "#666666");
        // Same value as navy_blue, so both keys give one color.
        FILTER_COLOR_MAP.put("navy", "#000080");
        FILTER_COLOR_MAP.put("rose_gold", "#B76E79");
        FILTER_COLOR_MAP.put("violet", "#8F00FF");
        FILTER_COLOR_MAP.put("olive", "#808000");
        FILTER_COLOR_MAP.put("peach", "#FFE5B4");
        FILTER_COLOR_MAP.put("aqua", "#00FFFF");
        FILTER_COLOR_MAP.put("lavender", "#E6E6FA");
        FILTER_COLOR_MAP.put("rust", "#b7410e");
        FILTER_COLOR_MAP.put("teal", "#008080");
    }

    /**
     * Every value here is distinct; a new tag must not reuse one, since two fragments sharing a
     * tag string could not be told apart by it.
     */
    public static class FragmentTags {
        public static final String HOME_TAG = "home_tag";
        public static final String FIRST_TAB_TAG = "first_tab_tag";
        public static final String SECOND_TAB_TAG = "second_tab_tag";
        public static final String THIRD_TAB_TAG = "third_tab_tag";
        public static final String FOURTH_TAB_TAG = "fourth_tab_tag";
        public static final String FIFTH_TAB_TAG = "fifth_tab_tag";
        public static final String ORDER_CONFIRMATION_TAG = "order_confirmation_tag";
        public static final String CANCEL_ORDER_RAG = "cancel_order_tag";
        public static final String FAQ_TAG = "FAQ";
        public static final String ORDER_TRACKING = "ORDER_TRACKING";
        public static final String CART = "cart";
        public static final String CART_LIST = "cart_list";
        public static final String CHECKOUT = "checkout";
        public static final String QUICKVIEW = "quickview";
        public static final String COUPON = "coupon";
        public static final String CLOSET = "closet";
        public static final String CATEGORY_TAB_FRAGMENT = "category_tab_fragment";
        public static final String CATEGORY_ICON_FRAGMENT = "category_icon_fragment";
        public static final String CAPSULE_TAG = "capsule_tag";
        public static final String CAPSULE_LIST = "capsule_list";
        /**
         * These three tags are uppercase with spaces, unlike the snake_case tags around them; only
         * the exact string matches.
         */
        public static final String ABOUT_US_TAG = "ABOUT US";
        public static final String CONTACT_US_TAG = "CONTACT US";
        public static final String TERMS_AND_CONDITIONS_TAG = "TERMS AND CONDITIONS";
        public static final String PAN_CARD = "pan_card";
        public static final String SEARCH_TAG = "search_tag";
        public static final String SORT_TAG = "sort_tag";
        public static final String SEARCH_SUGGEST_TAG = "search_suggest_tag";
        /**
         * SHIPPING and PAYMENT hold values unlike their names, address_list and payment_list;
         * anything matching by string sees those values, not the names.
         */
        public static final String SHIPPING = "address_list";
        public static final String PAYMENT = "payment_list";
    }

    /** Fewer products than this in the listing the product page came from count as a single product. */
    public static final int MULTIPLE_PDP_PRODUCT_THRESHOLD = 2;
}
