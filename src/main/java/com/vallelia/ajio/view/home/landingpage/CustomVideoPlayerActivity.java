/*
 * Plays one video full screen from the "VIDEO_URL" intent extra, falling back to a fixed default
 * URL when the extra is missing or empty. onCreate finds the views and hands the URL to
 * initVideoComponent. initVideoComponent attaches a MediaController to the bottom of the layout
 * and starts playback once the stream is prepared. The controller and a shared Handler form a
 * small timer: each tap shows the controls and reschedules hiding them 3 seconds later.
 */
package com.vallelia.ajio.view.home.landingpage;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;

import com.velvodor.fenster.controller.FensterPlayerControllerVisibilityListener;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioVideoView;

public class CustomVideoPlayerActivity extends AppCompatActivity implements FensterPlayerControllerVisibilityListener {

    private String currentVideoUrl = "";

    private AjioVideoView videoView;
    private FrameLayout progressLayout;
    private MediaController mediaController;
    private RelativeLayout playLayout;
    private final Handler hideControllerHandler = new Handler();
    /**
     * Hides the controls by setting visibility rather than through MediaController.hide, matching
     * how showControllerFor3Sec reveals them.
     */
    private final Runnable hideControllerRunnable = new Runnable() {
        @Override
        public void run() {
            mediaController.setVisibility(View.INVISIBLE);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(AJIOApplication.getContext()).inflate(R.layout.fenster_video_component, null);
        setContentView(contentView);
        videoView = (AjioVideoView)contentView.findViewById(R.id.video_view);
        playLayout = (RelativeLayout) contentView.findViewById(R.id.video_layout);
        progressLayout = (FrameLayout) contentView.findViewById(R.id.progress_frame);

        currentVideoUrl = getIntent().getStringExtra("VIDEO_URL");
        if(currentVideoUrl == null || currentVideoUrl.isEmpty()){
            currentVideoUrl  = "https://player.vimeo.com/external/154692051.sd.mp4?s=6af5231576a81e3cc114d4a8a9590eec5f99e056&profile_id=112";
        }
        initVideoComponent();
    }

    private void initVideoComponent() {
        mediaController = new MediaController(this);
        Uri video = Uri.parse(currentVideoUrl);

        // Detaching any existing parent keeps addView below from throwing, since a view can have
        // only one parent.
        if (mediaController.getParent() != null) {
            ((ViewGroup)mediaController.getParent()).removeView(mediaController);
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        playLayout.addView(mediaController, layoutParams);
        // Starts hidden so the controls appear only once playback begins, when onPrepared shows
        // them.
        mediaController.setVisibility(View.INVISIBLE);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        mediaController.setMediaPlayer(videoView);
        videoView.setVideoURI(video);
        videoView.requestFocus();
        videoView.setOnClickListener(null);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoView.seekTo(0);
                videoView.start();
                progressLayout.setVisibility(View.GONE);
                showControllerFor3Sec();
                // The touch listener is installed only after preparation, so taps before playback
                // starts are not handled here. Returning true consumes every touch, so the view's
                // own touch handling does not run, and only ACTION_DOWN reshows the controls.
                videoView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if(event.getAction() == MotionEvent.ACTION_DOWN){
                            showControllerFor3Sec();
                        }
                        return true;
                    }
                });
            }
        });
    }

    @Override
    public void onControlsVisibilityChange(boolean show) {

    }

    private void navigateBack() {
        // Runs right after the finish done by super.onBackPressed, so this slide animation
        // replaces the default exit transition.
        overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        navigateBack();
    }

    /**
     * Removing the pending hide before reposting restarts the countdown. Taps at 0 s and 2 s keep
     * the controls visible until 5 s instead of hiding them at 3 s.
     */
    private void showControllerFor3Sec(){
        mediaController.setVisibility(View.VISIBLE);
        hideControllerHandler.removeCallbacks(hideControllerRunnable);
        hideControllerHandler.postDelayed(hideControllerRunnable, 3000);
    }
}
