/*
 * Shows an entry's banner list as a grid of thumbnails and forwards taps on grid items to the
 * banner listener. onCreateView finds the grid, and configureComponent then gives it a fresh
 * ThumbnailOnlyAdapter and a BannerAdapterViewItemClickListener on every bind.
 */
package com.drarorel.uilib.landingpage.components;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarorel.uilib.R;
import com.drarorel.uilib.landingpage.main.common.BannerAdapterViewItemClickListener;
import com.drarorel.uilib.landingpage.main.common.BannerClickListener;
import com.drarorel.uilib.landingpage.main.common.ThumbnailOnlyAdapter;
import com.drarorel.uilib.landingpage.main.recyclerview.AbstractComponentHolder;
import com.drarorel.uilib.widgets.AjioNonScrollableGridView;
import com.vallelia.ajio.services.data.Home.PageDetails;

public class VerticalTwoColumnGridComponent extends AbstractComponentHolder
{
	AjioNonScrollableGridView vertical_two_column_grid_component;

	/**
	 * The holder always inflates vertical_two_column_grid_component, whatever layoutId is passed.
	 */
	public VerticalTwoColumnGridComponent(LayoutInflater inflater, Integer layoutId, ViewGroup group,
			boolean canContainerInflate, String viewTitle, BannerClickListener onBannerItemClicked,
			String imageBaseUrl)
	{
		super(inflater, R.layout.vertical_two_column_grid_component, group,
				canContainerInflate, imageBaseUrl, onBannerItemClicked, viewTitle);

	}

	@Override
	public void configureComponent(PageDetails itemDetails)
	{
		// A new adapter is made on each bind, so a recycled holder shows only the current entry's
		// list.
		ThumbnailOnlyAdapter adapter = new ThumbnailOnlyAdapter(root_view.getContext(),
				R.layout.thumbnail_only_adapter_layout,
				itemDetails.getBannerImageDetails());
		vertical_two_column_grid_component.setAdapter(adapter);
		// The listener gets the whole entry and the view title, not only the list shown in the
		// grid.
		BannerAdapterViewItemClickListener adapterViewItemClickListener = new BannerAdapterViewItemClickListener(
				itemDetails,
				onBannerItemClicked, mViewTitle);
		vertical_two_column_grid_component.setOnItemClickListener(adapterViewItemClickListener);
	}

	@Override
	public void onCreateView(View parentView)
	{
		vertical_two_column_grid_component = (AjioNonScrollableGridView) parentView.findViewById(R.id.vertical_two_column_grid_component);

	}

}
