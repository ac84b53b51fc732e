/*
 * Supplies the homepage banner slot for the landing-page list. The constructor hands
 * AbstractComponentHolder a fixed banner layout resource together with the inflater, parent,
 * attach flag, image base URL, click listener and view title, so every instance of this holder is
 * built on that one banner layout.
 */
package com.drarorel.uilib.landingpage.components;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarorel.uilib.R;
import com.drarorel.uilib.landingpage.main.common.BannerClickListener;
import com.drarorel.uilib.landingpage.main.recyclerview.AbstractComponentHolder;
import com.vallelia.ajio.services.data.Home.PageDetails;

public class HomepageBannerComponent extends AbstractComponentHolder {

    public HomepageBannerComponent(LayoutInflater inflater, Integer layoutId, ViewGroup parent, boolean attachToRoot, String imageBaseUrl, BannerClickListener onBannerItemClicked, String mViewTitle) {
        super(inflater, R.layout.homepage_banner_component, parent, attachToRoot, imageBaseUrl, onBannerItemClicked,mViewTitle);
    }

    @Override
    public void configureComponent(PageDetails itemDetails) {

    }

    @Override
    public void onCreateView(View root_view) {


    }
}
