/*
 * Holds the shipping-address row and writes its name, address, mobile, COD and expected-delivery
 * texts through the base setText helper. The change label is exposed only as a field.
 */
package payment.ril.com.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import payment.ril.com.paymentsdk.R;

public class PaymentShippingViewHolder extends BasePaymentViewHolder {
    public final TextView nameTv;
    public final TextView addressTv;
    public final TextView mobileTv;
    /**
     * There is no setter for this label; callers use the field directly, for example to attach a
     * click listener.
     */
    public final TextView changeLbl;
    public final TextView codTv;
    public final TextView expectedTv;

    public PaymentShippingViewHolder(View itemView) {

        super(itemView);

        // Each id is looked up once in the constructor, so the setters only write text and do no
        // view searches.
        nameTv = itemView.findViewById(R.id.row_payment_shipping_tv_name);
        addressTv = itemView.findViewById(R.id.row_payment_shipping_tv_address);
        mobileTv = itemView.findViewById(R.id.row_payment_shipping_tv_mobile);
        changeLbl = itemView.findViewById(R.id.row_payment_shipping_lbl_change);
        codTv = itemView.findViewById(R.id.row_payment_shipping_tv_cod);
        expectedTv = itemView.findViewById(R.id.row_payment_shipping_tv_expected);

    }

    public void setAddressText(String text) {
        setText(addressTv, text);
    }

    public void setCodText(String text) {
        setText(codTv, text);
    }

    public void setExpectedText(String text) {
        setText(expectedTv, text);
    }

    public void setMobileText(String text) {
        setText(mobileTv, text);
    }

    public void setNameText(String text) {
        setText(nameTv, text);
    }
}
