/*
 * Binds activity_address_list, whose root FrameLayout doubles as the content frame, so
 * addressListContentframe and getRoot() return one object. inflate() builds the view, and bind()
 * only casts it, with no child lookup.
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

public final class ActivityAddressListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout addressListContentframe;

    /**
     * Both arguments are the same view when the binding is built by bind().
     */
    private ActivityAddressListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout addressListContentframe) {
        this.rootView = rootView;
        this.addressListContentframe = addressListContentframe;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root correct layout params but
        // still returns the root itself. The manual addView then attaches it, so attachToParent
        // set to true with a null parent fails at that call.
        View root = inflater.inflate(R.layout.activity_address_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddressListBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FrameLayout addressListContentframe = (FrameLayout) rootView;

        return new ActivityAddressListBinding((FrameLayout) rootView, addressListContentframe);
    }
}
