/*
 * Shows saved payment methods as rows with the account holder's name above the card number and
 * card type, and keeps a chosen row index for callers to read.
 */
package com.vallelia.ajio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvitro.mobile.model.cart.CartPaymentInfo;
import com.vallelia.ajio.R;

import java.util.List;

/**
 * Adapter used to show the payment list
 */
public class PaymentAdapter extends ArrayAdapter<CartPaymentInfo> {

    private final List<CartPaymentInfo> payments;
    /**
     * Index of the chosen payment, -1 when none; setChecked only stores it and getView does not
     * read it.
     */
    private int checked = -1;

    public PaymentAdapter(Context context, List<CartPaymentInfo> payments) {
        super(context, R.layout.selectable_row, payments);
        this.payments = payments;
    }

    public int getChecked() {
        return checked;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call; convertView is ignored.
        View rowView = inflater.inflate(R.layout.selectable_row, parent, false);
        TextView textView = (TextView) rowView.findViewById(android.R.id.text1);
        TextView textView2 = (TextView) rowView.findViewById(R.id.address_customer_name);

        CartPaymentInfo paymentInfo = payments.get(position);
        textView2.setText(paymentInfo.getAccountHolderName());
        textView2.setVisibility(View.VISIBLE);

        // The row text has two lines: the card number, then the card type's name.
        String info = paymentInfo.getCardNumber() + "\n" +
                      paymentInfo.getCardType().getName();
        textView.setText(info);
        return rowView;
    }

    public void setChecked(final int pos) {
        this.checked = pos;
    }
}
