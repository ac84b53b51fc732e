/*
 * Binds a layout with no bound children, so the binding only holds and returns its
 * ConstraintLayout root. inflate produces the view and bind wraps it, with no child lookups that
 * could fail.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallelia.ajio.R;

import unnamed.RootViewBinding;

public final class SupercashLayoutBinding implements RootViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private SupercashLayoutBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static SupercashLayoutBinding bind(@NonNull View rootView) {
        // The explicit check turns a null root into a NullPointerException with the message
        // "rootView", since the @NonNull annotation is not enforced at runtime.
        if (rootView != null) {
            // The cast is unchecked: any non-null view that is not a ConstraintLayout throws
            // ClassCastException here.
            return new SupercashLayoutBinding((ConstraintLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static SupercashLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SupercashLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        View root = inflater.inflate(R.layout.supercash_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // unnamed.RootViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
