/*
 * Runs the payment step of checkout. It shows the delivery address, the payment rows (prepaid,
 * cash on delivery, credit) and the credit redeem controls, and places the order through the
 * chosen row. Requests go out through CartController and AddressListController, and handleMessage
 * switches on msg.what to update fields and redraw views. The chosen row lives in the static
 * prevPaymentSelectionIndex, which setSelectIcon writes and confirmOrder, createOrderConfirmation
 * and onResume read; it is 10 until a row is tapped. Editing the address goes through a
 * full-screen dialog: a six-digit pincode triggers a postal lookup, Save triggers an availability
 * check, and that reply sends the updated address.
 */
package com.vallelia.ajio.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drarorel.uilib.validators.FormValidator;
import com.drarorel.uilib.validators.ValdiationTypes;
import com.drarorel.uilib.validators.ValidationHolder;
import com.drarorel.uilib.widgets.AjioBillView;
import com.drarorel.uilib.widgets.AjioButton;
import com.drarorel.uilib.widgets.AjioCheckBox;
import com.drarorel.uilib.widgets.AjioTextView;
import com.drarorel.uilib.widgets.managers.MainWidgetManager;
import com.sydavik.sdk.PaymentOptions;
import com.calvitro.mobile.data.WebService;
import com.calvitro.mobile.loader.RESTLoaderResponse;
import com.calvitro.mobile.model.Errors;
import com.calvitro.mobile.model.cart.Cart;
import com.calvitro.mobile.model.cart.CartAppliedVoucher;
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;
import com.calvitro.mobile.model.cart.CartItem;
import com.calvitro.mobile.model.cart.CartOrder;
import com.calvitro.mobile.model.cart.Carts;
import com.calvitro.mobile.query.QueryAddress;
import com.calvitro.mobile.utility.JsonUtils;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.activity.BaseActivity;
import com.vallelia.ajio.activity.HomeActivity;
import com.vallelia.ajio.controller.AddressListController;
import com.vallelia.ajio.controller.CartController;
import com.vallelia.ajio.controller.OrderListController;
import com.vallelia.ajio.data.CODAvailable;
import com.vallelia.ajio.data.PostalCheck;
import com.vallelia.ajio.data.RedeemCreditResult;
import com.vallelia.ajio.data.UserPaymentInfo;
import com.vallelia.ajio.payment.SydaVikCallBack;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.UiUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.ObjectSerializer;

/**
 * Payment step of the cart flow. Replies from CartController and AddressListController arrive in
 * handleMessage through the handler registered in the constructor; the SydaVik result comes back
 * through the static sydavikCode.
 */
