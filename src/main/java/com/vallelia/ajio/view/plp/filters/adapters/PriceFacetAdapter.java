/*
 * Lists price-range facet values as tappable rows, each showing a selected or unselected icon and
 * a label with its count. Selection is read from the FilterView's set under the fixed 'pricerange'
 * key on every bind and is matched on the value's code, not its name. Each row keeps its
 * PriceViewHolder as the view tag and the bound FacetValue as the tag of its name view. A tap
 * reads both back and hands the value to the OnPriceFacetClickListener, which decides what
 * selecting it means.
 */
package com.vallelia.ajio.view.plp.filters.adapters;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.services.data.FacetValue;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.view.plp.filters.FilterView;

import java.util.ArrayList;
import java.util.HashSet;

public class PriceFacetAdapter extends BaseAdapter implements View.OnClickListener, Filterable {
    private ArrayList<FacetValue> mFacetList = null;
    private Drawable mCheckedDrawable = null;
    private Drawable mUnCheckedDrawable = null;
    private int mTitleTextColor;
    /**
     * May be null, in which case taps are ignored.
     */
    private OnPriceFacetClickListener mOnFacetClickListener;
    private FilterView mFilterView = null;

    /**
     * Although this extends RecyclerView.ViewHolder, rows here are recycled by BaseAdapter through
     * the view tag, not by a RecyclerView.
     */
    class PriceViewHolder extends RecyclerView.ViewHolder {
        public TextView nameTv = null;
        public ImageView statusImv = null;
        /**
         * Captured when the row is created, so non-title rows can get their layout colours back
         * after a recycled row was tinted as a title.
         */
        public ColorStateList defaultTextColors = null;

        public PriceViewHolder(View item) {
            super(item);
            nameTv = item.findViewById(R.id.row_price_facet_tv_name);
            defaultTextColors = nameTv.getTextColors();
            statusImv = item.findViewById(R.id.row_price_imv_status);
            // The whole row is the click target, and this adapter is the listener for every row.
            item.setOnClickListener(PriceFacetAdapter.this);
        }
    }

    public PriceFacetAdapter(FilterView filterView, OnPriceFacetClickListener onFacetClickListener, ArrayList<FacetValue> facetList) {
        mFacetList = facetList;
        mFilterView = filterView;
        mOnFacetClickListener = onFacetClickListener;

        mCheckedDrawable = UiUtils.getDrawable(R.drawable.filter_facet_selected);
        mUnCheckedDrawable = UiUtils.getDrawable(R.drawable.filter_facet_unselected);
        mTitleTextColor = UiUtils.getColor(R.color.orange_text_color);

    }

    @Override
    public int getCount() {
        // A null list reads as empty, so getItem is never reached for it.
        return mFacetList == null ? 0 : mFacetList.size();
    }

    @Override
    public Object getItem(int position) {
        return mFacetList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    @Override
    public View getView(int position, View itemView, ViewGroup parent) {
        PriceViewHolder holder;

        if (null == itemView) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_price_facet, parent, false);
            holder = new PriceViewHolder(itemView);
            itemView.setTag(holder);
        } else {
            holder = (PriceViewHolder) itemView.getTag();
        }

        FacetValue item = (FacetValue) getItem(position);
        setPriceData(holder, item);

        return itemView;
    }

    private void setPriceData(PriceViewHolder holder, FacetValue item) {
        String priceRange = item.getName();
        // A null set means no price range is selected. A row is checked only when the value's code
        // is in the set.
        HashSet<String> selectedFacetSet = mFilterView.getSelectedFacetSet("pricerange");

        holder.statusImv.setImageDrawable((null == selectedFacetSet || !selectedFacetSet.contains(item.getCode())) ? mUnCheckedDrawable : mCheckedDrawable);

        // The count is appended only to a non-empty label and only when it is positive. For
        // example, a label with count 5 gets '(5)' added to its end.
        if (!TextUtils.isEmpty(priceRange) && item.getCount() > 0)
            priceRange = priceRange + "(" + item.getCount() + ")";

        // Both branches set a colour because rows are reused. Title facets get the colour loaded
        // in the constructor, and all other rows return to their default colours.
        if(item.isTitleFacet()){
            holder.nameTv.setTextColor(mTitleTextColor);
        } else {
            holder.nameTv.setTextColor(holder.defaultTextColors);
        }
        holder.nameTv.setText(priceRange);
        // The item is kept on the name view's tag so onClick can recover what this row currently
        // shows, even after it has been recycled.
        holder.nameTv.setTag(item);
        holder.nameTv.setSelected(true);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is the row itself, whose tag is the holder set in getView.
        PriceViewHolder holder = (PriceViewHolder) view.getTag();
        FacetValue item = (FacetValue) holder.nameTv.getTag();
        if (mOnFacetClickListener != null) {
            mOnFacetClickListener.onPriceClick(item);
        }
    }

    public interface OnPriceFacetClickListener {
        void onPriceClick(FacetValue item);
    }
}
