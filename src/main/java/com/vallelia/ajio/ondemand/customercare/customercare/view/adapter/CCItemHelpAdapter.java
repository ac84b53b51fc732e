/*
 * Sets view types for the item-help list, turning any non-component entry into the item-help
 * header row.
 */
package com.vallelia.ajio.ondemand.customercare.customercare.view.adapter;

import com.vallelia.ajio.ondemand.customercare.customercare.view.common.OnCCClickListener;
import com.vallelia.ajio.ondemand.customercare.customercare.view.common.UiCCComponent;

import java.util.List;

public class CCItemHelpAdapter extends CCBaseAdapter {

    public CCItemHelpAdapter(List<Object> mItemList, OnCCClickListener listener) {
        super(mItemList, listener);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 12 for non-component items makes CCBaseAdapter build a CCItemHelpHeaderViewHolder.
        if (mItemList.get(position) instanceof UiCCComponent) {
            return ((UiCCComponent) mItemList.get(position)).getType();
        }

        // item help header view
        return 12;
    }
}
