/*
 * Renders the values of one named filter facet as list rows, each with a selected or unselected
 * status icon, an optional name with a count suffix, and an optional colour swatch. The
 * constructor fixes which parts are shown and loads both status drawables once. getView recycles
 * rows through a ViewHolder kept in the view tag and asks the FilterView for the facet's selected
 * set on every bind, so selection changes appear when the list redraws. Selection is matched on
 * the value's name, and the swatch colour is also derived from that name.
 */
package com.vallelia.ajio.view.plp.filters.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.services.data.FacetValue;
import com.vallelia.ajio.utility.Constants;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.view.plp.filters.FilterView;

import java.util.ArrayList;
import java.util.HashSet;

public class GeneralFacetAdapter extends ArrayAdapter<FacetValue> {
    /**
     * Source of the current selection; this adapter only reads from it, through
     * getSelectedFacetSet.
     */
    private FilterView mFilterView = null;
    private ArrayList<FacetValue> items;
    private boolean showColor = false;
    private boolean showName = false;
    private boolean showCount = false;
    private Drawable mCheckedDrawable = null;
    private Drawable mUnCheckedDrawable = null;
    /**
     * Key passed to FilterView to fetch this facet's selected names, so one adapter class can
     * serve several facets.
     */
    private String mFacetName = null;

    class ViewHolder {
        TextView nameTv;
        ImageView statusImv;
        ImageView colorImv;
    }

    public GeneralFacetAdapter(Context context, FilterView filterView, ArrayList<FacetValue> items, boolean showColor, boolean showName, boolean showCount, String facetName) {
        // Layout id 0 is passed because getView inflates its own row layout and does not use
        // ArrayAdapter's default view creation.
        super(context, 0, items);
        this.mFilterView = filterView;
        this.items = items;
        mFacetName = facetName;
        this.showColor = showColor;
        this.showName = showName;
        this.showCount = showCount;
        mCheckedDrawable = UiUtils.getDrawable(R.drawable.filter_facet_selected);
        mUnCheckedDrawable = UiUtils.getDrawable(R.drawable.filter_facet_unselected);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A null convertView means there is no row to recycle. A row is inflated, its three views
        // are looked up once and the holder is kept in the tag, so later binds skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_general_facet, parent, false);
            holder.statusImv = (ImageView) convertView.findViewById(R.id.row_general_facet_imv_status);
            holder.nameTv = (TextView) convertView.findViewById(R.id.row_general_facet_tv_title);
            holder.colorImv = (ImageView) convertView.findViewById(R.id.row_general_imv_color);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FacetValue item = items.get(position);
        if (item != null) {
            // A null set means nothing is selected for this facet yet. A value counts as selected
            // only when its exact name is in the set.
            HashSet<String> selectedFilterSet = mFilterView.getSelectedFacetSet(mFacetName);
            boolean isSelected = (selectedFilterSet != null) && selectedFilterSet.contains(item.getName());

            String name = item.getName();
            // The count is appended only to a non-empty name and only when it is positive. For
            // example, 'Red' with count 12 shows as 'Red(12)', while a count of 0 leaves 'Red'.
            if (!TextUtils.isEmpty(name) && showCount && item.getCount() > 0)
                name = name + "(" + item.getCount() + ")";

            setName(holder.nameTv, name, isSelected);
            holder.nameTv.setSelected(true);
            setStatus(holder.statusImv, isSelected);

            if (showColor) {
                holder.colorImv.setVisibility(View.VISIBLE);
                setColor(holder.colorImv, item.getName());
            } else {
                // GONE removes the swatch from the row's layout instead of leaving an empty gap.
                holder.colorImv.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    /**
     * Derives a map key from the value name by trimming it, turning spaces and hyphens into
     * underscores and lower-casing it. For example, ' Light Blue-Grey ' becomes 'light_blue_grey',
     * which is then looked up in FILTER_COLOR_MAP. An empty name returns early and leaves whatever
     * background the image view already has.
     */
    private void setColor(ImageView imageView, String color) {
        if (TextUtils.isEmpty(color))
            return;

        color = color.trim().replaceAll(" ", "_").replaceAll("-", "_").toLowerCase();
        String hexColorCode = Constants.FILTER_COLOR_MAP.get(color);
        GradientDrawable gradientDrawable;

        // The 'multi' check runs on the normalised name, so ' Multi ' also matches. That case gets
        // a diagonal gradient over six fixed colours instead of a map lookup.
        if ("multi".equalsIgnoreCase(color)) {
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TR_BL,
                    new int[]{0xffff0000, 0xffff00ff, 0xff0000ff, 0xff00ffff, 0xff00ff00, 0xffffff00});
        } else {
            // A name missing from the map falls back to a fixed code. Both gradient ends use the
            // same colour, so the swatch is drawn as a flat fill.
            if (TextUtils.isEmpty(hexColorCode))
                hexColorCode = "#ffffff";
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TR_BL,
                    new int[]{Color.parseColor(hexColorCode), Color.parseColor(hexColorCode)});
        }

        // The OVAL shape makes the background a round swatch.
        gradientDrawable.setShape(GradientDrawable.OVAL);
        imageView.setBackground(gradientDrawable);
    }

    private void setName(TextView nameTv, String name, boolean isSelected) {
        // Once names are hidden, the text view is set GONE and its text is left unchanged.
        if (showName) {
            nameTv.setText(name);
            nameTv.setSelected(true);
        } else {
            nameTv.setVisibility(View.GONE);
        }
    }

    private void setStatus(ImageView statusImv, boolean isSelected) {
        // Only the icon reflects selection. Both drawables are loaded once in the constructor and
        // shared by every row.
        statusImv.setImageDrawable(isSelected ? mCheckedDrawable : mUnCheckedDrawable);
    }

}
