/*
 * Declares one method per commerce-server call. Each method returns the server's reply as raw text
 * for the caller to parse and reports a failed request by throwing. Some calls take a query
 * object, while others take their fields as positional parameters whose order differs between
 * related methods, so callers must match each signature exactly. getCategories is the only method
 * that declares no checked exception.
 */
package com.calvitro.mobile.data;

import com.calvitro.mobile.query.Query;
import com.calvitro.mobile.query.QueryCart;
import com.calvitro.mobile.query.QueryCod;
import com.calvitro.mobile.query.QueryCreditNote;
import com.calvitro.mobile.query.QueryFeedback;
import com.calvitro.mobile.query.QueryFilter;
import com.calvitro.mobile.query.QueryForgotPassword;
import com.calvitro.mobile.query.QueryGiftWrap;
import com.calvitro.mobile.query.QueryIntitateRequestReturn;
import com.calvitro.mobile.query.QueryLangingCode;
import com.calvitro.mobile.query.QueryOrderCancel;
import com.calvitro.mobile.query.QueryOrderCost;
import com.calvitro.mobile.query.QueryPartialCredit;
import com.calvitro.mobile.query.QueryProfile;
import com.calvitro.mobile.query.QueryRegisteredUser;
import com.calvitro.mobile.query.QueryResetPassword;
import com.calvitro.mobile.query.QueryReturnOrderItemDetail;
import com.calvitro.mobile.query.QuerySingleData;
import com.calvitro.mobile.query.QuerySingleProduct;
import com.vallelia.ajio.services.data.FacetValue;
import com.vallelia.ajio.services.query.QueryCodWithProductCode;

import java.util.List;

/**
 * The commerce server's calls, as WebService makes them: each returns the server's reply as text
 * (the caller parses it) and throws when the request fails.
 */
public interface HYOCCInterface {

    String addGiftWrap(QueryGiftWrap queryGiftWrap) throws Exception;

    /**
     * Adds a single product code with its quantity.
     */
    String addProductToCart(String productCode, int quantity) throws Exception;

    /**
     * Takes all product codes in one String and no quantity, unlike addProductToCart.
     */
    String addProductToCartWithBundle(String productCodes) throws Exception;

    String addProductToWishlist(String productCode, int quantity) throws Exception;

    String applyCoupon(QuerySingleData query) throws Exception;

    String authorizeCreditCard(String securityCode) throws Exception;

    String cancelOrder(QueryOrderCancel query) throws Exception;

    String cardTypes() throws Exception;

    String checkOOS() throws Exception;

    String checkPostalCode(QuerySingleData query) throws Exception;

    String checkRegisteredUser(QueryRegisteredUser query) throws Exception;

    /**
     * The order is names, line1, line2, town, postal code, landmark, district, state, phone,
     * country, then the default flag. updateAddress uses a different order.
     */
    String createAddress(String firstName, String lastName, String line1, String line2, String town, String postalcode, String landmark, String district, String state, String phone, String countryIsocode, boolean defaultAddress) throws Exception;

    String createSydavikOrders() throws Exception;

    String createOrders() throws Exception;

    /**
     * The card fields and the two flags come first. Every parameter from billingAddressTitleCode
     * onward describes the billing address.
     */
    String createPaymentInfoForCart(String accountHolderName, String cardNumber, String cardType, String expiryMonth, String expiryYear, boolean saved, boolean defaultPaymentInfo, String billingAddressTitleCode, String billingAddressFirstName, String billingAddressLastName, String billingAddressLine1, String billingAddressLine2, String billingAddressPostalCode, String billingAddressTown, String billingAddressCountryIsocode) throws Exception;

    String currencies() throws Exception;

    String deleteAddress(String id) throws Exception;

    String deleteCartDeliveryAddress() throws Exception;

    String deleteCartDeliveryMode() throws Exception;

    String deletePaymentInfo(String paymentInfoId) throws Exception;

    String deleteProductInCartAtEntry(String entryNumber) throws Exception;

    String deliveryCountries() throws Exception;

    String fetchCouponList() throws Exception;

    String forgotPassword(QueryForgotPassword queryPassword) throws Exception;

    String getAddresses() throws Exception;

    String getAllCapsules(QuerySingleData query) throws Exception;

    String getSydavikPaymentInfo(QueryOrderCost query) throws Exception;

    String getCancelReasons() throws Exception;

    String getCapsuleProducts(QuerySingleData query) throws Exception;

    /**
     * Both this call and recalculateCart take a QueryCart.
     */
    String getCart(QueryCart query) throws Exception;

    String getCartDeliveryModes() throws Exception;

    String getCartWishlistCount() throws Exception;

    /**
     * Declares no throws clause, so an implementation cannot throw a checked exception from this
     * call.
     */
    String getCategories(Query query);

    /**
     * Paging comes last, with pageSize before currentPage, as it does in getProducts and
     * getSearchProducts.
     */
    String getCategoryProducts(String categoryId, String sort, String query, List<FacetValue> facets, int pageSize, int currentPage) throws Exception;

    String getCategoryProductsFilter(QueryFilter query) throws Exception;

    String getCodAvailability(QueryCodWithProductCode cod) throws Exception;

    String getCodAvailabilityForPayment(QueryCod query) throws Exception;

