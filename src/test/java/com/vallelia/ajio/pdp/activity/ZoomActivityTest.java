/*
 * Starts the zoom screen through its own static start method from a plain caller activity, then
 * builds the zoom activity from the intent the caller recorded. This way one test covers both the
 * extras that start writes and what the activity reads back. It then checks the pager and the
 * close button.
 */
package com.vallelia.ajio.pdp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.R;
import com.vallelia.ajio.pdp.data.ZoomExtras;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The image zoom screen, started as the product page starts it: a page per image, at the one tapped; close ends it. */
@RunWith(RobolectricTestRunner.class)
public class ZoomActivityTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    @Test
    public void zoomShowsEachImageFromTheTappedOneAndCloses() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<String> images = new ArrayList<>(List.of("/img/p/460101001.jpg", "/img/p/460101001-2.jpg"));
        // The first argument is the tapped position, so the pager should open on the second of the
        // two images.
        ZoomActivity.start(caller, new ZoomExtras(1, images, null));
        // Robolectric only records the started intent and does not launch it, so the intent is
        // replayed by hand below.
        Intent started = shadowOf(caller).getNextStartedActivity();
        ZoomActivity activity = Robolectric.buildActivity(ZoomActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        activity.findViewById(R.id.product_gallery_close).performClick();
        // isFinishing turns true once the close click has called finish on the activity.
        assertTrue(activity.isFinishing());
    }
}
