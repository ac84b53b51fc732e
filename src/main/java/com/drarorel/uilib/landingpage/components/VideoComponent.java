/*
 * Plays an entry's video in a video view with a media controller and shows a still frame from it
 * in an image view. The URL comes from getMobileCatAppUrl, or from a fixed fallback when that is
 * null or empty. An AsyncTask on the thread pool reads a frame, and onPostExecute applies it as
 * the image view's background only if videoUri still holds the same URL. Taps start, pause or
 * resume playback, and the play/pause listener hides the still image. The views must first be
 * looked up by onCreateView.
 */
package com.drarorel.uilib.landingpage.components;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;

import com.drarorel.uilib.R;
import com.drarorel.uilib.landingpage.main.common.BannerClickListener;
import com.drarorel.uilib.landingpage.main.recyclerview.AbstractComponentHolder;
import com.drarorel.uilib.widgets.AjioVideoView;
import com.vallelia.ajio.services.data.Home.PageDetails;

import java.util.HashMap;

public class VideoComponent extends AbstractComponentHolder
{

    AjioVideoView default_video_view;
    FrameLayout main_frame;
    MediaController mediaController;
    ImageView default_screen_view;
    /**
     * Set as a field in onPostExecute after being created in doInBackground, so it is written from
     * two threads.
     */
    String mobileAppVideoUrl;
    /**
     * doInBackground first assigns it a thumbnail from ThumbnailUtils, and onPostExecute then
     * replaces that with the retrieved frame.
     */
    Bitmap thumbnail;
    /**
     * Reassigned on every bind; onPostExecute compares against it to tell whether the holder has
     * moved to another video.
     */
    Uri videoUri;
    MediaMetadataRetriever mediaMetadataRetriever;
    BitmapDrawable bitmapDrawable;
    /**
     * Used only when the entry carries no app video URL.
     */
    private static String vimeoTestUrl = "https://player.vimeo.com/external/154692051.sd.mp4?s=6af5231576a81e3cc114d4a8a9590eec5f99e056&profile_id=112";

    public VideoComponent(LayoutInflater inflater, Integer layoutId, ViewGroup group,
                          boolean canContainerInflate, String viewTitle, BannerClickListener onBannerItemClicked,
                          String imageBaseUrl)
    {
        super(inflater, R.layout.video_component, group, canContainerInflate,
                imageBaseUrl, onBannerItemClicked, viewTitle);

    }

    @Override
    public void configureComponent(PageDetails itemDetails)
    {
        // The local is effectively final, so the background task and onPostExecute both capture
        // the URL of this bind.
        String video = (itemDetails.getMobileCatAppUrl() != null && !itemDetails.getMobileCatAppUrl().isEmpty()) ? itemDetails.getMobileCatAppUrl() : vimeoTestUrl;

        videoUri = Uri.parse(video);
        mediaController = new MediaController(default_video_view.getContext());
        mediaController = new MediaController(default_video_view.getContext());
        // A new retriever is made for each bind and passed as the task's only argument.
        mediaMetadataRetriever = new MediaMetadataRetriever();
        // The still frame is fetched and decoded off the UI thread; a video that cannot be read
        // leaves it empty, and a frame that comes after the component is bound to another video
        // is dropped
        new AsyncTask<MediaMetadataRetriever, Void, Bitmap>()
        {
            @Override
            protected Bitmap doInBackground(MediaMetadataRetriever... retrievers)
            {
                // getFrameAtTime takes microseconds, so 5 * 1000000L is 5,000,000.
                try
                {
                    thumbnail = ThumbnailUtils.createVideoThumbnail(video,
                            MediaStore.Images.Thumbnails.FULL_SCREEN_KIND);

                    // From API 14 the overload with a header map is used, here with an empty map;
                    // older versions use the single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                    {
                        retrievers[0].setDataSource(video, new HashMap<String, String>());
                    }
                    else
                    {
                        retrievers[0].setDataSource(video);
                    }
                    // Preview frame taken at the 5 second mark
                    return retrievers[0].getFrameAtTime(5 * 1000000L);
                }
                catch (RuntimeException e)
                {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Bitmap frame)
            {
                // Uri.parse(video).toString() returns the same string, so a mismatch means
                // configureComponent ran again with another URL after this task began.
                if (!videoUri.toString().equals(video))
                {
                    return;
                }
                thumbnail = frame;

                // The drawable is tied to the system Resources, so it takes the system density,
                // not the app's.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT)
                {
                    bitmapDrawable = new BitmapDrawable(Resources.getSystem(), thumbnail);
                }
                else
                {
                    bitmapDrawable = new BitmapDrawable(thumbnail);
                }

                // setBackground exists from API 16, and older versions fall back to
                // setBackgroundDrawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                {
                    default_screen_view.setBackground(bitmapDrawable);
                }
                else
                {
                    default_screen_view.setBackgroundDrawable(bitmapDrawable);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mediaMetadataRetriever);

        // The URI and the controller are attached before the controller is pointed back at the
        // view as its player.
        default_video_view.setVideoURI(videoUri);
        default_video_view.setMediaController(mediaController);
        mediaController.setMediaPlayer(default_video_view);
        default_video_view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // When the view is not in the activated state, a tap calls start. When it is
                // activated, a tap pauses a playing video or calls resume on a stopped one.
                if (default_video_view.isActivated())
                {
                    if (default_video_view.isPlaying())
                    {
                        default_video_view.pause();
                    }
                    else
                    {
                        default_video_view.resume();
                    }
                }
                else
                {
                    default_video_view.start();
                }
            }
        });
        // Both callbacks hide the still image, so it stays hidden from the first play or pause on.
        default_video_view.setPlayPauseListener(new AjioVideoView.PlayPauseListener()
        {
            @Override
            public void onPlay()
            {
                default_screen_view.setVisibility(View.GONE);
            }

            @Override
            public void onPause()
            {
                default_screen_view.setVisibility(View.GONE);
            }
        });
        default_video_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
        {
            @Override
            public void onPrepared(MediaPlayer mp)
            {
            }
        });
        default_video_view.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
        {
            @Override
            public void onCompletion(MediaPlayer mp)
            {
            }
        });
    }

    @Override
    public void onCreateView(View parentView)
    {
        main_frame = (FrameLayout) parentView.findViewById(R.id.main_frame);
        default_video_view = (AjioVideoView) parentView.findViewById(R.id.default_video_view);
        default_screen_view = (ImageView) parentView.findViewById(R.id.default_screen_view);
    }
}
