/*
 * Builds a popup dialog listing a product's classifications. Each classification becomes one
 * titled section, and each of its features becomes a row pairing the feature name with its first
 * value. newInstance stores the context, title and list in plain fields, not in arguments, and
 * onCreateDialog reads them when the dialog is built.
 */
package com.vallelia.ajio.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.adapter.HashMapAdapter;
import com.vallelia.ajio.adapter.SeparatedListAdapter;
import com.calvitro.mobile.model.GenericValue;
import com.vallelia.ajio.services.data.Product.ProductClassification;

import java.util.HashMap;
import java.util.List;

import unnamed.cv;

public class ClassificationListFragment extends cv {

	/**
	 * Sets fields directly instead of filling an arguments Bundle.
	 */
	public static ClassificationListFragment newInstance(String title,
			List<ProductClassification> specifications, Context context) {
		ClassificationListFragment fragment = new ClassificationListFragment();
		fragment.setContext(context);
		fragment.setTitle(title);
		fragment.setClassifications(specifications);
		return fragment;
	}
	private Context mContext;
	private String mTitle;
	public List<ProductClassification> getClassifications() {
		return classifications;
	}

	@Override
	public Context getContext() {
		// Returns the context passed to newInstance, not the host's. It falls back to the host
		// activity if setContext was never called, as after the system recreates the fragment.
		return mContext;
	}

	public String getTitle() {
		return mTitle;
	}

	/**
	 * Held by reference. A null list produces a dialog with no sections.
	 */
	private List<ProductClassification> classifications;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (mContext == null) {
			mContext = getActivity();
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// return a regular popup dialog
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				mContext);
		alertDialogBuilder
				.setTitle(R.string.generic_title_more_information);

		LayoutInflater factory = LayoutInflater.from(getActivity());
		final View view = factory.inflate(R.layout.popup_list, null, false);
		// popup_list's root must itself be a ListView, or this cast throws ClassCastException.
		ListView listView = (ListView) view;

		SeparatedListAdapter separatedAdapter = new SeparatedListAdapter(
				this.getContext());

		if (classifications != null) {

			for (ProductClassification classification : classifications) {

				// One map per section, keyed by feature name. A repeated name keeps only the last
				// value, and rows follow HashMap order, not the feature order.
				HashMap<String, String> content = new HashMap<String, String>();

				if (classification.getFeatures() != null) {
					for (ProductClassification.Feature feature : classification.getFeatures()) {
						// Features with no values are skipped. Only the first value is shown, and
						// it must be a GenericValue for the cast to succeed.
						if (feature.getFeatureValues() != null
								&& !feature.getFeatureValues().isEmpty()) {
							GenericValue featureValue = (GenericValue) feature
									.getFeatureValues().get(0);
							content.put(feature.getName(),
									featureValue.getValue());
						}
					}
				}

				// A section is added even when none of its features had a value, so its title
				// shows with no rows.
				separatedAdapter.addSection(classification.getName(),
						new HashMapAdapter(getContext(), content));
			}
		}

		listView.setAdapter(separatedAdapter);
		alertDialogBuilder.setView(view);

		return alertDialogBuilder.create();
	}

	public void setClassifications(
			List<ProductClassification> specifications) {
		this.classifications = specifications;
	}

	public void setContext(Context context) {
		this.mContext = context;
	}

	public void setTitle(String title) {
		this.mTitle = title;
	}
}
