/*
 * Holds request ids as public string constants, grouped by feature under the existing section
 * comments, so every caller refers to one shared name instead of retyping the text. The class has
 * no state and no methods. Each field is a compile-time constant, so a class that uses one gets
 * the text copied in when it is built, and that class must be rebuilt after a value here changes.
 * Ids compare case-sensitively under String.equals, so two ids stay apart only if their texts
 * differ. Many values begin with the text held by BACKGROUND, so a prefix test on that constant
 * separates those ids from the rest.
 */
package com.vallelia.ajio.services.data;

/**
 * Class containing list of request ids used in Ajio. To add new request,
 * register a request id here to avoid duplicacy.
 */

public class RequestID {

    // User or account related requests
    public static final String LOGIN = "login";
    /**
     * Values mix lower case with underscores, camel case and all capitals, so a new id has to be
     * copied exactly rather than worked out from its field name; here the value "Logout_user" does
     * not match the case of the field name LOGOUT_USER.
     */
    public static final String LOGOUT_USER = "Logout_user";
    public static final String UPDATE_USER_PROFILE = "UpdateUserProfile";
    public static final String MYACCOUNT_STATIC_LINKS = "MyAccountsStaticLink";
    public static final String USER_PROFILE = "UserProfile";
    public static final String RESET_PASSWORD = "ResetPassword";
    public static final String DELETE_ADDRESS = "DeleteAddress";
    public static final String UPDATE_ADDRESS = "UpdateAddress";
    public static final String GET_ADDRESS = "GetAddresses";
    /**
     * The value "GET_CC_FAQ" is a prefix of "GET_CC_FAQ_SEARCH", so a startsWith test on
     * GET_CC_FAQ would accept both ids, while String.equals keeps them apart.
     */
    public static final String GET_CC_FAQ = "GET_CC_FAQ";
    public static final String GET_CC_FAQ_SEARCH = "GET_CC_FAQ_SEARCH";
    public static final String ASSURED_GIFT_REQUEST = "AssuredGiftRequest";
    /**
     * Every field whose name contains REQUEST_OTP holds text that starts with "request_otp", as in
     * "request_otp_email_update". Only an exact match therefore tells these six flows apart.
     */
    public static final String REQUEST_OTP = "request_otp";
    public static final String LOGIN_OTP = "login_otp";
    public static final String REQUEST_OTP_WITHOUT_MOBILE = "request_otp_without_mobile";
    public static final String REQUEST_OTP_PROFILE_MOBILE = "request_otp_mobile_update";
    public static final String REQUEST_OTP_PROFILE_EMAIL = "request_otp_email_update";
    public static final String VALIDATE_OTP = "validate_otp";
    /**
     * LOGIN's value "login" begins LOGIN_MANUAL, LOGIN_FB, LOGIN_GOOGLE, LOGIN_OTP and
     * LOGIN_SIGNUP_BANNER, so matching by prefix on LOGIN would catch all of them; only
     * String.equals selects the plain login id.
     */
    public static final String LOGIN_MANUAL = "login_manual";
    public static final String LOGIN_FB = "login_fb";
    public static final String LOGIN_GOOGLE = "login_google";
    public static final String ACCESS_PROFILE_REQUEST_OTP = "request_otp_access_profile";
    public static final String ACCESS_PROFILE_VERIFY_OTP = "verify_otp_access_profile";
    public static final String RIL_PROFILE_VERIFY_OTP = "verify_otp_ril_profile";
    public static final String VERIFY_RIL_PROFILE_REQUEST_OTP = "request_otp_ril_profile";
    public static final String REQUEST_EMAIL_CHANGE = "REQUEST_EMAIL_CHANGE";
    public static final String ACCOUNT_CHECK= "account_check";

    // Home page related requests
    public static final String HOME_CATEGORY_CONTENT = "HomeCategoryContent";
    /**
     * None of the home ids carry the "BackGround_" text, so a prefix test on BACKGROUND leaves
     * them out of that set.
     */
    public static final String HOME_PAGE_CONTENT = "HomePageContent";
    public static final String STORE_HOME_CONTENT = "StoreHomeContent";
    public static final String HOME_CMS = "HOME_CMS";
    public static final String HOME_RV_WIDGET = "HOME_RV_WIDGET";

