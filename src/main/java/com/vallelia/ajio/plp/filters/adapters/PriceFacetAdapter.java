/*
 * Lists price-range facet values with a tick for each value whose code is in FilterView's
 * "pricerange" selection set, appending a count and coloring title entries. Each row's TextView
 * carries its FacetValue as a tag and the row root carries its PriceViewHolder, so a click walks
 * from root tag to holder to value and hands that value to OnPriceFacetClickListener.
 */
package com.vallelia.ajio.plp.filters.adapters;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.plp.filters.FilterView;
import com.vallelia.ajio.services.data.FacetValue;
import com.vallelia.ajio.utility.UiUtils;

import java.util.ArrayList;
import java.util.HashSet;

import unnamed.StringHelper;

public class PriceFacetAdapter extends BaseAdapter implements View.OnClickListener, Filterable {

    public ArrayList<FacetValue> mFacetList;
    public OnPriceFacetClickListener mOnFacetClickListener = null;
    public FilterView mFilterView;
    public Drawable mCheckedDrawable;
    public Drawable mUnCheckedDrawable;
    /**
     * Color applied to title entries; other rows get the holder's saved default colors.
     */
    public int mTitleTextColor;


    public PriceFacetAdapter(final FilterView filterView, final OnPriceFacetClickListener facetClickListener,
                             ArrayList<FacetValue> items) {
        mFacetList = items;
        mFilterView = filterView;
        mOnFacetClickListener = facetClickListener;
        mCheckedDrawable = UiUtils.getDrawable(R.drawable.filter_facet_selected);
        mUnCheckedDrawable = UiUtils.getDrawable(R.drawable.filter_facet_unselected);
        mTitleTextColor = UiUtils.getColor(R.color.orange_text_color);
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return mFacetList == null ? 0 : mFacetList.size();
    }

    @Override
    public Object getItem(int position) {
        return mFacetList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // IDs are plain positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PriceViewHolder holder;
        if (null == convertView) {
            convertView = StringHelper.inflate(parent, R.layout.row_price_facet, parent, false);
            holder = new PriceViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PriceViewHolder) convertView.getTag();
        }
        FacetValue value = (FacetValue) getItem(position);
        setPriceData(holder, value);
        return convertView;
    }

    private void setPriceData(PriceViewHolder holder, FacetValue facetValue) {
        String name = facetValue.getName();
        // Unlike the general adapter, selection is tested by value code rather than by name.
        HashSet<String> selectedFacetSet = mFilterView.getSelectedFacetSet("pricerange");
        if (null != selectedFacetSet && selectedFacetSet.contains(facetValue.getCode())) {
            holder.statusImv.setImageDrawable(mCheckedDrawable);
        } else {
            holder.statusImv.setImageDrawable(mUnCheckedDrawable);
        }
        // Any positive count is appended: "Under 500" with 30 becomes "Under 500(30)".
        if (!TextUtils.isEmpty(name) && facetValue.getCount() > 0) {
            name = new StringBuilder(name).append("(").append(facetValue.getCount()).append(")").toString();
        }
        // Both branches set a color because a recycled row may still carry the title color from an
        // earlier bind.
        if (facetValue.isTitleFacet()) {
            holder.nameTv.setTextColor(mTitleTextColor);
        } else {
            holder.nameTv.setTextColor(holder.defaultTextColors);
        }
        holder.nameTv.setText(name);
        // This tag is what onClick reads back, so it must be set on every bind.
        holder.nameTv.setTag(facetValue);
        holder.nameTv.setSelected(true);
    }

    public class PriceViewHolder extends RecyclerView.ViewHolder {
        public TextView nameTv = null;
        public ImageView statusImv = null;
        private ColorStateList defaultTextColors = null;

        public PriceViewHolder(final View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(R.id.row_price_facet_tv_name);
            // Captured before any bind changes the color, so non-title rows can return to the
            // layout's original colors.
            defaultTextColors = nameTv.getTextColors();
            statusImv = (ImageView) itemView.findViewById(R.id.row_price_imv_status);
            // The adapter itself handles clicks on the whole row.
            itemView.setOnClickListener(PriceFacetAdapter.this);
        }
    }

    @Override
    public void onClick(final View view) {
        // The root's tag is the holder set in getView, and the root is the same view the listener
        // was attached to.
        PriceViewHolder holder = (PriceViewHolder) view.getTag();
        FacetValue value = (FacetValue) holder.nameTv.getTag();
        // Without a listener the click is ignored.
        if (mOnFacetClickListener != null) {
            mOnFacetClickListener.onPriceClick(value);
        }
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    public interface OnPriceFacetClickListener {
        public void onPriceClick(FacetValue value);
    }
}
