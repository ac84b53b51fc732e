/*
 * Shows a page section's banner images as a horizontally scrolling row of thumbnails. onCreateView
 * looks up the AjioHorizontalListView in the inflated layout and keeps it in a field.
 * configureComponent then fills that list from the page details and sends item clicks to the
 * shared banner click listener, so onCreateView has to run first or the field is still null.
 */
package com.drarorel.uilib.landingpage.components;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarorel.uilib.R;
import com.drarorel.uilib.landingpage.main.common.BannerClickListener;
import com.drarorel.uilib.landingpage.main.common.BannerHlistAdapterViewItemClickListener;
import com.drarorel.uilib.landingpage.main.common.ThumbnailOnlyAdapter;
import com.drarorel.uilib.landingpage.main.recyclerview.AbstractComponentHolder;
import com.drarorel.uilib.widgets.horizontallistview.main.AjioHorizontalListView;
import com.vallelia.ajio.services.data.Home.PageDetails;

public class HorizontalThumbnailListComponent extends AbstractComponentHolder {

    AjioHorizontalListView horizontal_thumbnail_list_component;

    public HorizontalThumbnailListComponent(LayoutInflater inflater, Integer layoutId, ViewGroup parent, boolean attachToRoot, String imageBaseUrl, BannerClickListener onBannerItemClicked, String mViewTitle) {
        super(inflater, R.layout.horizontal_thumbnail_list_component, parent, attachToRoot, imageBaseUrl, onBannerItemClicked,mViewTitle );
    }

    @Override
    public void configureComponent(PageDetails itemDetails) {
        // The adapter takes its Context from root_view and draws each banner entry of the page
        // details with the thumbnail-only item layout.
        ThumbnailOnlyAdapter hListViewAdapater = new ThumbnailOnlyAdapter(root_view.getContext(), R.layout.thumbnail_only_adapter_layout, itemDetails.getBannerImageDetails());
        horizontal_thumbnail_list_component.setAdapter(hListViewAdapater);
        horizontal_thumbnail_list_component.setOnItemClickListener(new BannerHlistAdapterViewItemClickListener(itemDetails, onBannerItemClicked,mViewTitle));
    }

    @Override
    public void onCreateView(View root_view) {
        horizontal_thumbnail_list_component = (AjioHorizontalListView) root_view.findViewById(R.id.horizontal_thumbnail_list_component);

    }
}
