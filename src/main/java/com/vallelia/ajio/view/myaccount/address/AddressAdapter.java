/*
 * Binds a list of delivery addresses to selectable rows of a ListView. Each row shows the name,
 * the address, the phone, cash on delivery, the delivery type and return notices, and it
 * highlights the row the ListView reports as checked. Tapping a row either picks a return pickup
 * address, when the parent screen tag matches the return items screen, or selects a shipping
 * address and in my-account mode may ask the callback to make it the default. Remove opens a
 * confirmation dialog that asks the source fragment to delete the address and then drops it from
 * the backing list. Edit goes to the callback when one is set; otherwise it opens a full-screen
 * form whose fields live in static arrays and are checked by a fresh FormValidator. getView casts
 * its parent to ListView, so the adapter only works inside one.
 */
package com.vallelia.ajio.view.myaccount.address;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatButton;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.calvitro.mobile.AddressEnums;
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.services.query.QueryAddress;
import com.vallelia.ajio.utility.DataConstants;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.utility.validators.FormValidator;
import com.vallelia.ajio.utility.validators.ValdiationTypes;
import com.vallelia.ajio.view.cart.shipping.SavedAddressFragment;
import com.vallelia.ajio.view.home.HomeActivity;
import com.vallelia.ajio.view.myaccount.MyAccountActivity;
import com.vallelia.ajio.view.myaccount.MyAccountsExternalLinksActivity;
import com.vallelia.ajio.view.myaccount.order.ReturnItemsListFragment;

import java.util.List;

/**
 * Handles row UI of an address
 */
@SuppressWarnings("ConstantConditions")
public class AddressAdapter extends ArrayAdapter<CartDeliveryAddress> {
    /**
     * The order is load-bearing: setView fills data[] by index and the save handler reads
     * EDIT_FIELDS by the same index, pincode at 0 through mobile at 9. Reordering shifts every
     * value into the wrong field.
     */
    private static final int[] FIELDS = {R.id.pincode,
            R.id.first_name, R.id.last_name, R.id.address1, R.id.address2, R.id.land_mark, R.id.town, R.id.city_district, R.id.state, R.id.mobile,};
    /**
     * Must stay parallel to FIELDS, because entry i is the error view tagged onto edit field i.
     */
    private static final int[] ERROR_MSG_FIELDS = {R.id.pincode_error,
            R.id.first_name_error, R.id.last_name_error, R.id.address1_error, R.id.address2_error, R.id.land_mark_error, R.id.town_error, R.id.city_district_error, R.id.state_error, R.id.mobile_error};
    /**
     * Static, so every adapter instance shares these arrays. Each setView call overwrites them
     * with the newest dialog's views, and the save handler reads whatever they hold when it is
     * tapped.
     */
    private static final EditText[] EDIT_FIELDS = new EditText[FIELDS.length];
    private static final TextView[] EDIT_FIELDS_ERROR = new TextView[FIELDS.length];

    /**
     * The same list is handed to the ArrayAdapter superclass, and deletion removes from it
     * directly.
     */
    private final List<CartDeliveryAddress> addresses;
    private Activity mContext;
    /**
     * Null until getView auto-checks a default row, a row is tapped, or the setter is called.
     */
    private CartDeliveryAddress selectedAddress;
    private FormValidator formValidator;
    /**
     * While true, a default address re-checks itself on every bind even in cart mode. It turns
     * false after the first tap on a row outside the return flow.
     */
    private boolean isFirstTimePopulate = true;
    /**
     * 5dp converted to pixels once. It is the left divider margin on the selected row; other rows
     * get 0.
     */
    private int dividerMargin;
    /**
     * When non-null, edit taps and my-account default changes go here instead of to the built-in
     * dialog.
     */
    private EditAddressCallback editAddressCallback = null;
    private boolean isCartAddressMode = true;
    /**
     * MY_ACCOUNT_MODE keeps the default row checked on every bind. It also lets a tap on a
     * non-default row request that it become the default.
     */
    private AddressEnums currentMode = AddressEnums.CART_MODE;
    /**
     * Compared case-insensitively with ReturnItemsListFragment.TAG; a match switches rows to
     * return-pickup behaviour.
     */
    private String parentScreenTag;
    /**
     * Its runtime type decides which fragment's deleteAddress runs. Any other type skips that
     * call, but the row is still removed from the list.
     */
    private Fragment sourceFragment;

