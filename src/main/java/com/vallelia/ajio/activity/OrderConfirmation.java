/*
 * Shows the screen that confirms a placed order. It holds a thank-you line with the user's name
 * and order number, the order date, the purchased items and a price summary. onCreate reads the
 * user name, order number, order JSON and item-list JSON from the launching Intent and parses
 * them. Normally it fills the screen at once through settingUpUi. When the isSydaVik extra is
 * true, it calls createSydavikOrders instead and leaves the screen unfilled until a message with
 * code 14 reaches handleMessage. That handler builds the same inputs from the order carried in the
 * message.
 */
package com.vallelia.ajio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.drarorel.uilib.widgets.AjioNonScrollableListView;
import com.drarorel.uilib.widgets.AjioTextView;
import com.calvitro.mobile.model.cart.Cart;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.calvitro.mobile.model.cart.CartItem;
import com.calvitro.mobile.model.cart.CartOrder;
import com.calvitro.mobile.utility.JsonUtils;
import com.vallelia.ajio.R;
import com.vallelia.ajio.adapter.CartAdapter;
import com.vallelia.ajio.controller.CartController;
import com.vallelia.ajio.controller.OrderListController;
import com.vallelia.ajio.utility.Utility;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import unnamed.JsonHelper;
import unnamed.TypeReference;

/**
 * @ClassName: OrderConfirmation class
 * @Description: This class binds user name, order number, products purchased, order date and other additional
 *               information with respect to Order
 */
public class OrderConfirmation extends BaseActivity implements Handler.Callback {
    /**
     * Intent extra keys used to pass the user name, the order number, and the JSON of the order
     * and of its item list.
     */
    public static String EXTRA_USERNAME = "user_name";
    public static String EXTRA_ORDERNO = "order_no";
    public static String EXTRA_CARTORDER = "cart_order";
    public static String EXTRA_LISTCARTITEMS = "list_cart_items";
    String stringUserName, stringOrderNo, stringCartOrder, stringCartItemList;
    CartController cartController = null;
    List<CartItem> cartItemList = null;
    CartOrder cartOrder = null;
    Cart hybrisCartObject = null;
    TextView thanksMsg;
    RelativeLayout footerLayout;
    LinearLayout headerLayout;
    AjioTextView textview_points_credits_value,
            textview_vouchers_value, textview_order_total_value, textview_coupon_discount_title, textview_vouchers_title, textview_order_total_title;
    AjioTextView textview_order_date_title, textview_subtotal_title, textview_delivery_title, textview_giftwrapping_title, textview_points_credits_title;
    AjioTextView textview_order_date_value, textview_subtotal_value, textview_delivery_value, textview_giftwrapping_value, textview_coupon_discount_value;
    AjioNonScrollableListView cartListView;
    private AjioCustomToolbar toolBar;
	CartAdapter cartAdapter;
    /**
     * Taken from the "isSydaVik" boolean extra, defaulting to false; it chooses between filling
     * the UI in onCreate and waiting for message 14.
     */
    private boolean isSydaVik = false;

    public void handleBackButtonPress() {
        super.onBackPressed();
    }

