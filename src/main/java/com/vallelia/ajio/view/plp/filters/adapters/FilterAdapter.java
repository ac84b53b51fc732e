/*
 * Renders the left-hand list of filter facets, one row per Facet, and highlights the facet the
 * FilterView currently has open. Each row also shows an indicator when that facet is in use. For
 * the "pricerange" facet, the in-use state comes from a shared-preference flag for manual price
 * entry, or else from any selected range value. Finding a selected range also resets the stored
 * manual price preferences. Every call inflates a fresh row and ignores the recycled view.
 */
package com.vallelia.ajio.view.plp.filters.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.managers.FontsManager;
import com.vallelia.ajio.services.data.Facet;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.view.plp.filters.FilterView;

import java.util.List;

public class FilterAdapter extends ArrayAdapter<Facet> {

    private FilterView mFilterView;
    private Drawable mCheckedDrawable;
    private int mUnCheckTextColor;
    private List<Facet> items;

    public FilterAdapter(Context context, List<Facet> items, FilterView filterView) {
        super(context, 0, items);
        this.items = items;
        mFilterView = filterView;
        mCheckedDrawable = UiUtils.getDrawable(R.drawable.ajio_lefthand_filter_tabitem_usedindicator_checked);
        mUnCheckTextColor = UiUtils.getColor(R.color.lefthand_text_unchecked_color);

    }

    /**
     * Returns null, empty and one-character input unchanged. For example, "brands" becomes
     * "Brands" and "a" stays "a".
     */
    private String capitalizeFirstLetter(String original) {
        if (TextUtils.isEmpty(original) || original.length() < 2) {
            return original;
        }
        return original.substring(0, 1).toUpperCase() + original.substring(1);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Facet facet = items.get(position);
        boolean isChecked = false;

        // When the facet is null, the view passed in is returned unchanged, and it may itself be
        // null.
        if (facet != null) {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_filter, null);
            RelativeLayout itemLayout = rootView.findViewById(R.id.row_filter_layout_main);
            rootView.setBackground(UiUtils.getDrawable(R.drawable.filter_list_item_unselected));
            AjioTextView text = rootView.findViewById(R.id.row_filter_tv_name);
            ImageView indicatorImv = rootView.findViewById(R.id.row_filter_imv_indicator);

            // getCode must be non-null here, because the comparison is made on it.
            if (facet.getCode().equalsIgnoreCase("pricerange")) {
                boolean manualPriceSelected = AJIOApplication.getSharedPreferenceBoolean(AJIOApplication.getContext(), "IS_MANUALPRICE_SELECTED");
                boolean rangePriceSelected = false;
                // The range values are only scanned when no manual price is flagged, so at most
                // one of the two sources sets isChecked.
                if (!manualPriceSelected) {
                    for (int i = 0; i < facet.getValues().size(); i++) {
                        if (facet.getValues().get(i).getSelected()) {
                            rangePriceSelected = true;
                            break;
                        }
                    }
                }

                // Choosing a range value takes precedence, so the manual flag is cleared and
                // MIN_PRICE and MAX_PRICE are set to -1. This runs every time the row is drawn
                // while a range stays selected.
                if (rangePriceSelected) {
                    AJIOApplication.setSharedPreferenceBoolean(getContext(), "IS_MANUALPRICE_SELECTED", false);
                    AJIOApplication.setSharedPreferenceInteger(AJIOApplication.getContext(), "MIN_PRICE", -1);
                    AJIOApplication.setSharedPreferenceInteger(AJIOApplication.getContext(), "MAX_PRICE", -1);

                }
                isChecked = manualPriceSelected || rangePriceSelected;
            } else if (mFilterView != null) {
                // Every facet other than price asks the FilterView by display name whether it is
                // in use.
                isChecked = mFilterView.isFacetUsed(facet.getName());
            }

            // The indicator and text colour are reset to defaults before the branch picks the
            // open-facet or normal style.
            indicatorImv.setVisibility(View.INVISIBLE);
            text.setTextColor(UiUtils.getColor(R.color.color_333333));
            // The open facet is matched case-insensitively by name and gets white text, font 7 and
            // a selected background. The first row uses its own background variant.
            if (mFilterView != null && !TextUtils.isEmpty(mFilterView.getSelectedFacetName())
                    && mFilterView.getSelectedFacetName().equalsIgnoreCase(facet.getName())) {
                if (isChecked) {
                    indicatorImv.setVisibility(View.VISIBLE);
                    indicatorImv.setImageDrawable(mCheckedDrawable);
                } else {
                    indicatorImv.setVisibility(View.INVISIBLE);
                }
                text.setTypeface(FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.getContext(), 7), Typeface.NORMAL);
                text.setTextColor(UiUtils.getColor(R.color.white));
                rootView.setBackground(position == 0 ? UiUtils.getDrawable(R.drawable.filter_list_item_selected_firstitem) : UiUtils.getDrawable(R.drawable.filter_list_item_selected));
            } else {
                // Only the inner layout's background changes here: facets that are not common
                // filters get the advance drawable, while the root keeps the unselected background
                // set earlier.
                itemLayout.setBackground(!facet.getCommonFilter() ? UiUtils.getDrawable(R.drawable.filter_list_item_advance) : UiUtils.getDrawable(R.drawable.filter_list_item_unselected));
                text.setTextColor(UiUtils.getColor(R.color.color_333333));
                text.setTypeface(FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.getContext(), 5), Typeface.NORMAL);
                if (isChecked) {
                    indicatorImv.setVisibility(View.VISIBLE);
                    indicatorImv.setImageDrawable(mCheckedDrawable);
                } else {
                    indicatorImv.setVisibility(View.INVISIBLE);
                }
            }

            text.setText(capitalizeFirstLetter(facet.getName()));
            text.setSelected(true);
            view = rootView;
        }

        return view;
    }

}