    /**
     * In the return flow mContext is cast to MyAccountActivity, so that flow needs this activity
     * as its context.
     */
    public AddressAdapter(Activity context, List<CartDeliveryAddress> addresses, boolean isCartAddressMode, EditAddressCallback editAddressCallback, AddressEnums currentMode, String parentScreenTag, Fragment sourceFragment) {
        super(context, R.layout.selectable_row, addresses);
        this.mContext = context;
        this.addresses = addresses;
        this.isCartAddressMode = isCartAddressMode;
        formValidator = new FormValidator(ValdiationTypes.UNIQUEVALIDATOR);
        this.editAddressCallback = editAddressCallback;
        this.currentMode = currentMode;
        this.parentScreenTag = parentScreenTag;
        this.sourceFragment = sourceFragment;
        dividerMargin = Utility.dpToPx(5);
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView is never asked for a position in it.
        return null != addresses ? addresses.size() : 0;
    }

    public CartDeliveryAddress getCurrentlySelectedAddress() {
        return selectedAddress;
    }

    public void setCurrentlySelectedAddress(CartDeliveryAddress address) {
        selectedAddress = address;
    }

    /**
     * Reuses the recycled row's ViewHolder when there is one, then rebinds the content, styling
     * and listeners for this position.
     */
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final ViewHolder holder;
        View view;
        // Assumes position is inside addresses. That holds while getCount reflects the list size.
        final CartDeliveryAddress address = addresses.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(R.layout.selectable_row, parent, false);
            holder.innerLayout = view.findViewById(R.id.row_address_layout_inner);
            holder.mLandmarkLayout = view.findViewById(R.id.row_address_layout_landmark);
            holder.mAddressLayout = view.findViewById(R.id.row_address_layout);
            holder.addressTypeTv = view.findViewById(R.id.row_address_tv_type);
            holder.mLandmarkTv = view.findViewById(R.id.row_address_tv_landmark);
            holder.pincode_nonserviceablemessage = view.findViewById(R.id.pincode_nonserviceablemessage);
            holder.defaultAddressLbl = view.findViewById(R.id.row_address_lbl_default);
            holder.customer_name = view.findViewById(R.id.address_customer_name);
            holder.addressTv = view.findViewById(R.id.row_address_tv_address);
            holder.dividerOne = view.findViewById(R.id.view_line_1);
            holder.dividerTwo = view.findViewById(R.id.row_address_divider);
            holder.mobile_number_details = view.findViewById(R.id.mobile_number_details);
            holder.mobile_number_title = view.findViewById(R.id.mobile_number_title);
            holder.mobile_number_value = view.findViewById(R.id.mobile_number_value);

            holder.type_of_delivery_warning = view.findViewById(R.id.type_of_delivery_warning);
            holder.view_line_2 = view.findViewById(R.id.view_line_1);
            holder.remove_button = view.findViewById(R.id.remove_btn);
            holder.edit_button = view.findViewById(R.id.edit_btn);
            holder.codMsg = view.findViewById(R.id.cod_msg);
            holder.returnMessage = view.findViewById(R.id.return_message);
            // The recycled-view branch reads this tag back.
            view.setTag(holder);

        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // Only the last row also gets 8dp bottom padding. With 3 addresses only position 2 gets
        // it, and every other row has zero bottom padding.
        if(position==addresses.size()-1){
            holder.mAddressLayout.setPadding(0,Utility.dpToPx(8),0,Utility.dpToPx(8));
        }
        else{
            holder.mAddressLayout.setPadding(0,Utility.dpToPx(8),0,0);
        }

