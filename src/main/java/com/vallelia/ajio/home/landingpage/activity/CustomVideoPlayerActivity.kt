/*
 * Plays one video full screen: onCreate puts a MediaController at the bottom of video_layout,
 * links it to the video view and loads the URI from the "VIDEO_URL" extra, parsing an empty string
 * when the extra is absent. The playback position is read in onPause, written to the saved state
 * and read back in onCreate, so a rebuilt activity starts with it in seekPosition. Every showing
 * of the controls goes through one handler, so only the latest request decides when they hide.
 */
package com.vallelia.ajio.home.landingpage.activity

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioVideoView
import unnamed.CloseButtonListener
import unnamed.MediaPreparedListener
import unnamed.ViewActionRunnable

/**
 * Plays the video given in the "VIDEO_URL" extra full screen. The loader stays until the video is
 * prepared; the controls show for 3 seconds after playback starts and after each touch.
 */
class CustomVideoPlayerActivity : AppCompatActivity() {

    lateinit var videoView: AjioVideoView
    lateinit var loaderView: View
    lateinit var controlsView: MediaController
    var seekPosition: Int = 0
    private val handler = Handler(Looper.getMainLooper())
    private val hideControls by lazy { ViewActionRunnable(this, 24) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fenster_video_component)
        videoView = findViewById(R.id.video_view)
        loaderView = findViewById(R.id.progress_frame)
        findViewById<View?>(R.id.fvcIvClose)?.setOnClickListener(CloseButtonListener(this))
        // A first launch has no saved bundle, so the position starts at 0.
        seekPosition = savedInstanceState?.getInt(SEEK_POSITION) ?: 0

        controlsView = MediaController(this)
        (controlsView.parent as? ViewGroup)?.removeView(controlsView)
        val layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        findViewById<RelativeLayout>(R.id.video_layout).addView(controlsView, layoutParams)
        // The controls stay hidden until showControlsFor3Sec makes them visible.
        controlsView.visibility = View.INVISIBLE
        controlsView.setAnchorView(videoView)
        controlsView.setMediaPlayer(videoView)
        videoView.setMediaController(controlsView)
        videoView.setOnPreparedListener(MediaPreparedListener(this, 2))
        videoView.setVideoURI(Uri.parse(intent.getStringExtra("VIDEO_URL") ?: ""))
        videoView.requestFocus()
    }

    /** Called once the prepared video has started from [seekPosition]. */
    fun onPlaybackStarted() {
        showControlsFor3Sec()
    }

    fun onScreenTouched() {
        showControlsFor3Sec()
    }

    private fun showControlsFor3Sec() {
        controlsView.visibility = View.VISIBLE
        // Removing the pending hide first restarts the window instead of stacking hides. For
        // example, a touch at 0 s and another at 2 s hide the controls at 5 s, not at 3 s.
        handler.removeCallbacks(hideControls)
        handler.postDelayed(hideControls, 3000)
    }

    override fun onPause() {
        super.onPause()
        // The position is taken here because onSaveInstanceState only writes the stored value and
        // does not read the video view.
        seekPosition = videoView.currentPosition
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(SEEK_POSITION, seekPosition)
    }

    override fun onDestroy() {
        // Dropping a pending hide stops it from running after the activity is gone.
        handler.removeCallbacks(hideControls)
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The transition is set after super, so it applies to the close that super starts.
        overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom)
    }

    companion object {
        private const val SEEK_POSITION = "SEEK_POSITION"
    }
}
