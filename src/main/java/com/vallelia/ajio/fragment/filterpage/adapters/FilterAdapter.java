/*
 * Builds a list of facets in which FacetSection items become plain title rows and other facets
 * become rows with a name, a divider and a used-indicator. The row whose name matches the
 * activity's selected facet name is highlighted. The indicator appears only for facets that the
 * FilterView reports as used. Names are shown with their first letter upper-cased.
 */
package com.vallelia.ajio.fragment.filterpage.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.drarorel.uilib.widgets.AjioCircularImageView;
import com.drarorel.uilib.widgets.AjioTextView;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.activity.FilterActivity;
import com.vallelia.ajio.filter.FilterView;
import com.vallelia.ajio.fragment.filterpage.model.FacetSection;
import com.vallelia.ajio.services.data.Facet;
import com.vallelia.ajio.utility.UiUtils;

import java.util.List;

public class FilterAdapter extends ArrayAdapter<Facet> {

    private List<Facet> items;
    private FilterView mFilterView;
    private LayoutInflater vi;
    private FilterActivity mFiterActivity;
    private Drawable mCheckedDrawable;
    private Drawable mUnCheckedDrawable;
    private int mSelectedColor;
    private int mUnCheckTextColor;

    /**
     * The context must be a FilterActivity, because it is cast to read the selected facet name;
     * rows are inflated with an inflater taken from the application context.
     */
    public FilterAdapter(Context context, List<Facet> objects, FilterView pFilterView) {

        super(context, 0, objects);

        this.items = objects;
        this.mFilterView = pFilterView;
        this.mFiterActivity = (FilterActivity) context;
        vi = (LayoutInflater) AJIOApplication.getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        mCheckedDrawable = UiUtils.getDrawable(R.drawable.ajio_lefthand_filter_tabitem_usedindicator_checked);
        mUnCheckedDrawable = UiUtils.getDrawable(R.drawable.ajio_lefthand_filter_tabitem_usedindicator_unchecked);
        mSelectedColor = UiUtils.getColor(R.color.lefthand_list_selection);
        mUnCheckTextColor = UiUtils.getColor(R.color.lefthand_text_unchecked_color);
    }

    /**
     * Upper-cases only the first character, using the default locale, and returns null or empty
     * input unchanged; "size" becomes "Size".
     */
    public String capitalizeFirstLetter(String original) {
        if (original == null || original.length() == 0)
            return original;
        else {
            return original.substring(0, 1).toUpperCase() + original.substring(1);
        }

    }

    @Override
    public View getView(final int position, View lView, ViewGroup parent) {

        // Every call inflates a new row instead of reusing lView, so title and facet layouts never
        // get swapped through a recycled view.
        View listItemView = lView;

        Facet facet = items.get(position);

        if (facet != null) {

            if (facet instanceof FacetSection) {
                //section view
                listItemView = vi.inflate(R.layout.row_filter_title, null);
                listItemView.setOnClickListener(null);
                listItemView.setOnLongClickListener(null);
                listItemView.setLongClickable(false);
                ((TextView) listItemView).setTextColor(mUnCheckTextColor);
                return listItemView;
            }

            listItemView = vi.inflate(R.layout.row_filter, null);

            AjioTextView name = (AjioTextView) listItemView.findViewById(R.id.row_filter_tv_name);
            final AjioCircularImageView bullets = (AjioCircularImageView) listItemView.findViewById(R.id.row_filter_imv_indicator);
            View divider = listItemView.findViewById(R.id.row_filter_divider);

            // Decides whether the indicator shows; when hidden it is INVISIBLE, which keeps its
            // space.
            boolean isUsed = mFilterView.isFacetUsed(facet.getName());

            // The comparison ignores case. The selected row gets the highlight background, white
            // text, the checked indicator and no divider. Other rows get a transparent background,
            // the divider and the unchecked indicator.
            if (mFiterActivity.getSelectedFacetName().equalsIgnoreCase(facet.getName())) {
                listItemView.setBackgroundColor(mSelectedColor);
                name.setTextColor(Color.WHITE);

                if (isUsed) {
                    bullets.setVisibility(View.VISIBLE);
                    bullets.setImageDrawable(mCheckedDrawable);
                } else {
                    bullets.setVisibility(View.INVISIBLE);
                }

                divider.setVisibility(View.GONE);


            } else {
                divider.setVisibility(View.VISIBLE);
                name.setTextColor(mUnCheckTextColor);
                listItemView.setBackgroundColor(Color.TRANSPARENT);

                if (isUsed) {
                    bullets.setVisibility(View.VISIBLE);
                    bullets.setImageDrawable(mUnCheckedDrawable);
                } else {
                    bullets.setVisibility(View.INVISIBLE);
                }
            }

            // Only the displayed name is capitalized; the facet's stored name keeps its case for
            // the lookups above.
            if (name != null) {
                name.setText(capitalizeFirstLetter(facet.getName()));
            }
        }

        return listItemView;
    }

}
