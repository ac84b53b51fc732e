/*
 * Shows an entry's banner images as swipeable pages. The pager's height is adjusted as the images
 * load. Each page is inflated on demand, and its image load gets a
 * ViewHeightUpdatingGlideRequestListener. That listener reads and writes the holder's single
 * globalMaxHeight through a ViewHeightHelper. configureComponent resets that height and installs a
 * new adapter for each entry.
 */
package com.drarorel.uilib.landingpage.components;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarorel.uilib.R;
import com.drarorel.uilib.landingpage.main.common.BannerClickListener;
import com.drarorel.uilib.landingpage.main.common.LandingPageUtils;
import com.drarorel.uilib.landingpage.main.common.ViewHeightHelper;
import com.drarorel.uilib.landingpage.main.common.ViewHeightUpdatingGlideRequestListener;
import com.drarorel.uilib.landingpage.main.recyclerview.AbstractComponentHolder;
import com.drarorel.uilib.widgets.AjioAspectRatioImageView;
import com.vallelia.ajio.services.data.BannerImageDetails;
import com.vallelia.ajio.services.data.Home.PageDetails;

import java.util.List;

public class WomenBannerComponent extends AbstractComponentHolder
{
	ViewPager women_banner_component_viewpager;
	/**
	 * Shared by every page of this holder and starts at 0. configureComponent resets it to 0 when
	 * the holder is bound again
	 */
	Integer globalMaxHeight = 0;

	/**
	 * The holder always inflates women_banner_component, whatever layoutId is passed.
	 */
	public WomenBannerComponent(LayoutInflater inflater, Integer layoutId, ViewGroup group,
			boolean canContainerInflate, String viewTitle, BannerClickListener onBannerItemClicked,
			String imageBaseUrl)
	{
		super(inflater, R.layout.women_banner_component, group,
				canContainerInflate, imageBaseUrl, onBannerItemClicked, viewTitle);

	}

	@Override
	public void configureComponent(PageDetails itemDetails)
	{

		// The reset comes before the new adapter, so a tall page from an earlier entry can't keep
		// the pager at its height.
		globalMaxHeight = 0;
		WomenBannerImageAdapater adapter = new WomenBannerImageAdapater(itemDetails.getBannerImageDetails());
		women_banner_component_viewpager.setAdapter(adapter);
		women_banner_component_viewpager.setVisibility(View.VISIBLE);

	}

	@Override
	public void onCreateView(View parentView)
	{
		women_banner_component_viewpager = (ViewPager) parentView.findViewById(R.id.women_banner_component_viewpager);

	}

	/**
	 * It is an inner class, so it reads the holder's inflater, imageBaseUrl, root_view and
	 * globalMaxHeight directly.
	 */
	class WomenBannerImageAdapater extends PagerAdapter
	{
		List<BannerImageDetails> bannerImageDetails;
		LayoutInflater mLayoutInflater;


		public WomenBannerImageAdapater(List<BannerImageDetails> bannerImageDetails)
		{
			this.bannerImageDetails = bannerImageDetails;
			// Uses the inflater field that the holder inherits.
			this.mLayoutInflater = inflater;
		}

		@Override
		public int getCount()
		{
			return bannerImageDetails.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object o)
		{
			// instantiateItem returns the page view itself, so a page matches its key only by
			// identity.
			return view == o;
		}

		@Override
		public Object instantiateItem(final ViewGroup container, int position)
		{
			// The item is inflated without attaching, then added once below, so it is not added to
			// the container twice.
			View itemView = mLayoutInflater.inflate(R.layout.women_banner_component_item, container,
					false);
			AjioAspectRatioImageView image = (AjioAspectRatioImageView) itemView.findViewById(R.id.image);
			String itemUrl = LandingPageUtils.getInstance().processImageUrl(imageBaseUrl,
					bannerImageDetails.get(position).getImageUrl());

			// The pager height follows the tallest page loaded so far
			LandingPageUtils.getInstance().loadImage(root_view.getContext(), itemUrl, image,
					new ViewHeightUpdatingGlideRequestListener(women_banner_component_viewpager, new ViewHeightHelper()
					{
						// Every page's helper reads and writes the same holder field. Pages loaded
						// in any order therefore compare against one shared maximum.
						@Override
						public Integer getMaxHeight()
						{
							return globalMaxHeight;
						}

						@Override
						public void setMaxHeight(Integer maxHeight)
						{
							globalMaxHeight = maxHeight;
						}
					}));
			// The same view is added here and returned as the key, and destroyItem removes it by
			// that key.
			container.addView(itemView);
			return itemView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object)
		{
			container.removeView((View) object);
		}

	}

}