    /**
     * Always returns false, so after case 14 the Handler also runs its own handleMessage. The
     * order code from the message replaces the one from the Intent before settingUpUi reads it for
     * the thank-you text.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 14:
                CartOrder order = (CartOrder) msg.obj;
                order = OrderListController.processCartOrderForAppliedPromotions(order);
                cartItemList = (List<CartItem>) (List) order.getEntries();
                // The order is turned into JSON and parsed back as a Cart, giving the Cart view of
                // the same data that settingUpUi reads the total discounts from.
                hybrisCartObject = JsonUtils.fromJson(new JsonHelper().toJson(order), Cart.class);
                stringOrderNo = order.getCode();
                settingUpUi(cartController, cartItemList, order, hybrisCartObject);
                break;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_layout);
        cartListView = (AjioNonScrollableListView) findViewById(R.id.nonscroll_list);
        thanksMsg = (TextView) findViewById(R.id.thanks_msg);
        Intent orderConfirmationIntent = getIntent();
        stringUserName = orderConfirmationIntent.getStringExtra(EXTRA_USERNAME);
        stringOrderNo = orderConfirmationIntent.getStringExtra(EXTRA_ORDERNO);
        stringCartOrder = orderConfirmationIntent.getStringExtra(EXTRA_CARTORDER);
        stringCartItemList = orderConfirmationIntent.getStringExtra(EXTRA_LISTCARTITEMS);
        this.isSydaVik =  orderConfirmationIntent.getBooleanExtra("isSydaVik", false);
        // The controller and its Handler are set up before either path below, since the adapter in
        // settingUpUi and the message path both use them.
        cartController = CartController.getInstance(new Cart(), this);
        cartController.addOutboxHandler(new Handler(this));
        // The same order JSON is parsed twice: as a CartOrder for the date, subtotal, delivery and
        // total, and as a Cart for the discount.
        cartOrder = JsonUtils.fromJson(stringCartOrder, CartOrder.class);
        hybrisCartObject = JsonUtils.fromJson(stringCartOrder, Cart.class);
        // An anonymous TypeReference subclass captures the generic type ArrayList<CartEntry>, so
        // the JSON helper can build typed list elements.
        Type type = new TypeReference<ArrayList<CartEntry>>() {
        }.getType();
        cartItemList = new JsonHelper().fromJson(stringCartItemList, type);
        // The date views live in the list's header and the price views in its footer, so they are
        // looked up in those layouts rather than in the activity.
        headerLayout = (LinearLayout) cartListView.getHeader();
        textview_order_date_title = (AjioTextView) headerLayout.findViewById(R.id.textview_order_date_title);

        textview_order_date_value = (AjioTextView) headerLayout.findViewById(R.id.textview_order_date_value);
        footerLayout = (RelativeLayout) cartListView.getFooter();
        textview_subtotal_value = (AjioTextView) footerLayout.findViewById(R.id.textview_subtotal_value);
        textview_delivery_value = (AjioTextView) footerLayout.findViewById(R.id.textview_delivery_value);
        textview_giftwrapping_value = (AjioTextView) footerLayout.findViewById(R.id.textview_giftwrapping_value);
        textview_coupon_discount_value = (AjioTextView) footerLayout.findViewById(R.id.textview_coupon_discount_value);
        textview_points_credits_value = (AjioTextView) footerLayout.findViewById(R.id.textview_points_credits_value);
        textview_vouchers_value = (AjioTextView) footerLayout.findViewById(R.id.textview_vouchers_value);
        textview_order_total_value = (AjioTextView) footerLayout.findViewById(R.id.textview_order_total_value);
        toolBar = (AjioCustomToolbar) findViewById(R.id.toolbar);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (isSydaVik) {
            cartController.createSydavikOrders();
        } else {
            settingUpUi(cartController, cartItemList, cartOrder, hybrisCartObject);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow goes back through handleBackButtonPress, which calls
            // super.onBackPressed directly, and then still passes the item to the superclass.
            case android.R.id.home:
                handleBackButtonPress();
                return super.onOptionsItemSelected(item);

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Does nothing when the order is null or there are no items, leaving the layout's own text in
     * place. Values missing from the order fall back to "-NA-" for the subtotal and to "Rs. 0.00"
     * for delivery, discount and total. Gift wrapping, points and vouchers are always shown as
     * "Rs. 0.00".
     */
    public void settingUpUi(CartController cartController, List<CartItem> cartItemList,
                            CartOrder cartOrder, Cart hybrisCartObject) {

        if (cartOrder == null || cartItemList == null || cartItemList.isEmpty()) {
            return;
        }
        String userName = stringUserName;
        String orderNo = stringOrderNo;
        thanksMsg.setText("Thank you, " + userName + " for placing an order with us. Your order is confirmed. Your order id : " + orderNo
        );
        // The creation time string is parsed to a date, then reformatted for display.
        String date = Utility.getCurrentDateInSpecificFormat(Utility.getDateForString(cartOrder.getCreated()));
        textview_order_date_value.setText(date);
        String subtotal = "-NA-";
        String discount = "Rs. 0.00";
        String delivery = "Rs. 0.00";
        String total = "Rs. 0.00";

        if (cartOrder.getSubTotal() != null && cartOrder.getSubTotal().getFormattedValue() != null) {
            subtotal = cartOrder.getSubTotal().getFormattedValue();
        }
        if (cartOrder.getDeliveryCost() != null && cartOrder.getDeliveryCost().getFormattedValue() != null) {
            delivery = cartOrder.getDeliveryCost().getFormattedValue();
        }
        // The discount comes from the Cart copy, not from the CartOrder like the other amounts.
        if (hybrisCartObject.getTotalDiscounts() != null) {
            discount = hybrisCartObject.getTotalDiscounts().getFormattedValue();
        }
        if (cartOrder != null && cartOrder.getTotalPrice() != null
                && cartOrder.getTotalPrice().getFormattedValue() != null) {
            total = cartOrder.getTotalPrice().getFormattedValue();
        }
        textview_subtotal_value.setText(subtotal);
        textview_delivery_value.setText(delivery);
        textview_giftwrapping_value.setText("Rs. 0.00");
        textview_coupon_discount_value.setText(discount);
        textview_points_credits_value.setText("Rs. 0.00");
        textview_vouchers_value.setText("Rs. 0.00");
        textview_order_total_value.setText(total);
        // The adapter is created last, after the header and footer text is set, and receives the
        // controller alongside the items.
        cartListView.setAdapter(new CartAdapter(OrderConfirmation.this, cartItemList, cartController, true));
    }
}
