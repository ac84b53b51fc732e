/*
 * Binds the list_user_profile layout: a ConstraintLayout root holding a text view and an image
 * view. The inflate overloads create the view from the layout and hand it to bind. bind also works
 * on an existing view and looks up the text view first, then the image view. It throws with the
 * first ID it cannot find and creates the binding only when both are present.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class ListUserProfileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView user;

    @NonNull
    public final ImageView userImageView;

    private ListUserProfileBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView user, @NonNull ImageView userImageView) {
        this.rootView = rootView;
        this.user = user;
        this.userImageView = userImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListUserProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated root is only attached when attachToParent is true; otherwise the caller
        // owns adding it to a container.
        View root = inflater.inflate(R.layout.list_user_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListUserProfileBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.user;
            // user is cast to AppCompatTextView, so a view with this ID of an unrelated class
            // fails here with a ClassCastException.
            AppCompatTextView user = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (user == null) {
                break missingId;
            }

            id = R.id.user_imageView;
            ImageView userImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (userImageView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; a root of another class fails at this cast even
            // after both children were found.
            return new ListUserProfileBinding((ConstraintLayout) rootView, user, userImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
