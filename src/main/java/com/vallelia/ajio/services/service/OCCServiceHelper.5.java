package com.vallelia.ajio.services.service;
import android.text.TextUtils;

import com.drarorel.ril.core.errorhandling.APIRequestException;
import com.drarorel.ril.core.network.model.DataError;
import com.calvitro.mobile.lib.http.converter.DataConverter;
import com.calvitro.mobile.lib.http.listener.OnRequestListener;
import com.vallelia.ajio.services.data.Capsule.Capsule;
import com.vallelia.ajio.services.data.Cart.PaytmAvailable;
import com.vallelia.ajio.services.data.Cart.PaytmTokenInfo;
import com.vallelia.ajio.services.data.Cart.pickfromstore.PickFromStore;
import com.vallelia.ajio.services.data.JioPrime.JioPendingPoints;
import com.vallelia.ajio.services.data.Offers.BankOffer;
import com.vallelia.ajio.services.data.Offers.OffersList;
import com.vallelia.ajio.services.data.Order.CartOrder;
import com.vallelia.ajio.services.data.Order.CartOrders;
import com.vallelia.ajio.services.data.Order.ExternalConstants;
import com.vallelia.ajio.services.data.Order.OrderPoints;
import com.vallelia.ajio.services.data.Order.ReturnOrderItemDetails;
import com.vallelia.ajio.services.data.Order.orderhistory.OrderHistory;
import com.vallelia.ajio.services.data.Product.EddResult;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductUserSizeRecomData;
import com.vallelia.ajio.services.data.Product.ProductUserSizeRecomResponse;
import com.vallelia.ajio.services.data.Product.ProductsList;
import com.vallelia.ajio.services.data.Product.QuickViewProduct;
import com.vallelia.ajio.services.data.Product.RecentlyViewedProducts;
import com.vallelia.ajio.services.data.user.UserInformation;
import com.vallelia.ajio.services.datastorage.SecuredPreferences;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.services.query.CapsuleQuery;
import com.vallelia.ajio.services.query.ProductListQuery;
import com.vallelia.ajio.services.query.QueryCod;
import com.vallelia.ajio.services.query.QueryCodWithProductCode;
import com.vallelia.ajio.services.query.QueryFilter;
import com.vallelia.ajio.services.query.QueryOrder;
import com.vallelia.ajio.services.query.QueryPickfromStore;
import com.vallelia.ajio.services.query.QueryProductDetails;
import com.vallelia.ajio.services.query.QueryReturnOrderItemDetail;
import com.vallelia.ajio.services.query.QuerySingleData;
import com.vallelia.ajio.services.query.QuerySingleProduct;
import com.vallelia.ajio.services.response.ResponseReceiver;
import com.vallelia.ajio.services.utils.QueryUtils;
import java.util.HashMap;
import java.util.Map;

import unnamed.AppLogger;
import unnamed.PaymentAuthToken;
import unnamed.StringHelper;

/**
 * Content service backed by the OCC endpoints. Each call builds a DataConverter for its response
 * type with DataError as the error type, resolves the URL through UrlHelper by group and key, and
 * sends a GET through execute. mUserInformation is read without a null check in most methods, so
 * it must be set before any call here; securedPreferences is needed only by getProductDetails when
 * the user is online.
 */
public class OCCServiceHelper implements ContentServiceHelper {
    public UserInformation mUserInformation;
    public SecuredPreferences securedPreferences;

    @Override
    public boolean getOfferBankList(ResponseReceiver<BankOffer> responseReceiver,
                                    String requestId,
                                    boolean readFormCache,
                                    OnRequestListener listener) {
        // Returns whatever execute reports; the same pattern holds for the other boolean getters
        // below.
        boolean result;
        String url;

        result = false;

        DataConverter converter = DataConverter.Helper.build(BankOffer.class, DataError.class, null);

        url = UrlHelper.getInstance().getApiUrl("coupon", "offer_bank_list");

        result = execute(responseReceiver, converter, false, requestId, url, null, null, null, true, "GET", null, listener);

        return result;
    }

