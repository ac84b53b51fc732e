/*
 * Binds three aspect-ratio images by passing them, with the page details and click listener, to
 * the inherited configuireViaImageArray. The image list built in onCreateView must exist before
 * configureComponent runs.
 */
package com.drarorel.uilib.landingpage.components;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarorel.uilib.R;
import com.drarorel.uilib.landingpage.main.common.BannerClickListener;
import com.drarorel.uilib.landingpage.main.recyclerview.AbstractComponentHolder;
import com.drarorel.uilib.widgets.AjioAspectRatioImageView;
import com.vallelia.ajio.services.data.Home.PageDetails;

import java.util.ArrayList;
import java.util.List;

public class BodyTypeCustomComponent extends AbstractComponentHolder {

    List<AjioAspectRatioImageView> imageViewArray;

    public BodyTypeCustomComponent(LayoutInflater inflater, Integer layoutResId, ViewGroup parent, boolean attachToRotRoot, String imageBaseUrl, BannerClickListener onBannerItemClicked, String mViewTitle) {
        // The layout passed up is beauty_grooming_custom_component, whatever layoutResId holds.
        super(inflater, R.layout.beauty_grooming_custom_component, parent, attachToRotRoot, imageBaseUrl, onBannerItemClicked, mViewTitle);
    }

    @Override
    public void configureComponent(PageDetails itemDetails) {
        configuireViaImageArray(imageViewArray, itemDetails, onBannerItemClicked);
    }

    @Override
    public void onCreateView(View rootView) {
        // The list holds three views in this order, with index 0 for image0 and index 2 for
        // image2. A null is stored for any id the layout lacks.
        final int[] arrayIntNewBound = {R.id.image0, R.id.image1, R.id.image2};
        imageViewArray = new ArrayList<>();
        for (int id : arrayIntNewBound)
            imageViewArray.add((AjioAspectRatioImageView) rootView.findViewById(id));
    }
}
