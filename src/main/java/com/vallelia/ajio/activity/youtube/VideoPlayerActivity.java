/*
 * Plays a video passed in by URL and type, either in the YouTube player view or in a plain
 * VideoView with media controls. Callers use the public startActivity, which packs the URL and
 * VideoType into a nested Bundle. onCreate unpacks that bundle, shows a progress dialog and hides
 * whichever player view the type doesn't use. The YOUTUBE path initializes the player with this
 * activity as the listener, and its success callback cues the constant VIDEO_ID. The VIMEO path
 * streams the URL after a 150 ms delay and closes the activity when playback completes.
 */
package com.vallelia.ajio.activity.youtube;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.drarorel.uilib.widgets.managers.ActivityTransitionManager;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubePlayerView;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;

import unnamed.arc;
import unnamed.ard;
import unnamed.arh;

public class VideoPlayerActivity extends YouTubeBaseActivity implements ard.a {

    public static final String VIDEO_ID = "tmeOjFno6Do";

    YouTubePlayerView youtubeplayerview;


    private static final String BUNDLE_DATA_KEY = "BUNDLE_DATA_KEY";
    private static final String BUNDLE_VIDEO_URL = "VIDEO_URL";
    private static final String BUNDLE_VIDEO_TYPE = "VIDEO_TYPE";

    private String videoUrl = null;
    private VideoType videoType = null;

    AjioCustomToolbar toolbar;

    ProgressDialog dialog;

    VideoView default_video_view;
    FrameLayout main_frame;


    /**
     * Wraps the bundle under the single BUNDLE_DATA_KEY extra, which onCreate reads back with
     * getBundleExtra.
     */
    private static void startActivity(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, VideoPlayerActivity.class);
        intent.putExtra(BUNDLE_DATA_KEY, bundle);
        activity.startActivity(intent);
    }

    public static void startActivity(Activity activity, String url, VideoType videoType) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_VIDEO_URL, url);
        bundle.putSerializable(BUNDLE_VIDEO_TYPE, videoType);
        VideoPlayerActivity.startActivity(activity, bundle);

        //play slide animation
        ActivityTransitionManager.getInstance().slideInOutLeft(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.youplayer_activity);

        // The dialog is indeterminate and cancelable; in this class only the prepared listener in
        // playVimeo dismisses it.
        dialog = ProgressDialog.show(VideoPlayerActivity.this, "Preparing playback", "Preparing video...", true, true);

        Intent fromIntent = getIntent();
        Bundle bundle = null;
        if (fromIntent != null && fromIntent.hasExtra(BUNDLE_DATA_KEY)) {
            bundle = fromIntent.getBundleExtra(BUNDLE_DATA_KEY);
        }

        // With no bundle, both videoUrl and videoType stay null, so the switch below is skipped
        // and neither player is started.
        if (bundle != null) {
            videoUrl = bundle.getString(BUNDLE_VIDEO_URL);
            videoType = (VideoType) bundle.getSerializable(BUNDLE_VIDEO_TYPE);
        }

        toolbar = (AjioCustomToolbar) findViewById(R.id.toolbar);
        main_frame = (FrameLayout) findViewById(R.id.main_frame);
        youtubeplayerview = (YouTubePlayerView) findViewById(R.id.youtubeplayerview);
        default_video_view = (VideoView) findViewById(R.id.default_video_view);

        // OTHER leaves both player views visible and starts nothing.
        if (videoType != null) {
            switch (videoType) {
                case YOUTUBE:
                    // initialize the YouTube player with the developer key
                    arh.a("YOUR_YOUTUBE_API_KEY", "Developer key cannot be null or empty");
                    // This activity is passed as the listener that receives the initialization
                    // callbacks below.
                    youtubeplayerview.a.a(youtubeplayerview, "YOUR_YOUTUBE_API_KEY", this);
                    default_video_view.setVisibility(View.GONE);
                    break;

                case VIMEO:
                    youtubeplayerview.setVisibility(View.GONE);

                    //play video after 150 ms
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            playVimeo(default_video_view, dialog, videoUrl);
                        }
                    }, 150);

                    break;

                default:

                    break;
            }

        }

        // Closing slides right, mirroring the slide-in-left applied when startActivity launched
        // this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                ActivityTransitionManager.getInstance().slideInOutRight(VideoPlayerActivity.this);
            }
        });


    }

    @Override
    public void onInitializationSuccess(ard.b provider, ard player, boolean wasRestored) {
        // do any work here to cueVideo, setPlayerStyle, etc.
        if (!wasRestored) {
            // Cues the constant VIDEO_ID, not videoUrl, and only when the player wasn't restored.
            player.a(VIDEO_ID);
        }

    }

    @Override
    public void onInitializationFailure(ard.b provider, arc errorReason) {
        // Only a fixed message is shown; errorReason is not reported.
        Toast.makeText(AJIOApplication.getContext(), "onInitializationFailure()", Toast.LENGTH_LONG).show();
    }

    public void playVimeo(VideoView mVideoView, ProgressDialog mDialog, String videoUrl) {
        Uri uri = Uri.parse(videoUrl);
        MediaController mediaController = new MediaController(VideoPlayerActivity.this);
        mVideoView.setVideoURI(uri);
        mVideoView.setMediaController(mediaController);
        // The controller drives the VideoView through its MediaPlayerControl methods, while the
        // VideoView displays the controller.
        mediaController.setMediaPlayer(mVideoView);
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                mDialog.dismiss();
                mVideoView.requestFocus();
                mVideoView.start();
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Finishing on completion closes the screen as soon as the video ends.
                finish();
            }
        });
    }
}
