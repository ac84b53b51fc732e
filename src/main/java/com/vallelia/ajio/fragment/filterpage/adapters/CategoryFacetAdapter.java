/*
 * Binds category facet values into rows that show a name with its count, a check indicator, and an
 * arrow for values that have sub-values. onCreateViewHolder inflates a row, and CategoryViewHolder
 * makes this adapter the click listener of its name view. onBindViewHolder fills the row through
 * setCategoryData, which also tags the name view with its FacetValue. A tap reads that tag back
 * and passes the value to the OnCategoryFacetClickListener.
 */
package com.vallelia.ajio.fragment.filterpage.adapters;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.filter.FilterView;
import com.vallelia.ajio.services.data.FacetValue;
import com.vallelia.ajio.utility.UiUtils;

import java.util.HashSet;
import java.util.List;

public class CategoryFacetAdapter extends RecyclerView.a<CategoryFacetAdapter.CategoryViewHolder> implements View.OnClickListener {

    private List<FacetValue> mFacetList;
    private OnCategoryFacetClickListener mOnFacetClickListener;
    private FilterView mFilterView;
    private String mFacetName;

    private Drawable mCheckedDrawable;
    private Drawable mUnCheckedDrawable;
    private int mSelectedTextColor;
    private int mUnSelectedTextColor;
    /**
     * Text color for title facets; it overrides the selection color.
     */
    private int mTitleTextColor;

    public CategoryFacetAdapter(FilterView pFilterView, OnCategoryFacetClickListener pOnFacetClickListener, List<FacetValue> pFacetList, String pFacetName) {
        mFacetList = pFacetList;
        mFilterView = pFilterView;
        mFacetName = pFacetName;
        mOnFacetClickListener = pOnFacetClickListener;

        mCheckedDrawable = UiUtils.getDrawable(R.drawable.sortby_filters_selected);
        mUnCheckedDrawable = UiUtils.getDrawable(R.drawable.sortby_filters_deselected);
        mSelectedTextColor = UiUtils.getColor(R.color.lefthand_list_selection);
        mTitleTextColor = UiUtils.getColor(R.color.orange_text_color);
        mUnSelectedTextColor = UiUtils.getColor(R.color.general_list_font_color);
    }

    /**
     * All rows share this listener, so the FacetValue stored in the tapped view's tag identifies
     * the row. With no listener set, the tap is ignored.
     */
    @Override
    public void onClick(View v) {
        FacetValue nameTv = (FacetValue) v.getTag();
        if (mOnFacetClickListener != null) {
            mOnFacetClickListener.onCategoryClick(nameTv);
        }
    }

    private void setCategoryData(CategoryViewHolder holder, FacetValue facetValue) {
        String name = facetValue.getName();

        // Compares the bare name against the host's selected set for this facet; a null set counts
        // as unselected.
        HashSet<String> selectedValueSet = mFilterView.getSelectedFacetSet(mFacetName);
        if (selectedValueSet != null && selectedValueSet.contains(facetValue.getName())) {
            holder.nameTv.setTextColor(mSelectedTextColor);
            holder.statusImv.setImageDrawable(mCheckedDrawable);
        } else {
            holder.nameTv.setTextColor(mUnSelectedTextColor);
            holder.statusImv.setImageDrawable(mUnCheckedDrawable);
        }

        // A value with sub-values shows the arrow instead of the check indicator. INVISIBLE keeps
        // the hidden icon's layout space.
        if ((facetValue.getFacetValueDataList() != null && facetValue.getFacetValueDataList().size() > 0)) {
            holder.nextImv.setVisibility(View.VISIBLE);
            holder.statusImv.setVisibility(View.INVISIBLE);
        } else {
            holder.nextImv.setVisibility(View.INVISIBLE);
            holder.statusImv.setVisibility(View.VISIBLE);
        }

        // The count is appended only when present and positive, so a null count shows just the
        // name.
        if (!TextUtils.isEmpty(name) && facetValue.getCount() != null && facetValue.getCount() > 0) {
            name = name + "(" + facetValue.getCount().toString() + ")";
        }
        // Applied after the selection color, so a title facet shows the title color even when
        // selected.
        if (facetValue.isTitleFacet()) {
            holder.nameTv.setTextColor(mTitleTextColor);
        }
        holder.nameTv.setText(name);
        // This tag is what onClick reads to find the tapped value.
        holder.nameTv.setTag(facetValue);
        holder.nameTv.setSelected(true);

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mFacetList == null ? 0 : mFacetList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes whenever items move.
        return position;
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        FacetValue facetValue = mFacetList.get(position);
        setCategoryData(holder, facetValue);
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_category_facet, parent, false);
        return new CategoryViewHolder(v);
    }

    public interface OnCategoryFacetClickListener {
        void onCategoryClick(FacetValue facetValue);
    }


    /**
     * Holds one row's views. The constructor registers the enclosing adapter as the name view's
     * click listener once per created row, not on each bind.
     */
    class CategoryViewHolder extends RecyclerView.t {

        public TextView nameTv;
        public ImageView nextImv;
        public ImageView statusImv;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            this.nextImv = (ImageView) itemView.findViewById(R.id.row_category_facet_imv_next_arrow);
            this.nameTv = (TextView) itemView.findViewById(R.id.row_category_facet_tv_name);
            this.statusImv = (ImageView) itemView.findViewById(R.id.row_category_facet_imv_status);

            nameTv.setOnClickListener(CategoryFacetAdapter.this);
        }

    }

}
