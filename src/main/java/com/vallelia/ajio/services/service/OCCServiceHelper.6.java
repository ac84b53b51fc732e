package com.vallelia.ajio.services.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.drarorel.ril.core.errorhandling.APIRequestException;
import com.drarorel.ril.core.network.model.DataError;
import com.calvitro.mobile.lib.http.converter.DataConverter;
import com.calvitro.mobile.lib.http.listener.OnRequestListener;
import com.calvitro.mobile.lib.http.response.Response;
import com.vallelia.ajio.services.data.Capsule.Capsule;
import com.vallelia.ajio.services.data.Cart.CartCount;
import com.vallelia.ajio.services.data.Cart.CouponList;
import com.vallelia.ajio.services.data.CustomerCare.InitiateChat;
import com.vallelia.ajio.services.data.Home.HomeContentData;
import com.vallelia.ajio.services.data.Home.NavigationParent;
import com.vallelia.ajio.services.data.Home.PageDetails;
import com.vallelia.ajio.services.data.Login.CustomerType;
import com.vallelia.ajio.services.data.Order.AjioCash;
import com.vallelia.ajio.services.data.Product.EddResult;
import com.vallelia.ajio.services.data.Product.ProductsList;
import com.vallelia.ajio.services.data.Product.SimilarProducts;
import com.vallelia.ajio.services.data.QueryMenu;
import com.vallelia.ajio.services.data.SuggestionList;
import com.vallelia.ajio.services.data.returnexchange.InvoiceCheckData;
import com.vallelia.ajio.services.data.returnexchange.ReturnExchange;
import com.vallelia.ajio.services.data.returnexchange.ReturnExchangeResponse;
import com.vallelia.ajio.services.data.sis.StoreMetaData;
import com.vallelia.ajio.services.data.user.PrimeAnswer;
import com.vallelia.ajio.services.data.user.UserInformation;
import com.vallelia.ajio.services.data.user.UserProfileData;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.services.query.CapsuleQuery;
import com.vallelia.ajio.services.query.ProductListQuery;
import com.vallelia.ajio.services.query.QueryCodWithProductCode;
import com.vallelia.ajio.services.query.QueryIntitateRequestReturn;
import com.vallelia.ajio.services.query.QueryInvoiceCheck;
import com.vallelia.ajio.services.query.QueryProductDetails;
import com.vallelia.ajio.services.query.QueryText;
import com.vallelia.ajio.services.query.SISQuery;
import com.vallelia.ajio.services.response.ResponseReceiver;
import com.vallelia.ajio.services.utils.JsonUtils;
import com.vallelia.ajio.services.utils.QueryUtils;
import java.util.HashMap;
import java.util.Map;

import unnamed.AppLogger;
import unnamed.BroadcastSender;

/**
 * Builds requests for the content, account and order endpoints and hands them to execute. Most
 * methods dereference mUserInformation without a null check, so it must be set before any call;
 * only getSearchProducts tolerates it being null.
 */
public class OCCServiceHelper implements ContentServiceHelper {
    public Context mContext;

    public UserInformation mUserInformation;

