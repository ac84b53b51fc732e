/*
 * Chooses row types for the general customer-care list and leaves view creation to CCBaseAdapter.
 */
package com.vallelia.ajio.ondemand.customercare.customercare.view.adapter;

import com.vallelia.ajio.ondemand.customercare.customercare.view.common.OnCCClickListener;
import com.vallelia.ajio.ondemand.customercare.customercare.view.common.UiCCComponent;

import java.util.List;

public class CCAdapter extends CCBaseAdapter {

    public CCAdapter(List<Object> mItemList, OnCCClickListener listener) {
        super(mItemList, listener);
    }

    @Override
    public int getItemViewType(int position) {
        // A UiCCComponent supplies its own type; any other object maps to 3, which the base
        // adapter inflates as a header row.
        if (mItemList.get(position) instanceof UiCCComponent) {
            return ((UiCCComponent) mItemList.get(position)).getType();
        }

        // header view
        return 3;
    }
}
