/*
 * Shows delivery modes in a list, one selectable_row per mode, with the mode's name above its
 * description and its formatted delivery cost on a second line. getView inflates a fresh row on
 * every call instead of reusing the recycled one. checked holds an index for callers, -1 until
 * setChecked is called, and getView doesn't read it.
 */
package com.vallelia.ajio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvitro.mobile.model.cart.CartDeliveryMode;
import com.vallelia.ajio.R;

import java.util.List;

public class DeliveryMethodAdapter extends ArrayAdapter<CartDeliveryMode> {
	private final List<CartDeliveryMode> deliveryMethods;
	private int checked = -1;

	public DeliveryMethodAdapter(Context context, List<CartDeliveryMode> deliveryMethods) {
        super(context, R.layout.selectable_row, deliveryMethods);
        this.deliveryMethods = deliveryMethods;
    }

	@Override
	public View getView(int position, View row, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		row = inflater.inflate(R.layout.selectable_row, parent, false);
		
        TextView textView = (TextView) row.findViewById(android.R.id.text1);
		TextView methodName = (TextView) row.findViewById(R.id.address_customer_name);
		
		CartDeliveryMode selMethod = deliveryMethods.get(position);
		
		methodName.setText(selMethod.getName());
		methodName.setVisibility(View.VISIBLE);
		textView.setText(selMethod.getDescription()+"\n"+selMethod.getDeliveryCost().getFormattedValue());
		return row;
	}

	public int getChecked() {
		return checked;
	}

	public void setChecked(int checked) {
		this.checked = checked;
	}
}
