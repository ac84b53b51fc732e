/*
 * Base RecyclerView adapter over a mixed list of objects. Subclasses decide each position's view
 * type, onCreateViewHolder maps that integer to a row layout and holder class, and every holder
 * gets the shared click listener. onBindViewHolder passes the raw item and its position to the
 * holder, so each holder must handle the item type its view type implies. The list is kept by
 * reference, so callers that change it must notify the adapter themselves.
 */
package com.vallelia.ajio.ondemand.customercare.customercare.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallelia.ajio.ondemand.customercare.R;
import com.vallelia.ajio.ondemand.customercare.customercare.view.common.OnCCClickListener;
import com.vallelia.ajio.ondemand.customercare.customercare.view.viewholder.BaseCCViewHolder;
import com.vallelia.ajio.ondemand.customercare.customercare.view.viewholder.CCCartViewHolder;
import com.vallelia.ajio.ondemand.customercare.customercare.view.viewholder.CCContactUsViewHolder;
import com.vallelia.ajio.ondemand.customercare.customercare.view.viewholder.CCFaqAnswerViewHolder;
import com.vallelia.ajio.ondemand.customercare.customercare.view.viewholder.CCFaqViewHolder;
import com.vallelia.ajio.ondemand.customercare.customercare.view.viewholder.CCHeaderViewHolder;
import com.vallelia.ajio.ondemand.customercare.customercare.view.viewholder.CCItemDetailTitleViewHolder;
import com.vallelia.ajio.ondemand.customercare.customercare.view.viewholder.CCItemHelpAlertViewHolder;
import com.vallelia.ajio.ondemand.customercare.customercare.view.viewholder.CCItemHelpButtonHolder;
import com.vallelia.ajio.ondemand.customercare.customercare.view.viewholder.CCItemHelpContactUsViewHolder;
import com.vallelia.ajio.ondemand.customercare.customercare.view.viewholder.CCItemHelpHeaderViewHolder;
import com.vallelia.ajio.ondemand.customercare.customercare.view.viewholder.CCItemViewHolder;
import com.vallelia.ajio.ondemand.customercare.customercare.view.viewholder.CCLoginViewHolder;
import com.vallelia.ajio.ondemand.customercare.customercare.view.viewholder.CCRatingViewHolder;
import com.vallelia.ajio.ondemand.customercare.customercare.view.viewholder.CCSelectOrderViewHolder;
import com.vallelia.ajio.ondemand.customercare.customercare.view.viewholder.CCSelectTextViewHolder;
import com.vallelia.ajio.ondemand.customercare.customercare.view.viewholder.CCTitleViewHolder;
import com.vallelia.ajio.ondemand.customercare.customercare.view.viewholder.DividerViewHolder;

import java.util.List;

class CCBaseAdapter extends RecyclerView.Adapter<BaseCCViewHolder> {

    /**
     * Package-private so subclasses can read items when choosing view types.
     */
    List<Object> mItemList;
    /**
     * Passed unchanged to every holder, so all rows report clicks to one listener.
     */
    OnCCClickListener mOnCCClickListener;

    CCBaseAdapter(List<Object> itemList, OnCCClickListener listener) {
        mOnCCClickListener = listener;
        mItemList = itemList;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty; RecyclerView then never asks subclasses for a view type, so
        // their unchecked get calls are not reached.
        if (mItemList == null) {
            return 0;
        }
        return mItemList.size();
    }

    @Override
    public void onBindViewHolder(BaseCCViewHolder holder, int position) {
        // The holder receives the item and its position and reads whatever data it needs from
        // them.
        holder.setData(mItemList.get(position), position);
    }

    @Override
    public BaseCCViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Maps each view type to a layout and holder. Inflating with attachToRoot false lets
        // RecyclerView attach the row itself and still apply the parent's layout params.
        BaseCCViewHolder viewHolder;
        View v1;
        switch (viewType) {
            // Type 3 is the fallback for non-component items in CCAdapter and CCFaqAdapter.
            case 3:

                v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cc_header, parent, false);
                viewHolder = new CCHeaderViewHolder(v1, mOnCCClickListener);
                break;
            case 7:

                v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cc_itemdetail_title, parent, false);
                viewHolder = new CCItemDetailTitleViewHolder(v1, mOnCCClickListener);
                break;
            case 8:

                v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cc_contactus, parent, false);
                viewHolder = new CCContactUsViewHolder(v1, mOnCCClickListener);
                break;
            // Type 1 and the default branch both build a divider.
            case 1:

                v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cc_divider, parent, false);
                viewHolder = new DividerViewHolder(v1, mOnCCClickListener);
                break;
            // Type 9 is also CCItemListAdapter's fallback, so plain items render as item rows.
            case 9:

                v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cc_itemlist, parent, false);
                viewHolder = new CCItemViewHolder(v1, mOnCCClickListener);
                break;
            case 10:

                v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cc_rating, parent, false);
                viewHolder = new CCRatingViewHolder(v1, mOnCCClickListener);
                break;
            case 4:

                v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cc_title, parent, false);
                viewHolder = new CCTitleViewHolder(v1, mOnCCClickListener);
                break;
            case 2:

                v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cc_faq, parent, false);
                viewHolder = new CCFaqViewHolder(v1, mOnCCClickListener);
                break;
            case 18:

                v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cc_faq_answer, parent, false);
                viewHolder = new CCFaqAnswerViewHolder(v1, mOnCCClickListener);
                break;
            case 5:

                v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cc_login_header, parent, false);
                viewHolder = new CCLoginViewHolder(v1, mOnCCClickListener);
                break;
            // Type 16 is used by CCProductAdapter for every product position below 9.
            case 16:

                v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cc_product, parent, false);
                viewHolder = new CCCartViewHolder(v1, mOnCCClickListener);
                break;
            // Type 12 is CCItemHelpAdapter's fallback for non-component items.
            case 12:

                v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cc_itemhelp_header, parent, false);
                viewHolder = new CCItemHelpHeaderViewHolder(v1, mOnCCClickListener);
                break;
            case 15:

                v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cc_itemhelp_contactus, parent, false);
                viewHolder = new CCItemHelpContactUsViewHolder(v1, mOnCCClickListener);
                break;
            case 6:

                v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cc_itemhelp_button_text, parent, false);
                viewHolder = new CCItemHelpButtonHolder(v1, mOnCCClickListener);
                break;
            case 11:

                v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cc_itemhelp_alert, parent, false);
                viewHolder = new CCItemHelpAlertViewHolder(v1, mOnCCClickListener);
                break;
            // Type 17 is CCProductAdapter's trailing row at position 9; its layout
            // row_cc_select_order is distinct from row_cc_selectorder under type 14.
            case 17:

                v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cc_select_order, parent, false);
                viewHolder = new CCSelectTextViewHolder(v1, mOnCCClickListener);
                break;
            case 14:

                v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cc_selectorder, parent, false);
                viewHolder = new CCSelectOrderViewHolder(v1, mOnCCClickListener);
                break;

            default:
                // Unmapped types, including RecyclerView's default 0 and type 13 (handled only in
                // CCItemDetailAdapter), become dividers instead of failing.
                v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cc_divider, parent, false);
                viewHolder = new DividerViewHolder(v1, mOnCCClickListener);
        }
        return viewHolder;
    }
}
