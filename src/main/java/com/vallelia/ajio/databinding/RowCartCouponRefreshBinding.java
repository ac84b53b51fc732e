/*
 * Wraps an inflated row_cart_coupon_refresh layout and exposes its RelativeLayout root and seven
 * named children as public final fields, so callers can read the views without repeating id
 * lookups. Both inflate overloads create the view tree and pass it to bind, which is the only
 * caller of the private constructor. bind resolves every child in a fixed order and fails with a
 * NullPointerException naming the first absent id. The nudge child is wrapped in its own binding
 * object before the remaining lookups run.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class RowCartCouponRefreshBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView changeCoupon;

    @NonNull
    public final ConstraintLayout couponContainer;

    @NonNull
    public final ImageView couponImg;

    @NonNull
    public final ConstraintLayout couponInfoContainer;

    /**
     * Holds the child binding built from the couponNudgeLayout view rather than the view itself,
     * so that layout's views are reached through this object.
     */
    @NonNull
    public final RowCartCouponNudgeLayoutBinding couponNudgeLayout;

    @NonNull
    public final TextView couponSavingTv;

    @NonNull
    public final TextView couponTextTv;

    /**
     * Private, so every instance comes from bind after all seven children have been found
     * non-null.
     */
    private RowCartCouponRefreshBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView changeCoupon, @NonNull ConstraintLayout couponContainer,
            @NonNull ImageView couponImg, @NonNull ConstraintLayout couponInfoContainer,
            @NonNull RowCartCouponNudgeLayoutBinding couponNudgeLayout,
            @NonNull TextView couponSavingTv, @NonNull TextView couponTextTv) {
        this.rootView = rootView;
        this.changeCoupon = changeCoupon;
        this.couponContainer = couponContainer;
        this.couponImg = couponImg;
        this.couponInfoContainer = couponInfoContainer;
        this.couponNudgeLayout = couponNudgeLayout;
        this.couponSavingTv = couponSavingTv;
        this.couponTextTv = couponTextTv;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is neither attached nor given layout parameters from a container,
     * and the caller adds getRoot() itself.
     */
    @NonNull
    public static RowCartCouponRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowCartCouponRefreshBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so the root gets matching layout parameters. Attach is always
        // false because an attaching inflate returns the parent instead of the new root, so
        // addView attaches it afterwards when asked.
        View root = inflater.inflate(R.layout.row_cart_coupon_refresh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowCartCouponRefreshBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child view that is missing.
        int id;
        // id is rewritten before each lookup, so a break leaves it holding the failed id. For
        // example, with changeCoupon and couponContainer present but couponImg absent, id ends as
        // R.id.couponImg.
        missingId: {
            id = R.id.changeCoupon;
            TextView changeCoupon = ViewBindings.findChildViewById(rootView, id);
            if (changeCoupon == null) {
                break missingId;
            }

            id = R.id.couponContainer;
            ConstraintLayout couponContainer = ViewBindings.findChildViewById(rootView, id);
            if (couponContainer == null) {
                break missingId;
            }

            id = R.id.couponImg;
            ImageView couponImg = ViewBindings.findChildViewById(rootView, id);
            if (couponImg == null) {
                break missingId;
            }

            id = R.id.couponInfoContainer;
            ConstraintLayout couponInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (couponInfoContainer == null) {
                break missingId;
            }

            id = R.id.couponNudgeLayout;
            View couponNudgeLayout = ViewBindings.findChildViewById(rootView, id);
            if (couponNudgeLayout == null) {
                break missingId;
            }
            // Runs before couponSavingTv and couponTextTv are checked, so the nested binding is
            // built even when one of those later lookups then fails.
            RowCartCouponNudgeLayoutBinding binding_couponNudgeLayout = RowCartCouponNudgeLayoutBinding.bind(couponNudgeLayout);

            id = R.id.couponSavingTv;
            TextView couponSavingTv = ViewBindings.findChildViewById(rootView, id);
            if (couponSavingTv == null) {
                break missingId;
            }

            id = R.id.couponTextTv;
            TextView couponTextTv = ViewBindings.findChildViewById(rootView, id);
            if (couponTextTv == null) {
                break missingId;
            }

            // Even with every child found, this cast throws ClassCastException if the root is not
            // a RelativeLayout.
            return new RowCartCouponRefreshBinding((RelativeLayout) rootView, changeCoupon,
                    couponContainer, couponImg, couponInfoContainer, binding_couponNudgeLayout,
                    couponSavingTv, couponTextTv);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // ends in id/couponImg rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
