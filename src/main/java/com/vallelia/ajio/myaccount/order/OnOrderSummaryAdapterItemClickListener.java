/*
 * Turns a click on an adapter view row into the product code of the cart entry at that position
 * and passes it to a ProductSelectedListener.
 */
package com.vallelia.ajio.myaccount.order;

import android.view.View;
import android.widget.AdapterView;

import com.vallelia.ajio.services.data.Cart.CartEntry;

import java.util.List;

public class OnOrderSummaryAdapterItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * A raw list, so each read is cast to CartEntry.
     */
    public final List cartEntries;
    public final ProductSelectedListener productSelectedListener;

    public OnOrderSummaryAdapterItemClickListener(List<CartEntry> cartEntries, ProductSelectedListener productSelectedListener) {
        this.cartEntries = cartEntries;
        this.productSelectedListener = productSelectedListener;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
        // A null list, a position past the end or a null entry ends the click with no callback.
        if(cartEntries != null && position < cartEntries.size() && cartEntries.get(position) != null){
            // An entry with no product is skipped as well.
            if(((CartEntry)cartEntries.get(position)).getProduct() != null) {
                String productCode = ((CartEntry)cartEntries.get(position)).getProduct().getCode();
                productSelectedListener.onProductItemClicked(productCode);
            }
        }
    }
}