    @Override
    public boolean getUserProfile(final ResponseReceiver<UserProfileData> responseReceiver, String requestId, boolean forceFetch, OnRequestListener requestListener) throws IllegalArgumentException {
        final DataConverter<UserProfileData> converter = DataConverter.Helper.build(UserProfileData.class, DataError.class, null);
        // Wraps the caller's receiver so a profile is only passed on once its required fields are
        // present. Any missing field goes to sendErrorDataForUserProfile instead of onResponse.
        ResponseReceiver<UserProfileData> responseReceiverWithValidation = new ResponseReceiver<UserProfileData>() {
            @Override
            public void onResponse(Response<UserProfileData> response) {
                if (response == null || response.getData() == null || response.getData().getDisplayUid() == null) {
                    sendErrorDataForUserProfile(responseReceiver, requestId);
                    return;
                }

                // The display UID is stored lowercased as the user id. isDeveloperUser compares
                // against it ignoring case, so both sides still match.
                String userId = response.getData().getDisplayUid().toLowerCase();
                String customerUuid = response.getData().getCustomerUuid();

                // Fields are written to mUserInformation one by one as each check passes. A later
                // failed check returns without undoing them. For example, an empty first name
                // leaves the new userId and customerUuid stored.
                mUserInformation.setUserId(userId);
                // Logged before the remaining checks, so the event is recorded even when the
                // profile is then rejected.
                logUserProfileEvent(response.getData().getUid(), response.getData().getDisplayUid());
                if (TextUtils.isEmpty(customerUuid)) {
                    sendErrorDataForUserProfile(responseReceiver, requestId);
                    return;
                }
                mUserInformation.setCustomerUuid(customerUuid);

                String firstName = response.getData().getFirstName();
                if (TextUtils.isEmpty(firstName)) {
                    sendErrorDataForUserProfile(responseReceiver, requestId);
                    return;
                }
                mUserInformation.setUserName(firstName);

                String emailAddress = response.getData().getEmailAddress();
                if (TextUtils.isEmpty(emailAddress)) {
                    sendErrorDataForUserProfile(responseReceiver, requestId);
                    return;
                }
                mUserInformation.setUserEmailId(emailAddress);

                String mobileNumber = response.getData().getMobileNumber();
                if (TextUtils.isEmpty(mobileNumber)) {
                    sendErrorDataForUserProfile(responseReceiver, requestId);
                    return;
                }

                mUserInformation.setUserPhoneNumber(mobileNumber);

                // Rebuilt so the response carries this call's requestId while keeping the original
                // data, error and timings.
                response = Response.createResponse(response.getData(),
                        requestId,
                        true,
                        response.getErrorResponse(),
                        response.getRequestTime(),
                        response.getEndTimeInMillis());

                responseReceiver.onResponse(response);
            }

            @Override
            public void onError(Response<DataError> response) {
                // Errors pass straight through; only successful responses are validated.
                responseReceiver.onError(response);
            }
        };
        String basePath = UrlHelper.getInstance().getApiUrl("my_account", "get_profile");
        HashMap<String, Object> params = null;
        return execute(responseReceiverWithValidation, converter, forceFetch, requestId, basePath, params, null, null, true, "GET", null, requestListener);
    }

    @Override
    public boolean getWhatAreJioPrimePoints(ResponseReceiver<PrimeAnswer> responseReceiver, String requestId, OnRequestListener requestListener, String statusCode) throws IllegalArgumentException {
        DataConverter<PrimeAnswer> converter = DataConverter.Helper.build(PrimeAnswer.class, DataError.class, null);
        HashMap<String, Object> params = new HashMap<>();
        params.put("statusCode", statusCode);
        String basePath = UrlHelper.getInstance().getApiUrl("jioPrime", "jio_prime_qa", this.mUserInformation.getUserId());
        return execute(responseReceiver, converter, false, requestId, basePath, params, null, null, true, "GET", null, requestListener);
    }

    @Override
    public boolean initiateRequestReturn(ResponseReceiver<ReturnExchange> responseReceiver, final QueryIntitateRequestReturn queryIntitateRequestReturn, String requestId, OnRequestListener requestListener) {
        DataConverter<ReturnExchange> converter = DataConverter.Helper.build(ReturnExchange.class, DataError.class, null);
        // A null query is logged and reported as false, with no request sent.
        if (queryIntitateRequestReturn == null) {
            AppLogger.tag("OCCServiceHelper").e(new APIRequestException("initiateRequestReturn " + queryIntitateRequestReturn));
            return false;
        }
        HashMap<String, Object> params = new HashMap();
        params.put("returnObject", JsonUtils.toJson(queryIntitateRequestReturn));
        String basePath = UrlHelper.getInstance().getApiUrl("order", "initiate_return", this.mUserInformation.getUserId());
        return execute(responseReceiver, converter, false, requestId, basePath, params, null, null, true, "POST", null, requestListener);
    }

