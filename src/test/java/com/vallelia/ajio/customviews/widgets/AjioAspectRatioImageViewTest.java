/*
 * Measures AjioAspectRatioImageView in Robolectric: when its drawable has an intrinsic size, the
 * height is derived from the measured width; without one, the given height spec stands.
 */
package com.vallelia.ajio.customviews.widgets;

import static org.junit.Assert.assertEquals;

import com.vallelia.ajio.LeftoverWork;

import android.graphics.drawable.ShapeDrawable;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AjioAspectRatioImageViewTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    /**
     * An EXACTLY spec, so the requested sizes are fixed and any change comes from the view itself.
     */
    private static int exactly(int size) {
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }

    @Test
    public void heightFollowsTheDrawableRatioAtTheMeasuredWidth() {
        AjioAspectRatioImageView view = new AjioAspectRatioImageView(RuntimeEnvironment.getApplication());
        ShapeDrawable drawable = new ShapeDrawable();
        drawable.setIntrinsicWidth(400);
        drawable.setIntrinsicHeight(600);
        view.setImageDrawable(drawable);

        // The exact height of 50 is overridden: 1080 × 600 / 400 = 1620.
        view.measure(exactly(1080), exactly(50));

        assertEquals(1080, view.getMeasuredWidth());
        assertEquals(1620, view.getMeasuredHeight());
    }

    @Test
    public void withoutAnIntrinsicSizeTheSpecsAreKept() {
        AjioAspectRatioImageView view = new AjioAspectRatioImageView(RuntimeEnvironment.getApplication());
        // A ShapeDrawable with no intrinsic width or height set.
        view.setImageDrawable(new ShapeDrawable());

        view.measure(exactly(1080), exactly(50));

        // With no ratio to apply, the exact height of 50 is kept.
        assertEquals(50, view.getMeasuredHeight());
    }
}
