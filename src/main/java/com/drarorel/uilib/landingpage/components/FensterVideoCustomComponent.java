/*
 * Plays a video in a VideoView with a platform MediaController that appears for three seconds once
 * the video is ready and again on each touch-down. Every bind discards the previous controller and
 * attaches a new one to the bottom of the play layout. The progress frame is hidden only when the
 * player reports it is prepared. A layout listener pauses playback when the root view is no longer
 * shown. A separate helper checks on a background thread whether a URL answers HTTP 200.
 */
package com.drarorel.uilib.landingpage.components;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.RelativeLayout;

import com.drarorel.uilib.R;
import com.drarorel.uilib.landingpage.main.common.BannerClickListener;
import com.drarorel.uilib.landingpage.main.recyclerview.AbstractComponentHolder;
import com.drarorel.uilib.widgets.AjioVideoView;
import com.velvodor.fenster.controller.SimpleMediaFensterPlayerController;
import com.velvodor.fenster.view.FensterVideoView;
import com.vallelia.ajio.services.data.Home.PageDetails;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import unnamed.ControlsVisibilityListener;

public class FensterVideoCustomComponent extends AbstractComponentHolder implements ControlsVisibilityListener {
    public static final String KEY_LOCAL_FILE = "com.drarorel.uilibKEY_LOCAL_FILE";

    private RelativeLayout playLayout;

    private FensterVideoView textureView;

    FrameLayout touchSurface;

    private SimpleMediaFensterPlayerController fullScreenMediaPlayerController;

    private ImageButton playButton;

    private FrameLayout progressLayout;

    private MediaController mediaController;
    private AjioVideoView videoView;
    private Handler mHandler;
    private Activity mActivity;

    /**
     * Callback for the asynchronous reachability check, called on the UI thread with its result.
     */
    public interface VideoUrlStatus {
        void theStatusIs(boolean status);
    }

    boolean isReachable = false;
    String currentVideoUrl = "";

    public FensterVideoCustomComponent(Activity activity, LayoutInflater inflater, Integer layoutResId, ViewGroup parent, boolean attachToRotRoot, String imageBaseUrl, BannerClickListener onBannerItemClicked,String mViewTitle) {
        super(inflater, R.layout.fenster_video_component, parent, attachToRotRoot, imageBaseUrl, onBannerItemClicked,mViewTitle);
        mActivity = activity;
    }

    @Override
    public void configureComponent(PageDetails itemDetails) {
        // Uses the item's mobile URL when it is non-null and non-empty, and otherwise falls back
        // to a fixed URL.
        final String final_video_url = (itemDetails.getMobileCatAppUrl() != null && !itemDetails.getMobileCatAppUrl().isEmpty()) ? itemDetails.getMobileCatAppUrl() : "https://player.vimeo.com/external/154692051.sd.mp4?s=6af5231576a81e3cc114d4a8a9590eec5f99e056&profile_id=112";

        // Records the URL of the most recent bind.
        currentVideoUrl = final_video_url;


        // Removes the controller from the previous bind so rebinding a recycled holder does not
        // stack controllers in playLayout.
        if (mediaController != null) {
            playLayout.removeView(mediaController);
        }
        mediaController = new MediaController(mActivity);
        Uri video = Uri.parse(final_video_url);
        // A view that already has a parent cannot be added to another ViewGroup, so any parent is
        // cleared before addView.
        if (mediaController.getParent() != null) {
            ((ViewGroup) mediaController.getParent()).removeView(mediaController);
        }
        // Full width and its own height, pinned to the bottom edge of the play layout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        playLayout.addView(mediaController, layoutParams);

        // Hidden until the video is prepared, when showControllerFor3Sec first shows it.
        mediaController.setVisibility(View.INVISIBLE);
        mediaController.setAnchorView(videoView);

        // The view and the controller are linked both ways, so the controller's buttons drive this
        // VideoView.
        videoView.setMediaController(mediaController);
        mediaController.setMediaPlayer(videoView);
        videoView.setVideoURI(video);
        videoView.requestFocus();
        // Clears any click listener, so taps reach only the touch listener installed once the
        // video is prepared.
        videoView.setOnClickListener(null);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Runs once playback is ready: rewind to the start, drop the loading frame, show
                // the controls briefly, and only then start reacting to touches.
                videoView.seekTo(0);
                progressLayout.setVisibility(View.GONE);
                showControllerFor3Sec();
                videoView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Only ACTION_DOWN restarts the timer, so a drag or a lift does not show
                        // the controls again.
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            showControllerFor3Sec();
                        }
                        return true; // consume the touch so the controller handling applies
                    }
                });
            }
        });
    }

    /**
     * Runs the blocking check below off the UI thread. onPostExecute then passes the boolean to
     * the callback on the UI thread.
     */
    public void isVideoUrlReachable(final String file_url, final VideoUrlStatus videoUrlStatus) {
        AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... voids) {
                return isVideoUrlReachable(file_url);
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                videoUrlStatus.theStatusIs(aBoolean);
            }
        };

        // To run the AsyncTask
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            // THREAD_POOL_EXECUTOR lets this check run alongside other AsyncTasks instead of
            // queuing on the default serial executor.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    /**
     * Blocking, so it must not run on the UI thread. Only status 200 counts: a 404 or 500 returns
     * false, and so do a malformed URL and any IO failure.
     */
    public boolean isVideoUrlReachable(String file_url) {
        try {
            URL url = new URL(file_url);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
                if (connection.getResponseCode() == 200) {
                    return true;
                }
            } finally {
                // The connection is released on both the success and non-200 paths before the
                // method returns.
                connection.disconnect();
            }
        } catch (MalformedURLException ignored) {
        } catch (IOException ignored) {
        }
        return false;
    }

    @Override
    public void onCreateView(View rootView) {
        // Registered before videoView is looked up, so the null check covers a layout pass that
        // happens first. Whenever a layout change leaves the root view not shown, playback is
        // paused.
        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (!v.isShown() && videoView != null) {
                    videoView.pause();

                }
            }
        });
        videoView = (AjioVideoView) rootView.findViewById(R.id.video_view);
        playLayout = (RelativeLayout) rootView.findViewById(R.id.video_layout);
        progressLayout = (FrameLayout) rootView.findViewById(R.id.progress_frame);
    }

    @Override
    public void onControlsVisibilityChange(boolean show) {

    }

    /**
     * Each call cancels every pending message on the old handler before posting a new hide. For
     * example, touches at 0 s and 2 s show the controls until 5 s, not 3 s.
     */
    public void showControllerFor3Sec() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        mediaController.setVisibility(View.VISIBLE);
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the UI thread.
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mediaController.setVisibility(View.INVISIBLE);
            }
        }, 3000);
    }
}
