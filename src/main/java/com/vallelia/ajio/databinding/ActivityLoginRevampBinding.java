/*
 * Binds the login screen's views: inflate inflates activity_login_revamp and hands its root to
 * bind. bind finds the toolbar and the fragment container by id and fails with a
 * NullPointerException naming the first one it cannot find.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

/**
 * Binding for activity_login_revamp: the login screen's toolbar and the container its fragments go in.
 */
public final class ActivityLoginRevampBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Toolbar alfToolbar;

    @NonNull
    public final FrameLayout loginMainContainer;

    private ActivityLoginRevampBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar alfToolbar, @NonNull FrameLayout loginMainContainer) {
        this.rootView = rootView;
        this.alfToolbar = alfToolbar;
        this.loginMainContainer = loginMainContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginRevampBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginRevampBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Root is inflated detached and added to parent by hand, so bind always gets the layout's
        // root rather than the parent. Passing attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_login_revamp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginRevampBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in a fixed order, toolbar first, and a miss jumps past the return with
        // id set to the view not found.
        missingId: {
            id = R.id.alf_toolbar;
            Toolbar alfToolbar = ViewBindings.findChildViewById(rootView, id);
            if (alfToolbar == null) {
                break missingId;
            }

            id = R.id.login_main_container;
            FrameLayout loginMainContainer = ViewBindings.findChildViewById(rootView, id);
            if (loginMainContainer == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws.
            return new ActivityLoginRevampBinding((ConstraintLayout) rootView, alfToolbar, loginMainContainer);
        }
        // getResourceName turns the int id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