    @Override
    public boolean getOfferCouponList(ResponseReceiver<OffersList> responseReceiver,
                                      String requestId,
                                      boolean readFormCache,
                                      OnRequestListener listener) {
        boolean result;
        String url;

        result = false;

        DataConverter converter = DataConverter.Helper.build(OffersList.class, DataError.class, null);

        url = UrlHelper.getInstance().getApiUrl("coupon", "offer_coupon_list");

        result = execute(responseReceiver, converter, false, requestId, url, null, null, null, true, "GET", null, listener);

        return result;
    }
    /**
     * Pages through older orders for the current user; a null queryOrder is logged and returns
     * false without a request.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean getOldOrders(ResponseReceiver<CartOrders> responseReceiver,
                                QueryOrder queryOrder,
                                String requestId,
                                OnRequestListener listener) {
        boolean result;

        result = false;

        if (queryOrder != null) {
            String url;

            DataConverter converter = DataConverter.Helper.build(CartOrders.class, DataError.class, null);

            // The page number goes into the URL path, not into the query parameters.
            url = UrlHelper.getInstance().getApiUrl("order", "old_orders_list", mUserInformation.getUserId(), queryOrder.getCurrentPage());

            result = execute(responseReceiver, converter, false, requestId, url, null, null, null, true, "GET", null, listener);
        } else
            AppLogger.e("OCCServiceHelper").e(new APIRequestException("getOldOrders queryOrder " +
                    queryOrder));

        return result;
    }

    /**
     * Needs both the query and its data value; otherwise it logs and returns false.
     */
    @Override
    public boolean getOrderDetails(ResponseReceiver<CartOrder> responseReceiver,
                                   QuerySingleData querySingleData,
                                   String requestId,
                                   OnRequestListener onRequestListener) {
        boolean result;

        result = false;

        if (querySingleData != null && querySingleData.getData() != null) {
            String url;

            DataConverter converter = DataConverter.Helper.build(CartOrder.class, DataError.class, null);

            url = UrlHelper.getInstance().getApiUrl("order", "order_details", mUserInformation.getUserId(), querySingleData.getData());

            result = execute(responseReceiver, converter, false, requestId, url, null, null, null, true, "GET", null, onRequestListener);
        } else
            AppLogger.e("OCCServiceHelper").e(new APIRequestException("getOrderDetails querySingleData " +
                    querySingleData));

        return result;
    }

    /**
     * Fire-and-forget: the result of execute is dropped and no listener is passed, so the caller
     * learns the outcome only through responseReceiver.
     */
    @Override
    public void getOrderPoints(ResponseReceiver<OrderPoints> responseReceiver,
                               String requestId,
                               boolean readFormCache) {
        String url = UrlHelper.getInstance().getApiUrl("ajio_cash", "point_history", mUserInformation.getUserId());

        DataConverter converter = DataConverter.Helper.build(OrderPoints.class, DataError.class, null);

        // This is the only order call here that passes readFormCache through to execute; the other
        // order calls pass false.
        execute(responseReceiver, converter, readFormCache, requestId, url, null, null, null, true, "GET", null, null);
    }

    @Override
    public boolean getOrders(ResponseReceiver<OrderHistory> responseReceiver,
                             QueryOrder queryOrder,
                             String requestId,
                             OnRequestListener listener) {
        boolean result;

        result = false;

        if (queryOrder != null) {
            String url;
            DataConverter converter = DataConverter.Helper.build(OrderHistory.class, DataError.class, null);
            // Active flag and page both go into the path, so active and past orders on the same
            // page are separate URLs.
            url = UrlHelper.getInstance().getApiUrl("order", "orders_list", mUserInformation.getUserId(), queryOrder.isActive(), queryOrder.getCurrentPage());

            result = execute(responseReceiver, converter, false, requestId, url, null, null, null, true, "GET", null, listener);
        } else
            AppLogger.e("OCCServiceHelper").e(new APIRequestException("getOrders queryOrder " + queryOrder));

        return result;
    }

