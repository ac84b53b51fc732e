/*
 * Shows the shopping bag as a list with a header (free-delivery banner) and a footer (coupon, gift
 * wrap, free gift, pincode check and bill), and keeps it in step with a shared CartController.
 * onAttach gets the controller and registers a Handler as one of its outboxes. handleMessage then
 * turns each controller result into a UI update, such as a reloaded cart, a COD pincode answer or
 * an applied or removed coupon. onCreateView builds the adapter, the footer and the header before
 * onViewCreated sets the adapter. refreshView and notifyDatasetChanged re-derive visibility from
 * the controller's cart and model list. onDetach unregisters the handler.
 */
package com.vallelia.ajio.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drarorel.uilib.glide.GlideAssist;
import com.drarorel.uilib.utils.MeasurementHelper;
import com.drarorel.uilib.utils.Utils;
import com.drarorel.uilib.validators.FormValidator;
import com.drarorel.uilib.validators.ValdiationTypes;
import com.drarorel.uilib.widgets.AjioAspectRatioImageView;
import com.drarorel.uilib.widgets.AjioBillView;
import com.drarorel.uilib.widgets.AjioButton;
import com.vallelia.ajio.customviews.widgets.AjioCenterDrawableButton;
import com.drarorel.uilib.widgets.AjioCustomExpandablePanel;
import com.drarorel.uilib.widgets.AjioEditText;
import com.drarorel.uilib.widgets.AjioTextView;
import com.drarorel.uilib.widgets.commonimpl.ApplyTransformation;
import com.drarorel.uilib.widgets.managers.MainWidgetManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.calvitro.mobile.data.WebService;
import com.calvitro.mobile.model.cart.Cart;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.calvitro.mobile.model.cart.CartItem;
import com.calvitro.mobile.model.cart.CartModification;
import com.calvitro.mobile.utility.HTTPConstants;
import com.calvitro.mobile.utility.JsonUtils;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.activity.BaseActivity;
import com.vallelia.ajio.activity.LoginActivity;
import com.vallelia.ajio.activity.TermsAndConditionsActivity;
import com.vallelia.ajio.adapter.CartAdapter;
import com.vallelia.ajio.controller.CartController;
import com.vallelia.ajio.controller.WishlistController;
import com.vallelia.ajio.data.CODAvailable;
import com.vallelia.ajio.utility.GTMUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.ed;

/**
 * Implements Handler.Callback so that controller messages reach handleMessage through the Handler
 * made in onAttach. The integer codes 1, 11, 15, 16, 17, 23 and 24 each select one UI update.
 */
public class CartListFragment extends BaseFragment implements Handler.Callback {

    /**
     * Page indexes compared with the pager's current item in OnCartClosetChange. Only CART_PAGE is
     * acted on there.
     */
    private static final int CART_PAGE = 0;
    private static final int CLOSET_PAGE = 1;
    private static String totalCost;
    /**
     * Two-state flag for the pincode button. True means the box is editable and the button checks.
     * False means a pincode was accepted, the box is locked and the button reads "change". Only
     * setBottomView and its button listener toggle it.
     */
    boolean isChangeButtonEnabled = true;
    ViewPager cartAndClosetViewPager;
    LinearLayout coupon_is_not_applied_state;
    LinearLayout coupon_is_applied_state;
    FrameLayout not_loggedin_message_layout;
    AjioTextView not_loggedin_message_textview1;
    AjioTextView not_loggedin_message_textview2;
    AjioButton not_loggedin_message_button;
    ImageButton remove_coupon;
    private LinearLayout emptyBagLayout;
    private AjioAspectRatioImageView empty_cart_image;
    private Activity mActivity;
    private List<CartItem> cartItemList;
    private ListView mCartList;
    private AjioEditText couponBox;
    private TextInputLayout couponBoxInput;
    private AjioButton applyCoupon;
    private AjioButton applyCouponInit;
    private AjioTextView couponApplied;
    /**
     * Mirrors which coupon layout is showing. setCouponView and message 15 set it true, and
     * resetCouponView clears it.
     */
    private boolean isCouponApplied = false;
    /**
     * JSON read from the "out_of_stock" argument. refreshView merges its cartModifications once
     * and then nulls it, so later refreshes skip the merge.
     */
    private String mJson = null;
    /**
     * Created lazily by getClosetFragmentSingleton so every caller gets the same closet fragment.
     */
    private ClosetFragment closetFragment = null;
    private ImageView freeDeliveryView;
    private ImageView freeGiftBanner;
    private TextView freeGiftMessage;
    private LinearLayout freeGiftWrapperView;
    /**
     * Assigned in onAttach from CartController.getInstance. onCreateView and every footer binder
     * use it, so it must be set before the view is built.
     */
    private CartController controller;
    private RelativeLayout current_cart_list_layout;
    private WishlistController wishcontroller;
    /**
     * Read from the "cart_tab_selection" argument. setView uses it to decide whether a non-empty
     * bag shows the proceed button.
     */
    private boolean isCartTabSelected;
    private TextView mCartViewHeader;
    private TextView mClosetViewHeader;
    private View mCartViewStrip;
    private View mClosetViewStrip;
    private FormValidator formValidator;

