/*
 * Drives the screen where a user picks which items of a consignment to return, picks the return
 * address and sends the request. The adapter shows the entries as expandable groups, and this
 * fragment renders three address choices in a list footer: the delivery address, a different
 * pickup address, or self-shipping to the warehouse. The choices live in the shared
 * ReturnOrderItemDetails flags, which the radio handlers keep mutually exclusive. On submit, the
 * selected entries are collected into a QueryIntitateRequestReturn and checked for reason, sub
 * reason, quantity, comment and disclaimer before the request is sent.
 */
package com.vallelia.ajio.view.myaccount.order;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioCheckBox;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.vallelia.ajio.customviews.widgets.AjioRadioButton;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.FragmentTitlesInterface;
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener;
import com.vallelia.ajio.data.repo.OrderRepo;
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.calvitro.mobile.model.ReturnData;
import com.vallelia.ajio.services.data.Order.ReturnOrderItemDetails;
import com.vallelia.ajio.services.query.QueryIntitateRequestReturn;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.view.BaseActivity;
import com.vallelia.ajio.view.BaseFragment;
import com.vallelia.ajio.view.myaccount.MyAccountActivity;
import com.vallelia.ajio.view.myaccount.address.AddressBookFragment;
import com.vallelia.ajio.viewmodel.OrderViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import java.util.ArrayList;

/**
 * Acts as the adapter's ItemSelectedListener, so the adapter expands and collapses groups through
 * this fragment. setReturnOrderItemDetails must be called before the view is created, because
 * initViews and initFooterViews read the details at once.
 */
public class ReturnItemsListFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, FragmentTitlesInterface, ReturnItemListAdapter.ItemSelectedListener {

    /**
     * Used as this fragment's back-stack tag, as the sender tag for interaction callbacks, and as
     * the caller tag passed to AddressBookFragment.
     */
    public static final String TAG = "com.vallelia.ajio.view.myaccount.order.ReturnItemsListFragment";
    private static final String TOOLBAR_TITLE = "Return Item";
    private static final String AJIO_TITLE = "Return Item";
    private static final int RETURNITEMSFRAGMENT_MSGS = 10000;
    /**
     * Interaction code sent to the host listener when the "Know more" link in the store-credits
     * message is tapped.
     */
    public static final int GOTO_RETURNS_FAQ = 10002;

    private ExpandableListView returnItemsListView;
    private ReturnOrderItemDetails returnOrderItemDetails;
    private ReturnItemListAdapter returnItemListAdapter;
    private AjioRadioButton sameaddressOption;
    private AjioRadioButton selectaddressOption;
    private AjioRadioButton selfshipOption;
    private LinearLayout sameaddressLayout;
    private LinearLayout differentaddressLayout;
    private LinearLayout selfshippingaddressLayout;

    /**
     * Address ids written by populateAddress and read by populateRequestReturnData. Each stays an
     * empty string until its address has been rendered.
     */
    private String sameAddressid = "";
    private String differentAddressid = "";
    private AjioTextView retunrNotPossible;
    private OnFragmentInteractionListener mListener;
    private AjioCheckBox disclaimerOption;
    private OrderViewModel mOrderViewModel;
    private String warehouseAddressid = "";

    public ReturnItemsListFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the list and its adapter from returnOrderItemDetails, then adds the footer that holds
     * the address and disclaimer controls.
     */
    private void initViews(View v) {
        v.findViewById(R.id.returnitemslist_progress_bar);
        returnItemsListView = v.findViewById(R.id.return_items_listview);

        v.findViewById(R.id.return_items_list_requestreturn).setOnClickListener(this);
        v.findViewById(R.id.return_items_list_cancel).setOnClickListener(this);
        // Lets focusable children in the rows, such as inputs in the adapter's views, take focus
        // before the list itself does.
        returnItemsListView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

        // The adapter receives this fragment as its listener, so expand and collapse requests come
        // back through expandGroupView and collapseGroupView.
        returnItemListAdapter = new ReturnItemListAdapter(getActivity(), returnOrderItemDetails, ReturnItemsListFragment.this);

        returnItemsListView.setAdapter(returnItemListAdapter);

        LayoutInflater inflater = (LayoutInflater.from(getActivity()));
        View footerView = inflater.inflate(R.layout.return_items_list_footer, null);
        // The footer scrolls with the items rather than sitting fixed below them.
        returnItemsListView.addFooterView(footerView);

        initFooterViews(footerView);
    }

