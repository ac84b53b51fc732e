/*
 * Wraps a layout of five child views under a RelativeLayout root so callers reach them as final
 * fields. Both inflate overloads end in bind, which does all the lookups and also works alone on a
 * view that is already inflated. A binding is built only once every lookup has succeeded.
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

public final class ShopTheLookProductsLoaderBinding implements ViewBinding {
    /**
     * Root of the layout, handed back by getRoot; bind fills it by casting the given view to
     * RelativeLayout.
     */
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

    private ShopTheLookProductsLoaderBinding(@NonNull RelativeLayout rootView, @NonNull View v1,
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
    public static ShopTheLookProductsLoaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopTheLookProductsLoaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater give the root layout params for that parent
        // without adding it. It is added next only when asked, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.shop_the_look_products_loader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShopTheLookProductsLoaderBinding bind(@NonNull View rootView) {
        // Breaks out to report the first required child view that is missing.
        int id;
        missingId: {
            // id is set before each lookup, so after a break it names the view that failed.
            // Lookups run in field order, so with v2 and v4 both absent only v2 is reported.
            id = R.id.v1;
            View v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }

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

            // A root that is not a RelativeLayout fails here with a ClassCastException, even after
            // all five lookups passed.
            return new ShopTheLookProductsLoaderBinding((RelativeLayout) rootView, v1, v2, v3, v4,
                    v5);
        }
        // If v3 is absent, the message ends with a name such as "com.vallelia.ajio:id/v3".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
