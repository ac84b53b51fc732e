package com.vallelia.ajio.services.service;
import android.text.TextUtils;
import android.view.View;

import com.drarorel.ril.core.errorhandling.APIRequestException;
import com.drarorel.ril.core.network.model.DataError;
import com.calvitro.mobile.lib.http.PersistenceHelper;
import com.calvitro.mobile.lib.http.converter.DataConverter;
import com.calvitro.mobile.lib.http.listener.OnRequestListener;
import com.calvitro.mobile.lib.http.response.ResponseCallback;
import com.vallelia.ajio.services.data.Address.CartDeliveryAddressInfo;
import com.vallelia.ajio.services.data.Capsule.CapsuleList;
import com.vallelia.ajio.services.data.Cart.AvailableCredit;
import com.vallelia.ajio.services.data.Cart.UserPaymentInfo;
import com.vallelia.ajio.services.data.CouponPromotion.CouponPromotion;
import com.vallelia.ajio.services.data.Credit.CreditDetailsList;
import com.vallelia.ajio.services.data.CustomerCare.CCComplaintAttachInfo;
import com.vallelia.ajio.services.data.CustomerCare.CCComplaintDetailInfo;
import com.vallelia.ajio.services.data.CustomerCare.CCComplaintInfoHelper;
import com.vallelia.ajio.services.data.CustomerCare.CCFaqSearch;
import com.vallelia.ajio.services.data.CustomerCare.CCTicketCreated;
import com.vallelia.ajio.services.data.Home.BottomNavigationData;
import com.vallelia.ajio.services.data.NoModel;
import com.vallelia.ajio.services.data.Order.BurnPoint;
import com.vallelia.ajio.services.data.Order.CartOrder;
import com.vallelia.ajio.services.data.Order.ExternalConstants;
import com.vallelia.ajio.services.data.Order.RazorPayOrderInfo;
import com.vallelia.ajio.services.data.Order.ShipmentInvoice;
import com.vallelia.ajio.services.data.addressplacedetail.AddressPlaceDetail;
import com.vallelia.ajio.services.data.user.UserInformation;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.services.query.CapsuleQuery;
import com.vallelia.ajio.services.query.CustomerCareQuery.CCTicketCreateQuery;
import com.vallelia.ajio.services.query.QueryObjectId;
import com.vallelia.ajio.services.query.QueryShipmentInvoice;
import com.vallelia.ajio.services.query.QuerySingleData;
import com.vallelia.ajio.services.response.ResponseReceiver;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppLogger;
import unnamed.StringHelper;

/**
 * Each call builds a URL with UrlHelper, plus an optional query map and a DataConverter for the
 * model and DataError types, and hands them to execute. Both public fields must be set before any
 * call, because most methods read mUserInformation without a null check.
 */
public class OCCServiceHelper implements ContentServiceHelper {

	public PersistenceHelper mPersistenceHelper;
	
	public UserInformation mUserInformation;

	@Override
	public void getBurnPoints(final ResponseReceiver<BurnPoint> receiver, final String requestTag, String isOrderOrCartId,
			final boolean usesCache) {

		Map<String, Object> queryMap = new HashMap<>();

		final String url;
		// A non-empty id is treated as an order id and sent with isOrder=true. Otherwise the
		// current cart id is used with isOrder=false, so the server reads the path id according to
		// that flag.
		if (!TextUtils.isEmpty(isOrderOrCartId)) {
			queryMap.put("isOrder", true);
			url = UrlHelper.getInstance().getApiUrl("ajio_cash", "burn_point", isOrderOrCartId);
		} else {
			queryMap.put("isOrder", false);
			url = UrlHelper.getInstance().getApiUrl("ajio_cash", "burn_point", mUserInformation.getCartId());
		}

		Class<BurnPoint> modelClass = BurnPoint.class;
		Class<DataError> errorClass = DataError.class;

		// The boolean returned by execute is dropped here, so callers cannot tell whether the
		// request was accepted.
		execute(receiver, DataConverter.Helper.build(modelClass, errorClass, null), usesCache, requestTag, url, queryMap, null, null,
				true, "GET",null, null);
	}
	@Override
	public boolean getAllCapsuleLists(ResponseReceiver<CapsuleList> receiver, CapsuleQuery capsuleQuery, final String requestTag, boolean usesCache, final OnRequestListener onRequestListener) throws IllegalArgumentException {

		// A null query or empty page id logs an APIRequestException and returns false without
		// sending anything. Nothing is thrown despite the throws clause.
		if (capsuleQuery == null || TextUtils.isEmpty(capsuleQuery.getPageId())) {
			AppLogger.e("OCCServiceHelper").e(new APIRequestException("getAllCapsuleLists query "+capsuleQuery));
			return false;
		}

		Map<String, Object> queryMap = new HashMap<>();
		queryMap.put("pageId", capsuleQuery.getPageId());
		// The fields level is fixed at BASIC for every capsule request.
		queryMap.put("fields", "BASIC");
		final String url = UrlHelper.getInstance().getApiUrl("capsule", "capsule");
		Class<CapsuleList> modelClass = CapsuleList.class;
		Class<DataError> errorClass = DataError.class;

		return execute(receiver, DataConverter.Helper.build(modelClass, errorClass, null), usesCache, requestTag, url, queryMap, null, null,
				false, "GET", null, onRequestListener);
	}

