/*
 * Wraps a sale header layout whose root is an AppBarLayout, exposing its collapsing toolbar child
 * and the root itself. Both inflate overloads load the layout without attaching it, add it to the
 * parent only when asked, and then hand the root to bind. bind looks up the one required child and
 * either builds the holder or throws, naming the missing ID. The constructor is private, so
 * instances come only from inflate or bind.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.vallelia.ajio.R;

public final class LayoutSaleHeaderLuxeBinding implements ViewBinding {
    @NonNull
    private final AppBarLayout rootView;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * This is the same object as rootView, because bind casts the root into this field instead of
     * looking up a child.
     */
    @NonNull
    public final AppBarLayout saleAppBarLayout;

    private LayoutSaleHeaderLuxeBinding(@NonNull AppBarLayout rootView, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull AppBarLayout saleAppBarLayout) {
        this.rootView = rootView;
        this.collapsingToolbar = collapsingToolbar;
        this.saleAppBarLayout = saleAppBarLayout;
    }

    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSaleHeaderLuxeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no parent-derived layout parameters and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSaleHeaderLuxeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the parent only shapes layout parameters
        // here. If attachToParent is true, parent must be non-null or addView fails with a
        // NullPointerException.
        View root = inflater.inflate(R.layout.layout_sale_header_luxe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSaleHeaderLuxeBinding bind(@NonNull View rootView) {
        // Breaks out to report the required view that is missing.
        int id;
        missingId: {
            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }


            // The cast throws ClassCastException if the inflated root is not an AppBarLayout.
            AppBarLayout saleAppBarLayout = (AppBarLayout) rootView;

            return new LayoutSaleHeaderLuxeBinding((AppBarLayout) rootView, collapsingToolbar, saleAppBarLayout);
        }
        // id still holds R.id.collapsing_toolbar when this runs, so the message names that entry
        // by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
