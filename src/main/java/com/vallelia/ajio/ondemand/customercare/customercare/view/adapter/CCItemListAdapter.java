/*
 * Item-list adapter in which any object that is not a UiCCComponent renders as an item row.
 */
package com.vallelia.ajio.ondemand.customercare.customercare.view.adapter;

import com.vallelia.ajio.ondemand.customercare.customercare.view.common.OnCCClickListener;
import com.vallelia.ajio.ondemand.customercare.customercare.view.common.UiCCComponent;

import java.util.List;

public class CCItemListAdapter extends CCBaseAdapter {

    public CCItemListAdapter(List<Object> mItemList, OnCCClickListener listener) {
        super(mItemList, listener);
    }

    @Override
    public int getItemViewType(int position) {
        // Components keep their own type; everything else maps to 9, which CCBaseAdapter builds as
        // CCItemViewHolder.
        if (mItemList.get(position) instanceof UiCCComponent) {
            return ((UiCCComponent) mItemList.get(position)).getType();
        }

        // item list view
        return 9;
    }
}