	@Override
	public boolean getCCFaqSearch(ResponseReceiver<CCFaqSearch> receiver, String searchKey, final String requestTag, boolean usesCache, final OnRequestListener onRequestListener) {
		// searchKey goes in as given. Null or empty values are not filtered here.
		Map<String, Object> queryMap = StringHelper.singletonMap("query", searchKey);
		final String url = UrlHelper.getInstance().getApiUrl("customercare", "cc_faq_search");
		Class<CCFaqSearch> modelClass = CCFaqSearch.class;
		Class<DataError> errorClass = DataError.class;

		return execute(receiver, DataConverter.Helper.build(modelClass, errorClass, null), usesCache, requestTag, url, queryMap, null, null,
				false, "GET", null, onRequestListener);
	}

	@Override
	public boolean getCCComplaintDetail(ResponseReceiver<CCComplaintDetailInfo> receiver, final String requestTag, String incidentId, boolean usesCache, final OnRequestListener onRequestListener) {
		Map<String, Object> queryMap = StringHelper.singletonMap("incidentid", incidentId);
		final String url = UrlHelper.getInstance().getApiUrl("customercare", "complaint_details");
		Class<CCComplaintDetailInfo> modelClass = CCComplaintDetailInfo.class;
		Class<DataError> errorClass = DataError.class;

		return execute(receiver, DataConverter.Helper.build(modelClass, errorClass, null), usesCache, requestTag, url, queryMap, null, null,
				true, "GET", null, onRequestListener);
	}

	@Override
	public boolean getCCComplaintList(ResponseReceiver<CCComplaintInfoHelper> receiver, final String requestTag, boolean usesCache, final OnRequestListener onRequestListener) {
		Map<String, Object> queryMap = new HashMap<>();
		// The customer uid comes from the stored user, not from a parameter, so the list always
		// belongs to the signed-in user.
		queryMap.put("customerUID",mUserInformation.getUserId());
		
		final String url = UrlHelper.getInstance().getApiUrl("customercare", "ticket_list");
		Class<CCComplaintInfoHelper> modelClass = CCComplaintInfoHelper.class;
		Class<DataError> errorClass = DataError.class;

		return execute(receiver, DataConverter.Helper.build(modelClass, errorClass, null), usesCache, requestTag, url, queryMap, null, null,
				true, "GET", null, onRequestListener);
	}

	@Override
	public boolean createSydavikOrder(ResponseReceiver<CartOrder> receiver, boolean usesCache, final String requestTag, final String redeemType, final OnRequestListener onRequestListener) {

		Map<String, Object> queryMap = new HashMap<>();
		queryMap.put("cartId", mUserInformation.getCartId());
		queryMap.put("redeemType", redeemType);
		// ajioCashFlow is sent as a boolean true on every payment call in this class.
		queryMap.put("ajioCashFlow", true);

		final String url = UrlHelper.getInstance().getApiUrl("payment", "bill_desk_order", mUserInformation.getUserId());
		Class<CartOrder> modelClass = CartOrder.class;
		Class<DataError> errorClass = DataError.class;

		return execute(receiver, DataConverter.Helper.build(modelClass, errorClass, null), usesCache, requestTag, url, queryMap, null, null,
				true, "POST", null, onRequestListener);
	}

