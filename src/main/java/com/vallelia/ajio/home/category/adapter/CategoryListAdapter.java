/*
 * Shows a list of native categories, one inflated row per entry. A HomeCategoryViewHolder is kept
 * in each row's tag and reused. getView delegates all styling to the holder's bindData, passing
 * the position, the list size and the selected page id. Taps are forwarded to the
 * OnCategoryClickListener.
 */
package com.vallelia.ajio.home.category.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.managers.FontsManager;
import com.vallelia.ajio.home.category.OnCategoryClickListener;
import com.vallelia.ajio.services.data.Home.NativeCategoryNavigationListDetail;

import java.util.List;

import unnamed.StringHelper;

public class CategoryListAdapter extends ArrayAdapter<NativeCategoryNavigationListDetail> {

    /**
     * The same list is passed to ArrayAdapter. getCount and getView read it directly rather than
     * through getItem.
     */
    public final List<NativeCategoryNavigationListDetail> categories;
    /**
     * The constructor overwrites this default. An empty or null id leaves every row in the
     * unselected font.
     */
    public String selectedPageId = "";
    public OnCategoryClickListener onCategoryClickListener;
    public FontsManager fontsManager;
    
    public CategoryListAdapter(Context context,
                               List<NativeCategoryNavigationListDetail> categories,
                               String selectedPageId,
                               OnCategoryClickListener onCategoryClickListener) {
        super(context, R.layout.home_category_row, categories);
        this.categories = categories;
        this.selectedPageId = selectedPageId;
        this.onCategoryClickListener = onCategoryClickListener;
        fontsManager = FontsManager.getInstance();
    }

    @Override
    public int getCount() {
        // The row count follows the list's current size, so the list must not change without the
        // adapter being refreshed.
        return categories.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeCategoryViewHolder holder;
        final NativeCategoryNavigationListDetail category = categories.get(position);
        View rowView = convertView;
        if (rowView == null) {
            rowView = StringHelper.inflate(parent, R.layout.home_category_row, parent, false);
            holder = new HomeCategoryViewHolder(rowView, fontsManager);
            rowView.setTag(holder);
        } else {
            holder = (HomeCategoryViewHolder) rowView.getTag();
        }
        // The size is passed so the holder can tell the last row apart and give it smaller bottom
        // padding.
        holder.bindData(category, position, categories.size(), selectedPageId);
        // The listener is reset on every bind so a recycled row reports the category it now shows.
        // Without a click listener (a view built without one) the tap does nothing.
        rowView.setOnClickListener(v -> {
            if (onCategoryClickListener != null) {
                onCategoryClickListener.onCategoryClick(category);
            }
        });
        return rowView;
    }
}
