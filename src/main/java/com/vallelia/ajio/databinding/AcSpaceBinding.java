/*
 * Wraps the ac_space layout, a lone FrameLayout with no child views to look up, so the binding
 * exposes only its root.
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

public final class AcSpaceBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private AcSpaceBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AcSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens below, so attachToParent
        // set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.ac_space, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcSpaceBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not checked at run time, so this test turns a null argument
        // into an immediate NullPointerException naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new AcSpaceBinding((FrameLayout) rootView);
    }
}
