/*
 * Binds a list of delivery addresses to selectable ListView rows and handles selecting, deleting
 * and editing them. getView fills each row through a ViewHolder. It marks the default address as
 * checked on first population, or on every call in MY_ACCOUNT_MODE, and records the tapped address
 * in selectedAddress, which callers read back through getCurrentlySelectedAddress. When the parent
 * screen tag matches ReturnItemsListFragment.TAG, the rows act as a pickup-address picker that
 * accepts only addresses with reverse service. Deleting is confirmed in an AlertDialog, then the
 * controller is told and the row is dropped from the shared list. Editing goes to the
 * EditAddressCallback when one is given, otherwise to a full-screen dialog whose form setView
 * fills, validates and saves through the controller.
 */
package com.vallelia.ajio.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarorel.uilib.validators.FormValidator;
import com.drarorel.uilib.validators.ValdiationTypes;
import com.drarorel.uilib.widgets.AjioTextView;
import com.calvitro.mobile.AddressEnums;
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;
import com.calvitro.mobile.query.QueryAddress;
import com.calvitro.mobile.utility.HTTPConstants;
import com.vallelia.ajio.DataConstants;
import com.vallelia.ajio.R;
import com.vallelia.ajio.activity.BaseActivity;
import com.vallelia.ajio.activity.HomeActivity;
import com.vallelia.ajio.activity.MyAccountActivity;
import com.vallelia.ajio.activity.MyAccountsExternalLinksActivity;
import com.vallelia.ajio.controller.AddressListController;
import com.vallelia.ajio.fragment.ReturnItemsListFragment;
import com.vallelia.ajio.fragment.myaccount.AddressBookFragment;
import com.vallelia.ajio.fragment.myaccount.EditAddressCallback;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.UiUtils;

import java.util.List;
import java.util.regex.Pattern;

public class AddressAdapter extends ArrayAdapter<CartDeliveryAddress> {
    /**
     * This is the same list handed to the ArrayAdapter superclass, so the delete handler removes
     * from it directly and then calls notifyDataSetChanged to redraw.
     */
    private final List<CartDeliveryAddress> addresses;
    /**
     * Input view ids of the edit form. Index i here matches ERROR_MSG_FIELDS[i], the value setView
     * puts in addArray[i] and the setter the save handler calls for EDIT_FIELDS[i], so reordering
     * one means reordering all of them.
     */
    private final static int[] FIELDS = {R.id.pincode,R.id.first_name, R.id.last_name,R.id.address1,R.id.address2, R.id.land_mark,R.id.town,
            R.id.city_district, R.id.state,R.id.mobile};
    private final static int[] ERROR_MSG_FIELDS = {R.id.pincode_error,R.id.first_name_error, R.id.last_name_error,R.id.address1_error,R.id.address2_error, R.id.land_mark_error,R.id.town_error,
            R.id.city_district_error, R.id.state_error,R.id.mobile_error};
    /**
     * Filled by setView with the views of the form most recently opened. Being static, they are
     * shared by every adapter instance and overwritten by each new form.
     */
    private final static EditText[] EDIT_FIELDS = new EditText[FIELDS.length];
    private final static TextView[] EDIT_FIELDS_ERROR = new TextView[FIELDS.length];
    private AddressListController controller;
    private Activity mContext;
    /**
     * Address last chosen: the default address during binding, a tapped row, or one set through
     * setCurrentlySelectedAddress. It stays null until one of those happens.
     */
    private CartDeliveryAddress selectedAddress;

    TextWatcher characterWatcher = new TextWatcher() {
        // Allow only letters; any other typed character is removed
        private final Pattern sPattern = Pattern.compile("^[a-zA-Z]+$");
        boolean isValid(String s) {
            return sPattern.matcher(s).matches();
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String string = s.toString();
            int pos = string.length();
            if(pos > 0 && !isValid(string)) {
                s.delete(pos - 1, pos);
            }
        }
    };

