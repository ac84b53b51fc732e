/*
 * Binds the shipping details row: name, address, mobile number, the COD line and the
 * expected-delivery line. Each setter routes through the base helper, so a null or empty string
 * clears that line instead of failing.
 */
package com.vallelia.ajio.payment.viewholder;

import android.view.View;
import android.widget.TextView;

import com.vallelia.ajio.R;

public class PaymentShippingViewHolder extends BasePaymentViewHolder {

    public final TextView nameText;
    public final TextView addressText;
    public final TextView mobileText;
    public final TextView codText;
    public final TextView expectedText;

    //region constructors
    public PaymentShippingViewHolder(View itemView) {
        super(itemView);
        // Every one of these lookups must find its view, because each matching setter writes to it
        // without a null check.
        nameText = itemView.findViewById(R.id.row_payment_shipping_tv_name);
        addressText = itemView.findViewById(R.id.row_payment_shipping_tv_address);
        mobileText = itemView.findViewById(R.id.row_payment_shipping_tv_mobile);
        // The change label is looked up but only held in this local variable.
        TextView changeLabel = itemView.findViewById(R.id.row_payment_shipping_lbl_change);
        codText = itemView.findViewById(R.id.row_payment_shipping_tv_cod);
        expectedText = itemView.findViewById(R.id.row_payment_shipping_tv_expected);
    }
    //endregion

    public void setNameText(String mText) {
        setText(nameText, mText);
    }

    public void setAddressText(String mText) {
        setText(addressText, mText);
    }

    public void setMobileText(String mText) {
        setText(mobileText, mText);
    }

    public void setCodText(String mText) {
        setText(codText, mText);
    }

    public void setExpectedText(String mText) {
        setText(expectedText, mText);
    }
}