    @Override
    public boolean initiateRequestReturnUpdate(ResponseReceiver<ReturnExchangeResponse> responseReceiver, final QueryIntitateRequestReturn queryIntitateRequestReturn, String productCode, String requestId, OnRequestListener requestListener) {
        DataConverter<ReturnExchangeResponse> converter = DataConverter.Helper.build(ReturnExchangeResponse.class, DataError.class, null);
        if (queryIntitateRequestReturn == null) {
            AppLogger.tag("OCCServiceHelper").e(new APIRequestException("initiateRequestReturnUpdate " + queryIntitateRequestReturn));
            return false;
        }
        HashMap<String, Object> params = new HashMap();
        params.put("returnObject", JsonUtils.toJson(queryIntitateRequestReturn));
        // adId is sent only when a product code is given; otherwise the update goes out without
        // it.
        if (!TextUtils.isEmpty(productCode)) {
            params.put("adId", productCode);
        }
        String basePath = UrlHelper.getInstance().getApiUrl("order", "initiate_return_update", this.mUserInformation.getUserId());
        return execute(responseReceiver, converter, false, requestId, basePath, params, null, null, true, "POST", null, requestListener);
    }

    @Override
    public boolean getStaticLinks(ResponseReceiver<NavigationParent> responseReceiver, String requestId, boolean forceFetch,
                                  OnRequestListener requestListener) throws IllegalArgumentException {
        DataConverter<NavigationParent> converter = DataConverter.Helper.build(NavigationParent.class, DataError.class, null);
        String basePath = UrlHelper.getInstance().getApiUrl("my_account", "account_nav_bar");
        return execute(responseReceiver, converter, forceFetch, requestId, basePath, null, null, null, false, "GET", null, requestListener);
    }

    @Override
    public boolean invoiceCheck(ResponseReceiver<InvoiceCheckData> responseReceiver, final QueryInvoiceCheck queryInvoiceCheck, String requestId, OnRequestListener requestListener) {
        // All three codes become path segments of the URL, so each must be non-empty before the
        // request is built.
        if (queryInvoiceCheck == null || TextUtils.isEmpty(queryInvoiceCheck.getOrderCode()) || TextUtils.isEmpty(queryInvoiceCheck.getConsignmentCode()) || TextUtils.isEmpty(queryInvoiceCheck.getInvoiceNumber())) {
            AppLogger.tag("OCCServiceHelper").e(new APIRequestException("invoiceCheck queryInvoiceCheck" + queryInvoiceCheck));
            return false;
        }
        DataConverter<InvoiceCheckData> converter = DataConverter.Helper.build(InvoiceCheckData.class, DataError.class, null);
        String basePath = UrlHelper.getInstance().getApiUrl("order", "invoice_check", this.mUserInformation.getUserId(),
                queryInvoiceCheck.getOrderCode(), queryInvoiceCheck.getConsignmentCode(), queryInvoiceCheck.getInvoiceNumber());
        return execute(responseReceiver, converter, false, requestId, basePath, null, null, null, true, "GET", null, requestListener);
    }

    @Override
    public void getStoreInfo(ResponseReceiver<StoreMetaData> responseReceiver, String requestId, SISQuery sisQuery, boolean forceFetch, OnRequestListener
            requestListener) {
        // Returns void, so a rejected query is visible only in the log. The result of execute is
        // also discarded.
        if (sisQuery == null || TextUtils.isEmpty(sisQuery.getStoreId())) {
            AppLogger.tag("OCCServiceHelper").e(new APIRequestException("getStoreInfo sisQuery " + sisQuery));
            return;
        }
        DataConverter<StoreMetaData> converterStoreMeta = DataConverter.Helper.build(StoreMetaData.class, DataError.class, null);
        String basePath = UrlHelper.getInstance().getApiUrl("homepage", "sis_store_info_store", sisQuery.getStoreId());
        execute(responseReceiver, converterStoreMeta, forceFetch, requestId, basePath, null, null, null, false, "GET", null, requestListener);
    }

