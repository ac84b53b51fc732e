package com.drarorel.uilib.landingpage.main.common;

import android.view.View;
import android.widget.AdapterView;

import com.vallelia.ajio.services.data.BannerImageDetails;
import com.vallelia.ajio.services.data.Home.PageDetails;

import java.util.List;

/**
 * Item taps of a grid or list of an entry's banners: the banner at the tapped position is
 * reported with the view title.
 */
public class BannerAdapterViewItemClickListener implements AdapterView.OnItemClickListener {

    private final PageDetails itemDetails;
    private final BannerClickListener listener;
    private final String viewTitle;

    public BannerAdapterViewItemClickListener(PageDetails itemDetails, BannerClickListener listener, String viewTitle) {
        this.itemDetails = itemDetails;
        this.listener = listener;
        this.viewTitle = viewTitle;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<BannerImageDetails> banners = itemDetails.getBannerImageDetails();
        if (listener != null && banners != null && position >= 0 && position < banners.size()) {
            listener.OnClick(banners.get(position), viewTitle);
        }
    }
}
