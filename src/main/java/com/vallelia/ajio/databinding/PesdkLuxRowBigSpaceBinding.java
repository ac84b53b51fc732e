/*
 * Binds a layout whose root is a single TextView with no children to look up, so bind only checks
 * for null and casts the view, and both inflate overloads route through it.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallelia.ajio.R;

public final class PesdkLuxRowBigSpaceBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private PesdkLuxRowBigSpaceBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static PesdkLuxRowBigSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, without a parent container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PesdkLuxRowBigSpaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only; attachment happens below, and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.pesdk_lux_row_big_space, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PesdkLuxRowBigSpaceBinding bind(@NonNull View rootView) {
        // A null view is rejected with an exception naming the parameter rather than producing a
        // binding.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a TextView; any other view type fails with a ClassCastException.
        return new PesdkLuxRowBigSpaceBinding((TextView) rootView);
    }
}