    String getCreditAvailable() throws Exception;

    String getCreditDetails() throws Exception;

    String getEnsambleList(QuerySingleProduct query) throws Exception;

    String getHomePageResponse() throws Exception;

    String getLandingContent(QueryLangingCode query) throws Exception;

    String getNewCartId() throws Exception;

    String getOrder(String orderId) throws Exception;

    String getOrderDetails(QuerySingleData query) throws Exception;

    /**
     * Here page comes before pageSize, the reverse of the category and product calls.
     */
    String getOrders(String query, int page, int pageSize) throws Exception;

    String getPDPCapsule(QuerySingleData query) throws Exception;

    String getParticularCapsule(QuerySingleData query) throws Exception;

    String getPaymentInfo(String paymentInfoId) throws Exception;

    String getPaymentInfos() throws Exception;

    /**
     * Takes the codes both as an array and as a single String.
     */
    String getProductWithCode(String[] productCodes, String codes) throws Exception;

    String getProducts(String productCode, String sort, List<FacetValue> values, String match, int pagesize, int currentpage) throws Exception;

    String getProfile() throws Exception;

    String getReturnOrderItemDetails(QueryReturnOrderItemDetail query) throws Exception;

    String getSearchProducts(String productCode, String sort, List<FacetValue> values, String searchtext, int pagesize, int currentpage) throws Exception;

    String getSearchProductsFilter(QueryFilter query) throws Exception;

    String getStaticLinks() throws Exception;

    String initiateReturnRequest(QueryIntitateRequestReturn accountReturnOrder) throws Exception;

    String languages() throws Exception;

    /**
     * Both loginUser and registerCustomer end with loginVia then token.
     */
    String loginUser(String userName, String password, String loginVia, String token) throws Exception;

    String logoutUser() throws Exception;

    String payThroughCreditNote(QueryCreditNote query) throws Exception;

    String placeOrder() throws Exception;

    String putProfile(QueryProfile aQueryProfile) throws Exception;

    String recalculateCart(QueryCart query) throws Exception;

    String redeemCredits(QueryPartialCredit query) throws Exception;

    /**
     * Carries otp between gender and referralCode; requestOTPforRegistration takes the same fields
     * without it.
     */
    String registerCustomer(String firstName, String login, String password, String mobileNumber, String gender, String otp, String referralCode, String loginVia, String token) throws Exception;

    String removeCoupon(QuerySingleData query) throws Exception;

    String removeGiftWrap() throws Exception;

    String removeItemFromWishlist(String productCode) throws Exception;

    String requestOTP(String firstName, String mobileNumber) throws Exception;

    String requestOTPforRegistration(String firstName, String login, String password, String mobileNumber, String gender, String referralCode, String loginVia, String token) throws Exception;

    String requestPassword(String login) throws Exception;

    /**
     * Fetches any URL the caller passes, rather than a fixed endpoint.
     */
    String requestUrl(String url) throws Exception;

    String resetCredits() throws Exception;

    String resetPassword(QueryResetPassword querypassword) throws Exception;

    String setCartDeliveryMode(String deliveryModeId) throws Exception;

    String setDefaultAddress(String id) throws Exception;

    String setDeliveryAddress(String addressId) throws Exception;

    String setPaymentInfoForCart(String paymentInfoId) throws Exception;

    String showWishList() throws Exception;

    String spellingSuggestions(String query) throws Exception;

    /**
     * Like getOrders, currentPage comes before pageSize.
     */
    String stores(String query, int currentPage, int pageSize) throws Exception;

    /**
     * Longitude comes before latitude, as doubles, followed by distance and accuracy as floats.
     * There is only a current page, with no page size.
     */
    String storesFromLocation(double longitude, double latitude, float distance, float accuracy, int currentPage) throws Exception;

    String submitFeedback(QueryFeedback query) throws Exception;

    String titles() throws Exception;

    /**
     * Unlike createAddress, district and state come before landmark, and the address id is last.
     */
    String updateAddress(String firstName, String lastName, String line1, String line2, String town, String postalcode, String district, String state, String landmark, String phone, String countryIsocode, boolean defaultAddress, String id) throws Exception;

    /**
     * titleCode comes third, after the names. paymentInfoId is last.
     */
    String updateBillingAddress(String firstName, String lastName, String titleCode, String line1, String line2, String town, String postalCode, String countryIsoCode, boolean defaultPaymentInfo, String paymentInfoId) throws Exception;

    String updateLogin(String login, String password) throws Exception;

    String updatePassword(String oldPassword, String newPassword) throws Exception;

    /**
     * Starts with the same card fields and flags as createPaymentInfoForCart, has no billing
     * address, and ends with the id of the payment info to change.
     */
    String updatePaymentInfo(String accountHolderName, String cardNumber, String cardType, String expiryMonth, String expiryYear, boolean saved, boolean defaultPaymentInfo, String paymentInfoId) throws Exception;

    /**
     * Quantity comes before entry, and entry is an int here, whereas deleteProductInCartAtEntry
     * takes its entry number as a String.
     */
    String updateProductInCartAtEntry(int quantity, int entry) throws Exception;

    String updateProfile(String firstname, String lastname, String title, String language, String currency) throws Exception;
}
