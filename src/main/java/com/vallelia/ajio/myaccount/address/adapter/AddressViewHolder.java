/*
 * Holds the views of one address row so that getView can re-bind a recycled row without searching
 * for each child again. The constructor looks up every child once, by id, from the inflated
 * selectable_row layout.
 */
package com.vallelia.ajio.myaccount.address.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public class AddressViewHolder {

    /**
     * Its background switches between enabled and disabled drawables to mark the selected row.
     */
    public View innerLayout;

    public View mLandmarkLayout;

    /**
     * Its padding gives the last row extra space at the bottom.
     */
    public LinearLayout mAddressLayout;

    // Address type text view
    public AjioTextView addressTypeTv;

    // Landmark text view
    public TextView mLandmarkTv;

    // default address label
    public TextView defaultAddressLbl;

    // customer name
    public TextView customer_name;

    // complete address view
    public TextView addressTv;

    /**
     * Both dividers get a left margin while their row is highlighted and 0 otherwise.
     */
    public View dividerOne;

    public View dividerTwo;

    /**
     * The whole phone block, hidden when the address has no non-blank phone.
     */
    public LinearLayout mobile_number_details;

    public TextView mobile_number_title;

    public TextView mobile_number_value;

    /**
     * Shown only on the return-items screen, for addresses without reverse service.
     */
    public AjioTextView pincode_nonserviceablemessage;

    // remove button
    public View remove_button;

    // edit button
    public View edit_button;

    /**
     * Shows either the cash-on-delivery message or the unavailable message.
     */
    public AjioTextView codMsg;

    /**
     * Holds the return message with its link to the FAQ page.
     */
    public AjioTextView returnMessage;

    public TextView type_of_delivery_warning;

    public AddressViewHolder(View addressView) {
        innerLayout = addressView.findViewById(R.id.row_address_layout_inner);
        mLandmarkLayout =  addressView.findViewById(R.id.row_address_layout_landmark);
        mAddressLayout = (LinearLayout) addressView.findViewById(R.id.row_address_layout);
        addressTypeTv = (AjioTextView) addressView.findViewById(R.id.row_address_tv_type);
        mLandmarkTv = (TextView) addressView.findViewById(R.id.row_address_tv_landmark);
        pincode_nonserviceablemessage = (AjioTextView) addressView.findViewById(R.id.pincode_nonserviceablemessage);
        defaultAddressLbl = (TextView) addressView.findViewById(R.id.row_address_lbl_default);
        customer_name = (TextView) addressView.findViewById(R.id.address_customer_name);
        addressTv = (TextView) addressView.findViewById(R.id.row_address_tv_address);
        dividerOne = addressView.findViewById(R.id.view_line_1);
        dividerTwo = addressView.findViewById(R.id.row_address_divider);
        mobile_number_details = (LinearLayout) addressView.findViewById(R.id.mobile_number_details);
        mobile_number_title = (TextView) addressView.findViewById(R.id.mobile_number_title);
        mobile_number_value = (TextView) addressView.findViewById(R.id.mobile_number_value);
        type_of_delivery_warning = (TextView) addressView.findViewById(R.id.type_of_delivery_warning);
        remove_button = addressView.findViewById(R.id.remove_btn);
        edit_button = addressView.findViewById(R.id.edit_btn);
        codMsg = (AjioTextView) addressView.findViewById(R.id.cod_msg);
        returnMessage = addressView.findViewById(R.id.return_message);
    }
}
