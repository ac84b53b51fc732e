/*
 * Debug holder that prints one line per landing-page item describing its page details.
 * onCreateView finds the TextView and configureComponent fills it.
 */
package com.drarorel.uilib.landingpage.components;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarorel.uilib.R;
import com.drarorel.uilib.landingpage.main.common.BannerClickListener;
import com.drarorel.uilib.landingpage.main.recyclerview.AbstractComponentHolder;
import com.drarorel.uilib.widgets.AjioAspectRatioImageView;
import com.vallelia.ajio.services.data.Home.PageDetails;

import java.util.List;

public class LandpageScrollTestItemComponent extends AbstractComponentHolder {
    List<AjioAspectRatioImageView> imageViewArray;
    TextView test_code;

    public LandpageScrollTestItemComponent(LayoutInflater inflater, Integer layoutId, ViewGroup parent, boolean attachToRoot, String imageBaseUrl, BannerClickListener onBannerItemClicked, String mViewTitle) {
        super(inflater, R.layout.landing_page_scroll_item_layout, parent, attachToRoot, imageBaseUrl, onBannerItemClicked,mViewTitle);
    }

    @Override
    public void configureComponent(PageDetails itemDetails) {
        // A null banner list counts as zero images. The line reads position, a dash, type code, "
        // = " and the count, e.g. position "top", type code "carousel" and three images give
        // "top-carousel = 3".
        int length = itemDetails.getBannerImageDetails() != null ? itemDetails.getBannerImageDetails().size() : 0;
        test_code.setText(itemDetails.getPosition() + "-" + itemDetails.getTypeCode() + " = " + length);
    }

    @Override
    public void onCreateView(View view) {
        test_code = (TextView) view.findViewById(R.id.test_code);

    }
}