    /**
     * Capsule for a product page. A null query or empty product code is logged and returns false.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean getPDPCapsule(ResponseReceiver<Capsule> responseReceiver,
                                 QueryProductDetails queryProduct,
                                 String requestId,
                                 boolean readFormCache,
                                 OnRequestListener listener)
            throws IllegalArgumentException {
        boolean result;

        result = false;
        if (queryProduct != null && !TextUtils.isEmpty(queryProduct.getProductCode())) {
            String url;
            Map<String, Object> params = new HashMap<>();
            params.put("fields", "FULL");
            String storeId = queryProduct.getStoreId();
            // store is added only when a store id is present; an empty one leaves the request
            // storewide.
            if (!TextUtils.isEmpty(storeId)) {
                params.put("store", storeId);
            }
            DataConverter converter = DataConverter.Helper.build(Capsule.class, DataError.class, null);
            url = UrlHelper.getInstance().getApiUrl("pdp", "pdp_capsule", queryProduct.getProductCode());
            result = execute(responseReceiver, converter, readFormCache, requestId, url, params, null, null, false, "GET", null, listener);

        } else
            AppLogger.e("OCCServiceHelper").e(new APIRequestException("getPDPCapsule queryProduct " +
                    queryProduct));

        return result;
    }

    @Override
    public boolean getPEToken(ResponseReceiver<PaymentAuthToken> responseReceiver,
                              String requestId,
                              OnRequestListener paymentTokenListener) {
        boolean result;

        result = false;
        String url;

        DataConverter converter = DataConverter.Helper.build(PaymentAuthToken.class, DataError.class, null);

        url = UrlHelper.getInstance().getApiUrl("payment", "payment_authtoken");

        result = execute(responseReceiver, converter, false, requestId, url, null, null, null, true, "GET", null, paymentTokenListener);

        return result;
    }

    /**
     * The page id is sent twice, once in the path and once as the pageId parameter; both come from
     * the same getter.
     */
    @Override
    public boolean getParticularCapsule(ResponseReceiver<Capsule> responseReceiver,
                                        CapsuleQuery queryCapsule,
                                        String requestId,
                                        boolean readFormCache,
                                        OnRequestListener listener)
            throws IllegalArgumentException {
        boolean result = false;
        if (queryCapsule != null && !TextUtils.isEmpty(queryCapsule.getPageId())) {
            String url;
            Map<String, Object> params = new HashMap<>();
            params.put("pageId", queryCapsule.getPageId());
            params.put("fields", "BASIC");
            DataConverter converter = DataConverter.Helper.build(Capsule.class, DataError.class, null);
            url = UrlHelper.getInstance().getApiUrl("capsule", "capsule_products", queryCapsule.getPageId());
            result = execute(responseReceiver, converter, readFormCache, requestId, url, params, null, null, false, "GET", null, listener);

        } else
            AppLogger.e("OCCServiceHelper").e(new APIRequestException("getParticularCapsule query " +
                    queryCapsule));

        return result;
    }

    /**
     * Unlike most calls here, missing input throws: a null or empty cart id or user id raises
     * IllegalArgumentException instead of returning false.
     */
    @Override
    public boolean getPayTmTokens(ResponseReceiver<PaytmTokenInfo> responseReceiver,
                                  String requestId,
                                  String adId,
                                  OnRequestListener listener,
                                  String redeemType) throws IllegalArgumentException {
        boolean result;

        result = false;
        if (mUserInformation.getCartId() != null && mUserInformation.getCartId().length() > 0 && mUserInformation.getUserId() != null && mUserInformation.getUserId().length() > 0) {
            String url;

            // placeOrder goes in as the string "true" while ajioCashFlow goes in as a Boolean; the
            // two keep their different types in the map.
            Map<String, Object> params = StringHelper.twoEntryMap("placeOrder", "true", "redeemType", redeemType);
            params.put("ajioCashFlow", true);
            // Only a null adId is skipped; an empty string is still sent.
            if (adId != null) {
                params.put(ExternalConstants.AD_ID, adId);
            }

            DataConverter converter = DataConverter.Helper.build(PaytmTokenInfo.class, DataError.class, null);
            url = UrlHelper.getInstance().getApiUrl("payment", "paytm_token", mUserInformation.getUserId(), mUserInformation.getCartId());
            result = execute(responseReceiver, converter, false, requestId, url, params, null, null, true, "GET", null, listener);
        } else {
            throw new IllegalArgumentException();
        }
        return result;
    }

