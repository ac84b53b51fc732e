package com.vallelia.ajio.services.service;
import android.text.TextUtils;

import com.drarorel.ril.core.errorhandling.APIRequestException;
import com.drarorel.ril.core.network.model.DataError;
import com.calvitro.mobile.lib.http.converter.DataConverter;
import com.calvitro.mobile.lib.http.listener.OnRequestListener;
import com.calvitro.mobile.lib.http.response.Response;
import com.vallelia.ajio.services.data.Capsule.Encapsule;
import com.vallelia.ajio.services.data.Cart.Cart;
import com.vallelia.ajio.services.data.Cart.CartIdDetails;
import com.vallelia.ajio.services.data.Cart.CartInventory;
import com.vallelia.ajio.services.data.Credit.CreditDetailsList;
import com.vallelia.ajio.services.data.CustomerCare.CCFaq;
import com.vallelia.ajio.services.data.CustomerCare.CCItemDetailsQAModel;
import com.vallelia.ajio.services.data.CustomerCare.CallMeBackInfo;
import com.vallelia.ajio.services.data.CustomerCare.itemstatus.CCCartEntryStatus;
import com.vallelia.ajio.services.data.Home.BottomNavigationData;
import com.vallelia.ajio.services.data.Home.HomeCategory;
import com.vallelia.ajio.services.data.Home.HomeContentData;
import com.vallelia.ajio.services.data.Home.NavigationParent;
import com.vallelia.ajio.services.data.Order.CancelReasons;
import com.vallelia.ajio.services.data.Order.CartOrder;
import com.vallelia.ajio.services.data.Order.EarnPoint;
import com.vallelia.ajio.services.data.Order.IfscResponse;
import com.vallelia.ajio.services.data.Order.ImpsData;
import com.vallelia.ajio.services.data.Product.ProductsList;
import com.vallelia.ajio.services.data.QueryMenu;
import com.vallelia.ajio.services.data.returnexchange.dropatstore.DropAtStoreReturn;
import com.vallelia.ajio.services.data.user.GPSLocationData;
import com.vallelia.ajio.services.data.user.GPSResponse;
import com.vallelia.ajio.services.data.user.UserInformation;
import com.vallelia.ajio.services.datastorage.SecuredPreferences;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.services.query.ProductListQuery;
import com.vallelia.ajio.services.query.QueryDropAtStore;
import com.vallelia.ajio.services.query.QueryFilter;
import com.vallelia.ajio.services.query.QueryImps;
import com.vallelia.ajio.services.query.QueryProductDetails;
import com.vallelia.ajio.services.query.QuerySingleData;
import com.vallelia.ajio.services.response.ResponseReceiver;
import com.vallelia.ajio.services.utils.QueryUtils;
import java.util.HashMap;
import java.util.Map;

import unnamed.AppLogger;

/**
 * Helps to manage services for OCC.
 */
public class OCCServiceHelper implements ContentServiceHelper {

    /**
     * Set from outside this class. getEncryptedCustomerName, getEncryptedCustomerUuid and
     * getEnsamble check it for null; the cart, order, credit, drop-at-store and earn-point methods
     * use it directly.
     */
    public UserInformation mUserInformation;
    /**
     * Read only by getLoggedInStatus.
     */
    public SecuredPreferences securedPreferences;

    @Override
    public boolean getCCFaqs(ResponseReceiver<CCFaq> receiver,
                             final String requestId,
                             boolean refreshCache,
                             final OnRequestListener onRequestListener) {

        return execute(receiver,
                DataConverter.Helper.build(CCFaq.class, DataError.class, null),
                refreshCache,
                requestId,
                UrlHelper.getInstance().getApiUrl("customercare", "cc_faq"),
                null,
                null,
                null,
                true,
                "GET", null,
                onRequestListener);
    }