    // PLP related requests
    public static final String ALL_CATEGORIES_CONTENT_ID = "BackGround_AllCategories";
    /**
     * These category and metadata ids begin with the same text as BACKGROUND; for example
     * "BackGround_StoreMetaData".startsWith(BACKGROUND) is true. The two Lux brand ids that follow
     * do not start with it, and LUX_ALL_CATEGORIES_CONTENT_ID does.
     */
    public static final String STORE_META_DATA = "BackGround_StoreMetaData";
    public static final String ALL_CMS_CATEGORIES_CONTENT_ID = "BackGround_AllCMSCategories";

    public static final String LUX_BRAND_CATEGORY_CONTENT_ID = "LuxBrandCategory";
    public static final String LUX_CMS_BRAND_CATEGORY_CONTENT_ID = "LuxCmsBrandCategory";

    public static final String LUX_ALL_CATEGORIES_CONTENT_ID = "BackGround_LuxAllCategories";
    /**
     * Both values here start with the upper-case "PLP". NEW_USER_BANNER, GET_UPLOAD_URL and
     * GET_IMAGE_SEARCH_PRODUCTS_URL further down start with "Plp", so a case-sensitive test for
     * the prefix "PLP" matches only these two.
     */
    public static final String METHOD_GET_CATEGORY_PRODUCT = "PLPCategoryProducts";
    public static final String METHOD_GET_SEARCH_PRODUCTS = "PLPSearchProducts";

    // PDP related request
    public static final String PRODUCT_DETAILS_ID = "ProductDetails";
    public static final String PDP_BANK_OFFER = "PDPBankOffer";
    /**
     * The value "GteQuickView" has to stay letter for letter as written. Any code that matches on
     * the string depends on its exact characters, and changing them changes the id.
     */
    public static final String GET_QUICK_VIEW = "GteQuickView";
    /**
     * SIMILAR_PRODUCT_LIST carries the "BackGround_" prefix while SIMILAR_PRODUCT_LIST_2 does not,
     * so the two ids land on opposite sides of a prefix test on BACKGROUND.
     */
    public static final String SIMILAR_PRODUCT_LIST = "BackGround_SimilarProductList";
    public static final String RECENTLY_VIEWED_PRODUCT_LIST = "BackGround_RecentlyViewedProductList";
    /**
     * This value is BACKGROUND joined to the value of SHOW_WISH_LIST: "BackGround_" +
     * "ShowWishList" gives "BackGround_ShowWishList". The same holds for USER_PROFILE and
     * USER_PROFILE_BACKGROUND, GET_ORDER_LIST and BACKGROUND_GET_ORDER_LIST, and USER_TYPE and
     * USER_TYPE_BACKGROUND. The texts are written out in full rather than built from the constant.
     */
    public static final String BACKGROUND_SHOW_WISH_LIST = "BackGround_ShowWishList";
    public static final String BANNER_ADS_HOME = "bannerAdsHome";
    public static final String CART_WISH_LIST_COUNT = "BackGround_CartWishListCount";

    // Cart or payment related request
    public static final String SHOW_WISH_LIST = "ShowWishList";
    public static final String ADD_TO_CLOSET = "AddtoCloset";
    public static final String CART_BULK_MOVE_WISHLIST_REQUEST = "CartBulkMoveToWishList";
    public static final String PRODUCT_EDD_CHECK = "PdpEddCheck";
    public static final String SHIPPING_EDD_CHECK = "ShippingEddCheck";
    public static final String REMOVE_ITEM_FROM_WISH_LIST = "RemoveFromWishList";
    public static final String ADD_TO_CART = "AddtoCart";
    public static final String ADD_TO_CART_WITH_BUNDLE = "addToCartWithBundle";
    public static final String GET_CART_LIST = "GetCartList";
    public static final String MERGE_CART_LIST = "MergeCartList";
    public static final String REMOVE_ITEM_FROM_CART = "RemoveCartEntry";
    public static final String UPDATE_ITEM_OF_CART = "UpdateCartEntry";
    public static final String CART_CALCULATION_PRICE = "CART_PriceCalculation";
    /**
     * CART_CALCULATION_PRICE and CART_CALCULATE_PRICE hold the same text "CART_PriceCalculation",
     * so String.equals cannot tell them apart. A switch over id strings can therefore carry only
     * one of the two as a case label, because repeated case constants do not compile.
     */
    public static final String CART_CALCULATE_PRICE = "CART_PriceCalculation";

