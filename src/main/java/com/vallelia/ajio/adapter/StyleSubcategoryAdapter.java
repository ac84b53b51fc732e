/*
 * Supplies rows for a list of StyleSubcategoryModel items from a layout holding a selection icon,
 * an image and a title. A row is inflated only when the list passes no recycled view, and its
 * three child views are stored in a ViewHolder set as the row's tag.
 */
package com.vallelia.ajio.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.data.StyleSubcategoryModel;

import java.util.List;

public class StyleSubcategoryAdapter extends ArrayAdapter<StyleSubcategoryModel> {
    private Activity context;
    private List<StyleSubcategoryModel> objects;

    public StyleSubcategoryAdapter(final Activity context, final int resource, final int textViewResourceId,
                                   final List<StyleSubcategoryModel> objects) {
        // textViewResourceId is handed to ArrayAdapter, whose own getView uses it; the override
        // here inflates its own layout instead.
        super(context, resource, textViewResourceId, objects);
        this.objects = objects;
        this.context = context;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {
        final ViewHolder holder = new ViewHolder();
        objects.get(position);
        // A null view means nothing to recycle; otherwise the passed row is returned as is.
        if (view == null) {
            final LayoutInflater inflater = context.getLayoutInflater();
            view = inflater.inflate(R.layout.style_category_row_item, null);
            holder.selectedIcon = (ImageView) view.findViewById(R.id.selected_icon);
            holder.dressIcon = (ImageView) view.findViewById(R.id.dress_image);
            holder.dressTitle = (TextView) view.findViewById(R.id.dress_text);
            view.setTag(holder);
        } else {
            view.getTag();
        }
        return view;
    }

    class ViewHolder {
        TextView dressTitle;
        ImageView dressIcon;
        ImageView selectedIcon;
    }

}
