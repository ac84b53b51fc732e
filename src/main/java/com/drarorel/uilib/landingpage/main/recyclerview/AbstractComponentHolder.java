package com.drarorel.uilib.landingpage.main.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.drarorel.uilib.landingpage.main.common.BannerClickListener;
import com.drarorel.uilib.landingpage.main.common.LandingPageUtils;
import com.drarorel.uilib.widgets.AjioAspectRatioImageView;
import com.vallelia.ajio.services.data.BannerImageDetails;
import com.vallelia.ajio.services.data.Home.PageDetails;

import java.util.List;

/**
 * One row of a landing page: inflates its layout, lets the subclass find its views
 * (onCreateView, called from this constructor) and binds a page entry to them
 * (configureComponent). Image base URL, click listener and view title are kept for the subclass.
 */
public abstract class AbstractComponentHolder {

    protected LayoutInflater inflater;
    protected View root_view;
    protected String imageBaseUrl;
    protected BannerClickListener onBannerItemClicked;
    protected String mViewTitle;

    public AbstractComponentHolder(LayoutInflater inflater, int layoutResId, ViewGroup parent, boolean attachToRoot,
                                   String imageBaseUrl, BannerClickListener onBannerItemClicked, String mViewTitle) {
        this.inflater = inflater;
        this.imageBaseUrl = imageBaseUrl;
        this.onBannerItemClicked = onBannerItemClicked;
        this.mViewTitle = mViewTitle;
        this.root_view = inflater.inflate(layoutResId, parent, attachToRoot);
        onCreateView(root_view);
    }

    public abstract void configureComponent(PageDetails itemDetails);

    public abstract void onCreateView(View rootView);

    public View getRootView() {
        return root_view;
    }

    /**
     * Puts the entry's banners into the image views in order: the i-th banner's image goes into
     * the i-th view, and a tap on it reports that banner. Views without a banner are hidden.
     */
    protected void configuireViaImageArray(List<AjioAspectRatioImageView> imageViews, PageDetails itemDetails,
                                           final BannerClickListener listener) {
        if (imageViews == null) {
            return;
        }
        List<BannerImageDetails> banners = itemDetails == null ? null : itemDetails.getBannerImageDetails();
        for (int i = 0; i < imageViews.size(); i++) {
            AjioAspectRatioImageView imageView = imageViews.get(i);
            if (imageView == null) {
                continue;
            }
            if (banners == null || i >= banners.size() || banners.get(i) == null) {
                imageView.setVisibility(View.GONE);
                imageView.setOnClickListener(null);
                continue;
            }
            final BannerImageDetails banner = banners.get(i);
            imageView.setVisibility(View.VISIBLE);
            String url = LandingPageUtils.getInstance().processImageUrl(imageBaseUrl, banner.getImageUrl());
            Glide.with(imageView.getContext()).load(url).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnClick(banner, mViewTitle);
                    }
                }
            });
        }
    }
}