    @Override
    public boolean getCCItemDetailsQA(ResponseReceiver<CCItemDetailsQAModel> dataResponseReceiver,
                                      final String requestId, String orderId,
                                      String entryNumber, String itemStatus, boolean refreshCache,
                                      final OnRequestListener onRequestListener) {


        // entryNumber, itemStatus and orderNumber are put even when null; fields is always FULL.
        Map<String, Object> getServiceMap = new HashMap<>();
        getServiceMap.put("orderNumber", orderId);
        getServiceMap.put("entryNumber", entryNumber);
        getServiceMap.put("itemStatus", itemStatus);
        getServiceMap.put("fields", "FULL");

        return execute(dataResponseReceiver,
                DataConverter.Helper.build(CCItemDetailsQAModel.class, DataError.class, null),
                refreshCache,
                requestId,
                UrlHelper.getInstance().getApiUrl("customercare", "item_status_qa"),
                getServiceMap,
                null,
                null,
                true,
                "GET", null, onRequestListener);
    }

    @Override
    public boolean getCCSelectedEntryStatus(ResponseReceiver<CCCartEntryStatus> receiver,
                                            final String requestId, String orderId,
                                            String cartEntryId, boolean refreshCache,
                                            final OnRequestListener onRequestListener) {

        Map<String, Object> getServiceMap = new HashMap<>();
        getServiceMap.put("orderNumber", orderId);
        getServiceMap.put("entryNumber", cartEntryId);
        getServiceMap.put("fields", "FULL");


        return execute(receiver,
                DataConverter.Helper.build(CCCartEntryStatus.class, DataError.class, null),
                refreshCache,
                requestId,
                UrlHelper.getInstance().getApiUrl("customercare",
                        "item_status"),
                getServiceMap,
                null,
                null,
                true,
                "GET", null, onRequestListener);

    }

    @Override
    public boolean getCallMeBackInfo(ResponseReceiver<CallMeBackInfo> receiver, final String requestId,
                                     boolean refreshCache,
                                     OnRequestListener onRequestListener) throws IllegalArgumentException {


        return execute(receiver,
                DataConverter.Helper.build(CallMeBackInfo.class, DataError.class, null),
                refreshCache,
                requestId,
                UrlHelper.getInstance().getApiUrl("customercare", "callmeback_detail"),
                null,
                null,
                null,
                true,
                "GET", null, onRequestListener);

    }

    @Override
    public boolean getCancelReasons(ResponseReceiver<CancelReasons> receiver, final String requestId,
                                    OnRequestListener onRequestListener) throws IllegalArgumentException {

        // The cache flag is fixed at false here, regardless of the caller.
        return execute(receiver,
                DataConverter.Helper.build(CancelReasons.class, DataError.class, null),
                false,
                requestId,
                UrlHelper.getInstance().getApiUrl("order", "cancel_reasons"),
                null,
                null,
                null,
                true,
                "GET", null, onRequestListener);
    }

    @Override
    public void getCartInventory(ResponseReceiver<CartInventory> receiver, boolean refreshCache, String requestId) {

        String cartId = mUserInformation.getAbsoluteCartId(isUserOnline());
        String userId = mUserInformation.getUserId();

        String url = UrlHelper.getInstance().getApiUrl("cart", "cart_inventory_check", userId, cartId);
        // The URL is built first, but nothing is sent when the cart id is empty. In that case the
        // receiver gets neither a response nor an error, and no listener is passed on any path.
        if (TextUtils.isEmpty(cartId)) {
            return;
        }

        execute(receiver,
                DataConverter.Helper.build(CartInventory.class, DataError.class, null),
                refreshCache,
                requestId,
                url,
                null,
                null,
                null,
                true,
                "GET", null,
                null);

    }

    @Override
    public boolean getCarts(ResponseReceiver<Cart> receiver, final String requestId, boolean refreshCache, OnRequestListener onRequestListener) throws IllegalArgumentException {

        Map<String, Object> getServiceMap = new HashMap<>();
        String userId = mUserInformation.getUserId();
        String cartId = mUserInformation.getAbsoluteCartId(isUserOnline());

        // Both ids go into the URL path, so an empty one is logged and false is returned without
        // any request.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(cartId)) {
            AppLogger.e("OCCServiceHelper").e(new APIRequestException("getCarts userId " + userId + " cartId " + cartId));
            return false;
        }

