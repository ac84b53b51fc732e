/*
 * Shows the available sort options in a RecyclerView under one fixed header row at position 0, so
 * list index i sits at adapter position i + 1. The currently selected sort is shown with the 'on'
 * radio drawable and cannot be clicked. Every other row carries its Sort in the row's tag, and a
 * tap passes that Sort to the OnSortClickListener.
 */
package com.vallelia.ajio.view.plp.sort;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.services.data.Sort;

import java.util.List;

class SortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * View type for position 0. Every other position reports type 10, which onCreateViewHolder's
     * default branch turns into a sort row.
     */
    public static final int TYPE_HEADER = 1;
    private List<Sort> mSortItemList = null;
    private OnSortClickListener mOnSortClickListener;

    class SortViewHolder extends RecyclerView.ViewHolder {
        private View row;
        private AjioTextView nameTv;
        private ImageView sortImv;

        private SortViewHolder(View itemView) {
            super(itemView);
            row = itemView.findViewById(R.id.row_layout_sort);
            nameTv = itemView.findViewById(R.id.row_sort_tv_name);
            sortImv = itemView.findViewById(R.id.row_sort_imv_icon);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        private HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public SortAdapter(OnSortClickListener onSortClickListener, List<Sort> sortItemList) {
        mSortItemList = sortItemList;
        mOnSortClickListener = onSortClickListener;
    }

    // One extra row for the header at position 0
    @Override
    public int getItemCount() {
        // A null list still yields the header alone, and four sorts give five rows.
        return mSortItemList == null ? 1 : mSortItemList.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_HEADER:
                viewHolder = new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sort_header, parent, false));
                break;
            default:
                viewHolder = new SortViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sort, parent, false));
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header has nothing to bind. A sort row at position p shows list item p - 1, so
        // position 1 shows the first sort.
        if (getItemViewType(position) != TYPE_HEADER) {
            setSortView((SortViewHolder) holder, mSortItemList.get(position - 1));
        }
    }

    private void setSortView(SortViewHolder holder, Sort item) {
        // The selected option's row gets no listener and a null tag, so tapping it does nothing.
        // The else branch sets both again because a holder may be rebound after showing a selected
        // item.
        if (item.isSelected()) {
            holder.row.setOnClickListener(null);
            holder.row.setTag(null);
            holder.sortImv.setBackgroundResource(R.drawable.btn_radio_on);
        } else {
            holder.row.setOnClickListener(this);
            holder.row.setTag(item);
            holder.sortImv.setBackgroundResource(R.drawable.btn_radio_off);
        }
        holder.nameTv.setText(item.getName());
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return TYPE_HEADER;
        else
            return 10;
    }

    @Override
    public void onClick(View v) {
        // The id check limits handling to the row layout, and the null-tag check skips rows that
        // were bound as selected.
        int id = v.getId();
        if (id == R.id.row_layout_sort) {
            if (mOnSortClickListener != null && v.getTag() != null)
                mOnSortClickListener.onSortClicked((Sort) v.getTag());
        }
    }

    public interface OnSortClickListener {
        void onSortClicked(Sort sortItem);
    }
}