    @Override
    public boolean getSearchProducts(ResponseReceiver<ProductsList> responseReceiver, ProductListQuery query, String plpVariantParam, String requestId,
                                     boolean forceFetch, OnRequestListener requestListener, String params, String additionalParams, boolean shouldUserId) throws IllegalArgumentException {
        if (query == null) {
            AppLogger.tag("OCCServiceHelper").e(new APIRequestException("getSearchProducts queryProductList is NULL"));
            return false;
        }
        DataConverter<ProductsList> converter = DataConverter.Helper.build(ProductsList.class, DataError.class, null);
        Map<String, Object> parameters = QueryUtils.getSearchProductsParameter(query);
        // Parameters are put in order: store, variant filter, gender, then userId. A later put
        // with the same key replaces an earlier one, including keys from getSearchProducts' base
        // parameters.
        if (query.getStoreId() != null) {
            parameters.put("store", query.getStoreId());
        }
        if (!TextUtils.isEmpty(plpVariantParam)) {
            // Only the first two parts of a key=value string are used. For example, "a=b=c" sends
            // a=b. "a==b" splits into "a", "" and "b" and is skipped by the empty check. "a="
            // splits into just "a" and is also skipped.
            String[] filterSplit = plpVariantParam.split("=");
            if(filterSplit.length > 1 && !TextUtils.isEmpty(filterSplit[1])) {
                parameters.put(filterSplit[0], filterSplit[1]);
            }
        }
        if (params != null) {
            // Only "Men" or "Women" in any letter case is forwarded, with its case kept as given.
            // Any other value is dropped.
            if (params.equalsIgnoreCase("Men") || params.equalsIgnoreCase("Women")) {
                parameters.put("genderFilter", params);
            }
        }
        String customerId = null;
        if (getUserInformation() != null) {
            customerId = getUserInformation().getCustomerUuid();
        }
        // The customer UUID is attached only when the caller asks for it, the user is online and a
        // UUID has been stored.
        if (shouldUserId) {
            if (isUserOnline() && customerId != null) {
                parameters.put("userId", customerId);
            }
        }
        String basePath = UrlHelper.getInstance().getApiUrl("plp", "search_product_v3");
        if (!TextUtils.isEmpty(additionalParams) && !TextUtils.isEmpty(basePath)) {
            // additionalParams is appended as raw query text. It is joined with "&" when the path
            // already holds an "&", otherwise with "?".
            if (basePath.contains("&")) {
                basePath = basePath.concat("&" + additionalParams);
            } else {
                basePath = basePath.concat("?" + additionalParams);
            }
        }
        // A missing query parameter is only logged; the request is still sent.
        if (!parameters.containsKey("query")) {
            APIRequestException apiException = new APIRequestException("Query parameter not present, Request ID: "+requestId+", PLPVariantParam: "+ plpVariantParam +", Parameters: "+parameters.toString());
            AppLogger.DEFAULT.e(apiException);
        }
        return execute(responseReceiver, converter, forceFetch, requestId, basePath, parameters, null, null, false, "GET", null, requestListener);
    }


    @Override
    public boolean getShippingEdd(ResponseReceiver<EddResult> responseReceiver, final QueryCodWithProductCode cartId, String requestId,
                                  boolean forceFetch, OnRequestListener requestListener) throws IllegalArgumentException {
        // Unlike most methods here, bad input throws instead of returning false. Cart id and
        // pincode are both path segments and must be non-empty.
        if (cartId == null || TextUtils.isEmpty(cartId.getCartId()) || TextUtils.isEmpty(cartId.getPincode())) {
            throw new IllegalArgumentException();
        }
        DataConverter<EddResult> converter = DataConverter.Helper.build(EddResult.class, DataError.class, null);
        String basePath = UrlHelper.getInstance().getApiUrl("edd", "shipping_edd", this.mUserInformation.getUserId(), cartId.getCartId(),cartId.getPincode());
        return execute(responseReceiver, converter, forceFetch, requestId, basePath, null, null, null, true, "GET", null, requestListener);
    }

