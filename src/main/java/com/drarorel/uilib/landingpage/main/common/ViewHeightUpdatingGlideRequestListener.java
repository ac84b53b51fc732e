package com.drarorel.uilib.landingpage.main.common;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * When an image has loaded, works out its height at the width of the view to size and, if it is
 * taller than the tallest so far (kept by the helper), records it and gives the view that height.
 */
public class ViewHeightUpdatingGlideRequestListener implements RequestListener<Drawable> {

    private final View viewToSize;
    private final ViewHeightHelper helper;

    public ViewHeightUpdatingGlideRequestListener(View viewToSize, ViewHeightHelper helper) {
        this.viewToSize = viewToSize;
        this.helper = helper;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                   boolean isFirstResource) {
        int width = viewToSize.getWidth();
        int intrinsicWidth = resource.getIntrinsicWidth();
        if (width > 0 && intrinsicWidth > 0) {
            int height = width * resource.getIntrinsicHeight() / intrinsicWidth;
            Integer max = helper.getMaxHeight();
            if (max == null || height > max) {
                helper.setMaxHeight(height);
                ViewGroup.LayoutParams params = viewToSize.getLayoutParams();
                if (params != null) {
                    params.height = height;
                    viewToSize.setLayoutParams(params);
                }
            }
        }
        return false;
    }
}