    public static final String CART_CHECKOUT = "CartCheckout";
    public static final String NEW_CART_ID = "NewCartId";
    public static final String NEW_GUI_ID = "NewGUIId";
    public static final String Fetch_Emi_Plans = "FetchEmiPlansApi";
    public static final String PLACE_ORDER_REQUEST = "PlaceOrderRequest";
    /**
     * From here down, the captcha, payment OTP, bin info, instrument, transaction and pay-now
     * values all start with "PAYMENT_". CART_CHECKOUT, PLACE_ORDER_REQUEST and the coupon ids in
     * this block do not.
     */
    public static final String GENERATE_CAPTCHA = "PAYMENT_GenerateCaptcha";
    public static final String VALIDATE_CAPTCHA = "PAYMENT_ValidateCaptcha";
    public static final String PAYMENT_SEND_OTP = "PAYMENT_Send_OTP";
    public static final String PAYMENT_VALIDATE_OTP = "PAYMENT_Validate_OTP";
    public static final String BIN_INFO = "PAYMENT_BinInfo";
    public static final String GET_PAYMENT_INSTRUMENTS = "PAYMENT_GetPaymentInstruments";
    /**
     * "PAYMENT_PriceCalculation" differs from the cart price value only in its prefix. The cart
     * and payment price ids are therefore distinct strings.
     */
    public static final String Calculate_Price = "PAYMENT_PriceCalculation";
    public static final String MYACCOUNT_CANCEL_REQUEST = "MyAccountsCancelRequest";
    public static final String APPLY_COUPON = "ApplyCoupon";
    public static final String REMOVE_COUPON = "RemoveCoupon";
    public static final String ABORT_TRANSACTION = "PAYMENT_AbortTransaction";
    /**
     * "PAYMENT_TransactionGetstatus" and the next value "PAYMENT_TransactionStatus" differ only by
     * "Get". Both ids must be matched in full to be told apart.
     */
    public static final String TRANSACTION_GETSTATUS = "PAYMENT_TransactionGetstatus";
    public static final String TRANSACTION_STATUS = "PAYMENT_TransactionStatus";
    public static final String UPDATE_USER_PROFILE_REQUEST = "UpdateUserProfileRequest";
    public static final String DELETE_SAVED_INSTRUMENT = "PAYMENT_DeletePaymentInstrument";
    /**
     * The seven pay-now values are all "PAYMENT_PayNowBy" followed by a method word, as in
     * "PAYMENT_PayNowByUPI". The prefix "PAYMENT_PayNowBy" matches those seven and no other value
     * in the class.
     */
    public static final String PAY_NOW__BYCard = "PAYMENT_PayNowByCard";
    public static final String SAVED_CARD = "PAYMENT_StoredPaymentInstrument";
    public static final String PAY_NOW__BYCOD = "PAYMENT_PayNowByCOD";
    public static final String PAY_NOW__BYIW = "PAYMENT_PayNowByIW";
    public static final String PAY_NOW__BYUPI = "PAYMENT_PayNowByUPI";
    public static final String PAY_NOW__BYNB = "PAYMENT_PayNowByNetBanking";
    public static final String PAY_NOW__BYWallet = "PAYMENT_PayNowByWallet";
    public static final String PAY_NOW__BYEMI = "PAYMENT_PayNowByEMI";
    public static final String CART_PRODUCT_SIZEVARIANT_AUTH = "CartProductsSizeVariantAuth";
    public static final String NEW_CURATED_WIDGET_CALL_HOME = "newCuratedWidgetCallHome";
    public static final String NEW_DYNAMIC_WIDGET_CALL_HOME = "newDynamicWidgetCallHome";
    public static final String SIMILAR_PRODUCT_LIST_2 = "SimilarProductList_2";