        String url = UrlHelper.getInstance().getApiUrl("cart", "cart_list", userId, cartId);

        getServiceMap.put("fields", "FULL");

        return execute(receiver,
                DataConverter.Helper.build(Cart.class, DataError.class, null),
                refreshCache,
                requestId,
                url,
                getServiceMap,
                null,
                null,
                true,
                "GET", null,
                onRequestListener);
    }

    @Override
    public boolean getCategories(ResponseReceiver<NavigationParent> receiver, QueryMenu queryMenu, final String requestId, boolean refreshCache, final OnRequestListener onRequestListener) throws IllegalArgumentException {


        Map<String, Object> getServiceMap = new HashMap<>();
        // componentId and pageId are always put, even when null; store is added only when present.
        getServiceMap.put("componentId", queryMenu.getComponentId());
        getServiceMap.put("pageId", queryMenu.getPageId());

        if (queryMenu.getStoreId() != null) {
            getServiceMap.put("store", queryMenu.getStoreId());
        }


        return execute(receiver,
                DataConverter.Helper.build(NavigationParent.class, DataError.class, null),
                refreshCache,
                requestId,
                UrlHelper.getInstance().getApiUrl("homepage", "nav_menu"),
                getServiceMap,
                null,
                null,
                false,
                "GET", null,
                onRequestListener);
    }

    @Override
    public boolean getCategoryProduct(ResponseReceiver<ProductsList> receiver, ProductListQuery queryProductList, String currentOrder, final String requestId, boolean refreshCache, final OnRequestListener onRequestListener, boolean sendUserIdForAll,boolean sendUserIdForCurated) throws IllegalArgumentException {
        // A null query is logged and returns false before any map is built.
        if (queryProductList == null) {
            AppLogger.e("OCCServiceHelper").e(new APIRequestException("getCategoryProduct queryProductList is NULL"));
            return false;
        }
        Map<String, Object> getServiceMap = QueryUtils.getCategoryProductParameter(queryProductList);

        // The sort string is split on "=", so "sort=relevance" adds sort -> relevance. Only the
        // first two parts are used: "a=b=c" adds a -> b. String.split drops trailing empty parts,
        // so "sort=" adds nothing. It is merged before the curated check below, so it can set or
        // override the curated key that decides whether userId is sent.
        if (!TextUtils.isEmpty(currentOrder)) {
            String[] splitOrder = currentOrder.split("=");
            if (splitOrder.length > 1 && !TextUtils.isEmpty(splitOrder[1]))
                getServiceMap.put(splitOrder[0], splitOrder[1]);
        }

        // userId is sent only when the user is online and the customer uuid is non-null. The
        // curated test is a case-insensitive match on "true". It is put last, so it replaces any
        // userId key already in the map.
        String customerId = getUserInformation() != null ? getUserInformation().getCustomerUuid() : null;
        if (isUserOnline() && customerId != null) {
            // Curated listings carry the user id only when asked for curated ones, others only when asked for all
            if(getServiceMap.containsKey("curated") && getServiceMap.get("curated") != null &&  getServiceMap.get("curated").toString().equalsIgnoreCase("true")){
                if(sendUserIdForCurated)
                    getServiceMap.put("userId", customerId);
            }else if(sendUserIdForAll){
                getServiceMap.put("userId", customerId);
            }
        }

        return execute(receiver,
                DataConverter.Helper.build(ProductsList.class, DataError.class, null),
                refreshCache,
                requestId,
                UrlHelper.getInstance().getApiUrl("plp", "category_product_v3", queryProductList.getCategoryId()),
                getServiceMap,
                null,
                null,
                false,
                "GET", null,
                onRequestListener);
    }

    @Override
    public boolean getCategoryProductsFilter(ResponseReceiver<ProductsList> receiver, ProductListQuery queryProductList, QueryFilter queryFilter, String currentOrder, final String requestId, boolean refreshCache, final OnRequestListener onRequestListener, boolean sendUserIdForAll, boolean sendUserIdForCurated) throws IllegalArgumentException {

        Map<String, Object> getServiceMap = QueryUtils.getCategoryProductsFilterParameter(queryFilter, queryProductList);


        // Same merge as in getCategoryProduct, without the empty-value test. A value is still
        // skipped when the string ends in "=", because split drops the trailing empty part.
        if (!TextUtils.isEmpty(currentOrder)) {
            String[] splitOrder = currentOrder.split("=");
            if (splitOrder.length > 1)
                getServiceMap.put(splitOrder[0], splitOrder[1]);
        }


        String customerId = getUserInformation() != null ? getUserInformation().getCustomerUuid() : null;
        if (isUserOnline() && customerId != null) {
            // Curated listings carry the user id only when asked for curated ones, others only when asked for all
            if(getServiceMap.containsKey("curated") && getServiceMap.get("curated") != null &&  getServiceMap.get("curated").toString().equalsIgnoreCase("true")){
                if(sendUserIdForCurated)
                    getServiceMap.put("userId", customerId);
            }else if(sendUserIdForAll){
                getServiceMap.put("userId", customerId);
            }
        }
        return execute(receiver,
                DataConverter.Helper.build(ProductsList.class, DataError.class, null),
                refreshCache,
                requestId,
                UrlHelper.getInstance().getApiUrl("plp", "category_product_v3", queryProductList.getCategoryId()),
                getServiceMap,
                null,
                null,
                false,
                "GET", null,
                onRequestListener);

    }

    @Override
    public boolean getCreditDetails(ResponseReceiver<CreditDetailsList> receiver, boolean refreshCache, String requestId, OnRequestListener onRequestListener) {

        // The user id is part of the path, so it is read fresh on every call.
        String url = UrlHelper.getInstance().getApiUrl("credit", "credit_detail", mUserInformation.getUserId());
        return execute(receiver,
                DataConverter.Helper.build(CreditDetailsList.class, DataError.class, null),
                refreshCache,
                requestId,
                url,
                null,
                null,
                null,
                true,
                "GET", null,
                onRequestListener);

    }

    @Override
    public boolean getDropAtStoreList(ResponseReceiver<DropAtStoreReturn> receiver, String requestId, QueryDropAtStore queryDropAtStore, boolean refresh, OnRequestListener listener) {

        // Unlike the other methods, which log and return false, this one throws when the user id,
        // the query or its pin code is missing. The refresh argument is not used; the cache flag
        // is always false.
        if (TextUtils.isEmpty(mUserInformation.getUserId()) || queryDropAtStore == null || TextUtils.isEmpty(queryDropAtStore.getPinCode())) {
            throw new IllegalArgumentException();
        }

        return execute(receiver, DataConverter.Helper.build(DropAtStoreReturn.class, DataError.class, null),
                false,
                requestId,
                UrlHelper.getInstance().getApiUrl("order", "drop_at_store_list", mUserInformation.getUserId(), queryDropAtStore.getPinCode()),
                null,
                null,
                null,
                true,
                "GET", null,
                listener);
    }

    @Override
    public void getEarnPoints(ResponseReceiver<EarnPoint> receiver, String requestId, String orderId, boolean refreshCache) {

        Map<String, Object> getServiceMap = new HashMap<>();
        String url;

        // With an order id the points are looked up by order and isOrder is true. Otherwise the
        // current cart id is used and isOrder is false.
        if (!TextUtils.isEmpty(orderId)) {
            getServiceMap.put("isOrder", true);
            url = UrlHelper.getInstance().getApiUrl("ajio_cash", "earn_point", orderId);
        } else {
            getServiceMap.put("isOrder", false);
            url = UrlHelper.getInstance().getApiUrl("ajio_cash", "earn_point", mUserInformation.getCartId());
        }

        execute(receiver,
                DataConverter.Helper.build(EarnPoint.class, DataError.class, null),
                refreshCache,
                requestId,
                url,
                getServiceMap,
                null,
                null,
                true,
                "GET", null,
                null);

    }

    @Override
    public String getEncryptedCustomerName() {
        // Never returns null: a missing user or an empty name both give "".
        if (null != mUserInformation) {
            String userName = mUserInformation.getEncryptedUserName();
            if (TextUtils.isEmpty(userName)) return "";
            return userName;
        }
        return "";
    }

    @Override
    public String getEncryptedCustomerUuid() {
        // Never returns null: a missing user or an empty uuid both give "".
        if (null != mUserInformation) {
            String uuid = mUserInformation.getEncryptedUuid();
            if (TextUtils.isEmpty(uuid)) return "";
            return uuid;
        }
        return "";
    }

    @Override
    public boolean getEnsamble(ResponseReceiver<Encapsule> receiver, QueryProductDetails queryProductDetails, final String requestId, boolean refreshCache, boolean isErrorController, final OnRequestListener onRequestListener) throws IllegalArgumentException {

        // A missing query or an empty product code is logged and returns false without a request.
        if (queryProductDetails == null || TextUtils.isEmpty(queryProductDetails.getProductCode())) {
            AppLogger.e("OCCServiceHelper").e(new APIRequestException("getEnsamble queryProduct " + queryProductDetails));
            return false;
        }

        Map<String, Object> getServiceMap = null;
        boolean isOfferApplicable = queryProductDetails.isBundleOfferAvailable();

        if (!TextUtils.isEmpty(queryProductDetails.getStoreId())) {
            getServiceMap = new HashMap<>();
            getServiceMap.put("store", queryProductDetails.getStoreId());
        }

        String productCode = queryProductDetails.getProductCode();
        // mUserInformation may be null here; both ids then fall back to "" and the anonymous URL
        // is chosen.
        String userId = mUserInformation != null ? mUserInformation.getUserId() : "";
        String cartId = mUserInformation != null ? mUserInformation.getCartId() : "";

        String url;
        // The logged-in ensemble URL is used only when user id and cart id are both non-empty and
        // the product has a bundle offer. Otherwise only the product code is in the path.
        if (userId != null && !userId.isEmpty() && cartId != null && !cartId.isEmpty() && isOfferApplicable) {
            url = UrlHelper.getInstance().getApiUrl("pdp", "ensamble_login_user", userId, cartId, productCode);
        } else {
            url = UrlHelper.getInstance().getApiUrl("pdp", "ensamble", productCode);
        }
        // fields=FULL goes straight into the URL string, while the store id goes through the
        // parameter map. That map stays null when there is no store id.
        url = url + "?" + "fields=FULL";

        String finalUrl = url;
        return execute(receiver,
                DataConverter.Helper.build(Encapsule.class, DataError.class, null),
                refreshCache,
                requestId,
                finalUrl,
                getServiceMap,
                null,
                null,
                isErrorController,
                "GET", null,
                onRequestListener);

    }


    @Override
    public boolean getGPSData(ResponseReceiver<GPSResponse> receiver, String requestTag, GPSLocationData gpsLocationData, OnRequestListener onRequestListener) {

        // The cache flag is always true and the listener argument is never passed on.
        return execute(receiver,
                DataConverter.Helper.build(GPSResponse.class, DataError.class, null),
                true,
                requestTag,
                UrlHelper.getInstance().getApiUrl("homepage", "geo_loc", gpsLocationData.getLati(), gpsLocationData.getLongi()),
                null,
                null,
                null,
                false,
                "GET", null,
                null);
    }

    @Override
    public boolean getHomeCategoryContent(ResponseReceiver<HomeCategory> receiver, final String requestId, boolean refreshCache, final OnRequestListener onRequestListener) throws IllegalArgumentException {

        return execute(receiver,
                DataConverter.Helper.build(HomeCategory.class, DataError.class, null),
                refreshCache,
                requestId,
                UrlHelper.getInstance().getApiUrl("homepage", "categories"),
                null,
                null,
                null,
                false,
                "GET", null,
                onRequestListener);
    }

    @Override
    public boolean getHomeContent(ResponseReceiver<HomeContentData> receiver, String contentId, String requestId, boolean refreshCache, OnRequestListener onRequestListener) throws IllegalArgumentException {


        return execute(receiver,
                DataConverter.Helper.build(HomeContentData.class, DataError.class, null),
                refreshCache,
                requestId,
                UrlHelper.getInstance().getApiUrl("homepage", "home_content", contentId),
                null,
                null,
                null,
                false,
                "GET", null,
                onRequestListener);
    }

    @Override
    public boolean getIfscData(ResponseReceiver<IfscResponse> receiver, String requestTag, String ifsc, boolean refreshCache, OnRequestListener onRequestListener) {

        // A null or empty code becomes "" before upper-casing, so toUpperCase never sees null.
        // Input is matched case-insensitively, e.g. "abcd" is sent as "ABCD".
        String ifscCode = TextUtils.isEmpty(ifsc) ? "" : ifsc;
        ifscCode = ifscCode.toUpperCase();
        String url = UrlHelper.getInstance().getApiUrl("order", "ifsc_check", ifscCode);
        return execute(receiver,
                DataConverter.Helper.build(IfscResponse.class, DataError.class, null),
                refreshCache,
                requestTag,
                url,
                null,
                null,
                null,
                false,
                "GET", null,
                null);
    }

    @Override
    public boolean getImpsData(ResponseReceiver<ImpsData> receiver, String Id, String requestTag, QueryImps sendImpsRequest, boolean refreshCache, OnRequestListener onRequestListener) {

        Map<String, Object> getServiceMap = new HashMap<>();
        // The JSON body is built by hand. Each getter value is placed between quotes as-is, so a
        // null value becomes the text null in quotes. It travels as the single POST parameter
        // impsJson.
        String jsonString = "{\"ExtnSalesOrderNo\":\"" + sendImpsRequest.getExtnSalesOrderNo() + "\", \"ExtnBeneAccNo\":\"" + sendImpsRequest.getExtnBeneAccNo()
                + "\", \"ExtnBeneIFSC\":\"" + sendImpsRequest.getExtnBeneIFSC()
                + "\", \"ExtnBeneMobileNo\":\"" + sendImpsRequest.getExtnBeneMobileNo() + "\", \"ExtnBeneCustomerMailId\":\"" + sendImpsRequest.getExtnBeneCustomerMailId()
                + "\", \"ExtnAmount\":\"" + sendImpsRequest.getExtnAmount() + "\", \"ExtnReturnOrderNo\":\"" + sendImpsRequest.getExtnReturnOrderNo() + "\"" + "}";
        getServiceMap.put("impsJson", jsonString);
        // adId is added only for a non-empty Id.
        if (!TextUtils.isEmpty(Id)) {
            getServiceMap.put("adId", Id);
        }

        return execute(receiver,
                DataConverter.Helper.build(ImpsData.class, DataError.class, null),
                refreshCache,
                requestTag,
                UrlHelper.getInstance().getApiUrl("order", "imps_request"),
                getServiceMap,
                null,
                null,
                true,
                "POST", null,
                null);
    }

    @Override
    public String getLoggedInStatus() {

        String loggedInStatus = securedPreferences.getLoggedInStatus();
        // An empty or null stored status is reported as "Guest".
        return TextUtils.isEmpty(loggedInStatus) ? "Guest" : loggedInStatus;
    }

    @Override
    public boolean getLuxeBottomTabsData(ResponseReceiver<BottomNavigationData> dataResponseReceiver, String requestId, boolean refreshCache) {

        return execute(dataResponseReceiver,
                DataConverter.Helper.build(BottomNavigationData.class, DataError.class, null),
                refreshCache,
                requestId,
                UrlHelper.getInstance().getApiUrl("homepage", "luxe_bottom_tab"),
                null,
                null,
                null,
                false,
                "GET", null,
                null);
    }

    @Override
    public boolean getNewCartId(ResponseReceiver<CartIdDetails> receiver, final String requestId, OnRequestListener onRequestListener) throws IllegalArgumentException {

        // The wrapper stores the new cart code and guid in mUserInformation before forwarding, so
        // the caller's receiver already sees the updated cart. On error it forwards first and then
        // calls afterRequest(false); the success path never calls afterRequest here.
        ResponseReceiver<CartIdDetails> responseReceiver = new ResponseReceiver<CartIdDetails>() {

            @Override
            public void onResponse(Response<CartIdDetails> response) {

                CartIdDetails cartIdDetails = response.getData();
                mUserInformation.setCartId(cartIdDetails.getCode());
                mUserInformation.setCartGuId(cartIdDetails.getGuid());
                // A cart code that does not start with "FL" is still stored and delivered. It is
                // only reported as a serviceErrorEvent with status 200, carrying the code, user id
                // and online flag.
                if (!cartIdDetails.getCode().startsWith("FL")) {
                    String userId = "ApplicationError: " + "okHttp " + cartIdDetails.getCode() + ":" + mUserInformation.getUserId();
                    userId = userId + ":" + "isUserOnline" + isUserOnline();
                    logInTagManager("serviceErrorEvent", requestId, 200, userId);
                }
                receiver.onResponse(response);
            }

            @Override
            public void onError(Response<DataError> error) {

                receiver.onError(error);
                if (onRequestListener != null)
                    onRequestListener.afterRequest(false);
            }
        };
        String userId = mUserInformation.getUserId();
        String url = UrlHelper.getInstance().getApiUrl("cart", "new_cart_id", userId);
        return execute(responseReceiver,
                DataConverter.Helper.build(CartIdDetails.class, DataError.class, null),
                false,
                requestId,
                url,
                null,
                null,
                null,
                true,
                "POST", null,
                onRequestListener);

    }

    @Override
    public boolean getNewGuId(ResponseReceiver<CartIdDetails> receiver, final String requestId, OnRequestListener onRequestListener) throws IllegalArgumentException {

        // This posts to the same new_cart_id endpoint as getNewCartId but keeps only the guid,
        // through setGuId. The stored cart id and cart guid stay as they were.
        ResponseReceiver<CartIdDetails> responseReceiver = new ResponseReceiver<CartIdDetails>() {
            @Override
            public void onError(Response<DataError> error) {
                receiver.onError(error);
                if (onRequestListener != null)
                    onRequestListener.afterRequest(false);
            }

            @Override
            public void onResponse(Response<CartIdDetails> response) {
                CartIdDetails cartIdDetails = response.getData();
                mUserInformation.setGuId(cartIdDetails.getGuid());
                receiver.onResponse(response);
            }

        };

        String userId = mUserInformation.getUserId();
        String url = UrlHelper.getInstance().getApiUrl("cart", "new_cart_id", userId);
        return execute(responseReceiver,
                DataConverter.Helper.build(CartIdDetails.class, DataError.class, null),
                false,
                requestId,
                url,
                null,
                null,
                null,
                true,
                "POST", null,
                onRequestListener);
    }

    @Override
    public boolean getNewOrderDetails(ResponseReceiver<CartOrder> receiver, QuerySingleData cartId, String requestId, OnRequestListener onRequestListener) throws IllegalArgumentException {

        // Only null is rejected; an empty cart id string still goes into the URL path.
        if (cartId == null || cartId.getData() == null) {
            AppLogger.e("OCCServiceHelper").e(new APIRequestException("getNewOrderDetails cartId " + cartId));
            return false;
        }

        String userId = mUserInformation.getUserId();
        String url = UrlHelper.getInstance().getApiUrl("order", "new_order_details", userId, cartId.getData());
        return execute(receiver,
                DataConverter.Helper.build(CartOrder.class, DataError.class, null),
                false,
                requestId,
                url,
                null,
                null,
                null,
                true,
                "GET", null,
                onRequestListener);
    }

}
