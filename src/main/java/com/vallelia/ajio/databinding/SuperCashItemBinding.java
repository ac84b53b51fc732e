/*
 * Binds the super cash item row, a ConstraintLayout root holding a banner image, a navigate image
 * and a title text view. bind looks the three children up in a fixed order and builds the binding
 * only when all of them are found. The inflate overloads feed freshly inflated views into bind,
 * and getRoot hands back the root. The root also serves as bannerLayout, so both fields point to
 * the same view.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

import unnamed.RootViewBinding;
import unnamed.ViewFinder;

public final class SuperCashItemBinding implements RootViewBinding {
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final ConstraintLayout bannerLayout;
    @NonNull
    public final ImageView navigate;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AjioTextView superCashTitle;

    private SuperCashItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bannerImage, @NonNull ConstraintLayout bannerLayout, @NonNull ImageView navigate, @NonNull AjioTextView superCashTitle) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
        this.bannerLayout = bannerLayout;
        this.navigate = navigate;
        this.superCashTitle = superCashTitle;
    }

    @NonNull
    public static SuperCashItemBinding bind(@NonNull View rootView) {
        int i = R.id.bannerImage;
        ImageView bannerImage = (ImageView) ViewFinder.findViewById(i, rootView);
        if (bannerImage != null) {
            // This cast runs once bannerImage is found but before the other lookups, so a root
            // that is not a ConstraintLayout throws ClassCastException even when navigate and the
            // title are present.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            int i2 = R.id.navigate;
            ImageView navigate = (ImageView) ViewFinder.findViewById(i2, rootView);
            if (navigate != null) {
                int i3 = R.id.super_cash_title;
                AjioTextView superCashTitle = (AjioTextView) ViewFinder.findViewById(i3, rootView);
                if (superCashTitle != null) {
                    // constraintLayout is passed twice, filling both rootView and bannerLayout.
                    return new SuperCashItemBinding(constraintLayout, bannerImage, constraintLayout, navigate, superCashTitle);
                }
                // Lookups stop at the first absent view: with bannerImage and navigate present but
                // no title, only super_cash_title is named in the message.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i3)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i2)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static SuperCashItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SuperCashItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching so that bind runs on the layout's own root; with
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.super_cash_item, parent, false);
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
