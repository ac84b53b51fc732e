/*
 * Tests the rewards web screen, opened the way home's menu opens it: the toolbar shows the given
 * title, the web view loads the given URL, and a back press leaves RESULT_OK for the opener. The
 * opener's shadow supplies the started intent, which then builds the rewards activity.
 */
package com.vallelia.ajio.web.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.web.CustomWebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rewards page that home's menu opens (AjioHomeActivity: MyRewardsWebActivity.start(this, url, 14, title, 45, true)). */
@RunWith(RobolectricTestRunner.class)
public class MyRewardsWebActivityTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    @Test
    public void thePageOpensUnderItsTitleAndTellsTheOpenerWhenLeft() {
        // Any activity can act as the opener; it is built without setup because it only has to
        // record the activity it starts.
        Activity home = Robolectric.buildActivity(CustomWebViewActivity.class).get();
        String url = UrlHelper.getInstance().getBaseUrl() + "/my-rewards";
        // 14 and 45 are passed just as home's menu passes them; the test asserts nothing about
        // them.
        MyRewardsWebActivity.start(home, url, 14, "My Rewards", 45, true);
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        MyRewardsWebActivity rewards = Robolectric.buildActivity(MyRewardsWebActivity.class, intent).setup().get();

        assertEquals("My Rewards", rewards.binding.getToolbar().getTitle().toString());
        assertEquals(url, shadowOf(rewards.binding.getWebView()).getLastLoadedUrl());
        // Back must set RESULT_OK, which the shadow then reports as the result code.
        rewards.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(rewards).getResultCode());
    }
}
