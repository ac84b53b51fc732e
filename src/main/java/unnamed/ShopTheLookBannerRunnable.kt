/*
 * A Runnable whose action on a Shop the Look banner view holder depends on mode. Mode 0 schedules
 * the holder's long-press runnable, mode 1 hides the video controls and pauses playback, and any
 * other mode counts playback seconds. The counting mode reposts the holder's progress runnable
 * every second, so it keeps ticking until that handler's callbacks are removed. It logs a watch
 * event at the third second and, with TalkBack on, shows the top layout once.
 */
package unnamed

import android.view.View
import android.view.ViewConfiguration
import com.vallelia.ajio.analytics.events.VideoComponentEvents
import com.vallelia.ajio.stl.viewHolder.ShopTheLookBannerDetailsViewHolder
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.getVideoName

class ShopTheLookBannerRunnable(
    val holder: ShopTheLookBannerDetailsViewHolder,
    val mode: Int
) : Runnable {

    override fun run() {
        // All counters, flags and handlers belong to the holder, so their values carry over
        // between runs and across the three modes.
        with(holder) {
            when (mode) {
                // The delay is longPressDuration minus the tap timeout. For example, a 500 ms
                // duration with a 100 ms tap timeout fires the long press 400 ms after this runs.
                0 -> {
                    // Schedules the long-press action once the tap timeout has passed.
                    longPressHandler.postDelayed(
                        longPressRunnable,
                        longPressDuration.toLong() - ViewConfiguration.getTapTimeout()
                    )
                }
                1 -> {
                    // Long press: hide the controls and pause playback.
                    seekbar.visibility = View.INVISIBLE
                    imgVolume.visibility = View.INVISIBLE
                    progressBar.visibility = View.INVISIBLE
                    pauseVideo(true)
                    recyclerViewItemLayout.handleVideoUIOnLongPress(true)
                }
                else -> {
                    // Ticks once a second; logs the watch event once at three seconds.
                    playedSeconds += 1L
                    // Both counters advance by one per tick, but only playedSeconds drives the
                    // checks below.
                    elapsedSeconds += 1L
                    progressHandler.postDelayed(progressRunnable, 1000L)
                    // The range 3..<4 matches only a playedSeconds of 3. Counting up from 0, the
                    // third tick logs the event and the fourth tick, at 4, no longer matches.
                    if (playedSeconds in 3L..<4L) {
                        // Missing metadata or a missing URL gives an empty video name, and the
                        // event is still logged.
                        val videoName = bannerData.dynamicPageMetadata?.extendedUrl?.getVideoName() ?: ""
                        VideoComponentEvents.getInstance().logVideoWatchEvent(
                            true,
                            videoName,
                            autoPlayHelper.shouldAutoPlay(bannerData.videoSettings),
                            itemPosition,
                            "shop the look video interactions",
                            "video_screen_interaction"
                        )
                    }
                    // topFold guards this branch, so the top layout is shown only once, on the
                    // first tick at or past three seconds while TalkBack is on.
                    if (AppUtils.getInstance().checkIfTalkbackServiceEnabled() && playedSeconds >= 3L && !topFold) {
                        topFold = true
                        setTopLayoutVisibility(true)
                    }
                }
            }
        }
    }
}
