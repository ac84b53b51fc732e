package com.drarorel.uilib.landingpage.prototype;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;

import com.drarorel.uilib.R;
import com.drarorel.uilib.widgets.horizontallistview.main.AjioHorizontalListView;

/**
 * View Holder 4  - This class sub-classes RecyclerView.ViewHolder & contains an instance of AjioHorizontalListView.
 * It can be used to further nest a horizontal list inside a RecyclerView row.
 */

public class ViewHolder4 extends RecyclerView.ViewHolder {
    private AjioHorizontalListView hlistview;
    public ViewHolder4(View itemView) {
        super(itemView);
        // layout_viewholder4 must contain hlistview of this type. Otherwise the cast fails, or a
        // null view breaks setTestLayoutMembers.
        hlistview = (AjioHorizontalListView)itemView.findViewById(R.id.hlistview);
    }

    public AjioHorizontalListView getHlistview() {
        return hlistview;
    }

    public void setHlistview(AjioHorizontalListView hlistview) {
        this.hlistview = hlistview;
    }

    /**
     * Builds a new adapter with the same seven fixed labels on every bind. The row's item does not
     * affect it.
     */
    public void setTestLayoutMembers() {

        String[] values = new String[] { "MSFT", "ORCL", "AMZN", "ERTS",
                "RRIS", "COTES", "SMOKER" };

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(hlistview.getContext(),
                android.R.layout.simple_list_item_1, values);

        hlistview.setAdapter(adapter);
    }
}