    /**
     * queryCod itself is not null-checked and must be non-null.
     */
    @Override
    public boolean getPaytmAvailbiityCheck(ResponseReceiver<PaytmAvailable> responseReceiver,
                                           QueryCod queryCod,
                                           String requestId,
                                           boolean readFormCache,
                                           OnRequestListener listener) {
        boolean result;

        result = false;
        // An order id takes precedence over the cart. Only this branch adds isOrder=true; the cart
        // branch sends no extra parameters.
        if (queryCod.getOrderID() != null && queryCod.getOrderID().length() > 0) {
            String url;

            Map<String, Object> params = new HashMap<>();
            params.put("isOrder", true);
            DataConverter converter = DataConverter.Helper.build(PaytmAvailable.class, DataError.class, null);
            url = UrlHelper.getInstance().getApiUrl("payment", "payment_options", queryCod.getOrderID(), queryCod.getCod());

            result = execute(responseReceiver, converter, readFormCache, requestId, url, params, null, null, true, "GET", null, listener);
        } else if (mUserInformation.getCartId() != null && mUserInformation.getCartId().length() > 0) {
            String url;

            DataConverter converter = DataConverter.Helper.build(PaytmAvailable.class, DataError.class, null);
            url = UrlHelper.getInstance().getApiUrl("payment", "payment_options", mUserInformation.getCartId(), queryCod.getCod());
            result = execute(responseReceiver, converter, readFormCache, requestId, url, null, null, null, true, "GET", null, listener);
        } else {
            AppLogger.e("OCCServiceHelper").e(new APIRequestException("getPaytmAvailbiityCheck mUserInformation " +
                    mUserInformation));
        }

        return result;
    }

    /**
     * Both failures throw IllegalArgumentException: first a null query or empty pincode, then a
     * missing cart id or user id. Nothing is logged in either case.
     */
    @Override
    public boolean getPickUpStoreList(ResponseReceiver<PickFromStore> responseReceiver,
                                      String requestId,
                                      QueryPickfromStore pickfromStoreQuery,
                                      boolean readFormCache,
                                      OnRequestListener listener) {
        boolean result;

        result = false;
        if (pickfromStoreQuery != null && !TextUtils.isEmpty(pickfromStoreQuery.getPinCode())) {
            if (mUserInformation.getCartId() != null && mUserInformation.getCartId().length() > 0 && mUserInformation.getUserId() != null && mUserInformation.getUserId().length() > 0) {
                String url;
                Map<String, Object> params = new HashMap<>();
                params.put("pincode", pickfromStoreQuery.getPinCode());

                DataConverter converter = DataConverter.Helper.build(PickFromStore.class, DataError.class, null);
                url = UrlHelper.getInstance().getApiUrl("cart", "pick_from_store_list", mUserInformation.getUserId(), mUserInformation.getCartId());
                result = execute(responseReceiver, converter, false, requestId, url, params, null, null, true, "GET", null, listener);
            } else {
                throw new IllegalArgumentException();
            }

        } else
            throw new IllegalArgumentException();

        return result;
    }

