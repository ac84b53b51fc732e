/*
 * Wraps a layout whose only bound view is its ConstraintLayout root, with no child views looked up
 * by id. Both inflate overloads inflate the layout, optionally attach it to a parent, and hand the
 * root to bind, which checks for null and casts it.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallelia.ajio.R;

public final class LayoutReturnProductTagDetailsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    private LayoutReturnProductTagDetailsBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static LayoutReturnProductTagDetailsBinding bind(@NonNull View rootView) {
        // Null is rejected explicitly despite the annotation; a root that is not a
        // ConstraintLayout would instead fail on the cast.
        if (rootView != null) {
            return new LayoutReturnProductTagDetailsBinding((ConstraintLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static LayoutReturnProductTagDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutReturnProductTagDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflated root, not the parent, reaches bind.
        View inflatedView = inflater.inflate(R.layout.layout_return_product_tag_details, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException when attachToParent is true and parent is null.
            parent.addView(inflatedView);
        }
        return bind(inflatedView);
    }
}
