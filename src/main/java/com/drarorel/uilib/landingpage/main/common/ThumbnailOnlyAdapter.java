/*
 * Adapts an entry's list of banners for a grid or list view: each cell is reused from convertView
 * or inflated from the given layout, and its R.id.image view gets the banner's image URL loaded
 * through Glide.
 */
package com.drarorel.uilib.landingpage.main.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.drarorel.uilib.R;
import com.vallelia.ajio.services.data.BannerImageDetails;

import java.util.List;

/**
 * Shows an entry's banners as images only, one cell (the given layout, its image view
 * R.id.image) per banner.
 */
public class ThumbnailOnlyAdapter extends ArrayAdapter<BannerImageDetails> {

    private final int resource;
    private final LayoutInflater inflater;

    public ThumbnailOnlyAdapter(Context context, int resource, List<BannerImageDetails> banners) {
        super(context, resource, banners);
        this.resource = resource;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates with attachToRoot false, since the adapter view adds the returned cell to the
        // parent itself; passing the parent still lets the layout's params apply.
        View view = convertView != null ? convertView : inflater.inflate(resource, parent, false);
        ImageView image = view.findViewById(R.id.image);
        BannerImageDetails banner = getItem(position);
        // A layout without R.id.image, or a null item, returns the cell with nothing loaded.
        if (image != null && banner != null) {
            Glide.with(getContext()).load(banner.getImageUrl()).into(image);
        }
        return view;
    }
}
