/*
 * Both tests put a 100x200 drawable into a 100x100 view and check that the image matrix maps the
 * drawable's lower half onto the whole view. In the first, the drawable is set before the view is
 * laid out. In the second, the view is laid out first, gets the drawable, and is then laid out
 * again.
 */
package com.drarorel.uilib.widgets;

import static org.junit.Assert.assertEquals;

import com.vallelia.ajio.LeftoverWork;

import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AjioBottomCropImageViewTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    @Test
    public void theFirstLayoutShowsTheImagesBottomPart() {
        AjioBottomCropImageView view = new AjioBottomCropImageView(RuntimeEnvironment.getApplication());
        ShapeDrawable drawable = new ShapeDrawable();
        drawable.setIntrinsicWidth(100);
        drawable.setIntrinsicHeight(200);
        view.setImageDrawable(drawable);

        view.layout(0, 0, 100, 100);

        // at a scale of 1, the image's bottom half fills the view
        RectF bottomHalf = new RectF(0, 100, 100, 200);
        // mapRect transforms the rect in place. Rows 100..200 landing on 0..100 means the matrix
        // keeps a scale of 1 (drawable and view are both 100 wide) and shifts the image up by 100.
        view.getImageMatrix().mapRect(bottomHalf);
        assertEquals(new RectF(0, 0, 100, 100), bottomHalf);
    }

    /** Laid out while its image is still loading, the view shows the image's bottom part once it is set. */
    @Test
    public void aLayoutBeforeTheImageIsSetShowsItsBottomPartOnceSet() {
        AjioBottomCropImageView view = new AjioBottomCropImageView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 100, 100);
        ShapeDrawable drawable = new ShapeDrawable();
        drawable.setIntrinsicWidth(100);
        drawable.setIntrinsicHeight(200);
        view.setImageDrawable(drawable);

        // This second layout has the same bounds as the first, so the test requires an unchanged
        // size to still apply the bottom crop to the newly set drawable.
        view.layout(0, 0, 100, 100);

        RectF bottomHalf = new RectF(0, 100, 100, 200);
        view.getImageMatrix().mapRect(bottomHalf);
        assertEquals(new RectF(0, 0, 100, 100), bottomHalf);
    }
}