    private int checked = -1;
    private FormValidator formValidator;
    /**
     * Lets getView force the default address to checked only until the user first taps a row
     * outside the return flow; MY_ACCOUNT_MODE forces it regardless.
     */
    private boolean isFirstTimePopulate = true;
    /**
     * When true, every row shows the order-mode text, the delivery warning and the second divider;
     * when false, all three are hidden.
     */
    private boolean isCartAddressMode = true;
    /**
     * When non-null, edit taps and default-address changes in MY_ACCOUNT_MODE go to this callback
     * instead of the built-in edit dialog.
     */
    private EditAddressCallback editAddressCallback = null;
    private AddressEnums currentMode = AddressEnums.CART_MODE;
    /**
     * Compared case-insensitively with ReturnItemsListFragment.TAG; a match switches the rows to
     * pickup-address selection.
     */
    private String parentScreenTag;
    private AddressBookFragment addressBookFragment;

    public AddressAdapter(final Activity context, List<CartDeliveryAddress> addresses, AddressListController controller, boolean isCartAddressMode, EditAddressCallback editAddressCallback,
                          AddressEnums currentMode,String parentScreenTag,AddressBookFragment addressBookFragment) {
        super(context, R.layout.selectable_row, addresses);
        this.mContext = context;
        this.addresses = addresses;
        this.controller = controller;
        this.isCartAddressMode = isCartAddressMode;
        this.formValidator = new FormValidator(ValdiationTypes.UNIQUEVALIDATOR);
        this.editAddressCallback = editAddressCallback;
        this.currentMode = currentMode;
        this.parentScreenTag = parentScreenTag;
        this.addressBookFragment = addressBookFragment;
    }

    /**
     * Opens the built-in edit form in a full-screen dialog, and setView wires the fields and
     * buttons before the view becomes the dialog content. The soft-input mode is set after show so
     * the window resizes for the keyboard.
     */
    private void editAddress(final CartDeliveryAddress address) {
        final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final View convertView = LayoutInflater.from(mContext).inflate(R.layout.edit_address_layout, null, false);
        setView(convertView, address, dialog);
        dialog.setContentView(convertView);
        dialog.show();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Asks for confirmation. On yes, it asks the controller to delete by id, removes the entry at
     * the position the row had when it was bound, and redraws. The analytics screen label depends
     * on whether the host is a HomeActivity.
     */
    private void setDeleteDialog(final CartDeliveryAddress address, final int position) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(R.string.delete_address_msg)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        controller.deleteAddress(address.getId());
                        addresses.remove(position);
                        notifyDataSetChanged();
                        if(mContext instanceof HomeActivity){
                            GTMUtil.pushButtonTapEvent("Remove Address", "Remove Address Button","Shipping Screen");
                        }else{
                            GTMUtil.pushButtonTapEvent("Remove Address", "Remove Address Button","Address Book Screen");
                        }


                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog mDialog = builder.create();
        mDialog.show();
        // AlertDialog.getButton only returns the buttons once the dialog has been shown, so the
        // colours are applied after show().
        Button positiveButton = mDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setBackgroundColor(UiUtils.getColor(R.color.golden));
        positiveButton.setTextColor(UiUtils.getColor(R.color.white));
        Button negativeButton = mDialog.getButton(Dialog.BUTTON_NEGATIVE);
        negativeButton.setBackgroundColor(UiUtils.getColor(R.color.light_grey));
    }

    public int getChecked() {
        return checked;
    }

    public CartDeliveryAddress getCurrentlySelectedAddress() {
        return selectedAddress;
    }

