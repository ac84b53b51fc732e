/*
 * Declares the client-side contract for remote content services, where each request method takes a
 * ResponseReceiver typed with the model it delivers, so the typed result goes to that receiver
 * rather than to the return value. Most request methods also take an access token String, and many
 * take a cache flag and an OnRequestListener. Some request methods return boolean and declare the
 * unchecked IllegalArgumentException, while others return void and give the caller nothing but the
 * receiver. Methods without a receiver, such as isCartIdPresent, removeCartID, getUserInformation
 * and cancel, take no request data, so they read or change state kept inside the implementation
 * between calls. Two String constants are shared with every implementer and caller.
 */
package com.vallelia.ajio.services.service;

import com.calvitro.mobile.lib.http.listener.OnRequestListener;
import com.vallelia.ajio.services.data.AccessProfileOtpResponse;
import com.vallelia.ajio.services.data.Address.CartDeliveryAddressInfo;
import com.vallelia.ajio.services.data.Address.PostalCheck;
import com.vallelia.ajio.services.data.Capsule.Capsule;
import com.vallelia.ajio.services.data.Capsule.CapsuleList;
import com.vallelia.ajio.services.data.Capsule.Encapsule;
import com.vallelia.ajio.services.data.Cart.AvailableCredit;
import com.vallelia.ajio.services.data.Cart.Cart;
import com.vallelia.ajio.services.data.Cart.CartCount;
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;
import com.vallelia.ajio.services.data.Cart.CartIdDetails;
import com.vallelia.ajio.services.data.Cart.CartInventory;
import com.vallelia.ajio.services.data.Cart.CartStockCheck;
import com.vallelia.ajio.services.data.Cart.CouponList;
import com.vallelia.ajio.services.data.Cart.LoyaltyPointStatus;
import com.vallelia.ajio.services.data.Cart.PaytmAvailable;
import com.vallelia.ajio.services.data.Cart.PaytmTokenInfo;
import com.vallelia.ajio.services.data.Cart.PlaceOrderforPaytm;
import com.vallelia.ajio.services.data.Cart.UpdateCartEntry;
import com.vallelia.ajio.services.data.Cart.UserPaymentInfo;
import com.vallelia.ajio.services.data.Cart.pickfromstore.PickFromStore;
import com.vallelia.ajio.services.data.Cart.pickfromstore.PickUpEligible;
import com.vallelia.ajio.services.data.Closet.SaveForLaterResponse;
import com.vallelia.ajio.services.data.CouponPromotion.CouponPromotion;
import com.vallelia.ajio.services.data.Credit.CreditDetailsList;
import com.vallelia.ajio.services.data.CustomerCare.CCComplaintAttachInfo;
import com.vallelia.ajio.services.data.CustomerCare.CCComplaintDetailInfo;
import com.vallelia.ajio.services.data.CustomerCare.CCComplaintInfoHelper;
import com.vallelia.ajio.services.data.CustomerCare.CCFaq;
import com.vallelia.ajio.services.data.CustomerCare.CCFaqSearch;
import com.vallelia.ajio.services.data.CustomerCare.CCItemDetailsQAModel;
import com.vallelia.ajio.services.data.CustomerCare.CCTicketCreated;
import com.vallelia.ajio.services.data.CustomerCare.CallMeBackInfo;
import com.vallelia.ajio.services.data.CustomerCare.CallMeBackStatus;
import com.vallelia.ajio.services.data.CustomerCare.InitiateChat;
import com.vallelia.ajio.services.data.CustomerCare.itemstatus.CCCartEntryStatus;
import com.vallelia.ajio.services.data.Home.BottomNavigationData;
import com.vallelia.ajio.services.data.Home.HomeCategory;
import com.vallelia.ajio.services.data.Home.HomeContentData;
import com.vallelia.ajio.services.data.Home.JioPrimePointsSuccessPojo;
import com.vallelia.ajio.services.data.Home.JioPrimeSuccessPojo;
import com.vallelia.ajio.services.data.Home.NavigationParent;
import com.vallelia.ajio.services.data.Home.NewsLetterSubscriptionResponse;
import com.vallelia.ajio.services.data.Home.PageDetails;
import com.vallelia.ajio.services.data.JioPrime.JioPendingPoints;
import com.vallelia.ajio.services.data.Login.CustomerType;
import com.vallelia.ajio.services.data.Login.OTPData;
import com.vallelia.ajio.services.data.Login.QueryResetPassword;
import com.vallelia.ajio.services.data.Login.QueryValidateOTP;
import com.vallelia.ajio.services.data.Login.ValidateOTPData;
import com.vallelia.ajio.services.data.NoModel;
import com.vallelia.ajio.services.data.Offers.BankOffer;
import com.vallelia.ajio.services.data.Offers.OffersList;
import com.vallelia.ajio.services.data.Order.AjioCash;
import com.vallelia.ajio.services.data.Order.BurnPoint;
import com.vallelia.ajio.services.data.Order.CancelReasons;
import com.vallelia.ajio.services.data.Order.CartOrder;
import com.vallelia.ajio.services.data.Order.CartOrders;
import com.vallelia.ajio.services.data.Order.EarnPoint;
import com.vallelia.ajio.services.data.Order.IfscResponse;
import com.vallelia.ajio.services.data.Order.ImageUploadResponse;
import com.vallelia.ajio.services.data.Order.ImpsData;
import com.vallelia.ajio.services.data.Order.OrderPoints;
import com.vallelia.ajio.services.data.Order.RazorPayOrderInfo;
import com.vallelia.ajio.services.data.Order.RazorPayPlaceOrderInfo;
import com.vallelia.ajio.services.data.Order.ReturnOrderItemDetails;
import com.vallelia.ajio.services.data.Order.ShipmentInvoice;
import com.vallelia.ajio.services.data.Order.orderhistory.OrderHistory;
import com.vallelia.ajio.services.data.Payment.PlaceOrder;
import com.vallelia.ajio.services.data.Product.EddResult;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductStockLevelStatus;
import com.vallelia.ajio.services.data.Product.ProductUserSizeRecomData;
import com.vallelia.ajio.services.data.Product.ProductUserSizeRecomResponse;
import com.vallelia.ajio.services.data.Product.ProductsList;
import com.vallelia.ajio.services.data.Product.QuickViewProduct;
import com.vallelia.ajio.services.data.Product.RecentlyViewedProducts;
import com.vallelia.ajio.services.data.Product.SimilarProducts;
import com.vallelia.ajio.services.data.QueryMenu;
import com.vallelia.ajio.services.data.SimpleStringData;
import com.vallelia.ajio.services.data.Status;
import com.vallelia.ajio.services.data.SuggestionList;
import com.vallelia.ajio.services.data.addressplacedetail.AddressPlaceDetail;
import com.vallelia.ajio.services.data.returnexchange.InvoiceCheckData;
import com.vallelia.ajio.services.data.returnexchange.ReturnExchange;
import com.vallelia.ajio.services.data.returnexchange.ReturnExchangeResponse;
import com.vallelia.ajio.services.data.returnexchange.dropatstore.DropAtStoreReturn;
import com.vallelia.ajio.services.data.sis.StoreMetaData;
import com.vallelia.ajio.services.data.user.AccountCheckResponse;
import com.vallelia.ajio.services.data.user.ChangeEmail;
import com.vallelia.ajio.services.data.user.GPSLocationData;
import com.vallelia.ajio.services.data.user.GPSResponse;
import com.vallelia.ajio.services.data.user.PrimeAnswer;
import com.vallelia.ajio.services.data.user.User;
import com.vallelia.ajio.services.data.user.UserInformation;
import com.vallelia.ajio.services.data.user.UserProfileData;
import com.vallelia.ajio.services.query.CapsuleQuery;
import com.vallelia.ajio.services.query.CustomerCareQuery.CCTicketCreateQuery;
import com.vallelia.ajio.services.query.ProductListQuery;
import com.vallelia.ajio.services.query.QueryAddress;
import com.vallelia.ajio.services.query.QueryCart;
import com.vallelia.ajio.services.query.QueryCartWithBundle;
import com.vallelia.ajio.services.query.QueryCod;
import com.vallelia.ajio.services.query.QueryCodWithProductCode;
import com.vallelia.ajio.services.query.QueryCustomer;
import com.vallelia.ajio.services.query.QueryDeliveryAddress;
import com.vallelia.ajio.services.query.QueryDropAtStore;
import com.vallelia.ajio.services.query.QueryFeedback;
import com.vallelia.ajio.services.query.QueryFilter;
import com.vallelia.ajio.services.query.QueryGiftWrap;
import com.vallelia.ajio.services.query.QueryImps;
import com.vallelia.ajio.services.query.QueryIntitateRequestReturn;
import com.vallelia.ajio.services.query.QueryInvoiceCheck;
import com.vallelia.ajio.services.query.QueryLoyaltyPointStatus;
import com.vallelia.ajio.services.query.QueryNewsLetterSubscription;
import com.vallelia.ajio.services.query.QueryObjectId;
import com.vallelia.ajio.services.query.QueryOrder;
import com.vallelia.ajio.services.query.QueryOrderCancel;
import com.vallelia.ajio.services.query.QueryOrderCost;
import com.vallelia.ajio.services.query.QueryPaytmPlaceOrder;
import com.vallelia.ajio.services.query.QueryPickfromStore;
import com.vallelia.ajio.services.query.QueryProductDetails;
import com.vallelia.ajio.services.query.QueryProfile;
import com.vallelia.ajio.services.query.QueryReturnOrderItemDetail;
import com.vallelia.ajio.services.query.QueryReturnUploadImage;
import com.vallelia.ajio.services.query.QuerySetPickFromStore;
import com.vallelia.ajio.services.query.QueryShipmentInvoice;
import com.vallelia.ajio.services.query.QuerySingleData;
import com.vallelia.ajio.services.query.QuerySingleProduct;
import com.vallelia.ajio.services.query.QuerySubmitCallMeBack;
import com.vallelia.ajio.services.query.QueryText;
import com.vallelia.ajio.services.query.SISQuery;
import com.vallelia.ajio.services.response.ResponseReceiver;

