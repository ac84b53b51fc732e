/*
 * Holds the views of one home category row and styles them for a given category. bindData sets the
 * capitalised name and picks the bottom padding from the row's position. It also shows or hides
 * the optional label and chooses the font according to whether the category's page id matches the
 * selected one.
 */
package com.vallelia.ajio.home.category.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.managers.FontsManager;
import com.vallelia.ajio.home.category.UrlRedirectManager;
import com.vallelia.ajio.services.data.Home.NativeCategoryNavigationListDetail;
import com.vallelia.ajio.utility.Utility;

public class HomeCategoryViewHolder {

    public AjioTextView homeCategoryName;
    public AjioTextView homeCategoryLabel;
    public Context context;
    public LinearLayout categoryLayout;
    public final FontsManager fontsManager;

    /**
     * The context is taken from the row view and kept for looking up typefaces in bindData.
     */
    public HomeCategoryViewHolder(View view, FontsManager fontsManager) {
        context = view.getContext();
        categoryLayout = view.findViewById(R.id.home_category_layout);
        homeCategoryName = view.findViewById(R.id.home_category_name);
        homeCategoryLabel = view.findViewById(R.id.home_category_label);
        this.fontsManager = fontsManager;
    }

    public void bindData(NativeCategoryNavigationListDetail category, int position, int size, String selectedPageId) {
        // Redirect handling runs for each category bound, recycled rows included.
        UrlRedirectManager.handleRedirectForNavCategory(category);
        String text = category.getNativeCategoryName();
        // The name is shown with a capital first letter and the rest in lower case, so "WOMEN"
        // becomes "Women". The name must be non-empty for substring(0, 1) to work.
        String categoryName = text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase();
        homeCategoryName.setText(categoryName);

        // The last row gets 10dp of bottom padding and every other row gets 20dp. For example,
        // with size 5 only position 4 gets 10dp.
        if (position == size - 1) {
            categoryLayout.setPadding(0, 0, 0, Utility.dpToPx(10));
        } else {
            categoryLayout.setPadding(0, 0, 0, Utility.dpToPx(20));
        }
    
        //setting category label, if any
        if (category.getNativeCategoryLabel() != null && category.getNativeCategoryLabel().length() > 0) {
            homeCategoryLabel.setText(category.getNativeCategoryLabel());
            homeCategoryLabel.setVisibility(View.VISIBLE);
        } else {
            homeCategoryLabel.setVisibility(View.GONE);
        }

        //setting font based on selected state
        Typeface typeface;
        // A row counts as selected only when the selected id is non-empty and equals the
        // category's page id, ignoring case. Font 8 is used for the selected row and font 5 for
        // the rest, as FontsManager numbers them.
        if (selectedPageId != null && selectedPageId.length() > 0 && category.getNativeCategoryPageId().equalsIgnoreCase(selectedPageId)) {
            typeface = fontsManager.getTypefaceWithFont(context, 8);
        } else {
            typeface = fontsManager.getTypefaceWithFont(context, 5);
        }
        homeCategoryName.setTypeface(typeface);
    }
}
