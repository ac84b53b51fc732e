/*
 * Shows brand facet values in a list that mixes section header rows with selectable brand rows. A
 * brand row is marked checked when its name is in the host FilterView's selected set for this
 * facet. Filtering is handed to a BrandFacetStdFilter built from a copy of the initial list.
 * getItemViewType sorts items into the two row kinds, and getView inflates, caches and fills the
 * matching layout.
 */
package com.vallelia.ajio.fragment.filterpage.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarorel.uilib.widgets.AjioTextView;
import com.vallelia.ajio.R;
import com.vallelia.ajio.filter.FilterView;
import com.vallelia.ajio.fragment.filterpage.filter.BrandFacetStdFilter;
import com.vallelia.ajio.fragment.filterpage.model.FacetValueSection;
import com.vallelia.ajio.services.data.FacetValue;
import com.vallelia.ajio.utility.UiUtils;

import java.util.ArrayList;
import java.util.HashSet;

public class BrandFacetAdapter extends ArrayAdapter<FacetValue> {

    private BrandFacetStdFilter brandFacetStdFilter;
    private FilterView mFilterView;
    private String mFacetName;

    /**
     * View type codes; they must stay within 0..getViewTypeCount() - 1 so the list can recycle
     * rows per type.
     */
    private final int SECTION = 0;
    private final int FACET_ROW = 1;

    private Drawable mCheckedDrawable;
    private Drawable mUnCheckedDrawable;
    private int mSelectedTextColor;
    private int mUnSelectedTextColor;

    public BrandFacetAdapter(Context context, FilterView pFilterView, ArrayList<FacetValue> pFacetValueArrayList, String pFacetName) {
        super(context, 0, pFacetValueArrayList);
        mFilterView = pFilterView;
        mFacetName = pFacetName;
        // The filter receives its own copy, so changes made to the list the adapter displays do
        // not alter the copy the filter holds.
        ArrayList<FacetValue> brandFacetArrayList = new ArrayList<>(pFacetValueArrayList);
        brandFacetStdFilter = new BrandFacetStdFilter(brandFacetArrayList, this);

        // Drawables and colors are resolved once here and shared by every row.
        mCheckedDrawable = UiUtils.getDrawable(R.drawable.sortby_filters_selected);
        mUnCheckedDrawable = UiUtils.getDrawable(R.drawable.sortby_filters_deselected);
        mSelectedTextColor = UiUtils.getColor(R.color.lefthand_list_selection);
        mUnSelectedTextColor = UiUtils.getColor(R.color.general_list_font_color);
    }

    @Override
    public int getViewTypeCount() {
        // Two layouts, header and brand row, so a recycled view is only reused for the same kind.
        return 2;
    }

    @Override
    public Filter getFilter() {
        return brandFacetStdFilter;
    }

    /**
     * FacetValueSection instances become headers; every other item, including null, becomes a
     * brand row.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        int rowType = FACET_ROW;
        if(item instanceof FacetValueSection) {
            rowType = SECTION;
        }
        return rowType;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {


        final FacetValue facetValue;
        int type = getItemViewType(position);
        facetValue = getItem(position);

        switch (type) {

            case SECTION: {
                SectionViewHolder sectionViewHolder;
                if (view == null) {
                    sectionViewHolder = new SectionViewHolder();
                    // The section layout's root is itself the text view, hence the cast. The
                    // header gets no click or long-click handler, and long clicks are disabled.
                    view = LayoutInflater.from(getContext()).inflate(R.layout.row_facet_section, null);
                    sectionViewHolder.sectionTv = (AjioTextView) view;
                    sectionViewHolder.sectionTv.setOnClickListener(null);
                    sectionViewHolder.sectionTv.setOnLongClickListener(null);
                    sectionViewHolder.sectionTv.setLongClickable(false);
                    view.setTag(sectionViewHolder);
                } else {
                    sectionViewHolder = (SectionViewHolder) view.getTag();
                }

                // This cast is only reached for items that getItemViewType classified as sections.
                String charSection = ((FacetValueSection) facetValue).getCharName();
                sectionViewHolder.sectionTv.setText(charSection);
                break;
            }

            case FACET_ROW:
                ViewHolder viewHolder;
                if (view == null) {
                    viewHolder = new ViewHolder();
                    LayoutInflater vi = LayoutInflater.from(getContext());
                    view = vi.inflate(R.layout.row_general_facet, parent, false);
                    viewHolder.statusImv = (ImageView) view.findViewById(R.id.row_general_facet_imv_status);
                    viewHolder.nameTv = (TextView) view.findViewById(R.id.row_general_facet_tv_title);
                    // The title is put in the selected state, and the color swatch is hidden in
                    // every brand row.
                    viewHolder.nameTv.setSelected(true);
                    viewHolder.colorImv = (ImageView) view.findViewById(R.id.row_general_imv_color);
                    viewHolder.colorImv.setVisibility(View.GONE);

                    view.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) view.getTag();
                }

                setFacetRowData(viewHolder, facetValue);
        }

        return view;
    }

    /**
     * Shows the name with its count appended when the name is non-empty and the count is positive,
     * for example "Alpha" with 12 becomes "Alpha(12)". The selection lookup uses the bare name,
     * not this label. A null value leaves the recycled row's previous content.
     */
    private void setFacetRowData(ViewHolder viewHolder, FacetValue facetValue) {

        if (facetValue != null) {
            String name = facetValue.getName();
            if (!TextUtils.isEmpty(name) && facetValue.getCount() > 0) {
                name = name + "(" + String.valueOf(facetValue.getCount()) + ")";
            }

            viewHolder.nameTv.setText(name);

            // The selected set is fetched on every bind, so rebinding after a selection change
            // refreshes the check state; a null set counts as nothing selected.
            HashSet<String> selectedValueSet = mFilterView.getSelectedFacetSet(mFacetName);
            if (selectedValueSet != null && selectedValueSet.contains(facetValue.getName())) {
                viewHolder.nameTv.setTextColor(mSelectedTextColor);
                viewHolder.statusImv.setImageDrawable(mCheckedDrawable);
            } else {
                viewHolder.nameTv.setTextColor(mUnSelectedTextColor);
                viewHolder.statusImv.setImageDrawable(mUnCheckedDrawable);
            }

        }

    }

    /**
     * Stored in the header view's tag so later binds skip the lookup.
     */
    class SectionViewHolder {
        TextView sectionTv;
    }

    class ViewHolder {
        TextView nameTv;
        ImageView statusImv;
        ImageView colorImv;
    }

}
