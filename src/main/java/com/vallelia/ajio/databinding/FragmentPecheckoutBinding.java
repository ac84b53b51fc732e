/*
 * Wraps a layout that has no ID-bound children, so the binding holds only its LinearLayout root.
 * inflate inflates the layout without attaching it, adds it to the parent when asked, and passes
 * the root to bind, which checks for null and casts it.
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

/**
 * Use the {@link FragmentPecheckoutBinding#inflate} static method to create an instance of
 * this class.
 */
public final class FragmentPecheckoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private FragmentPecheckoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPecheckoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPecheckoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params here; the root is added afterwards, and a null
        // parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.fragment_pecheckout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPecheckoutBinding bind(@NonNull View rootView) {
        // The NonNull annotation is not enforced at runtime, so this check gives a named failure
        // for a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException here.
        return new FragmentPecheckoutBinding((LinearLayout) rootView);
    }
}