import com.drarorel.ril.core.analytics.AnalyticsReporter;
import com.google.gson.JsonObject;

/**
 * Holds the method signatures of the content services.
 */
public interface ContentServiceHelper {

    /**
     * Interface fields are implicitly public, static and final, so the modifiers only restate
     * that, and every implementer reads the same value through ContentServiceHelper.client_id.
     */
    public final static String client_id = "<client_id>";
    /**
     * Like client_id, this is a compile-time constant String, so Java copies its value into each
     * class that reads it; a changed value reaches those classes only after they are recompiled.
     */
    public final static String client_secret = "<client_secret>";

    //region Public Methods

    //region cachedRequest

    void start();

    /**
     * Takes and returns nothing, so whatever it changes lives in the implementation; how it pairs
     * with start is decided there.
     */
    void pause();

    /**
     * No receiver or return value, so callers get no result from this call itself.
     */
    void launchLoginNotifier();

    /**
     * Has no receiver, so it cannot report a server reply; logoutUserApiCall is the variant that
     * delivers a NoModel result to a receiver.
     */
    void logoutUser();

    /**
     * No token is passed in, so the answer comes from state the implementation already holds,
     * while the request methods below receive their token as a String argument.
     */
    boolean isAccessTokenPresent();

    /**
     * Answers synchronously with a boolean; there is no receiver and no listener to wait on.
     */
    boolean isUserOnline();

    /**
     * Relates to the cache flags taken by many request methods; the signature does not say which
     * entries are cleared.
     */
    void clearNetworkCache();

    /**
     * Declares no receiver of its own, so any outcome has to be reported through receivers the
     * implementation already holds.
     */
    void executeAllPendingRequests();

    /**
     * Both values are plain ints, so zero or negative counts and intervals are not ruled out by
     * the type; any limit and the time unit of sleepTime belong to the implementation.
     */
    void setInternetCheckRetryAndInterval(int retryCount, int sleepTime);

    /**
     * A single flag with no return value, so a caller cannot learn the previous setting from this
     * call.
     */
    void setSSLPinningEnabled(boolean enabled);

    /**
     * Returns a boolean from held state, since it takes no parameters.
     */
    boolean checkUserParams();

