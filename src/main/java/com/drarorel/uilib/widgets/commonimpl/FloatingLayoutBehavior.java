/*
 * CoordinatorLayout behavior for LinearLayout children. It accepts nested scrolls whose axes are
 * exactly vertical and defers to the base behavior otherwise. Each nested-scroll callback builds a
 * timestamped message through doLog. Every callback forwards to the base behavior except
 * onNestedScroll.
 */
package com.drarorel.uilib.widgets.commonimpl;

import android.content.Context;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Date;

public class FloatingLayoutBehavior extends CoordinatorLayout.Behavior<LinearLayout> {
    public FloatingLayoutBehavior() {
        super();
    }

    public FloatingLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Prefixes the message with the current Date. The result is held only in the local parameter,
     * so the caller's string is unchanged.
     */
    public static void doLog(String message) {
        message = "[" + (new Date()) + "]  " + message;
    }

    public static void doLog(String message, Exception exp) {
        message = "[" + (new Date()) + "]  " + message;
    }

    /**
     * Defers entirely to the base behavior for changes in the dependency view.
     */
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, LinearLayout child, View dependency) {
        return super.onDependentViewChanged(parent, child, dependency);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, LinearLayout child, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        doLog("Inside onNestedPreScroll: dx: " + dx + " dy: " + dy + " consumed[]: " + consumed);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, LinearLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        doLog("Inside onNestedScroll: dxConsumed: " + dxConsumed + " dyConsumed: " + dyConsumed + " dxUnconsumed: " + dxUnconsumed + " dyUnconsumed: " + dyUnconsumed);
    }

    @Override
    public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout, LinearLayout child, View directTargetChild, View target, int nestedScrollAxes) {
        doLog("Inside onNestedScrollAccepted: nestedScrollAxes: " + nestedScrollAxes);
        // The message is built before the base behavior is notified.
        super.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, LinearLayout child, View directTargetChild, View target, int nestedScrollAxes) {
        // True when the axes equal SCROLL_AXIS_VERTICAL alone. A combined vertical and horizontal
        // flag does not match and goes to the base behavior instead.
        boolean result = nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
        doLog("Inside onStartNestedScroll: nestedScrollAxes: " + nestedScrollAxes);
        return result;
    }
}
