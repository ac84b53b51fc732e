/*
 * Shows a banner made of an optional image, an optional HTML block in a WebView and a view-more
 * button. The image and the button both report the same banner details to the shared click
 * listener. Each of the image and the web block is hidden when its source field is empty. Views
 * found in onCreateView are reused by configureComponent on every bind.
 */
package com.drarorel.uilib.landingpage.components;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;

import com.drarorel.uilib.R;
import com.drarorel.uilib.landingpage.main.common.BannerClickListener;
import com.drarorel.uilib.landingpage.main.common.LandingPageUtils;
import com.drarorel.uilib.landingpage.main.common.LandingWebViewClient;
import com.drarorel.uilib.landingpage.main.recyclerview.AbstractComponentHolder;
import com.drarorel.uilib.widgets.AjioAspectRatioImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.vallelia.ajio.services.data.BannerImageDetails;
import com.vallelia.ajio.services.data.Home.PageDetails;

public class CapsuleBannerComponent extends AbstractComponentHolder {
    Activity mActivity;
    FrameLayout touch_surface;
    Button capsule_button_viewmore;
    AjioAspectRatioImageView capsule_banner_image;
    WebView capsule_banner_web;


    public CapsuleBannerComponent(LayoutInflater inflater, Integer layoutResId, ViewGroup parent, boolean attachToRotRoot, String imageBaseUrl, BannerClickListener onBannerItemClicked,Activity mActivity,String mViewTitle) {
        super(inflater, R.layout.capsule_banner_component, parent, attachToRotRoot, imageBaseUrl, onBannerItemClicked,mViewTitle);
        this.mActivity = mActivity;
    }

    @Override
    public void configureComponent(final PageDetails itemDetails) {
        // The URL is built before the null check below, but it is only loaded when the raw image
        // URL is non-empty.
        String final_banner_url = LandingPageUtils.getInstance().processImageUrl(imageBaseUrl, itemDetails.getImageUrl());
        // The cleaned content is wrapped in a div with a fixed class so the CSS from getCss can
        // style it. The result is only loaded when the content is non-empty.
        String processed_capsule_banner_web = "<div class=\"fnl-blp-capsuleText\">" + LandingPageUtils.cleanUpDiv(itemDetails.getContent()) + "</div>";
        // set the Image
        if (itemDetails.getImageUrl() != null && !itemDetails.getImageUrl().isEmpty()) {
            capsule_banner_image.setVisibility(View.VISIBLE);
            // Glide skips the memory cache and keeps only the decoded, transformed resource on
            // disk. A recycled holder therefore reloads from disk or the network, not from memory.
            Glide
                    .with(root_view.getContext())
                    .load(final_banner_url)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(capsule_banner_image);
            //set OnClick
            capsule_banner_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A fresh details object carries page, image URL, link and uId. Those four
                    // fields are all the listener gets, along with mViewTitle.
                    BannerImageDetails bannerImageDetails = new BannerImageDetails();

                    bannerImageDetails.setPage(itemDetails.getPage());
                    bannerImageDetails.setImageUrl(itemDetails.getImageUrl());

                    bannerImageDetails.setUrlLink(itemDetails.getUrlLink());
                    bannerImageDetails.setuId(itemDetails.getuId());
                    onBannerItemClicked.OnClick(bannerImageDetails,mViewTitle);
                }
            });
        } else
            capsule_banner_image.setVisibility(View.GONE);

        //SET button
        capsule_button_viewmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BannerImageDetails bannerImageDetails = new BannerImageDetails();

                bannerImageDetails.setPage(itemDetails.getPage());
                bannerImageDetails.setImageUrl(itemDetails.getImageUrl());

                bannerImageDetails.setUrlLink(itemDetails.getUrlLink());
                bannerImageDetails.setuId(itemDetails.getuId());
                onBannerItemClicked.OnClick(bannerImageDetails,mViewTitle);
            }
        });

        if (itemDetails.getContent() != null && itemDetails.getContent().length() > 0) {
            // initWebViewWithResize is applied to the WebView first, and its return value is the
            // view loadDiv writes into.
            LandingPageUtils.getInstance().loadDiv(root_view.getContext(), itemDetails.getCss(), processed_capsule_banner_web, LandingPageUtils.getInstance().initWebViewWithResize(capsule_banner_web));
            // set client
            capsule_banner_web.setWebViewClient(new LandingWebViewClient(onBannerItemClicked,mViewTitle));
            // show web
            capsule_banner_web.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so an empty block takes no space in the list.
            capsule_banner_web.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreateView(View rootView) {
        capsule_banner_image = (AjioAspectRatioImageView) rootView.findViewById(R.id.capsule_banner_image);
        capsule_banner_web = (WebView) rootView.findViewById(R.id.capsule_banner_web);
        touch_surface = (FrameLayout) rootView.findViewById(R.id.touch_surface);
        capsule_button_viewmore = (Button) rootView.findViewById(R.id.button_viewmore);
    }


}