public class PaymentFragment
        extends Fragment
        implements Handler.Callback, View.OnClickListener
{
    /**
     * Button labels; setSelectIcon puts CREDIT_PAYMENT on the confirm button for index 2,
     * PAY_ON_DELIVERY for 1 and CONFIRM_PAYMENT for 0.
     */
    public static final String CONFIRM_ORDER = "Confirm order";
    public static final String CONFIRM_PAYMENT = "Confirm Payment";
    public static final String CREDIT_PAYMENT = "Proceed with Credit Payment";
    public static final String PAY_ON_DELIVERY = "Pay on delivery";
    /**
     * Row ids of the three payment modes. A position in this array is the selection index shared
     * with icons, PAYMENT_TEXT and PAYMENT_SUB_TEXT, so all four arrays must stay in the same
     * order.
     */
    private static final int[] PAYMENT_VIEWS = {R.id.banking, R.id.cod, R.id.credit_payment};
    private static String[] order_summary_items;
    /**
     * Static, so the value outlives the fragment instance; onAttach puts it back to 10. Values 0
     * to 2 index PAYMENT_VIEWS, and the confirm button treats anything above 3 as no mode chosen.
     */
    private static int prevPaymentSelectionIndex = 10;
    private static String totalCost;
    /**
     * -1 means no SydaVik result is pending. SydavikHandler writes the result code here and
     * onResume reads it once the payment activity returns.
     */
    private static int sydavikCode = -1;
    /**
     * Credit balance string taken from the message handled as 12. It is reused to redraw the
     * redeem layout when an order comes back without a code in case 7.
     */
    String balanceAvailable;
    AjioCheckBox banking_agreement_checkbox;
    LinearLayout banking_terms_layout;
    AjioCheckBox cod_agreement_checkbox;
    LinearLayout cod_terms_layout;
    AjioButton confirmOrder;
    String creditAmtRequested;
    AjioCheckBox credit_payment_agreement_checkbox;
    LinearLayout credit_payment_layout;
    /**
     * Default-address checkbox of the edit dialog, bound by setView and read in case 11 when the
     * updated address is sent.
     */
    CheckBox defaultChecked;
    /**
     * The full-screen edit dialog from editAddress. Case 11 cancels it once the address update has
     * been sent.
     */
    Dialog dialog;
    Float fCreditAmtRequested;
    /**
     * Edit dialog inputs bound by setView and null until then. Case 19 fills city_district and
     * state from the postal lookup; pincode starts that lookup at six characters.
     */
    EditText land_mark;
    String masterTotalCost;
    EditText pincode;
    TextView pincode_error;
    EditText state;
    EditText town;
    EditText city_district;

    /**
     * Row titles by selection index. The chosen entry also goes to OrderConfirmationFragment, so
     * prevPaymentSelectionIndex must be 0 to 2 when a confirmation opens.
     */
    private final String[] PAYMENT_TEXT = {"Prepaid", "Cash On Delivery", "Paying Through Credit"};
    /**
     * Subtitles by selection index. An empty entry leaves the row's sub_text view untouched. The
     * cash on delivery text is also compared literally in setPaymentViews, so changing it here
     * means changing that comparison too.
     */
    private final String[] PAYMENT_SUB_TEXT = {"(Credit Card/Debit Card/Netbanking)",
            "(Not available for gift wrapped orders)", ""};
    /**
     * Edit dialog inputs in a fixed order. setView fills them from the address in this order, and
     * case 11 reads them back by position, from 0 for postcode to 9 for phone.
     */
    private final int[] FIELDS = {R.id.pincode, R.id.first_name, R.id.last_name, R.id.address1, R.id.address2, R.id.land_mark, R.id.town, R.id.city_district, R.id.state, R.id.mobile};
    /**
     * Error views paired by position with FIELDS; setView stores each one as the tag of its input.
     */
    private final int[] ERROR_MSG_FIELDS = {R.id.pincode_error, R.id.first_name_error, R.id.last_name_error, R.id.address1_error, R.id.address2_error, R.id.land_mark_error, R.id.town_error, R.id.city_district_error, R.id.state_error, R.id.mobile_error};
    /**
     * Filled by setView, so both arrays hold nulls until the edit dialog has been opened.
     */
    private final EditText[] EDIT_FIELDS = new EditText[FIELDS.length];
    private final TextView[] EDIT_FIELDS_ERROR = new TextView[FIELDS.length];
    /**
     * Credit balance as a float. Each setRedeemLayout call reparses it from its string argument,
     * and the redeem button checks requests against it.
     */
    Float availableCredit = 0F;
    /**
     * When true, tapping banking or cod only changes the confirm label and keeps the current
     * selection and credit layout.
     */
    boolean isPayableThroughCreditMode = false;
    private Activity mActivity;
    /**
     * Check icons of the payment rows. setPaymentViews fills them and setSelectIcon swaps their
     * images.
     */
    private ImageView[] icons = new ImageView[PAYMENT_VIEWS.length];
    /**
     * Root view inflated in onCreateView; handleMessage drops every message while it is null.
     */
    private View mainView;
    private CartController controller;
    /**
     * Created in the constructor and registered with both controllers so their replies reach
     * handleMessage; onDetach unregisters it.
     */
    private Handler paymentFragmentHandler;
    /**
     * Last cart parsed from the JSON handled in case 1.
     */
    private Cart cart;
    private AddressListController addressListController;
    private String addressId;
    /**
     * Current delivery address, assigned only through updateAddress. checkCod(),
     * setDeliveryAddress, setPayment, onResume and createOrderConfirmation dereference it, so it
     * must be set before they run.
     */
    private CartDeliveryAddress address;
    /**
     * Availability flags stored from the reply in case 10. They decide whether the cod row shows
     * and which delivery text setDeliveryAddress builds.
     */
    private boolean isCODAvailable = true;
    private boolean isFwdServiceAvailable = true;
    private boolean isReverseServiceAvailable = true;
    private boolean isStockAvailable = true;
    private FormValidator formValidator;
    /**
     * isRedeemed chooses which half of the redeem layout shows. redeemedValue is the credit
     * applied now; case 18 adds it back to availableCredit.
     */
    private boolean isRedeemed = false;
    private float redeemedValue = 0;
    /**
     * Filled by getOrderSummaryDetails. values holds display strings by slot: 0 subtotal, 1
     * delivery, 2 voucher, 3 gift wrap, 4 promotion, 5 credits used. orderValues holds the raw
     * values in the same order.
     */
    private List<String> orderValues = new ArrayList<>();
    private String[] values = new String[6];
    private String totalCostValueText = "";


    /**
     * getActivity() returns null before the fragment is attached, so onAttach and onStart set
     * mActivity again later.
     */
    @SuppressWarnings("unused")
    public PaymentFragment() {
        if (mActivity == null) {
            mActivity = getActivity();
        }
        controller = CartController.getInstance(new Cart(), mActivity);
        paymentFragmentHandler = new Handler(this);
        // Because the handler is registered here, replies can arrive before onCreateView;
        // handleMessage drops them until the fragment is added and mainView exists.
        controller.addOutboxHandler(paymentFragmentHandler);
        // A single validator for the edit dialog; setView adds one rule per validated field each
        // time it runs.
        formValidator = new FormValidator(ValdiationTypes.UNIQUEVALIDATOR);
    }

    /**
     * Only sends the stock request. The confirm button calls this instead of confirmOrder, and
     * confirmOrder runs when a message with what 22 reaches handleMessage.
     */
    private void checkOOS() {
        controller.checkOutOfStockAvailability();
    }

    /**
     * Normalises a price string: it lowercases, removes the first match of the regex "rs." (the
     * dot matches any character), removes all commas and hyphens, and trims. "Rs. 1,299" becomes
     * "1299", and "Rs. -150" becomes "150" because the minus sign is removed with the hyphens.
     */
    private static String cleanupForConvert(String s) {
        return s.toLowerCase().replaceFirst("rs.", "").toLowerCase().replaceAll(",", "").toLowerCase().replaceAll("-", "").trim();
    }


    /**
     * Swaps the cart list for the confirmation screen. It removes the parent's cart_list fragment,
     * applies promotions to the order, turns the order and the cart items into strings with
     * ObjectSerializer, and adds OrderConfirmationFragment with the chosen row's title. The parent
     * must be a CartFragment.
     */
    private void createOrderConfirmation(CartOrder cartOrder) {
        CartFragment cartFragment = (CartFragment) getParentFragment();
        cartFragment.removeFragments("cart_list");

        CartOrder newCartOrder = OrderListController.processCartOrderForAppliedPromotions(cartOrder);
        List<CartItem> model = new ArrayList<>();
        model = controller.getModel();

        ObjectSerializer objectSerializer = new ObjectSerializer();
        String cartOrderString = objectSerializer.serialize(newCartOrder);
        String modelString = objectSerializer.serialize(model);
        Fragment fragment = OrderConfirmationFragment.newInstance(mActivity,
                address.getFirstName(),
                newCartOrder.getCode(),
                cartOrderString,
                false,
                modelString,
                PAYMENT_TEXT[prevPaymentSelectionIndex]
        );
        ((BaseActivity) mActivity).addFragment(fragment, "order_confirmation_tag", true);
    }

    /**
     * Opens the full-screen edit dialog. setView binds and prefills the inflated layout from
     * address before it becomes the dialog's content.
     */
    private void editAddress(CartDeliveryAddress address) {
        dialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View dialogLayout = LayoutInflater.from(getActivity()).inflate(R.layout.edit_address_layout, null, false);
        setView(dialogLayout, address, dialog);
        dialog.setContentView(dialogLayout);
        dialog.show();
    }

    /**
     * Linear search for t in arr that returns 0 when t is absent. Every call here passes an id
     * from PAYMENT_VIEWS, so R.id.cod gives 1 and R.id.credit_payment gives 2.
     */
    private int findIndex(int[] arr, int t) {
        int len = arr.length;
        int i;
        for (i = 0; i < len; i++) {
            if (arr[i] == t) {
                return i;
            }
        }
        return 0;
    }

    public static PaymentFragment newInstance() {
        return new PaymentFragment();
    }

    /**
     * Reloads by the code of the application's current cart. It does nothing when there is no cart
     * or the cart has no code.
     */
    private void reloadCart() {
        Cart cart = ((AJIOApplication) mActivity.getApplicationContext()).getOnlyCart();
        if (null != cart && null != cart.getCode()) {
            controller.loadCart(cart.getCode());
        }
    }

    /**
     * Starts the slide_down animation on v and swaps the container's icon right away. A null v or
     * a failed animation load leaves both unchanged. isRadioButton picks the deselected check
     * circle; otherwise the collapse arrow is used. container must hold an R.id.icon view.
     */
    public static void slide_down(Context ctx, View v, View container,boolean isRadioButton) {
        Animation a = AnimationUtils.loadAnimation(ctx, R.anim.slide_down);
        ImageView iconImageView = (ImageView) container.findViewById(R.id.icon);
        if (a != null) {
            a.reset();
            if (v != null) {
                v.clearAnimation();
                v.startAnimation(a);
                if(isRadioButton){
                    iconImageView.setImageResource(R.drawable.ic_check_circle_30dp_deselected);
                }else {
                    iconImageView.setImageResource(R.drawable.advc_filters_collapse);
                }
            }
        }
    }

    /**
     * Unlike slide_down, this hides v and swaps the icon only in onAnimationEnd, so v stays
     * visible while the animation plays. With isRadioButton the icon becomes the selected check
     * circle; otherwise it becomes the expand arrow.
     */
    public static void slide_up(Context ctx, View v , View container,boolean isRadioButton) {
        Animation a = AnimationUtils.loadAnimation(ctx, R.anim.slide_up);
        ImageView iconImageView = (ImageView) container.findViewById(R.id.icon);
        if (a != null) {
            a.reset();
            if (v != null) {
                v.clearAnimation();
                v.startAnimation(a);
                a.setAnimationListener(new Animation.AnimationListener() {
                    public final void onAnimationEnd(Animation animation) {
                        v.setVisibility(View.GONE);
                        if(isRadioButton){
                            iconImageView.setImageResource(R.drawable.ic_check_circle_30dp_selected);
                        }else {
                            iconImageView.setImageResource(R.drawable.advc_filters_xpand);
                        }
                    }

                    public final void onAnimationRepeat(Animation animation) {
                    }

                    public final void onAnimationStart(Animation animation) {
                    }
                });
            }
        }
    }

    /**
     * Gift orders skip the server: cod is marked unavailable and the rows are redrawn. Otherwise
     * availability is requested for address's postal code with true as the second argument; the
     * edit dialog's Save passes false.
     */
    public void checkCod() {
        if(controller.getCart().getGiftRecepientName() != null){
            isCODAvailable = false;
            setPaymentViews(mainView);
        } else {
            controller.getCodAvailabilityPaymentScreen(address.getPostalCode(), true);
        }
    }

    /**
     * The form of checkCod that updateAddress uses. After the gift branch the availability request
     * is still sent whenever address and controller are non-null.
     */
    public void checkCod(CartDeliveryAddress address) {
        if(controller.getCart().getGiftRecepientName() != null){
            isCODAvailable = false;
            setPaymentViews(mainView);
        }
        if (address != null && controller != null) {
            controller.getCodAvailabilityPaymentScreen(address.getPostalCode(), true);
        }
    }

    /**
     * Acts on the stored selection. 2 pays with credit for the WebService cart id, 1 creates the
     * orders directly, and 0 requests payment info for getTotalPrice, whose reply reaches
     * setPayment through case 8. Any other value, such as 10, sends only the first tap event.
     */
    public void confirmOrder() {
        GTMUtil.pushButtonTapEvent("Place Order", "Confirm Order Button", "Payment Screen");
        if (prevPaymentSelectionIndex == 2) {
            controller.payThroughCreditNote(WebService.getCartId());
            GTMUtil.pushButtonTapEvent("paymentmode", "Pay Through Credits", "Payment Screen");
        } else if (prevPaymentSelectionIndex == 1) {
            GTMUtil.pushButtonTapEvent("paymentmode", "Pay Through COD", "Payment Screen");
            controller.createOrders();
        } else if (prevPaymentSelectionIndex == 0) {
            GTMUtil.pushButtonTapEvent("paymentmode", "Pay Through Sydavik", "Payment Screen");
            // String.valueOf on a float keeps the decimal point: 1299.0f becomes "1299.0".
            String totalPriceForPayment = String.valueOf(getTotalPrice()).trim();
            controller.getSydavikPaymentInfo(totalPriceForPayment);
        }
    }

    /**
     * Builds the order summary bundle from the controller's cart: display strings go into values,
     * raw amounts into orderValues, plus the delivery SLA text and the formatted total. It returns
     * null when controller or its cart is null.
     */
    public Bundle getOrderSummaryDetails(CartController controller) {
        // Only orderValues is cleared. values is a field reused across calls, so a slot that is
        // not rewritten keeps its string from the previous call.
        orderValues.clear();
        if (null != controller && null != controller.getCart()) {
            if (controller.getCart().getSubTotal() != null && controller.getCart().getSubTotal().getFormattedValue() != null) {
                values[0] = controller.getCart().getSubTotal().getFormattedValue();
                orderValues.add(controller.getCart().getSubTotal().getValue());
            }

            if (controller.getCart().getDeliveryCost() != null && controller.getCart().getDeliveryCost().getFormattedValue() != null) {
                values[1] = controller.getCart().getDeliveryCost().getFormattedValue();
                orderValues.add(controller.getCart().getDeliveryCost().getValue());
            }
            if (controller.getCart().getAppliedVouchers() != null) {
                float vouchers = 0;
                for (CartAppliedVoucher voucher : controller.getCart().getAppliedVouchers()) {
                    vouchers += voucher.getValue();
                }
                values[2] = "Rs. - " + String.valueOf(vouchers);
                // Slot 2 ends up holding the cart's voucher amount, so getVoucherAmount() must be
                // non-null whenever applied vouchers exist.
                values[2] = "Rs. - " + controller.getCart().getVoucherAmount().getValue();
                orderValues.add(controller.getCart().getVoucherAmount().getValue());
            } else {
                // An absent voucher, gift wrap, promotion or credit amount adds "0", so those four
                // entries always exist. A missing subtotal or delivery cost adds nothing, and the
                // later entries shift forward.
                orderValues.add("0");
            }

            if (controller.getCart().getGiftWrapCharges() != null) {
                values[3] = controller.getCart().getGiftWrapCharges().getFormattedValue();
                orderValues.add(controller.getCart().getGiftWrapCharges().getValue());
            } else {
                orderValues.add("0");
            }
            if (controller.getCart().getPromotionAmount() != null) {
                values[4] = "Rs. - " + controller.getCart().getPromotionAmount().getFormattedValue();
                orderValues.add(String.valueOf(controller.getCart().getPromotionAmount().getValue()));
            } else {
                orderValues.add("0");
            }
            if (controller.getCart().getCreditsUsedAmount() != null) {
                values[5] = "Rs. - " + controller.getCart().getCreditsUsedAmount().getFormattedValue();
                orderValues.add( controller.getCart().getCreditsUsedAmount().getValue());
            } else {
                orderValues.add("0");
            }
        }

        Bundle bundle = null;
        if (null != controller && null != controller.getCart()) {
            bundle = new Bundle();
            bundle.putStringArray("values", values);
            // Null-checked chain; a missing SLA type gives an empty string rather than null.
            bundle.putString("delivery_days", null != controller && null != controller.getCart() && null != controller.getCart().getDeliveryAddress() && null != controller.getCart().getDeliveryAddress().getDeliverySlaType() ? this.controller.getCart().getDeliveryAddress().getDeliverySlaType() : "");
            bundle.putString("total_cost", null != controller && null != controller.getCart() && null != controller.getCart().getTotalPrice() && null != controller.getCart().getTotalPrice().getFormattedValue() ? controller.getCart().getTotalPrice().getFormattedValue() : "");
        }

        return bundle;
    }

    /**
     * Amount still to pay. When credits used is present and above 0 it is the cart's balance
     * amount, otherwise the full total price. For example, credits used "500" with balance "1000"
     * returns 1000. It needs the application cart to be non-null and the chosen value to parse as
     * a float.
     */
    public float getTotalPrice() {
        Cart cart;
        cart = ((AJIOApplication) getActivity().getApplicationContext()).getOnlyCart();
        return Float.parseFloat(cart.getCreditsUsedAmount() != null && Float.valueOf(cart.getCreditsUsedAmount().getValue()) > 0 ? cart.getBalanceAmount().getValue() : cart.getTotalPrice().getValue());
    }

    /**
     * Accordion toggle. An open layout slides up; a closed one becomes visible and slides down,
     * every visible layout in layoutsTobeClosed slides up, and the container icon shows as
     * selected at once.
     */
    public void handleLayoutBehavoir(ViewGroup layoutTobeOpen,ViewGroup[] layoutsTobeClosed,View containerView){
        if(layoutTobeOpen.isShown()){
            slide_up(getActivity(), layoutTobeOpen,containerView,true);
        }else {
            // Visibility must be set before sliding down, because slide_down never changes it.
            layoutTobeOpen.setVisibility(View.VISIBLE);
            slide_down(getActivity(), layoutTobeOpen,containerView,true);

            for(ViewGroup viewToBeClosed : layoutsTobeClosed){
                if(viewToBeClosed.getVisibility()==View.VISIBLE) {
                    slide_up(getActivity(), viewToBeClosed,containerView,true);
                }
            }
            ImageView iconImageView = (ImageView) containerView.findViewById(R.id.icon);
            iconImageView.setImageResource(R.drawable.ic_check_circle_30dp_selected);
        }
    }

    /**
     * Returns false for every case except 7. Returning true tells the Handler the message is
     * consumed, so its own handleMessage does not run.
     */
    @Override
    public boolean handleMessage(Message msg) {
        // Replies can arrive before onCreateView or after detach; they are dropped then.
        if ((!isAdded()) || (mainView == null)) {
            return false;
        }

        switch (msg.what) {
            // Postal lookup result for the edit dialog. District and state are written even when
            // empty, and the pincode error shows unless both came back non-empty. The views are
            // null until setView has run, hence the checks.
            case 19: {
                String city;
                String state;
                PostalCheck postalCheck = ((PostalCheck) msg.obj);
                city = postalCheck.getDistrict();
                state = postalCheck.getState();
                boolean isCity = false, isState = false;
                if (city != null && !city.isEmpty()) {
                    isCity = true;
                }
                if (city_district != null) {
                    city_district.setText(city);
                }
                if (state != null && !state.isEmpty()) {
                    isState = true;
                }
                // this.state is the EditText; the local state is the string from the lookup.
                if (this.state != null) {
                    this.state.setText(state);
                }
                if (pincode_error != null) {
                    if (isCity && isState) {
                        pincode_error.setVisibility(View.GONE);
                    } else {
                        pincode_error.setVisibility(View.VISIBLE);
                        pincode_error.setText("Please enter a valid pincode");
                    }
                }
                break;
            }
            // Cart JSON. A body containing "carts" is parsed as a Carts list and its first entry
            // taken; otherwise it is parsed as one Cart. If the list is empty, cart keeps its
            // earlier value. updateAddress then stores the delivery address and starts a cod
            // check.
            case 1: {
                if (!isAdded()) {
                    break;
                }
                String cartData = (String) msg.obj;
                if (cartData.contains("carts")) {
                    Carts carts = JsonUtils.fromJson(cartData, Carts.class);
                    List<Cart> cartList = carts.getCarts();
                    if (cartList != null && !cartList.isEmpty()) {
                        cart = cartList.get(0);
                    }
                } else {
                    cart = JsonUtils.fromJson(cartData, Cart.class);

                }
                if (cart != null) {
                    updateAddress(cart.getDeliveryAddress());
                }
                break;
            }
            // Available credit as a string. Redeem state is cleared first. If the cart already
            // reports credits used, they are marked redeemed and the credit row is selected
            // through showCreditPayment. setRedeemLayout then parses the string into
            // availableCredit.
            case 12:
                if (isAdded()) {
                    isRedeemed = false;
                    balanceAvailable = (String) msg.obj;

                    float appliedAmount = 0;
                    redeemedValue = appliedAmount;

                    if (controller.getCart().getCreditsUsedAmount() != null) {
                        isRedeemed = true;
                        appliedAmount = Float.valueOf(controller.getCart().getCreditsUsedAmount().getValue());
                        redeemedValue = appliedAmount;
                        showCreditPayment(mainView);
                    }

                    setRedeemLayout(mainView, balanceAvailable, appliedAmount);
                }
                break;

            // Redeem result. A RedeemCreditResult that is empty and carries a message is a
            // refusal: the message is shown and the redeem input returns. Otherwise a zero balance
            // means credit covers the order, so the applied state and the credit row show. In both
            // cases the cart is reloaded and a non-empty result redraws the layout.
            case 13:
                if (msg.obj instanceof RedeemCreditResult) {
                    ((BaseActivity) getActivity()).hideSoftinput();

                    isRedeemed = true;

                    RedeemCreditResult result = (RedeemCreditResult) msg.obj;

                    if (result.getMsg() == null) {
                        isRedeemed = true;
                    } else {
                        isRedeemed = false;
                    }

                    if (result != null && result.isEmpty() && null != result.getMsg() && !result.getMsg().isEmpty()) {
                        String message = result.getMsg();
                        if (mActivity instanceof BaseActivity) {
                            ((BaseActivity) getActivity()).showNotification(message);
                        }
                        setRedeemState(false, null);
                    } else {
                        Float creditsRedeemed = result.getCreditsRedeemed();
                        Float balanceAmount = result.getBalanceAmount();
                        Float orderTotalLocal = result.getOrderTotal();

                        if (balanceAmount == 0) {
                            setRedeemState(true, creditsRedeemed.toString());
                            showCreditPayment(mainView);
                        }

                        // Slot 5 of the summary strings shows the redeemed credit, for example
                        // "Rs. - 300.0".
                        values[5] = "Rs. - " + result.getCreditsRedeemed();
                    }


                    reloadCart();

                    Float appliedAmount = result != null && result.getCreditsRedeemed() != null ? result
                            .getCreditsRedeemed() : 0;

                    // The balance shown is availableCredit minus the redeemed amount: 800
                    // available with 300 redeemed gives "500.0".
                    redeemedValue = appliedAmount;
                    if (result != null && !result.isEmpty()) {
                        setRedeemLayout(mainView, String.valueOf(availableCredit - redeemedValue), redeemedValue);
                    }
                } else if (msg.obj instanceof Exception) {
                    ((BaseActivity) mActivity).showNotification(mActivity.getResources().getString(R.string.credit_redeemed_failed));
                }
                break;
            // Credit reset. redeemedValue is added back to availableCredit, the input layout is
            // redrawn with the new balance, the credit row is hidden and the cart reloaded. For
            // example, 500 available with 300 redeemed becomes 800 available and 0 redeemed.
            case 18: {
                GTMUtil.pushButtonTapEvent("Reset Credits", "Reset Credit Button", "Payment Screen");
                isRedeemed = false;

                float appliedAmount = 0;
                availableCredit += redeemedValue;
                redeemedValue = appliedAmount;
                setRedeemLayout(mainView, String.valueOf(availableCredit), appliedAmount);
                hideCreditPayment(mainView);

                @SuppressWarnings("ConstantConditions")
                RedeemCreditResult result = new RedeemCreditResult();
                values[5] = "Rs. - " + result.getCreditsRedeemed();

                reloadCart();
                break;
            }

            // Order result. A CartOrder with a code opens the confirmation. Without a code, a
            // non-empty status is shown, the cart reloaded, and the credit state and credit row
            // reset so the user chooses again.
            case 7: {
                CartOrder cartOrder = (CartOrder) msg.obj;
                if (cartOrder.getCode() != null) {
                    createOrderConfirmation(cartOrder);
                } else {
                    String Message = cartOrder.getStatus();
                    if (null != Message && !Message.isEmpty() && null != mActivity && mActivity instanceof BaseActivity) {
                        ((BaseActivity) mActivity).showNotification(Message);
                        controller.loadCart(WebService.getCartId());
                        isRedeemed = false;
                        setRedeemLayout(mainView, balanceAvailable, 0);
                        hideCreditPayment(mainView);

                    }
                }
                return true;
            }
            // Availability for the delivery address: the three flags are stored. Without forward
            // service the message is shown and the parent's child back stack is popped. Then the
            // payment rows and the address block are redrawn from the new flags.
            case 10: {
                CODAvailable codAvailable = (CODAvailable) msg.obj;
                isCODAvailable = codAvailable.isCodAvailable();
                isFwdServiceAvailable = codAvailable.isHasFwdService();
                isReverseServiceAvailable = codAvailable.isHasReverseService();
                if (!isFwdServiceAvailable) {
                    ((BaseActivity) getActivity()).showNotification(codAvailable.getMsg());
                    CartFragment cart = (CartFragment) getParentFragment();
                    cart.getChildFragmentManager().popBackStack();
                }
                setPaymentViews(mainView);
                setDeliveryAddress(mainView);
                break;
            }
            // Availability for the edit dialog's pincode. With forward service, the ten inputs are
            // read back by FIELDS position into a QueryAddress for the current address id, sent
            // through addressListController, and the dialog is closed. Otherwise the message is
            // shown as a toast and the dialog stays open.
            case 11: {
                CODAvailable available = (CODAvailable) msg.obj;
                if (available.isHasFwdService()) {
                    QueryAddress queryAddress = new QueryAddress();

                    queryAddress.setPostCode(EDIT_FIELDS[0].getText().toString());
                    queryAddress.setFirstName(EDIT_FIELDS[1].getText().toString());
                    queryAddress.setLastName(EDIT_FIELDS[2].getText().toString());
                    queryAddress.setAddressLine1(EDIT_FIELDS[3].getText().toString());
                    queryAddress.setAddressLine2(EDIT_FIELDS[4].getText().toString());
                    queryAddress.setLandmark(EDIT_FIELDS[5].getText().toString());
                    queryAddress.setTown(EDIT_FIELDS[6].getText().toString());
                    queryAddress.setCity(EDIT_FIELDS[7].getText().toString());
                    queryAddress.setState(EDIT_FIELDS[8].getText().toString());
                    queryAddress.setPhone(EDIT_FIELDS[9].getText().toString());
                    queryAddress.setCountryISOCode("IN");
                    queryAddress.setIsDefaultAddress(defaultChecked.isChecked());
                    queryAddress.setAddressId(address.getId());
                    addressListController.updateAddress(queryAddress);
                    dialog.cancel();
                } else {
                    Toast.makeText(getActivity(), available.getMsg(), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // Payment info for the prepaid path goes straight to setPayment, which starts
            // PaymentOptions.
            case 8:
                setPayment((UserPaymentInfo) msg.obj);
                break;
            case 22:
                confirmOrder();
                break;
            // Address list JSON. The first entry whose id matches the cart's delivery address id,
            // ignoring case, goes to updateAddress; with no match nothing changes.
            case 2020: {
                List<CartDeliveryAddress> addressList = JsonUtils.fromJsonList((String) msg.obj, "addresses", CartDeliveryAddress.class);
                Cart cart = ((AJIOApplication) getActivity().getApplicationContext()).getOnlyCart();
                for (CartDeliveryAddress item : addressList) {
                    if (cart != null && cart.getDeliveryAddress() != null && item.getId().equalsIgnoreCase(cart.getDeliveryAddress().getId())) {
                        updateAddress(item);
                        break;
                    }
                }
                break;
            }

            // Redraws the bill view from the application's cart and stored JSON, then shows or
            // hides the credit block to match what the bill view reports.
            case 23:
                if (isAdded() && null != mActivity) {
                    Cart cartLocal = ((AJIOApplication) mActivity.getApplicationContext()).getOnlyCart();
                    AjioBillView orderSummaryView = (AjioBillView) mainView.findViewById(R.id.ajiobillview);
                    orderSummaryView.setJsonResponse(((AJIOApplication) mActivity.getApplicationContext()).getJsonCartsResponse());
                    orderSummaryView.configure(cartLocal);

                    if (orderSummaryView.isPayThroughCreditOption()) {
                        showPaythroughCreditOption();
                    } else {
                        hidePaythroughCreditOption();
                    }
                }
                break;
            case 24:
                setCart();
                break;

            // Failed REST response. Code and data are read, but only the fixed
            // sydavik_token_failure string is shown.
            case 9999: {
                RESTLoaderResponse restResponse = (RESTLoaderResponse) msg.obj;
                int code = restResponse.getCode();
                String data = restResponse.getData();
                restResponse.getParsedData();

                String message = "" + code + " " + data;
                ((BaseActivity) mActivity).showNotification(mActivity.getResources().getString(R.string.sydavik_token_failure));
                break;
            }

            // Pops one entry from the parent CartFragment's child back stack.
            case 26:
                ((CartFragment) getParentFragment()).getChildFragmentManager().popBackStack();
                break;

            // Reloads the cart without passing an id, unlike setCart, which passes
            // WebService.getCartId().
            case 2004:
                controller.loadCart();
                break;
            // Joins the error messages, each followed by a space. The notification shows inside
            // the loop with the text so far and once more after it: errors A and B show "A ", "A B
            // ", then "A B ".
            case 2005: {
                Errors errors = (Errors) msg.obj;
                String errorMessage = "";
                for (Errors.Error error : errors.getErrors()) {
                    errorMessage += error.getMessage() + " ";
                    ((BaseActivity) getActivity()).showNotification(errorMessage);
                }
                ((BaseActivity) getActivity()).showNotification(errorMessage);
                break;
            }
            default:
                break;
        }
        return false;
    }

    /**
     * Hides the credit row and its layout and enables all three payment rows. The rows are looked
     * up in mainView, not in view.
     */
    public void hideCreditPayment(View view) {
        final View credit_payment = view.findViewById(R.id.credit_payment);
        final LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.credit_payment_layout);
        credit_payment.setVisibility(View.GONE);
        linearLayout.setVisibility(View.GONE);
        for (int view1 : PAYMENT_VIEWS) {
            mainView.findViewById(view1).setEnabled(true);
            mainView.findViewById(view1).setClickable(true);
        }
    }

    /**
     * Hides the credit block; onCreateView and case 23 call this when the bill view offers no
     * pay-through-credit option.
     */
    public void hidePaythroughCreditOption() {
        LinearLayout orderSummaryPaymentLayout = (LinearLayout) mainView.findViewById(R.id.credit_payment_main_layout);
        LinearLayout orderSummaryRedeemLayout = (LinearLayout) mainView.findViewById(R.id.credit_payment_layout);
        orderSummaryPaymentLayout.setVisibility(View.GONE);
        orderSummaryRedeemLayout.setVisibility(View.GONE);
    }

    /**
     * Puts the static selection back to 10, so each attach starts with no mode chosen.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        GTMUtil.pushOpenScreenEvent("Payment Screen");
        mActivity = getActivity();
        prevPaymentSelectionIndex = 10;
    }

    /**
     * Handles taps on the payment rows, which setPaymentViews wires up. Banking and cod select
     * their row unless credit mode is on. The label set below replaces the one setSelectIcon just
     * set, so banking ends on proceed_to_payment and cod on confirm_order.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.banking:
                if (!isPayableThroughCreditMode) {
                    setSelectIcon(findIndex(PAYMENT_VIEWS, R.id.banking));
                    credit_payment_layout.setVisibility(View.GONE);
                }
                confirmOrder.setText(mActivity.getResources().getString(R.string.proceed_to_payment));
                break;

            case R.id.cod:
                // cash on delivery cannot be chosen for gift wrapped orders
                if (controller.getCart().getGiftRecepientName() == null || controller.getCart().getGiftRecepientName().isEmpty()) {
                    if (!isPayableThroughCreditMode) {
                        setSelectIcon(findIndex(PAYMENT_VIEWS, R.id.cod));
                        credit_payment_layout.setVisibility(View.GONE);
                    }
                    confirmOrder.setText(mActivity.getResources().getString(R.string.confirm_order));
                }
                break;

            // Credit selects its row even in credit mode and always opens its layout; the label
            // stays CREDIT_PAYMENT from setSelectIcon.
            case R.id.credit_payment:
                setSelectIcon(findIndex(PAYMENT_VIEWS, R.id.credit_payment));
                credit_payment_layout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Inflates the layout, registers the handler with a new AddressListController, draws the bill
     * from the application's cart, and binds the banking and credit sections hidden. It then asks
     * for a cart recalculation and the available credit, and their replies fill in the rest
     * through handleMessage.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CartFragment cartFragment = (CartFragment) getParentFragment();
        cartFragment.setTitleTextColor(2 /** PAYMENT*/);

        mainView = inflater.inflate(R.layout.payment_layout, container, false);

        addressListController = new AddressListController(new ArrayList<>(), getActivity());
        addressListController.addOutboxHandler(paymentFragmentHandler);


        Cart cart = ((AJIOApplication) mActivity.getApplicationContext()).getOnlyCart();
        AjioBillView orderSummaryView = (AjioBillView) mainView.findViewById(R.id.ajiobillview);
        orderSummaryView.setJsonResponse( ((AJIOApplication) getActivity().getApplicationContext()).getJsonCartsResponse());
        orderSummaryView.configure(cart);
        if (orderSummaryView.isPayThroughCreditOption()) {
            showPaythroughCreditOption();
        } else {
            hidePaythroughCreditOption();
        }

        setRedeemLayout(mainView);
        setBanking(mainView);
        setCreditPayment(mainView);
        hideCreditPayment(mainView);

        recalculateAndSetCart();

        confirmOrder = (AjioButton) mainView.findViewById(R.id.confirm_order);
        confirmOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A value above 3 means no mode has been chosen yet (the value 10). Otherwise the
                // stock check starts, and confirmOrder runs later from handleMessage.
                if (prevPaymentSelectionIndex > 3) {
                    Toast.makeText(AJIOApplication.getContext(), UiUtils.getString(R.string.select_payment_mode), Toast.LENGTH_LONG).show();
                } else {
                    checkOOS();
                }
            }
        });
        controller.getCreditAvailable();
        return mainView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Both registrations are removed together, and only when all three objects exist, so
        // detached fragments stop receiving replies.
        if (controller != null && addressListController != null && paymentFragmentHandler != null) {
            controller.removeOutboxHandler(paymentFragmentHandler);
            addressListController.removeOutboxHandler(paymentFragmentHandler);
        }
    }

    @Override
    public void onResume() {
        // Runs on every resume, including the return from the PaymentOptions activity. The toolbar
        // is shown and the tab layout hidden each time.
        super.onResume();
        if (null != mActivity && !mActivity.isFinishing()) {
            // 0 reported by SydaVik opens the confirmation with an empty order code and resets
            // the code to -1. On 1 the failure notice is shown and the code is reset to -1 as
            // well.
            if (sydavikCode == 0) {
                String firstName = address.getFirstName();
                Fragment fragment = OrderConfirmationFragment.newInstance(mActivity, firstName, "", "", true, "", PAYMENT_TEXT[prevPaymentSelectionIndex]);
                ((BaseActivity) mActivity).addFragment(fragment, "order_confirmation_tag", true);
                sydavikCode = -1;
            } else if (sydavikCode == 1) {
                ((BaseActivity) mActivity).showNotification(getResources().getString(R.string.payment_failure_message));
                sydavikCode = -1;
            }
            ((BaseActivity) getActivity()).showToolbar();
            ((BaseActivity) getActivity()).hideTabLayout();
        }

    }

    @Override
    public void onStart() {
        // While the fragment is started the HomeActivity tab bar is hidden, and onStop shows it
        // again; both casts need the host to be a HomeActivity.
        super.onStart();
        mActivity = getActivity();
        ((HomeActivity) mActivity).getTabLayout().setVisibility(View.GONE);
    }

    @Override
    public void onStop() {
        super.onStop();
        mActivity = getActivity();
        ((HomeActivity) mActivity).getTabLayout().setVisibility(View.VISIBLE);
    }

    public void recalculateAndSetCart() {
        controller.recalculateCart(WebService.getCartId());
    }

    public void redeemCreditFromField(String editable) {
    }

    public void requestForCurrentCreditLimit() {
    }

    /**
     * Binds the banking terms layout and makes "Terms & conditions" in the checkbox label a
     * clickable span that only shows a toast. The layout starts hidden.
     */
    public void setBanking(View view) {
        banking_terms_layout = (LinearLayout) view.findViewById(R.id.banking_terms_layout);
        banking_agreement_checkbox = (AjioCheckBox) banking_terms_layout.findViewById(R.id.banking_agreement_checkbox);
        banking_agreement_checkbox.highlightTextInTextView("Terms & conditions", 0, MainWidgetManager.getInstance().getFontsManager().getColor(getActivity(), R.color.light_brown), new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Toast.makeText(AJIOApplication.getContext(), "Terms & Conditions for banking under construction", Toast.LENGTH_LONG).show();
            }
        }, true);
        banking_terms_layout.setVisibility(View.GONE);
    }

    public void setCart() {
        controller.loadCart(WebService.getCartId());
    }

    /**
     * Binds the credit terms layout and starts it hidden; onClick shows it when the credit row is
     * tapped.
     */
    public void setCreditPayment(View view) {
        credit_payment_layout = (LinearLayout) view.findViewById(R.id.credit_payment_layout);
        credit_payment_agreement_checkbox = (AjioCheckBox) credit_payment_layout.findViewById(R.id.credit_payment_agreement_checkbox);
        credit_payment_layout.setVisibility(View.GONE);
    }

    /**
     * Draws the address block and delivery text, but only when the fragment has arguments. Line1,
     * line2 and landmark are joined with commas, and town onward with newlines, skipping nulls.
     * For example, line1 "A", town "B" and postal code "C" give "A\nB\nC".
     */
    public void setDeliveryAddress(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String slaCheckAvailable = address.getDeliverySlaType();
            ((AjioTextView) view.findViewById(R.id.name)).setText(address.getFirstName() + " " + address.getLastName());
            AjioTextView deliveryAddressTextView = (AjioTextView) view.findViewById(R.id.address);
            String deliveryAddress = "";
            if (address.getLine1() != null) {
                deliveryAddress = address.getLine1();
            }
            if (address.getLine2() != null) {
                deliveryAddress += "," + address.getLine2();
            }
            if (address.getLandmark() != null) {
                deliveryAddress += "," + address.getLandmark();
            }
            if (address.getTown() != null) {
                deliveryAddress += "\n" + address.getTown();
            }
            if (address.getDistrict() != null) {
                deliveryAddress += "\n" + address.getDistrict();
            }
            if (address.getState() != null) {
                deliveryAddress += "\n" + address.getState();
            }

            if (address.getCountry() != null && address.getCountry().getName() != null) {
                deliveryAddress += "\n" + address.getCountry().getName();
            }
            if (address.getPostalCode() != null) {
                deliveryAddress += "\n" + address.getPostalCode();
            }
            deliveryAddressTextView.setText(deliveryAddress);
            ((AjioTextView) view.findViewById(R.id.mobile_number_title)).setText(getResources().getString(R.string.address_mobile_title));
            ((AjioTextView) view.findViewById(R.id.phone_number)).setText(address.getPhone());

            AjioTextView delivery = ((AjioTextView) view.findViewById(R.id.delivery_days));
            String returnMessage;
            // Without forward service the text is only "Delivery Is Not Available". With it, the
            // text is the cod line, then the SLA line if there is one, then the return pick-up
            // line.
            if (isFwdServiceAvailable) {
                String codAvailal;
                if (isCODAvailable) {
                    codAvailal =  getResources().getString(R.string.cod_msg);
                } else {
                    codAvailal = "Cash On Delivery Not Available";
                }
                if (slaCheckAvailable != null && !slaCheckAvailable.isEmpty()) {
                    returnMessage = codAvailal + "\n" + slaCheckAvailable;
                } else {
                    returnMessage = codAvailal;
                }
                if (isReverseServiceAvailable) {
                    returnMessage = returnMessage + "\nReturn Pick Up Available";
                } else {
                    returnMessage = returnMessage + "\nReturn Pick Up Not Available";
                }
            } else {
                returnMessage = "Delivery Is Not Available";
            }
            delivery.setText(returnMessage);
            LinearLayout layout = (LinearLayout) view.findViewById(R.id.edit_layout);
            // The edit layout opens the dialog for whatever address this method drew.
            layout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View param1) {
                    editAddress(address);
                }
            });
        }
    }

    /**
     * Does nothing when detached. The amount is the float from getTotalPrice(), and the result
     * comes back through SydavikHandler into sydavikCode.
     */
    public void setPayment(UserPaymentInfo userPaymentInfo) {
        if (!isAdded()) {
            return;
        }
        Intent intent = new Intent(mActivity, PaymentOptions.class);
        intent.putExtra("msg", userPaymentInfo.getMsg());
        intent.putExtra("user-email", userPaymentInfo.getUserEmail());
        intent.putExtra("user-mobile", userPaymentInfo.getPhone());
        intent.putExtra("amount", getTotalPrice());
        intent.putExtra("callback", new SydaVikCallBack(address.getFirstName(), new SydavikHandler()));
        startActivity(intent);
    }

    /**
     * Shows or hides the cod row and its divider from isCODAvailable. Then, for each row found, it
     * sets this fragment as click listener, sets the title and subtitle by index, and stores the
     * icon. Each call refreshes icons.
     */
    public void setPaymentViews(View view) {
        if (!isCODAvailable) {
            view.findViewById(PAYMENT_VIEWS[findIndex(PAYMENT_VIEWS, R.id.cod)]).setVisibility(View.GONE);
            view.findViewById(R.id.cod_divider).setVisibility(View.GONE);
        } else {
            view.findViewById(PAYMENT_VIEWS[findIndex(PAYMENT_VIEWS, R.id.cod)]).setVisibility(View.VISIBLE);
            view.findViewById(R.id.cod_divider).setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < PAYMENT_VIEWS.length; i++) {
            if (null != view) {
                View view1 = view.findViewById(PAYMENT_VIEWS[i]);
                if (view1 != null) {
                    view1.setOnClickListener(this);
                    ((TextView) view1.findViewById(R.id.payment_type_text)).setText(PAYMENT_TEXT[i]);
                    icons[i] = (ImageView) view1.findViewById(R.id.icon);
                    if (!PAYMENT_SUB_TEXT[i].isEmpty()) {
                        AjioTextView textView = (AjioTextView) view1.findViewById(R.id.sub_text);
                        textView.setText(PAYMENT_SUB_TEXT[i]);
                        textView.setVisibility(View.VISIBLE);
                        // The cod subtitle stays visible only when the cart has a gift recipient
                        // name.
                        if(PAYMENT_SUB_TEXT[i].equalsIgnoreCase("(Not available for gift wrapped orders)") ){
                            if(controller.getCart().getGiftRecepientName() == null || controller.getCart().getGiftRecepientName().isEmpty()){
                                textView.setVisibility(View.GONE);
                            }else {
                                textView.setText(PAYMENT_SUB_TEXT[i]);
                            }

                        }
                    }
                }
            }
        }
    }

    public void setRedeemLayout(View view) {
    }

    /**
     * Redraws the credit redeem section. The title uses str and the applied message uses
     * appliedAmount, and either the input (not redeemed) or the applied message with reset
     * (redeemed) shows. It also installs fresh redeem and reset click handlers.
     */
    public void setRedeemLayout(View view, String str, float appliedAmount) {
        if (!isAdded()) {
            return;
        }
        AjioTextView redeemTitle = (AjioTextView) view.findViewById(R.id.redeem_title);
        redeemTitle.setText(String.format(getResources().getString(R.string.applied_credit), str));

        LinearLayout orderSummaryRedeemLayout = (LinearLayout) view.findViewById(R.id.redeem_layout);
        final EditText eCreditAmountRequested = (EditText) view.findViewById(R.id.creditAmountRequested);
        final TextInputLayout eCreditAmountTextInputLayout = (TextInputLayout) view.findViewById(R.id.creditAmountRequested_text_input);
        final AjioTextView creditAppliedMsg = (AjioTextView) view.findViewById(R.id.credit_applied_msg);
        creditAppliedMsg.setText(String.format(getResources().getString(R.string.redeemed_value), appliedAmount));
        AjioButton resetCreditButton = (AjioButton) view.findViewById(R.id.reset_credit);
        LinearLayout resetCreditLayout = (LinearLayout) view.findViewById(R.id.reset_layout);
        // str becomes availableCredit, so it must parse as a float: "500.00" works, but null or
        // "Rs. 500" throws.
        availableCredit = Float.parseFloat(str);

        if (isRedeemed) {
            orderSummaryRedeemLayout.setVisibility(View.GONE);
            creditAppliedMsg.setVisibility(View.VISIBLE);
            resetCreditButton.setVisibility(View.VISIBLE);
            resetCreditLayout.setVisibility(View.VISIBLE);
        } else {
            orderSummaryRedeemLayout.setVisibility(View.VISIBLE);
            creditAppliedMsg.setVisibility(View.GONE);
            resetCreditButton.setVisibility(View.GONE);
            resetCreditLayout.setVisibility(View.GONE);
        }
        Button redeemButton = (Button) view.findViewById(R.id.redeem_button);
        // Checks run in order. An amount above availableCredit shows the limit message; above the
        // cart total it sets the field error; zero or less asks for a valid amount. Only after
        // that is redeemCredits sent with the raw field text. For example, with 800 available and
        // a total of 600, a request of 700 fails the total check and 500 is sent.
        redeemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BaseActivity) getActivity()).hideSoftinput();
                GTMUtil.pushButtonTapEvent("Apply Credits", "Redeem Credit Button", "Payment Screen");

                String aCreditAmtRequestedTemp = eCreditAmountRequested.getText().toString();
                try {
                    // an empty amount is treated as zero
                    if (aCreditAmtRequestedTemp != null && !aCreditAmtRequestedTemp.trim().isEmpty()) {
                        aCreditAmtRequestedTemp = aCreditAmtRequestedTemp;
                    } else {
                        // Empty input becomes "0", which then fails the check for zero or less and
                        // shows the valid-amount message.
                        aCreditAmtRequestedTemp = "0";
                    }
                    Cart cart = ((AJIOApplication) getActivity().getApplicationContext()).getOnlyCart();
                    Float aCreditAmtRequestedFloat = new Float(aCreditAmtRequestedTemp);
                    Float orderTotalValue = Float.parseFloat(cart.getTotalPrice().getValue());
                    String creditExceedsLimitMsg = mActivity.getResources().getString(R.string.credit_exceed_limit);


                    if (aCreditAmtRequestedFloat > availableCredit) {
                        ((BaseActivity) getActivity()).showNotification(creditExceedsLimitMsg);
                        return;
                    }

                    if (orderTotalValue != null) {
                        if (aCreditAmtRequestedFloat > orderTotalValue) {
                            String creditExceedsOrderTotalMsg = mActivity.getResources().getString(R.string.credit_exceed_ordertotal);
                            eCreditAmountTextInputLayout.setError(creditExceedsOrderTotalMsg);
                            ValidationHolder.showTextInputLayoutErrorFields(eCreditAmountTextInputLayout);
                            ((BaseActivity) getActivity()).showNotification(creditExceedsOrderTotalMsg);
                            return;
                        } else if (aCreditAmtRequestedFloat <= 0) {
                            String enterValidCreditMsg = mActivity.getResources().getString(R.string.enter_valid_credit_amount);
                            eCreditAmountTextInputLayout.setError(enterValidCreditMsg);
                            ((BaseActivity) getActivity()).showNotification(enterValidCreditMsg);
                            ValidationHolder.showTextInputLayoutErrorFields(eCreditAmountTextInputLayout);
                            return;
                        }

                        ValidationHolder.hideTextInputLayoutErrorFields(eCreditAmountTextInputLayout);

                        // Parses the raw field text again; for input that passed the checks above,
                        // it equals the value already checked.
                        Float SelectedCreditAmount = Float.parseFloat(eCreditAmountRequested.getText().toString());
                        float totalPrice = cart != null ? (cart.getTotalPrice() != null && cart.getTotalPrice().getValue() != null && !cart.getTotalPrice().getValue().isEmpty() ? Float.parseFloat(cart.getTotalPrice().getValue()) : 0)
                                : 0;

                        if (SelectedCreditAmount <= availableCredit && SelectedCreditAmount <= totalPrice) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("SelectedCreditAmount: ").append(SelectedCreditAmount).append(" ,AvailableCredit: ").append(availableCredit);
                            eCreditAmountTextInputLayout.setError(null);

                            Float requestedAmount = Float.parseFloat(aCreditAmtRequestedTemp);
                            if (requestedAmount <= availableCredit && requestedAmount > 0) {
                                controller.redeemCredits(eCreditAmountRequested.getText().toString());
                            }
                        }
                    }
                } catch (NumberFormatException e) {
                    ((BaseActivity) getActivity()).showNotification(mActivity.getResources().getString(R.string.enter_valid_credit_amount));
                }
            }
        });
        // The reset button only sends the request to the controller; the local credit state is
        // changed in handleMessage.
        resetCreditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                controller.resetCredits();
            }
        });
    }

    /**
     * Uses the same show and hide rules as setRedeemLayout, but driven by paramBoolean instead of
     * isRedeemed and without parsing a balance. A null or empty paramString leaves the applied
     * message text unchanged.
     */
    public void setRedeemState(boolean paramBoolean, String paramString) {
        if (!this.isAdded()) {
            return;
        }
        LinearLayout redeemLayout = (LinearLayout) this.mainView.findViewById(R.id.redeem_layout);
        AjioTextView creditAppliedMsg = (AjioTextView) this.mainView.findViewById(R.id.credit_applied_msg);
        if (paramString != null && !paramString.isEmpty()) {
            creditAppliedMsg.setText(String.format(this.getResources().getString(R.string.redeemed_value), paramString));
        }

        AjioButton resetCredit = (AjioButton) this.mainView.findViewById(R.id.reset_credit);
        LinearLayout resetLayout = (LinearLayout) this.mainView.findViewById(R.id.reset_layout);
        if (paramBoolean) {
            redeemLayout.setVisibility(View.GONE);
            creditAppliedMsg.setVisibility(View.VISIBLE);
            resetCredit.setVisibility(View.VISIBLE);
            resetLayout.setVisibility(View.VISIBLE);
        } else {
            redeemLayout.setVisibility(View.VISIBLE);
            creditAppliedMsg.setVisibility(View.GONE);
            resetCredit.setVisibility(View.GONE);
            resetLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Marks row i selected, deselects the previous row, stores i and sets the confirm label. From
     * 10 only the new icon changes; going from 0 to 2 selects icons[2], deselects icons[0] and
     * sets CREDIT_PAYMENT. Tapping the selected row again changes no icon but sets the label
     * again. icons must already be filled by setPaymentViews.
     */
    public void setSelectIcon(int i) {
        if (prevPaymentSelectionIndex == 10) {
            icons[i].setImageResource(R.drawable.ic_check_circle_30dp_selected);
            prevPaymentSelectionIndex = i;
        } else if (prevPaymentSelectionIndex != i) {
            icons[i].setImageResource(R.drawable.ic_check_circle_30dp_selected);
            icons[prevPaymentSelectionIndex].setImageResource(R.drawable.ic_check_circle_30dp_deselected);
            prevPaymentSelectionIndex = i;
        }
        switch (i) {
            case 2:
                confirmOrder.setText(CREDIT_PAYMENT);
                break;

            case 1:
                confirmOrder.setText(PAY_ON_DELIVERY);
                break;

            case 0:
                confirmOrder.setText(CONFIRM_PAYMENT);
                break;
        }
    }

    /**
     * Non-cancelable notice whose only button dismisses it.
     */
    public void setStockDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Payment");
        builder.setMessage("Few items in your bag seems to be out of stock!").setCancelable(false).setPositiveButton("Go To Your Bag to check", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Confirmation before paying: Pay calls setPayment with the given info, and Cancel closes the
     * dialog.
     */
    public void setTemporaryDialogue(final UserPaymentInfo userPaymentInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("Payment");
        builder.setMessage("Click yes to pay!").setCancelable(false).setPositiveButton("Pay", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setPayment(userPaymentInfo);
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    /**
     * Binds the edit dialog. It keeps the inputs that cases 19 and 11 use, prefills the ten inputs
     * from address in FIELDS order, tags each input with its error view and adds validation rules.
     * The dialog parameter is the one the cancel button closes.
     */
    public void setView(View view, CartDeliveryAddress address, Dialog dialog) {
        land_mark = (EditText) view.findViewById(R.id.land_mark);
        town = (EditText) view.findViewById(R.id.town);
        city_district = (EditText) view.findViewById(R.id.city_district);
        state = (EditText) view.findViewById(R.id.state);
        pincode = (EditText) view.findViewById(R.id.pincode);
        pincode_error = (TextView) view.findViewById(R.id.pincode_error);
        addressId = address.getId();
        String[] strArr = new String[FIELDS.length];
        strArr[0] = address.getPostalCode();
        strArr[1] = address.getFirstName();
        strArr[2] = address.getLastName();
        strArr[3] = address.getLine1();
        strArr[4] = address.getLine2();
        strArr[5] = address.getLandmark();
        strArr[6] = address.getTown();
        strArr[7] = address.getDistrict();
        strArr[8] = address.getState();
        strArr[9] = address.getPhone();
        defaultChecked = (CheckBox) view.findViewById(R.id.checkBox);
        for (int i = 0; i < FIELDS.length; i++) {
            EDIT_FIELDS[i] = (EditText) view.findViewById(FIELDS[i]);
            EDIT_FIELDS[i].setText(strArr[i]);
            EDIT_FIELDS_ERROR[i] = (TextView) view.findViewById(ERROR_MSG_FIELDS[i]);
            // First and last name must be letters only; town, district and state allow letters and
            // spaces. Address1, mobile and pincode get rules without a pattern, whose numeric
            // argument is 0, 10 and 6. Address2 and landmark get no rule.
            if (FIELDS[i] != R.id.first_name && FIELDS[i] != R.id.last_name && FIELDS[i] != R.id.town && FIELDS[i] != R.id.city_district && FIELDS[i] != R.id.state) {
                if (FIELDS[i] == R.id.address1) {
                    EDIT_FIELDS[i].setTag(EDIT_FIELDS_ERROR[i]);
                    formValidator.addValidation(EDIT_FIELDS[i], "", "", false, 0);
                } else if (FIELDS[i] == R.id.mobile) {
                    EDIT_FIELDS[i].setTag(EDIT_FIELDS_ERROR[i]);
                    formValidator.addValidation(EDIT_FIELDS[i], "", "", false, 10);
                } else if (FIELDS[i] == R.id.pincode) {
                    EDIT_FIELDS[i].setTag(EDIT_FIELDS_ERROR[i]);
                    formValidator.addValidation(EDIT_FIELDS[i], "", "", false, 6);
                }
            } else {
                EDIT_FIELDS[i].setTag(EDIT_FIELDS_ERROR[i]);
                formValidator.addValidation(EDIT_FIELDS[i], (FIELDS[i] == R.id.town || FIELDS[i] == R.id.city_district || FIELDS[i] == R.id.state) ? "^[a-zA-Z ]+$" : "^[a-zA-Z]+$", "", true, 0);
            }
        }
        // Each time the pincode reaches exactly six characters a postal lookup is sent, and case
        // 19 fills district and state from its reply.
        pincode.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (s.length() == 6) {
                    controller.checkPostalCode(s.toString());
                }
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
        });

        Button save = (Button) view.findViewById(R.id.save);
        // Save sends only an availability check for the entered pincode, and only when validation
        // passes; the address itself is sent from case 11.
        save.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (formValidator.validate()) {
                    controller.getCodAvailabilityPaymentScreen(EDIT_FIELDS[0].getText().toString(), false);
                }
            }
        });

        Button cancel = (Button) view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }

    /**
     * Shows the credit row and its layout, and performClick on the row runs onClick, which selects
     * index 2 and opens the layout. The other rows stay enabled and clickable.
     */
    public void showCreditPayment(View view) {
        final View credit_payment = view.findViewById(R.id.credit_payment);
        final LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.credit_payment_layout);
        credit_payment.setVisibility(View.VISIBLE);
        linearLayout.setVisibility(View.VISIBLE);
        for (int view1 : PAYMENT_VIEWS) {
            if (view1 == R.id.credit_payment) {
                credit_payment.performClick();
            } else {
                mainView.findViewById(view1).setEnabled(true);
                mainView.findViewById(view1).setClickable(true);
            }
        }
    }

    /**
     * Shows the credit block; onCreateView and case 23 call this when the bill view reports a
     * pay-through-credit option.
     */
    public void showPaythroughCreditOption() {
        LinearLayout orderSummaryPaymentLayout = (LinearLayout) mainView.findViewById(R.id.credit_payment_main_layout);
        LinearLayout orderSummaryRedeemLayout = (LinearLayout) mainView.findViewById(R.id.credit_payment_layout);
        orderSummaryPaymentLayout.setVisibility(View.VISIBLE);
        orderSummaryRedeemLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The only setter for address; each call also starts a cod check for the new address's postal
     * code.
     */
    public void updateAddress(CartDeliveryAddress address) {
        this.address = address;
        checkCod(address);
    }

    /**
     * Static so it holds no reference to the fragment. Parcelable so it can be wrapped in
     * SydaVikCallBack and passed as an Intent extra. Only mData crosses the parcel; the result
     * goes into the static sydavikCode.
     */
    public static class SydavikHandler extends Handler implements Parcelable {

        /**
         * Parcelable factory; a handler rebuilt from a parcel gets back only mData.
         */
        public static final Parcelable.Creator<SydavikHandler> CREATOR = new Parcelable.Creator<SydavikHandler>() {
            @Override
            public SydavikHandler createFromParcel(Parcel parcel) {
                return new SydavikHandler(parcel);
            }

            @Override
            public SydavikHandler[] newArray(int paramAnonymousInt) {
                return new SydavikHandler[paramAnonymousInt];
            }
        };
        /**
         * The only state written to and read from the parcel.
         */
        private int mData;

        public SydavikHandler() {
        }

        /**
         * Reads exactly what writeToParcel writes: a single int.
         */
        private SydavikHandler(Parcel parcel) {
            mData = parcel.readInt();
        }

        public int describeContents() {
            return 0;
        }

        /**
         * Stores what as the payment result. A handler made with the no-argument constructor is
         * bound to the Looper of the thread that creates it.
         */
        public void handleMessage(Message what) {
            sydavikCode = what.what;
        }

        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(mData);
        }
    }
}
