/*
 * Binds the delivery address card on the payment screen from the address held by the
 * BasePaymentView. setData builds the name and a multi-line address string, shows the phone,
 * composes a delivery message from the view's forward, COD and reverse flags, and wires the edit
 * link. Editing goes through editAddress to PaymentView; for any other BasePaymentView the edit
 * link is hidden. The field-id tables and the validator are set up at construction.
 */
package com.vallelia.ajio.ondemand.payments.view.viewholders;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.ondemand.payments.view.BasePaymentView;
import com.vallelia.ajio.ondemand.payments.view.PaymentView;
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.validators.FormValidator;
import com.vallelia.ajio.utility.validators.ValdiationTypes;

public class PaymentAddressViewHolder extends BasePaymentHolder {

    /**
     * Pairs index by index with ERROR_MSG_FIELDS; both hold ten ids, so an id added to one needs
     * its partner at the same position in the other.
     */
    private final int[] FIELDS = {
            R.id.pincode, R.id.first_name, R.id.last_name, R.id.address1, R.id.address2, R.id.land_mark,
            R.id.town, R.id.city_district, R.id.state, R.id.mobile
    };
    private final int[] ERROR_MSG_FIELDS = {
            R.id.pincode_error, R.id.first_name_error, R.id.last_name_error, R.id.address1_error,
            R.id.address2_error, R.id.land_mark_error, R.id.town_error, R.id.city_district_error,
            R.id.state_error, R.id.mobile_error
    };

    /**
     * Sized from FIELDS so each slot lines up with an input id and its error view.
     */
    private final EditText[] EDIT_FIELDS = new EditText[FIELDS.length];
    private final TextView[] EDIT_FIELDS_ERROR = new TextView[FIELDS.length];
    private View view;
    private BasePaymentView paymentView;
    private Activity mActivity;
    private FormValidator formValidator;
    private EditText city_district;
    private CheckBox defaultChecked;
    private TextView pincode_error;
    private EditText state;

    public PaymentAddressViewHolder(View view, BasePaymentView paymentView, Activity mActivity) {
        super(view);
        this.view = view;
        this.paymentView = paymentView;
        this.mActivity = mActivity;
        formValidator = new FormValidator(ValdiationTypes.UNIQUEVALIDATOR);
    }


    /**
     * The cast holds because the only caller is the click listener that is attached only when
     * paymentView is a PaymentView.
     */
    private void editAddress(CartDeliveryAddress cartDeliveryAddress) {
        ((PaymentView)paymentView).editAddress(cartDeliveryAddress);
    }

    @Override
    public void setData() {
        AJIOApplication.getContext();

        final CartDeliveryAddress cartDeliveryAddress = paymentView.getAddress();
        // With no address nothing is bound, so the card keeps whatever it showed before.
        if (cartDeliveryAddress != null) {
            String deliverySlaType = cartDeliveryAddress.getDeliverySlaType();
            String name = cartDeliveryAddress.getFirstName() + " " + cartDeliveryAddress.getLastName();
            AjioTextView nameTextView = (AjioTextView)view.findViewById(R.id.name);
            nameTextView.setText(name);
            String address = "";

            AjioTextView addressTextView = (AjioTextView)view.findViewById(R.id.address);
            // Line1 starts the text, line2 and landmark follow after commas, and town, district,
            // state, country name and postal code each go on a new line; a null part is skipped
            // together with its separator. With only line2 "B" and town "T" set, the result is
            // ",B\nT".
            if (cartDeliveryAddress.getLine1() != null) {
                address = cartDeliveryAddress.getLine1();
            }
            if (cartDeliveryAddress.getLine2() != null) {
                address = address + "," + cartDeliveryAddress.getLine2();
            }
            if (cartDeliveryAddress.getLandmark() != null) {
                address = address + "," + cartDeliveryAddress.getLandmark();
            }
            if (cartDeliveryAddress.getTown() != null) {
                address = address + "\n" + cartDeliveryAddress.getTown();
            }
            if (cartDeliveryAddress.getDistrict() != null) {
                address = address + "\n" + cartDeliveryAddress.getDistrict();
            }
            if (cartDeliveryAddress.getState() != null) {
                address = address + "\n" + cartDeliveryAddress.getState();
            }
            if (cartDeliveryAddress.getCountry() != null && cartDeliveryAddress.getCountry().getName() != null) {
                address = address + "\n" + cartDeliveryAddress.getCountry().getName();
            }
            if (cartDeliveryAddress.getPostalCode() != null) {
                address = address + "\n" + cartDeliveryAddress.getPostalCode();
            }
            addressTextView.setText(address);

            AjioTextView mobileNumberTitle = (AjioTextView)view.findViewById(R.id.mobile_number_title);
            mobileNumberTitle.setText(UiUtils.getString(R.string.address_mobile_title));

            AjioTextView phoneTextView = (AjioTextView)view.findViewById(R.id.phone_number);
            phoneTextView.setText(cartDeliveryAddress.getPhone());

            AjioTextView deliveryDate = (AjioTextView)view.findViewById(R.id.delivery_days);
            String dispDelDate = null;
            // Example: delivery possible, COD not possible, SLA type "X" and reverse pickup
            // possible give "Cash On Delivery Not Available\nX\nReturn Pick Up Available"; when
            // forward service is not possible, only "Delivery Is Not Available" is shown.
            if (paymentView.isFwdServicePossible()) {

                String sDeliveryMsg;
                if (paymentView.isCodPossible()) {
                    sDeliveryMsg = UiUtils.getString(R.string.cod_msg);
                } else {
                    sDeliveryMsg = "Cash On Delivery Not Available";
                }

                // A null or empty SLA type adds no line.
                if (deliverySlaType != null && !deliverySlaType.isEmpty()) {
                    sDeliveryMsg = sDeliveryMsg + "\n" + deliverySlaType;
                }

                if (paymentView.isReverseServicePossible()) {
                    sDeliveryMsg = sDeliveryMsg + "\nReturn Pick Up Available";
                } else {
                    sDeliveryMsg = sDeliveryMsg + "\nReturn Pick Up Not Available";
                }
                dispDelDate = sDeliveryMsg;
            } else {
                dispDelDate = "Delivery Is Not Available";
            }
            deliveryDate.setText(dispDelDate);

            LinearLayout editLayout = (LinearLayout) view.findViewById(R.id.edit_layout);
            // Only a PaymentView can edit the address; for every other view the edit link is
            // removed from the layout with GONE.
            if(paymentView instanceof PaymentView) {
                editLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        editAddress(cartDeliveryAddress);
                    }
                });
            } else {
                editLayout.setVisibility(View.GONE);
            }

        }

    }

}
