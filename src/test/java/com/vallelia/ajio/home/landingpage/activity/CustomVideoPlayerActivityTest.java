package com.vallelia.ajio.home.landingpage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import com.vallelia.ajio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The full-screen player that home's video banner opens (AjioHomeFragment's onVideoComponentClick, its VIDEO_URL). */
@RunWith(RobolectricTestRunner.class)
public class CustomVideoPlayerActivityTest {

    @Test
    public void theBannersVideoPlays() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomVideoPlayerActivity.class)
                .putExtra("VIDEO_URL", "https://cdn.example/videos/summer.mp4");
        CustomVideoPlayerActivity player = Robolectric.buildActivity(CustomVideoPlayerActivity.class, intent).setup().get();
        VideoView video = player.findViewById(R.id.video_view);
        assertEquals("https://cdn.example/videos/summer.mp4", shadowOf(video).getVideoURIString());
        assertNotNull(shadowOf(video).getOnPreparedListener());
    }
}
