package com.drarorel.uilib.landingpage.main.common;

import android.view.View;

import com.vallelia.ajio.services.data.BannerImageDetails;

/**
 * A tap on a view showing one banner: reports that banner with the view title.
 */
public class BannerViewClickListener implements View.OnClickListener {

    private final BannerImageDetails banner;
    private final BannerClickListener listener;
    private final String viewTitle;

    public BannerViewClickListener(BannerImageDetails banner, BannerClickListener listener, String viewTitle) {
        this.banner = banner;
        this.listener = listener;
        this.viewTitle = viewTitle;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.OnClick(banner, viewTitle);
        }
    }
}