	@Override
	public boolean createCCTicket(ResponseReceiver<CCTicketCreated> receiver, final String requestTag, CCTicketCreateQuery ticketCreateQuery, boolean usesCache, final OnRequestListener onRequestListener) {

		Map<String, Object> queryMap = new HashMap<>();
	try {
		// Every text field is URL-encoded here, and null or empty fields become "". A null
		// ticketCreateQuery throws a NullPointerException before any request is built.
		queryMap.put("orderCode",TextUtils.isEmpty(ticketCreateQuery.getOrderCode()) ? "" :URLEncoder.encode((ticketCreateQuery.getOrderCode()), "UTF-8"));
		queryMap.put("category",TextUtils.isEmpty(ticketCreateQuery.getCategory()) ? "" :URLEncoder.encode((ticketCreateQuery.getCategory()), "UTF-8"));
		queryMap.put("subCategory",TextUtils.isEmpty(ticketCreateQuery.getSubCategory()) ? "" :URLEncoder.encode((ticketCreateQuery.getSubCategory()), "UTF-8"));
		queryMap.put("leafCategory",TextUtils.isEmpty(ticketCreateQuery.getLeafCategory()) ? "" :URLEncoder.encode((ticketCreateQuery.getLeafCategory()), "UTF-8"));
		queryMap.put("description", TextUtils.isEmpty(ticketCreateQuery.getDescription()) ?"" : URLEncoder.encode(ticketCreateQuery.getDescription(),"UTF-8"));
		queryMap.put("noOfDays", TextUtils.isEmpty(ticketCreateQuery.getNoOfDays()) ? "" : URLEncoder.encode(ticketCreateQuery.getNoOfDays(),"UTF-8"));
		queryMap.put("workgroup", TextUtils.isEmpty(ticketCreateQuery.getWorkgroup()) ? "" : URLEncoder.encode(ticketCreateQuery.getWorkgroup(),"UTF-8"));
		queryMap.put("contentType", TextUtils.isEmpty(ticketCreateQuery.getContentType()) ? "" : URLEncoder.encode(ticketCreateQuery.getContentType(),"UTF-8"));
		queryMap.put("comments", TextUtils.isEmpty(ticketCreateQuery.getComments()) ? "" : URLEncoder.encode(ticketCreateQuery.getComments(),"UTF-8"));
		queryMap.put("fileName", TextUtils.isEmpty(ticketCreateQuery.getFileName()) ? "" : URLEncoder.encode(ticketCreateQuery.getFileName(),"UTF-8"));
		queryMap.put("base64String", TextUtils.isEmpty(ticketCreateQuery.getBase64String()) ? "" : URLEncoder.encode( ticketCreateQuery.getBase64String(),"UTF-8"));
		// incidentToReopen is the one field put in unencoded and without the empty check.
		queryMap.put("incidentToReopen", ticketCreateQuery.getIncidentToReopen());
		queryMap.put("currentIncidentNum", TextUtils.isEmpty(ticketCreateQuery.getCurrentIncidentNum()) ? "": URLEncoder.encode(ticketCreateQuery.getCurrentIncidentNum(),"UTF-8"));

	} catch (UnsupportedEncodingException e) {
		AppLogger.e("OCCServiceHelper").e(e);
	}

		final String url = UrlHelper.getInstance().getApiUrl("customercare", "createnewticket");
		Class<CCTicketCreated> modelClass = CCTicketCreated.class;
		Class<DataError> errorClass = DataError.class;

		return execute(receiver, DataConverter.Helper.build(modelClass, errorClass, null), usesCache, requestTag, url, queryMap, null, null,
				true, "POST", null, onRequestListener);
	}