    /**
     * Binds the footer widgets and fills the address blocks. It then resets the selection so that
     * only the delivery-address option can start checked, and only when that address supports
     * reverse service.
     */
    private void initFooterViews(View footerView) {

        AjioTextView ajiostorecreditsmessageView = footerView.findViewById(R.id.tv_ajiostorecreditsmessage2);
        disclaimerOption = (AjioCheckBox) footerView.findViewById(R.id.cb_return_items_list_disclaimer);

        footerView.findViewById(R.id.addressoptions);
        sameaddressOption = (AjioRadioButton) footerView.findViewById(R.id.rb_sameaddress_option);
        selectaddressOption = (AjioRadioButton) footerView.findViewById(R.id.rb_differentaddress_option);
        selfshipOption = (AjioRadioButton) footerView.findViewById(R.id.rb_selfshipping_option);

        sameaddressLayout = (LinearLayout) footerView.findViewById(R.id.sameaddresslayout);
        differentaddressLayout = (LinearLayout) footerView.findViewById(R.id.differentaddresslayout);
        selfshippingaddressLayout = (LinearLayout) footerView.findViewById(R.id.selfshipaddresslayout);
        retunrNotPossible = (AjioTextView) footerView.findViewById(R.id.return_not_possible);

        // Attaches the checked-change listeners. Every setChecked call after this point runs
        // through onCheckedChanged and updates the model flags and layout visibility.
        initAddressSelectorOptions();

        footerView.findViewById(R.id.return_items_list_disclaimerlayout).setOnClickListener(this);
        disclaimerOption.setOnCheckedChangeListener(this);
        // The clickable, bold and orange spans all run from the first "Know more" to the end of
        // the message, so the string resource must contain that phrase. If it does not, indexOf
        // returns -1 and setSpan fails.
        String message = UiUtils.getString(R.string.ajiostorecreditsmessage2);
        SpannableStringBuilder sp = new SpannableStringBuilder(message);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                mListener.onFragmentInteraction(TAG, GOTO_RETURNS_FAQ, new Bundle());
            }
        };
        // The "Know more" part links to the returns FAQ
        sp.setSpan(clickableSpan, message.indexOf("Know more"), message.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // The style span and the colour span cover the same range as the click span, so the linked
        // text stands out.
        StyleSpan b = new StyleSpan(Typeface.BOLD);
        ForegroundColorSpan orangeColorSpan = new ForegroundColorSpan(UiUtils.getColor(R.color.orange_text_color));

        sp.setSpan(b, message.indexOf("Know more"), message.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        sp.setSpan(orangeColorSpan, message.indexOf("Know more"), message.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps inside the TextView.
        ajiostorecreditsmessageView.setMovementMethod(LinkMovementMethod.getInstance());
        ajiostorecreditsmessageView.setText(sp);
        // Defaults to same address first, then overrides it by the reverse-service flag. The
        // option is only checked and enabled when pickup from the delivery address is possible.
        returnOrderItemDetails.setSameAddressSelected(true);
        if (returnOrderItemDetails.getDeliveryAddress().isReverseService()) {
            sameaddressOption.setChecked(true);
            sameaddressOption.setEnabled(true);
            returnOrderItemDetails.setSameAddressSelected(true);
        } else {
            sameaddressOption.setChecked(false);
            sameaddressOption.setEnabled(false);
            returnOrderItemDetails.setSameAddressSelected(false);
        }

        // Clears the other two options and shows only the delivery-address block. This undoes any
        // selection that initAddressSelectorOptions restored.
        selectaddressOption.setChecked(false);
        selfshipOption.setChecked(false);
        sameaddressLayout.setVisibility(View.VISIBLE);
        differentaddressLayout.setVisibility(View.GONE);
        selfshippingaddressLayout.setVisibility(View.GONE);
    }

    /**
     * Renders all three address blocks and restores the radio state from the model flags. It is
     * also called from onResume after a new pickup address is chosen.
     */
    private void initAddressSelectorOptions() {
        if (returnOrderItemDetails == null) return;
        CartDeliveryAddress deliveryAddress = returnOrderItemDetails.getDeliveryAddress();
        // Renders the delivery address and records its id in sameAddressid.
        populateAddress(sameaddressLayout, deliveryAddress, true, false, false);

        // The different-address block is only populated once a different address exists on the
        // details, for example after one is picked in the address book.
        if (returnOrderItemDetails.getDifferentAddress() != null) {

            differentaddressLayout.setVisibility(View.VISIBLE);
            CartDeliveryAddress differentAddress = returnOrderItemDetails.getDifferentAddress();
            populateAddress(differentaddressLayout, differentAddress, false, true, false);

        }

        CartDeliveryAddress warehouseAddress = returnOrderItemDetails.getWarehouseAddress();
        populateAddress(selfshippingaddressLayout, warehouseAddress, false, false, true);

        // When the delivery address has no reverse service, its option is disabled and the "return
        // not possible" note is shown instead.
        if (returnOrderItemDetails.getDeliveryAddress().isReverseService()) {
            sameaddressOption.setChecked(returnOrderItemDetails.isSameAddressSelected());
            sameaddressOption.setEnabled(true);
            retunrNotPossible.setVisibility(View.GONE);
        } else {
            sameaddressOption.setChecked(false);
            sameaddressOption.setEnabled(false);
            retunrNotPossible.setVisibility(View.VISIBLE);
        }

        // The different-address option gets a click listener as well, so tapping it opens the
        // address book even when it is already checked.
        sameaddressOption.setOnCheckedChangeListener(this);
        selfshipOption.setOnCheckedChangeListener(this);
        selectaddressOption.setOnClickListener(this);
        selectaddressOption.setOnCheckedChangeListener(this);


        // The flags are checked in priority order same, different, warehouse. The first flag that
        // is true decides which block is visible.
        if (returnOrderItemDetails.isSameAddressSelected()) {
            selectaddressOption.setChecked(false);
            selfshipOption.setChecked(false);
            sameaddressLayout.setVisibility(View.VISIBLE);
            differentaddressLayout.setVisibility(View.GONE);
        } else if (returnOrderItemDetails.isDifferentAddressSelected()) {
            sameaddressOption.setChecked(false);
            selfshipOption.setChecked(false);
            sameaddressLayout.setVisibility(View.GONE);
            differentaddressLayout.setVisibility(View.VISIBLE);
        } else {
            // This branch returns early, so the warehouse block keeps whatever visibility it had
            // when no flag is set.
            if (returnOrderItemDetails.isWarehouseAddressSelected()) {
                sameaddressOption.setChecked(false);
                selectaddressOption.setChecked(false);
                sameaddressLayout.setVisibility(View.GONE);
                differentaddressLayout.setVisibility(View.GONE);
                selfshippingaddressLayout.setVisibility(View.VISIBLE);
            }
            return;
        }
        selfshippingaddressLayout.setVisibility(View.GONE);
    }

    /**
     * Fills one address layout: name, address line, phone and, for the delivery address, text
     * colours. It also records the address id in the field matching whichever boolean flag is
     * true.
     */
    private void populateAddress(LinearLayout addressLayout, CartDeliveryAddress address, boolean isSameAddress, boolean isDifferentAddress, boolean isWarehouseAddress) {
        AjioTextView addressNameView = addressLayout.findViewById(R.id.address_customer_name);
        AjioTextView addressView = addressLayout.findViewById(R.id.pickupaddress);
        AjioTextView mobileNumberView = addressLayout.findViewById(R.id.mobile_number_value);
        AjioTextView tvMobileNumberTitle = addressLayout.findViewById(R.id.mobile_number_title);
        LinearLayout mobileNumberLayout = addressLayout.findViewById(R.id.mobile_number_details);
        StringBuilder builder = new StringBuilder();
        // The name is the first and last name joined by a space, so "A" and "B" give "A B". A
        // missing first name leaves a leading space before the last name.
        if (address.getFirstName() != null && !address.getFirstName().isEmpty()) {

            builder.append(address.getFirstName());
        }
        if (address.getLastName() != null && !address.getLastName().isEmpty()) {
            builder.append(" ");
            builder.append(address.getLastName());
        }
        if (!TextUtils.isEmpty(builder)) {
            addressNameView.setText(builder);
            addressNameView.setVisibility(View.VISIBLE);
        } else {
            addressNameView.setVisibility(View.GONE);
        }
        // Joins the lines, town, district, state and postal code with a fixed "India" segment. For
        // line1 "X", no line2, town T, district D, state S and postal code P the text is "X, T, D,
        // S, India - P".
        StringBuilder addressbuilder = new StringBuilder();
        if (address.getLine1() != null) {
            addressbuilder.append(address.getLine1());
        }
        if (address.getLine2() != null) {
            addressbuilder.append(", ");
            addressbuilder.append(address.getLine2());
        }
        addressbuilder.append(", ");
        addressbuilder.append(address.getTown());
        addressbuilder.append(", ");
        addressbuilder.append(address.getDistrict());
        addressbuilder.append(", ");
        addressbuilder.append(address.getState());
        addressbuilder.append(", ");
        addressbuilder.append("India");
        addressbuilder.append(" ");
        addressbuilder.append("-");
        addressbuilder.append(" ");
        addressbuilder.append(address.getPostalCode());
        addressView.setText(addressbuilder);
        // The phone row is hidden when no number is present. A number is shown with a leading
        // space after its title.
        if (address.getPhone() != null && !address.getPhone().isEmpty()) {
            mobileNumberLayout.setVisibility(View.VISIBLE);
            mobileNumberView.setText(" " + address.getPhone());
        } else {
            mobileNumberLayout.setVisibility(View.GONE);
        }
        // Only the delivery address changes colour: the dark grey colour is used when reverse
        // service is available, and the border colour otherwise.
        if (isSameAddress) {

            // Grey out the delivery address when reverse pickup is not serviceable
            if (address.isReverseService()) {
                addressNameView.setTextColor(UiUtils.getColor(R.color.font_title1_dark_gray));
                addressView.setTextColor(UiUtils.getColor(R.color.font_title1_dark_gray));
                mobileNumberView.setTextColor(UiUtils.getColor(R.color.font_title1_dark_gray));
                tvMobileNumberTitle.setTextColor(UiUtils.getColor(R.color.font_title1_dark_gray));
            } else {
                addressNameView.setTextColor(UiUtils.getColor(R.color.font_title1_border));
                addressView.setTextColor(UiUtils.getColor(R.color.font_title1_border));
                mobileNumberView.setTextColor(UiUtils.getColor(R.color.font_title1_border));
                tvMobileNumberTitle.setTextColor(UiUtils.getColor(R.color.font_title1_border));
            }
            sameAddressid = address.getId();
        } else if (isDifferentAddress) {

            differentAddressid = address.getId();
        } else if (isWarehouseAddress) {
            warehouseAddressid = address.getId();
        }


    }

    /**
     * Called by the adapter to collapse the list group at the given position.
     */
    @Override
    public void collapseGroupView(int position) {
        returnItemsListView.collapseGroup(position);
    }

    @Override
    public void expandGroupView(int position) {
        returnItemsListView.expandGroup(position);
    }

    /**
     * Keeps the three address radio buttons mutually exclusive by hand and mirrors each change
     * into the model flags. It also records the disclaimer checkbox state.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.rb_sameaddress_option: {

                if (isChecked) {

                    returnOrderItemDetails.setSameAddressSelected(true);
                    // Unchecking the other options fires this method again for them with isChecked
                    // false. That clears their model flags and hides their layouts.
                    selectaddressOption.setChecked(false);
                    selfshipOption.setChecked(false);
                    sameaddressLayout.setVisibility(View.VISIBLE);
                    differentaddressLayout.setVisibility(View.GONE);
                    selfshippingaddressLayout.setVisibility(View.GONE);
                } else {
                    returnOrderItemDetails.setSameAddressSelected(false);
                    sameaddressLayout.setVisibility(View.GONE);
                }

                break;
            }

            case R.id.rb_selfshipping_option: {
                if (isChecked) {
                    returnOrderItemDetails.setWarehouseAddressSelected(true);
                    selfshippingaddressLayout.setVisibility(View.VISIBLE);
                    // Checking self-ship hides the other two blocks and clears their flags through
                    // the same cascade.
                    sameaddressOption.setChecked(false);
                    selectaddressOption.setChecked(false);
                    sameaddressLayout.setVisibility(View.GONE);
                    differentaddressLayout.setVisibility(View.GONE);
                } else {
                    returnOrderItemDetails.setWarehouseAddressSelected(false);
                    selfshippingaddressLayout.setVisibility(View.GONE);
                }

                break;
            }

            case R.id.rb_differentaddress_option: {
                // The different-address block is hidden whether the option is checked or not.
                // Checking it still sets the flag and clears the other two options.
                differentaddressLayout.setVisibility(View.GONE);
                if (isChecked) {
                    returnOrderItemDetails.setDifferentAddressSelected(true);
                    differentaddressLayout.setVisibility(View.GONE);

                    returnOrderItemDetails.setDifferentAddressSelected(true);
                    sameaddressOption.setChecked(false);
                    selfshipOption.setChecked(false);
                    sameaddressLayout.setVisibility(View.GONE);
                    selfshippingaddressLayout.setVisibility(View.GONE);
                } else {
                    returnOrderItemDetails.setDifferentAddressSelected(false);
                }

                break;
            }

            // Keeps the disclaimer state in the model so that handleRequestReturnClick can require
            // it.
            case R.id.cb_return_items_list_disclaimer: {

                returnOrderItemDetails.setDisclaimerSelected(isChecked);

                break;
            }
        }

    }

    /**
     * The host activity must implement OnFragmentInteractionListener. The cast failure is logged
     * and then rethrown with a clearer message.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            mListener = (OnFragmentInteractionListener) context;
        } catch (ClassCastException e) {
            AppUtils.logExceptionInFabric(e);
            throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Routes clicks for the different-address option, the disclaimer row, request return and
     * cancel.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_differentaddress_option: {
                AddressBookFragment addressBookFragment = AddressBookFragment.newInstance(TAG, "");
                // Clears the activity's pickupAddress before opening the address book. A non-null
                // value seen in onResume therefore comes from this visit.
                if (addressBookFragment != null) {
                    ((MyAccountActivity) getActivity()).pickupAddress = null;
                    ((MyAccountActivity) getActivity()).addFragment(addressBookFragment, AddressBookFragment.TAG);
                    ((MyAccountActivity) getActivity()).setToolbarState(addressBookFragment);
                }
                break;
            }
            case R.id.return_items_list_disclaimerlayout: {

                // Tapping anywhere on the disclaimer row toggles the checkbox, which in turn
                // updates the model through onCheckedChanged.
                disclaimerOption.setChecked(!disclaimerOption.isChecked());

                break;
            }

            case R.id.return_items_list_requestreturn: {
                // An address option must be checked before any item validation runs. Otherwise a
                // notification asks the user to select one.
                if (!isAddressSelected()) {
                    ((BaseActivity) getActivity()).showNotification(getString(R.string.pls_select_address));
                } else {
                    handleRequestReturnClick();
                }
                break;
            }

            // Cancel leaves the screen by popping this fragment off the back stack at once.
            case R.id.return_items_list_cancel: {
                getActivity().getSupportFragmentManager().popBackStackImmediate();
                break;
            }
        }
    }

    /**
     * Reads the radio buttons' checked state rather than the model flags.
     */
    private boolean isAddressSelected() {
        if (sameaddressOption.isChecked() || selectaddressOption.isChecked() || selfshipOption.isChecked()) {
            return true;
        }
        return false;
    }

    /**
     * Builds the request first, then validates it. A request is only sent when items are selected,
     * every selected item has a real reason, sub reason and a positive quantity, the disclaimer is
     * ticked, and each comment that is required is filled in.
     */
    private void handleRequestReturnClick() {
        QueryIntitateRequestReturn queryIntitateRequestReturn = new QueryIntitateRequestReturn();
        populateRequestReturnData(queryIntitateRequestReturn);
        boolean qtyValid = false;
        boolean reasonValie = false;
        boolean subReasonValid = false;
        boolean commentValid = false;
        boolean isCommentEntered = false;
        // Validate reason, sub reason and quantity of the selected entries, stopping at the first invalid one
        for (int i = 0; i < returnOrderItemDetails.getConsignment().getEntries().size(); i++) {
            // The flags are overwritten for each selected entry, and the loop stops at the first
            // failure. With a valid first entry and a second entry still on "Select Sub Reason",
            // it ends with subReasonValid false and the "all details" toast is shown.
            CartEntry entry = returnOrderItemDetails.getConsignment().getEntries().get(i);

            // Unselected entries are skipped and leave the flags untouched. With no selected
            // entries every flag stays false, but the empty returnData check below catches that
            // case first.
            if (entry.isSelected()) {
                if (entry.getReason() != null && !entry.getReason().equalsIgnoreCase("Select Reason")) {

                    GTMUtil.pushButtonTapEvent("Return Reason", entry.getReason(), "Order Details Screen");

                    if (entry.getSubReason() != null && !entry.getSubReason().equalsIgnoreCase("Select Sub Reason")) {
                        reasonValie = true;
                        subReasonValid = true;
                        // A quantity of zero or less stops the loop with qtyValid false.
                        if (entry.getReturnEditedQuantity() > 0) {
                            qtyValid = true;
                        } else {
                            qtyValid = false;
                            break;
                        }
                    } else {
                        reasonValie = true;
                        subReasonValid = false;
                        break;
                    }
                } else {
                    reasonValie = false;
                    break;
                }
            }
        }

        // Sub reasons asking for details require a comment
        for (int j = 0; j < returnOrderItemDetails.getConsignment().getEntries().size(); j++) {
            CartEntry entry = returnOrderItemDetails.getConsignment().getEntries().get(j);
            if (entry.isSelected()) {

                // The phrase is matched in lower case, so any casing of "please give details" in a
                // selected entry's sub reason demands a comment. The loop stops at the first such
                // entry with an empty comment, leaving commentValid true and isCommentEntered
                // false, and that state raises the mandatory-comments toast.
                if (entry.getSubReason() != null && entry.getSubReason().toLowerCase().contains("please give details")) {
                    commentValid = true;
                    if (entry.getCancelComments() != null && !entry.getCancelComments().isEmpty()) {

                        isCommentEntered = true;

                    } else {
                        isCommentEntered = false;
                        break;
                    }

                } else {
                    commentValid = false;
                }
            }
        }

        // The checks run in order: nothing selected, then missing details or disclaimer, then a
        // missing required comment. Only one toast is shown, and the request is sent only when
        // none of them apply.
        if (queryIntitateRequestReturn.getReturnData() == null || queryIntitateRequestReturn.getReturnData().size() == 0) {
            Toast.makeText(AJIOApplication.getContext(), UiUtils.getString(R.string.returnitemnotselectedmessage), Toast.LENGTH_LONG).show();
        } else if (!reasonValie || !subReasonValid || !qtyValid || !returnOrderItemDetails.isDisclaimerSelected()) {
            Toast.makeText(AJIOApplication.getContext(), UiUtils.getString(R.string.alldetailsnotentered), Toast.LENGTH_LONG).show();
        } else if (commentValid && !isCommentEntered) {
            Toast.makeText(AJIOApplication.getContext(), UiUtils.getString(R.string.mandatorycommentsempty), Toast.LENGTH_LONG).show();

        } else {

            initiateRequestReturn(queryIntitateRequestReturn);
        }
    }

    private void initiateRequestReturn(QueryIntitateRequestReturn queryIntitateRequestReturn) {
    }

    /**
     * Coming back from the address book, a chosen pickup address is stored as the different
     * address and the selector is rebuilt. Otherwise the delivery option is re-enabled or disabled
     * by its reverse-service flag.
     */
    @Override
    public void onResume() {
        super.onResume();
        GTMUtil.pushOpenScreenEvent("Order Details Screen");
        if (((MyAccountActivity) getActivity()).pickupAddress != null) {

            // The address is set through the adapter's details object, then
            // initAddressSelectorOptions re-renders the blocks from the model.
            returnItemListAdapter.getReturnOrderItemDetails().setDifferentAddress(((MyAccountActivity) getActivity()).pickupAddress);
            initAddressSelectorOptions();
        } else {

            if (returnOrderItemDetails.getDeliveryAddress().isReverseService()) {
                // A self-ship choice that is already made is kept, and only otherwise is the
                // delivery option checked again on resume.
                if (!returnOrderItemDetails.isWarehouseAddressSelected()) {
                    sameaddressOption.setChecked(true);
                    returnOrderItemDetails.setSameAddressSelected(true);
                }
                sameaddressOption.setEnabled(true);
                retunrNotPossible.setVisibility(View.GONE);
            } else {
                sameaddressOption.setChecked(false);
                sameaddressOption.setEnabled(false);
                returnOrderItemDetails.setSameAddressSelected(false);
                retunrNotPossible.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * The repository is set on the factory before the view model is requested from
     * ViewModelProviders for this fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewModelFactory factory = ViewModelFactory.getInstance(getActivity());
        factory.setRepo(new OrderRepo());
        mOrderViewModel = ViewModelProviders.of(this, factory).get(OrderViewModel.class);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, because the fragment
        // manager adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_return_items_list, container, false);
        initViews(view);
        return view;
    }

    /**
     * Drops the host listener and cancels pending view-model requests, so nothing calls back into
     * a detached fragment.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;

        mOrderViewModel.cancelRequests();
    }

    /**
     * Must be called before onCreateView, since view setup dereferences these details.
     */
    public void setReturnOrderItemDetails(ReturnOrderItemDetails returnOrderItemDetails) {
        this.returnOrderItemDetails = returnOrderItemDetails;
    }


    /**
     * Maps the chosen address option to its id and to the string flags "true" or "false" for
     * default address and self-ship. If no flag is set, the address fields stay unset.
     */
    private void populateRequestReturnData(QueryIntitateRequestReturn queryIntitateRequestReturn) {
        if (returnOrderItemDetails.isSameAddressSelected()) {
            queryIntitateRequestReturn.setDeliveryAddress(sameAddressid);
            queryIntitateRequestReturn.setDefaultAddress("true");
            queryIntitateRequestReturn.setSelfShip("false");
        } else if (returnOrderItemDetails.isDifferentAddressSelected()) {
            queryIntitateRequestReturn.setDeliveryAddress(differentAddressid);
            queryIntitateRequestReturn.setDefaultAddress("false");
            queryIntitateRequestReturn.setSelfShip("false");
        } else if (returnOrderItemDetails.isWarehouseAddressSelected()) {
            queryIntitateRequestReturn.setDeliveryAddress(warehouseAddressid);
            queryIntitateRequestReturn.setDefaultAddress("false");
            queryIntitateRequestReturn.setSelfShip("true");
        }
        // Order and consignment codes come from the details. Each selected entry becomes one
        // ReturnData item.
        queryIntitateRequestReturn.setOrderCode(returnOrderItemDetails.getOrderCode());
        queryIntitateRequestReturn.setConsignmentCode(returnOrderItemDetails.getConsignmentCode());
        ArrayList<ReturnData> returnDataList = new ArrayList<ReturnData>();
        queryIntitateRequestReturn.setReturnData(returnDataList);

        for (int j = 0; j < returnOrderItemDetails.getConsignment().getEntries().size(); j++) {
            CartEntry entry = returnOrderItemDetails.getConsignment().getEntries().get(j);
            if (entry.isSelected()) {

                ReturnData returnData = new ReturnData();
                returnData.setReason(entry.getReason());
                returnData.setSubReason(entry.getSubReason());
                returnData.setCommentBox(entry.getCancelComments());
                // The quantity is sent as text, so an edited quantity of 2 becomes "2".
                returnData.setReturnQty(entry.getReturnEditedQuantity() + "");
                returnData.setProductCode(entry.getOrderEntry().getProduct().getCode());
                returnDataList.add(returnData);

            }
        }

    }

    /**
     * These FragmentTitlesInterface values configure the toolbar: title mode with a fixed title,
     * and no product-list title or detail.
     */
    @Override
    public AjioCustomToolbar.DisplayMode getDisplayMode() {
        return AjioCustomToolbar.DisplayMode.TITLE;
    }

    @Override
    public String getProductListTitle() {
        return null;
    }

    @Override
    public String getProductListDetail() {
        return null;
    }

    @Override
    public String getToolbarTitle() {
        return TOOLBAR_TITLE;
    }

    /**
     * Returns null rather than a Boolean value, so callers must handle null.
     */
    @Override
    public Boolean hasBackButton() {
        return null;
    }

    @Override
    public String getAjioTitle() {
        return AJIO_TITLE;
    }

}
