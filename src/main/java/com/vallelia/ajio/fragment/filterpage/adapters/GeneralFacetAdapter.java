/*
 * Renders one row per facet value in a filter list, marking a row checked when its value name is
 * in the selected set that the FilterView keeps for this adapter's facet. getView reuses rows
 * through a ViewHolder stored as the view tag, then passes the bound value to setName, setStatus
 * and setColor. Those three read the display flags and the colors and drawables loaded once in the
 * constructor. Selection is looked up again on every bind rather than cached, so notifying the
 * adapter after the FilterView's selection changes is enough to redraw the checkmarks.
 */
package com.vallelia.ajio.fragment.filterpage.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.filter.FilterView;
import com.vallelia.ajio.services.data.FacetValue;
import com.vallelia.ajio.utility.Constants;
import com.vallelia.ajio.utility.UiUtils;

import java.util.ArrayList;
import java.util.HashSet;

public class GeneralFacetAdapter extends ArrayAdapter<FacetValue> {
    /**
     * The same list handed to the ArrayAdapter superclass as its data; getView reads rows by
     * position from this reference.
     */
    private ArrayList<FacetValue> items;

    /**
     * Key passed to FilterView.getSelectedFacetSet to find which values of this facet are
     * currently selected.
     */
    private String mFacetName;
    private int mSelectedTextColor;
    private int mUnSelectedTextColor;
    private Drawable mCheckedDrawable;
    private Drawable mUnCheckedDrawable;

    /**
     * Display flags fixed at construction: showColor controls the swatch, showName the label, and
     * showCount the "(n)" suffix.
     */
    boolean showColor = false, showName = false, showCount = false;

    private FilterView mFilterView;

    public GeneralFacetAdapter(Context context, FilterView aFilterView, ArrayList<FacetValue> items, boolean showColor, boolean showNameX, boolean showCountX, String aFacetName) {
        // Resource id 0 is passed because getView inflates its own row layout and does not use
        // ArrayAdapter's default row view.
        super(context, 0, items);
        this.mFilterView = aFilterView;
        this.items = items;
        this.mFacetName = aFacetName;
        this.showColor = showColor;
        this.showName = showNameX;
        this.showCount = showCountX;

        // The drawables and colors are resolved once here and shared by every row instead of being
        // looked up on each bind.
        mCheckedDrawable   = UiUtils.getDrawable(R.drawable.sortby_filters_selected);
        mUnCheckedDrawable = UiUtils.getDrawable(R.drawable.sortby_filters_deselected);
        mSelectedTextColor = UiUtils.getColor(R.color.lefthand_list_selection);
        mUnSelectedTextColor = UiUtils.getColor(R.color.general_list_font_color);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no recycled row, so one is inflated and its child
        // views are cached in a ViewHolder tag; otherwise the cached holder is read back.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_general_facet, parent, false);
            viewHolder.statusImv = (ImageView) convertView.findViewById(R.id.row_general_facet_imv_status);
            viewHolder.nameTv = (TextView) convertView.findViewById(R.id.row_general_facet_tv_title);
            viewHolder.colorImv = (ImageView) convertView.findViewById(R.id.row_general_imv_color);

            viewHolder.nameTv.setSelected(true);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        FacetValue facetValue = items.get(position);
        if (facetValue != null) {
            boolean isChecked = false;
            // A null selected set is treated as nothing selected, which leaves the row unchecked.
            HashSet<String> mSelectedFacetSet = mFilterView.getSelectedFacetSet(mFacetName);
            if (mSelectedFacetSet != null && mSelectedFacetSet.contains(facetValue.getName())) {
                isChecked = true;
            }

            String name = facetValue.getName();
            // The count is appended only for a non-empty name with a positive count; for example
            // "Red" with count 12 shows "Red(12)", while a count of 0 shows just "Red".
            if (!TextUtils.isEmpty(name) && showCount && facetValue.getCount()>0){
                name = name + "(" + String.valueOf(facetValue.getCount()) + ")";
            }

            setName(viewHolder.nameTv, name, isChecked);
            setStatus(viewHolder.statusImv, isChecked);

            // The color lookup uses the raw value name, not the label with the count suffix.
            if(showColor) {
                setColor(viewHolder.colorImv, facetValue.getName());
            }
            else{
                // Hiding with GONE makes the swatch take no space in the row.
                viewHolder.colorImv.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Builds a map key from the value name by trimming it, replacing spaces and hyphens with
     * underscores and lower-casing it, so " Navy Blue-Dark" becomes "navy_blue_dark". A name
     * missing from Constants.FILTER_COLOR_MAP falls back to white, and an empty name leaves the
     * swatch unchanged.
     */
    public void setColor(ImageView colorImageView, String colorName) {
        if (!TextUtils.isEmpty(colorName)) {
            final Drawable oval = colorImageView.getBackground();
            colorName = colorName.trim().replaceAll(" ", "_").replaceAll("-", "_").toLowerCase();
            String hexColor = Constants.FILTER_COLOR_MAP.get(colorName);
            if (TextUtils.isEmpty(hexColor)) {
                hexColor = "#ffffff";
            }
            // The mapped color is applied to the swatch's background drawable as a MULTIPLY color
            // filter.
            oval.setColorFilter(Color.parseColor(hexColor), PorterDuff.Mode.MULTIPLY); // changes color
            oval.mutate();
        }
    }

    /**
     * Checked values get the selection color and unchecked ones the general font color; with
     * showName off the label is hidden and no text is set.
     */
    public void setName(TextView nameTextView, String name, boolean isChecked) {
        if (showName) {
            if (isChecked) {
                nameTextView.setTextColor(mSelectedTextColor);
            }
            else {
                nameTextView.setTextColor(mUnSelectedTextColor);
            }
            nameTextView.setText(name);
        }
        else {
            nameTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Switches between the two shared drawables loaded in the constructor.
     */
    public void setStatus(ImageView statusImageView, boolean isChecked) {
        if (isChecked) {
            statusImageView.setImageDrawable(mCheckedDrawable);
        }
        else {
            statusImageView.setImageDrawable(mUnCheckedDrawable);
        }
    }

    /**
     * Holds the child views found at inflation so that rebinding a recycled row skips
     * findViewById.
     */
    class ViewHolder {
        ImageView colorImv;
        ImageView statusImv;
        TextView nameTv;
    }
}