    /**
     * Returns the model directly instead of through a receiver; refreshToken delivers the same
     * UserInformation type through a receiver.
     */
    UserInformation getUserInformation();

    /**
     * Returns a String synchronously from held state, with no token argument.
     */
    String getEncryptedCustomerName();

    /**
     * Same shape as getEncryptedCustomerName: no arguments, a String result.
     */
    String getEncryptedCustomerUuid();

    /**
     * Stores a single String value; no result is reported.
     */
    void setAdID(String adID);

    /**
     * Takes the AnalyticsReporter from the core analytics library and returns nothing.
     */
    void setAnalyticsReporter(AnalyticsReporter analyticsReporter);

    /**
     * Cancels by a tag string, but no request method declared here has a parameter named as a tag,
     * so the link between a tag and a request is made inside the implementation.
     */
    void cancel(String requestTag);

    /**
     * No argument, so it cannot be narrowed to one receiver or region.
     */
    void cancelAll();


    //endregion

    //endregion

    //region AccessProfileService

    void accessProfileVerifyOtp(ResponseReceiver<AccessProfileOtpResponse> receiver, String accessToken, QueryCustomer queryCustomer);

    /**
     * The token comes before the query here and there is no cache flag or listener; sending
     * delivers a Status, while the verify call above delivers AccessProfileOtpResponse.
     */
    void accessProfileSendOtp(ResponseReceiver<Status> receiver, String accessToken, QueryCustomer queryCustomer);
    //endregion