    /**
     * Row bounds go to the server exactly as given; no check that start is less than or equal to
     * end or that either is non-negative.
     */
    @Override
    public boolean getPrimePendingPoints(ResponseReceiver<JioPendingPoints> responseReceiver,
                                         boolean readFormCache,
                                         String requestId,
                                         int startRowNumber,
                                         int endRowNumber,
                                         OnRequestListener listener)
            throws IllegalArgumentException {
        String url;
        DataConverter converter;
        Map<String, Object> params = new HashMap<>();
        boolean result;

        result = false;

        params.put("startRowNum", startRowNumber);
        params.put("endRowNum", endRowNumber);

        converter = DataConverter.Helper.build(JioPendingPoints.class, DataError.class, null);

        url = UrlHelper.getInstance().getApiUrl("jioPrime", "pending_points", mUserInformation.getUserId());

        result = execute(responseReceiver, converter, readFormCache, requestId, url, params, null, null, true, "GET", null, listener);

        return result;
    }

    /**
     * Same request shape as getPrimePendingPoints, with only the endpoint key changed; the
     * response type is also JioPendingPoints.
     */
    @Override
    public boolean getPrimeRedeemablePoints(ResponseReceiver<JioPendingPoints> responseReceiver,
                                            boolean readFormCache,
                                            String requestId,
                                            int startRowNumber,
                                            int endRowNumber,
                                            OnRequestListener listener)
            throws IllegalArgumentException {
        String url;
        DataConverter converter;
        Map<String, Object> params = new HashMap<>();
        boolean result;

        result = false;

        params.put("startRowNum", startRowNumber);
        params.put("endRowNum", endRowNumber);

        converter = DataConverter.Helper.build(JioPendingPoints.class, DataError.class, null);

        url = UrlHelper.getInstance().getApiUrl("jioPrime", "redeemable_points", mUserInformation.getUserId());

        result = execute(responseReceiver, converter, readFormCache, requestId, url, params, null, null, true, "GET", null, listener);

        return result;
    }

    /**
     * Same request shape again, for the redeemed_points endpoint.
     */
    @Override
    public boolean getPrimeRedeemedPoints(ResponseReceiver<JioPendingPoints> responseReceiver,
                                          boolean readFormCache,
                                          String requestId,
                                          int startRowNumber,
                                          int endRowNumber,
                                          OnRequestListener listener)
            throws IllegalArgumentException {
        String url;
        DataConverter converter;
        Map<String, Object> params = new HashMap<>();
        boolean result;

        result = false;

        params.put("startRowNum", startRowNumber);
        params.put("endRowNum", endRowNumber);

        converter = DataConverter.Helper.build(JioPendingPoints.class, DataError.class, null);

        url = UrlHelper.getInstance().getApiUrl("jioPrime", "redeemed_points", mUserInformation.getUserId());

        result = execute(responseReceiver, converter, readFormCache, requestId, url, params, null, null, true, "GET", null, listener);

        return result;
    }

    /**
     * Full product detail. A null query or empty code is logged and returns false.
     */
    @Override
    public boolean getProductDetails(ResponseReceiver<Product> responseReceiver,
                                     QueryProductDetails queryProduct,
                                     String requestId,
                                     boolean readFormCache,
                                     OnRequestListener onRequestListener)
            throws IllegalArgumentException {
        boolean result;

        result = false;

        if (queryProduct != null && !TextUtils.isEmpty(queryProduct.getProductCode())) {
            String url;
            Map<String, Object> params = new HashMap<>();
            params.put("fields", "FULL");
            Map<String, Object> headerMap = null;

            // The X-USER-UUID header is attached only when the user is online and a non-empty UUID
            // is stored. In every other case headerMap stays null and the request goes without it.
            if (isUserOnline()) {
                String customerUUID = securedPreferences.getCustomerUUID();

                if (customerUUID != null && !customerUUID.isEmpty()) {
                    headerMap = StringHelper.singleEntryMap("X-USER-UUID", customerUUID);
                }

            }

            DataConverter converter = DataConverter.Helper.build(Product.class, DataError.class, null);

            url = UrlHelper.getInstance().getApiUrl("pdp", "product_detail", queryProduct.getProductCode());


            result = execute(responseReceiver, converter, readFormCache, requestId, url, params, headerMap, null, false, "GET", null, onRequestListener);
        } else
            AppLogger.e("OCCServiceHelper").e(new APIRequestException("getProductDetails query " +
                    queryProduct));

        return result;
    }

