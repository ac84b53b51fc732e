/*
 * Binds the values of one named facet as list rows, each with a tick showing whether the value is
 * in FilterView's selected set for that facet. Options from GeneralListFacetExtras decide whether
 * a row shows the name, a count suffix and a round color swatch; rows are recycled through a
 * GeneralFacetViewHolder kept as the view tag.
 */
package com.vallelia.ajio.plp.filters.adapters;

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
import com.vallelia.ajio.plp.filters.FilterView;
import com.vallelia.ajio.plp.filters.fragment.extras.GeneralListFacetExtras;
import com.vallelia.ajio.services.data.FacetValue;
import com.vallelia.ajio.utility.Constants;
import com.vallelia.ajio.utility.UiUtils;

import java.util.ArrayList;
import java.util.HashSet;

public class GeneralFacetAdapter extends ArrayAdapter<FacetValue> {
    public ArrayList<FacetValue> items;
    public FilterView mFilterView;
    public boolean showColor = false;
    public boolean showName = false;
    public boolean showCount = false;
    /**
     * Key passed to FilterView.getSelectedFacetSet to learn which values of this facet are
     * selected.
     */
    public String mFacetName;

    public Drawable mCheckedDrawable;
    public Drawable mUnCheckedDrawable;

    public GeneralFacetAdapter(Context context, FilterView filterView,
                               ArrayList<FacetValue> objects, GeneralListFacetExtras extras, String facetName) {
        super(context, 0, objects);
        this.mFilterView = filterView;
        this.items = objects;
        this.mFacetName = facetName;
        this.showColor = extras.getShowColor();
        this.showName = extras.getShowName();
        this.showCount = extras.getShowCount();

        mCheckedDrawable = UiUtils.getDrawable(R.drawable.filter_facet_selected);
        mUnCheckedDrawable = UiUtils.getDrawable(R.drawable.filter_facet_unselected);
    }

    /**
     * Builds an oval swatch from the value name: spaces and hyphens become underscores and the key
     * is lower-cased, so "Light Blue" looks up "light_blue" in FILTER_COLOR_MAP. Key "multi" gets
     * a fixed six-stop gradient; any other key uses its mapped color at both stops, giving a solid
     * fill, or "#ffffff" when unmapped. A mapped value must be a string Color.parseColor accepts,
     * since it throws otherwise; an empty name leaves the view untouched.
     */
    private void setColor(ImageView imv_color, String name) {
        if (TextUtils.isEmpty(name)) return;
        String key = name.trim().replaceAll(" ", "_").replaceAll("-", "_").toLowerCase();
        String value = Constants.FILTER_COLOR_MAP.get(key);
        int[] intColors = null;
        GradientDrawable drawable = null;
        if ("multi".equalsIgnoreCase(key)) {
            intColors = new int[]{0xffff0000, 0xffff00ff, 0xff0000ff, 0xff00ffff, 0xff00ff00, 0xffffff00};
            drawable = new GradientDrawable(GradientDrawable.Orientation.TR_BL, intColors);
        } else {
            String backgroundColor = TextUtils.isEmpty(value) ? "#ffffff" : value;
            intColors = new int[]{Color.parseColor(backgroundColor), Color.parseColor(backgroundColor)};
            drawable = new GradientDrawable(GradientDrawable.Orientation.TR_BL, intColors);
        }
        drawable.setShape(GradientDrawable.OVAL);
        imv_color.setBackground(drawable);
    }

    /**
     * With showName off, the text view is hidden with GONE instead of being given text.
     */
    private void setName(TextView nameTv, String name) {
        if (showName) {
            nameTv.setText(name);
            nameTv.setSelected(true);
        }
        else nameTv.setVisibility(View.GONE);
    }

    private void setStatus(ImageView statusImv, boolean isSelected) {
        if (isSelected) {
            statusImv.setImageDrawable(mCheckedDrawable);
        } else {
            statusImv.setImageDrawable(mUnCheckedDrawable);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GeneralFacetViewHolder holder;
        // The holder is created once per inflated row and read back from the tag on reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_general_facet, parent, false);
            holder = new GeneralFacetViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GeneralFacetViewHolder) convertView.getTag();
        }
        FacetValue value = items.get(position);
        if (null != value) {
            // mFilterView must be non-null here; membership is tested by value name, and a null
            // set means nothing is selected.
            HashSet<String> selectedList = mFilterView.getSelectedFacetSet(mFacetName);
            boolean isSelected = (selectedList != null ? selectedList.contains(value.getName()) : false);

            String name = value.getName();
            // Example: name "Red" with count 12 and showCount on becomes "Red(12)"; a zero count
            // leaves the name bare.
            if (!TextUtils.isEmpty(name) && showCount && value.getCount() > 0) {
                name = new StringBuilder(name).append("(").append(value.getCount()).append(")").toString();
            }
            setName(holder.nameTv, name);
            holder.nameTv.setSelected(true);
            setStatus(holder.statusImv, isSelected);
            if (showColor) {
                holder.colorImv.setVisibility(View.VISIBLE);
                // The swatch is keyed by the raw name, not the count-suffixed text.
                setColor(holder.colorImv, value.getName());
            } else {
                holder.colorImv.setVisibility(View.GONE);
            }
        }
        return convertView;
    }
}
