/*
 * Holds one shared controller that sends cart, checkout, coupon, credit, gift-wrap and address
 * requests through RESTLoader and registers itself as the observer, so each reply comes back to
 * onReceiveResult. Request methods mostly build a query object and start the call. A few first
 * store a flag or a position that the reply handler needs later. The handler switches on the
 * webservice method, with a code of 1 for success and 0 for failure. It rebuilds mCart and the
 * flat mModel list on a cart load, attaches promotions to entries, chains follow-up calls such as
 * reloading the cart, and reports results to screens as notifyOutboxHandlers messages that use the
 * int codes declared at the top.
 */
package com.vallelia.ajio.controller;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.calvitro.mobile.SDKSettings;
import com.calvitro.mobile.WebserviceMethodEnums;
import com.calvitro.mobile.data.WebService;
import com.calvitro.mobile.loader.RESTLoader;
import com.calvitro.mobile.loader.RESTLoaderObserver;
import com.calvitro.mobile.loader.RESTLoaderResponse;
import com.calvitro.mobile.loader.RESTResponseParserCallBack;
import com.calvitro.mobile.model.Errors;
import com.calvitro.mobile.model.SaveForLaterResponse;
import com.calvitro.mobile.model.cart.Cart;
import com.vallelia.ajio.services.data.Cart.CartConsumedEntry;
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.calvitro.mobile.model.cart.CartItem;
import com.calvitro.mobile.model.cart.CartModification;
import com.calvitro.mobile.model.cart.CartOrder;
import com.vallelia.ajio.services.data.Cart.CartPromotion;
import com.calvitro.mobile.model.cart.Carts;
import com.calvitro.mobile.model.cart.CouponList;
import com.vallelia.ajio.services.data.Cart.UpdateCartEntry;
import com.calvitro.mobile.query.QueryAddress;
import com.calvitro.mobile.query.QueryCart;
import com.calvitro.mobile.query.QueryCod;
import com.calvitro.mobile.query.QueryCreditNote;
import com.calvitro.mobile.query.QueryFeedback;
import com.calvitro.mobile.query.QueryGiftWrap;
import com.calvitro.mobile.query.QueryObjectId;
import com.calvitro.mobile.query.QueryOrderCost;
import com.calvitro.mobile.query.QueryPartialCredit;
import com.calvitro.mobile.query.QuerySingleData;
import com.calvitro.mobile.query.QuerySingleProduct;
import com.calvitro.mobile.query.QueryWebLinkCode;
import com.calvitro.mobile.utility.JsonUtils;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.activity.BaseActivity;
import com.vallelia.ajio.activity.HomeActivity;
import com.vallelia.ajio.activity.MyAccountActivity;
import com.vallelia.ajio.data.CODAvailable;
import com.vallelia.ajio.data.CartIdDetails;
import com.vallelia.ajio.data.PostalCheck;
import com.vallelia.ajio.data.RedeemCreditResult;
import com.vallelia.ajio.data.UserPaymentInfo;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.MenuUtil;
import com.vallelia.ajio.utility.PromotionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lives as a process-wide singleton and acts as its own RESTLoaderObserver, so every request it
 * starts reports back to onReceiveResult on this same object.
 */
public class CartController extends Controller implements RESTLoaderObserver {

    public static final int MSG_CARTCONTROLLER = 1000;
    /**
     * Values 1 through 29 are message codes that onReceiveResult passes as the first argument of
     * notifyOutboxHandlers, telling listeners which reply arrived.
     */
    public static final int MESSAGE_CART_UPDATED = 1;
    public static final int MESSAGE_SHOW_QUANTITY_DIALOG = 2;
    public static final int MESSAGE_ORDER_PLACED_RESPONSE = 3;
    public static final int MESSAGE_ORDER_PLACED_ERROR = 4;
    public static final int CART_CREATE_ADDRESS = 5;
    public static final int ADDRESS_CREATED = 6;
    public static final int MSG_ORDER_CONFIRMED = 7;
    public static final int SYDAVIK_PAYMENT_TOKEN_REQUEST_SUCCESS = 8;
    public static final int PINCODE_REQUEST_SUCCESS = 9;
    public static final int PINCODE_REQUEST_PAYMENT_SCREEN_SUCCESS = 10;
    public static final int CODCODE_REQUEST_CART_SCREEN_SUCCESS = 11;
    public static final int GET_AVAILABLE_CREDIT = 12;
    public static final int REDEEM_CREDIT = 13;
    public static final int MSG_SYDAVIK_ORDER_CONFIRMED = 14;
    public static final int MSG_COUPON_SUCCESS = 15;
    public static final int MSG_COUPON_REMOVE_SUCCESS = 16;
    public static final int SAVE_FOR_LATER_SUCCESSFULL = 17;
    public static final int MSG_CREDIT_RESET_SUCCESS = 18;
    public static final int MSG_POSTAL_CODE_SUCCESS = 19;
    public static final int MSG_REMOVE_GIFT_CODE_SUCCESS = 20;
    public static final int MSG_OOS_STATUS = 21;
    public static final int MSG_CONFIRM_ORDER = 22;
    public static final int MESSAGE_CART_POJO = 23;
    public static final int MESSAGE_CALL_CART_API = 24;
    public static final int MSG_SYDAVIK_ORDER_FAILED = 25;
    public static final int PINCODE_REQUEST_PAYMENT_SCREEN_FAILED = 26;
    public static final int COUPON_LIST_SUCCESS = 27;
    public static final int COUPON_LIST_FAILURE = 28;
    public static final int MSG_COUPON_FAILURE = 29;
    /**
     * Feedback reply codes sit outside the 1 to 29 range used by the other messages.
     */
    public final static int MSG_SUBMIT_FEEDBACK_SUCCESS = 1001;
    public final static int MSG_SUBMIT_FEEDBACK_FAILURE = 1002;
    /**
     * These three are not message codes. They are compared against
     * SaveForLaterResponse.getStatusCode() in the METHOD_SAVE_FOR_LATER branch and share values
     * with MESSAGE_CART_UPDATED and its neighbours, so mixing them with message codes would be
     * ambiguous.
     */
    public final static int ITEM_ADDEDTO_CLOSET = 0;
    public final static int ITEM_ALREADY_IN_CLOSET = 1;
    public final static int ITEM_ADDTOCART_UNSUCCESSFUL = 2;

