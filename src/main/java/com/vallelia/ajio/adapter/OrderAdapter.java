/*
 * Builds one list row per order, showing its code, placed date and display status. The placed date
 * is read from ISO 8601 text through DateUtil, then shown as day.month.four-digit-year inside a
 * string resource. A new row is inflated on every call; convertView is never reused.
 */
package com.vallelia.ajio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvitro.mobile.utility.DateUtil;
import com.calvitro.mobile.model.cart.CartOrder;
import com.vallelia.ajio.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class OrderAdapter extends ArrayAdapter<CartOrder> {

	private final static String LOG_TAG = OrderAdapter.class.getSimpleName();
	
	private final Context mContext;

	private final List<CartOrder> orders;

	public OrderAdapter(Context context, List<CartOrder> orders) {
		super(context, R.layout.order_row, orders);
		this.mContext = context;
		this.orders = orders;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		View rowView = inflater
				.inflate(R.layout.order_row, parent, false);
		
		TextView dateTextView = (TextView) rowView.findViewById(R.id.order_date);
		TextView numberTextView = (TextView) rowView.findViewById(R.id.order_number);
		TextView statusTextView = (TextView) rowView.findViewById(R.id.status_value);
		
		// The order code is inserted into the order_text_number string resource.
		numberTextView.setText(mContext.getString(R.string.order_text_number, orders.get(position).getCode()));
		
		// Converts the ISO 8601 placed timestamp into a Calendar for formatting.
		Calendar calendar = DateUtil.fromIso8601(orders.get(position).getPlaced());
		
		// Gives two-digit day and month with a four-digit year, separated by dots.
		SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
		
		dateTextView.setText(mContext.getString(R.string.order_text, sdf.format(calendar.getTime())));
		
		statusTextView.setText(orders.get(position).getStatusDisplay());
		
		return rowView;
	}
}
