/*
 * Turns a list of saved delivery addresses into selectable rows for a ListView, and handles
 * selecting, removing and editing them. getView binds each address to a recycled row through
 * AddressViewHolder and styles the row from the list's checked position. It also records the
 * chosen address in selectedAddress, both when it auto-checks the default address and when the
 * user taps a row. Removal and editing go out to the interaction listener and the edit callback;
 * without an edit callback, a full-screen dialog form is built in setView. The dialog form uses
 * static view arrays and a validator that setView refills for every dialog.
 */
package com.vallelia.ajio.myaccount.address.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.text.Spannable;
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
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.myaccount.address.AddressAdapterInteractionListener;
import com.vallelia.ajio.fragment.myaccount.EditAddressCallback;
import com.vallelia.ajio.myaccount.myaccount.activity.MyAccountActivity;
import com.vallelia.ajio.myaccount.order.returns.fragment.ReturnItemsListFragment;
import com.calvitro.mobile.AddressEnums;
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.services.query.QueryAddress;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.utility.validators.FormValidator;
import com.vallelia.ajio.utility.validators.ValdiationTypes;
import com.vallelia.ajio.web.CustomWebViewActivity;
import com.vallelia.ajio.web.CustomWebViewSource;

import java.util.List;

import com.vallelia.ajio.analytics.AnalyticsManager;
import unnamed.AnalyticsHelper;
import unnamed.StringHelper;

/**
 * Keeps list order, checked-row state and the selected address in step, so the rows and
 * selectedAddress describe the same choice.
 */
public class AddressAdapter extends ArrayAdapter<CartDeliveryAddress> {

    /**
     * View ids of the edit form's inputs. Index order matters: setView fills values[i] and the
     * save handler reads EDIT_FIELDS[i] by these same positions, 0 being pincode and 9 mobile.
     */
    public static final int[] FIELDS = {R.id.pincode, R.id.first_name, R.id.last_name, R.id.address1, R.id.address2, R.id.land_mark, R.id.town, R.id.city_district, R.id.state, R.id.mobile};
    /**
     * Error-label ids, parallel to FIELDS, so ERROR_MSG_FIELDS[i] belongs to FIELDS[i].
     */
    public static final int[] ERROR_MSG_FIELDS = {R.id.pincode_error, R.id.first_name_error, R.id.last_name_error, R.id.address1_error, R.id.address2_error, R.id.land_mark_error, R.id.town_error, R.id.city_district_error, R.id.state_error, R.id.mobile_error};
    /**
     * Static, so every adapter instance shares these slots; each setView call overwrites them with
     * the views of the newest dialog.
     */
    public static final EditText[] EDIT_FIELDS = new EditText[FIELDS.length];
    public static final TextView[] EDIT_FIELDS_ERROR = new TextView[FIELDS.length];

    public FormValidator formValidator;
    /**
     * Lets the default address auto-check until the first row tap outside the return flow; in
     * MY_ACCOUNT_MODE the default is checked on every bind anyway.
     */
    public boolean isFirstTimePopulate = true;
    public Activity mContext;
    /**
     * The same list object the caller passed in, so removeAddress changes the caller's list too.
     */
    public final List<CartDeliveryAddress> addresses;
    /**
     * Set when a default row is bound, when a row is tapped, or through
     * setCurrentlySelectedAddress.
     */
    public CartDeliveryAddress selectedAddress;

    public AddressAdapterInteractionListener addressAdapterInteractionListener;
    public boolean isCartAddressMode;

    /**
     * Left margin applied to both dividers of a highlighted row, 5 dp converted to pixels at
     * construction time.
     */
    public int dividerMargin;

    public EditAddressCallback editAddressCallback;
    public AddressEnums currentMode;
    public String parentScreenTag;