    @Override
    public boolean getProductEdd(ResponseReceiver<EddResult> responseReceiver,
                                 QueryCodWithProductCode queryCodWithProductCode,
                                 String requestId,
                                 boolean readFormCache,
                                 OnRequestListener listener) throws IllegalArgumentException {
        boolean result;

        result = false;

        // Only the product code is checked; pincode, quantity and the exchange flag go into the
        // path as they are. A failed check throws instead of logging.
        if (queryCodWithProductCode != null && !TextUtils.isEmpty(queryCodWithProductCode.getProductCode())) {
            String url;
            DataConverter converter = DataConverter.Helper.build(EddResult.class, DataError.class, null);

            url = UrlHelper.getInstance().getApiUrl("edd", "product_edd", queryCodWithProductCode.getProductCode(), queryCodWithProductCode.getPincode(), queryCodWithProductCode.getQuantity(), queryCodWithProductCode.isExchange());

            result = execute(responseReceiver, converter, readFormCache, requestId, url, null, null, null, false, "GET", null, listener);
        } else
            throw new IllegalArgumentException();

        return result;
    }

    @Override
    public boolean getProductSize(ResponseReceiver<Product> responseReceiver,
                                  QueryProductDetails queryProduct,
                                  String requestId,
                                  boolean readFormCache,
                                  OnRequestListener listener)
            throws IllegalArgumentException {
        boolean result;

        result = false;

        if (queryProduct != null && !TextUtils.isEmpty(queryProduct.getProductCode())) {
            String url;

            Map<String, Object> params = new HashMap<>();
            params.put("fields", "FULL");

            DataConverter converter = DataConverter.Helper.build(Product.class, DataError.class, null);

            // Same Product response type as getProductDetails, but a different endpoint key, with
            // no user header.
            url = UrlHelper.getInstance().getApiUrl("cart", "product_size_auth", queryProduct.getProductCode());

            result = execute(responseReceiver, converter, readFormCache, requestId, url, params, null, null, true, "GET", null, listener);

        } else
            AppLogger.e("OCCServiceHelper").e(new APIRequestException("getProductSize query " +
                    queryProduct));
        return result;
    }

    /**
     * No guard: productUserSizeRecomData must be non-null, and every field is put into the map
     * even when its getter returns null. The customer id comes from mUserInformation, not from the
     * data object. No listener is passed to execute.
     */
    @Override
    public boolean getProductUserRecomSize(ResponseReceiver<ProductUserSizeRecomResponse> productUserSizeRecomResponseResponseReceiver, ProductUserSizeRecomData productUserSizeRecomData,
                                           boolean readFormCache, String requestId) {

        String url;
        Map<String, Object> params = new HashMap<>();
        params.put("applicationName", productUserSizeRecomData.getApplicationName());
        params.put("productCode", productUserSizeRecomData.getProductCode());
        params.put("brickCode", productUserSizeRecomData.getBrickCode());
        params.put("brandCode", productUserSizeRecomData.getBrandCode());
        params.put("fittingType", productUserSizeRecomData.getFittingType());
        params.put("styleType", productUserSizeRecomData.getStyleType());
        params.put("vendorCode", productUserSizeRecomData.getVendorCode());
        params.put("seasonCode", productUserSizeRecomData.getSeasonCode());
        params.put("customerId", mUserInformation.getCustomerUuid());

        DataConverter converter = DataConverter.Helper.build(ProductUserSizeRecomResponse.class, DataError.class, null);

        url = UrlHelper.getInstance().getApiUrl("pdp", "size_recommendation");

        return execute(productUserSizeRecomResponseResponseReceiver, converter, false, requestId, url, params, null, null, true, "GET", null, null);

    }

