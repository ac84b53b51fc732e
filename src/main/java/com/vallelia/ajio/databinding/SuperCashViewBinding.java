/*
 * Binds the super cash carousel layout, a ConstraintLayout root holding a ViewPager2 and a
 * SuperCashLineIndicator. bind resolves the pager first and the indicator second, and throws on
 * the first one that is absent. It stores the root both as rootView and as superCashCl. The
 * inflate overloads inflate super_cash_view and route the result through bind.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.vallelia.ajio.R;
import com.vallelia.ajio.myaccount.ajiocash.utils.SuperCashLineIndicator;

import unnamed.RootViewBinding;
import unnamed.ViewFinder;

public final class SuperCashViewBinding implements RootViewBinding {
    @NonNull
    public final ConstraintLayout superCashCl;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final SuperCashLineIndicator viewPagerIndicatorSuperCashLine;

    private SuperCashViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout superCashCl, @NonNull ViewPager2 viewPager, @NonNull SuperCashLineIndicator viewPagerIndicatorSuperCashLine) {
        this.rootView = rootView;
        this.superCashCl = superCashCl;
        this.viewPager = viewPager;
        this.viewPagerIndicatorSuperCashLine = viewPagerIndicatorSuperCashLine;
    }

    @NonNull
    public static SuperCashViewBinding bind(@NonNull View rootView) {
        // The root itself becomes superCashCl and is cast before any lookup, so a root of another
        // type fails with ClassCastException before the missing-view checks run.
        ConstraintLayout superCashCl = (ConstraintLayout) rootView;
        int i = R.id.viewPager;
        ViewPager2 viewPager = (ViewPager2) ViewFinder.findViewById(i, rootView);
        if (viewPager != null) {
            int i2 = R.id.view_pager_indicator_super_cash_line;
            SuperCashLineIndicator viewPagerIndicatorSuperCashLine = (SuperCashLineIndicator) ViewFinder.findViewById(i2, rootView);
            if (viewPagerIndicatorSuperCashLine != null) {
                // rootView is cast a second time here; both casts yield the same object, so
                // superCashCl is the same view that getRoot returns.
                return new SuperCashViewBinding((ConstraintLayout) rootView, superCashCl, viewPager, viewPagerIndicatorSuperCashLine);
            }
            // Reached only when the pager exists but the indicator does not; the message names the
            // indicator's resource, ending in id/view_pager_indicator_super_cash_line.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i2)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static SuperCashViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SuperCashViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it supplies layout params, while attaching is left to the next
        // step; attachToParent true with a null parent is not allowed.
        View root = inflater.inflate(R.layout.super_cash_view, parent, false);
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