    /**
     * The divider must sit inside a RelativeLayout or the cast fails. Only the left margin is set;
     * top, right and bottom are reset to 0.
     */
    private void setDividerMargin(View viewDivider, int margin) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewDivider.getLayoutParams();
        params.setMargins(margin, 0, 0, 0);
        viewDivider.setLayoutParams(params);
    }

    public AddressAdapter(Activity context, List<CartDeliveryAddress> list, boolean isCartMode, EditAddressCallback editAddressCallback, AddressEnums mode, String parentScreenTag, AddressAdapterInteractionListener mAddressAdapterInteractionListener) {
        super(context, R.layout.selectable_row, list);
        mContext = context;
        addresses = list;
        isCartAddressMode = isCartMode;
        addressAdapterInteractionListener = mAddressAdapterInteractionListener;
        formValidator = new FormValidator(ValdiationTypes.UNIQUEVALIDATOR);
        this.editAddressCallback = editAddressCallback;
        currentMode = mode;
        this.parentScreenTag = parentScreenTag;
        dividerMargin = Utility.dpToPx(5);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows instead of failing.
        return addresses != null ? addresses.size() : 0;
    }

    @Override
    public View getView( int position, View view, ViewGroup parent) {
        AddressViewHolder addressViewHolder;

        // Fetched before the view is recycled, because the click listeners below capture this
        // exact address.
        final CartDeliveryAddress address = addresses.get(position);

        if (view == null) {
            view = StringHelper.inflate(parent, R.layout.selectable_row, parent, false);
            addressViewHolder = new AddressViewHolder(view);
            view.setTag(addressViewHolder);
        } else {
            addressViewHolder = (AddressViewHolder) view.getTag();
        }

        // Only the last row gets 8 dp of bottom padding; every row gets 8 dp at the top.
        if (position == addresses.size() - 1) {
            addressViewHolder.mAddressLayout.setPadding(0, Utility.dpToPx(8), 0, Utility.dpToPx(8));
        } else {
            addressViewHolder.mAddressLayout.setPadding(0, Utility.dpToPx(8), 0, 0);
        }
        // On the return-items screen, the non-serviceable note shows for each address that cannot
        // be picked up in reverse.
        if (parentScreenTag != null && !parentScreenTag.isEmpty()) {
            if (parentScreenTag.equalsIgnoreCase(ReturnItemsListFragment.TAG)) {
                if (address.isReverseService()) {
                    addressViewHolder.pincode_nonserviceablemessage.setVisibility(View.GONE);
                } else {
                    addressViewHolder.pincode_nonserviceablemessage.setVisibility(View.VISIBLE);
                }
            }
        }


        if (address.isDefaultAddress()) {
            addressViewHolder.defaultAddressLbl.setVisibility(View.VISIBLE);
        } else {
            addressViewHolder.defaultAddressLbl.setVisibility(View.GONE);
        }
        // The default address is auto-selected on the first population, or always in
        // MY_ACCOUNT_MODE. The return-items screen is left unchecked so the user must choose a
        // pickup address explicitly.
        if (address.isDefaultAddress() && (isFirstTimePopulate || currentMode == AddressEnums.MY_ACCOUNT_MODE)) {
            if (parentScreenTag == null || parentScreenTag.isEmpty()) {
                ((ListView) parent).setItemChecked(position, true);
            } else {
                if (!parentScreenTag.equalsIgnoreCase(ReturnItemsListFragment.TAG)) {
                    ((ListView) parent).setItemChecked(position, true);
                }
            }
            selectedAddress = address;
            setDividerMargin(addressViewHolder.dividerOne, dividerMargin);
            setDividerMargin(addressViewHolder.dividerTwo, dividerMargin);
            addressViewHolder.innerLayout.setBackgroundResource(R.drawable.row_address_disable);
        }

        // A new listener is set on every bind, so a recycled row never keeps a listener that
        // points at an earlier address or position.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AnalyticsHelper.trackEvent(AnalyticsManager.Companion, "Select Address", "Select Address Button", "shipping screen");
                ((ListView) parent).setItemChecked(position, true);
                selectedAddress = address;
                // In the return flow, tapping a row that can be picked up stores it on the host
                // activity and pops back to the previous screen. This assumes mContext is a
                // MyAccountActivity.
                if (parentScreenTag != null && !parentScreenTag.isEmpty()
                        && parentScreenTag.equalsIgnoreCase(ReturnItemsListFragment.TAG)) {
                    if (getCurrentlySelectedAddress().isReverseService()) {
                        ((MyAccountActivity) mContext).pickupAddress = getCurrentlySelectedAddress();
                        ((MyAccountActivity) mContext).getSupportFragmentManager().popBackStack();
                    } else {
                        ((MyAccountActivity) mContext).showNotification("Sorry! We are unable to pick up from this adddress");
                    }
                } else {
                    // Outside the return flow, the tapped row is highlighted at once instead of
                    // waiting for the next bind.
                    setDividerMargin(addressViewHolder.dividerOne, dividerMargin);
                    setDividerMargin(addressViewHolder.dividerTwo, dividerMargin);
                    addressViewHolder.innerLayout.setBackgroundResource(R.drawable.row_address_disable);
                    isFirstTimePopulate = false;
                    // In MY_ACCOUNT_MODE, tapping a row that is not yet default asks the callback
                    // to make it the default.
                    if (editAddressCallback != null && !selectedAddress.isDefaultAddress() && currentMode == AddressEnums.MY_ACCOUNT_MODE) {
                        editAddressCallback.setAddressAsDefault(address);
                    }
                }
            }
        });
        // Builds the multi-line address text. Each non-empty part is followed by its separator,
        // giving for example "12 Main St,Block B,\nPune\nPune\nMH\nIndia-411001". The landmark
        // goes to its own TextView instead.
        String addressString = "";

        if (!TextUtils.isEmpty(address.getLine1())) {
            addressString += address.getLine1() + ",";
        }
        if (!TextUtils.isEmpty(address.getLine2())) {
            addressString = StringHelper.spannableBuilder(addressString).append(address.getLine2()).append(",").toString();
        }
        if (!TextUtils.isEmpty(address.getLandmark())) {
            addressViewHolder.mLandmarkTv.setVisibility(View.VISIBLE);
            addressViewHolder.mLandmarkTv.setText(address.getLandmark());
        } else {
            addressViewHolder.mLandmarkTv.setVisibility(View.GONE);
        }

        // A line break always follows the street lines, even when both are empty.
        addressString = StringHelper.concat(addressString, "\n");
        if (!TextUtils.isEmpty(address.getTown())) {
            addressString = StringHelper.spannableBuilder(addressString).append(address.getTown()).append("\n").toString();

        }
        if (!TextUtils.isEmpty(address.getDistrict())) {
            addressString = StringHelper.spannableBuilder(addressString).append(address.getDistrict()).append("\n").toString();
        }

        if (!TextUtils.isEmpty(address.getState())) {
            addressString = StringHelper.spannableBuilder(addressString).append(address.getState()).append("\n").toString();
        }

        // Country name and postal code are appended only when a country object exists; without
        // one, the postal code does not appear in this text.
        if (address.getCountry() != null) {
            addressString = StringHelper.spannableBuilder(addressString).append(address.getCountry().getName()).append("-").append(address.getPostalCode()).toString();
        }

        // Styling follows the ListView's checked position, and both branches reset margins and
        // background, since a recycled row may still carry another row's highlight.
        if (((ListView) parent).getCheckedItemPosition() == position) {
            setDividerMargin(addressViewHolder.dividerOne, dividerMargin);
            setDividerMargin(addressViewHolder.dividerTwo, dividerMargin);
            addressViewHolder.innerLayout.setBackgroundResource(R.drawable.row_address_disable);
        } else {
            setDividerMargin(addressViewHolder.dividerOne, 0);
            setDividerMargin(addressViewHolder.dividerTwo, 0);
            addressViewHolder.innerLayout.setBackgroundResource(R.drawable.row_address_enable);
        }


        addressViewHolder.customer_name.setText(address.getFirstName() + " " + address.getLastName());
        addressViewHolder.customer_name.setVisibility(View.VISIBLE);
        addressViewHolder.addressTv.setText(addressString);
        if (address.getPhone() != null && !address.getPhone().trim().isEmpty()) {
            addressViewHolder.mobile_number_details.setVisibility(View.VISIBLE);
            addressViewHolder.mobile_number_value.setText(address.getPhone());
        } else {
            addressViewHolder.mobile_number_details.setVisibility(View.GONE);
        }

        if (address.isCodEligible()) {
            addressViewHolder.codMsg.setText(UiUtils.getString(R.string.cod_msg));
        } else {
            addressViewHolder.codMsg.setText(UiUtils.getString(R.string.cod_not_available_msg));
        }
        // The delivery-type warning appears only in cart mode and only when the address has an SLA
        // type.
        if (isCartAddressMode && !TextUtils.isEmpty(address.getDeliverySlaType())) {
            addressViewHolder.type_of_delivery_warning.setVisibility(View.VISIBLE);
            addressViewHolder.type_of_delivery_warning.setText(address.getDeliverySlaType());
        } else {
            addressViewHolder.type_of_delivery_warning.setVisibility(View.GONE);
        }

        if (address.getReturnMessage() != null) {
            // Appends the fixed return text after the address's own message. With a message of
            // "Returns open" (length 12), the link, blue colour and italic spans cover index 12 to
            // the end: the joining space plus the appended text.
            String str = address.getReturnMessage() + " " + UiUtils.getString(R.string.return_message);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    String url = UrlHelper.getInstance().getApiUrl("misc", "faq");
                    CustomWebViewActivity.start(mContext, url, CustomWebViewSource.MY_ACC0UNT);
                }
            };

            spannableStringBuilder.setSpan(clickableSpan, address.getReturnMessage().length(), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(UiUtils.getColor(R.color.blue)), address.getReturnMessage().length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.ITALIC), address.getReturnMessage().length(), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            addressViewHolder.returnMessage.setText(spannableStringBuilder);
            addressViewHolder.returnMessage.setVisibility(View.VISIBLE);
            // LinkMovementMethod is needed, otherwise the ClickableSpan receives no taps.
            addressViewHolder.returnMessage.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            addressViewHolder.returnMessage.setVisibility(View.GONE);
        }

        addressViewHolder.remove_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal is left to the listener, which gets both the address and its row
                // position.
                addressAdapterInteractionListener.removeAddress(address, position);
            }
        });
        addressViewHolder.edit_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.trackEvent(AnalyticsManager.Companion, "Show Edit Address Form", "Edit Address Button", "shipping screen");
                // The edit callback takes precedence; the built-in dialog is used only when no
                // callback was given.
                if (editAddressCallback != null) {
                    editAddressCallback.thisAddress(address);
                } else {
                    editAddress(address);
                }
            }
        });
        return view;
    }

    private void editAddress(CartDeliveryAddress address) {
        // Full-screen dialog with no title bar. The view is inflated with no parent, so it is
        // sized by the dialog.
        final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.edit_address_layout, null, false);
        setView(dialogView, address, dialog);
        dialog.setContentView(dialogView);
        dialog.show();
        // ADJUST_RESIZE shrinks the form when the keyboard opens, so the lower fields and buttons
        // stay reachable.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }


    private CartDeliveryAddress getCurrentlySelectedAddress() {
        return selectedAddress;
    }

    public void setCurrentlySelectedAddress(final CartDeliveryAddress selectedAddress) {
        this.selectedAddress = selectedAddress;
    }

    /**
     * Removes by index from the shared list and redraws the rows. Indexes of later rows shift down
     * by one.
     */
    public void removeAddress(int position){
        addresses.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Fills the edit form from the address, links each input to its error label, and registers
     * validation rules for every FIELDS entry.
     */
    private void setView(final View dialogView, final CartDeliveryAddress address, final Dialog dialog) {
        // Built in FIELDS order, so values[i] goes into the input with id FIELDS[i].
        String[] values = new String[FIELDS.length];

        values[0] = address.getPostalCode();
        values[1] = address.getFirstName();
        values[2] = address.getLastName();
        values[3] = address.getLine1();
        values[4] = address.getLine2();
        values[5] = address.getLandmark();
        values[6] = address.getTown();
        values[7] = address.getDistrict();
        values[8] = address.getState();
        values[9] = address.getPhone();

        final CheckBox defaultChecked = dialogView.findViewById(R.id.chkDefault);

        defaultChecked.setChecked(address.isDefaultAddress());

        defaultChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                AnalyticsHelper.trackEvent(AnalyticsManager.Companion, isChecked ? "SELECTED" : "UNSELECTED", "Set Default Address Button", "shipping screen");
            }
        });

        // A new validator for each form, so fields of earlier dialogs are no longer checked.
        formValidator = new FormValidator(ValdiationTypes.UNIQUEVALIDATOR);
        // Each FIELDS id matches exactly one branch below, so every input gets its error label as
        // tag and a rule in the new validator.
        for (int i = 0; i < FIELDS.length; i++) {
            EDIT_FIELDS[i] = dialogView.findViewById(FIELDS[i]);
            EDIT_FIELDS[i].setText(values[i]);
            EDIT_FIELDS_ERROR[i] = dialogView.findViewById(ERROR_MSG_FIELDS[i]);
            // Names, district and state accept only ASCII letters and spaces.
            if (FIELDS[i] == R.id.first_name || FIELDS[i] == R.id.last_name || FIELDS[i] == R.id.city_district || FIELDS[i] == R.id.state) {
                EDIT_FIELDS[i].setTag(EDIT_FIELDS_ERROR[i]);
                formValidator.addValidation(EDIT_FIELDS[i], "^[a-zA-Z ]+$", "", true, 0);
            } else if (FIELDS[i] == R.id.address1) {
                EDIT_FIELDS[i].setTag(EDIT_FIELDS_ERROR[i]);
                formValidator.addValidation(EDIT_FIELDS[i], "^[\\x00-\\x7F]+$", "", true, 0);
            } else if (FIELDS[i] == R.id.address2 || FIELDS[i] == R.id.town || FIELDS[i] == R.id.land_mark) {
                EDIT_FIELDS[i].setTag(EDIT_FIELDS_ERROR[i]);
                formValidator.addValidation(EDIT_FIELDS[i], null, "^[\\x00-\\x7F]+$", "", true, 0, false);
            } else if (FIELDS[i] == R.id.mobile) {
                EDIT_FIELDS[i].setTag(EDIT_FIELDS_ERROR[i]);
                // Mobile and pincode get no pattern, a false flag, and the number 10 or 6
                // respectively.
                formValidator.addValidation(EDIT_FIELDS[i], "", "", false, 10);
            } else if (FIELDS[i] == R.id.pincode) {
                EDIT_FIELDS[i].setTag(EDIT_FIELDS_ERROR[i]);
                formValidator.addValidation(EDIT_FIELDS[i], "", "", false, 6);
            }
        }

        Button btn = dialogView.findViewById(R.id.save);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens on an invalid form; the dialog stays open.
                if (formValidator.validate()) {
                    QueryAddress queryAddress = new QueryAddress();
                    // Reads the inputs back by the FIELDS index order. The country is fixed to IN,
                    // and the id of the edited address is carried over.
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
                    // The dialog is closed before the keyboard is hidden.
                    dialog.cancel();
                    UiUtils.hideSoftinput(mContext);
                }
            }
        });

        Button btncancel = dialogView.findViewById(R.id.cancel);
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }
}
