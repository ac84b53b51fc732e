/*
 * Binds Sort items to CheckedTextView rows: ArrayAdapter builds or recycles each row, then the
 * override sets its text and check mark from the Sort at that position.
 */
package com.vallelia.ajio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.vallelia.ajio.services.data.Sort;

import java.util.ArrayList;

public class SortAdapter extends ArrayAdapter<Sort> {

    private final ArrayList<Sort> objects;


    public SortAdapter(final Context context, final int resouce, final ArrayList<Sort> objects) {
        super(context, resouce, objects);
        this.objects = objects;

    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // The cast holds only if the layout resource given to the constructor is itself a
        // CheckedTextView.
        final CheckedTextView view = (CheckedTextView) super.getView(position, convertView, parent);
        final Sort data = objects.get(position);
        view.setText(data.getName());
        view.setChecked(data.isSelected());
        return view;
    }

}
