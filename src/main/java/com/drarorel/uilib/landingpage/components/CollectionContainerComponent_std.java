/*
 * Binds four aspect-ratio images by passing them, with the page details and click listener, to the
 * inherited configuireViaImageArray. The list is built once in onCreateView and read on each bind.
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

public class CollectionContainerComponent_std extends AbstractComponentHolder {
    List<AjioAspectRatioImageView> imageViewArray;

    public CollectionContainerComponent_std(LayoutInflater inflater, Integer layoutResId, ViewGroup parent, boolean attachToRotRoot, String imageBaseUrl, BannerClickListener onBannerItemClicked,String mViewTitle) {
        // The layout is fixed to collection_container_component_std, and layoutResId is not passed
        // on.
        super(inflater, R.layout.collection_container_component_std, parent, attachToRotRoot, imageBaseUrl, onBannerItemClicked,mViewTitle);
    }

    @Override
    public void configureComponent(PageDetails itemDetails) {
        configuireViaImageArray(imageViewArray, itemDetails, onBannerItemClicked);
    }

    @Override
    public void onCreateView(View rootView) {
        // Four views go into the list in this order, index 0 for image0 through index 3 for
        // image3. A missing id would store null at its index.
        final int[] arrayIntNewBound = {R.id.image0, R.id.image1, R.id.image2, R.id.image3};
        imageViewArray = new ArrayList<>();
        for (int id : arrayIntNewBound)
            imageViewArray.add((AjioAspectRatioImageView) rootView.findViewById(id));
    }
}
