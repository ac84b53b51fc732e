/*
 * Binds the gender-image layout, a ConstraintLayout root with a single ImageView child, to typed
 * fields. Both inflate overloads end in bind. bind finds the image by id and either builds the
 * binding through the private constructor or throws a NullPointerException carrying the id's
 * resource name.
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

public final class LayoutFsGenderImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView lfsgiIvImage;

    private LayoutFsGenderImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView lfsgiIvImage) {
        this.rootView = rootView;
        this.lfsgiIvImage = lfsgiIvImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFsGenderImageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is left unattached and the caller must add getRoot() to
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFsGenderImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_fs_gender_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFsGenderImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If this lookup returns null, id still holds this value, so the error message names
            // exactly this view.
            id = R.id.lfsgiIvImage;
            ImageView lfsgiIvImage = ViewBindings.findChildViewById(rootView, id);
            if (lfsgiIvImage == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top view is not a
            // ConstraintLayout.
            return new LayoutFsGenderImageBinding((ConstraintLayout) rootView, lfsgiIvImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
