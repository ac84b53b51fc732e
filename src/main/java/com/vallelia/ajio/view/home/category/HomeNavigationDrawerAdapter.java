/*
 * Supplies a plain list of Category rows, each showing the category name and an icon that is
 * hidden only when the name set through setCategoryName equals "ROOT", ignoring case.
 * setCategories swaps in a new list and redraws; until it is called the adapter reports zero rows.
 * Rows reuse their views through a ViewHolder kept as the view tag.
 */
package com.vallelia.ajio.view.home.category;

import com.vallelia.ajio.home.category.model.Category;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioAspectRatioImageView;

import java.util.List;

public class HomeNavigationDrawerAdapter extends BaseAdapter {


    /**
     * Starts empty so the "ROOT" comparison in getView does not meet null before setCategoryName
     * is called.
     */
    private String categoryName = "";

    public static class ViewHolder {
        public TextView text;
        public AjioAspectRatioImageView icon;
    }

    private List<Category> drawableItem;
    private Context context;

    public HomeNavigationDrawerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        if (drawableItem != null) {
            return drawableItem.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if (drawableItem != null) {
            return drawableItem.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.home_screen_navigation_list_item, null);
            holder = new ViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.label);
            holder.icon = (AjioAspectRatioImageView) convertView.findViewById(R.id.icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The list is read directly; getCount is zero while it is null, so rows are only requested
        // once setCategories has supplied one.
        Category category = drawableItem.get(position);
        holder.text.setText(category.getName());
        if (!categoryName.equalsIgnoreCase("ROOT")) {
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.GONE);
        }
        return convertView;
    }

    public void setCategories(List<Category> drawableItem) {
        this.drawableItem = drawableItem;
        notifyDataSetChanged();
    }

    public void setCategoryName(String categoryName) {
        // Does not call notifyDataSetChanged, so the icon rule reaches rows on their next bind,
        // such as the refresh done by setCategories.
        this.categoryName = categoryName;
    }

}