    /**
     * Sent with the whole RESTLoaderResponse as payload when the payment token request fails.
     */
    public final static int SYDAVIK_PAYMENT_TOKEN_REQUEST_FAILURE = 9999;
    /**
     * Created once by getInstance(Cart, Activity) and null until then, so getInstance() with no
     * arguments can return null.
     */
    private static CartController mInstance;
    /**
     * Rebuilt on each addPromotion call as a map from order entry number to the set of promotions
     * that consume that entry.
     */
    Map<Integer, HashSet<CartPromotion>> mp = null;
    /**
     * Both promotion lists are copied from mCart by applyPromotion and then again right after it
     * in the METHOD_GET_CART branch.
     */
    List<CartPromotion> potentialPromotion = null;
    List<CartPromotion> appliedPromotion = null;
    /**
     * On a cart load that finds a cart list, the old list is cleared and then replaced by the
     * Carts wrapper's list. A reference obtained earlier from getCartModifications therefore ends
     * up empty, and the field can become null if the reply carries none.
     */
    private List<CartModification> cartModifications = new ArrayList<>();
    /**
     * Flat list of cart entries for screens. Each successful cart load clears and refills it in
     * place, so a reference from getModel stays valid but its content changes.
     */
    private List<CartItem> mModel;
    /**
     * Current cart, replaced from METHOD_GET_CART replies. applyPromotion and the cart-load branch
     * dereference it, so it must be non-null by then.
     */
    private Cart mCart;
    private PromotionUtil util;
    /**
     * Set by getCodAvailabilityPaymentScreen and read when the COD reply arrives, to choose
     * between payment-screen and cart-screen messages. One field serves every such call, so the
     * latest call's flag decides for any reply still pending.
     */
    private boolean isForPayment = false;
    /**
     * Set by saveForLater. A successful save then deletes this entry number from the cart.
     */
    private int savedForLaterPosition = 0;
    /**
     * Set by deleteEntry. When true, a successful delete skips the removal notice, because the
     * save-for-later branch has already shown its own notice.
     */
    private boolean isSaveForLaterDelete = false;
    /**
     * Parses a reply body into Carts. It is handed to RESTLoader for the cart and recalculate
     * calls, while onReceiveResult parses the raw data string itself.
     */
    private RESTResponseParserCallBack mCartResponseParser = new RESTResponseParserCallBack() {
        @Override
        public Object parserResponse(String result) {
            return JsonUtils.fromJson(result, Carts.class);
        }
    };
    /**
     * Parses a reply body into a CartOrder for the METHOD_CREATE_SYDAVIK_ORDER call.
     */
    private RESTResponseParserCallBack mCartOrderResponse = new RESTResponseParserCallBack() {
        @Override
        public Object parserResponse(String result) {
            CartOrder order = JsonUtils.fromJson(result, CartOrder.class);
            return order;
        }
    };

    /**
     * Private, so instances come only from getInstance. mModel starts empty until the first cart
     * load fills it.
     */
    private CartController(Cart cart, Activity activity) {
        super(activity);

        this.mCart = cart;
        mModel = new ArrayList<CartItem>();

        util = new PromotionUtil(mActivity);
    }

    public static CartController getInstance() {
        return mInstance;
    }

    /**
     * Creates the singleton on the first call only. Later calls ignore both arguments and return
     * the existing instance, so a new screen must be attached with setActivity instead.
     */
    public static CartController getInstance(Cart cart, Activity activity) {
        if (mInstance == null)
            mInstance = new CartController(cart, activity);
        return mInstance;
    }

