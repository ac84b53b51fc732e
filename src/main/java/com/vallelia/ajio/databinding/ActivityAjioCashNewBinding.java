/*
 * Binds activity_ajio_cash_new, a FrameLayout root holding an AjioLoaderView and a fragment
 * container FrameLayout. inflate() builds the layout, and bind() finds both children by id,
 * returning the binding only when both exist.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.AjioLoaderView;

public final class ActivityAjioCashNewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final AjioLoaderView ajioLoaderView;
    @NonNull
    public final FrameLayout fragmentContainer;

    private ActivityAjioCashNewBinding(@NonNull FrameLayout rootView, @NonNull AjioLoaderView ajioLoaderView, @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.ajioLoaderView = ajioLoaderView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAjioCashNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAjioCashNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_ajio_cash_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAjioCashNewBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // The label lets a failed lookup jump past the return. Because id is set before each
        // search, after a break it names the view that was missing, and any later lookups are
        // skipped.
        missingId: {
            id = R.id.ajioLoaderView;
            // The cast assumes the layout declares this id on an AjioLoaderView; a view of another
            // class here throws ClassCastException instead of the missing-view error.
            AjioLoaderView ajioLoaderView = (AjioLoaderView) ViewBindings.findChildViewById(rootView, id);
            if (ajioLoaderView == null) {
                break missingId;
            }
            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }
            // Reached only when both lookups succeeded, so neither field can be null.
            return new ActivityAjioCashNewBinding((FrameLayout) rootView, ajioLoaderView, fragmentContainer);
        }
        // getResourceName gives the full package:type/entry form, so the message identifies the
        // view without anyone having to decode a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