    /**
     * Set from outside through setMainRootView. Until then changeHeaderState does nothing.
     */
    private View mainRootView = null;
    /**
     * Rebuilt as a fresh list on every refreshView call.
     */
    private List<CartModification> modifiedList;
    private CartAdapter mAdapter;
    private View cartView;
    private static String[] order_summary_items;

    private List<String> orderValues = new ArrayList<>();

    View root_view;
    /**
     * Set from CODAvailable.isCodAvailable() in message 11 and cleared by the "change" link. It
     * chooses which branch setBottomView renders.
     */
    private boolean isPinCodeAvailable;
    private Button proceedButton;
    /**
     * Inflated once by getCartListFooterView and reused afterwards. onCreateView adds it to the
     * ListView as a footer, and the coupon, gift and pincode binders search inside it.
     */
    private View cartListFooterView;

    /**
     * Last pincode sent for a COD check. It is echoed into pincode_text when COD is available.
     */
    private String pincodeValue;
    private AjioCustomExpandablePanel expandable_panel_pincode;
    /**
     * Stored in onCreateView. getCartListFooterView returns null until this is set.
     */
    private LayoutInflater layoutInflater;
    /**
     * Created in onAttach and passed to the controller as an outbox. onDetach removes it so no
     * messages arrive after detaching.
     */
    private Handler handler = null;
    private LinearLayout applyCounponInitParent;

    private static int sydavikCode = -1;

    /**
     * Strips the currency prefix, thousands separators and dashes from a price string.
     *
     * @param value String value of the price
     * @return the cleaned up price string
     */
    private static String cleanupForConvert(String value) {
        value = value.toLowerCase().replaceFirst("rs.", "").toLowerCase()
                .replaceAll(",", "").toLowerCase().replaceAll("-", "").trim();
        return value;
    }

    /**
     * Called by setView when the bag becomes empty, so a stale coupon code is cleared and the
     * apply-coupon entry point shows again.
     */
    private void clearViewData() {
        couponBox.setText("");
        applyCouponInit.setVisibility(View.VISIBLE);
        applyCounponInitParent.setVisibility(View.VISIBLE);
    }