    /**
     * A null query or empty product code throws IllegalArgumentException.
     */
    @Override
    public boolean getProductWithCode(ResponseReceiver<Product> responseReceiver,
                                      QuerySingleProduct querySingleProduct,
                                      String requestId,
                                      OnRequestListener onRequestListener)
            throws IllegalArgumentException {
        boolean result;
        String url;

        result = false;
        if (querySingleProduct != null && !TextUtils.isEmpty(querySingleProduct.getProductCode())) {
            DataConverter converter = DataConverter.Helper.build(Product.class, DataError.class, null);

            // "fields=FULL" is handed to UrlHelper as a path argument here, not put into a params
            // map as in the other product calls.
            url = UrlHelper.getInstance().getApiUrl("closet", "product_with_code", querySingleProduct.getProductCode(), "fields=FULL");

            result = execute(responseReceiver, converter, false
                    , requestId, url, null, null,
                    null, false, "GET", null, onRequestListener);
        } else
            throw new IllegalArgumentException();

        return result;
    }

    @Override
    public boolean getProductWithFilter(ResponseReceiver<ProductsList> responseReceiver, ProductListQuery queryProductList, QueryFilter queryFilter, String plpVariantParam, String requestId, boolean readFormCache, OnRequestListener listener, boolean fetchingCachedState) throws IllegalArgumentException {
        boolean result;
        String url;
        String userId = null;

        result = false;

        // Base parameters come from the filter and list query. The variant and userId entries are
        // put afterwards, so they replace any entry with the same key.
        Map<String, Object> params = QueryUtils.getProductWithFilterParameter(queryFilter, queryProductList);
        if (!TextUtils.isEmpty(plpVariantParam)) {
            // plpVariantParam is read as key=value. For example "v=B" adds v=B, and "a=b=c" adds
            // only a=b. "v=" yields a single element after split, because trailing empty strings
            // are dropped, so nothing is added.
            String[] variantArray = plpVariantParam.split("=");
            if (variantArray.length > 1 && !TextUtils.isEmpty(variantArray[1])) {
                params.put(variantArray[0], variantArray[1]);
            }
        }
        if (getUserInformation() != null) {
            userId = getUserInformation().getCustomerUuid();
        }
        // userId is sent only when a cached state is being fetched, the user is online and a
        // customer UUID exists. Otherwise the search is not tied to the user.
        if (fetchingCachedState && isUserOnline() && userId != null) {
            params.put("userId", userId);
        }

        // A missing query parameter is logged but does not stop the request; the search is still
        // sent.
        if (!params.containsKey("query")) {
            APIRequestException exception = new APIRequestException("Query parameter not present, Request ID: " + requestId + ", PLPVariantParam: " + plpVariantParam + ", QueryFilter: " + queryFilter.toString());
            AppLogger.tree.e(exception);
        }

        DataConverter converter = DataConverter.Helper.build(ProductsList.class, DataError.class, null);
        url = UrlHelper.getInstance().getApiUrl("plp", "search_product_v3");
        result = execute(responseReceiver, converter, readFormCache, requestId, url, params, null, null, false, "GET", null, listener);

        return result;
    }

    /**
     * Same variant and userId handling as getProductWithFilter, but parameters come from the list
     * query alone. A null query is logged and returns false rather than being sent.
     */
    @Override
    public boolean getProducts(ResponseReceiver<ProductsList> responseReceiver, ProductListQuery queryProductList, String plpVariantParam, String requestId, boolean readFormCache, OnRequestListener listener, boolean fetchingCachedState) throws IllegalArgumentException {
        boolean result;

        result = false;

        if (queryProductList != null) {
            Map<String, Object> params = QueryUtils.getProductsParameter(queryProductList);

            if (!TextUtils.isEmpty(plpVariantParam)) {
                String[] variantArray = plpVariantParam.split("=");
                if (variantArray.length > 1 && !TextUtils.isEmpty(variantArray[1])) {
                    params.put(variantArray[0], variantArray[1]);
                }
            }
            String userId = null;
            if (getUserInformation() != null) {
                userId = getUserInformation().getCustomerUuid();
            }
            if (fetchingCachedState && isUserOnline() && userId != null) {
                params.put("userId", userId);
            }
            String url;

            DataConverter converter = DataConverter.Helper.build(ProductsList.class, DataError.class, null);
            url = UrlHelper.getInstance().getApiUrl("plp", "search_product_v3");

            result = execute(responseReceiver, converter, readFormCache, requestId, url, params, null, null, false, "GET", null, listener);

        } else
            AppLogger.e("OCCServiceHelper").e(new APIRequestException("getProducts queryProductList is NULL"));

        return result;
    }