	@Override
	public boolean createComplaintTicket(ResponseReceiver<CCTicketCreated> receiver, final String requestTag, CCComplaintAttachInfo attachInfo, boolean usesCache, final OnRequestListener onRequestListener) {

		Map<String, Object> queryMap = new HashMap<>();
		try {

			// incidentId has no empty check. A null value makes encode throw, and the broad catch
			// below logs it. The POST is then still sent with whatever entries were added before
			// the failure.
			queryMap.put("incidentId",URLEncoder.encode(attachInfo.getIncidentId(),"UTF-8"));
			queryMap.put("base64String", TextUtils.isEmpty(attachInfo.getBase64String()) ? "" :URLEncoder.encode(attachInfo.getBase64String(),"UTF-8"));
			queryMap.put("contentType", TextUtils.isEmpty(attachInfo.getContentType()) ? "" :URLEncoder.encode(attachInfo.getContentType(),"UTF-8"));
			queryMap.put("comments", TextUtils.isEmpty(attachInfo.getComments()) ? "" :URLEncoder.encode(attachInfo.getComments(),"UTF-8"));
			queryMap.put("fileName", TextUtils.isEmpty(attachInfo.getFileName())? "" :URLEncoder.encode(attachInfo.getFileName(),"UTF-8"));

		}catch (Exception e){
			AppLogger.e("OCCServiceHelper").e(e);
		}
		
		final String url = UrlHelper.getInstance().getApiUrl("customercare", "complaint_attach");
		Class<CCTicketCreated> modelClass = CCTicketCreated.class;
		Class<DataError> errorClass = DataError.class;

		return execute(receiver, DataConverter.Helper.build(modelClass, errorClass, null), usesCache, requestTag, url, queryMap, null, null,
				true, "POST", null, onRequestListener);
	}

	@Override
	public boolean getBottomTabsData(ResponseReceiver<BottomNavigationData> receiver, final String requestTag, final boolean usesCache) {

		final String url = UrlHelper.getInstance().getApiUrl("homepage", "bottom_tab");
		Class<BottomNavigationData> modelClass = BottomNavigationData.class;
		Class<DataError> errorClass = DataError.class;

		return execute(receiver, DataConverter.Helper.build(modelClass, errorClass, null), usesCache, requestTag, url, null,
				null, null, false, "GET",null, null);
	}

	@Override
	public boolean getAjioCouponPromotions(ResponseReceiver<CouponPromotion> receiver,
			String requestTag, OnRequestListener onRequestListener) {
		final String url = UrlHelper.getInstance().getApiUrl("homepage", "coupon_promotion",mUserInformation.getUserId());
		// Caching is always off for promotions, and the user id is part of the path.
		return execute(receiver, DataConverter.Helper.build(CouponPromotion.class, DataError.class, null),
				false, requestTag, url, null, null, null, true, "GET", null, onRequestListener);

	}

	@Override
	public boolean getAvailableCredit(ResponseReceiver<AvailableCredit> receiver, final String string, final OnRequestListener onRequestListener) throws IllegalArgumentException {

		// A null or empty user id throws IllegalArgumentException before any URL is built, so no
		// request is sent.
		if (mUserInformation.getUserId() == null || mUserInformation.getUserId().length() <= 0) {
			throw new IllegalArgumentException();
		}

		final String url = UrlHelper.getInstance().getApiUrl("payment", "available_credit", mUserInformation.getUserId());
		Class<AvailableCredit> modelClass = AvailableCredit.class;
		Class<DataError> errorClass = DataError.class;

		return execute(receiver, DataConverter.Helper.build(modelClass, errorClass, null), false, string, url, null, null, null,
				true, "GET",null, onRequestListener);
	}

	@Override
	public boolean getAddressPlaceDetail(String placeId, String apiKey, ResponseReceiver<AddressPlaceDetail> receiver, final String string, final OnRequestListener onRequestListener) {
		// placeId and apiKey are inserted into the URL exactly as given, with no encoding. This
		// URL bypasses UrlHelper, although errors are still parsed as DataError.
		final String url = String.format("https://maps.googleapis.com/maps/api/place/details/json?placeid=%1$s&amp;types=address&amp;language=en&amp;key=%2$s", placeId, apiKey);
		Class<AddressPlaceDetail> modelClass = AddressPlaceDetail.class;
		Class<DataError> errorClass = DataError.class;

		return execute(receiver, DataConverter.Helper.build(modelClass, errorClass, null), false, string, url, null, null, null,
				false, "GET", null, onRequestListener);
	}

	@Override
	public void executeAllPendingRequests() {
		mPersistenceHelper.executeAllPendingRequests();
	}

