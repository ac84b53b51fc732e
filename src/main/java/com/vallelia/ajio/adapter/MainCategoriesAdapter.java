/*
 * Lists category names, one single-line text row per Category, reusing recycled row views when
 * ListView offers them.
 */
package com.vallelia.ajio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvitro.mobile.model.Category;
import com.vallelia.ajio.R;

import java.util.List;

public class MainCategoriesAdapter extends ArrayAdapter<Category> {

	private final Context context;

	private final List<Category> objects;

	public MainCategoriesAdapter(Context context, List<Category> objects) {
		super(context, R.layout.product_row, objects);
		this.context = context;
		this.objects = objects;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A recycled row is reused as is; a new one is inflated only when none is offered.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(
					R.layout.row_singleline_with_icon, parent, false);
		}

		TextView textView = (TextView) convertView
				.findViewById(R.id.textViewSingleLine);
		// Reads from the list passed to the constructor, the same list handed to ArrayAdapter.
		Category item = objects.get(position);

		textView.setText(item.getName());
		
		return convertView;
	}
}
