/*
 * Wraps a view tree inflated from the product_list_shimmer_item layout, whose root must be a
 * LinearLayout, and exposes only that root. Both inflate overloads load the layout and pass it to
 * bind, which wraps it.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallelia.ajio.R;

public final class ProductListShimmerItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ProductListShimmerItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductListShimmerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductListShimmerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; addView below does that, so a true
        // attachToParent with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.product_list_shimmer_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductListShimmerItemBinding bind(@NonNull View rootView) {
        // The annotation is not enforced at run time, so a null root is rejected here. A root that
        // is not a LinearLayout fails the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ProductListShimmerItemBinding((LinearLayout) rootView);
    }
}
