/*
 * Supplies cancellation reason strings to a spinner. The closed spinner and each dropdown entry
 * are drawn by one shared method that shows the reason text in a cancel_reason_spinner_layout row.
 */
package com.vallelia.ajio.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.drarorel.uilib.widgets.AjioTextView;
import com.vallelia.ajio.R;

import java.util.ArrayList;

public class CancelReasonsAdapter extends ArrayAdapter<String> {
    private ArrayList<String> data;

    /**
     * The resource id only reaches ArrayAdapter; both kinds of view come from getCustomView.
     */
    public CancelReasonsAdapter(Activity activity, int textViewResourceId,
                             ArrayList<String> objects) {
        super(activity, textViewResourceId, objects);
        data = objects;
    }

    /**
     * Inflates a new row on every call without reusing convertView, and takes the text from data,
     * the same list given to the superclass.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View mySpinner = inflater.inflate(R.layout.cancel_reason_spinner_layout, parent,
                false);
        AjioTextView main_text = (AjioTextView) mySpinner .findViewById(R.id.tv_reasons);
        main_text.setText(data.get(position));
        return mySpinner;
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

}
