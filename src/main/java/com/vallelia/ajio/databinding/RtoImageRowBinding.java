package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallelia.ajio.R;

/**
 * The RTO sheet's product image row (rto_image_row): the product's image.
 */
public final class RtoImageRowBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imgProduct;

    private RtoImageRowBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgProduct) {
        this.rootView = rootView;
        this.imgProduct = imgProduct;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RtoImageRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RtoImageRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rto_image_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RtoImageRowBinding bind(@NonNull View rootView) {
        ImageView imgProduct = rootView.findViewById(R.id.img_product);
        if (imgProduct == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.img_product));
        }
        return new RtoImageRowBinding((FrameLayout) rootView, imgProduct);
    }
}
