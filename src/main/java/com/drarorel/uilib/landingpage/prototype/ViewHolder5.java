package com.drarorel.uilib.landingpage.prototype;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;

import com.drarorel.uilib.R;
import com.drarorel.uilib.widgets.AjioNonScrollableGridView;

/**
 * View Holder 5  - This class sub-classes RecyclerView.ViewHolder & contains an instance of AjioNonScrollableGridView.
 * It can be used to further nest a grid-view inside a RecyclerView row.
 */

public class ViewHolder5 extends RecyclerView.ViewHolder {
    private AjioNonScrollableGridView glistview;

    public ViewHolder5(View itemView) {
        super(itemView);
        // layout_viewholder5 must contain glistview of this type. Otherwise the cast or the later
        // setAdapter call fails.
        glistview = (AjioNonScrollableGridView)itemView.findViewById(R.id.glistview);
    }

    /**
     * Creates a new adapter with seven fixed labels on each bind, ignoring the item.
     */
    public void setTestLayoutMembers() {
        String[] values = new String[] { "MSFT", "ORCL", "AMZN", "ERTS",
                "RRIS", "COTES", "SMOKER" };

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(glistview.getContext(),
                android.R.layout.simple_list_item_1, values);

        glistview.setAdapter(adapter);
    }
}
