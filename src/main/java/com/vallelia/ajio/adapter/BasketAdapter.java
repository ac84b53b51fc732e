/*
 * Adapts a list of cart entries for a list view, registering them with ArrayAdapter under the
 * cart_row layout and keeping the list and the context for building rows.
 */
package com.vallelia.ajio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.vallelia.ajio.R;

import java.util.List;

public class BasketAdapter extends ArrayAdapter<CartEntry> {
    /**
     * This is the same list object handed to the superclass.
     */
    private final List<CartEntry> items;
    private final Context mContext;

    public BasketAdapter(final Context context, List<CartEntry> items) {
        super(context, R.layout.cart_row, items);
        this.mContext = context;
        this.items = items;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        items.get(position);
        return null;
    }
}