    @Override
    public boolean getQuickView(ResponseReceiver<QuickViewProduct> responseReceiver,
                                String requestId,
                                boolean readFormCache,
                                OnRequestListener listener) {
        boolean result;

        result = false;

        Map<String, Object> params = new HashMap<>();

        String userId = mUserInformation.getUserId();
        // The cart id depends on online state, so an online and an offline session may resolve to
        // different carts for the same user.
        String cartId = mUserInformation.getAbsoluteCartId(isUserOnline());

        // TextUtils.isEmpty treats null and "" alike, so either a missing user id or a missing
        // cart id stops the call.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(cartId)) {
            String url;
            DataConverter converter;

            url = UrlHelper.getInstance().getApiUrl("cart", "quickview_list", userId, cartId);

            converter = DataConverter.Helper.build(QuickViewProduct.class, DataError.class, null);
            params.put("fields", "BASIC");
            result = execute(responseReceiver, converter, readFormCache, requestId, url, params, null, null, true, "GET", null, listener);

        } else
            AppLogger.e("OCCServiceHelper").e(new APIRequestException("getQuickView userId " + userId + " cartId " + cartId));

        return result;
    }

    @Override
    public boolean getRecentlyViewedProducts(ResponseReceiver<RecentlyViewedProducts> receiver,
                                             String query,
                                             String requestId,
                                             boolean readFormCache,
                                             OnRequestListener listener)
            throws IllegalArgumentException {
        boolean result;
        String url;

        result = false;
        // The query string becomes part of the path; an empty or null one is logged and returns
        // false.
        if (!TextUtils.isEmpty(query)) {
            DataConverter converter = DataConverter.Helper.build(RecentlyViewedProducts.class, DataError.class, null);
            url = UrlHelper.getInstance().getApiUrl("pdp", "recently_viewed_list", query);

            result = execute(receiver, converter, readFormCache, requestId, url, null, null, null, false, "GET", null, listener);
        } else
            AppLogger.e("OCCServiceHelper").e(new APIRequestException("getRecentlyViewedProducts query " +
                    query));

        return result;
    }

    @Override
    public boolean getReturnOrderItemDetails(ResponseReceiver<ReturnOrderItemDetails> responseReceiver, QueryReturnOrderItemDetail queryReturnOrderItemDetail, String requestId, OnRequestListener onRequestListener) {
        boolean result;
        String url;

        result = false;

        // Order code and consignment code must both be non-null and non-empty. Otherwise the query
        // is logged through its toString and false is returned.
        if (queryReturnOrderItemDetail != null && queryReturnOrderItemDetail.getOrderCode() != null && !queryReturnOrderItemDetail.getOrderCode().isEmpty() && queryReturnOrderItemDetail.getConsignmentCode() != null && !queryReturnOrderItemDetail.getConsignmentCode().isEmpty()) {

            DataConverter converter = DataConverter.Helper.build(ReturnOrderItemDetails.class, DataError.class, null);

            url = UrlHelper.getInstance().getApiUrl("order", "return_order_item", mUserInformation.getUserId(), queryReturnOrderItemDetail.getOrderCode(), queryReturnOrderItemDetail.getConsignmentCode());

            result = execute(responseReceiver, converter, false, requestId, url, null, null, null, true, "GET", null, onRequestListener);
        } else
            AppLogger.e("OCCServiceHelper").e(new APIRequestException(String.format("getReturnOrderItemDetails queryReturnOrderItemDetail %s", queryReturnOrderItemDetail)));

        return result;
    }

}