    //region AddressService
    boolean updateAddress(ResponseReceiver<NoModel> receiver, QueryAddress queryAddress, String accessToken, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * None of the address methods takes a cache flag; this one takes no query and delivers the
     * full CartDeliveryAddressInfo.
     */
    boolean getAddresses(ResponseReceiver<CartDeliveryAddressInfo> receiver, String accessToken, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * QueryObjectId is also the argument of setDeliveryAddress, so the same id form selects an
     * address for deletion or for delivery.
     */
    boolean deleteAddress(ResponseReceiver<NoModel> receiver, QueryObjectId queryObjectId, String accessToken, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * Delivers a CartDeliveryAddress model, while updateAddress, with the same QueryAddress input,
     * delivers only NoModel.
     */
    boolean createAddress(ResponseReceiver<CartDeliveryAddress> receiver, QueryAddress queryAddress, String accessToken, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * The postal code travels in a QuerySingleData, the same wrapper used by applyCoupon and
     * removeCoupon.
     */
    boolean checkPostalCode(ResponseReceiver<PostalCheck> receiver, QuerySingleData querySingleData, String accessToken, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * Delivers NoModel, so success or failure is all the receiver learns.
     */
    boolean setDeliveryAddress(ResponseReceiver<NoModel> receiver, QueryObjectId queryObjectId, String accessToken, OnRequestListener onRequestListener) throws IllegalArgumentException;
    //endregion

    //region CallMeBack

    boolean getCallMeBackInfo(ResponseReceiver<CallMeBackInfo> receiver, String accessToken, boolean cache, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * A submit call that still takes a cache flag, placed between the token and the listener as in
     * the other cache-taking methods.
     */
    boolean submitCallMeBackDetail(ResponseReceiver<CallMeBackStatus> receiver, QuerySubmitCallMeBack querySubmitCallMeBack, String accessToken,  boolean cache, OnRequestListener onRequestListener) throws IllegalArgumentException;
    //endregion

    //region CapsuleService

    boolean loadCapsuleProducts(ResponseReceiver<Capsule> receiver, CapsuleQuery capsuleQuery, String accessToken, boolean cache, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * Shares CapsuleQuery with loadCapsuleProducts and getParticularCapsule but delivers a
     * CapsuleList instead of a single Capsule.
     */
    boolean getAllCapsuleLists(ResponseReceiver<CapsuleList> receiver, CapsuleQuery capsuleQuery, String accessToken, boolean cache, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * Same parameters and result type as loadCapsuleProducts; the two differ only in name at this
     * level.
     */
    boolean getParticularCapsule(ResponseReceiver<Capsule> receiver, CapsuleQuery capsuleQuery, String accessToken, boolean cache, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * The only method here with a remOutOfStockProducts flag; it sits between cache and the
     * listener, so two adjacent booleans can be swapped without a compile error.
     */
    boolean getEnsamble(ResponseReceiver<Encapsule> receiver, QueryProductDetails queryProductDetails, String accessToken, boolean cache, boolean remOutOfStockProducts, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * Takes QueryProductDetails, as getEnsamble does, instead of the CapsuleQuery of the other
     * capsule methods.
     */
    boolean getPDPCapsule(ResponseReceiver<Capsule> receiver, QueryProductDetails queryProductDetails, String accessToken, boolean cache, OnRequestListener onRequestListener) throws IllegalArgumentException;
    //endregion

    //region CartService
    void getCartInventory(ResponseReceiver<CartInventory> receiver, boolean flush, String accessToken);

    /**
     * Returns the id synchronously from held state.
     */
    String getUserId();

    /**
     * Delivers the Cart model; the cache flag decides nothing visible at this level.
     */
    boolean getCarts(ResponseReceiver<Cart> receiver, String accessToken, boolean cache, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * Delivers a CartCount rather than the list itself; showWishList delivers the list.
     */
    boolean getWishListCount(ResponseReceiver<CartCount> receiver, String accessToken, boolean cache, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * Delivers the resulting Cart, the same type as getCarts.
     */
    boolean mergeCarts(ResponseReceiver<Cart> receiver, String accessToken, boolean cache, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * Returns a String rather than a boolean, so callers compare its value instead of testing a
     * flag.
     */
    String getLoggedInStatus();

    /**
     * A presence check on held state; removeCartID changes the same state.
     */
    boolean isCartIdPresent();

    /**
     * Pairs with removeGuID in the same way the cart id pairs with removeCartID.
     */
    boolean isGuIdPresent();

    /**
     * No argument, so it acts on the single cart id the implementation holds.
     */
    void removeCartID();

    /**
     * Acts on the held guest id; getNewGuId delivers a CartIdDetails for a new one.
     */
    void removeGuID();

    /**
     * Takes the customer id as an argument instead of reading held state.
     */
    boolean isDeveloperUser(String customerId);

    /**
     * Declares no throws clause while applyCoupon does; because IllegalArgumentException is
     * unchecked, callers compile the same way either way.
     */
    boolean deleteProductFromCart(ResponseReceiver<NoModel> receiver, QuerySingleData querySingleData, String accessToken, boolean cache, OnRequestListener onRequestListener);

    /**
     * The coupon code travels in a QuerySingleData; the result is NoModel, so the updated cart has
     * to be fetched separately, for example through getCarts.
     */
    boolean applyCoupon(ResponseReceiver<NoModel> receiver, QuerySingleData querySingleData, String accessToken, boolean cache, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * Same parameter shape as applyCoupon.
     */
    boolean removeCoupon(ResponseReceiver<NoModel> receiver, QuerySingleData querySingleData, String accessToken, boolean cache, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * QueryGiftWrap carries the wrap details; removeGiftWrap needs no query.
     */
    boolean addGiftWrap(ResponseReceiver<NoModel> receiver, QueryGiftWrap queryGiftWrap, String accessToken, boolean cache, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * Takes no query, so it acts on the current cart as a whole.
     */
    boolean removeGiftWrap(ResponseReceiver<NoModel> receiver, String accessToken, boolean cache, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * No cache flag; the result is a ProductStockLevelStatus rather than the cart.
     */
    boolean addToCart(ResponseReceiver<ProductStockLevelStatus> receiver, QueryCart queryCart, String accessToken, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * Shares QueryCart with addToCart but takes a cache flag and delivers UpdateCartEntry.
     */
    boolean updateItemCountForProduct(ResponseReceiver<UpdateCartEntry> receiver, QueryCart queryCart, String accessToken, boolean cache, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * Uses a separate QueryCartWithBundle type and delivers only NoModel.
     */
    boolean addToCartWithBundle(ResponseReceiver<NoModel> receiver, QueryCartWithBundle queryCartWithBundle, String accessToken, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * Takes the same QueryCart as cart additions but delivers SaveForLaterResponse.
     */
    boolean addToCloset(ResponseReceiver<SaveForLaterResponse> receiver, QueryCart queryCart, String accessToken, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * Also takes a QueryCart to name the product to remove.
     */
    boolean removeProductFromWishlist(ResponseReceiver<NoModel> receiver, QueryCart queryCart, String accessToken, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * Paging uses two ints, page and pageSize, in that order; both are ints, so swapping them
     * still compiles.
     */
    boolean showWishList(ResponseReceiver<ProductsList> receiver, String accessToken, int page, int pageSize, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * No query and NoModel result; callers fetch the cart afterwards to see new totals.
     */
    boolean recalculateCart(ResponseReceiver<NoModel> receiver, String accessToken, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * Delivers a raw Gson JsonObject, so fields are read by name rather than through a model
     * class.
     */
    boolean getPEToken(ResponseReceiver<JsonObject> receiver, String accessToken, OnRequestListener onRequestListener) throws IllegalArgumentException;

    //endregion

    //region ClosetService

    boolean invoiceCheck(ResponseReceiver<InvoiceCheckData> receiver, QueryInvoiceCheck queryInvoiceCheck, String accessToken, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * pageSize is a String here, while showWishList takes int paging.
     */
    boolean getRecentlyViewedProducts(ResponseReceiver<RecentlyViewedProducts> receiver, String accessToken, String pageSize, boolean cache, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * Takes neither an access token nor a listener, and declares no throws clause; currentSize is
     * the last parameter.
     */
    boolean getProductUserRecomSize(ResponseReceiver<ProductUserSizeRecomResponse> receiver, ProductUserSizeRecomData productUserSizeRecomData, boolean cache, String currentSize);
    //endregion

    //region AjioCashWalletService

    void getBurnPoints(ResponseReceiver<BurnPoint> receiver, String accessToken, String w, boolean cache);

    /**
     * Same parameters as getBurnPoints, including the one-letter String w.
     */
    void getEarnPoints(ResponseReceiver<EarnPoint> receiver, String accessToken, String w, boolean cache);

    /**
     * Void with a cache flag but no listener.
     */
    void getOrderPoints(ResponseReceiver<OrderPoints> receiver, String accessToken, boolean cache);

    /**
     * Same shape as getOrderPoints, delivering AjioCash.
     */
    void getWalletDetails(ResponseReceiver<AjioCash> receiver, String accessToken, boolean cache);
    //endregion

    //region CheckoutService

    boolean getSortedListsOfCoupons(ResponseReceiver<CouponList> receiver, String accessToken, boolean cache, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * No cache flag, unlike getSortedListsOfCoupons.
     */
    boolean getAvailableCredit(ResponseReceiver<AvailableCredit> receiver, String accessToken, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * Delivers CartIdDetails, the same type as getNewGuId.
     */
    boolean getNewCartId(ResponseReceiver<CartIdDetails> receiver, String accessToken, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * Same signature as getNewCartId apart from the name.
     */
    boolean getNewGuId(ResponseReceiver<CartIdDetails> receiver, String accessToken, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * Takes the delivery address query and delivers a raw JsonObject.
     */
    boolean checkoutCart(ResponseReceiver<JsonObject> receiver, QueryDeliveryAddress queryDeliveryAddress, String accessToken, OnRequestListener onRequestListener) throws IllegalArgumentException;

    //endregion

    //region CustomerCareService
    boolean getCCComplaintList(ResponseReceiver<CCComplaintInfoHelper> receiver, String accessToken, boolean cache, OnRequestListener onRequestListener);

    /**
     * The complaint is chosen by a String number between the token and the cache flag.
     */
    boolean getCCComplaintDetail(ResponseReceiver<CCComplaintDetailInfo> receiver, String accessToken, String complaintNumber, boolean cache, OnRequestListener onRequestListener);

    /**
     * Takes a CCComplaintAttachInfo under the parameter name queryCCTicketCreate, while
     * createCCTicket takes a CCTicketCreateQuery; both deliver CCTicketCreated.
     */
    boolean createComplaintTicket(ResponseReceiver<CCTicketCreated> receiver, String accessToken, CCComplaintAttachInfo queryCCTicketCreate, boolean cache, OnRequestListener onRequestListener);

    /**
     * Receiver parameter is named responseReceiver here; position and role match receiver
     * elsewhere.
     */
    boolean getCCFaqs(ResponseReceiver<CCFaq> responseReceiver, String accessToken, boolean cache, OnRequestListener onRequestListener);

    /**
     * The search text is a plain String between the token and the cache flag.
     */
    boolean getCCFaqSearch(ResponseReceiver<CCFaqSearch> responseReceiver, String accessToken, String query, boolean cache, OnRequestListener onRequestListener);

    /**
     * The only customer care method that declares IllegalArgumentException.
     */
    boolean initiateChat(ResponseReceiver<InitiateChat> receiver, String accessToken, boolean cache, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * Same result type as createComplaintTicket but built from a different query class.
     */
    boolean createCCTicket(ResponseReceiver<CCTicketCreated> receiver, String accessToken, CCTicketCreateQuery queryCCTicketCreate, boolean cache, OnRequestListener onRequestListener);

    /**
     * orderNumber and orderEntryNumber are both Strings, so passing them in the wrong order still
     * compiles.
     */
    boolean getCCSelectedEntryStatus(ResponseReceiver<CCCartEntryStatus> receiver, String accessToken, String orderNumber, String orderEntryNumber, boolean cache, OnRequestListener onRequestListener);

    /**
     * The parameter order is that of getCCSelectedEntryStatus, with the product code after the
     * order number.
     */
    boolean getCCItemDetailsQA(ResponseReceiver<CCItemDetailsQAModel> receiver, String accessToken, String orderNumber, String productCode, String orderEntryNumber, boolean cache, OnRequestListener onRequestListener);

    //endregion

    //region HomeContentService
    boolean getHomeContent(ResponseReceiver<HomeContentData> receiver, String accessToken, String pageId, boolean cache, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * Same parameter list as getHomeContent, so only the method name chooses between the two.
     */
    boolean getStoreHomeContent(ResponseReceiver<HomeContentData> receiver, String accessToken, String pageId, boolean cache, OnRequestListener onRequestListener) throws IllegalArgumentException;
    //endregion

    //region JioPrimeService

    boolean reqRegAndLinkJioPrime(ResponseReceiver<JioPrimeSuccessPojo> receiver, String accessToken, boolean isUserRegistrationRequired, boolean isLinkingRequired, boolean cache, OnRequestListener onRequestListener);

    /**
     * Takes no paging, unlike the pending, redeemed and redeemable point queries.
     */
    boolean reqPrimePoints(ResponseReceiver<JioPrimePointsSuccessPojo> receiver, String accessToken, boolean cache, OnRequestListener onRequestListener);

    /**
     * isCached comes before accessToken here, the reverse of most cache-taking methods; pageSize
     * precedes currentPage.
     */
    boolean getPrimePendingPoints(ResponseReceiver<JioPendingPoints> responseReceiver, boolean isCached, String accessToken, int pageSize, int currentPage, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * Same shape and result type as getPrimePendingPoints.
     */
    boolean getPrimeRedeemedPoints(ResponseReceiver<JioPendingPoints> responseReceiver, boolean isCached, String accessToken, int pageSize, int currentPage, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * Same shape again, so the three differ only in which point list is requested.
     */
    boolean getPrimeRedeemablePoints(ResponseReceiver<JioPendingPoints> responseReceiver, boolean isCached, String accessToken, int pageSize, int currentPage, OnRequestListener onRequestListener) throws IllegalArgumentException;

    //endregion

    //region LogInterceptService

    void logInTagManager(String eventName, String category, int rank, String text);
    //endregion

    //region LoginService
    boolean resetPassword(ResponseReceiver<SimpleStringData> receiver, QueryResetPassword queryResetPassword, boolean cache, String accessToken, OnRequestListener onRequestListener);

    /**
     * Takes no customer query, only the token.
     */
    boolean loginAnonymousUser(ResponseReceiver<User> receiver, String accessToken, boolean cache, OnRequestListener onRequestListener);

    /**
     * Void, so the caller has no boolean to check and relies on the Status receiver.
     */
    void loginSendOtp(ResponseReceiver<Status> receiver, QueryCustomer queryCustomer, String accessToken, OnRequestListener onRequestListener);

    /**
     * Two extra parameters, lock and guid, come after the listener rather than before it.
     */
    boolean loginUser(ResponseReceiver<User> receiver, QueryCustomer queryCustomer, String accessToken, boolean cache, OnRequestListener onRequestListener, boolean lock, String guid);

    /**
     * The network counterpart of logoutUser, reporting through a NoModel receiver.
     */
    boolean logoutUserApiCall(ResponseReceiver<NoModel> receiver, String accessToken, OnRequestListener onRequestListener);

    /**
     * Void, with the same parameters and result type as requestOtpCustomerToken and
     * registerCustomer.
     */
    void requestOTPToken(ResponseReceiver<OTPData> receiver, String accessToken, QueryCustomer queryCustomer, boolean cache, OnRequestListener onRequestListener);

    /**
     * Differs from requestOTPToken only in name at this level.
     */
    void requestOtpCustomerToken(ResponseReceiver<OTPData> receiver, String accessToken, QueryCustomer queryCustomer, boolean cache, OnRequestListener onRequestListener);

    /**
     * Also delivers OTPData rather than a user model.
     */
    void registerCustomer(ResponseReceiver<OTPData> receiver, String accessToken, QueryCustomer queryCustomer, boolean cache, OnRequestListener onRequestListener);

    /**
     * Takes QueryValidateOTP and delivers ValidateOTPData; cache comes before the token.
     */
    boolean setPassword(ResponseReceiver<ValidateOTPData> receiver, QueryValidateOTP queryValidateOTP, boolean cache, String accessToken, OnRequestListener onRequestListener);

    /**
     * Same parameters as requestOTPToken but returns a boolean instead of void.
     */
    boolean otpRequest(ResponseReceiver<OTPData> receiver, String accessToken, QueryCustomer queryCustomer, boolean cache, OnRequestListener onRequestListener);
    //endregion


    //region OfferService
    boolean getOfferBankList(ResponseReceiver<BankOffer> receiver, String accessToken, boolean cache, OnRequestListener onRequestListener);

    /**
     * Same shape as getOfferBankList, delivering OffersList.
     */
    boolean getOfferCouponList(ResponseReceiver<OffersList> receiver, String accessToken, boolean cache, OnRequestListener onRequestListener);
    //endregion

    //region OrderHistroyService
    boolean getNewOrderDetails(ResponseReceiver<CartOrder> receiver, QuerySingleData singleData, String accessToken, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * Takes the same QueryOrder as getOrders but delivers the older CartOrders model.
     */
    boolean getOldOrders(ResponseReceiver<CartOrders> receiver, QueryOrder queryOrder, String accessToken, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * cache sits before the token, as in resetPassword and setPassword.
     */
    boolean submitFeedback(ResponseReceiver<NoModel> receiver, QueryFeedback queryFeedback, boolean cache, String accessToken, OnRequestListener onRequestListener);

    /**
     * Void and without a throws clause.
     */
    void newsletterSubscribe(ResponseReceiver<NewsLetterSubscriptionResponse> receiver, QueryNewsLetterSubscription queryNewsLetterSubscription, String accessToken, OnRequestListener onRequestListener);

    /**
     * Delivers OrderHistory from the same QueryOrder used by getOldOrders.
     */
    boolean getOrders(ResponseReceiver<OrderHistory> receiver, QueryOrder queryOrder, String accessToken, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * Same signature as getNewOrderDetails apart from the name.
     */
    boolean getOrderDetails(ResponseReceiver<CartOrder> receiver, QuerySingleData singleData, String accessToken, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * Same signature as getShippingEdd; both deliver EddResult.
     */
    boolean getProductEdd(ResponseReceiver<EddResult> receiver, QueryCodWithProductCode queryCodWithProductCode, String accessToken, boolean cache, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * Differs from getProductEdd only in name.
     */
    boolean getShippingEdd(ResponseReceiver<EddResult> receiver, QueryCodWithProductCode queryCodWithProductCode, String accessToken, boolean cache, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * The receiver is typed Object, so the receiving code must check and cast the result itself.
     */
    boolean cancelOrder(ResponseReceiver<Object> receiver, QueryOrderCancel queryOrderCancel, String accessToken, OnRequestListener onRequestListener) throws IllegalArgumentException;
    //endregion

    //region OrderReturnService
    boolean getReturnOrderItemDetails(ResponseReceiver<ReturnOrderItemDetails> receiver, QueryReturnOrderItemDetail queryReturnOrderItemDetail, String accessToken, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * The token comes before the upload query here.
     */
    boolean uploadReturnImage(ResponseReceiver<ImageUploadResponse> receiver, String accessToken, QueryReturnUploadImage queryReturnUploadImage, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * Takes only the token and a listener.
     */
    boolean getCancelReasons(ResponseReceiver<CancelReasons> receiver, String accessToken, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * Shares QueryIntitateRequestReturn with initiateRequestReturnUpdate but delivers
     * ReturnExchange.
     */
    boolean initiateRequestReturn(ResponseReceiver<ReturnExchange> receiver, QueryIntitateRequestReturn queryIntitateRequestReturn, String accessToken, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * The cart is named by a String cartCode.
     */
    boolean initiateBuyCouponRequest(ResponseReceiver<ReturnExchange> receiver, String accessToken, String cartCode, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * No listener and no throws clause; cartCode and couponCode are both Strings, so their order
     * is not checked by the compiler.
     */
    boolean sendRTBRequest(ResponseReceiver<NoModel> receiver, String accessToken, String cartCode, String couponCode);

    /**
     * Adds the rmaID String after the token and delivers ReturnExchangeResponse.
     */
    boolean initiateRequestReturnUpdate(ResponseReceiver<ReturnExchangeResponse> receiver, QueryIntitateRequestReturn queryIntitateRequestReturn, String accessToken, String rmaID, OnRequestListener
            onRequestListener) throws IllegalArgumentException;

    /**
     * The token precedes the query object here.
     */
    boolean checkLoyaltyPointStatus(ResponseReceiver<LoyaltyPointStatus> receiver, String accessToken, QueryLoyaltyPointStatus queryLoyaltyPointStatus, OnRequestListener onRequestListener) throws
            IllegalArgumentException;

    //endregion

    //region PaymentService
    boolean createCODOrders(ResponseReceiver<CartOrder> receiver, String accessToken, OnRequestListener onRequestListener, String methodName, String cartId, String uId)
            throws IllegalArgumentException;

    /**
     * The amount travels as a String, tenderdAmount, so no numeric check happens at this level.
     */
    boolean createCreditNoteOrders(ResponseReceiver<CartOrder> receiver, String accessToken, OnRequestListener onRequestListener, String requestMethodName, String cartID, String tenderdAmount) throws IllegalArgumentException;

    /**
     * Like createCreditNoteOrders without the amount parameter.
     */
    boolean createJioCreditNoteOrders(ResponseReceiver<CartOrder> receiver, String accessToken, OnRequestListener onRequestListener, String requestMethodName, String cartID) throws IllegalArgumentException;

    /**
     * The iosKey String is the last parameter, after the listener.
     */
    boolean createRazorPayOrder(ResponseReceiver<RazorPayOrderInfo> receiver, String accessToken, String cartId, OnRequestListener onRequestListener, String iosKey) throws IllegalArgumentException;

    /**
     * The payment mode String sits before the listener and the id after it. The same layout
     * appears in reInitiateSydavikToken and reInitiatePaytmTokens.
     */
    boolean reInitiateRazorPayOrder(ResponseReceiver<RazorPayOrderInfo> receiver, QueryOrderCost queryOrderCost, String accessToken, String methodName, OnRequestListener onRequestListener, String id) throws
            IllegalArgumentException;

    /**
     * Takes a uuid String and a QueryImps; there is no throws clause.
     */
    boolean getImpsData(ResponseReceiver<ImpsData> receiver, String accessToken, String uuid, QueryImps queryImps, boolean cache, OnRequestListener onRequestListener);

    /**
     * The IFSC code is passed as a plain String.
     */
    boolean getIfscData(ResponseReceiver<IfscResponse> receiver, String accessToken, String ifsc, boolean cache, OnRequestListener onRequestListener);

    /**
     * QueryCod is the input; the result is PaytmAvailable.
     */
    boolean getPaytmAvailbiityCheck(ResponseReceiver<PaytmAvailable> receiver, QueryCod queryCod, String accessToken, boolean cache, OnRequestListener onRequestListener) throws IllegalArgumentException;


    /**
     * The checkout flag sits before the token, and tenderDetails is a String.
     */
    boolean createSydavikOrder(ResponseReceiver<CartOrder> receiver, boolean checkout, String accessToken, String tenderDetails, OnRequestListener onRequestListener);

    /**
     * userId comes after the listener.
     */
    boolean getSydavikToken(ResponseReceiver<UserPaymentInfo> receiver, String accessToken, String cartId, OnRequestListener onRequestListener, String userId) throws IllegalArgumentException;

    /**
     * Delivers the same UserPaymentInfo as getSydavikToken.
     */
    boolean reInitiateSydavikToken(ResponseReceiver<UserPaymentInfo> receiver, QueryOrderCost queryOrderCost, String accessToken, String paymentMethodMode, OnRequestListener onRequestListener,
                                    String paymentId) throws IllegalArgumentException;

    /**
     * orderId comes after the listener, and tenderDetails is a String.
     */
    boolean getPayTmTokens(ResponseReceiver<PaytmTokenInfo> receiver, String accessToken, String tenderDetails, OnRequestListener onRequestListener, String orderId) throws IllegalArgumentException;

    /**
     * The trailing String is named queryParam rather than an id.
     */
    boolean reInitiatePaytmTokens(ResponseReceiver<PaytmTokenInfo> receiver, QueryOrderCost queryOrderCost, String accessToken, String paymentMode, OnRequestListener onRequestListener, String queryParam)
            throws IllegalArgumentException;

    /**
     * Delivers RazorPayPlaceOrderInfo, distinct from the RazorPayOrderInfo of createRazorPayOrder.
     */
    boolean placeOrderForRazorPay(ResponseReceiver<RazorPayPlaceOrderInfo> receiver, String accessToken, String cartId, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * Takes all input in a QueryPaytmPlaceOrder rather than separate Strings.
     */
    boolean placeOrderForPaytm(ResponseReceiver<PlaceOrderforPaytm> receiver, QueryPaytmPlaceOrder queryPaytmPlaceOrder, String accessToken, OnRequestListener onRequestListener) throws
            IllegalArgumentException;

    /**
     * cartId and orderType are adjacent Strings, so swapping them still compiles.
     */
    boolean placeOrder(ResponseReceiver<PlaceOrder> receiver, String accessToken, String cartId, String orderType, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * Takes a single page int with no page size.
     */
    boolean getACASHCreditDetails(ResponseReceiver<CreditDetailsList> receiver, boolean cache, String accessToken, int page, OnRequestListener onRequestListener);

    /**
     * Same result type as getACASHCreditDetails, without paging.
     */
    boolean getCreditDetails(ResponseReceiver<CreditDetailsList> receiver, boolean cache, String accessToken, OnRequestListener onRequestListener);

    //endregion

    //region ProductListingService

    boolean getCategories(ResponseReceiver<NavigationParent> receiver, QueryMenu queryMenu, String accessToken, boolean cache, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * Void yet declares IllegalArgumentException.
     */
    void getStoreCategories(ResponseReceiver<NavigationParent> receiver, QueryMenu queryMenu, String accessToken, boolean cache, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * No menu query; delivers the same NavigationParent as getCategories.
     */
    boolean getStaticLinks(ResponseReceiver<NavigationParent> receiver, String accessToken, boolean cache, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * key is a String before cache, and lazyload is the last flag.
     */
    boolean getProducts(ResponseReceiver<ProductsList> receiver, ProductListQuery productListQuery, String accessToken, String key, boolean cache, OnRequestListener onRequestListener, boolean lazyload)
            throws IllegalArgumentException;

    /**
     * searchMode and searchTerm are adjacent Strings after the listener, so their order is not
     * checked by the compiler.
     */
    boolean getSearchProducts(ResponseReceiver<ProductsList> receiver, ProductListQuery productListQuery, String accessToken, String key, boolean cache, OnRequestListener onRequestListener, String
            searchMode, String searchTerm, boolean lazyload) throws IllegalArgumentException;

    /**
     * Adds a QueryFilter after the list query.
     */
    boolean getProductWithFilter(ResponseReceiver<ProductsList> receiver, ProductListQuery productListQuery, QueryFilter queryFilter, String accessToken, String key, boolean cache, OnRequestListener
            onRequestListener, boolean lazyload) throws IllegalArgumentException;

    /**
     * Ends with two booleans, lazyload then ascending.
     */
    boolean getCategoryProduct(ResponseReceiver<ProductsList> receiver, ProductListQuery productListQuery, String accessToken, String categoryId, boolean cache, OnRequestListener onRequestListener,
                               boolean lazyload, boolean ascending) throws IllegalArgumentException;

    /**
     * Like getCategoryProduct with a QueryFilter added after the list query.
     */
    boolean getCategoryProductsFilter(ResponseReceiver<ProductsList> receiver, ProductListQuery productListQuery, QueryFilter queryFilter, String accessToken, String categoryID, boolean
            cache, OnRequestListener onRequestListener, boolean lazyload, boolean ascending) throws IllegalArgumentException;

    /**
     * categoryName comes after the listener.
     */
    boolean getSpellingSuggestions(ResponseReceiver<SuggestionList> receiver, QueryText queryText, String accessToken, OnRequestListener onRequestListener, String categoryName) throws
            IllegalArgumentException;

    //endregion

    //region ProductDetailService

    boolean getProductWithCode(ResponseReceiver<Product> receiver, QuerySingleProduct querySingleProduct, String accessToken, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * Same signature and result type as getProductSize.
     */
    boolean getProductDetails(ResponseReceiver<Product> receiver, QueryProductDetails queryProductDetails, String accessToken, boolean cache, OnRequestListener onRequestListener) throws
            IllegalArgumentException;

    /**
     * Differs from getProductDetails only in name.
     */
    boolean getProductSize(ResponseReceiver<Product> receiver, QueryProductDetails queryProductDetails, String accessToken, boolean cache, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * key sits between the token and cache, as in getProducts.
     */
    boolean getSimilarProducts(ResponseReceiver<SimilarProducts> receiver, QueryProductDetails queryProductDetails, String accessToken, String key, boolean cache, OnRequestListener onRequestListener)
            throws IllegalArgumentException;

    //endregion

    //region QuickViewService
    boolean getQuickView(ResponseReceiver<QuickViewProduct> receiver, String accessToken, boolean isCached, OnRequestListener onRequestListener) throws IllegalArgumentException;
    //endregion

    //region UserService

    boolean getUserType(ResponseReceiver<CustomerType> receiver, String accessToken, String uId, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * Delivers UserProfileData.
     */
    boolean getUserProfile(ResponseReceiver<UserProfileData> receiver, String accessToken, boolean cache, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * cache precedes the token here.
     */
    boolean updateUserProfile( ResponseReceiver<SimpleStringData> receiver, QueryProfile queryProfile, boolean cache, String accessToken, OnRequestListener onRequestListener);

    /**
     * The ChangeEmail model follows the token.
     */
    boolean requestEmailChange(ResponseReceiver<SimpleStringData> receiver, String accessToken, ChangeEmail changeEmail, boolean cache, OnRequestListener onRequestListener);

    /**
     * Delivers OTPData, like the login OTP requests.
     */
    boolean requestOTPForMobileUpdate(ResponseReceiver<OTPData> receiver, String accessToken, QueryCustomer queryCustomer, boolean cache, OnRequestListener onRequestListener);

    /**
     * Takes a QueryProfile, not an OTP query, and delivers OTPData.
     */
    boolean verifyOTP(ResponseReceiver<OTPData> receiver, QueryProfile queryProfile, boolean cache, String accessToken, OnRequestListener onRequestListener);

    /**
     * No listener; refreshToken and accessToken are both Strings, so their order is not checked by
     * the compiler.
     */
    boolean refreshToken(ResponseReceiver<UserInformation> receiver, String refreshToken, String accessToken);

    /**
     * The customer id comes after the listener.
     */
    boolean getWhatAreJioPrimePoints(ResponseReceiver<PrimeAnswer> receiver, String accessToken, OnRequestListener onRequestListener, String customerID) throws IllegalArgumentException;

    /**
     * Void, with the query before the token.
     */
    void accountCheck(ResponseReceiver<AccountCheckResponse> receiver, QueryCustomer queryCustomer, String accessToken, OnRequestListener onRequestListener);

    /**
     * Delivers CartStockCheck for the current cart, with no query argument.
     */
    boolean checkOOS(ResponseReceiver<CartStockCheck> receiver, String accessToken, OnRequestListener onRequestListener) throws IllegalArgumentException;

//endregion

    //region RemoteConfigService

    boolean getHomeCategoryContent(ResponseReceiver<HomeCategory> receiver, String accessToken, boolean cache, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * No listener and no throws clause.
     */
    boolean getBottomTabsData(ResponseReceiver<BottomNavigationData> receiver, String accessToken, boolean cache);

    /**
     * Same shape and result type as getBottomTabsData.
     */
    boolean getLuxeBottomTabsData(ResponseReceiver<BottomNavigationData> receiver, String accessToken, boolean cache);

    //endregion

    //region SISService

    void getStoreInfo(ResponseReceiver<StoreMetaData> receiver, String accessToken, SISQuery sisQuery, boolean cache, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * Overload without SISQuery; Java picks between the two getStoreInfo methods by argument
     * count.
     */
    void getStoreInfo(ResponseReceiver<StoreMetaData> receiver, String accessToken, boolean cache, OnRequestListener onRequestListener) throws IllegalArgumentException;
    //endregion

    //region PinCodeCheckService

    boolean getAjioCouponPromotions(ResponseReceiver<CouponPromotion> receiver, String accessToken, OnRequestListener onRequestListener) throws IllegalArgumentException;

    //endregion

    //region DropAtStore

    boolean getDropAtStoreList(ResponseReceiver<DropAtStoreReturn> receiver, String accessToken, QueryDropAtStore dropAtStoreQuery, boolean cache, OnRequestListener onRequestListener);

    //endregion

    //region PickFromStore

    boolean getPickUpStoreList(ResponseReceiver<PickFromStore> receiver, String accessToken, QueryPickfromStore dropAtStoreQuery, boolean cache, OnRequestListener onRequestListener);

    /**
     * The response type is written out in full because the simple name Status is already imported
     * from com.vallelia.ajio.services.data. The class used here is the different Status from the
     * pickfromstore package.
     */
    boolean setPickFromStore(ResponseReceiver<com.vallelia.ajio.services.data.Cart.pickfromstore.Status> responseReceiver, String accessToken, QuerySetPickFromStore pickFromStore, boolean cache,
                             OnRequestListener onRequestListener);

    /**
     * Takes no query, only the token, cache flag and listener.
     */
    boolean pickFromEligibleCheck(ResponseReceiver<PickUpEligible> responseReceiver, String accessToken, boolean cache, OnRequestListener onRequestListener);

    //endregion

    //region GPSService
    boolean getGPSData(ResponseReceiver<GPSResponse> responseReceiver, String accessToken, GPSLocationData gpsLocationData, OnRequestListener onRequestListener);
    //endregion

    //region getAddress

    boolean getAddressPlaceDetail(String accessToken, String placeId, ResponseReceiver<AddressPlaceDetail> responseReceivergetAddressPlaceDetail, String sessionId, OnRequestListener onRequestListener)
            throws IllegalArgumentException;

    //endregion

    //region WebLink
    boolean getWebLinkData(ResponseReceiver<PageDetails> responseReceiver, String addPropertyHeader, boolean cache, String url, OnRequestListener onRequestListener) throws IllegalArgumentException;
    //endregion

    //region ShipmentInvoiceService
    void downloadShipmentInvoice(ResponseReceiver<ShipmentInvoice> responseReceiver, QueryShipmentInvoice queryShipmentInvoice, String accessToken, boolean cache,
                                 OnRequestListener onRequestListener)
            throws IllegalArgumentException;

    //endregion
}