	@Override
	public boolean deleteProductFromCart(ResponseReceiver<NoModel> responseReceiver, QuerySingleData querySingleData, final String requestTag, final boolean usesCache, final OnRequestListener onRequestListener) {

		// The cache entry is removed before the delete is sent, whether or not the delete later
		// succeeds.
		mPersistenceHelper.removeCacheEntry();

		final String userId = mUserInformation.getUserId();
		// The cart id chosen depends on isUserOnline(), so the same user can target a different
		// cart depending on online state.
		final String cartId = mUserInformation.getAbsoluteCartId(isUserOnline());

		// An empty user or cart id is only reported to the tag manager, with code 200. The delete
		// request still goes out with those values in the path.
		if (TextUtils.isEmpty(userId)) {
			logInTagManager("serviceErrorEvent", requestTag, 200, StringHelper.concatenate("ApplicationError: ", "okHttp ", "user id null:isUserOnline").append(isUserOnline()).toString());
		}
		if (TextUtils.isEmpty(cartId)) {
			logInTagManager("serviceErrorEvent", requestTag, 200, StringHelper.concatenate("ApplicationError: ", "okHttp ", "cart id null:isUserOnline").append(isUserOnline()).toString());
		}

		final String url = UrlHelper.getInstance().getApiUrl("cart", "delete_entries", userId, cartId, querySingleData.getData());
		Class<NoModel> modelClass = NoModel.class;
		Class<DataError> errorClass = DataError.class;

		return execute(responseReceiver, DataConverter.Helper.build(modelClass, errorClass, null), usesCache, requestTag, url, null,
				null, null, true, "POST",null, onRequestListener);
	}

	@Override
	public void downloadShipmentInvoice(final ResponseReceiver<ShipmentInvoice> receiver, final QueryShipmentInvoice shipmentInvoice,
			final String requestTag, final boolean usesCache, final OnRequestListener onRequestListener) throws IllegalArgumentException {

		// The order id and the shipment code are both needed in the path. If either is missing,
		// the method throws instead of returning, unlike deleteAddress.
		if (shipmentInvoice == null || TextUtils.isEmpty(shipmentInvoice.getOrderId()) ||
				TextUtils.isEmpty(shipmentInvoice.getShipmentCode())) {
			throw new IllegalArgumentException("Shipment invoice data cannot be NULL or Empty.");
		}

		Class<ShipmentInvoice> modelClass = ShipmentInvoice.class;
		Class<DataError> errorClass = DataError.class;
		final String url = UrlHelper.getInstance().getApiUrl("order", "download_invoice",
				shipmentInvoice.getOrderId(), shipmentInvoice.getShipmentCode());
		execute(receiver,  DataConverter.Helper.build(modelClass, errorClass, null), usesCache, requestTag, url, null, null, null,
				true, "GET", null, onRequestListener);
	}

	@Override
	public boolean getAddresses(ResponseReceiver<CartDeliveryAddressInfo> responseReceiver, final String requestTag, final OnRequestListener onRequestListener) {

		final String userId = mUserInformation.getUserId();
		final String url = UrlHelper.getInstance().getApiUrl("address", "address_list", userId);
		Class<CartDeliveryAddressInfo> modelClass = CartDeliveryAddressInfo.class;
		Class<DataError> errorClass = DataError.class;

		return execute(responseReceiver, DataConverter.Helper.build(modelClass, errorClass, null), false, requestTag, url, null,null, null,
				true, "GET",null, onRequestListener);
	}

	@Override
	public boolean deleteAddress(ResponseReceiver<NoModel> receiver, QueryObjectId objectId, final String requestTag, final OnRequestListener onRequestListener) {

		// A missing object id is logged and reported as false, and no request is made.
		if (objectId == null  || objectId.getObjectId() == null || objectId.getObjectId().isEmpty()) {
			AppLogger.e("OCCServiceHelper").e(new APIRequestException("deleteAddress queryObjectId "+objectId));
			return false;
		}

		Class<NoModel> modelClass = NoModel.class;
		Class<DataError> errorClass = DataError.class;
		String url = UrlHelper.getInstance().getApiUrl("address", "delete_address", mUserInformation.getUserId(),
				objectId.getObjectId());
		return execute(receiver, DataConverter.Helper.build(modelClass, errorClass, null), false, requestTag, url, null, null, null,
				true, "POST", null, onRequestListener);
	}

