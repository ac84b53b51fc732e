/*
 * Renders the left-hand list of filter facets, one row per Facet, styling each row by two
 * independent facts: whether it is the facet currently opened in FilterView and whether the facet
 * already has a selection. Ordinary facets ask FilterView.isFacetUsed, while the price-range facet
 * is judged from its own selected values and the manual-price flags in AppPreferences, which
 * getView also updates. The opened facet gets white text, a different font and a selected
 * background; other rows get dark text and a background that tells common filters from advanced
 * ones.
 */
package com.vallelia.ajio.plp.filters.adapters;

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
import com.vallelia.ajio.plp.filters.FilterView;
import com.vallelia.ajio.services.data.Facet;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.preferences.AppPreferences;

import java.util.List;

public class FilterAdapter extends ArrayAdapter<Facet> {

    /**
     * Optional; when null, only the price-range facet can count as used and no row is drawn as
     * opened.
     */
    public FilterView mFilterView;
    public Drawable mCheckedDrawable;
    public List<Facet> items;

    public FilterAdapter(Context context, List<Facet> items, FilterView filterView) {
        super(context, 0, items);
        this.items = items;
        this.mFilterView = filterView;
        mCheckedDrawable = UiUtils.getDrawable(R.drawable.ajio_lefthand_filter_tabitem_usedindicator_checked);
        // Preferences are read, and sometimes written, each time the price-range row is bound, so
        // one instance is made up front.
        appPreferences = new AppPreferences(AJIOApplication.getContext());

    }

    /**
     * Upper-cases only the first character and only for names of two or more characters: "brand"
     * becomes "Brand", while "a", an empty string and null come back unchanged.
     */
    private String capitalizeFirstLetter(String name) {
        String returnString = name;
        if (!TextUtils.isEmpty(name) && name.length()>=2 ) {
            returnString = name.substring(0, 1).toUpperCase() + name.substring(1);
        }
        return returnString;
    }

    public AppPreferences appPreferences;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // When the item is null, the passed-in convertView is returned as is.
        Facet item = items.get(position);
        if (item != null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_filter, null);
            RelativeLayout mainLayout = (RelativeLayout) convertView.findViewById(R.id.row_filter_layout_main);
            convertView.setBackground(UiUtils.getDrawable(R.drawable.filter_list_item_unselected));
            AjioTextView tv_Name = (AjioTextView) convertView.findViewById(R.id.row_filter_tv_name);
            ImageView imv_indicator = (ImageView) convertView.findViewById(R.id.row_filter_imv_indicator);
            boolean isFacetUsed = false;
            // The price facet is matched by code, ignoring case, and works out its used state
            // without FilterView.
            if ("pricerange".equalsIgnoreCase(item.getCode())) {
                boolean manualPriceSelected = appPreferences.isManualPriceSelected();
                boolean isPriceSelected = false;
                // A manual price already marks the facet used, so the scan is skipped and the
                // stored min and max stay intact.
                if (!manualPriceSelected) {
                    for (int i = 0; i < item.getValues().size(); i++) {
                        if (item.getValues().get(i).getSelected()) {
                            isPriceSelected = true;
                            break;
                        }
                    }
                }
                // a selected price range clears any manually entered price
                if(isPriceSelected){
                    appPreferences.setManualPriceSelected(false);
                    appPreferences.setMinPrice(-1);
                    appPreferences.setMaxPrice(-1);
                }
                // Example: manual false with one selected value gives true after the manual flags
                // are cleared; manual true gives true with no scan; neither gives false.
                isFacetUsed = manualPriceSelected || isPriceSelected;
            } else {
                if(mFilterView != null) {
                    isFacetUsed = mFilterView.isFacetUsed(item.getName());
                }
            }

            final boolean used = isFacetUsed;
            imv_indicator.setVisibility(View.INVISIBLE);
            tv_Name.setTextColor(UiUtils.getColor(R.color.color_333333));
            // A row is the opened facet when its name equals FilterView's selected facet name
            // ignoring case; an empty selected name matches no row.
            if (mFilterView != null && !TextUtils.isEmpty(mFilterView.getSelectedFacetName()) && mFilterView.getSelectedFacetName().equalsIgnoreCase(item.getName())) {

                if (used) {
                    imv_indicator.setVisibility(View.VISIBLE);
                    imv_indicator.setImageDrawable(mCheckedDrawable);
                } else {
                    imv_indicator.setVisibility(View.INVISIBLE);
                }
                tv_Name.setTypeface(FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.getContext(), 7), Typeface.NORMAL);
                tv_Name.setTextColor(UiUtils.getColor(R.color.white));
                // The first row gets its own selected background.
                if(position == 0)
                    convertView.setBackground(UiUtils.getDrawable(R.drawable.filter_list_item_selected_firstitem));
                else convertView.setBackground(UiUtils.getDrawable(R.drawable.filter_list_item_selected));
            }
            else {

                // Non-common facets get the advanced background, set on the inner layout on top of
                // the unselected background given to the root above.
                if (item.getCommonFilter() == false)
                    mainLayout.setBackground(UiUtils.getDrawable(R.drawable.filter_list_item_advance));
                else mainLayout.setBackground(UiUtils.getDrawable(R.drawable.filter_list_item_unselected));
                tv_Name.setTextColor(UiUtils.getColor(R.color.color_333333));
                tv_Name.setTypeface(FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.getContext(), 5), Typeface.NORMAL);

                if (used) {
                    imv_indicator.setVisibility(View.VISIBLE);
                    imv_indicator.setImageDrawable(mCheckedDrawable);
                } else {
                    imv_indicator.setVisibility(View.INVISIBLE);
                }
            }

            // setSelected(true) is applied on every row, whatever its state.
            tv_Name.setText(capitalizeFirstLetter(item.getName()));
            tv_Name.setSelected(true);

        }

        return convertView;
    }

}