    /**
     * The reply is routed on whether its body mentions cartModifications: MSG_OOS_STATUS if it
     * does, MSG_CONFIRM_ORDER otherwise. Both messages carry the raw body.
     */
    public void checkOutOfStockAvailability() {
        RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_OOS_CHECK, null, this, true, true);
    }

    /**
     * Success sends MSG_SYDAVIK_ORDER_CONFIRMED with the parsed order. Failure shows a notice and
     * sends MSG_SYDAVIK_ORDER_FAILED with the raw response object.
     */
    public void createSydavikOrders() {
        RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_CREATE_SYDAVIK_ORDER, null, this, true, true, mCartOrderResponse);
    }

    /**
     * The order id travels in the query's total-cost field. The reply is parsed into
     * UserPaymentInfo and sent as SYDAVIK_PAYMENT_TOKEN_REQUEST_SUCCESS.
     */
    public void getSydavikPaymentInfo(String orderId) {
        QueryOrderCost queryOrderCost = new QueryOrderCost();
        queryOrderCost.setTotalCost(orderId);
        RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_PAYMENT_TOKEN_REQUEST, queryOrderCost, this, true, true);
    }

    /**
     * The reply is parsed into PostalCheck and sent as MSG_POSTAL_CODE_SUCCESS. A failure only
     * shows a notice and sends no message.
     */
    public void checkPostalCode(String mPostalCode) {
        QuerySingleData singleData = new QuerySingleData();
        singleData.setData(mPostalCode);
        RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_POSTAL_CODE, singleData, this, true, true);
    }

    /**
     * The flag is stored before the call because the reply handler has no other way to know which
     * screen asked.
     */
    public void getCodAvailabilityPaymentScreen(String orderCost, boolean isForPayment) {
        this.isForPayment = isForPayment;
        QueryCod cod = new QueryCod();
        cod.setCod(orderCost);
        RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_COD_PAYMENT_AVAILABLE, cod, this, true, true);
    }

    /**
     * The amount is sent exactly as entered, as a string. Success sends REDEEM_CREDIT with a
     * RedeemCreditResult, and failure sends the same code with an IllegalStateException, so
     * listeners tell the two apart by payload type.
     */
    public void redeemCredits(String partialAMountEntered) {
        QueryPartialCredit queryPartialCredit = new QueryPartialCredit();
        queryPartialCredit.setPartialCredit(partialAMountEntered);
        RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_REDEEM_CREDIT, queryPartialCredit, this, true, true);
    }

    public void getCreditAvailable() {
        RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_CREDIT_AVAILABLE, null, this, true, true);
    }

    /**
     * On success, listeners receive MSG_COUPON_REMOVE_SUCCESS and then the cart is reloaded. A
     * failure shows a notice and hides the soft keyboard.
     */
    public void removeCoupon(String couponCode) {
        QuerySingleData singleData = new QuerySingleData();
        singleData.setData(couponCode);
        RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_REMOVE_COUPON, singleData, this, true, true);
    }

    public void getWebLink(String webLink) {
        QueryWebLinkCode queryWebLinkCode = new QueryWebLinkCode();
        queryWebLinkCode.setUrlCode(webLink);
        RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_REQUEST_WEBLINK, queryWebLinkCode, this, true, true);
    }

    /**
     * The order id goes in the cart-id field. A reply that parses is promotion-processed and sent
     * as MSG_ORDER_CONFIRMED, the same code that createOrders produces.
     */
    public void payThroughCreditNote(String orderId) {
        QueryCreditNote queryCreditNote = new QueryCreditNote();
        queryCreditNote.setCartId(orderId);
        RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_CREDIT_NOTE_PAYMENT, queryCreditNote, this, true, true);
    }

    /**
     * A failure only shows a notice; no message is sent to listeners.
     */
    public void createOrders() {
        RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_CREATE_ORDER, null, this, true, true);
    }

    /**
     * Success sends COUPON_LIST_SUCCESS with a CouponList. Failure sends COUPON_LIST_FAILURE with
     * no payload.
     */
    public void fetchCouponList() {
        RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_FETCH_COUPON_LIST, null, this, true, true);
    }

    /**
     * Success reloads the cart and then shows its notice.
     */
    public void removeGiftWrap() {
        RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_REMOVE_GIFT_PACK, null, this, true, false);
    }

    /**
     * Success stores the new id under cart_id in shared preferences and then loads that cart. This
     * is how a missing or failed cart gets replaced.
     */
    public void getNewCartId() {
        // Get Cart Id
        RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_NEW_CART_ID, null, this, true, false);
    }

    /**
     * Success sends ADDRESS_CREATED with the parsed CartDeliveryAddress.
     */
    public void createAddress(QueryAddress mQueryAddress) {
        RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_CREATE_ADDRESS, mQueryAddress, this, true, true);
    }

    /**
     * Requests a new cart id when WebService holds none, treating a null id and an empty id the
     * same way.
     */
    public void loadCart() {
        String cartId = WebService.getCartId();

        if (cartId != null && !cartId.isEmpty()) {
            loadCart(cartId);
        } else {
            getNewCartId();
        }
    }

    public void loadCart(String cartId) {
        QueryCart queryCart = new QueryCart();
        queryCart.setCartId(cartId);
        RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_GET_CART, queryCart, this, true, true, mCartResponseParser);
    }

    /**
     * Asks only for stock data. The stock level is sent as MESSAGE_SHOW_QUANTITY_DIALOG when both
     * the product and its stock parse, and a failed call sends nothing.
     */
    public void loadQuantity(String productCode) {
        QuerySingleProduct querySingleProduct = new QuerySingleProduct();
        querySingleProduct.setProductCode(productCode);
        querySingleProduct.setOptions(new String[]{"STOCK"});
        RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_GET_PRODUCT_WITH_CODE, querySingleProduct, this, true, true);
    }

    public Cart getCart() {
        return mCart;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<CartItem> getModel() {
        return mModel;
    }

    @Override
    public void onReceiveResult(RESTLoaderResponse object, WebserviceMethodEnums methodName) {
        // Only code 1 (success) and code 0 (failure) are handled. A reply with any other code is
        // dropped without notifying anyone.
        if (object.getCode() == 1) {
            String result = object.getData();
            switch (methodName) {
                case METHOD_GET_CART:
                    // The same body is parsed both as a single Cart and as a Carts wrapper,
                    // because the reply may take either shape. Both objects and the raw text are
                    // stored on the application object before anything else runs.
                    Cart cart = JsonUtils.fromJson(result, Cart.class);
                    Carts carts = JsonUtils.fromJson(result, Carts.class);

                    ((AJIOApplication) mActivity.getApplicationContext()).setCartResponseObjects(carts, cart, result);
                    // Sent before mCart is updated, so listeners of MESSAGE_CART_POJO must read
                    // the application object rather than getCart().
                    notifyOutboxHandlers(MESSAGE_CART_POJO, 0, 0, null);

                    if (object.getData() != null) {
                        // A plain substring test: any body that contains carts takes the list
                        // path. If that list is null or empty, mCart keeps its previous value.
                        if (object.getData().contains("carts")) {
                            if (carts.getCarts() != null && !carts.getCarts().isEmpty()) {
                                if (cartModifications != null)
                                    cartModifications.clear();
                                cartModifications = carts.getCartModifications();
                                // Only the first cart in the list is used.
                                mCart = carts.getCarts().get(0);
                            }
                        } else if (cart != null) {
                            mCart = cart;
                        }

                        // Runs even when this reply supplied no cart, so it saves the code of
                        // whatever mCart already held. mCart must be non-null here.
                        SDKSettings.setSharedPreferenceString(mActivity, "cart_id", mCart.getCode());

                        mModel.clear();
                        if (mCart != null && mCart.getEntries() != null) {
                            // Promotion processing runs before the entries are copied, so mModel
                            // holds the processed entries. Each entry's product is populated as it
                            // is added.
                            mCart = OrderListController.processCartForAppliedPromotions(mCart);
                            for (CartEntry mEntry : mCart.getEntries()) {
                                if (mEntry.getProduct() != null)
                                    mEntry.getProduct().populate();
                                mModel.add(mEntry);
                            }
                        }

                        // Needs mModel filled first, because it attaches promotions to the
                        // CartEntry items in it.
                        applyPromotion();
                        potentialPromotion = mCart.getPotentialProductPromotions();
                        appliedPromotion = mCart.getAppliedProductPromotions();

                        // A null entry list and an empty entry list both count as an empty cart.
                        MenuUtil.setCartEmpty(mCart.getEntries() == null || mCart.getEntries().isEmpty());
                        //Set Cart Count
                        AJIOApplication.setCartCount(mActivity.getApplicationContext(), mCart.getTotalUnitCount());
                        if (mActivity instanceof HomeActivity)
                            ((HomeActivity) mActivity).updateCartWishCount();

                    } else {
                        // A null body leaves mCart as it was but empties the model and the
                        // modifications list. MESSAGE_CART_UPDATED is still sent afterwards.
                        if (mModel != null) {
                            mModel.clear();
                        }
                        if (cartModifications != null)
                            cartModifications.clear();
                    }

                    // Carries the raw body on both paths.
                    notifyOutboxHandlers(MESSAGE_CART_UPDATED, 0, 0, result);
                    break;
                case METHOD_GET_PRODUCT_WITH_CODE:
                    String response = object.getData();
                    Product product = JsonUtils.fromJson(response, Product.class);
                    if (product != null && product.getStock() != null)
                        notifyOutboxHandlers(MESSAGE_SHOW_QUANTITY_DIALOG, 0, 0, product.getStock().getStockLevel());
                    break;
                case METHOD_CREATE_ORDER:
                    // MSG_ORDER_CONFIRMED carries the promotion-processed order, while
                    // MSG_SYDAVIK_ORDER_CONFIRMED gets a separate, unprocessed parse of the same
                    // body.
                    CartOrder changedCartOrder = OrderListController.processCartOrderForAppliedPromotions(JsonUtils.fromJson(result, CartOrder.class));
                    notifyOutboxHandlers(MSG_ORDER_CONFIRMED, 0, 0, changedCartOrder);
                    notifyOutboxHandlers(MSG_SYDAVIK_ORDER_CONFIRMED, 0, 0, JsonUtils.fromJson(result, CartOrder.class));
                    break;
                case METHOD_CREDIT_NOTE_PAYMENT:
                    // Nothing is sent when the body does not parse.
                    CartOrder cartOrder = JsonUtils.fromJson(result, CartOrder.class);
                    if (cartOrder != null) {
                        cartOrder = OrderListController.processCartOrderForAppliedPromotions(cartOrder);
                        notifyOutboxHandlers(MSG_ORDER_CONFIRMED, 0, 0, cartOrder);
                    }
                    break;
                case METHOD_CREATE_SYDAVIK_ORDER:
                    CartOrder sydavikOrder = JsonUtils.fromJson(result, CartOrder.class);
                    notifyOutboxHandlers(MSG_SYDAVIK_ORDER_CONFIRMED, 0, 0, sydavikOrder);
                    break;
                case METHOD_PAYMENT_TOKEN_REQUEST:
                    final UserPaymentInfo paymentRequestInfo = JsonUtils.fromJson(result, UserPaymentInfo.class);
                    notifyOutboxHandlers(SYDAVIK_PAYMENT_TOKEN_REQUEST_SUCCESS, 0, 0, paymentRequestInfo);
                    break;
                case METHOD_PLACE_ORDER:
                    final CartOrder mCartOrder = JsonUtils.fromJson(result, CartOrder.class);

                    // A successful reply with an empty or missing order code is treated as a
                    // failed placement, and the raw body is sent instead of an order.
                    if (!TextUtils.isEmpty(mCartOrder.getCode()))
                        notifyOutboxHandlers(MESSAGE_ORDER_PLACED_RESPONSE, 0, 0, mCartOrder);
                    else
                        notifyOutboxHandlers(MESSAGE_ORDER_PLACED_ERROR, 0, 0, result);
                    break;
                case METHOD_CREATE_ADDRESS: {
                    CartDeliveryAddress mCartDeliveryAddress = JsonUtils.fromJson(result, CartDeliveryAddress.class);
                    notifyOutboxHandlers(ADDRESS_CREATED, 0, 0, mCartDeliveryAddress);
                    break;
                }
                // Recalculate success and recalculate failure both send MESSAGE_CALL_CART_API,
                // leaving the cart refresh to the listener.
                case METHOD_RECALCULATE_CART:
                    notifyOutboxHandlers(MESSAGE_CALL_CART_API, 0, 0, null);
                    break;
                case METHOD_UPDATE_ADDRESS:
                    Toast.makeText(mActivity, R.string.generic_success_message_popup, Toast.LENGTH_SHORT).show();
                    // A successful address update is reported as CART_CREATE_ADDRESS after the
                    // toast.
                    notifyOutboxHandlers(CART_CREATE_ADDRESS, 0, 0, null);
                    break;
                case METHOD_GET_PROFILE:
                    // After the profile loads, the cart is requested with no query object, unlike
                    // loadCart, which passes the cart id.
                    RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_GET_CART, null, this, true, true, mCartResponseParser);
                    break;
                case METHOD_APPLY_COUPON:
                    ((BaseActivity) mActivity).showNotification(mActivity.getResources().getString(R.string.coupon_applied_success));
                    notifyOutboxHandlers(MSG_COUPON_SUCCESS, 0, 0, null);
                    break;
                case METHOD_REMOVE_COUPON:
                    notifyOutboxHandlers(MSG_COUPON_REMOVE_SUCCESS, 0, 0, null);
                    // Listeners are told before the reload starts, so they see the old cart until
                    // MESSAGE_CART_UPDATED arrives.
                    loadCart();
                    break;
                case METHOD_DELETE_PRODUCT_IN_CART:
                    GTMUtil.pushButtonTapEvent("Remove From Cart", "Remove Button", "Bag Screen");
                    if (!isSaveForLaterDelete)
                        ((BaseActivity) mActivity).showNotification(mActivity.getResources().getString(R.string.cart_item_removed_success));
                    if (mModel.contains(savedForLaterPosition))
                        mModel.remove(savedForLaterPosition);
                    // The cart is reloaded whether or not the removal notice was shown.
                    loadCart();
                    break;
                case METHOD_UPDATE_PRODUCT_IN_CART:
                    UpdateCartEntry updateCartEntry = JsonUtils.fromJson(result, UpdateCartEntry.class);
                    // Status codes are compared ignoring case, and lowStock and outOfStock both
                    // show the reduced quantity. Both branches reload the cart, so the screen ends
                    // up with the server's quantity.
                    if (updateCartEntry.getStatusCode().equalsIgnoreCase("lowStock") || updateCartEntry.getStatusCode().equalsIgnoreCase("outOfStock")) {
                        ((BaseActivity) mActivity).showNotification("The cart quantity of " + updateCartEntry.getEntry().getProduct().getName() + "has been reduced to " + updateCartEntry.getQuantity() + " due to insufficient stock.");
                        loadCart();
                    } else {
                        ((BaseActivity) mActivity).showNotification("product quantity has been updated");
                        loadCart();
                    }
                    break;
                case METHOD_SAVE_FOR_LATER:
                    GTMUtil.pushButtonTapEvent("Add To Closet", "Closet Button", "Bag Screen");
                    SaveForLaterResponse saveForLaterResponse = JsonUtils.fromJson(result, SaveForLaterResponse.class);

                    // ITEM_ADDEDTO_CLOSET and ITEM_ALREADY_IN_CLOSET both delete the saved entry
                    // from the cart. Only the first raises the wishlist count, by one, locally and
                    // without asking the server. Any other status keeps the entry and shows a
                    // failure toast.
                    switch (saveForLaterResponse.getStatusCode()) {
                        case ITEM_ADDEDTO_CLOSET:
                            ((BaseActivity) mActivity).showNotification(mActivity.getResources().getString(R.string.save_later_success_msg));
                            // Passing true as the flag suppresses the removal notice when this
                            // delete succeeds.
                            deleteEntry(savedForLaterPosition, true);
                            int wishCount = AJIOApplication.getWishlistCount(mActivity.getApplicationContext());
                            AJIOApplication.setWishlistCount(mActivity.getApplicationContext(), wishCount + 1);
                            ((BaseActivity) mActivity).updateCartWishCount();
                            break;
                        case ITEM_ALREADY_IN_CLOSET:
                            ((BaseActivity) mActivity).showNotification(mActivity.getResources().getString(R.string.closet_alert_msg));
                            deleteEntry(savedForLaterPosition, true);
                            break;
                        default:
                            Toast.makeText(mActivity, mActivity.getResources().getString(R.string.added_to_clolset_failed), Toast.LENGTH_SHORT).show();
                            break;
                    }
                    break;
                case METHOD_CREDIT_AVAILABLE:
                    // A body that is not JSON or lacks "availableAmount" makes org.json throw; that
                    // case is logged and reported like a failed request, and GET_AVAILABLE_CREDIT
                    // is not sent.
                    String availableAmount = null;
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        availableAmount = jsonObject.getString("availableAmount");
                    } catch (JSONException e) {
                        Log.e("CartController", Log.getStackTraceString(e));
                        ((BaseActivity) mActivity).showNotification(mActivity.getResources().getString(R.string.credit_availability_failed));
                        break;
                    }
                    notifyOutboxHandlers(GET_AVAILABLE_CREDIT, 0, 0, availableAmount);
                    break;
                case METHOD_REDEEM_CREDIT:
                    RedeemCreditResult creditResult = JsonUtils.fromJson(result, RedeemCreditResult.class);
                    notifyOutboxHandlers(REDEEM_CREDIT, 0, 0, creditResult);
                    break;
                case METHOD_ADD_GIFT_PACK:
                    GTMUtil.pushButtonTapEvent("Apply Gift Wrap For Product", "Gift Wrap Button", "Bag Screen");
                    loadCart();
                    ((BaseActivity) mActivity).showNotification("Gift wrap applied successfully");
                    break;
                case METHOD_REMOVE_GIFT_PACK:
                    loadCart();
                    ((BaseActivity) mActivity).showNotification("Gift wrap removed successfully");
                    break;
                case METHOD_NEW_CART_ID:
                    CartIdDetails cartIdDetails =
                            JsonUtils.fromJson(result, CartIdDetails.class);
                    SDKSettings.setSharedPreferenceString(mActivity.getApplicationContext(), "cart_id", cartIdDetails.getCode());
                    loadCart(cartIdDetails.getCode());
                    break;
                case METHOD_POSTAL_CODE:
                    PostalCheck mPostalCheck = JsonUtils.fromJson(result, PostalCheck.class);
                    notifyOutboxHandlers(MSG_POSTAL_CODE_SUCCESS, 0, 0, mPostalCheck);
                    break;
                case METHOD_COD_PAYMENT_AVAILABLE:
                    CODAvailable codAvailable = JsonUtils.fromJson(result, CODAvailable.class);
                    if (isForPayment)
                        notifyOutboxHandlers(PINCODE_REQUEST_PAYMENT_SCREEN_SUCCESS, 0, 0, codAvailable);
                    else
                        notifyOutboxHandlers(CODCODE_REQUEST_CART_SCREEN_SUCCESS, 0, 0, codAvailable);
                    break;
                case METHOD_OOS_CHECK:
                    if (result.contains("cartModifications"))
                        notifyOutboxHandlers(MSG_OOS_STATUS, 0, 0, result);
                    else
                        notifyOutboxHandlers(MSG_CONFIRM_ORDER, 0, 0, result);
                    break;
                case METHOD_CREDIT_RESET:
                    notifyOutboxHandlers(MSG_CREDIT_RESET_SUCCESS, 0, 0, null);
                    break;
                case METHOD_SUBMIT_FEEDBACK:
                    notifyOutboxHandlers(MSG_SUBMIT_FEEDBACK_SUCCESS, 0, 0, null);
                    break;
                case METHOD_FETCH_COUPON_LIST:
                    CouponList couponList = JsonUtils.fromJson(result, CouponList.class);
                    notifyOutboxHandlers(COUPON_LIST_SUCCESS, 0, 0, couponList);
                    break;
            }
        } else if (object.getCode() == 0) {
            // Always 0 in this branch.
            int statusCode = object.getCode();
            String result = object.getData();
            Object resultObj = object.getParsedData();
            String resultStack = object.getData();
            StringBuilder mBuilder = new StringBuilder();
            mBuilder.append(statusCode).append(" ").append(resultStack);
            switch (methodName) {
                case METHOD_GET_CART:
                    // A failed cart load is answered by requesting a fresh cart id, and that
                    // request's success loads the new cart. METHOD_NEW_CART_ID has no failure case
                    // below, so the chain stops there if that request also fails.
                    getNewCartId();
                    break;
                case METHOD_GET_PRODUCT_WITH_CODE:
                // Failures of these two calls are ignored, with no notice and no message.
                case METHOD_PLACE_ORDER:
                    break;
                case METHOD_APPLY_COUPON:
                    // The body is parsed as Errors and sent with MSG_COUPON_FAILURE. If it does
                    // not parse, nothing is sent.
                    Errors resultObj2 = JsonUtils.fromJson(result, Errors.class);
                    if (resultObj2 != null) {
                        notifyOutboxHandlers(MSG_COUPON_FAILURE, 0, 0, resultObj2);
                    }
                    break;
                case METHOD_REMOVE_COUPON:
                    ((BaseActivity) mActivity).showNotification(mActivity.getResources().getString(R.string.coupon_removal_alert));
                    ((BaseActivity) mActivity).hideSoftinput();
                    break;
                case METHOD_DELETE_PRODUCT_IN_CART:
                    ((BaseActivity) mActivity).showNotification(mActivity.getResources().getString(R.string.cart_delete_alert));
                    break;
                case METHOD_UPDATE_PRODUCT_IN_CART:
                    // Shows one notice for each error of type CommerceCartModificationError. Any
                    // other failure stays silent.
                    if (result != null && result.contains("errors")) {
                        Errors errors = JsonUtils.fromJson(result, Errors.class);
                        if (errors.getErrors() != null && !errors.getErrors().isEmpty()) {
                            for (Errors.Error error : errors.getErrors()) {
                                if (error.getType().equalsIgnoreCase("CommerceCartModificationError")) {
                                    ((BaseActivity) mActivity).showNotification(error.getMessage());
                                }
                            }
                        }
                    }
                    break;
                case METHOD_ADD_GIFT_PACK:
                    ((BaseActivity) mActivity).showNotification(mActivity.getResources().getString(R.string.gift_wrap_alert));
                    break;
                case METHOD_REMOVE_GIFT_PACK:
                    ((BaseActivity) mActivity).showNotification(mActivity.getResources().getString(R.string.gift_wrap_remove_alert));
                    break;
                case METHOD_RECALCULATE_CART:
                    notifyOutboxHandlers(MESSAGE_CALL_CART_API, 0, 0, null);
                    break;
                case METHOD_CREATE_ADDRESS:
                    // The BaseActivity check runs first, so the MyAccountActivity branch is
                    // reached only when the activity is not a BaseActivity.
                    if (mActivity instanceof BaseActivity)
                        ((BaseActivity) mActivity).showNotification(mActivity.getResources().getString(R.string.address_cannot_be_created));
                    else if (mActivity instanceof MyAccountActivity)
                        ((MyAccountActivity) mActivity).showNotification(mActivity.getResources().getString(R.string.address_cannot_be_created));
                    break;
                case METHOD_CREATE_SYDAVIK_ORDER:
                    ((BaseActivity) mActivity).showNotification(mActivity.getResources().getString(R.string.order_not_success));
                    notifyOutboxHandlers(MSG_SYDAVIK_ORDER_FAILED, 0, 0, object);
                    break;
                case METHOD_CREATE_ORDER:
                    ((BaseActivity) mActivity).showNotification(mActivity.getResources().getString(R.string.order_not_success));
                    break;
                case METHOD_POSTAL_CODE:
                    if (mActivity instanceof BaseActivity)
                        ((BaseActivity) mActivity).showNotification(mActivity.getResources().getString(R.string.no_details_for_postalcode));
                    else if (mActivity instanceof MyAccountActivity)
                        ((MyAccountActivity) mActivity).showNotification(mActivity.getResources().getString(R.string.no_details_for_postalcode));
                    break;
                case METHOD_COD_PAYMENT_AVAILABLE:
                    // The flag from getCodAvailabilityPaymentScreen picks the payment-screen path,
                    // which also sends PINCODE_REQUEST_PAYMENT_SCREEN_FAILED. The cart-screen path
                    // only shows a notice.
                    if (isForPayment) {
                        ((BaseActivity) mActivity).showNotification("Cod check failed");
                        notifyOutboxHandlers(PINCODE_REQUEST_PAYMENT_SCREEN_FAILED, 0, 0, null);
                    } else if (mActivity instanceof BaseActivity)
                        ((BaseActivity) mActivity).showNotification(mActivity.getResources().getString(R.string.something_wrong_msg));
                    else if (mActivity instanceof MyAccountActivity)
                        ((MyAccountActivity) mActivity).showNotification(mActivity.getResources().getString(R.string.something_wrong_msg));
                    break;
                case METHOD_SAVE_FOR_LATER:
                    ((BaseActivity) mActivity).showNotification(mActivity.getResources().getString(R.string.wish_list_add_alert));
                    break;
                case METHOD_REDEEM_CREDIT:
                    notifyOutboxHandlers(REDEEM_CREDIT, 0, 0, new IllegalStateException("Credit Redeem Failed"));
                    break;
                case METHOD_CREDIT_AVAILABLE:
                    ((BaseActivity) mActivity).showNotification(mActivity.getResources().getString(R.string.credit_availability_failed));
                    break;
                case METHOD_GET_PROFILE:
                    ((BaseActivity) mActivity).showNotification(mActivity.getResources().getString(R.string.profile_alert));
                    break;
                case METHOD_CREDIT_NOTE_PAYMENT:
                    ((BaseActivity) mActivity).showNotification(mActivity.getResources().getString(R.string.credit_payment_failed));
                    break;
                case METHOD_PAYMENT_TOKEN_REQUEST:
                    ((BaseActivity) mActivity).showNotification(mActivity.getResources().getString(R.string.sydavik_token_failure));
                    // The full response object is sent so listeners can inspect the failure.
                    notifyOutboxHandlers(SYDAVIK_PAYMENT_TOKEN_REQUEST_FAILURE, 0, 0, object);
                    break;
                case METHOD_CREDIT_RESET:
                    ((BaseActivity) mActivity).showNotification(mActivity.getResources().getString(R.string.something_wrong_msg));
                    break;
                case METHOD_SUBMIT_FEEDBACK:
                    // Only the first error's message is shown.
                    if (result != null && result.contains("errors")) {
                        Errors errors = JsonUtils.fromJson(result, Errors.class);
                        if (errors.getErrors() != null && !errors.getErrors().isEmpty()) {
                            ((BaseActivity) mActivity).showNotification(errors.getErrors().get(0).getMessage());
                        }
                    }
                    break;
                case METHOD_FETCH_COUPON_LIST:
                    notifyOutboxHandlers(COUPON_LIST_FAILURE, 0, 0, null);
                    break;
            }
        }
    }

    public void applyCoupon(String couponCode) {
        QuerySingleData singleData = new QuerySingleData();
        singleData.setData(couponCode);
        RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_APPLY_COUPON, singleData, this, true, true);
    }

    /**
     * Remembers the position for the reply handler, which deletes that entry number once the
     * server confirms the save. A second call before the first reply overwrites it.
     */
    public void saveForLater(String productCode, int position) {
        QueryCart queryCart = new QueryCart();
        queryCart.setProductCode(productCode);
        this.savedForLaterPosition = position;
        RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_SAVE_FOR_LATER, queryCart, this, true, false);
    }

    /**
     * entryNumber is sent as a string object id. The flag is stored for the reply handler, and its
     * negation is passed as the last RESTLoader argument, so save-for-later deletes and user
     * deletes also differ in that call.
     */
    public void deleteEntry(int entryNumber, boolean isSaveForLaterDelete) {

        this.isSaveForLaterDelete = isSaveForLaterDelete;
        QueryObjectId queryObjectId = new QueryObjectId();
        queryObjectId.setObjectId(String.valueOf(entryNumber));
        RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_DELETE_PRODUCT_IN_CART, queryObjectId, this, true, !this.isSaveForLaterDelete);
    }

    /**
     * Any successful reply reloads the cart. A failed one shows only messages of type
     * CommerceCartModificationError.
     */
    public void updateCart(int entryNumber, int qty) {
        QueryCart queryCart = new QueryCart();
        queryCart.setCartEntryNumber(entryNumber);
        queryCart.setQuantity(qty);
        RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_UPDATE_PRODUCT_IN_CART, queryCart, this, true, true);
    }

    /**
     * Whatever the outcome, the reply leads to MESSAGE_CALL_CART_API.
     */
    public void recalculateCart(String cartId) {
        QueryCart queryCart = new QueryCart();
        queryCart.setCartId(cartId);
        RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_RECALCULATE_CART, queryCart, this, true, true, mCartResponseParser);
    }

    /**
     * to is the recipient's name and from is the sender's own name. Success reloads the cart and
     * shows a notice.
     */
    public void addGiftWrap(String to, String from, String message) {
        QueryGiftWrap queryGiftWrap = new QueryGiftWrap();
        queryGiftWrap.setMessage(message);
        queryGiftWrap.setRecipientName(to);
        queryGiftWrap.setOwnName(from);
        RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_ADD_GIFT_PACK, queryGiftWrap, this, true, true);
    }

    /**
     * Matches product codes ignoring case and checks CartEntry items only. A null or empty code on
     * either side never matches.
     */
    public boolean hasProduct(String productCode) {
        if (mModel != null && !mModel.isEmpty())
            for (CartItem item : mModel) {
                if (item instanceof CartEntry) {
                    CartEntry entry = (CartEntry) item;
                    if (productCode != null && !productCode.isEmpty() && entry.getProduct() != null && entry.getProduct().getCode() != null && !entry.getProduct().getCode().isEmpty() && productCode.equalsIgnoreCase(entry.getProduct().getCode()))
                        return true;
                }
            }

        return false;
    }

    /**
     * Works like the string version but without the empty-code guards, so product must have a
     * non-null code whenever an entry with a product is reached.
     */
    public boolean hasProduct(Product product) {
        if (mModel != null && !mModel.isEmpty())
            for (CartItem item : mModel) {
                if (item instanceof CartEntry) {
                    CartEntry entry = (CartEntry) item;
                    if (product != null && entry.getProduct() != null && product.getCode().equalsIgnoreCase(entry.getProduct().getCode()))
                        return true;
                }
            }

        return false;
    }

    /**
     * Compares numeric product ids exactly. Returns false when the model is null or empty.
     */
    public boolean hasProduct(long productId) {
        if (mModel != null && !mModel.isEmpty())
            for (CartItem item : mModel) {
                if (item instanceof CartEntry) {
                    CartEntry entry = (CartEntry) item;
                    if (productId == entry.getProductId())
                        return true;
                }
            }

        return false;
    }

    /**
     * Points the singleton at the current screen. Later requests, casts to BaseActivity and
     * notices all use this activity.
     */
    public void setActivity(Activity activity) {
        mActivity = activity;
    }


    /**
     * Replaces mp with a fresh map, so a second call drops the first call's mapping. Example:
     * promotion P consumes entries 0 and 2 and promotion Q consumes entry 2, which gives {0: {P},
     * 2: {P, Q}}. A promotion that consumes the same entry twice is kept once by the set.
     */
    private void addPromotion(List<CartPromotion> cartPromotions) {
        mp = new HashMap<>();
        HashSet<CartPromotion> promotionHashSet;

        for (CartPromotion cartPromotion : cartPromotions) {
            List<CartConsumedEntry> cartConsumedEntries = cartPromotion.getConsumedEntires();
            for (CartConsumedEntry cartConsumedEntry : cartConsumedEntries) {
                // Reuses the entry's existing set when there is one, otherwise starts a new set.
                // In the reuse case the put stores the same set again, so nothing is lost.
                if (mp.containsKey(cartConsumedEntry.getOrderEntryNumber()))
                    promotionHashSet = mp.get(cartConsumedEntry.getOrderEntryNumber());
                else
                    promotionHashSet = new HashSet<>();
                promotionHashSet.add(cartPromotion);
                mp.put(cartConsumedEntry.getOrderEntryNumber(), promotionHashSet);
            }
        }
    }

    /**
     * Attaches applied promotions first, then potential ones. Each pass rebuilds mp from its own
     * list, so applied and potential sets never mix. Entries that no promotion consumes are left
     * unchanged, and the method returns early when the cart has neither list.
     */
    public void applyPromotion() {

        potentialPromotion = mCart.getPotentialProductPromotions();
        appliedPromotion = mCart.getAppliedProductPromotions();

        if (potentialPromotion == null && appliedPromotion == null)
            return;

        if (appliedPromotion != null) {
            addPromotion(appliedPromotion);

            for (CartItem item : mModel) {
                if (item instanceof CartEntry) {
                    CartEntry entry = (CartEntry) item;
                    // Looks up by the entry's own number, matching the order entry numbers that
                    // addPromotion uses as keys.
                    HashSet<CartPromotion> hashSet = mp.get(entry.getEntryNumber());

                    // Promotions are added to each entry's existing list, so anything already in
                    // it stays.
                    if (hashSet != null && hashSet.size() > 0)
                        entry.getCartAppliedPromotionInfoList().addAll(hashSet);
                }
            }
        }

        if (potentialPromotion != null) {
            addPromotion(potentialPromotion);
            for (CartItem item : mModel) {
                if (item instanceof CartEntry) {
                    CartEntry entry = (CartEntry) item;
                    HashSet<CartPromotion> hashSet = mp.get(entry.getEntryNumber());

                    if (hashSet != null && hashSet.size() > 0)
                        for (CartPromotion cartPromotion : hashSet)
                            entry.getCartPotentialPromotionInfoList().add(cartPromotion);
                }
            }
        }
    }

    /**
     * Returns the live list, which the next cart load clears, and which may be null.
     */
    public List<CartModification> getCartModifications() {
        return cartModifications;
    }

    /**
     * Handled by PromotionUtil, not by this controller's reply handler.
     */
    public void getPromotionData(String promotion) {
        util.getWebLink(promotion);
    }

    public void submitFeedback(QueryFeedback params) {
        RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_SUBMIT_FEEDBACK, params, this, true, true);
    }

    /**
     * Success sends MSG_CREDIT_RESET_SUCCESS with no payload. Failure shows a generic notice.
     */
    public void resetCredits() {
        RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_CREDIT_RESET, null, this, true, true);
    }

    /**
     * Success with a non-empty order code sends MESSAGE_ORDER_PLACED_RESPONSE. A failed request is
     * dropped without a notice.
     */
    public void placeOrder() {
        RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_PLACE_ORDER, null, this, true, true);
    }
}
