/*
 * Wraps a view tree inflated from the product_list_shimmer_view layout, whose root must be a
 * RelativeLayout holding two LinearLayout descendants found by ID. Both inflate overloads load the
 * layout and pass it to bind. bind looks up each required view and either builds the binding or
 * throws an exception naming the missing ID.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class ProductListShimmerViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This field and topContainer are never null in a built binding, because bind throws rather
     * than construct one with a view missing.
     */
    @NonNull
    public final LinearLayout midContainer;

    @NonNull
    public final LinearLayout topContainer;

    private ProductListShimmerViewBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout midContainer, @NonNull LinearLayout topContainer) {
        this.rootView = rootView;
        this.midContainer = midContainer;
        this.topContainer = topContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductListShimmerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductListShimmerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.product_list_shimmer_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductListShimmerViewBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup uses the label to jump straight to the error code below while id
        // still holds the ID that failed. The lookups run mid then top, so if both views are
        // absent the message names mid_container.
        missingId: {
            id = R.id.mid_container;
            // findChildViewById searches the root's descendants but not the root itself, and
            // returns null when nothing matches.
            LinearLayout midContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (midContainer == null) {
                break missingId;
            }

            id = R.id.top_container;
            LinearLayout topContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (topContainer == null) {
                break missingId;
            }

            return new ProductListShimmerViewBinding((RelativeLayout) rootView, midContainer,
                    topContainer);
        }
        // This code is reached only through a break, so id is the missing view's ID, and its
        // resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
