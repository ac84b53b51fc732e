/*
 * CoordinatorLayout behavior for a CartCouponFooter child that reacts whenever a LinearLayout
 * sibling moves. The first time the child sits at a positive Y, that Y becomes its resting
 * position and is handed to the footer. After that, the footer shows its bordered background at or
 * below that position and its plain background above it.
 */
package com.vallelia.ajio.view.cart.cartlist.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.vallelia.ajio.view.cart.cartlist.view.CartCouponFooter;

public class CouponBehavior extends CoordinatorLayout.Behavior<View> {
    /**
     * -1 means the resting position has not been recorded yet.
     */
    private int yPosition = -1;

    public CouponBehavior() {
    }

    /**
     * CoordinatorLayout calls this constructor when the behavior is named in a layout attribute.
     */
    public CouponBehavior(Context context, AttributeSet attrs) {
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Any LinearLayout sibling counts as a dependency, so each of its moves triggers
        // onDependentViewChanged.
        return dependency instanceof LinearLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Recorded once. For example, if the child is first seen at y=1200, a later move to y=900
        // gives the plain background and a return to 1200 restores the border.
        if (yPosition < 0 && child.getY() > 0) {
            // The cast requires the child to be a CartCouponFooter; any other view throws
            // ClassCastException.
            yPosition = (int) child.getY();
            ((CartCouponFooter) child).setyPosition(yPosition);
        }

        if (child.getY() < yPosition) {
            ((CartCouponFooter) child).setBackGround(false);
        } else {
            ((CartCouponFooter) child).setBackGround(true);
        }
        // Returning true tells CoordinatorLayout that the child changed.
        return true;
    }
}
