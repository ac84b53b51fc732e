/*
 * Shows a non-scrolling grid of banner images, each with a headline, backed by an ArrayAdapter
 * over the item's banner list. Each cell loads its image through a listener that shares one
 * running maximum height, globalMaxHeight, with every other cell through a ViewHeightHelper. A new
 * bind resets that height and installs a fresh adapter and item click listener.
 */
package com.drarorel.uilib.landingpage.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.drarorel.uilib.R;
import com.drarorel.uilib.landingpage.main.common.BannerAdapterViewItemClickListener;
import com.drarorel.uilib.landingpage.main.common.BannerClickListener;
import com.drarorel.uilib.landingpage.main.common.LandingPageUtils;
import com.drarorel.uilib.landingpage.main.common.ViewHeightHelper;
import com.drarorel.uilib.landingpage.main.common.ViewHeightUpdatingGlideRequestListener;
import com.drarorel.uilib.landingpage.main.recyclerview.AbstractComponentHolder;
import com.drarorel.uilib.widgets.AjioAspectRatioImageView;
import com.drarorel.uilib.widgets.AjioNonScrollableGridView;
import com.drarorel.uilib.widgets.AjioTextView;
import com.vallelia.ajio.services.data.BannerImageDetails;
import com.vallelia.ajio.services.data.Home.PageDetails;

import java.util.List;

public class CollectionContainerComponent_grid extends AbstractComponentHolder {

    /**
     * Tallest image height seen so far, shared by every cell through the ViewHeightHelper below.
     * Starts at 0 and is reset to 0 when a later bind sets a new adapter.
     */
    Integer globalMaxHeight = 0;

    AjioNonScrollableGridView collection_container_component_grid_view;

    public CollectionContainerComponent_grid(LayoutInflater inflater, Integer layoutResId, ViewGroup parent,
                                             boolean attachToRotRoot, String imageBaseUrl, BannerClickListener onBannerItemClicked,String mViewTitle) {
        super(inflater, R.layout.collection_container_component_grid, parent, attachToRotRoot, imageBaseUrl, onBannerItemClicked,mViewTitle);
    }

    @Override
    public void configureComponent(PageDetails itemDetails) {
        // Reset before the new adapter, so heights measured for a previous item do not carry into
        // this one.
        globalMaxHeight = 0;
        // A new adapter on each bind replaces the old data set. The item layout is fixed here, and
        // getBannerImageDetails supplies the rows.
        collection_container_component_grid_view.setAdapter(new CollectionContainerAdapter(collection_container_component_grid_view.getContext(), R.layout.collection_container_component_item,
                itemDetails.getBannerImageDetails()));

        // Taps are handled by the grid's item click listener, built from the whole page item
        // rather than per cell.
        collection_container_component_grid_view.setOnItemClickListener(new BannerAdapterViewItemClickListener(itemDetails,onBannerItemClicked,mViewTitle));
    }

    @Override
    public void onCreateView(View rootView) {
        collection_container_component_grid_view = (AjioNonScrollableGridView) rootView.findViewById(R.id.collection_container_component_grid_view);
    }

    /**
     * Inner class, so its cells can read and write the holder's globalMaxHeight, imageBaseUrl and
     * root_view.
     */
    class CollectionContainerAdapter extends ArrayAdapter<BannerImageDetails> {

        private LayoutInflater mInflater;
        private int mResource;

        public CollectionContainerAdapter(Context context, int resource, List<BannerImageDetails> objects) {
            super(context, resource, objects);
            mResource = resource;
            // inflater is not a constructor parameter here, so it resolves to a field reached from
            // the enclosing holder, not one created from the context.
            this.mInflater = inflater;
        }

        private View createViewFromResource(LayoutInflater inflater, int position, View convertView, ViewGroup parent,
                                            int resource) {
            // Holder pattern: the child views are found once per inflated cell and cached in the
            // tag, so recycled cells skip findViewById.
            MyViewHolder myViewHolder;
            final View view;

            BannerImageDetails details = getItem(position);

            // A new view is inflated only when the grid offers no view to reuse. Otherwise the
            // recycled view and its tagged holder are used.
            if (convertView == null) {
                // The adapter's own inflater and resource are used. The inflater and resource
                // parameters of this method are not read.
                view = mInflater.inflate(mResource, parent, false);
                myViewHolder = new MyViewHolder(view);
                view.setTag(myViewHolder);
            }else
                view = convertView;

            ((MyViewHolder)view.getTag()).head_title.setText(details.getHeadLine());

            // The image path is combined with imageBaseUrl before loading.
            String final_text = LandingPageUtils.getInstance().processImageUrl(imageBaseUrl, details.getImageUrl());

            // The helper's getter and setter read and write globalMaxHeight directly. Every cell
            // loaded during one bind works against the same stored value, which starts at 0 after
            // configureComponent.
            LandingPageUtils.getInstance().loadImage(root_view.getContext(), final_text, ((MyViewHolder)view.getTag()).image, new ViewHeightUpdatingGlideRequestListener(((MyViewHolder)view.getTag()).image, new ViewHeightHelper() {
                @Override
                public Integer getMaxHeight() {
                    return globalMaxHeight;
                }

                @Override
                public void setMaxHeight(Integer maxHeight) {
                    globalMaxHeight = maxHeight;
                }
            }));

            return view;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // All view building is routed through createViewFromResource.
            return createViewFromResource(mInflater, position, convertView, parent, mResource);
        }

        class MyViewHolder {
            AjioAspectRatioImageView image;
            AjioTextView head_title;

            public MyViewHolder(View v) {
                image = (AjioAspectRatioImageView) v.findViewById(R.id.image);
                head_title = (AjioTextView) v.findViewById(R.id.head_title);
            }
        }
    }
}
