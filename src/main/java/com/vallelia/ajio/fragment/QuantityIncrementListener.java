/*
 * Handles the quantity-up button on the product details screen. It raises the quantity shared in
 * ProductDetailsFragment.quantityValue and clamps it at 10, where it shows the disabled increment
 * drawable. A tap always records an analytics event, even when the value is already at its
 * ceiling.
 */
package com.vallelia.ajio.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.utility.GTMUtil;

class QuantityIncrementListener implements View.OnClickListener {

    final ImageButton incButton;
    final ImageButton decButton;
    final TextView quantityView;
    final ProductDetailsFragment productDetailsFragment;

    QuantityIncrementListener(ProductDetailsFragment productDetailsFragment,TextView view, ImageButton inc, ImageButton dec){
        this.productDetailsFragment=productDetailsFragment;
        this.quantityView = view;
        this.incButton = inc;
        this.decButton = dec;
    }
    @Override
    public void onClick(View view) {

        productDetailsFragment.quantityValue++;
        // From 9 the value rises to 10 and the button looks disabled; from 10 it would reach 11
        // and is reset to 10.
        if(productDetailsFragment.quantityValue >=10){
            productDetailsFragment.quantityValue = 10;
            quantityView.setText(String.valueOf(productDetailsFragment.quantityValue));
            incButton.setBackgroundResource(R.drawable.quantity_disable_inc);
        }else {

            quantityView.setText(String.valueOf(productDetailsFragment.quantityValue));

            // Below the ceiling both arrows get their normal drawables, which also clears a
            // disabled decrement drawable left at 1.
            incButton.setBackgroundResource(R.drawable.nxtlevel_filters_arrow);
            decButton.setBackgroundResource(R.drawable.prevlevel_filters_arrow);
        }

        GTMUtil.pushButtonTapEvent("Increase Quantity", "Quantity Button", GTMUtil.getScreenName());
    }
}
