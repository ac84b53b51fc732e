/*
 * Shows Sort options as rows with a name and a check icon, picking the icon drawable from each
 * Sort's own selected flag. Rows are recycled through a ViewHolder stored in the row's tag, so
 * child views are looked up only once per inflated row.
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
import com.vallelia.ajio.services.data.Sort;

import java.util.ArrayList;
import java.util.List;

public class SortListAdapter extends ArrayAdapter<Sort> {
    private Activity context;
    private List<Sort> sortByItemName;
    private List<Boolean> selectedList = new ArrayList<>();
    private int previousPosition = 0;

    public SortListAdapter(final Activity context, final int resource, final List<Sort> sortByItemName, final int selectedPostion) {
        super(context, resource, sortByItemName);
        this.context = context;
        this.sortByItemName = sortByItemName;
        previousPosition = selectedPostion;
        setSelectedList();
    }

    /**
     * Adds one false per item present at construction, so items added to the list later get no
     * entry.
     */
    private void setSelectedList() {
        for (int i = 0, count = sortByItemName.size(); i < count; i++) {
            selectedList.add(false);
        }
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {
        ViewHolder holder = null;

        // No recycled row: inflate the layout with a null parent and cache its two child views in
        // a new holder.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.sorting_button_list_view_row, null);
            holder = new ViewHolder();
            holder.sortByNameView = (TextView) view.findViewById(R.id.sort_name);
            holder.selectedIcon = (ImageView) view.findViewById(R.id.selected_icon);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Both branches set a drawable, so a recycled row never keeps the icon of the item it
        // showed before.
        if (sortByItemName.get(position).isSelected()) {
            holder.selectedIcon.setBackgroundResource(R.drawable.ic_check_circle_30dp_selected);
        } else {
            holder.selectedIcon.setBackgroundResource(R.drawable.ic_check_circle_30dp_deselected);
        }
        holder.sortByNameView.setText(sortByItemName.get(position).getName());
        return view;
    }

    public void setSelectedPosition(final int position) {
        previousPosition = position;
    }

    class ViewHolder {
        TextView sortByNameView;
        ImageView selectedIcon;
    }

}
