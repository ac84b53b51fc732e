/*
 * Item-detail list adapter that adds a header row type, 13, needing the cart entry status.
 * Non-component items become that header, and every other type goes to CCBaseAdapter's mapping.
 */
package com.vallelia.ajio.ondemand.customercare.customercare.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallelia.ajio.ondemand.customercare.R;
import com.vallelia.ajio.ondemand.customercare.customercare.view.common.OnCCClickListener;
import com.vallelia.ajio.ondemand.customercare.customercare.view.common.UiCCComponent;
import com.vallelia.ajio.ondemand.customercare.customercare.view.viewholder.BaseCCViewHolder;
import com.vallelia.ajio.ondemand.customercare.customercare.view.viewholder.CCItemDetailHeaderViewHolder;
import com.vallelia.ajio.services.data.CustomerCare.itemstatus.CCCartEntryStatus;

import java.util.List;

public class CCItemDetailAdapter extends CCBaseAdapter {

    /**
     * Given only to the header holder; other rows never see it.
     */
    private CCCartEntryStatus mCartEntryStatus;

    public CCItemDetailAdapter(List<Object> mItemList, OnCCClickListener listener, CCCartEntryStatus cartEntryStatus) {
        super(mItemList, listener);
        mCartEntryStatus = cartEntryStatus;
    }

    @Override
    public int getItemViewType(int position) {
        // Component items keep their own type; any other object maps to 13, which only this
        // adapter knows how to build.
        if (mItemList.get(position) instanceof UiCCComponent) {
            return ((UiCCComponent) mItemList.get(position)).getType();
        }

        // item detail header view
        return 13;
    }

    @Override
    public BaseCCViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseCCViewHolder viewHolder;
        View v;
        switch (viewType) {
            // Builds the header with the cart entry status as well as the shared listener.
            case 13:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cc_item_detail_header, parent, false);
                viewHolder = new CCItemDetailHeaderViewHolder(v, mOnCCClickListener, mCartEntryStatus);
                break;
            default:
                // All other types use the base mapping, so an unknown type still falls back to a
                // divider.
                viewHolder = super.onCreateViewHolder(parent, viewType);
        }
        return viewHolder;
    }

}
