/*
 * Shows the full details of one order and starts its return flow. Both paths run on a Handler
 * registered with the order-list controller in onAttach: refreshProductsOfOrder asks the
 * controller for the order by orderCode, and message 1002 parses the reply into mParams. It then
 * attaches applied promotions to entries through applyPromotion and fills the views and list
 * adapters in setView. Message 1005 copies consignmentdata, subtracts already returned quantities
 * and hands the rest to the return-items screen through mListener. mParams must be loaded before
 * setView, and setCurrentMode needs the unconsigned-entries adapter that setView installs.
 */
package com.vallelia.ajio.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.drarorel.uilib.FragmentTitlesInterface;
import com.drarorel.uilib.OnFragmentInteractionListener;
import com.drarorel.uilib.widgets.AjioBillView;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.drarorel.uilib.widgets.AjioNonScrollableListView;
import com.drarorel.uilib.widgets.AjioTextView;
import com.bumptech.glide.Glide;
import com.calvitro.mobile.model.ReturnOrderItemDetails;
import com.calvitro.mobile.model.ReturnOrderItemErrorData;
import com.calvitro.mobile.model.ReturnOrderItemErrorResponse;
import com.calvitro.mobile.model.cart.Cart;
import com.vallelia.ajio.services.data.Cart.CartConsumedEntry;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.calvitro.mobile.model.cart.CartItem;
import com.calvitro.mobile.model.cart.CartOrder;
import com.vallelia.ajio.services.data.Cart.CartPromotion;
import com.calvitro.mobile.model.cart.Consignment;
import com.calvitro.mobile.utility.JsonUtils;
import com.vallelia.ajio.R;
import com.vallelia.ajio.activity.MyAccountActivity;
import com.vallelia.ajio.adapter.OrderAdapterMode;
import com.vallelia.ajio.adapter.OrderSummaryAdapter;
import com.vallelia.ajio.adapter.OrderSummaryNonScrollAdapter;
import com.vallelia.ajio.callbacks.OrderDetailsRefreshInterface;
import com.vallelia.ajio.controller.CartController;
import com.vallelia.ajio.controller.OrderListController;
import com.vallelia.ajio.fragment.myaccount.OnOrderSummaryAdapterItemClickListener;
import com.vallelia.ajio.fragment.myaccount.ProductSelectedListener;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

