package com.vallelia.ajio.fleek;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.vallelia.ajio.fleek.fragment.FleekFragment;
import com.vallelia.ajio.fleek.stories.screen.main.FeedDetailFragment;
import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.launch.deeplink.handlers.FleekLinkHandler;
import com.vallelia.ajio.myaccount.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Fleek link opens the feed on home: the Fleek screen hosts the feed's page in its bottom bar's first destination. */
@RunWith(RobolectricTestRunner.class)
public class FleekFragmentTest {

    @Test
    public void theFleekLinkOpensTheFeed() {
        SignIn.asGuest();
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class).setup().get();
        new FleekLinkHandler(home).handleLink("https://www.shop.example/fleek", null, false, "https://www.shop.example/fleek");
        Fragment[] feed = new Fragment[1];
        SignIn.idleUntil(() -> {
            Fragment fleek = home.getParentFragment().getChildFragmentManager().findFragmentByTag("FleekFragment");
            feed[0] = fleek == null ? null : fleek.getChildFragmentManager().findFragmentByTag("fleek_feed");
            return feed[0] != null;
        });
        assertTrue(String.valueOf(feed[0]), feed[0] instanceof FeedDetailFragment && feed[0].isAdded());
    }
}