    /**
     * Inflates a row and its ViewHolder only when convertView is null. A recycled row reuses the
     * holder from its tag, so each call must set again every view state that differs between
     * addresses.
     */
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final CartDeliveryAddress address = addresses.get(position);
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.selectable_row, parent, false);
            viewHolder.address_selection_layout  = (LinearLayout)convertView.findViewById(R.id.address_selection_layout);
            viewHolder.pincode_nonserviceablemessage = (AjioTextView)convertView.findViewById(R.id.pincode_nonserviceablemessage);
            viewHolder.checkbox_icon = (ImageView)convertView.findViewById(R.id.default_address_icon);
            viewHolder.delivery_msg = (AjioTextView)convertView.findViewById(R.id.delivery_msg);
            viewHolder.address_layout = (LinearLayout)convertView.findViewById(R.id.address_layout);
            viewHolder.customer_name = (TextView) convertView.findViewById(R.id.address_customer_name);
            viewHolder.complete_address_string = (TextView) convertView.findViewById(android.R.id.text1);
            viewHolder.mobile_number_details = (LinearLayout)convertView.findViewById(R.id.mobile_number_details);
            viewHolder.mobile_number_title = (TextView) convertView.findViewById(R.id.mobile_number_title);
            viewHolder.mobile_number_value = (TextView) convertView.findViewById(R.id.mobile_number_value);
            viewHolder.view_line_1 = (View)convertView.findViewById(R.id.view_line_1);
            viewHolder.mode_of_order = (TextView) convertView.findViewById(R.id.mode_of_order);
            viewHolder.type_of_delivery_warning = (TextView) convertView.findViewById(R.id.type_of_delivery_warning);
            viewHolder.view_line_2 = (View)convertView.findViewById(R.id.view_line_2);
            viewHolder.button_layout  = (RelativeLayout)convertView.findViewById(R.id.button_layout);
            viewHolder.remove_button = (LinearLayout) convertView.findViewById(R.id.remove_layout);
            viewHolder.edit_button = (LinearLayout) convertView.findViewById(R.id.edit_layout);
            viewHolder.codMsg = (AjioTextView) convertView.findViewById(R.id.cod_msg);
            viewHolder.returnMessage = (AjioTextView) convertView.findViewById(R.id.return_message);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        /*
            In the return flow, only addresses with reverse pickup service can be selected
         */

        if(parentScreenTag !=null && !parentScreenTag.isEmpty() && parentScreenTag.equalsIgnoreCase(ReturnItemsListFragment.TAG))
        if(address.isReverseService()){
            // Return flow with reverse pickup: the selection area is shown with the pickup text,
            // and the non-serviceable message is hidden.
            viewHolder.address_selection_layout.setVisibility(View.VISIBLE);
            viewHolder.delivery_msg.setText(UiUtils.getString(R.string.pickupfromthisaddress));
            viewHolder.pincode_nonserviceablemessage.setVisibility(View.GONE);
        }else{
            // Return flow without reverse pickup: the selection area is hidden and the
            // non-serviceable message is shown in its place.
            viewHolder.address_selection_layout.setVisibility(View.GONE);
            viewHolder.pincode_nonserviceablemessage.setVisibility(View.VISIBLE);
        }else{
            // This else belongs to the outer return-flow test, so every row outside the return
            // flow gets the ship-to text.
            viewHolder.delivery_msg.setText(UiUtils.getString(R.string.shiptothisaddress));
        }

        // Pre-selects the default address. The icon set in this block is later replaced by the
        // checked-position test further down.
        if (address.isDefaultAddress() && (isFirstTimePopulate || currentMode == AddressEnums.MY_ACCOUNT_MODE)) {

                    // In the return flow nothing is checked in the ListView here; on other screens
                    // the default row becomes the checked item, which requires parent to be a
                    // ListView.
                    if(parentScreenTag !=null && !parentScreenTag.isEmpty() && parentScreenTag.equalsIgnoreCase(ReturnItemsListFragment.TAG)){
                        } else {
                        ((ListView) parent).setItemChecked(position, true);
                        }
                // Set in both flows, so the default address stays the current selection until a
                // row is tapped.
                selectedAddress = address;
                viewHolder.checkbox_icon.setImageResource(R.drawable.sortby_filters_selected);
        }
        // Row tap: checks this row in the ListView and makes its address the selection before the
        // flow-specific handling below.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GTMUtil.pushButtonTapEvent("Select Address", "Select Address Button","Shipping Screen");
                ((ListView) parent).setItemChecked(position, true);

                selectedAddress = address;

                // Return flow: mContext must be a MyAccountActivity. A reverse-service address is
                // stored as its pickupAddress and then d() is called on its support fragment
                // manager; any other address only produces a notification.
                if(parentScreenTag!=null && !parentScreenTag.isEmpty() && parentScreenTag.equalsIgnoreCase(ReturnItemsListFragment.TAG)){
                    if(getCurrentlySelectedAddress().isReverseService()) {
                        ((MyAccountActivity) mContext).pickupAddress = getCurrentlySelectedAddress();
                        ((MyAccountActivity) mContext).getSupportFragmentManager().d();
                    }else{

                        ((MyAccountActivity) mContext).showNotification("Sorry! We are unable to pick up from this adddress");
                    }
                }else {

                    // Outside the return flow the selected icon is set at once. Clearing
                    // isFirstTimePopulate stops later getView calls from forcing the default row
                    // back to checked, except in MY_ACCOUNT_MODE.
                    viewHolder.checkbox_icon.setImageResource(R.drawable.ic_check_circle_24dp_selected);
                    isFirstTimePopulate = false;
                    if (editAddressCallback != null) {
                        // In MY_ACCOUNT_MODE, tapping a non-default address asks the callback to
                        // make it the default; tapping the current default does nothing more.
                        if (!selectedAddress.isDefaultAddress() && currentMode == AddressEnums.MY_ACCOUNT_MODE) {
                            editAddressCallback.setAddressAsDefault(address);
                        }
                    }

                }


            }
        });
        // Builds the multi-line address text, skipping empty parts. Example: line1 "12 Main St",
        // line2 empty, landmark "Near Park", town "Andheri", district empty, state "Maharashtra",
        // country "India" and postal code "400053" give four lines: "12 Main St,Near Park",
        // "Andheri", "Maharashtra" and "India-400053".
        String addressString = "";
        if (!TextUtils.isEmpty(address.getLine1())) {
            addressString += address.getLine1() + ",";
        }
        if (!TextUtils.isEmpty(address.getLine2())) {
            addressString += address.getLine2() + ",";
        }
        if (!TextUtils.isEmpty(address.getLandmark())) {
            addressString += address.getLandmark();
        }
        // The line break is always added, so the first line is empty when line1, line2 and
        // landmark are all empty.
        addressString += "\n";
        if (!TextUtils.isEmpty(address.getTown())) {
            addressString += address.getTown() + "\n";
        }
        if (!TextUtils.isEmpty(address.getDistrict())) {
            addressString +=  address.getDistrict() + "\n";
        }
        if (!TextUtils.isEmpty(address.getState())) {
            addressString +=  address.getState() + "\n";
        }
        // Country and postal code are appended only when a country object exists; the postal code
        // itself is not checked for empty.
        if(address.getCountry() != null) {
            addressString += address.getCountry().getName() + "-" + address.getPostalCode();
        }

            // The final icon follows the ListView's checked position, overriding the one set
            // during pre-selection. This also resets the icon on recycled rows that are no longer
            // checked.
            if (((ListView) parent).getCheckedItemPosition() == position) {

                viewHolder.checkbox_icon.setImageResource(R.drawable.ic_check_circle_24dp_selected);

            } else {
                viewHolder.checkbox_icon.setImageResource(R.drawable.ic_check_circle_24dp_deselected);
            }


        // A null first or last name is printed as the text "null", since string concatenation does
        // not skip it.
        String customer_name = address.getFirstName() + " " + address.getLastName();
        viewHolder.customer_name.setText(customer_name);
        viewHolder.customer_name.setVisibility(View.VISIBLE);
        viewHolder.complete_address_string.setText(addressString);
        // The phone block is shown only for a non-null phone with at least one non-space
        // character; otherwise it is hidden, which also clears it on recycled rows.
        if (address != null && address.getPhone() != null && !address.getPhone().trim().isEmpty()) {
            viewHolder.mobile_number_details.setVisibility(View.VISIBLE);
            viewHolder.mobile_number_value.setText(address.getPhone());
        } else {
            viewHolder.mobile_number_details.setVisibility(View.GONE);
        }
        if (address.isCodEligible()) {
            viewHolder.codMsg.setText("Cash on Delivery available");
        } else {
            viewHolder.codMsg.setText("Cash on delivery not available");
        }

        if (isCartAddressMode) {
            viewHolder.mode_of_order.setVisibility(View.VISIBLE);
            viewHolder.type_of_delivery_warning.setVisibility(View.VISIBLE);
            viewHolder.view_line_2.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mode_of_order.setVisibility(View.GONE);
            viewHolder.type_of_delivery_warning.setVisibility(View.GONE);
            viewHolder.view_line_2.setVisibility(View.GONE);
        }

        // The return message is followed by a space and the return_message link text. The
        // clickable, blue and italic spans all run from the message's length to the end, covering
        // that space and the link text. Example: a 10-character message and a 4-character link
        // text give a 15-character string with spans over indices 10 to 15.
        if(address.getReturnMessage() !=null) {
            String tempString = address.getReturnMessage() + " " + UiUtils.getString(R.string.return_message);
            SpannableStringBuilder spanTxt = new SpannableStringBuilder(tempString);
            // Tapping the link opens the FAQ page, built from the base URL and the static FAQ
            // path, in MyAccountsExternalLinksActivity.
            spanTxt.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(mContext, MyAccountsExternalLinksActivity.class);
                    intent.putExtra("myaccountexternalurl", HTTPConstants.BASE_URL+"/"+DataConstants.STATIC_FAQ);
                    intent.putExtra("toolbartitle", "FAQ");
                    mContext.startActivity(intent);
                }
            }, address.getReturnMessage().length(), tempString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spanTxt.setSpan(new ForegroundColorSpan(UiUtils.getColor(R.color.blue)), address.getReturnMessage().length(), tempString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanTxt.setSpan(new StyleSpan(Typeface.ITALIC), address.getReturnMessage().length(), tempString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            viewHolder.returnMessage.setText(spanTxt);
            viewHolder.returnMessage.setVisibility(View.VISIBLE);
            // LinkMovementMethod is what lets the ClickableSpan receive taps inside the TextView.
            viewHolder.returnMessage.setMovementMethod(LinkMovementMethod.getInstance());
        }else{
            // Hidden when there is no return message, so a recycled row does not keep another
            // address's text.
            viewHolder.returnMessage.setVisibility(View.GONE);
        }
        viewHolder.remove_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               setDeleteDialog(address, position);
            }
        });
        // Edit tap: goes to the callback when one was given; otherwise it opens the adapter's own
        // dialog through editAddress.
        viewHolder.edit_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GTMUtil.pushButtonTapEvent("Show Edit Address Form", "Edit Address Button","Shipping Screen");

                if (editAddressCallback != null) {
                    editAddressCallback.thisAddress(address);
                } else {
                    editAddress(address);
                }
            }
        });


        return convertView;
    }


    public void setChecked(int checked) {
        this.checked = checked;
    }

    /**
     * Lets a caller restore or replace the selection that getCurrentlySelectedAddress returns.
     */
    public void setCurrentlySelectedAddress(CartDeliveryAddress currentlySelectedAddress) {
        this.selectedAddress = currentlySelectedAddress;
    }

    /**
     * Fills the edit form with the address values and wires its default checkbox, validation and
     * save and cancel buttons. The given dialog is the one closed after a save or a cancel.
     * addArray follows the FIELDS order.
     */
    public void setView(View convertView, final CartDeliveryAddress address, final Dialog dialog) {
        String[] addArray = new String[FIELDS.length];
        addArray[0] = address.getPostalCode();
        addArray[1] = address.getFirstName();
        addArray[2] = address.getLastName();
        addArray[3] = address.getLine1();
        addArray[4] = address.getLine2();
        addArray[5] = address.getLandmark();
        addArray[6] = address.getTown();
        addArray[7] = address.getDistrict();
        addArray[8] = address.getState();
        addArray[9] = address.getPhone();

        // The checkbox starts from the address's default flag. Its listener only logs analytics,
        // and its state is read again at save time.
        final CheckBox defaultChecked = (CheckBox) convertView.findViewById(R.id.checkBox);
        defaultChecked.setChecked(address.isDefaultAddress());
        defaultChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    GTMUtil.pushButtonTapEvent("SELECTED", "Set Default Address Button","Shipping Screen");
                }else{
                    GTMUtil.pushButtonTapEvent("UNSELECTED", "Set Default Address Button","Shipping Screen");

                }
            }
        });

        // A new validator for each form, so fields of earlier dialogs are no longer checked.
        formValidator = new FormValidator(ValdiationTypes.UNIQUEVALIDATOR);
        // For each index, the input and its error view are looked up and the input is prefilled.
        // Each input added to the validator carries its error TextView as its tag.
        for(int i=0; i<FIELDS.length; i++) {
            EDIT_FIELDS[i] = (EditText) convertView.findViewById(FIELDS[i]);
            EDIT_FIELDS[i].setText(addArray[i]);

            EDIT_FIELDS_ERROR[i] = (TextView) convertView.findViewById(ERROR_MSG_FIELDS[i]);
            // First name, last name, city/district and state are validated against letters and
            // spaces. Address1, mobile and pincode get validations that differ only in the last
            // argument. Address2, landmark and town are not added to the validator.
            if(FIELDS[i] != R.id.first_name && FIELDS[i] != R.id.last_name && FIELDS[i] != R.id.city_district && FIELDS[i] != R.id.state){
                if(FIELDS[i] == R.id.address1){
                    EDIT_FIELDS[i].setTag(EDIT_FIELDS_ERROR[i]);
                    formValidator.addValidation(EDIT_FIELDS[i], "", "", false, 0);
                }else if(FIELDS[i] == R.id.mobile){
                    EDIT_FIELDS[i].setTag(EDIT_FIELDS_ERROR[i]);
                    formValidator.addValidation(EDIT_FIELDS[i], "", "", false, 10);
                } else if(FIELDS[i] == R.id.pincode){
                    EDIT_FIELDS[i].setTag(EDIT_FIELDS_ERROR[i]);
                    formValidator.addValidation(EDIT_FIELDS[i], "", "", false, 6);
                }
            }else {
                EDIT_FIELDS[i].setTag(EDIT_FIELDS_ERROR[i]);
                formValidator.addValidation(EDIT_FIELDS[i], "^[a-zA-Z ]+$", "", true, 0);
            }
        }
        Button save_button = (Button) convertView.findViewById(R.id.save);
        save_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent and the dialog stays open unless every registered validation
                // passes.
                if (formValidator.validate()) {
                    QueryAddress queryAddress = new QueryAddress();
                    // Values are read back by index, in FIELDS order, into the update query.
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
                    // The country code is fixed, and the id of the edited address ties the update
                    // to that entry.
                    queryAddress.setCountryISOCode("IN");
                    queryAddress.setIsDefaultAddress(defaultChecked.isChecked());
                    queryAddress.setAddressId(address.getId());
                    controller.updateAddress(queryAddress);
                    // Closes the dialog and hides the keyboard, which requires mContext to be a
                    // BaseActivity. The adapter's list is not changed here.
                    dialog.cancel();
                    ((BaseActivity)mContext).hideSoftinput();
                }
            }
        });
        Button cancel_button = (Button) convertView.findViewById(R.id.cancel);
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * Caches a row's views in its tag, so findViewById runs only when a row is inflated.
     */
    class ViewHolder {
        ImageView checkbox_icon;
        TextView customer_name;
        TextView complete_address_string;
        LinearLayout mobile_number_details;
        TextView mobile_number_title, mobile_number_value;
        View view_line_1;
        TextView mode_of_order, type_of_delivery_warning;
        View view_line_2;
        RelativeLayout button_layout;
        AjioTextView pincode_nonserviceablemessage;
        AjioTextView delivery_msg;
        LinearLayout remove_button, edit_button;
        LinearLayout address_layout;
        LinearLayout address_selection_layout;
        AjioTextView codMsg,returnMessage;

    }

}
