/*
 * Binds a layout whose root view is itself the Lottie animation, so no child lookup is needed and
 * both the root and showPriceAnim refer to that same view.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.vallelia.ajio.R;

public final class ShowPriceAnimBinding implements ViewBinding {
    @NonNull
    private final LottieAnimationView rootView;

    @NonNull
    public final LottieAnimationView showPriceAnim;

    private ShowPriceAnimBinding(@NonNull LottieAnimationView rootView,
            @NonNull LottieAnimationView showPriceAnim) {
        this.rootView = rootView;
        this.showPriceAnim = showPriceAnim;
    }

    @Override
    @NonNull
    public LottieAnimationView getRoot() {
        // getRoot narrows the return type to LottieAnimationView, so callers need no cast.
        return rootView;
    }

    @NonNull
    public static ShowPriceAnimBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShowPriceAnimBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.show_price_anim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShowPriceAnimBinding bind(@NonNull View rootView) {
        // This explicit check throws a NullPointerException with the message rootView before the
        // cast, because the @NonNull annotation is not enforced at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a LottieAnimationView throws ClassCastException here.
        LottieAnimationView showPriceAnim = (LottieAnimationView) rootView;

        return new ShowPriceAnimBinding((LottieAnimationView) rootView, showPriceAnim);
    }
}
