/*
 * Binds the component_view_one_image layout, rooted in a RelativeLayout, to one ImageView, one
 * FrameLayout, a nested RelativeLayout and a LinearLayout. Inflation feeds bind, which checks the
 * four IDs in order and only then calls the private constructor. A missing ID ends in a
 * NullPointerException that names it.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class ComponentViewOneImageBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView componentViewImvOne;

    @NonNull
    public final FrameLayout componentViewLayoutClickOne;

    @NonNull
    public final RelativeLayout componentViewOffer;

    /**
     * A required LinearLayout like the other fields: a tree without the lp_offer_timer ID cannot
     * be bound.
     */
    @NonNull
    public final LinearLayout lpOfferTimer;

    /**
     * Stores the references unchanged; bind has already checked every one as non-null.
     */
    private ComponentViewOneImageBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView componentViewImvOne,
            @NonNull FrameLayout componentViewLayoutClickOne,
            @NonNull RelativeLayout componentViewOffer, @NonNull LinearLayout lpOfferTimer) {
        this.rootView = rootView;
        this.componentViewImvOne = componentViewImvOne;
        this.componentViewLayoutClickOne = componentViewLayoutClickOne;
        this.componentViewOffer = componentViewOffer;
        this.lpOfferTimer = lpOfferTimer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentViewOneImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentViewOneImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the new root itself, which bind needs;
        // attaching, if asked for, happens on the next line.
        View root = inflater.inflate(R.layout.component_view_one_image, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentViewOneImageBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one ends the search.
        int id;
        missingId: {
            // Order of checks: image, click layout, offer layout, then timer layout; the first one
            // missing is the one reported.
            id = R.id.component_view_imv_one;
            ImageView componentViewImvOne = ViewBindings.findChildViewById(rootView, id);
            if (componentViewImvOne == null) {
                break missingId;
            }

            id = R.id.component_view_layout_click_one;
            FrameLayout componentViewLayoutClickOne = ViewBindings.findChildViewById(rootView, id);
            if (componentViewLayoutClickOne == null) {
                break missingId;
            }

            id = R.id.component_view_offer;
            RelativeLayout componentViewOffer = ViewBindings.findChildViewById(rootView, id);
            if (componentViewOffer == null) {
                break missingId;
            }

            id = R.id.lp_offer_timer;
            LinearLayout lpOfferTimer = ViewBindings.findChildViewById(rootView, id);
            if (lpOfferTimer == null) {
                break missingId;
            }

            // The root cast happens only after all four children are found, so a root that is not
            // a RelativeLayout but has all four IDs throws ClassCastException here.
            return new ComponentViewOneImageBinding((RelativeLayout) rootView, componentViewImvOne,
                    componentViewLayoutClickOne, componentViewOffer, lpOfferTimer);
        }
        // id holds the last ID assigned before the break, which is the missing one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
