/*
 * Click listener holding one product code, which it hands to a ProductSelectedListener each time
 * its view is clicked.
 */
package com.vallelia.ajio.myaccount.order;

import android.view.View;

public class OnOrderSummaryClickListener implements View.OnClickListener {

    public final String productCode;
    public final ProductSelectedListener productSelectedListener;

    public OnOrderSummaryClickListener(String productCode, ProductSelectedListener productSelectedListener) {
        this.productCode = productCode;
        this.productSelectedListener = productSelectedListener;
    }

    @Override
    public void onClick(View v) {
        // The code is fixed at construction, so every click reports the same value.
        productSelectedListener.onProductItemClicked(productCode);
    }
}
