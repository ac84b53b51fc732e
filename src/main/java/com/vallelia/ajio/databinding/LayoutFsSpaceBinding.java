/*
 * Binds the space layout, whose root is itself a Space with no children to look up. inflate builds
 * the view and passes it to bind, which only null-checks and casts the root.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallelia.ajio.R;

public final class LayoutFsSpaceBinding implements ViewBinding {
    @NonNull
    private final Space rootView;

    private LayoutFsSpaceBinding(@NonNull Space rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public Space getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFsSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFsSpaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_fs_space, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFsSpaceBinding bind(@NonNull View rootView) {
        // With no child lookups, nothing else would dereference rootView, so a null root is
        // rejected explicitly here.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the inflated root is not a Space.
        return new LayoutFsSpaceBinding((Space) rootView);
    }
}