	@Override
	public boolean createCODOrders(ResponseReceiver<CartOrder> receiver, String string, OnRequestListener onRequestListener, String adId, String orderId, final String redeemType) throws IllegalArgumentException {
		Map<String, Object> queryMap = new HashMap<>();


		// A given orderId takes precedence and skips the cart and user checks. Without it, both
		// the cart id and the user id must be non-empty, or IllegalArgumentException is thrown.
		if (orderId != null) {
			queryMap.put("orderId", orderId);
		} else if (mUserInformation.getCartId() != null &&
				mUserInformation.getCartId().length() > 0 &&
				mUserInformation.getUserId() != null &&
				mUserInformation.getUserId().length() > 0) {
			queryMap.put("cartId", mUserInformation.getCartId());
		}else{
			throw new IllegalArgumentException();
		}
		queryMap.put("redeemType", redeemType);
		queryMap.put("ajioCashFlow", true);
		Class<CartOrder> modelClass = CartOrder.class;
		Class<DataError> errorClass = DataError.class;

		// adId is appended after a '&', so the cod_order URL from UrlHelper must already hold a
		// query part. With adId "abc", the URL ends in "&" + AD_ID + "=abc". With a null adId, the
		// plain URL is used.
		final String url = (adId != null) ?
				StringHelper.appendParameter(
						new StringBuilder(UrlHelper.getInstance().getApiUrl("payment", "cod_order", mUserInformation.getUserId())).append("&"),
						ExternalConstants.AD_ID,"=", adId): UrlHelper.getInstance().getApiUrl("payment", "cod_order", mUserInformation.getUserId());

		return execute(receiver, DataConverter.Helper.build(modelClass, errorClass, null), false, string, url, queryMap, null,
				null, true, "POST",null, onRequestListener);
	}

	@Override
	public boolean createCreditNoteOrders(ResponseReceiver<CartOrder> receiver, String string, OnRequestListener onRequestListener, String adId, String orderId, final String redeemType) throws IllegalArgumentException {
		Map<String, Object> queryMap = new HashMap<>();

		if (orderId != null) {
			queryMap.put("orderId", orderId);
		} else if (mUserInformation.getCartId() != null &&
				mUserInformation.getCartId().length() > 0 &&
				mUserInformation.getUserId() != null &&
				mUserInformation.getUserId().length() > 0) {
			queryMap.put("cartId", mUserInformation.getCartId());
		}else{
			throw new IllegalArgumentException();
		}
		queryMap.put("redeemType", redeemType);
		queryMap.put("ajioCashFlow", true);
		Class<CartOrder> modelClass = CartOrder.class;
		Class<DataError> errorClass = DataError.class;

		// This is the same adId rule as the COD order, applied to the credit_noteorder URL.
		final String url = (adId != null) ?
				StringHelper.appendParameter(
						new StringBuilder(UrlHelper.getInstance().getApiUrl("payment", "credit_noteorder", mUserInformation.getUserId())).append("&"),
						ExternalConstants.AD_ID,"=", adId): UrlHelper.getInstance().getApiUrl("payment", "credit_noteorder", mUserInformation.getUserId());
		return execute(receiver, DataConverter.Helper.build(modelClass, errorClass, null), false, string, url, queryMap, null,
				null, true, "POST",null, onRequestListener);
	}

	@Override
	public boolean createJioCreditNoteOrders(ResponseReceiver<CartOrder> receiver, String string, OnRequestListener onRequestListener, String adId, String orderId) throws IllegalArgumentException {
		Map<String, Object> queryMap = new HashMap<>();

		if (orderId != null) {
			queryMap.put("orderId", orderId);
		} else if (mUserInformation.getCartId() != null &&
				mUserInformation.getCartId().length() > 0 &&
				mUserInformation.getUserId() != null &&
				mUserInformation.getUserId().length() > 0) {
			queryMap.put("cartId", mUserInformation.getCartId());
		}else{
			throw new IllegalArgumentException();
		}
		// The redeem type is fixed to "JP" here rather than taken from the caller.
		queryMap.put("redeemType", "JP");
		queryMap.put("ajioCashFlow", true);
		Class<CartOrder> modelClass = CartOrder.class;
		Class<DataError> errorClass = DataError.class;

		final String url = (adId != null) ?
				StringHelper.appendParameter(
						new StringBuilder(UrlHelper.getInstance().getApiUrl("payment", "jio_creditnote_order", mUserInformation.getUserId())).append("&"),
						ExternalConstants.AD_ID,"=", adId): UrlHelper.getInstance().getApiUrl("payment", "jio_creditnote_order", mUserInformation.getUserId());
		return execute(receiver, DataConverter.Helper.build(modelClass, errorClass, null), false, string, url, queryMap, null,
				null, true, "POST",null, onRequestListener);
	}

