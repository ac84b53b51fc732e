/*
 * Turns a click on an order summary row into the product code of the CartEntry at that position
 * and passes it to a ProductSelectedListener.
 */
package com.vallelia.ajio.fragment.myaccount;

import android.view.View;
import android.widget.AdapterView;

import com.vallelia.ajio.services.data.Cart.CartEntry;

import java.util.List;

public class OnOrderSummaryAdapterItemClickListener  implements AdapterView.OnItemClickListener
{
    private List<CartEntry> mCartEntryList = null;
    private ProductSelectedListener mProductSelectedListener = null;

    public OnOrderSummaryAdapterItemClickListener(List<CartEntry> cartEntryList, final ProductSelectedListener productSelectedListener)
    {
        mCartEntryList = cartEntryList;
        mProductSelectedListener = productSelectedListener;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
    {
        // Rows at or past the list end, null entries and entries without a product are ignored;
        // for example, position 5 in a five-entry list does nothing.
        if ((mCartEntryList != null) && (i < mCartEntryList.size())
                && (mCartEntryList.get(i) != null)
                && (mCartEntryList.get(i).getProduct() != null))
            mProductSelectedListener.onProductItemClicked(mCartEntryList.get(i).getProduct().getCode());
    }
}
