/*
 * A BottomSheetBehavior that ignores user touches and nested scrolling. Touch interception and
 * handling both return false, nested scrolls are refused, and the pre-scroll, stop and pre-fling
 * hooks do nothing, so dragging or flinging does not move the sheet.
 */
package com.vallelia.ajio.myaccount.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class NpsBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    public NpsBottomSheetBehavior() {
        super();
    }

    /**
     * Lets the behavior be declared from layout attributes, which pass unchanged to the
     * superclass.
     */
    public NpsBottomSheetBehavior(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }



    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        return false;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int nestedScrollAxes) {
        // Refusing every nested scroll means the coordinator does not route later scroll or fling
        // events of that gesture here.
        return false;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target) {

    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed) {

    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY) {
        return false;
    }
}