    // Order page related request
    public static final String GET_ORDER_LIST = "getOrderList";
    public static final String BACKGROUND_GET_ORDER_LIST = "BackGround_getOrderList";
    public static final String ORDER_DETAILS = "OrderDetails";
    public static final String CANCEL_ORDER = "cancelOrder";
    public static final String CANCEL_REASONS = "cancelReasons";
    public static final String DOWNLOAD_INVOICE = "DownloadInvoice";
    public static final String RETURN_UPLOAD_IMAGE = "RETURN_UPLOAD_IMAGE";
    public static final String INITIATE_RETURN_REQUEST = "InitiateReturnRequest";
    public static final String INITIATE_RETURN_REQUEST_UPDATE = "InitiateReturnRequestUpdate";
    public static final String RETURN_ITEM_ORDER_DETAILS = "ReturnItemOrderDetails";
    /**
     * INVOICE_CHECK's value "invoicecheck" is entirely lower case and has no separator, so it has
     * to be copied exactly; it shares no text with DOWNLOAD_INVOICE's "DownloadInvoice".
     */
    public static final String INVOICE_CHECK= "invoicecheck";

    // AjioMoney Request
    public static final String GET_ACASH_CREDIT_DETAILS = "GetACASHCreditDetails";

    // AJIOGold related request
    public static final String CREATE_SYDAVIK_ORDER = "CreateSydavikOrder";
    public static final String GET_PRODUCT_USER_SIZE_RECOM = "BackGround_GetProductUserSizeRecom";

    // Search related request
    public static final String METHOD_GET_SEARCH_SUGGESTIONS = "BackGround_SearchSuggestions";
    public static final String SEARCH_PRODUCT_LIST_DETAILS = "BackGround_ProductListDetails";
    public static final String SEARCH_RECENTLY_VIEWED_PRODUCT_LIST = "BackGround_SearchRecentlyViewedProductList";

    // Customer care requests
    public static final String SUBMIT_FEEDBACK = "SubmitFeedback";
    public static final String CC_CREATE_TICKET = "cc_create_ticket";
    public static final String CC_INITIATE_CHAT = "initiate_chat";
    public static final String CC_SUBMIT_CALLMEBACK = "submit_callmeback";
    public static final String CC_CALLMEBACK_INFO = "callmeback_detail";
    public static final String CC_ITEM_STATUS = "cc_item_status";
    public static final String CC_ITEM_STATUS_QA = "cc_item_status_qa";
    public static final String CC_COMPLAINT_LIST = "CC_COMPLAINT_LIST";
    public static final String CC_COMPLAINT_TICKET = "CC_COMPLAINT_TICKET";
    public static final String CC_COMPLAINT_DETAIL = "CC_COMPLAINT_DETAIL";
    public static final String HOME_PRODUCT_WIDGET_PRODUCT_LIST = "BackGround_ProductWidget";


    /**
     * BACKGROUND holds a prefix rather than a whole id; for example
     * "BackGround_RTB_Request".startsWith(BACKGROUND) is true. Every value that begins with
     * "BackGround_" spells that text out as a literal, so changing BACKGROUND alone would leave
     * those ids without a matching prefix.
     */
    public static final String BACKGROUND = "BackGround_";
    public static final String RTB_REQUEST = "BackGround_RTB_Request";

    // Review Request
    public static final String SUBMIT_REVIEWS = "submitReviews";
    public static final String SUBMIT_PRODUCT_REVIEWS = "submitProductReview";
    public static final String SUBMIT_SUBRATING_PRODUCT_REVIEWS = "submitSubRatingProductReview";


    // Offer Request
    public static final String OFFER_COUPON_LIST = "OFFER_COUPON_LIST";
    public static final String OFFER_BANK_LIST = "OFFER_BANK_LIST";
    public static final String COUPON_BONANZA_GET_COUPON_INFO = "couponBonanza_getCouponInfo";
    public static final String COUPON_BONANZA_PURCHASE_COUPON = "couponBonanza_purchaseCoupons";

    //user Background Request

