/*
 * Signs in as a guest, opens home, clicks the video banner's thumbnail once it is shown, and
 * starts the player from the intent home fired, then checks the video view's URI and that a
 * prepared listener is set.
 */
package com.vallelia.ajio.home.landingpage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.R;
import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.myaccount.SignIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ShopServer;

/** The full-screen player that home's video banner opens (data.json's homeSlots; AjioHomeFragment's onVideoComponentClick, its VIDEO_URL). */
@RunWith(RobolectricTestRunner.class)
public class CustomVideoPlayerActivityTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    @Test
    public void theBannersVideoPlays() {
        SignIn.asGuest();
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class).setup().get();
        // The thumbnail exists only after home's rows have loaded, so the click waits for it.
        SignIn.idleUntil(() -> home.findViewById(R.id.lvtcIvThumbnail) != null);
        home.findViewById(R.id.lvtcIvThumbnail).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        CustomVideoPlayerActivity player = Robolectric.buildActivity(CustomVideoPlayerActivity.class, intent).setup().get();
        VideoView video = player.findViewById(R.id.video_view);
        // The expected address is the running server's address plus the clip's path, and the
        // player gets it only through the intent home built.
        assertEquals(ShopServer.address() + "/video/linen-edit.mp4", shadowOf(video).getVideoURIString());
        assertNotNull(shadowOf(video).getOnPreparedListener());
    }
}
