/*
 * Binds five aspect-ratio images by passing them, together with the bound page details and the
 * banner click listener, to the inherited configuireViaImageArray. onCreateView builds the image
 * list once, and configureComponent reads it on every bind, so onCreateView has to run first.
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

public class BeautyGroomingCustomComponent extends AbstractComponentHolder {

    List<AjioAspectRatioImageView> imageViewArray;

    public BeautyGroomingCustomComponent(LayoutInflater inflater, Integer layoutResId, ViewGroup parent, boolean attachToRotRoot, String imageBaseUrl, BannerClickListener onBannerItemClicked, String mViewTitle) {
        // The layout resource is fixed here, and the layoutResId argument is not passed on.
        super(inflater, R.layout.beauty_grooming_custom_component, parent, attachToRotRoot, imageBaseUrl, onBannerItemClicked, mViewTitle);
    }

    @Override
    public void configureComponent(PageDetails itemDetails) {
        configuireViaImageArray(imageViewArray, itemDetails, onBannerItemClicked);
    }

    @Override
    public void onCreateView(View rootView) {
        // The array order is the list order, so index 0 is image1 and index 4 is image5.
        // Reordering these ids changes which view sits at each position handed to
        // configuireViaImageArray.
        final int[] arrayIntNewBound = {R.id.image1, R.id.image2, R.id.image3, R.id.image4, R.id.image5};
        imageViewArray = new ArrayList<>();
        for (int id : arrayIntNewBound) {
            // findViewById returns null for an id missing from the inflated layout, and that null
            // would be stored at that position.
            imageViewArray.add((AjioAspectRatioImageView) rootView.findViewById(id));
        }
    }
}