        // The non-serviceable notice is shown in the return flow when the address has no reverse
        // service. Outside that flow its visibility is not changed here.
        if (null != parentScreenTag && !parentScreenTag.isEmpty() && parentScreenTag.equalsIgnoreCase(ReturnItemsListFragment.TAG)) {

            if (address.isReverseService()) {
                holder.pincode_nonserviceablemessage.setVisibility(View.GONE);

            } else {
                holder.pincode_nonserviceablemessage.setVisibility(View.VISIBLE);
            }
        }
        if (address.isDefaultAddress()) {
            holder.defaultAddressLbl.setVisibility(View.VISIBLE);
        } else {
            holder.defaultAddressLbl.setVisibility(View.GONE);
        }

        // Auto-selection of the default address. Outside the return flow it becomes the checked
        // ListView item and its postal code is cached. In every flow it becomes selectedAddress.
        // The styling here is then settled again by the checked-position block below.
        if (address.isDefaultAddress() && (isFirstTimePopulate || currentMode == AddressEnums.MY_ACCOUNT_MODE)) {
            if (null == parentScreenTag || parentScreenTag.isEmpty() || !parentScreenTag.equalsIgnoreCase(ReturnItemsListFragment.TAG)) {
                ((ListView) parent).setItemChecked(position, true);
                AJIOApplication.setPinCodeToCache(AJIOApplication.getContext(), address.getPostalCode());
            }
            selectedAddress = address;
            setDividerMargin(holder.dividerOne, dividerMargin);
            setDividerMargin(holder.dividerTwo, dividerMargin);
            holder.innerLayout.setBackgroundResource(R.drawable.row_address_disable);
        }
        // Recreated on every bind, so the captured position and address always match the data
        // currently shown in the row.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GTMUtil.pushButtonTapEvent("Select Address", "Select Address Button", "Shipping Screen");

