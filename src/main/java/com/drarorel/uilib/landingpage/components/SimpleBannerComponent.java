/*
 * Binds one landing-page entry to a holder that shows either an HTML snippet in a WebView or a
 * single tappable image, never both. LandingPageUtils.contentIs picks the branch. A DIV entry is
 * loaded into the WebView. An IMAGEURL entry is drawn at screen width, with a height taken from
 * one of two ratio codes chosen by the entry's slot name, and its taps go to the banner listener.
 * configureComponent relies on the two views that onCreateView looks up, and any other content
 * kind leaves both views as the last bind left them.
 */
package com.drarorel.uilib.landingpage.components;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.drarorel.uilib.R;
import com.drarorel.uilib.glide.GlideAssist;
import com.drarorel.uilib.landingpage.main.common.BannerClickListener;
import com.drarorel.uilib.landingpage.main.common.LandingPageUtils;
import com.drarorel.uilib.landingpage.main.common.LandingWebViewClient;
import com.drarorel.uilib.landingpage.main.recyclerview.AbstractComponentHolder;
import com.drarorel.uilib.utils.Utils;
import com.drarorel.uilib.widgets.RecyclingImageView;
import com.vallelia.ajio.services.data.BannerImageDetails;
import com.vallelia.ajio.services.data.Home.PageDetails;

public class SimpleBannerComponent extends AbstractComponentHolder
{

	WebView simple_banner_component_web;
	RecyclingImageView simple_banner_component_image;
	/**
	 * Kept here as well as in the superclass so the anonymous click listener and each new
	 * LandingWebViewClient can reach it.
	 */
	BannerClickListener onBannerItemClicked;
	Activity mActivity;

	// Slot names whose banners are shown with the alternate aspect ratio
	private final String[] doutIsOutSlot = { "Default Section1 for RIL Mobile 9to5 traditions",
			"Default Section1 for RIL Mobile number something", "Default Section1 for RIL Mobile Savings plan DIO",
			"Default Section1 for RIL Mobile Indigo DIO", "Default Section1 for RIL Mobile Brunch DIO",
			"Default Section1 for RIL Mobile Lose Your Dress", "Default Section1 for RIL Mobile comfort or style",
			"Default Section1 for RIL Mobile Lose your dress",
			"Default Section1 for RIL Mobile crop top", "Default Section1 for RIL Mobile Kalamkari",
			"Default Section1 for RIL Mobile good old", "Default Section1 for RIL Mobile Lace Ventura",
			"Default Section1 for RIL Mobile Androgyny", "Default Section1 for RIL Mobile Athleisure" };

	/**
	 * The holder always inflates simple_banner_component, whatever layoutId is passed.
	 */
	public SimpleBannerComponent(LayoutInflater inflater, Integer layoutId, ViewGroup group,
			boolean canContainerInflate, String viewTitle, BannerClickListener onBannerItemClicked,
			Activity activity, String imageBaseUrl)
	{
		super(inflater, R.layout.simple_banner_component, group,
				canContainerInflate, imageBaseUrl, onBannerItemClicked, viewTitle);
		this.onBannerItemClicked = onBannerItemClicked;
		this.mActivity = activity;

	}

	/**
	 * Checks for an exact, case-sensitive match against the slot list and scans the whole array
	 * even after a hit. A null slotName gives false, because String.equals(null) is false.
	 */
	private boolean isDoudtIsOutComponent(String slotName)
	{

		boolean check = false;

		for (int i = 0; i < doutIsOutSlot.length; i++)
		{
			if (doutIsOutSlot[i].equals(slotName))
			{
				check = true;
			}
		}

		return check;

	}

	@Override
	public void configureComponent(final PageDetails itemDetails)
	{
		switch (LandingPageUtils.getInstance().contentIs(itemDetails))
		{
			case DIV:
				// The WebView is prepared for resizing before the snippet is loaded into it.
				LandingPageUtils.getInstance().initWebViewWithResize(simple_banner_component_web);
				LandingPageUtils.getInstance().loadDiv(root_view.getContext(), itemDetails.getCss(),
						itemDetails.getContent(),
						simple_banner_component_web);
				// A new client is set on every bind, replacing the one from onCreateView, so link
				// taps report the holder's current view title.
				simple_banner_component_web.setWebViewClient(new LandingWebViewClient(onBannerItemClicked,
						mViewTitle));
				simple_banner_component_web.setVisibility(View.VISIBLE);
				simple_banner_component_image.setVisibility(View.GONE);
				break;
			case IMAGEURL:
				// The image's layout params are reset to MATCH_PARENT on each bind, because a
				// recycled holder may carry sizes from an earlier entry.
				ViewGroup.LayoutParams simple_imageViewLayoutParams = simple_banner_component_image.getLayoutParams();
				simple_imageViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
				simple_imageViewLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
				simple_banner_component_image.setLayoutParams(simple_imageViewLayoutParams);
				final String itemUrl = LandingPageUtils.getInstance().processImageUrl(imageBaseUrl,
						itemDetails.getImageUrl());
				int width = 0;
				int height = 0;
				width = Utils.getScreenWidth(root_view.getContext());

				// A listed slot name gets ratio code 1003 and every other slot gets 1001, each
				// measured against the screen width.
				if (isDoudtIsOutComponent(itemDetails.getSlotName()))
				{
					height = Utils.getImageHeightByAspectRatio(root_view.getContext(), 1003);
				}
				else
				{
					height = Utils.getImageHeightByAspectRatio(root_view.getContext(), 1001);
				}

				// The computed width and height are passed as the target size for the scaled load.
				GlideAssist.getInstance().loadSrcImageWithRecyleImageViewWithScaling(root_view.getContext(),
						itemUrl,
						simple_banner_component_image,
						null,
						width, height);

				simple_banner_component_image.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// A new BannerImageDetails is built on each tap and gets only the page,
						// image URL, link, uId and query of the entry.
						BannerImageDetails itemDetailsBase = new BannerImageDetails();
						itemDetailsBase.setPage(itemDetails.getPage());
						itemDetailsBase.setImageUrl(itemDetails.getImageUrl());
						itemDetailsBase.setUrlLink(itemDetails.getUrlLink());
						itemDetailsBase.setuId(itemDetails.getuId());
						itemDetailsBase.setQuery(itemDetails.getQuery());
						onBannerItemClicked.OnClick(itemDetailsBase, mViewTitle);
					}
				});
				// Both visibilities are set explicitly because the holder may be rebound from the
				// DIV case.
				simple_banner_component_web.setVisibility(View.GONE);
				simple_banner_component_image.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
	}

	@Override
	public void onCreateView(View parentView)
	{
		simple_banner_component_web = (WebView) parentView.findViewById(R.id.simple_banner_component_web);
		simple_banner_component_image = (RecyclingImageView) parentView.findViewById(R.id.simple_banner_component_image);
        // Gives the WebView a client before the first bind.
        simple_banner_component_web.setWebViewClient(new LandingWebViewClient(onBannerItemClicked, mViewTitle));

    }

}