    public static final String USER_PROFILE_BACKGROUND = "BackGround_UserProfile";
    public static final String USER_TYPE_BACKGROUND = "BackGround_User_Type";
    public static final String WISHLIST_SYNC = "BackGround_wishlistSync";
    public static final String GET_GPS_DATA = "BackGround_GET_GPS_DATA";

    // Referral and login requests
    public static final String REFERRAL_CODE = "referral_code";
    public static final String REFERRAL_BANNER = "referral_banner";
    public static final String REFERRAL_CASH = "referral_cash";
    public static final String REFERRAL_CONFIGS = "referral_configs";
    public static final String REFERRAL_FAQ = "BackGround_referral_faq";
    public static final String ANONYMOUS_LOGIN = "Anonymouslogin";
    /**
     * "Anonymouslogin" is a prefix of "AnonymousloginRefresh", so the two anonymous login ids need
     * exact comparison.
     */
    public static final String ANONYMOUS_LOGIN_REFRESH = "AnonymousloginRefresh";
    public static final String GET_REVIEW_DATA = "getreviews";
    /**
     * The value "UpadateReviewLikeCount" has to stay exactly as written, because any match on it
     * depends on its characters.
     */
    public static final String UPDATE_REVIEW_LIKE_COUNT = "UpadateReviewLikeCount";

    //UEP view requests
    public static final String GET_UEP_VIEW = "getUepView";
    public static final String POST_UEP_VIEW = "postUepView";

    //Exchange
    public static final String GET_EX_RETURN_ADDRESSES = "GetExReturnAddresses";

    //New User banner
    public static final String NEW_USER_BANNER = "PlpNewUserBanner";

    // Image Search
    public static final String GET_UPLOAD_URL = "PlpGetUploadUrl";
    public static final String GET_IMAGE_SEARCH_PRODUCTS_URL = "PlpImageSearchProductUrl";

    //Login Request
    public static final String LOGIN_SIGNUP_BANNER = "login_signup_banner";
    /**
     * This value is in lower case with underscores, like the other login ids above. It shares no
     * prefix with "login", so a startsWith test on LOGIN does not include it.
     */
    public static final String REFRESH_TOKEN_REQUEST = "refresh_token_request";

    //Gamezone Request
    public static final String GAME_ZONE_REWARDS = "gameZoneRewards";

    //Shared with me products
    public static final String SHARED_WITH_ME_PRODUCT_LIST = "SharedWithMeProductList";

    //Find Nearest Physical Store
    public static final String PICK_FROM_STORE_LIST = "pickFromStoreList";

    // AjioMoney Request
    public static final String FRAUD_ENGINE_PDP_API = "fraudEnginePdpApi";
    /**
     * LP_OTP, LP_BALANCE, LP_RESEND_OTP and LP_STORED_CARD_BALANCE share the value prefix "LP_",
     * and each value equals its field name. FETCH_WALLETS sits among them without that prefix.
     */
    public static final String PE_TOKEN_REQUEST = "PETokenRequest";
    public static final String LP_OTP = "LP_OTP";
    public static final String LP_BALANCE = "LP_BALANCE";
    public static final String FETCH_WALLETS = "FETCH_WALLETS";
    public static final String LP_RESEND_OTP = "LP_RESEND_OTP";
    public static final String LP_STORED_CARD_BALANCE = "LP_STORED_CARD_BALANCE";

    //FLEEK_FEED

    public static final String FLEEK_FEED_API = "fleekFeedApi";
    /**
     * All five bottom-tab ids from here begin with the BACKGROUND text, so a prefix test on
     * BACKGROUND groups them with the other ids that carry the "BackGround_" prefix.
     */
    public static final String BOTTOM_TABS_AJIO_REQUEST = "BackGround_BOTTOM_TABS_REQUEST";
    public static final String BOTTOM_TABS_STREET_REQUEST = "BackGround_STREET_BOTTOM_TABS_REQUEST";
    public static final String BOTTOM_TABS_LUXE_REQUEST = "BackGround_LUXE_BOTTOM_TABS_REQUEST";
    public static final String CMS_BOTTOM_TABS_AJIO_REQUEST = "BackGround_CMS_BOTTOM_TABS_REQUEST";
    public static final String CMS_BOTTOM_TABS_FLEEK_REQUEST = "BackGround_FLEEK_BOTTOM_TABS_REQUEST";

