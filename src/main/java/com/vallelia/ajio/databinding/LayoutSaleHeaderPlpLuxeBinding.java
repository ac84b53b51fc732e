/*
 * Holds a FrameLayout root with no child references, so bind only has to check the root and cast
 * it. inflate never attaches during inflation and adds the view to the parent afterwards only when
 * asked.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallelia.ajio.R;

public final class LayoutSaleHeaderPlpLuxeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private LayoutSaleHeaderPlpLuxeBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSaleHeaderPlpLuxeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSaleHeaderPlpLuxeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here. Passing attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.layout_sale_header_plp_luxe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSaleHeaderPlpLuxeBinding bind(@NonNull View rootView) {
        // A Java cast of null succeeds, so without this check a holder with a null root could be
        // built.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This throws ClassCastException if the root is not a FrameLayout.
        return new LayoutSaleHeaderPlpLuxeBinding((FrameLayout) rootView);
    }
}