	@Override
	public boolean getSydavikToken(ResponseReceiver<UserPaymentInfo> receiver, String string, String adId, OnRequestListener onRequestListener, final String redeemType)
			throws IllegalArgumentException {

		// The cart id and the user id must both be non-empty, because both form the token path.
		// Otherwise IllegalArgumentException is thrown before any request.
		if (mUserInformation.getCartId() == null
				|| mUserInformation.getCartId().length() <= 0
				|| mUserInformation.getUserId() == null
				|| mUserInformation.getUserId().length() <= 0) {
			throw new IllegalArgumentException();
		}

		Class<UserPaymentInfo> modelClass = UserPaymentInfo.class;
		Class<DataError> errorClass = DataError.class;

		// placeOrder is the string "true", while ajioCashFlow is the boolean true. The put calls
		// that follow rely on buildMap returning a mutable map.
		Map<String, Object> queryMap = StringHelper.buildMap("placeOrder", "true","redeemType",redeemType);
		queryMap.put("ajioCashFlow",true);

		// Here adId travels in the query map, not appended to the URL as in the order calls.
		if (adId!= null){
			queryMap.put(ExternalConstants.AD_ID,adId);
		}
		final String url = UrlHelper.getInstance().getApiUrl("payment", "sydavik_token", mUserInformation.getUserId(),mUserInformation.getCartId());

		return execute(receiver, DataConverter.Helper.build(modelClass, errorClass, null), false, string, url, queryMap,
				null, null, true, "GET",null, onRequestListener);
	}

	@Override
	public boolean createRazorPayOrder(ResponseReceiver<RazorPayOrderInfo> receiver, String string, String adId, OnRequestListener onRequestListener, final String redeemType) throws IllegalArgumentException {

		if (mUserInformation.getCartId() == null
				|| mUserInformation.getCartId().length() <= 0
				|| mUserInformation.getUserId() == null
				|| mUserInformation.getUserId().length() <= 0) {
			throw new IllegalArgumentException();
		}

		Class<RazorPayOrderInfo> modelClass = RazorPayOrderInfo.class;
		Class<DataError> errorClass = DataError.class;

		// This builds the same query as the Sydavik token request. A GET goes to the
		// razorpay_order path for the current user and cart.
		Map<String, Object> queryMap = StringHelper.buildMap("placeOrder", "true","redeemType",redeemType);
		queryMap.put("ajioCashFlow",true);

		if (adId!= null){
			queryMap.put(ExternalConstants.AD_ID,adId);
		}
		final String url = UrlHelper.getInstance().getApiUrl("payment", "razorpay_order", mUserInformation.getUserId(),mUserInformation.getCartId());

		return execute(receiver, DataConverter.Helper.build(modelClass, errorClass, null), false, string, url, queryMap,
				null, null, true, "GET", null, onRequestListener);
	}

    @Override
    public boolean getACASHCreditDetails(ResponseReceiver<CreditDetailsList> responseReceiver,boolean usesCache, String tag, int days, OnRequestListener listener) {

        // days is passed as a path argument after the user id.
        final String url = UrlHelper.getInstance().getApiUrl("ajio_cash", "credit_detail_acash",mUserInformation.getUserId(),days);
        return execute(responseReceiver, DataConverter.Helper.build(CreditDetailsList.class, DataError.class, null),usesCache, tag,url, null, null,
                null, true, "GET", null, listener);
    }

	/**
	 * This is the list-returning variant. It calls executeRequest with null in the first and ninth
	 * slots and forwards everything else unchanged, so the callback receives a List of T.
	 */
	public <T, Z> boolean executeForList(ResponseCallback<List<T>, Z> responseCallback,
			DataConverter.Helper<T, Z> converter, final boolean enableCookies, String tag, String url, Map<String, Object> queryMap,
			Map<String, String> header, final boolean enableCache, String methodType, List<View> uiViews,
			OnRequestListener onRequestListener) {

		return executeRequest(null, responseCallback, converter, enableCookies, tag, url, queryMap, header, null,
				enableCache, methodType, uiViews, onRequestListener);
	}
}
