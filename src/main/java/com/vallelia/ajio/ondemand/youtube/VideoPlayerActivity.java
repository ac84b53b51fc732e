/*
 * Shows one video on a full-screen page, choosing the player from the type passed in the launch
 * intent. For the YouTube type it starts the YouTubePlayerView with a key read from the app's
 * manifest meta-data, hides the plain VideoView, and cues the constant VIDEO_ID once the player
 * reports success. For the Vimeo type it hides the YouTube view and, 150 ms later, streams the
 * passed URL in the VideoView with a MediaController. The page closes when Vimeo playback
 * completes or the toolbar's navigation button is tapped.
 */
package com.vallelia.ajio.ondemand.youtube;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.vallelia.ajio.customviews.widgets.managers.ActivityTransitionManager;
import com.vallelia.ajio.utility.DialogUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.VideoType;

public class VideoPlayerActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    private String videoUrl = null;
    private VideoType videoType = null;
    private VideoView defaultVideoView;
    /**
     * Used as the meta-data name to look up, not as the key value itself.
     */
    private String YOUTUBE_DEVELOPER_KEY = "YOUTUBE_DEVELOPER_KEY";

    private static final String VIDEO_ID = "tmeOjFno6Do";

    /**
     * Any exception returns "", including a package lookup failure or the NullPointerException
     * thrown when the app declares no meta-data (metaData is then null); a present bundle lacking
     * the name yields null instead.
     */
    private String getYTDevKey() {
        try {
            ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            return bundle.getString(YOUTUBE_DEVELOPER_KEY);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Static entry point that the delayed Runnable in onCreate uses to reach the instance method.
     */
    public static void launchVimeoPlayback(VideoPlayerActivity target, VideoView mVideoView, String videoUrl) {
        target.playVimeo(mVideoView, videoUrl);
    }

    private void playVimeo(VideoView mVideoView, String videoUrl) {

        Uri videoURI = Uri.parse(videoUrl);
        MediaController mediaController = new MediaController(this);

        mVideoView.setVideoURI(videoURI);
        mVideoView.setMediaController(mediaController);
        // Binding the controller to the view lets its play, pause and seek buttons drive this
        // VideoView.
        mediaController.setMediaPlayer(mVideoView);

        // Focus and playback start only once the stream is prepared, since starting earlier has no
        // loaded media to play.
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mVideoView.requestFocus();
                mVideoView.start();
            }
        });

        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            public void onCompletion(MediaPlayer mediaPlayer) {
                VideoPlayerActivity.this.finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.youplayer_activity);

        Intent activityIntent = getIntent();
        Bundle bundle = null;
        // Both a non-null intent and the extra are required; otherwise videoUrl and videoType stay
        // null and the switch below is skipped, so neither player is started.
        if (activityIntent != null && activityIntent.hasExtra("BUNDLE_DATA_KEY")) {
            bundle = activityIntent.getBundleExtra("BUNDLE_DATA_KEY");
        }
        if (bundle != null) {
            videoUrl = bundle.getString("BUNDLE_VIDEO_URL");
            videoType = (VideoType) bundle.getSerializable("BUNDLE_VIDEO_TYPE");
        }

        AjioCustomToolbar mToolbar = findViewById(R.id.toolbar);
        YouTubePlayerView youTubePlayerView = findViewById(R.id.youtubeplayerview);
        defaultVideoView = (VideoView) findViewById(R.id.default_video_view);

        if (videoType != null) {
            switch (videoType) {
                case YOUTUBE:
                    youTubePlayerView.initialize(getYTDevKey(), this);
                    defaultVideoView.setVisibility(View.GONE);
                    break;
                case VIMEO:
                    youTubePlayerView.setVisibility(View.GONE);
                    // The Handler is built on the main thread here, so the Runnable runs there
                    // too, 150 ms after onCreate posts it.
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            launchVimeoPlayback(VideoPlayerActivity.this, defaultVideoView, videoUrl);
                        }
                    }, 150);
                    break;
                default:
                    break;
            }
        }

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoPlayerActivity.this.finish();
                ActivityTransitionManager.getInstance().slideInOutRight(VideoPlayerActivity.this);
            }
        });

    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // When wasRestored is true the player has restored its own state, so the video is cued
        // only on a fresh start; cueing loads the video without starting playback.
        if (!wasRestored) {
            player.cueVideo(VIDEO_ID);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // Failure only shows a debug toast; the page stays open with the YouTube view still
        // visible.
        DialogUtil.showLongToastDebug("onInitializationFailure()", String.format(UiUtils.getString(com.vallelia.ajio.R.string.acc_error_message_page_load_fail), "onInitializationFailure()"));
    }
}
