/*
 * Both getView and getDropDownView go through getCustomView. It inflates the given layout afresh
 * on every call, ignoring convertView, and sets the tv_reasons text from the list at that
 * position. Closed and open rows therefore look the same.
 */
package com.vallelia.ajio.myaccount.order.cancel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallelia.ajio.R;

import java.util.List;

/**
 * Spinner adapter for cancel, return and sub-reasons (and quantities): each row is the reason's
 * text in the cancel reason row layout, closed and in the drop-down alike.
 */
public class CancelReasonsAdapter extends ArrayAdapter<String> {
    private final List<String> data;
    private final int layoutId;

    public CancelReasonsAdapter(Context context, int layoutId, List<String> objects) {
        super(context, layoutId, objects);
        // getCustomView reads rows from this list, so it must hold at least as many items as the
        // adapter reports.
        this.data = objects;
        this.layoutId = layoutId;
    }

    private View getCustomView(int position, ViewGroup parent) {
        // The parent is passed for layout params, but attachToRoot is false because the spinner
        // adds the row itself.
        View row = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        TextView text = row.findViewById(R.id.tv_reasons);
        // A layout without tv_reasons still yields a row, just with no text set.
        if (text != null) {
            text.setText(data.get(position));
        }
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return getCustomView(position, parent);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return getCustomView(position, parent);
    }
}
