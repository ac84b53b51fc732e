/*
 * Binds a layout whose root is a single TextView with no children to look up, so binding only
 * wraps the root. The inflate overloads inflate that layout, add it to the parent when asked, and
 * hand the root to bind.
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

public final class PesdkRowSpaceBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private PesdkRowSpaceBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static PesdkRowSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PesdkRowSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets it supply layout params; attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.pesdk_row_space, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PesdkRowSpaceBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast unchanged and give a binding with a
        // null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new PesdkRowSpaceBinding((TextView) rootView);
    }
}