                ((ListView) parent).setItemChecked(position, true);
                selectedAddress = address;
                // In the return flow only a reverse-service address is accepted. It is handed to
                // the activity as pickupAddress and the back stack is popped; any other address
                // only shows a notification, even though its row stays checked.
                if (null != parentScreenTag && !parentScreenTag.isEmpty() && parentScreenTag.equalsIgnoreCase(ReturnItemsListFragment.TAG)) {
                    if (getCurrentlySelectedAddress().isReverseService()) {
                        ((MyAccountActivity) mContext).pickupAddress = getCurrentlySelectedAddress();
                        ((MyAccountActivity) mContext).getSupportFragmentManager().popBackStackImmediate();
                    } else {
                        ((MyAccountActivity) mContext).showNotification("Sorry! We are unable to pick up from this adddress");
                    }


                } else {
                    // Only the tapped row is styled at once. Other rows lose their highlight when
                    // they are next rebound through the checked-position block.
                    setDividerMargin(holder.dividerOne, dividerMargin);
                    setDividerMargin(holder.dividerTwo, dividerMargin);
                    holder.innerLayout.setBackgroundResource(R.drawable.row_address_disable);
                    isFirstTimePopulate = false;

                    // In my-account mode a tap on a non-default row asks the callback to make it
                    // the default. Tapping the current default does nothing more.
                    if (editAddressCallback != null && !selectedAddress.isDefaultAddress() && currentMode == AddressEnums.MY_ACCOUNT_MODE) {
                        editAddressCallback.setAddressAsDefault(address);
                    }
                }
            }
        });

        // Example: line1 "12 Main St", empty line2, town "Pune", no district, state "MH", country
        // "India", postal "411001" gives "12 Main St,\nPune\nMH\nIndia-411001". The trailing comma
        // stays, and the landmark goes to its own view instead.
        String addressLine = "";
        if (!TextUtils.isEmpty(address.getLine1())) {
            addressLine = addressLine + address.getLine1() + ",";
        }
        if (!TextUtils.isEmpty(address.getLine2())) {
            addressLine = addressLine + address.getLine2() + ",";

        }
        if (!TextUtils.isEmpty(address.getLandmark())) {
            holder.mLandmarkTv.setVisibility(View.VISIBLE);
            holder.mLandmarkTv.setText(address.getLandmark());
        } else {
            holder.mLandmarkTv.setVisibility(View.GONE);
        }

        // The newline is always added, so an address with no lines starts with an empty line.
        String fullAddress = addressLine + "\n";

        if (!TextUtils.isEmpty(address.getTown())) {
            fullAddress = fullAddress + address.getTown() + "\n";
        }

        if (!TextUtils.isEmpty(address.getDistrict())) {
            fullAddress = fullAddress + address.getDistrict() + "\n";
        }
        if (!TextUtils.isEmpty(address.getState())) {
            fullAddress = fullAddress + address.getState() + "\n";
        }
        // The postal code is appended only when a country is present; without one it is left out.
        if (address.getCountry() != null) {
            fullAddress = fullAddress + address.getCountry().getName() + "-" + address.getPostalCode();
        }
        // This block settles the final highlight. It uses the ListView's checked position, which a
        // recycled row cannot see otherwise.
        if (((ListView) parent).getCheckedItemPosition() == position) {
                setDividerMargin(holder.dividerOne, dividerMargin);
                setDividerMargin(holder.dividerTwo, dividerMargin);
                holder.innerLayout.setBackgroundResource(R.drawable.row_address_disable);
        } else {
            setDividerMargin(holder.dividerOne, 0);
            setDividerMargin(holder.dividerTwo, 0);
            holder.innerLayout.setBackgroundResource(R.drawable.row_address_enable);
        }

        // The first and last name are always joined with a single space, even when one of them is
        // empty.
        String customerName=address.getFirstName()+" "+address.getLastName();
            holder.customer_name.setText(customerName);
            holder.customer_name.setVisibility(View.VISIBLE);

        holder.addressTv.setText(fullAddress);
        // The phone block shows only for a phone that is non-blank after trimming.
        if (address.getPhone() != null && !address.getPhone().trim().isEmpty()) {
            holder.mobile_number_details.setVisibility(View.VISIBLE);
            holder.mobile_number_value.setText(address.getPhone());
        } else {
            holder.mobile_number_details.setVisibility(View.GONE);
        }
        if (address.isCodEligible())
            holder.codMsg.setText("Cash on Delivery available");
        else
            holder.codMsg.setText("Cash on delivery not available");

        // The delivery SLA text is shown only in cart mode and only when it is non-empty.
        if (isCartAddressMode && (!TextUtils.isEmpty(address.getDeliverySlaType()))) {
            holder.type_of_delivery_warning.setVisibility(View.VISIBLE);
            holder.type_of_delivery_warning.setText(address.getDeliverySlaType());
        }
        else{
            holder.type_of_delivery_warning.setVisibility(View.GONE);

        }
        // The fixed string resource is appended after the return message and a space, and only
        // that tail is styled as a blue italic link. For a 12-character message the spans run from
        // 12 to the end, so they also cover the separating space.
        if (null!= address.getReturnMessage()){
            String echoMessage = address.getReturnMessage() + " " + UiUtils.getString(R.string.return_message);
            SpannableStringBuilder ssb = new SpannableStringBuilder(echoMessage);

            ClickableSpan returnMessageClickSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The link opens the FAQ page, built from the base URL, in the external links
                    // activity titled "FAQ".
                    Intent intent = new Intent(mContext, MyAccountsExternalLinksActivity.class);
                    intent.putExtra("myaccountexternalurl",
                            UrlHelper.getBaseUrl()+"/"+ DataConstants.STATIC_FAQ);
                    intent.putExtra("toolbartitle", "FAQ");
                    mContext.startActivity(intent);
                }
            };
            ssb.setSpan(returnMessageClickSpan,(address.getReturnMessage().length()), echoMessage.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(UiUtils.getColor(R.color.blue)),(address.getReturnMessage().length()), echoMessage.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new StyleSpan(Typeface.ITALIC), (address.getReturnMessage().length()), echoMessage.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.returnMessage.setText(ssb);

            holder.returnMessage.setVisibility(View.VISIBLE);
            // A ClickableSpan receives no taps unless the TextView has LinkMovementMethod.
            holder.returnMessage.setMovementMethod(LinkMovementMethod.getInstance());

        }
        else
            holder.returnMessage.setVisibility(View.GONE);

        holder.remove_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed here is the one captured when the row was bound.
                setDeleteDialog(address, position);
            }
        });
        holder.edit_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GTMUtil.pushButtonTapEvent("Show Edit Address Form", "Edit Address Button", "Shipping Screen");

                // The callback takes precedence; the built-in edit dialog is only the fallback.
                if (editAddressCallback != null) {
                    editAddressCallback.thisAddress(address);
                } else {
                    editAddress(address);
                }
            }
        });
        return view;
    }

    /**
     * Opens a full-screen edit dialog. setView wires the fields before the content is attached.
     * The window is resized, not panned, for the keyboard; the null check guards getWindow.
     */
    private void editAddress(CartDeliveryAddress address) {
        final Dialog userPreferenceDialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View view = LayoutInflater.from(mContext).inflate(R.layout.edit_address_layout, null, false);
        setView(view, address, userPreferenceDialog);
        userPreferenceDialog.setContentView(view);
        userPreferenceDialog.show();
        if (userPreferenceDialog.getWindow() != null) {
            userPreferenceDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /**
     * Returns without a dialog when there is no context. On confirm the fragment's delete runs
     * first, then the item is removed from the backing list by its bound position, then the dialog
     * closes.
     */
    private void setDeleteDialog(final CartDeliveryAddress address, final int position) {
        if (mContext == null) {
            return;
        }
        final Dialog mDialog = new Dialog(mContext);
        mDialog.setContentView(R.layout.delete_address_dialog);

        // Despite its name, addtocartBtn is the dialog's cancel button.
        AppCompatButton addtocartBtn = (AppCompatButton) mDialog.findViewById(R.id.dialog_delete_address_btn_cancel);
        AppCompatButton deleteBtn = (AppCompatButton) mDialog.findViewById(R.id.dialog_delete_address_btn_yes);
        addtocartBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialog.cancel();
            }
        });
        deleteBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (sourceFragment instanceof AddressBookFragment) {
                    ((AddressBookFragment) sourceFragment).deleteAddress(address.getId());
                } else if (sourceFragment instanceof SavedAddressFragment) {
                    ((SavedAddressFragment) sourceFragment).deleteAddress(address.getId());
                }
                addresses.remove(position);
                mDialog.cancel();
                // The analytics screen label is "Shipping Screen" when the context is a
                // HomeActivity and "Address Book Screen" otherwise.
                GTMUtil.pushButtonTapEvent("Remove Address", "Remove Address Button",mContext instanceof HomeActivity?"Shipping Screen":"Address Book Screen");
            }
        });
        mDialog.show();
        // The width is applied after show.
        UiUtils.setAlertDialogWidth(mDialog);
    }

    /**
     * Sets only the left margin. The view's layout params must be RelativeLayout.LayoutParams, or
     * the cast throws a ClassCastException.
     */
    private void setDividerMargin(View v, int margin) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
        layoutParams.setMargins(margin, 0, 0, 0);
        v.setLayoutParams(layoutParams);
    }

    /**
     * Caches a row's child views so a recycled row skips the findViewById lookups.
     */
    class ViewHolder {
        AjioTextView addressTypeTv;
        TextView customer_name;
        View mLandmarkLayout;
        TextView mLandmarkTv;
        AjioTextView pincode_nonserviceablemessage;
        TextView addressTv;
        LinearLayout mAddressLayout;
        View innerLayout;
        TextView defaultAddressLbl;
        View dividerOne;
        View dividerTwo;
        LinearLayout mobile_number_details;
        TextView mobile_number_title, mobile_number_value, type_of_delivery_warning;
        View view_line_2;
        View remove_button;
        View edit_button;
        AjioTextView codMsg;
        AjioTextView returnMessage;
    }

    /**
     * Fills the edit form in FIELDS order and attaches validation rules. Each validated field is
     * tagged with its error view. The save handler copies the fields back by the same indexes.
     */
    private void setView(View view, CartDeliveryAddress address, final Dialog dialog) {
        int len = FIELDS.length;
        String[] data = new String[len];
        data[0] = address.getPostalCode();
        data[1] = address.getFirstName();
        data[2] = address.getLastName();
        data[3] = address.getLine1();
        data[4] = address.getLine2();
        data[5] = address.getLandmark();
        data[6] = address.getTown();
        data[7] = address.getDistrict();
        data[8] = address.getState();
        data[9] = address.getPhone();

        // Starts from the address's default flag. Its listener only logs analytics; the checked
        // value is read when Save is tapped.
        final CheckBox defaultChecked = (CheckBox) view.findViewById(R.id.checkBox);
        final CartDeliveryAddress finalAddress = address;
        defaultChecked.setChecked(address.isDefaultAddress());
        defaultChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                GTMUtil.pushButtonTapEvent(isChecked ? "SELECTED" : "UNSELECTED", "Set Default Address Button", "Shipping Screen");
            }
        });

        // A new validator for each form, so fields of earlier dialogs are no longer checked.
        formValidator = new FormValidator(ValdiationTypes.UNIQUEVALIDATOR);
        // Also replaces the static EDIT_FIELDS and EDIT_FIELDS_ERROR entries with this dialog's
        // views.
        for (int i = 0; i < len; i++) {
            EDIT_FIELDS[i] = view.findViewById(FIELDS[i]);
            EDIT_FIELDS[i].setText(data[i]);
            EDIT_FIELDS_ERROR[i] = view.findViewById(ERROR_MSG_FIELDS[i]);


            // First name, last name, district and state must be letters and spaces only.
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
                // Mobile and pincode get empty patterns, a false flag and the numbers 10 and 6
                // respectively.
                formValidator.addValidation(EDIT_FIELDS[i], "", "", false, 10);
            } else if (FIELDS[i] == R.id.pincode) {
                EDIT_FIELDS[i].setTag(EDIT_FIELDS_ERROR[i]);
                formValidator.addValidation(EDIT_FIELDS[i], "", "", false, 6);
            }
        }


        Button save = view.findViewById(R.id.save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens until every registered rule passes. A failed validate leaves the
                // dialog open.
                if (formValidator.validate()) {
                    QueryAddress queryAddress = new QueryAddress();
                    queryAddress.setPostCode(EDIT_FIELDS[0].getText().toString());
                    queryAddress.setFirstName(EDIT_FIELDS[1].getText().toString());
                    queryAddress.setLastName(EDIT_FIELDS[2].getText().toString());
                    queryAddress.setAddressLine1(EDIT_FIELDS[3].getText().toString());
                    queryAddress.setAddressLine2(EDIT_FIELDS[4].getText().toString());
                    queryAddress.setLandmark(EDIT_FIELDS[5].getText().toString());
                    queryAddress.setTown(EDIT_FIELDS[6].getText().toString());
                    // The district field is copied into the query's city.
                    queryAddress.setCity(EDIT_FIELDS[7].getText().toString());
                    queryAddress.setState(EDIT_FIELDS[8].getText().toString());
                    queryAddress.setPhone(EDIT_FIELDS[9].getText().toString());
                    // The country code is fixed to "IN" and is not taken from the address. The id
                    // comes from the original address so the query refers to it.
                    queryAddress.setCountryISOCode("IN");
                    queryAddress.setIsDefaultAddress(defaultChecked.isChecked());
                    queryAddress.setAddressId(finalAddress.getId());
                    // Closing the dialog then hiding the soft input leaves the activity without a
                    // keyboard left over from the form.
                    dialog.cancel();
                    UiUtils.hideSoftinput(mContext);
                }
            }
        });
        Button cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

}
