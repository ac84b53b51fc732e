/*
 * Binds the login_toolbar layout, a RelativeLayout root holding a back image and a skip label. The
 * inflate overloads create the view from the layout and hand it to bind. bind also works on an
 * existing view and checks the back image first, then the skip label. It creates the binding only
 * when both are present and otherwise throws naming the first missing ID.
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
import com.vallelia.ajio.customviews.widgets.AjioImageView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class LoginToolbarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AjioImageView loginToolbarImvBack;

    @NonNull
    public final AjioTextView loginToolbarTvSkip;

    private LoginToolbarBinding(@NonNull RelativeLayout rootView,
            @NonNull AjioImageView loginToolbarImvBack, @NonNull AjioTextView loginToolbarTvSkip) {
        this.rootView = rootView;
        this.loginToolbarImvBack = loginToolbarImvBack;
        this.loginToolbarTvSkip = loginToolbarTvSkip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root take layout params from that
        // parent, and addView below runs only when attachToParent is true.
        View root = inflater.inflate(R.layout.login_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The back image is checked first, so a layout missing both children reports
            // login_toolbar_imv_back and never reaches the skip lookup.
            id = R.id.login_toolbar_imv_back;
            AjioImageView loginToolbarImvBack = (AjioImageView) ViewBindings.findChildViewById(rootView, id);
            if (loginToolbarImvBack == null) {
                break missingId;
            }

            id = R.id.login_toolbar_tv_skip;
            // The skip label must be an AjioTextView; a view of another class with this ID fails
            // at the cast with a ClassCastException.
            AjioTextView loginToolbarTvSkip = (AjioTextView) ViewBindings.findChildViewById(rootView, id);
            if (loginToolbarTvSkip == null) {
                break missingId;
            }

            // Both children were found at this point, and the root is cast to RelativeLayout, so a
            // root of any other class fails here.
            return new LoginToolbarBinding((RelativeLayout) rootView, loginToolbarImvBack,
                    loginToolbarTvSkip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
