/*
 * Shows one collection item as an image together with HTML text in a web view, with a touch
 * surface that forwards taps as banner clicks. onCreateView finds the image, the web view and the
 * frame. configureComponent loads the image through Glide, loads the item's content with its CSS
 * into the web view and sets the click handler.
 */
package com.drarorel.uilib.landingpage.components;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.drarorel.uilib.R;
import com.drarorel.uilib.landingpage.main.common.BannerClickListener;
import com.drarorel.uilib.landingpage.main.common.LandingPageUtils;
import com.drarorel.uilib.landingpage.main.recyclerview.AbstractComponentHolder;
import com.drarorel.uilib.widgets.AjioAspectRatioImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.vallelia.ajio.services.data.BannerImageDetails;
import com.vallelia.ajio.services.data.Home.PageDetails;

public class MobileSimpleCollectionCustomComponent extends AbstractComponentHolder {
    AjioAspectRatioImageView mobile_simple_collection_custom_component_image;
    WebView mobile_simple_collection_custom_component_web;
    FrameLayout touch_surface;

    public MobileSimpleCollectionCustomComponent(LayoutInflater inflater, Integer layoutId, ViewGroup parent, boolean attachToRoot, String imageBaseUrl, BannerClickListener onBannerItemClicked, String mViewTitle) {
        super(inflater, R.layout.mobile_simple_collection_custom_component, parent, attachToRoot, imageBaseUrl, onBannerItemClicked,mViewTitle);
    }

    @Override
    public void configureComponent(final PageDetails itemDetails) {

        // The image URL is resolved against the holder's image base URL before it is loaded.
        String processedImageUrl = LandingPageUtils.getInstance().processImageUrl(imageBaseUrl, itemDetails.getImageUrl());
        String cleanedUpDiv = LandingPageUtils.cleanUpDiv(itemDetails.getContent());
        // The cleaned content is wrapped in a div carrying the fnl-blp-capsuleText class before it
        // is loaded together with the item's CSS.
        cleanedUpDiv = "<div class=\"fnl-blp-capsuleText\">" + cleanedUpDiv + "</div>";
        // Glide skips the memory cache for this image and keeps only the decoded, transformed
        // resource in its disk cache.
        Glide.with(root_view.getContext()).load(processedImageUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(mobile_simple_collection_custom_component_image);
        LandingPageUtils.getInstance().loadDiv(root_view.getContext(), itemDetails.getCss(), cleanedUpDiv, LandingPageUtils.getInstance().initWebViewWithResize(mobile_simple_collection_custom_component_web));
        touch_surface.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page-level fields are copied into a new BannerImageDetails so this
                // single-item component reports taps through the same OnClick used for banner
                // lists; only page, image URL, link and uId are carried over.
                BannerImageDetails fakeItem = new BannerImageDetails();
                fakeItem.setPage(itemDetails.getPage());
                fakeItem.setImageUrl(itemDetails.getImageUrl());
                fakeItem.setUrlLink(itemDetails.getUrlLink());
                fakeItem.setuId(itemDetails.getuId());
                onBannerItemClicked.OnClick(fakeItem,mViewTitle);
            }
        });

    }


    @Override
    public void onCreateView(View view) {
        mobile_simple_collection_custom_component_image = (AjioAspectRatioImageView) view.findViewById(R.id.mobile_simple_collection_custom_component_image);
        mobile_simple_collection_custom_component_web = (WebView) view.findViewById(R.id.mobile_simple_collection_custom_component_web);
        touch_surface = (FrameLayout) view.findViewById(R.id.touch_surface);
    }


}
