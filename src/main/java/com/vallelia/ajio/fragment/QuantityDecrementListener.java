/*
 * Handles the quantity-down button on the product details screen. It lowers the quantity shared in
 * ProductDetailsFragment.quantityValue and clamps it at 1, where it shows the disabled decrement
 * drawable. A tap always records an analytics event, even when the value is already at its floor.
 */
package com.vallelia.ajio.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.utility.GTMUtil;

class QuantityDecrementListener implements View.OnClickListener {
    final ImageButton decButton;
    final ImageButton incButton;
    final TextView quantityView;

    final ProductDetailsFragment productDetailsFragment;

    QuantityDecrementListener(ProductDetailsFragment productDetailsFragment, TextView view, ImageButton dec, ImageButton inc){
        this.productDetailsFragment=productDetailsFragment;
        this.quantityView = view;
        this.decButton = dec;
        this.incButton = inc;
    }
    @Override
    public void onClick(View view) {
        productDetailsFragment.quantityValue--;
        // From 2 the value drops to 1 and the button looks disabled; from 1 it would reach 0 and
        // is reset to 1.
        if(productDetailsFragment.quantityValue <=1){
            productDetailsFragment.quantityValue = 1;
            quantityView.setText(String.valueOf(productDetailsFragment.quantityValue));
            decButton.setBackgroundResource(R.drawable.quantity_disable_dec);
        }else {


            quantityView.setText(String.valueOf(productDetailsFragment.quantityValue));

            // Above the floor both arrows get their normal drawables, which also clears a disabled
            // increment drawable left at the upper limit.
            incButton.setBackgroundResource(R.drawable.nxtlevel_filters_arrow);
            decButton.setBackgroundResource(R.drawable.prevlevel_filters_arrow);
        }

        GTMUtil.pushButtonTapEvent("Decrease Quantity", "Quantity Button", GTMUtil.getScreenName());
    }

}
