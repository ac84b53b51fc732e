/*
 * Product list that caps the visible rows at ten and gives the last of them a different row type.
 */
package com.vallelia.ajio.ondemand.customercare.customercare.view.adapter;

import com.vallelia.ajio.ondemand.customercare.customercare.view.common.OnCCClickListener;

import java.util.List;

public class CCProductAdapter extends CCBaseAdapter {

    public CCProductAdapter(List<Object> mItemList, OnCCClickListener listener) {
        super(mItemList, listener);
    }

    // At most nine products plus one trailing "select" row are shown
    @Override
    public int getItemCount() {
        if (mItemList == null) return 0;
        // With 12 items the count is 10; with exactly 10 it is also 10; with 5 it is 5 and no
        // select row appears.
        return mItemList.size() > 9 ? 10 : mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 9 exists only when the list has at least ten items, and it is still bound with
        // the tenth list entry.
        if(position == 9) return 17;
        return 16;
    }
}
