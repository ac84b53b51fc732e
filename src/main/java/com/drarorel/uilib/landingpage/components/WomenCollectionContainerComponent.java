/*
 * Shows an entry's banners either as one full-width image or as a thumbnail grid, decided by how
 * many banners the entry has. With exactly one banner, it loads that image at screen width and a
 * ratio-based height, and wires a BannerViewClickListener to it. Any other count, including none
 * or a null list, fills the grid and routes item taps through BannerAdapterViewItemClickListener.
 * Each bind shows one view and hides the other, so a recycled holder switches cleanly between the
 * two layouts.
 */
package com.drarorel.uilib.landingpage.components;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarorel.uilib.R;
import com.drarorel.uilib.glide.GlideAssist;
import com.drarorel.uilib.landingpage.main.common.BannerAdapterViewItemClickListener;
import com.drarorel.uilib.landingpage.main.common.BannerClickListener;
import com.drarorel.uilib.landingpage.main.common.BannerViewClickListener;
import com.drarorel.uilib.landingpage.main.common.LandingPageUtils;
import com.drarorel.uilib.landingpage.main.common.ThumbnailOnlyAdapter;
import com.drarorel.uilib.landingpage.main.recyclerview.AbstractComponentHolder;
import com.drarorel.uilib.utils.Utils;
import com.drarorel.uilib.widgets.AjioAspectRatioImageView;
import com.drarorel.uilib.widgets.AjioNonScrollableGridView;
import com.vallelia.ajio.services.data.BannerImageDetails;
import com.vallelia.ajio.services.data.Home.PageDetails;

import java.util.ArrayList;

public class WomenCollectionContainerComponent extends AbstractComponentHolder
{
	AjioAspectRatioImageView image0;
	AjioNonScrollableGridView vertical_two_column_grid_component;

	/**
	 * The holder always inflates women_collection_container_component, whatever layoutId is
	 * passed.
	 */
	public WomenCollectionContainerComponent(LayoutInflater inflater, Integer layoutId, ViewGroup group,
			boolean canContainerInflate, String viewTitle, BannerClickListener onBannerItemClicked,
			String imageBaseUrl)
	{
		super(inflater, R.layout.women_collection_container_component, group,
				canContainerInflate, imageBaseUrl, onBannerItemClicked, viewTitle);

	}

	@Override
	public void configureComponent(final PageDetails itemDetails)
	{

		// A single banner is shown as a full image, otherwise as a grid
		if (itemDetails != null && itemDetails.getBannerImageDetails() != null
				&& itemDetails.getBannerImageDetails().size() == 1)
		{
			// With one banner, only index 0 is read. A list of 3 goes to the grid branch instead.
			final String itemUrl = LandingPageUtils.getInstance().processImageUrl(
					imageBaseUrl,
					itemDetails.getBannerImageDetails().get(0).getImageUrl());
			int width = 0;
			int height = 0;
			width = Utils.getScreenWidth(root_view.getContext());
			// Compares the first banner's uId exactly. The id "travelogue-mobile" gets ratio code
			// 1002, and every other id gets 1001.
			if (itemDetails.getBannerImageDetails().get(0).getuId().equals("travelogue-mobile"))
			{
				height = Utils.getImageHeightByAspectRatio(root_view.getContext(), 1002);
			}
			else
			{
				height = Utils.getImageHeightByAspectRatio(root_view.getContext(), 1001);
			}

			GlideAssist.getInstance().loadSrcImageWithRecyleImageViewWithScaling(
					root_view.getContext(),
					itemUrl, image0, null, width, height);
			// The tap listener gets that single banner, not the whole entry.
			image0.setOnClickListener(
					new BannerViewClickListener(itemDetails.getBannerImageDetails().get(0),
							onBannerItemClicked, mViewTitle));
			image0.setVisibility(View.VISIBLE);
			vertical_two_column_grid_component.setVisibility(View.GONE);
		}
		else
		{
			// A null list is replaced on the entry itself, so the adapter and the click listener
			// both see the same empty list. A null entry gets a fresh empty list for the adapter,
			// and the listener gets null.
			if (itemDetails != null && itemDetails.getBannerImageDetails() == null)
				itemDetails.setBannerImageDetails(new ArrayList<BannerImageDetails>());
			ThumbnailOnlyAdapter adapter = new ThumbnailOnlyAdapter(root_view.getContext(),
					R.layout.thumbnail_only_adapter_layout,
					itemDetails != null ? itemDetails.getBannerImageDetails()
							: new ArrayList<BannerImageDetails>());
			vertical_two_column_grid_component.setAdapter(adapter);
			BannerAdapterViewItemClickListener adapterViewItemClickListener = new BannerAdapterViewItemClickListener(
					itemDetails,
					onBannerItemClicked, mViewTitle);
			vertical_two_column_grid_component.setOnItemClickListener(adapterViewItemClickListener);
			// Both visibilities are set because a recycled holder may still show the single image
			// from an earlier entry.
			image0.setVisibility(View.GONE);
			vertical_two_column_grid_component.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onCreateView(View parentView)
	{
		image0 = (AjioAspectRatioImageView) parentView.findViewById(R.id.image0);
		vertical_two_column_grid_component = (AjioNonScrollableGridView) parentView.findViewById(R.id.vertical_two_column_grid_component);

	}

}
