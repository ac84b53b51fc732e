/*
 * Wraps a layout whose root is itself a LottieAnimationView, exposed both as the root and as the
 * public confettiSaleAnim field. Both inflate overloads inflate the layout, optionally attach it
 * to a parent, and hand the view to bind, which null-checks it and casts it once for each field.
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

public final class LayoutSaleAnimBinding implements ViewBinding {

    @NonNull
    private final LottieAnimationView rootView;

    /**
     * Refers to the same object as rootView, because the animation view is the layout root.
     */
    @NonNull
    public final LottieAnimationView confettiSaleAnim;

    private LayoutSaleAnimBinding(@NonNull LottieAnimationView rootView, @NonNull LottieAnimationView confettiSaleAnim) {
        this.rootView = rootView;
        this.confettiSaleAnim = confettiSaleAnim;
    }

    @NonNull
    public static LayoutSaleAnimBinding bind(@NonNull View rootView) {
        if (rootView != null) {
            // The same view is passed twice, so confettiSaleAnim and getRoot() return one
            // instance; a root of another type fails the cast.
            return new LayoutSaleAnimBinding((LottieAnimationView) rootView, (LottieAnimationView) rootView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static LayoutSaleAnimBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LottieAnimationView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutSaleAnimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the animation view itself so bind can cast it.
        View inflatedView = inflater.inflate(R.layout.layout_sale_anim, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException if attachToParent is true but parent is null.
            parent.addView(inflatedView);
        }
        return bind(inflatedView);
    }
}