    @Override
    public boolean getSimilarProducts(ResponseReceiver<SimilarProducts> responseReceiver, final QueryProductDetails queryProduct, String plpVariantParam, String requestId,
                                      boolean forceFetch, OnRequestListener requestListener) throws IllegalArgumentException {
        if (queryProduct == null || TextUtils.isEmpty(queryProduct.getProductCode())) {
            AppLogger.tag("OCCServiceHelper").e(new APIRequestException("getSimilarProducts queryProduct " + queryProduct));
            return false;
        }
        DataConverter<SimilarProducts> converter = DataConverter.Helper.build(SimilarProducts.class, DataError.class, null);
        HashMap<String, Object> params = new HashMap();
        if (queryProduct.getStoreId() != null) {
            params.put("store", queryProduct.getStoreId());
        }
        if (!TextUtils.isEmpty(plpVariantParam)) {
            String filterQuery = plpVariantParam;
            String[] filterSplit = filterQuery.split("=");
            // Unlike getSearchProducts, an empty value is not filtered. For example, "a==b" sends
            // a with an empty value.
            if(filterSplit.length > 1) {
                params.put(filterSplit[0], filterSplit[1]);
            }
        }
        String basePath = UrlHelper.getInstance().getApiUrl("pdp", "similar_list",queryProduct.getProductCode());
        return execute(responseReceiver, converter, forceFetch, requestId, basePath, params, null, null, false, "GET", null, requestListener);
    }

    @Override
    public boolean loadCapsuleProducts(ResponseReceiver<Capsule> receiver, CapsuleQuery query, String requestId, boolean useCache, OnRequestListener requestListener) throws IllegalArgumentException {
        // The page id forms the URL path, so an empty one is rejected before any request is built.
        if (query == null || TextUtils.isEmpty(query.getPageId())) {
            AppLogger.tag("OCCServiceHelper").e(new APIRequestException("loadCapsuleProducts query " + query));
            return false;
        }
        DataConverter<Capsule> transformer = DataConverter.Helper.build(Capsule.class, DataError.class, null);
        String basePath = UrlHelper.getInstance().getApiUrl("capsule", "capsule_products", query.getPageId());
        return execute(receiver, transformer, useCache, requestId, basePath, null, null, null, false, "GET", null,requestListener);
    }

    @Override
    public boolean getWebLinkData(ResponseReceiver<PageDetails> responseReceiver, String requestId, boolean forceFetch, String pageId, OnRequestListener requestListener) throws IllegalArgumentException {
        DataConverter<PageDetails> converter = DataConverter.Helper.build(PageDetails.class, DataError.class, null);
        // pageId is passed to the URL builder unchecked.
        return execute(responseReceiver, converter, forceFetch, requestId, UrlHelper.getInstance().getApiUrl("misc", "weblink", pageId), null, null, null, false, "GET", null, requestListener);
    }

    @Override
    public void getStoreCategories(ResponseReceiver<NavigationParent> responseReceiver, QueryMenu queryMenu, String requestId,
                                   boolean forceFetch, OnRequestListener requestListener) throws IllegalArgumentException {
        // Throws on null, yet componentId and pageId are put as returned, even when they are null.
        if (queryMenu == null) {
            throw new IllegalArgumentException("QueryMenu cannot be NULL or Empty.");
        }

        DataConverter<NavigationParent> menuJsonDataTransformer = DataConverter.Helper.build(NavigationParent.class, DataError.class, null);
        HashMap<String, Object> params = new HashMap();
        params.put("componentId", queryMenu.getComponentId());
        params.put("pageId", queryMenu.getPageId());
        if (queryMenu.getStoreId() != null) {
            params.put("store",queryMenu.getStoreId());
        }
        String basePath = UrlHelper.getInstance().getApiUrl("homepage", "sis_categories");
        execute(responseReceiver, menuJsonDataTransformer, forceFetch, requestId, basePath, params, null, null, false, "GET", null, requestListener);
    }

    @Override
    public boolean getStoreHomeContent(ResponseReceiver<HomeContentData> responseReceiver, String storeId, String requestId,
                                       boolean forceFetch, OnRequestListener requestListener) {
        // The store id is a path segment; an empty one is logged and reported as false.
        if (TextUtils.isEmpty(storeId)) {
            AppLogger.tag("OCCServiceHelper").e(new APIRequestException("getStoreHomeContent storeId " + storeId));
            return false;
        }
        DataConverter<HomeContentData> converter = DataConverter.Helper.build(HomeContentData.class, DataError.class, null);
        String basePath = UrlHelper.getInstance().getApiUrl("homepage", "home_content", storeId);
        return execute(responseReceiver, converter, forceFetch, requestId, basePath, null, null, null, false, "GET", null, requestListener);
    }


