/*
 * Shows a fixed price-drop row with a close icon and no bound data. Its only interaction is the
 * close tap, which reports a close event to the listener inherited from BaseCartView.
 */
package com.vallelia.ajio.view.cart.cartlist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.vallelia.ajio.R;

public class CartPriceDropView extends BaseCartView implements View.OnClickListener {

    public CartPriceDropView(Context context) {
        super(context);

        initLayout(context);
    }

    public CartPriceDropView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initLayout(context);
    }

    public CartPriceDropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initLayout(context);
    }

    @Override
    public void initLayout(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_cart_pricedrop, this, true);

        // Only the close icon gets a listener, so onClick needs no id check.
        view.findViewById(R.id.row_cart_pricedrop_imv_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (mOnCartClickListener != null) {
            // The listener receives the constant 11 as the close argument for this row.
            mOnCartClickListener.onCloseClick(11);
        }
    }

    @Override
    public void setData(Object data, boolean isTBY, int size) {

    }
}
