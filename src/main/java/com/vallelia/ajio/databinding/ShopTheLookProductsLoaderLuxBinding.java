/*
 * Binds a layout of five child views under a RelativeLayout root and exposes them as final fields.
 * inflate reads the layout resource and passes its root to bind. bind looks up each view by id and
 * builds the binding only when all five are found; otherwise it throws, naming the first missing
 * id.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class ShopTheLookProductsLoaderLuxBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View v1;

    @NonNull
    public final View v2;

    @NonNull
    public final View v3;

    @NonNull
    public final View v4;

    @NonNull
    public final View v5;

    private ShopTheLookProductsLoaderLuxBinding(@NonNull RelativeLayout rootView, @NonNull View v1,
            @NonNull View v2, @NonNull View v3, @NonNull View v4, @NonNull View v5) {
        this.rootView = rootView;
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
        this.v4 = v4;
        this.v5 = v5;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShopTheLookProductsLoaderLuxBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and without layout params derived from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopTheLookProductsLoaderLuxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.shop_the_look_products_loader_lux, parent, false);
        // The view is attached here rather than by the inflater, so the call above never adds it;
        // attachToParent true with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShopTheLookProductsLoaderLuxBinding bind(@NonNull View rootView) {
        // Breaks out to report the first required child view that is missing.
        int id;
        missingId: {
            id = R.id.v1;
            View v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }

            // Because id is overwritten before each lookup, a break from this check leaves id
            // holding R.id.v2, which the code after the block resolves to a name.
            id = R.id.v2;
            View v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }

            id = R.id.v3;
            View v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }

            id = R.id.v4;
            View v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }

            id = R.id.v5;
            View v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }

            return new ShopTheLookProductsLoaderLuxBinding((RelativeLayout) rootView, v1, v2, v3,
                    v4, v5);
        }
        // getResourceName turns the failing id into package:type/entry form, for instance ending
        // in id/v5 when only v5 is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
