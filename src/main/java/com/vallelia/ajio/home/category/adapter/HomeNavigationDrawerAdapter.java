/*
 * Lists Category names for a navigation drawer. It stays empty until setCategories supplies a list
 * and refreshes the view. Each row shows the category name and an icon. The icon is hidden only
 * when the name set through setCategoryName is "ROOT", ignoring case.
 */
package com.vallelia.ajio.home.category.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioAspectRatioImageView;
import com.vallelia.ajio.home.category.model.Category;

import java.util.List;

public class HomeNavigationDrawerAdapter extends BaseAdapter {
    public Context context;
    public List<Category> drawableItem;
    public String categoryName = "";

    public HomeNavigationDrawerAdapter(Context ctx) {
        context = ctx;
    }


    @Override
    public int getCount() {
        // A null list, before setCategories is called, gives zero rows, so getView is never asked
        // for a row then.
        return drawableItem != null ? drawableItem.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return drawableItem != null ? drawableItem.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Every item gets id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        if (convertView == null) {
            // The row is inflated without a parent and given a holder, which is stored in the tag
            // and reused when the view is recycled.
            convertView = LayoutInflater.from(context).inflate(R.layout.home_screen_navigation_list_item, null);
            holder = new ViewHolder();

            holder.text = (TextView) convertView.findViewById(R.id.label);
            holder.icon = (AjioAspectRatioImageView) convertView.findViewById(R.id.icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Category category = drawableItem.get(position);
        holder.text.setText(category.getName());

        // The same icon visibility applies to every row, because it depends only on the
        // adapter-wide categoryName.
        if (!categoryName.equalsIgnoreCase("ROOT")) {
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.GONE);
        }

        return convertView;
    }

    public void setCategories(List<Category> category) {
        this.drawableItem = category;
        // The list is refreshed at once so the drawer shows the new categories.
        notifyDataSetChanged();
    }

    public void setCategoryName(String categoryName) {

        // The adapter is not notified here, so the icon visibility changes only on the next
        // redraw, for example the one setCategories triggers.
        this.categoryName = categoryName;
    }

    public static class ViewHolder {
        public TextView text;
        public AjioAspectRatioImageView icon;
    }
}
