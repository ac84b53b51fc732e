/*
 * Binds the loader_layout_lottie_anim layout, a FrameLayout root holding a single Lottie animation
 * view. The inflate overloads create the view and pass it to bind, which also accepts a view
 * inflated elsewhere. The binding is created only when that one child ID is found under the root.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.vallelia.ajio.R;

public final class LoaderLayoutLottieAnimBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LottieAnimationView loaderLottieAnimView;

    private LoaderLayoutLottieAnimBinding(@NonNull FrameLayout rootView,
            @NonNull LottieAnimationView loaderLottieAnimView) {
        this.rootView = rootView;
        this.loaderLottieAnimView = loaderLottieAnimView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoaderLayoutLottieAnimBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoaderLayoutLottieAnimBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false only supplies layout params, and the optional add below
        // keeps attaching under the caller's control.
        View root = inflater.inflate(R.layout.loader_layout_lottie_anim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoaderLayoutLottieAnimBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The labeled block keeps the same shape as the multi-view bindings; a break reaches
            // the throw with id already set to loader_lottie_anim_view.
            id = R.id.loader_lottie_anim_view;
            LottieAnimationView loaderLottieAnimView =
                    (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (loaderLottieAnimView == null) {
                break missingId;
            }

            // rootView must be a FrameLayout, or this cast throws a ClassCastException after the
            // child lookup has succeeded.
            return new LoaderLayoutLottieAnimBinding((FrameLayout) rootView, loaderLottieAnimView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
