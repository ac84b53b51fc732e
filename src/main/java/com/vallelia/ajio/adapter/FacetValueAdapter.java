/*
 * Renders each FacetValue as a two-line row, with its name in a checkable text view that mirrors
 * the value's selected flag and its product count beneath. Each row's layout is picked from
 * whether the value's facet allows multiple selection.
 */
package com.vallelia.ajio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.services.data.FacetValue;

import java.util.ArrayList;

public class FacetValueAdapter extends ArrayAdapter<FacetValue> {

    /**
     * The same list handed to the superclass, so positions here match the adapter's.
     */
    private final ArrayList<FacetValue> objects;

    public FacetValueAdapter(Context context, int textViewResourceId,
                             ArrayList<FacetValue> objects) {
        super(context, textViewResourceId, objects);
        this.objects = objects;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FacetValue facet = objects.get(position);
        // convertView is never reused; every call inflates a fresh row from the multiple-choice or
        // single-choice layout.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view;
        if (facet.getFacet().getMultiSelect()) {
            view = inflater.inflate(R.layout.two_line_list_item_multiple_choice, parent, false);
        } else {
            view = inflater.inflate(R.layout.two_line_list_item_single_choice, parent, false);
        }

        CheckedTextView text1 = (CheckedTextView) view.findViewById(R.id.text1);
        TextView text2 = (TextView) view.findViewById(R.id.text2);

        String count = String.valueOf(facet.getCount());
        count = count + " ";
        // Only a count of exactly one is singular: 1 gives "1 Product", while 0 gives "0 Products"
        // and 12 gives "12 Products".
        if (facet.getCount() == 1) {
            count = count + "Product";
        } else {
            count = count + "Products";
        }

        text1.setText(facet.getName());
        text1.setChecked(facet.getSelected());
        text2.setText(count);
        return view;
    }


}
