/*
 * Binds the banner layout, a ConstraintLayout root holding one ImageView, to typed fields. inflate
 * builds the tree and passes it to bind. bind looks up the image by id and throws a
 * NullPointerException naming the id if it is absent; otherwise the private constructor stores the
 * root and the image.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class LayoutFsBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView lfsIvBanner;

    private LayoutFsBannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView lfsIvBanner) {
        this.rootView = rootView;
        this.lfsIvBanner = lfsIvBanner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFsBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFsBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflated root, not the parent, is what bind receives;
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.layout_fs_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFsBannerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // There is only one required child, so the labeled block has a single exit path to the
            // throw.
            id = R.id.lfsIvBanner;
            ImageView lfsIvBanner = ViewBindings.findChildViewById(rootView, id);
            if (lfsIvBanner == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new LayoutFsBannerBinding((ConstraintLayout) rootView, lfsIvBanner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
