package com.vallelia.ajio.customviews.anim;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Moves a floating header with the app bar it sits over: as the app bar collapses the header rises
 * with it and, while the toolbar shows a back button, slides right to clear that button; at the
 * fully collapsed bar it sits beside the button, fully expanded where it was laid out.
 */
public class CustomCoordinatorBehavior extends CoordinatorLayout.Behavior<View> {
    private final float backButtonWidth;
    private boolean backBtnDisable = true;

    public CustomCoordinatorBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The toolbar's navigation button is 56dp wide.
        backButtonWidth = 56 * context.getResources().getDisplayMetrics().density;
    }

    /** True when the toolbar shows no back button, so the header keeps its start position. */
    public void setBackBtnDisable(boolean backBtnDisable) {
        this.backBtnDisable = backBtnDisable;
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        AppBarLayout appBarLayout = (AppBarLayout) dependency;
        int range = appBarLayout.getTotalScrollRange();
        float collapsed = range > 0 ? Math.min(1f, -appBarLayout.getTop() / (float) range) : 0f;
        child.setTranslationY(appBarLayout.getTop());
        child.setTranslationX(backBtnDisable ? 0f : backButtonWidth * collapsed);
        return true;
    }
}
