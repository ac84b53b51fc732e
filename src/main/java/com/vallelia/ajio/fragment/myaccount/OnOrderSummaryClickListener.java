/*
 * Click handler bound at construction to one product code, which it forwards to a
 * ProductSelectedListener on each click.
 */
package com.vallelia.ajio.fragment.myaccount;

import android.view.View;

public class OnOrderSummaryClickListener implements View.OnClickListener{

    String mProductCode = null;
    ProductSelectedListener mProductSelectedListener = null;

    public  OnOrderSummaryClickListener(String productCode, final  ProductSelectedListener  productSelectedListener)
    {
        mProductCode = productCode;
        mProductSelectedListener = productSelectedListener;
    }

    @Override
    public void onClick(View view)
    {
        // The code is passed unchanged, even when it is null.
        mProductSelectedListener.onProductItemClicked(mProductCode);
    }
}