    @Override
    public boolean initiateChat(ResponseReceiver<InitiateChat> responseReceiver, String requestId, boolean forceFetch, OnRequestListener requestListener) throws IllegalArgumentException {
        DataConverter<InitiateChat> converter = DataConverter.Helper.build(InitiateChat.class, DataError.class, null);
        HashMap<String, Object> params = new HashMap();
        // The chat request is keyed by the stored user id, not the customer UUID.
        params.put("customerUID", this.mUserInformation.getUserId());
        return execute(responseReceiver, converter, forceFetch, requestId, UrlHelper.getInstance().getApiUrl("customercare", "initiate_chat"), params, null, null, true, "GET", null, requestListener);
    }

    @Override
    public boolean getWishListCount(ResponseReceiver<CartCount> responseReceiver, String requestId, boolean forceFetch, OnRequestListener requestListener) throws IllegalArgumentException {
        HashMap<String, Object> params = null;
        // When offline, the count is requested with the guest guid. Without a guid the method
        // returns false and sends nothing.
        if (!isUserOnline()) {
            if (TextUtils.isEmpty(this.mUserInformation.getGuId())) {
                return false;
            }
            params = new HashMap();
            params.put("guid", this.mUserInformation.getGuId());
        }
        DataConverter<CartCount> converter = DataConverter.Helper.build(CartCount.class, DataError.class, null);
        String basePath = UrlHelper.getInstance().getApiUrl("closet", "wishlist_count", this.mUserInformation.getUserId());
        return execute(responseReceiver, converter, forceFetch, requestId, basePath, params, null, null, true, "GET", null, requestListener);
    }