    /**
     * The proceed click forwards code 1 to the host's cart callback. It only does so when the host
     * is a BaseActivity with a callback set; otherwise the click does nothing.
     */
    private void initViews(View root_view) {
        proceedButton = (Button) root_view.findViewById(R.id.proceed);

        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof BaseActivity) {
                    BaseActivity baseActivity = (BaseActivity) getActivity();
                    if (baseActivity.getCartFragmentCallBack() != null) {
                        baseActivity.getCartFragmentCallBack().onButtonClick(1);
                    }
                }
            }
        });
    }

    /**
     * Only "cart_tab_selection" is put here. Bundle.getString returns null for the absent
     * "out_of_stock" key, so refreshView skips the merge unless a caller adds that key.
     */
    public static CartListFragment newInstance(boolean isCartTabSelection) {
        Bundle args = new Bundle();
        args.putBoolean("cart_tab_selection",isCartTabSelection);
        CartListFragment cartListFragment =  new CartListFragment();
        cartListFragment.setArguments(args);
        return cartListFragment;
    }

    /**
     * Asks the controller to load the cart the application holds, by its code. Nothing happens
     * when there is no cart or it has no code. Message 24 triggers this.
     */
    private void reloadCart(){
        Cart cart = ((AJIOApplication) getActivity().getApplicationContext()).getOnlyCart();
        if(cart!=null && cart.getCode()!=null) {
            controller.loadCart(cart.getCode());
        }
    }

    /**
     * Returns the coupon area to its not-applied state: entry button shown, applied row hidden,
     * box emptied and flag cleared.
     */
    private void resetCouponView() {
        applyCouponInit.setVisibility(View.VISIBLE);
        applyCounponInitParent.setVisibility(View.VISIBLE);
        coupon_is_not_applied_state.setVisibility(View.VISIBLE);
        coupon_is_applied_state.setVisibility(View.GONE);
        couponBox.setText("");
        isCouponApplied = false;
    }

    /**
     * Binds the pincode "change" link and check button on every call. With isPostPincodeCheck true
     * it returns right after binding, so codAvailable may be null only in that case. Otherwise
     * isPinCodeAvailable picks between the COD-available rendering (field locked) and the
     * COD-not-available rendering (field left editable).
     */
    private void setBottomView( View bottomView, boolean isPostPincodeCheck, final CODAvailable codAvailable) {
        final TextView deliveryDaysDescr = (AjioTextView) bottomView.findViewById(R.id.deivery_days);
        AjioTextView deliveryPaymentMethodMessage = (AjioTextView) bottomView.findViewById(R.id.cod_available);
        View pincodeAvailableLayout = bottomView.findViewById(R.id.pincode_available_layout);
        TextView pincode_text = (TextView) bottomView.findViewById(R.id.pincode_text);
        View pincodeLayoutParent = bottomView.findViewById(R.id.pincode_layout_parent);
        View pincodeLayout = bottomView.findViewById(R.id.pincode_layout);
        //Setting change text
        TextView change_text = (TextView) bottomView.findViewById(R.id.pincode_change);
        // Underlines the whole label. For example, a 6-character label gets a span over indexes 0
        // to 6.
        SpannableString change_style = new SpannableString(change_text.getText().toString());
        change_style.setSpan(new UnderlineSpan(), 0, change_text.getText().toString().length(), 0);
        change_text.setText(change_style);

        // The link only resets the availability flag and the default delivery-days text.
        // Re-enabling the pincode box is left to the check button's locked-state branch.
        change_text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                isPinCodeAvailable = false;
                deliveryDaysDescr.setText(getResources().getString(R.string.delivery_days_msg));
            }
        });
        final EditText pinEditText = (EditText) bottomView.findViewById(R.id.pincode_box);
        final Button pincodeCheck = (Button) bottomView.findViewById(R.id.pincode_check);
        // When the field is locked, a press unlocks it and relabels the button "check". Otherwise
        // an empty pincode shows a notification, and a non-empty one is stored and sent to the
        // controller. The answer comes back as message 11, which calls this method again with
        // isPostPincodeCheck false.
        pincodeCheck.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                    if (!isChangeButtonEnabled) {
                        isChangeButtonEnabled = true;
                        pinEditText.setEnabled(true);
                        pincodeCheck.setText(getResources().getString(R.string.check));
                    } else {
                        String pincode = pinEditText.getText().toString();
                        if (pincode.isEmpty()) {
                            ((BaseActivity) getActivity()).showNotification(getResources().getString(R.string.enter_pincode));
                        } else {
                            pincodeValue = pinEditText.getText().toString();
                            controller.getCodAvailabilityPaymentScreen(pincodeValue, false);
                        }
                    }
            }
        });
        // This is the initial-setup path from onCreateView: listeners are bound but nothing is
        // rendered.
        if (isPostPincodeCheck) {
            return;
        }
        if (isPinCodeAvailable) {
            // Locking here makes the next press on the same button take the unlock branch above.
            isChangeButtonEnabled = false;
            pinEditText.setEnabled(false);
            pincodeCheck.setText(getResources().getString(R.string.change));
            pincode_text.setText(pincodeValue);

            // getResources throws when the fragment is not attached, so the text updates are
            // skipped in that case.
            if(isAdded()) {
                deliveryDaysDescr.setText(String.format(getResources().getString(R.string.cod_available), codAvailable.getMsg()));
                deliveryDaysDescr.setVisibility(View.VISIBLE);
                deliveryPaymentMethodMessage.setVisibility(View.VISIBLE);
                deliveryPaymentMethodMessage.setText(mActivity.getResources().getString(R.string.cod_available_msg));
            }
            // Expands the pincode panel so the result text is visible.
            expandable_panel_pincode.showContentContainer();
        } else {
            // COD not available: the payment-method line is hidden and the keyboard closed, but
            // the pincode box stays editable for another try.
            if(isAdded()) {
                deliveryDaysDescr.setText(String.format(getResources().getString(R.string.cod_not_available), codAvailable.getMsg()));
                deliveryDaysDescr.setVisibility(View.VISIBLE);
                deliveryPaymentMethodMessage.setVisibility(View.GONE);
                ((BaseActivity)mActivity).hideSoftinput();
                expandable_panel_pincode.showContentContainer();
            }
        }
    }
    /**
     * The banner path from the cart is appended to BASE_URL and loaded scaled to screen width. The
     * header image is hidden when there is no cart or no banner path.
     */
    private void setFreeDeliverView() {
        Cart cart = controller.getCart();
        if (cart != null && cart.getFreeDeliveryBannerUrl() != null) {
            String freeDeliverBanerUrl = HTTPConstants.BASE_URL + cart.getFreeDeliveryBannerUrl();
            GlideAssist.getInstance().loadImageReduceToScreenWidth(getActivity(), freeDeliverBanerUrl,
                    freeDeliveryView);
            freeDeliveryView.setVisibility(View.VISIBLE);
        } else {
            freeDeliveryView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the gift-wrap dialog each time it is opened and registers both name fields with
     * formValidator. Save goes to the controller only when the recipient and own name are
     * non-empty; the message may be empty. Cancel and the close button just dismiss.
     */
    private void showGiftWrapDialog() {

        View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_gift_wrap, null);
        final TextInputLayout recipientTextInput = (TextInputLayout) dialogView.findViewById(R.id.recipient_text_input);
        final AjioEditText editTextRecipient = (AjioEditText) dialogView.findViewById(R.id.recipient);
        formValidator.addValidation(editTextRecipient, recipientTextInput, "Please enter the name");
        final TextInputLayout ownNameTextInput = (TextInputLayout) dialogView.findViewById(R.id.own_name_text_input);
        final AjioEditText editTextOwnName = (AjioEditText) dialogView.findViewById(R.id.own_name);
        formValidator.addValidation(editTextOwnName, ownNameTextInput, "Please enter the name");
        TextInputLayout messageTextInput = (TextInputLayout) dialogView.findViewById(R.id.msg_text_input);
        final AjioEditText editTextMessage = (AjioEditText) dialogView.findViewById(R.id.msg);

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setView(dialogView);

        final AlertDialog giftWrapDialog = builder.create();

        final Button cancelDialogButton = (Button) dialogView.findViewById(R.id.cancel);

        cancelDialogButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                giftWrapDialog.dismiss();

            }
        });
        final Button saveDialogButton = (Button) dialogView.findViewById(R.id.update);
        saveDialogButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (editTextRecipient.getText().toString().isEmpty() || editTextOwnName.getText().toString().isEmpty()) {
                    Toast.makeText(AJIOApplication.getContext(), "Recipient and your name required", Toast.LENGTH_LONG).show();
                } else {
                    controller.addGiftWrap(editTextRecipient.getText().toString(), editTextOwnName.getText().toString(),
                            editTextMessage.getText().toString());
                    giftWrapDialog.cancel();
                }
            }
        });

        AjioButton closeButtonOfDialog = (AjioButton) dialogView.findViewById(R.id.close_button);
        closeButtonOfDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                giftWrapDialog.dismiss();
            }
        });

        giftWrapDialog.show();
        if (giftWrapDialog != null) {
            // Sizes the shown dialog window to the full screen width and a height of MATCH_PARENT.
            giftWrapDialog.getWindow().setLayout(MeasurementHelper.getScreenWidth(getActivity()),
                    WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Only the cart page is handled. With at least one adapter row, the proceed button is shown
     * and the header steps are enabled; with zero rows, both are turned off. For example, position
     * 0 with 3 rows gives VISIBLE and enabled. Any other page, or a pager with no children, leaves
     * the UI unchanged.
     */
    public void OnCartClosetChange() {
        Button proceedButton = (Button) root_view.findViewById(R.id.proceed);

        int childCount = getViewPagerChildCount();
        int childPosition = getViewPagerCurrentPosition();
        int initialCartCount = getCartCount();

        if (childCount > 0) {

            switch (childPosition) {
                case CART_PAGE:
                    if (initialCartCount > 0) {
                        proceedButton.setVisibility(View.VISIBLE);
                        changeHeaderState(mainRootView, true);
                    } else {
                        proceedButton.setVisibility(View.GONE);
                        changeHeaderState(mainRootView, false);
                    }
                    break;
            }
        }
    }

    /**
     * Nothing changes if any of the seven looked-up views is missing. enable only switches the
     * three step layouts on or off. The colours always highlight the cart step and dim shipping
     * and payment, whatever enable is.
     */
    void changeHeaderState(View resource, boolean enable) {
        if (resource != null) {
            RelativeLayout topViewGroup = (RelativeLayout) resource.findViewById(R.id.top_view_layout);
            LinearLayout cartLayout = (LinearLayout) resource.findViewById(R.id.cart_layout);
            LinearLayout shippingLayout = (LinearLayout) resource.findViewById(R.id.shipping_layout);
            LinearLayout paymentLayout = (LinearLayout) resource.findViewById(R.id.payment_layout);

            TextView cartTextView = (TextView) resource.findViewById(R.id.cart_text);
            TextView shippingTextView = (TextView) resource.findViewById(R.id.shipping_text);
            TextView paymentTextView = (TextView) resource.findViewById(R.id.payment_text);

            int unhighlightedColor = MainWidgetManager.getInstance().getFontsManager().getColor(getContext(), R.color.cart_unhighlighted_color);
            int highlightedColor = MainWidgetManager.getInstance().getFontsManager().getColor(getContext(), R.color.cart_highlighted_color);

            boolean isValid = topViewGroup != null && cartLayout != null && shippingLayout != null && paymentLayout != null;
            isValid = isValid && (cartTextView != null && shippingTextView != null && paymentTextView != null);

            if (isValid) {
                cartLayout.setEnabled(enable);
                shippingLayout.setEnabled(enable);
                paymentLayout.setEnabled(enable);

                cartTextView.setTextColor(highlightedColor);
                shippingTextView.setTextColor(unhighlightedColor);
                paymentTextView.setTextColor(unhighlightedColor);
            }
        }
    }

    /**
     * Shows the out-of-stock alert whenever the controller reports at least one cart modification.
     */
    public void checkCartStock() {
        List<CartModification> cartModifications = controller.getCartModifications();
        if (cartModifications != null && !cartModifications.isEmpty()) {
            BaseActivity baseActivity = ((BaseActivity) getActivity());
            baseActivity.showNotification(baseActivity.getResources().getString(R.string.cart_out_of_stock_alert));
        }
    }

    /**
     * Returns 0 before populateView has created the adapter.
     */
    public int getCartCount() {
        return mAdapter != null ? mAdapter.getCount() : 0;
    }

    /**
     * The transformation requester gives the expandable pincode panel the order-summary total
     * layout as the view it works on. The inflated footer is cached, so the panel and its listener
     * are set up only once.
     */
    public View getCartListFooterView() {
        if (cartListFooterView == null && layoutInflater != null) {
            cartListFooterView = layoutInflater.inflate(R.layout.cart_list_footer_view, null);
            expandable_panel_pincode = (AjioCustomExpandablePanel) cartListFooterView.findViewById(R.id.expandable_panel_pincode);
            expandable_panel_pincode.setApplyTransformationsRequester(new ApplyTransformation() {
                @Override
                public ArrayList<View> onViews() {
                    LinearLayout orderSummaryTotal = (LinearLayout) cartListFooterView
                            .findViewById(R.id.order_summary_total_layout);
                    ArrayList<View> views = new ArrayList<View>();
                    views.add(orderSummaryTotal);
                    return views;
                }
            });
        }

        return cartListFooterView;
    }

    public ClosetFragment getClosetFragmentSingleton() {
        if (this.closetFragment == null) {
            this.closetFragment = ClosetFragment.newInstance();
        }

        return this.closetFragment;
    }

    public CartController getController() {
        return controller;
    }

    /**
     * Both pager getters return 0 while the pager is unset, which makes OnCartClosetChange skip
     * its update.
     */
    public int getViewPagerChildCount() {
        return cartAndClosetViewPager != null ? cartAndClosetViewPager.getChildCount() : 0;
    }

    public int getViewPagerCurrentPosition() {
        return cartAndClosetViewPager != null ? cartAndClosetViewPager.getCurrentItem() : 0;
    }

    /**
     * Messages are dropped when the fragment is not added or its view is not built. Only code 1
     * returns true; the other codes are processed but still return false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        boolean handled = false;
        if (isAdded()) {
            if (root_view != null) {
                switch (msg.what) {
                    case 1: {
                        // Full refresh: rebinds the coupon and gift-wrap footer sections, reloads
                        // the free-delivery banner, then re-reads the model and notifies the
                        // adapter.
                        cartListFooterView = getCartListFooterView();
                        setCouponView(cartListFooterView);
                        setGiftWrapView(cartListFooterView);
                        setFreeDeliverView();
                        refreshView();
                        handled = true;
                    }
                    break;
                    case 11: {
                        // msg.obj carries the CODAvailable answer to a pincode check. It is
                        // ignored if the footer has not been built.
                        CODAvailable codAvailable = (CODAvailable) msg.obj;
                        if(cartListFooterView != null) {
                            isPinCodeAvailable = codAvailable.isCodAvailable();
                            setBottomView(cartListFooterView, false, codAvailable);
                        }
                    }
                    break;
                    // Coupon applied: closes the keyboard and swaps to the applied layout.
                    case 15:
                        ((BaseActivity) getActivity()).hideSoftinput();
                        coupon_is_applied_state.setVisibility(View.VISIBLE);
                        coupon_is_not_applied_state.setVisibility(View.GONE);
                        isCouponApplied = true;
                        break;
                    // Coupon removed: closes the keyboard and resets the coupon area.
                    case 16:
                        ((BaseActivity) getActivity()).hideSoftinput();
                        resetCouponView();
                        break;
                    case 17:
                        getClosetFragmentSingleton().showWishList();
                        break;
                    case 23: {
                        // Bill view is filled from the application's carts JSON and the cart,
                        // without credits. The empty-bag image becomes VISIBLE when the cart has
                        // no entries and INVISIBLE otherwise, which keeps its layout space.
                        Cart cart = ((AJIOApplication) getActivity().getApplicationContext()).getOnlyCart();
                        boolean showEmptyBagImage = true;
                        if(cartListFooterView != null) {
                            AjioBillView billView = ((AjioBillView) cartListFooterView.findViewById(R.id.ajiobillview));
                            billView.setJsonResponse(((AJIOApplication) getActivity().getApplicationContext()).getJsonCartsResponse());
                            billView.configureWithoutCredits(cart);
                        }
                        if (cart.getEntries() != null && !cart.getEntries().isEmpty()) {
                            showEmptyBagImage = false;
                        }
                        if (showEmptyBagImage) {
                            if (empty_cart_image != null) {
                                empty_cart_image.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (empty_cart_image != null) {
                                empty_cart_image.setVisibility(View.INVISIBLE);
                            }
                        }
                        break;
                    }
                    case 24:
                        reloadCart();
                        break;
                }
            }
        }

        return handled;
    }

    /**
     * Order matters here. setView sets the proceed button from isCartTabSelected, and
     * OnCartClosetChange runs last, so on the cart page the row count decides its final
     * visibility. The whole refresh is skipped while there is no adapter.
     */
    public void notifyDatasetChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            updateOptionsMenu();
            checkCartStock();
            setView();
            OnCartClosetChange();
        }
    }

    @Override
    public void onAttach(Context context) {
        // getActivity is valid here because onAttach runs after the fragment is attached.
        super.onAttach(context);
        mActivity = getActivity();

        // The controller is requested with a new empty Cart and the current activity, and the
        // activity is set again explicitly.
        Cart cart = new Cart();
        controller = CartController.getInstance(cart, mActivity);
        controller.setActivity(mActivity);

        // The handler is registered before onCreateView calls loadCart, so the load result can
        // reach handleMessage.
        handler = new android.os.Handler(this);
        this.controller.addOutboxHandler(handler);
        formValidator = new FormValidator(ValdiationTypes.TEXTINPUTLAYOUTVALIDATOR);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null, as newInstance guarantees.
        Bundle bundle = getArguments();
        isCartTabSelected = bundle.getBoolean("cart_tab_selection");
        mJson = bundle.getString("out_of_stock");

        bundle = new Bundle();
        bundle.putBoolean("cart_tab_selection", isCartTabSelected);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The parent fragment must be a CartFragment; this cast fails for any other host.
        CartFragment cartFragment = (CartFragment) getParentFragment();
        cartFragment.setTitleTextColor(0);
        layoutInflater = inflater;
        root_view = inflater.inflate(R.layout.cart_list_fragment_layout, container, false);
        empty_cart_image = (AjioAspectRatioImageView) root_view.findViewById(R.id.empty_cart_image);
        empty_cart_image.setVisibility(View.INVISIBLE);
        mJson = getArguments().getString("out_of_stock");

        // Starts loading the cart. Results come back as handler messages, which are acted on only
        // after root_view is set above.
        controller.loadCart();
        initViews(root_view);

        current_cart_list_layout = (RelativeLayout) root_view.findViewById(R.id.current_cart_list_layout);
        not_loggedin_message_layout = (FrameLayout) root_view.findViewById(R.id.not_loggedin_message_layout);
        not_loggedin_message_textview1 = (AjioTextView) root_view.findViewById(R.id.not_loggedin_message_textview1);
        not_loggedin_message_textview2 = (AjioTextView) root_view.findViewById(R.id.not_loggedin_message_textview2);
        not_loggedin_message_button = (AjioButton) root_view.findViewById(R.id.not_loggedin_message_button);
        mCartList = (ListView) root_view.findViewById(R.id.cart_list);
        emptyBagLayout = (LinearLayout) root_view.findViewById(R.id.empty_bag_layout);

        // The adapter must exist before the ListView gets its header and footer and before
        // onViewCreated sets it.
        populateView();

        cartListFooterView = getCartListFooterView();

        // Coupon widgets are looked up inside the footer, so it must be obtained first.
        applyCouponInit = (AjioButton) cartListFooterView.findViewById(R.id.apply_coupon_init);
        applyCounponInitParent = (LinearLayout) cartListFooterView.findViewById(R.id.apply_coupon_init_parent);
        coupon_is_not_applied_state = (LinearLayout) cartListFooterView.findViewById(R.id.coupon_is_not_applied_state);
        coupon_is_applied_state = (LinearLayout) cartListFooterView.findViewById(R.id.coupon_is_applied_state);
        couponBox = (AjioEditText) cartListFooterView.findViewById(R.id.coupon_box);
        remove_coupon = (ImageButton) cartListFooterView.findViewById(R.id.remove_coupon);

        Drawable parentdrawable = ed.a(mActivity.getApplicationContext(), R.drawable.removefrom_cart);
        parentdrawable.setBounds(Utils.dpToPx(5), 0, Utils.dpToPx(40), Utils.dpToPx(40));

        View topview = null;

        topview = layoutInflater.inflate(R.layout.cart_list_header_view, null);
        freeDeliveryView = (ImageView) topview.findViewById(R.id.free_delivery_view);

        // Initial call with isPostPincodeCheck true and a null CODAvailable only binds the pincode
        // listeners.
        setBottomView(cartListFooterView, true, null);

        setCouponView(cartListFooterView);
        setFreeGiftView(cartListFooterView);

        // Header and footer are added here, before onViewCreated calls setAdapter.
        mCartList.addFooterView(cartListFooterView);
        mCartList.addHeaderView(topview);

        // Signed-in users see the bag. Others see the sign-in message, and INVISIBLE keeps the
        // other layout's space.
        if(AJIOApplication.isUserLoggedIn(getActivity())) {
            current_cart_list_layout.setVisibility(View.VISIBLE);
            not_loggedin_message_layout.setVisibility(View.INVISIBLE);
        } else {
            current_cart_list_layout.setVisibility(View.INVISIBLE);
            not_loggedin_message_layout.setVisibility(View.VISIBLE);
        }

        // Highlights the "Sign in" substring in light brown and makes it clickable. A tap finishes
        // the host activity and starts LoginActivity.
        not_loggedin_message_textview2.highlightTextInTextView("Sign in", 0, MainWidgetManager.getInstance().getFontsManager().getColor(getActivity(), R.color.light_brown), new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getActivity().getApplicationContext(), LoginActivity.class);
                getActivity().finish();
                startActivity(intent);
            }
        }, false);

        // This button only finishes the host activity.
        not_loggedin_message_button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        return root_view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Frees Glide's memory cache and bitmap pool once the banner and gift images are gone with
        // the view.
        Glide.get(getActivity()).clearMemory();
        Glide.get(getActivity()).getBitmapPool().clearMemory();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Matches the registration in onAttach so the controller stops posting to this fragment.
        this.controller.removeOutboxHandler(this.handler);
    }

    @Override
    public void onResume() {
        ((BaseActivity) getActivity()).showToolbar();
        ((BaseActivity) getActivity()).showTabLayout();
        // Records the bag screen with the GTMUtil screen-name and open-screen events on every
        // resume.
        GTMUtil.setScreenName("Bag Screen");
        GTMUtil.pushOpenScreenEvent("Bag Screen");
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Sets the adapter built in populateView; the header and footer were already added in
        // onCreateView.
        mCartList.setAdapter(this.mAdapter);
    }


    public void populateView() {
        // The adapter is built over the list the controller returns as its model, together with
        // the controller itself.
        cartItemList = controller.getModel();
        mAdapter = new CartAdapter(getActivity(), cartItemList, controller);
    }

    public void recalculateAndSetCart() {
        // Asks the controller to recalculate the cart identified by WebService.getCartId().
        controller.recalculateCart(WebService.getCartId());
    }

    public void refreshView() {
        // Re-reads the model, then rebinds the coupon, gift-wrap and free-gift footer sections if
        // the footer exists.
        cartItemList = controller.getModel();
        cartListFooterView = getCartListFooterView();
        if (cartListFooterView != null) {
            setCouponView(cartListFooterView);
            setGiftWrapView(cartListFooterView);
            setFreeGiftView(cartListFooterView);
        }
        modifiedList = new ArrayList<CartModification>();

        // Example: if the JSON has modifications for products A and C and the cart holds A and B,
        // entry A gets status 1 and its modification leaves toRemove. Modification C stays in
        // toRemove and is appended.
        if (mJson != null && mJson.length() > 0) {
            modifiedList.addAll(JsonUtils.fromJsonList(mJson, "cartModifications", CartModification.class));
            // Modifications without a matching cart entry are appended to the list as they are
            List toRemove = new ArrayList<CartModification>();
            toRemove.addAll(modifiedList);
            for (CartModification modification : modifiedList) {
                for (CartItem cartItem : cartItemList) {
                    // Every cart item is cast to CartEntry, so the model must contain only
                    // CartEntry instances.
                    CartEntry entry = (CartEntry) cartItem;
                    // Matches on product code and stops at the first matching entry, so each
                    // modification marks at most one entry.
                    if (modification.getEntry().getProduct().getCode().equals(entry.getProduct().getCode())) {
                        entry.setStatus(1);
                        toRemove.remove(modification);
                        break;
                    }
                }
            }
            cartItemList.addAll(toRemove);
            mAdapter.notifyDataSetChanged();
            // Nulling the JSON makes later refreshView calls take the else branch and only notify
            // the adapter.
            mJson = "";
            mJson = null;
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebinds the coupon widgets from the given footer. The applied state needs at least one
     * voucher and, since && binds before ||, either a voucher amount above 0 or an applicable free
     * gift. Example: amount "150.0" gives the applied state, while "0" with no free gift resets
     * it. Click listeners are bound only in the not-applied branch.
     */
    public void setCouponView(View view) {
        couponBox = (AjioEditText) view.findViewById(R.id.coupon_box);
        applyCoupon = (AjioButton) view.findViewById(R.id.apply_coupon);
        applyCouponInit = (AjioButton) view.findViewById(R.id.apply_coupon_init);
        couponApplied = (AjioTextView) view.findViewById(R.id.coupon_applied);

        OnClickListener onApplyClickListener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shared listener. For remove_coupon it removes the first applied voucher by its
                // code, if there is one; any other view opens ApplyCouponFragment.
                if (view.getId() == R.id.remove_coupon) {

                    if (controller.getCart().getAppliedVouchers() != null && controller.getCart().getAppliedVouchers().size() > 0) {
                        ((BaseActivity) mActivity).hideSoftinput();
                        controller.removeCoupon(controller.getCart().getAppliedVouchers().get(0).getVoucherCode());
                    }
                } else {
                    ApplyCouponFragment applyCouponFragment = ApplyCouponFragment.newInstance();

                    ((BaseActivity) mActivity).addFragment(applyCouponFragment, ApplyCouponFragment.TAG, true, true);
                }
            }
        };

        if (controller.getCart() != null && controller.getCart().getAppliedVouchers() != null
                && controller.getCart().getAppliedVouchers().size() > 0 &&
                (controller.getCart().getVoucherAmount() != null && Float.parseFloat(controller.getCart().getVoucherAmount().getValue()) > 0 || controller.getCart().isFreeGiftApplicable())) {
            String voucherAppliedValue = controller.getCart().getAppliedVouchers().get(0).getAppliedValue().getValue();
            applyCouponInit.setVisibility(View.GONE);
            applyCounponInitParent.setVisibility(View.GONE);
            coupon_is_applied_state.setVisibility(View.VISIBLE);
            coupon_is_not_applied_state.setVisibility(View.GONE);
            isCouponApplied = true;
        } else {

            resetCouponView();
            applyCouponInit.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    GTMUtil.pushButtonTapEvent("apply coupon", "applycouponclick", "Bag Screen");
                    ApplyCouponFragment applyCouponFragment = ApplyCouponFragment.newInstance();

                    ((BaseActivity) mActivity).addFragment(applyCouponFragment, ApplyCouponFragment.TAG, true, true);
                }
            });

            applyCoupon.setOnClickListener(onApplyClickListener);
            remove_coupon.setOnClickListener(onApplyClickListener);
        }

    }

    /**
     * The free-gift row needs an applicable free gift and a first voucher with an image URL;
     * otherwise it is hidden. The bitmap is loaded without the memory cache. The row becomes
     * visible with the terms name only when the image is ready; a failed load leaves its
     * visibility unchanged.
     */
    public void setFreeGiftView(View view) {
        freeGiftWrapperView = (LinearLayout) view.findViewById(R.id.freegift_view_l);
        freeGiftBanner = (ImageView) view.findViewById(R.id.freegift_banner_img);
        freeGiftMessage = (TextView) view.findViewById(R.id.freegift_message_tv);
        if (controller.getCart() != null && controller.getCart().isFreeGiftApplicable() && controller.getCart().getAppliedVouchers() != null && controller.getCart().getAppliedVouchers().size() > 0 && controller.getCart().getAppliedVouchers().get(0).getImageForVoucher() != null
                && controller.getCart().getAppliedVouchers().get(0).getImageForVoucher().getUrl() != null) {

            Glide
                    .with(getActivity())
                    .load(HTTPConstants.BASE_URL + controller.getCart().getAppliedVouchers().get(0).getImageForVoucher().getUrl())
                    .asBitmap()
                    .fitCenter()
                    .skipMemoryCache(true)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                        }

                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> anim) {
                            freeGiftBanner.setImageBitmap(bitmap);
                            freeGiftWrapperView.setVisibility(View.VISIBLE);
                            freeGiftMessage.setText(controller.getCart().getFreeGiftTermsName());
                        }
                    });


            // Opens the terms screen with the full URL under the "URL" extra. Nothing happens when
            // the cart has no terms link.
            freeGiftMessage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (controller.getCart().getFreeGiftTermsLink() != null) {
                        Intent myintent = new Intent(getActivity(), TermsAndConditionsActivity.class);
                        myintent.putExtra("URL", HTTPConstants.BASE_URL + controller.getCart().getFreeGiftTermsLink());
                        startActivity(myintent);

                    }
                }
            });
        } else {
            freeGiftWrapperView.setVisibility(View.GONE);
        }


    }

    /**
     * A gift-wrap charge above 0 means wrapping is applied, so the remove row shows and the apply
     * button hides. For example, "0.00" or a missing charge shows the apply button.
     * controller.getCart() must be non-null here.
     */
    public void setGiftWrapView(View view) {
        View giftWrapParent = view;
        AjioCenterDrawableButton applyGiftWrap = (AjioCenterDrawableButton) giftWrapParent.findViewById(R.id.apply_gift_wrap);

        applyGiftWrap.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                GTMUtil.pushButtonTapEvent("Gift Wrap", "Giftwrapbuttonclick", "Bag Screen");
                showGiftWrapDialog();
            }
        });


        LinearLayout removeGiftWrap = (LinearLayout) giftWrapParent.findViewById(R.id.remove_gift_wrap);
        ImageView close = (ImageView) giftWrapParent.findViewById(R.id.remove_gift_wrap_close);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removal goes through the controller; the footer is re-rendered by a later
                // refresh.
                controller.removeGiftWrap();
            }
        });
        if (controller.getCart().getGiftWrapCharges() != null && Float.valueOf(controller.getCart().getGiftWrapCharges().getValue()) > 0) {
            removeGiftWrap.setVisibility(View.VISIBLE);
            applyGiftWrap.setVisibility(View.GONE);
        } else {

            removeGiftWrap.setVisibility(View.GONE);
            applyGiftWrap.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the view whose header step layouts changeHeaderState updates.
     */
    public void setMainRootView(View resource) {
        mainRootView = resource;
    }

    /**
     * An empty bag hides the list and the proceed button, shows the empty layout and clears the
     * coupon input. A non-empty bag shows the proceed button only when the cart tab was selected.
     * cartItemList must be set by populateView first.
     */
    public void setView() {
        if (cartItemList.isEmpty()) {
            mCartList.setVisibility(View.GONE);
            proceedButton.setVisibility(View.GONE);
            emptyBagLayout.setVisibility(View.VISIBLE);
            clearViewData();
        } else {
            mCartList.setVisibility(View.VISIBLE);
            if (isCartTabSelected) {
                proceedButton.setVisibility(View.VISIBLE);
            } else {
                proceedButton.setVisibility(View.GONE);
            }
            emptyBagLayout.setVisibility(View.GONE);
        }
    }
}
