/*
 * Shows brand facet values as a sectioned list of letter headers and checkable brand rows, both
 * kept in one FacetValue list. Typing or picking a letter range goes through getFilter. Its
 * BrandFacetStdFilter replaces this adapter's items with the matches plus headers, so
 * getItemViewType must tell the two kinds apart by class. Checked state is not kept here; each
 * bind asks the FilterView for the selected set of mFacetName.
 */
package com.vallelia.ajio.plp.filters.adapters;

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
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.plp.filters.BrandFacetStdFilter;
import com.vallelia.ajio.plp.filters.FacetValueSection;
import com.vallelia.ajio.plp.filters.FilterView;
import com.vallelia.ajio.services.data.FacetValue;
import com.vallelia.ajio.utility.UiUtils;

import java.util.ArrayList;
import java.util.HashSet;

import unnamed.StringHelper;

/**
 * this class is responsible for populating brand facet
 */
public class BrandFacetAdapter extends ArrayAdapter<FacetValue> {

	//adapter items
    public final int SECTION = 0;
    /**
     * SECTION and FACET_ROW must stay 0 and 1, because ListView requires view types in the range 0
     * to getViewTypeCount() - 1.
     */
    public final int FACET_ROW = 1;

    public FilterView mFilterView;
    public String mFacetName;
    public Drawable mCheckedDrawable;
    public Drawable mUnCheckedDrawable;
    public BrandFacetStdFilter brandFacetStdFilter;

    public BrandFacetAdapter(Context context, FilterView baseViewRef, ArrayList<FacetValue> values, String facetName) {
        super(context, 0, values);
        this.mFilterView = baseViewRef;
        this.mFacetName = facetName;
        // The filter gets its own copy because ArrayAdapter keeps the passed list as its backing
        // store, and publishResults clears that store before re-adding. Sharing one list would
        // empty the filter's source.
        ArrayList<FacetValue> temp = new ArrayList<>(values);
        brandFacetStdFilter = new BrandFacetStdFilter(temp, this);

        mCheckedDrawable = UiUtils.getDrawable(R.drawable.filter_facet_selected);
        mUnCheckedDrawable = UiUtils.getDrawable(R.drawable.filter_facet_unselected);
    }


    @Override
    public int getViewTypeCount() {
        return 2;
    }


    @Override
    public int getItemViewType(int position) {

        Object object = getItem(position);
        // Header rows are FacetValueSection instances inside the same item list, so the class
        // alone chooses the layout and holder.
        return (object instanceof FacetValueSection) ? SECTION : FACET_ROW;
    }

    /**
     * change the state of facet
     *
     * @param facetValue
     */
    private void setFacetRowData(ViewHolder holder, FacetValue facetValue) {
        if (facetValue == null)
            return;

        // A positive count is shown after the name in parentheses. A zero or negative count, or an
        // empty name, leaves the name as it is.
        String facetValueName = facetValue.getName();
        String title = facetValueName;
        if (!TextUtils.isEmpty(facetValueName)) {
            if (facetValue.getCount() > 0) {
                title = StringHelper.createBuilder(facetValueName, "(").append(facetValue.getCount()).append(")").toString();
            }
        }
        holder.nameTv.setText(title);
        holder.nameTv.setSelected(true);
        // Selection is read fresh on every bind, so after the FilterView changes a selection,
        // notifyDataSetChanged is enough to update the check icons.
        HashSet<String> mSelectedFacets = mFilterView.getSelectedFacetSet(mFacetName);

        //if facet is used set check(true) else set unCheck(false)
        if (mSelectedFacets != null && mSelectedFacets.contains(facetValue.getName())) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // ListView hands back a recycled view only of the same view type, so the tag cast in each
        // branch matches the holder that branch created.
        View view = convertView;
        int type = getItemViewType(position);
        FacetValue data = getItem(position);

        switch (type) {
            case SECTION: {
            	SectionViewHolder sectionViewHolder;
                if (view == null) {
                	sectionViewHolder = new SectionViewHolder();
                    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
                    view = layoutInflater.inflate(R.layout.row_facet_section, null);
                    sectionViewHolder.sectionTv = (AjioTextView) view.findViewById(R.id.tv_facet_sectionName);
                    view.setTag(sectionViewHolder);
                } else {
                	sectionViewHolder = (SectionViewHolder) view.getTag();
                }
                String sectionName = "";
                if (data instanceof FacetValueSection) {
                    FacetValueSection section = ((FacetValueSection) data);
                    if (section != null)
                        sectionName = section.getCharName();
                }
                sectionViewHolder.sectionTv.setText(sectionName);
                sectionViewHolder.sectionTv.setSelected(true);
            }
            break;
            case FACET_ROW:
            	ViewHolder viewHolder;
                if (view == null) {
                	viewHolder = new ViewHolder();
                    view = StringHelper.inflate(parent, R.layout.row_general_facet, parent, false);
                    viewHolder.statusImv = view.findViewById(R.id.row_general_facet_imv_status);
                    viewHolder.nameTv = view.findViewById(R.id.row_general_facet_tv_title);
                    viewHolder.colorImv = view.findViewById(R.id.row_general_imv_color);
                    // Brand rows share the general facet layout but never show its colour swatch.
                    viewHolder.colorImv.setVisibility(View.GONE);
                    view.setTag(viewHolder);
                } else {
                	viewHolder = (ViewHolder) view.getTag();
                }
                setFacetRowData(viewHolder, data);
                break;
        }

        return view;
    }

    /**
     * Caches the row's child views so rebinding a recycled row skips findViewById.
     */
    public class ViewHolder {

        public TextView nameTv;
        public ImageView statusImv;
        public ImageView colorImv;

    }

    public class SectionViewHolder {
        public TextView sectionTv;
    }
}
