/*
 * Binds a brand filter list in which FacetValueSection entries appear as letter header rows and
 * all other FacetValue entries appear as checkable brand rows. Filtering is handed to a
 * BrandFacetStdFilter that is built over its own copy of the starting list and is given this
 * adapter. Each time a brand row is bound, its checkmark is read from the FilterView's
 * selected-name set for mFacetName, so the row reflects the selection state at that moment.
 */
package com.vallelia.ajio.view.plp.filters.adapters;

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

import com.vallelia.ajio.R;
import com.vallelia.ajio.services.data.FacetValue;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.view.plp.filters.BrandFacetStdFilter;
import com.vallelia.ajio.view.plp.filters.FacetValueSection;
import com.vallelia.ajio.view.plp.filters.FilterView;

import java.util.ArrayList;
import java.util.HashSet;

public class BrandFacetAdapter extends ArrayAdapter<FacetValue> {
    /**
     * SECTION and FACET_ROW are the values returned by getItemViewType. ListView requires them to
     * lie in 0 to getViewTypeCount()-1, so with a count of 2 they must stay 0 and 1.
     */
    private final int SECTION = 0;
    private final int FACET_ROW = 1;
    private Drawable mCheckedDrawable;
    private Drawable mUnCheckedDrawable;
    private FilterView mFilterView;
    private String mFacetName;
    private BrandFacetStdFilter brandFacetStdFilter;

    public BrandFacetAdapter(Context context, FilterView filterView, ArrayList<FacetValue> brandArrayList, String facetName) {
        super(context, 0, brandArrayList);
        mFilterView = filterView;
        mFacetName = facetName;
        // The filter gets a separate list because ArrayAdapter keeps and mutates the exact list
        // passed to super, so the filter's source stays independent of it.
        ArrayList<FacetValue> copy = new ArrayList<>();
        copy.addAll(brandArrayList);
        brandFacetStdFilter = new BrandFacetStdFilter(copy, this);
        mCheckedDrawable = UiUtils.getDrawable(R.drawable.filter_facet_selected);
        mUnCheckedDrawable = UiUtils.getDrawable(R.drawable.filter_facet_unselected);
    }

    /**
     * A null row returns early, so a recycled view keeps the text and icon of its previous item.
     */
    private void setFacetRowData(ViewHolder holder, FacetValue rowObject) {
        if (rowObject == null)
            return;
        String name = rowObject.getName();
        // A count is appended only for a non-empty name with a positive count. For example, "Puma"
        // with count 12 shows "Puma(12)", while a count of 0 shows just "Puma".
        if (!TextUtils.isEmpty(name) && rowObject.getCount() > 0)
            name = name + '(' + rowObject.getCount() + ')';
        holder.nameTv.setText(name);
        holder.nameTv.setSelected(true);
        HashSet<String> set = mFilterView.getSelectedFacetSet(mFacetName);
        // Selection is matched on the raw name rather than the text with the count appended, and a
        // null set leaves every row unchecked.
        if (set != null && set.contains(rowObject.getName())) {
            holder.statusImv.setImageDrawable(mCheckedDrawable);
        } else {
            holder.statusImv.setImageDrawable(mUnCheckedDrawable);
        }
        holder.nameTv.setSelected(true);
    }

    @Override
    public Filter getFilter() {
        return brandFacetStdFilter;
    }

    @Override
    public int getItemViewType(int position) {
        // Any FacetValueSection instance becomes a header row, and everything else, including a
        // null item, becomes a brand row.
        if (getItem(position) instanceof FacetValueSection) {
            return SECTION;
        }
        return FACET_ROW;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types make ListView hand back only views of the matching layout, which keeps
        // the getTag casts in getView valid.
        return 2;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        int type = getItemViewType(position);
        FacetValue rowObject = getItem(position);

        switch (type) {
            case FACET_ROW:
                ViewHolder holder;
                if (view == null) {
                    holder = new ViewHolder();
                    LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
                    view = inflater.inflate(R.layout.row_general_facet, viewGroup, false);
                    holder.statusImv = view.findViewById(R.id.row_general_facet_imv_status);
                    holder.nameTv = view.findViewById(R.id.row_general_facet_tv_title);
                    holder.colorImv = view.findViewById(R.id.row_general_imv_color);
                    // The colour swatch in the shared facet row layout is hidden because brand
                    // rows do not use it.
                    holder.colorImv.setVisibility(View.GONE);
                    view.setTag(holder);
                } else {
                    holder = (ViewHolder) view.getTag();
                }

                setFacetRowData(holder, rowObject);
                break;

            case SECTION:
                SectionViewHolder sectionViewHolder;
                if (view == null) {
                    sectionViewHolder = new SectionViewHolder();
                    LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
                    view = inflater.inflate(R.layout.row_facet_section, null);
                    sectionViewHolder.sectionTv = view.findViewById(R.id.tv_facet_sectionName);
                    view.setTag(sectionViewHolder);
                } else {
                    sectionViewHolder = (SectionViewHolder) view.getTag();
                }
                FacetValueSection section = (FacetValueSection) rowObject;
                // A null section shows an empty header instead of throwing on the cast value.
                String charName = "";
                if (section != null) {
                    charName = section.getCharName();
                }
                //setting the first char of brand into textview
                sectionViewHolder.sectionTv.setText(charName);
                sectionViewHolder.sectionTv.setSelected(true);
        }

        return view;
    }

    class ViewHolder {
        ImageView statusImv;
        TextView nameTv;
        ImageView colorImv;
    }

    class SectionViewHolder {
        TextView sectionTv;
    }

}