    public static final String SEEN_STATUS_API = "seenStatusApi";
    public static final String SES_POST_DETAILS_API = "postDetailsApi";
    public static final String BRAND_PAGE_API = "brandPageApi";
    public static final String FLEEK_STORIES_API = "fleekStoriesApi";
    public static final String FLEEK_BRAND_DIRECTORY_API = "brandDirectoryApi";
    public static final String BRAND_LIST_API = "brandListApi";
    /**
     * The value "panCardVerificatioApi" has to be copied exactly as written whenever it is
     * matched.
     */
    public static final String PANCARD_VERFICATION_API = "panCardVerificatioApi";
    public static final String EXPLORE_BRANDS_API = "exploreBrandsApi";

    public static final String RECENT_POST_API = "recentPostApi";

    public static final String SES_ACTION_API = "sesActionApi";
    public static final String SES_SHARE_ACTION_API = "sesShareActionApi";


    public static final String REVIEWS_IMAGE_UPLOAD = "uploadReviewsImages";
    public static final String DELETE_REVIEW_IMAGE = "deleteReviewImage";

    public static final String WISHLIST_SIZE_CHART = "wishlistSizeChart";
    public static final String SET_EDIT_PRODUCT_RATINGS = "setEditProductRating";
    public static final String SUBMIT_USER_RATINGS_REVIEWS = "submitUserRatingsReviews";
    public static final String UNRATED_ITEM_RATINGS_REVIEWS = "unratedItemRatingsReviews";
    public static final String FETCH_SUBRATING_QUESTIONS = "fetchSubratingQuestions";

    //Coupon Promotion
    public static final String LIST_OF_COUPON = "ListOfCoupons";
    /**
     * "ListOfCoupons" is a suffix of "SortedListOfCoupons", so an endsWith test on LIST_OF_COUPON
     * would accept both ids, while String.equals keeps them distinct.
     */
    public static final String SORTED_LIST_OF_COUPON = "SortedListOfCoupons";
    public static final String COUPON_PROMOTION_REQUEST = "CouponPromotionRequest";
    public static final String INITIATE_COUPON_BUY_REQUEST = "InitiateCouponBuyRequest";


    //# GET DROP AT STORE
    public static final String GET_DROP_AT_STORE_LIST = "GET_DROP_AT_STORE_LIST";

    //Cart inventory check and bulk delete
    public static final String CART_INVENTORY_CHECK = "cartInventoryCheck";
    public static final String CART_BULK_DELETE_REQUEST = "CartBulkDelete";

    /**
     * USER_TYPE's value "User_Type" is the tail of USER_TYPE_BACKGROUND's value after the
     * "BackGround_" prefix.
     */
    public static final String USER_TYPE = "User_Type";

    //AJIO CASH
    public static final String AJIO_CASH_WALLET_TO_BANK_TRANSFER_STATUS = "ajioCashWalletToBankTransferStatus";
    /**
     * UPI_REDIRECT and VERIFY_VPA start with "PAYMENT_", so a prefix test groups them with the
     * payment ids above even though they are listed in this block.
     */
    public static final String UPI_REDIRECT = "PAYMENT_UpiRedirect";
    public static final String VERIFY_VPA = "PAYMENT_Verify_vpa";
    public static final String CREATE_ADDRESS = "CreateAddress";
    public static final String GET_IMPS = "impsRequest";
    public static final String IFSC_DETAIL = "ifscDetail";

    //gift card
    public static final String AJIO_GIFT_CARD = "AJIOGiftCard";
    public static final String AJIO_EARN_POINT = "AJIOEarnPoint";
    public static final String AJIO_CASH_BONUS = "AJIOCashBonus";

    //MyWallet Request
    public static final String WALLET_TXN_HISTORY = "wallet_txn_history";
    /**
     * The value "wallet_common_ledger" carries no version suffix, unlike the field name, so
     * searching the values for a version finds nothing here.
     */
    public static final String WALLET_COMMON_LEDGER_V3 = "wallet_common_ledger";
}