    @Override
    public boolean getSortedListsOfCoupons(ResponseReceiver<CouponList> responseReceiver, String requestId, boolean forceFetch, OnRequestListener requestListener) {
        DataConverter<CouponList> converter = DataConverter.Helper.build(CouponList.class, DataError.class, null);
        String userId = this.mUserInformation.getUserId();
        // The cart id is chosen according to the current online state. If either id is empty,
        // nothing is sent.
        String cartId = this.mUserInformation.getAbsoluteCartId(isUserOnline());
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(cartId)) {
            AppLogger.tag("OCCServiceHelper").e(new APIRequestException("getSortedListsOfCoupons userId " + userId + " cartId " + cartId));
            return false;
        }
        String basePath = UrlHelper.getInstance().getApiUrl("cart", "coupon_list", userId, cartId);
        return execute(responseReceiver, converter, forceFetch, requestId, basePath, null, null, null, true, "GET", null, requestListener);
    }

    @Override
    public void getWalletDetails(ResponseReceiver<AjioCash> responseReceiver, String requestId, boolean forceFetch) {
        DataConverter<AjioCash> converter = DataConverter.Helper.build(AjioCash.class, DataError.class, null);
        String basePath = UrlHelper.getInstance().getApiUrl("ajio_cash", "cash_bonus", this.mUserInformation.getUserId());
        // No request listener is passed, so callers only hear back through the receiver.
        execute(responseReceiver, converter, forceFetch, requestId, basePath, null, null, null, true, "GET", null, null);
    }

    @Override
    public boolean getSpellingSuggestions(ResponseReceiver<SuggestionList> responseReceiver, QueryText query, String requestId,
                                          OnRequestListener requestListener, String requestUrl) throws IllegalArgumentException {
        // Query text must be non-null but may be empty. The store is added only when non-empty.
        if (query == null || query.getQueryText() == null) {
            throw new IllegalArgumentException();
        }
        DataConverter<SuggestionList> converter = DataConverter.Helper.build(SuggestionList.class, DataError.class, null);

        HashMap<String, Object> params = new HashMap();
        if (!TextUtils.isEmpty(query.getStoreId())) {
            params.put("store", query.getStoreId());
        }
        String basePath = UrlHelper.getInstance().getApiUrl("plp", "search_suggestions", query.getQueryText());
        // requestUrl is appended as raw query text under the same "&" or "?" rule as
        // getSearchProducts.
        if(!TextUtils.isEmpty(requestUrl)) {
            if(basePath.contains("&")){
                basePath = basePath.concat("&" + requestUrl);
            }else{
                basePath = basePath.concat("?" + requestUrl);
            }
        }
        return execute(responseReceiver, converter, false, requestId, basePath, params, null, null, false, "GET", null, requestListener);
    }

    @Override
    public boolean initiateBuyCouponRequest(ResponseReceiver<ReturnExchange> ticketResponseReceiver,
                                            String couponCodes,
                                            String requestId,
                                            OnRequestListener requestListener) {

        DataConverter<ReturnExchange> converter = DataConverter.Helper.build(ReturnExchange.class, DataError.class, null);

        HashMap<String, Object> params = new HashMap<>();
        params.put("couponCodes", couponCodes);
        String basePath = UrlHelper.getInstance().getApiUrl("homepage", "buy_coupon_promotion", this.mUserInformation.getUserId());
        return execute(ticketResponseReceiver, converter, false, requestId, basePath, params, null, null, true, "POST", null, requestListener);
    }

    @Override
    public String getUserId() {
        return mUserInformation.getUserId();
    }

    @Override
    public UserInformation getUserInformation() {
        return mUserInformation;
    }

    @Override
    public boolean isUserOnline() {
        return mUserInformation.isUserOnline();
    }

    @Override
    public boolean isCartIdPresent() {
        String cartId = mUserInformation.getCartId();
        // Null and empty cart ids are both treated as absent.
        return cartId != null && cartId.length() > 0;
    }

    @Override
    public boolean isGuIdPresent() {
        String guId = mUserInformation.getGuId();
        return guId != null && guId.length() > 0;
    }

    @Override
    public boolean isDeveloperUser(String emailId) {
        // Compared ignoring case against the stored user id.
        return mUserInformation.getUserId().equalsIgnoreCase(emailId);
    }


    @Override
    public boolean getUserType(ResponseReceiver<CustomerType> responseReceiver, String requestId, String customerId, OnRequestListener requestListener)
            throws IllegalArgumentException {

        DataConverter<CustomerType> converter =
                DataConverter.Helper.build(CustomerType.class, DataError.class, null);

        String basePath = UrlHelper.getInstance().getApiUrl("login", "customertype", customerId);
        // The third argument is fixed to true regardless of the caller, unlike the other methods,
        // which pass the caller's flag.
        return execute(responseReceiver, converter, true, requestId, basePath, null, null, null, true, "GET", null, requestListener);
    }

    // Returns true when no access token is stored.
    @Override
    public boolean isAccessTokenPresent() {

        String accessToken = this.mUserInformation.getAccessToken();
        if (accessToken != null && accessToken.length() > 0) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void launchLoginNotifier() {
        // Receivers must register for this exact action string to react to token expiry. Delivery
        // goes through BroadcastSender for mContext.
        Intent intent = new Intent("refresh_token_expire");
        BroadcastSender.getInstance(mContext).sendBroadcast(intent);
    }

    @Override
    public void logInTagManager(String serviceError, String url, int code, String errorMessage) {
        // The network status prefix is added before the host lookup check. Both the checkNetwork
        // and pushMessage paths receive it, and the substring match still works on the prefixed
        // text.
        if (mContext != null) {
            errorMessage = "NetworkStatus:" + getNetworkStatus(mContext) + " " + errorMessage;
        }
        // Host lookup failures are routed to the network check instead of being pushed directly
        if (errorMessage != null && (errorMessage.contains("UnknownHostException") || errorMessage.contains("No address associated with hostname"))) {
            checkNetwork(serviceError, url, code, errorMessage);
        } else {
            pushMessage(serviceError, url, code, errorMessage);
        }
    }

}