public class OrderListItemDetailFragment extends BaseFragment implements
        FragmentTitlesInterface, OrderDetailsRefreshInterface,  Handler.Callback, ProductSelectedListener{

    private View root_view;
    /**
     * Request code passed to mListener.onFragmentInteraction when a product row is tapped.
     */
    public static final int GOTO_PRODUCT_DETAIL = 923;

    public static final String AJIO_TITLE = "Order Details";
    /**
     * Request code passed to mListener.onFragmentInteraction when returnable items remain after
     * message 1005.
     */
    public static final int GOTO_RETURN_ITEMS_LIST = 924;
    public static final String TOOLBAR_TITLE = "Order Details";
    public static String SELECTED_PRODUCT_CODE_KEY = "SELECTED_PRODUCT_CODE_KEY";

    /**
     * Argument key under which createCartOrderBundle stores the order as Gson JSON.
     */
    private static final String BUNDLE_CART_ORDER_STRING = "BUNDLE_CART_ORDER_STRING";
    private static final String ORDER_CODE = "order_code";
    public static final String TAG = OrderListItemDetailFragment.class.getName();

    AjioTextView order_id;
    AjioTextView order_count;
    AjioTextView date_of_order;
    AjioTextView order_total_cost;
    AjioTextView customer_name;
    AjioTextView address_line1;
    AjioTextView address_line2;
    AjioTextView paid_through_cod;
    CartController cartController = null;

    /**
     * Order shown on screen, filled only by message 1002; setView and applyPromotion dereference
     * it without a null check, so neither may run before that message.
     */
    private CartOrder mParams;

    /**
     * Starts as DETAIL, is changed by setCurrentMode, is handed to the unconsigned adapter and is
     * reported to the host in hasBackButton.
     */
    private CANCEL_ORDER currentMode= CANCEL_ORDER.DETAIL;

    public OrderListController controller;
    private Handler handler;

    /**
     * Entry numbers collected by setCurrentMode; the same list instance is passed to the
     * unconsigned-entries adapter in setView.
     */
    private List<Integer>cancelledEntryNumbers = new ArrayList<>();

    /**
     * Mandatory constructor for instantiating the Fragment.
     */
    public OrderListItemDetailFragment() {
    }

    private String orderCode;
    private Activity mActivity;
    AjioNonScrollableListView nonscroll_list;
    AjioNonScrollableListView nonscroll_list_unconsigned;
    /**
     * Source consignment for a return request; message 1005 works on a Gson copy of it, so it must
     * be set before that message arrives.
     */
    public Consignment consignmentdata=null;

    /**
     * Puts the whole order as JSON plus its code into the arguments; onCreate reads back only the
     * code, and a null order stores the JSON "null" with no code.
     */
    public static OrderListItemDetailFragment newInstance(CartOrder session) {
        OrderListItemDetailFragment fragment = new OrderListItemDetailFragment();
        Bundle args = createCartOrderBundle(session);
        if (session != null) {
            args.putString(ORDER_CODE, session.getCode());
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Unpacks an order bundle built by createCartOrderBundle, then builds the fragment from that
     * order as the CartOrder overload does.
     */
    public static OrderListItemDetailFragment newInstance(Bundle session) {
        return newInstance(readCartOrderBundle(session));
    }

    public static Bundle createCartOrderBundle(CartOrder session) {
        Bundle args = new Bundle();
        args.putString(BUNDLE_CART_ORDER_STRING, new Gson().toJson(session));
        return args;
    }

    /**
     * Returns null when the bundle is null or lacks the JSON key, so callers must accept a missing
     * order.
     */
    public static CartOrder readCartOrderBundle(Bundle bundle) {
        CartOrder session = null;
        if (bundle != null && bundle.containsKey(BUNDLE_CART_ORDER_STRING)) {
            String inputString = bundle.getString(BUNDLE_CART_ORDER_STRING);
            Gson mapper = new Gson();
            session = mapper.fromJson(inputString, CartOrder.class);
        }
        return session;
    }

    public static OrderListItemDetailFragment newInstance(String orderCode) {
        OrderListItemDetailFragment fragment = new OrderListItemDetailFragment();
        Bundle args = new Bundle();
        args.putString(ORDER_CODE, orderCode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs a host that implements OnFragmentInteractionListener; any other host fails here with a
     * ClassCastException naming it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        GTMUtil.pushOpenScreenEvent("Orders Details Screen");

        mActivity = getActivity();
        try {
            mListener = (OnFragmentInteractionListener) mActivity;
        } catch (ClassCastException e) {
            throw new ClassCastException(mActivity.toString()
                    + " must implement OnFragmentInteractionListener");
        }

        controller = OrderListController.getInstance(mActivity);
        // This handler receives the controller's results through handleMessage, and onDetach
        // unregisters it.
        handler = new Handler(this);
        controller.addOutboxHandler(handler);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        // Unregisters from both controllers so results arriving after detach do not reach this
        // fragment; cartController is cleared so setView would create and register it again.
        controller.removeOutboxHandler(handler);
        if (cartController != null) {
            cartController.removeOutboxHandler(handler);
            cartController = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Frees Glide's memory cache and bitmap pool once the order images are no longer on
        // screen.
        Glide.get(getActivity()).clearMemory();
        Glide.get(getActivity()).getBitmapPool().clearMemory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Only the order code is read; the order itself is fetched again through the
            // controller.
            orderCode = getArguments().getString(ORDER_CODE);
        }
    }

    @Override
    public String getAjioTitle() {
        return AJIO_TITLE;
    }

    @Override
    public AjioCustomToolbar.DisplayMode getDisplayMode() {
        return AjioCustomToolbar.DisplayMode.TITLE;
    }
    @Override
    public String getToolbarTitle() {
        return TOOLBAR_TITLE;
    }

    ReturnOrderItemDetails returnOrderItemDetails;

    public enum CANCEL_ORDER{CANCEL,DETAIL

    }
    @Override
    public String getProductListTitle() {
        return null;
    }

    @Override
    public String getProductListDetail() {
        return null;
    }

    /**
     * Besides answering the toolbar, this reports the current cancel mode and order code to the
     * host, so the host must be a MyAccountActivity or the cast throws.
     */
    @Override
    public Boolean hasBackButton() {
        MyAccountActivity myAccountActivity = (MyAccountActivity) mActivity;
        myAccountActivity.setCurrentCancelStatus(currentMode,orderCode);
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        root_view = inflater.inflate(R.layout.fragment_order_list_detail, container, false);
        // Kept hidden until message 1002 delivers the order and makes it visible.
        root_view.setVisibility(View.GONE);
        return root_view;
    }

    public void setView(View v) {
        // Skips all work when the fragment is hidden, detached or being removed, so a late
        // controller reply cannot touch a view that is gone.
        if(isVisible()&&!isDetached()&&!isRemoving()) {

        nonscroll_list = (AjioNonScrollableListView) v.findViewById(R.id.non_scroll_list_consignment);
        nonscroll_list_unconsigned = (AjioNonScrollableListView) v.findViewById(R.id.non_scroll_list_unconsigned);
        order_id = (AjioTextView) v.findViewById(R.id.order_id);
        if (mParams.getCode() != null) {
            order_id.setText(mParams.getCode());
        }
        order_count = (AjioTextView) v.findViewById(R.id.order_count);
        if (mParams.getEntries() != null && mParams.getEntries().size() > 0) {
            // One entry gives "(1 item)" and three give "(3 items)"; with no entries the text
            // keeps its layout value.
            order_count.setText("(" + mParams.getEntries().size() + ((mParams.getEntries().size() == 1) ?" item":" items")+")");
        }
        date_of_order = (AjioTextView) v.findViewById(R.id.date_of_order);
        if (mParams.getOrderCreatedDate() != null) {
            Date date = Utility.getDateForString(mParams.getOrderCreatedDate());
            date_of_order.setText(Utility.getCurrentDateInSpecificFormat(date));
        }
        order_total_cost = (AjioTextView) v.findViewById(R.id.order_total_cost);
        if (mParams.getTotalPrice() != null &&
                mParams.getTotalPrice().getFormattedValue() != null) {
            order_total_cost.setText(mParams.getTotalPrice().getFormattedValue());
        }
        paid_through_cod = (AjioTextView) v.findViewById(R.id.paid_through_cod);
        LinearLayout paymentCodeLayout = (LinearLayout) v.findViewById(R.id.payment_code_layout);
        if (mParams.getPaymentCode() != null) {
            paymentCodeLayout.setVisibility(View.VISIBLE);
            // The paid-through label and the upper-cased payment code are shown; with no payment
            // code the whole row is hidden.
            paid_through_cod.setText(UiUtils.getString(R.string.paid_through) + " " + mParams.getPaymentCode().toUpperCase());
        }else{
            paymentCodeLayout.setVisibility(View.GONE);
        }
        customer_name = (AjioTextView) v.findViewById(R.id.customer_name);
        if (mParams.getDeliveryAddress() != null) {
            if (mParams.getDeliveryAddress().getFirstName() != null &&
                    mParams.getDeliveryAddress().getLastName() != null) {
                customer_name.setText(mParams.getDeliveryAddress().getFirstName() + " " + mParams.getDeliveryAddress().getLastName());
            }
            address_line1 = (AjioTextView) v.findViewById(R.id.address_line1);
            if (mParams.getDeliveryAddress().getLine1() != null ) {
                address_line1.setText(mParams.getDeliveryAddress().getLine1());
            } else {
                address_line1.setVisibility(View.GONE);
            }

            // Builds a four-line block of town, district and state, then "country - postal code"
            // on the last line.
            String str = mParams.getDeliveryAddress().getTown() + "\n" +
                         mParams.getDeliveryAddress().getDistrict() + "\n" +
                         mParams.getDeliveryAddress().getState() + "\n" +
                         mParams.getDeliveryAddress().getCountry().getName() + " - "
                            + mParams.getDeliveryAddress().getPostalCode();


            address_line2 = (AjioTextView) v.findViewById(R.id.address_line2);
            address_line2.setText(str);
        }

        AjioBillView ajioBillView = (AjioBillView) v.findViewById(R.id.ajiobillview);
        ajioBillView.configureOrder(mParams);

        // Created once and registered with the same handler; onDetach is where it is unregistered
        // and cleared.
        if (cartController == null) {
            cartController = CartController.getInstance(new Cart(), getActivity());
            cartController.addOutboxHandler(handler);
        }

        List<Consignment> consignmentList = mParams.getConsignments();
        if (consignmentList != null && consignmentList.size() > 0) {
            nonscroll_list.setVisibility(View.VISIBLE);
            OrderSummaryNonScrollAdapter adapter = new OrderSummaryNonScrollAdapter(mActivity,OrderListItemDetailFragment.this,consignmentList, this);
            nonscroll_list.setAdapter(adapter);
            // The order id is set on the adapter after it is attached to the list.
            adapter.setOrderId(orderCode);
        }

        List<CartEntry> unconsignedEntryList = mParams.getUnconsignedEntries();
        if (unconsignedEntryList != null && unconsignedEntryList.size() > 0) {
            nonscroll_list_unconsigned.setVisibility(View.VISIBLE);
            // The adapter receives the shared cancelledEntryNumbers list and the current mode,
            // which setCurrentMode later changes.
            OrderSummaryAdapter o=new OrderSummaryAdapter(mActivity, OrderListItemDetailFragment.this,unconsignedEntryList, OrderAdapterMode.ORDER_UNCONSIGNED,cancelledEntryNumbers, currentMode);
            o.setStatus(mParams.getOrderStatus());
            o.setOrderNo(mParams.getCode());
            nonscroll_list_unconsigned.setAdapter(o);
            // Row taps are routed back to this fragment as a ProductSelectedListener.
            nonscroll_list_unconsigned.setOnItemClickListener(new OnOrderSummaryAdapterItemClickListener(unconsignedEntryList, this));
        }
        }
    }

    /**
     * Requires the unconsigned list to already hold an OrderSummaryAdapter, so it only works after
     * setView found unconsigned entries. The entry number is appended without a duplicate check,
     * and the redraw picks up the new mode.
     */
    public void setCurrentMode(CANCEL_ORDER mode,String orderCode,int entryNumber){
        this.currentMode = mode;
        OrderSummaryAdapter orderSummaryAdapter = (OrderSummaryAdapter) nonscroll_list_unconsigned.getAdapter();
        orderSummaryAdapter.setCancelledOrderNo(mode);
        cancelledEntryNumbers.add(entryNumber);
        orderSummaryAdapter.notifyDataSetChanged();

    }
    /**
     * Maps each order entry number to the promotions that consumed it; addPromotion rebuilds it on
     * each call.
     */
    Map<Integer,HashSet<CartPromotion>> mp=null;

    /**
     * For each promotion, every consumed entry number gains that promotion in its set. For
     * example, promotion P consuming entries 0 and 2 with Q consuming 2 gives {0:{P}, 2:{P,Q}}.
     * The set ignores a promotion listed twice for one entry.
     */
    private void addPromotion(List<CartPromotion> cartPromotion){
        mp=new HashMap<>();
        for(CartPromotion promotion:cartPromotion){
            for(CartConsumedEntry cartConsumedEntry:promotion.getConsumedEntires()){
                HashSet<CartPromotion> list;
                if(mp.containsKey(cartConsumedEntry.getOrderEntryNumber())) {
                    list = mp.get(cartConsumedEntry.getOrderEntryNumber());
                }else {
                    list=new HashSet<>();
                }
                list.add(promotion);
                mp.put(cartConsumedEntry.getOrderEntryNumber(),list);
            }
        }
    }

    List<CartPromotion> potentialPromotion=null;
    List<CartPromotion> appliedPromotion=null;

    /**
     * Copies each applied promotion onto the entries it consumed, in both the unconsigned entries
     * and every consignment's entries, matching on entry number. Entries with no promotion are
     * left untouched. Nothing happens when the order has no applied promotions, whatever the
     * potential list holds.
     */
    public void applyPromotion(){
        potentialPromotion=mParams.getPotentialProductPromotions();
        appliedPromotion=mParams.getAppliedProductPromotions();

        if((potentialPromotion!=null||appliedPromotion!=null)&&appliedPromotion!=null)   {
            addPromotion(appliedPromotion);
            if(mParams.getUnconsignedEntries()!=null&&mParams.getUnconsignedEntries().size()>0){
                for(CartItem cartItem:mParams.getUnconsignedEntries()){
                    if(cartItem instanceof CartEntry) {
                        CartEntry cartEntry = (CartEntry) cartItem;
                        HashSet<CartPromotion> list = mp.get(cartEntry.getEntryNumber());
                        if (list != null && list.size() > 0)
                            cartEntry.getCartAppliedPromotionInfoList().addAll(list);
                    }
                }
            }
            if(mParams.getConsignments()!=null&&mParams.getConsignments().size()>0){
                for(Consignment consignment:mParams.getConsignments()) {
                    if (consignment instanceof Consignment) {
                        for(CartEntry cartEntry:consignment.getEntries()){
                            HashSet<CartPromotion> list = mp.get(cartEntry.getEntryNumber());
                            if (list != null && list.size() > 0)
                                cartEntry.getCartAppliedPromotionInfoList().addAll(list);
                        }

                    }
                }
            }
        }
    }

    /**
     * Trims the consignment copy to what can still be returned. First, each valid returnable
     * product code is matched case-insensitively against the returned-quantity keys to map code to
     * returned count. Then each matching entry's quantity is reduced by that count, floored at 0,
     * and zero-quantity entries are dropped. For example, quantity 3 with 1 returned becomes 2,
     * and quantity 3 with 5 returned becomes 0 and is removed. With no valid returnable products
     * the consignment ends up with no entries.
     */
    private void updateReturnableProductQuantity(ReturnOrderItemDetails itemDetails){
        HashMap<String,Integer> productsToBeRemoved=new HashMap<>();
        if (itemDetails.getValidReturnableProducts() != null && itemDetails.getValidReturnableProducts().size()>0){
            for (int i = 0; i < itemDetails.getValidReturnableProducts().size(); i++) {
                for (int j = 0; j < itemDetails.getReturnedQtyMap().size(); j++) {
                    ReturnOrderItemDetails.ReturnedQtyMap returnedQty = (ReturnOrderItemDetails.ReturnedQtyMap) itemDetails.getReturnedQtyMap().get(j);
                    if (returnedQty.getKey().getValue().equalsIgnoreCase((String) itemDetails.getValidReturnableProducts().get(i))) {
                        // When several returned-quantity keys match the same product, the last
                        // match overwrites the earlier ones.
                        productsToBeRemoved.put((String) itemDetails.getValidReturnableProducts().get(i),Integer.valueOf(returnedQty.getValue().getValue()));
                    }
                }
            }
            for(Map.Entry productEntry:productsToBeRemoved.entrySet()){
                for(int i=0;i<itemDetails.getConsignment().getEntries().size();i++){
                    CartEntry entry = itemDetails.getConsignment().getEntries().get(i);
                    if(itemDetails.getConsignment().getEntries().get(i).getOrderEntry().getProduct().getCode().equalsIgnoreCase(productEntry.getKey().toString())){
                        if((entry.getQuantity()-((int) productEntry.getValue()))>0) {
                            entry.setQuantity(entry.getQuantity() - ((int) productEntry.getValue()));
                        }else{
                            entry.setQuantity(0);
                        }
                    }
                }
                // The filtered list is rebuilt after each product's subtraction, so entries
                // already at zero are dropped before the next product is processed.
                List<CartEntry> entries = new ArrayList<>();
                for(int i=0;i<itemDetails.getConsignment().getEntries().size();i++){
                    if(itemDetails.getConsignment().getEntries().get(i).getQuantity()>0){
                        entries.add(itemDetails.getConsignment().getEntries().get(i));
                    }
                }
                itemDetails.getConsignment().setEntries(entries);
            }
        }else {
            itemDetails.getConsignment().setEntries(new ArrayList<CartEntry>());
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // order details loaded
            case 1002:
                if (msg.obj instanceof String) {
                    mParams = JsonUtils.fromJson((String) msg.obj, CartOrder.class);
                    // The view is revealed and promotions are merged into the entries before
                    // setView reads them.
                    root_view.setVisibility(View.VISIBLE);
                    applyPromotion();
                    setView(root_view);
                }
                break;
            // return item details loaded
            case 1005:
                if (msg.obj instanceof String) {
                    returnOrderItemDetails = JsonUtils.fromJson((String) msg.obj, ReturnOrderItemDetails.class);
                    // The "Select Reason" placeholder is put first only when there are at least
                    // two reasons; a single reason stays as the only choice.
                    if(returnOrderItemDetails.getReturnReasons() != null && returnOrderItemDetails.getReturnReasons().size() >1){
                        returnOrderItemDetails.getReturnReasons().add(0,"Select Reason");
                    }
                    // A first message keyed "error", in any case, is shown as a notification
                    // instead of opening the return flow; it is shown only when the host is a
                    // MyAccountActivity.
                    if (returnOrderItemDetails.getMessages() != null && returnOrderItemDetails.getMessages().size() > 0 &&
                            ReturnOrderItemDetails.ErrorMessage.class.cast(returnOrderItemDetails.getMessages().get(0)).getKey().equalsIgnoreCase("error")) {
                        if (getActivity() instanceof MyAccountActivity) {
                            ((MyAccountActivity) getActivity()).showNotification(((ReturnOrderItemDetails.ErrorMessage)returnOrderItemDetails.getMessages().get(0)).getValue());
                        }
                    } else {
                        // The Gson round trip gives a separate Consignment, so subtracting
                        // returned quantities does not change consignmentdata.
                        returnOrderItemDetails.setConsignment(new Gson().fromJson(new Gson().toJson(consignmentdata), Consignment.class));
                        updateReturnableProductQuantity(returnOrderItemDetails);
                        // An empty result means every item is already returned or none is
                        // returnable, so the user is notified and no navigation happens.
                        if(returnOrderItemDetails.getConsignment().getEntries().size() == 0){
                            ((MyAccountActivity)getActivity()).showNotification("There are no item(s) to return");
                        }else {
                            Bundle bundle = new Bundle();
                            GTMUtil.pushButtonTapEvent("Return order", "returnorderbuttonclick", "Order Details Screen");
                            bundle.putSerializable("RETURN_ITEMS_DATA", returnOrderItemDetails);
                            // The trimmed details travel as a Serializable extra under
                            // "RETURN_ITEMS_DATA" with the GOTO_RETURN_ITEMS_LIST request code.
                            mListener.onFragmentInteraction(TAG, GOTO_RETURN_ITEMS_LIST, bundle);
                        }
                    }
                }
                break;
            // return request error
            case 1006:
                if (msg.obj instanceof String) {
                    ReturnOrderItemErrorResponse errorResponse = JsonUtils.fromJson((String) msg.obj, ReturnOrderItemErrorResponse.class);
                    MyAccountActivity myAccountActivity = null;
                    if (getActivity() instanceof MyAccountActivity) {
                        myAccountActivity = (MyAccountActivity) getActivity();
                        // Only the first error's message is shown, and only when the host is a
                        // MyAccountActivity.
                        myAccountActivity.showNotification(((ReturnOrderItemErrorData) errorResponse.getErrors().get(0)).getMessage());
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Creates and registers the controller itself when onAttach has not yet set it. The reply
     * arrives later as message 1002.
     */
    @Override
    public void refreshProductsOfOrder() {

        if (controller == null) {
            controller = OrderListController.getInstance(mActivity);
            controller.addOutboxHandler(new Handler(this));
        }

        controller.getOrderDetails(orderCode);
    }

    public OnFragmentInteractionListener mListener;

    /**
     * Forwards the tapped product's code under "PRODUCT_CODE" to the host with the product-detail
     * request code.
     */
    @Override
    public void onProductItemClicked(String productCode) {
        Bundle bundle = new Bundle();
        bundle.putString("PRODUCT_CODE", productCode);
        mListener.onFragmentInteraction(TAG, GOTO_PRODUCT_DETAIL, bundle);
    }
}
