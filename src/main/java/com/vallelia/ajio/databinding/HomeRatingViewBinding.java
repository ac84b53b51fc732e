/*
 * Wraps the rating layout, whose root is itself a ViewPager2, so bind needs no child lookup by ID.
 * inflate passes the inflated root to bind, which checks it for null and casts it. ratingViewPager
 * and the root are the same object.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.vallelia.ajio.R;

/**
 * AUTO-BOUND CLASS (ViewBinding), FOR RATING LAYOUT
 * SEE : res/layout/home_rating_view.xml
 */

public final class HomeRatingViewBinding implements ViewBinding {
    @NonNull
    private final ViewPager2 rootView;

    @NonNull
    public final ViewPager2 ratingViewPager;

    private HomeRatingViewBinding(@NonNull ViewPager2 rootView,
                                  @NonNull ViewPager2 ratingViewPager) {
        this.rootView = rootView;
        this.ratingViewPager = ratingViewPager;
    }

    @Override
    @NonNull
    public ViewPager2 getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeRatingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeRatingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is false here and done explicitly below. With attachToParent true, parent must
        // be non-null or addView throws.
        View root = inflater.inflate(R.layout.home_rating_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeRatingViewBinding bind(@NonNull View rootView) {
        // Only two failures are possible in bind. A null root is reported by this check with the
        // message "rootView", and a root that is not a ViewPager2 is rejected by the cast below
        // with a ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The pager is the root view itself, so both constructor arguments below refer to the same
        // object.
        ViewPager2 ratingViewPager = (ViewPager2) rootView;
        return new HomeRatingViewBinding((ViewPager2) rootView, ratingViewPager);
    }
}
