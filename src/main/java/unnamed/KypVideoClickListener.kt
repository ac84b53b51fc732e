/*
 * Handles clicks on a product-page video, with type choosing the action. Type 0 saves the current
 * player's state under this media's key, logs a full-screen event and adds a full-screen fragment
 * to the hosting activity. Any other type pauses the video playing at the old visible position,
 * moves the player to this holder's index, shows the controls, picks or builds a VideoModel for
 * the mute state, starts playback with it and logs a play event.
 */
package unnamed

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.events.VideoComponentEvents
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.pdp.fragment.PDPVideoPlayerFullScreenFragment
import com.vallelia.ajio.pdprefresh.holders.PDPVideoKYPHolder
import com.vallelia.ajio.services.data.Product.KYPMedia
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.accessibilityFocus
import com.vallelia.ajio.utility.getVideoName
import com.vallelia.ajio.utility.visible
import com.vallelia.ajio.videoPlayer.model.VideoModel
import com.vallelia.ajio.videoPlayer.util.AjioVideoUtil
import dagger.hilt.android.internal.managers.FragmentComponentManager

class KypVideoClickListener(val holder: PDPVideoKYPHolder, val kypMedia: KYPMedia, val type: Int) :
	View.OnClickListener {

	override fun onClick(
		view: View?
	) {
		when (type) {
			// Open the video in full screen
			0 -> {
				val context = holder.imgFullScreen.context

				val videoPlayer = holder.videoPlayer
				videoPlayer.wasMediaPlayerPlaying = true
				val exoPlayer = videoPlayer.getExoPlayer(videoPlayer.visiblePosition)

				// The key ties the saved state to this media URL and holder index, and the same
				// key is handed to the full-screen fragment.
				val key = videoPlayer.getKey(kypMedia.url, holder.currentIndex())

				val videoName = kypMedia.url?.getVideoName()
				// Concatenating with "" turns a null name into the text "null" rather than
				// failing.
				VideoComponentEvents.instance.logExpandMinimizeEvent(
					true, "" + videoName, false,
					eventCategory = "pdp_video_interactions",
					eventAction = "pdp_screen_interaction",
					eventLabel = "full screen"
				)

				holder.saveFullScreenState(key, exoPlayer, kypMedia)

				val infoProvider = holder.infoProvider
				val fullScreenFragment = PDPVideoPlayerFullScreenFragment.newInstance(kypMedia, key, infoProvider.isLuxe, "" + infoProvider.productCode, "" + infoProvider.product?.name)

				// The cast throws ClassCastException if the hosting activity is not an
				// AjioHomeActivity.
				val activity = FragmentComponentManager.findActivity(holder.parentView.context) as AjioHomeActivity
				activity.addChildFragment(activity.parentFragment, fullScreenFragment, true, PDPVideoPlayerFullScreenFragment::class.simpleName)
			}

			// Start playing the video inline
			else -> {
				val visiblePosition = holder.videoPlayer.visiblePosition

				val videoPlayer = holder.videoPlayer

				val exoPlayer = videoPlayer.getExoPlayer(visiblePosition)

				// Only a video that is actually playing at the old position is paused and has its
				// exit state saved; a missing or paused player is left alone.
				if (exoPlayer != null && exoPlayer.isPlaying) {
					exoPlayer.pause()

					val playback = videoPlayer.getPlayback(visiblePosition)

					// With no playback at that position, saveExitState gets an empty key.
					val key: String = playback?.key ?: ""

					holder.saveExitState(key, exoPlayer, kypMedia)

					holder.logExitingViewPortEvent()
				}

				// This must come after the block above, because that block looked up the player by
				// the previous visiblePosition.
				videoPlayer.visiblePosition = holder.currentIndex()

				holder.seekbar.visible()

				holder.imgVolume.visible()

				holder.imgVolume.accessibilityFocus()

				holder.imgPause.visible()

				if (holder.videoSetting.fullScreen == true) {
					holder.imgFullScreen.visible()
				}
				val audioSettings = AppUtils.getComprehensiveKypSettings().audioSettings

				holder.currentKey = videoPlayer.getKey(kypMedia.url, holder.currentIndex())

				// A model cached for this key wins, and its mute flags are overwritten from the
				// holder's shared muteState.
				val model = AjioVideoUtil.videoMapKyp[holder.currentKey]
				holder.videoModel = model

				if (model != null) {
					videoPlayer.currentVolume = model.volume

					model.muteOnMinimizedScreen = PDPVideoKYPHolder.muteState

					model.isMuted = PDPVideoKYPHolder.muteState
				}

				// Without a cached model, a fresh one takes its mute defaults from the KYP audio
				// settings; a null muteOnMinimizedScreen counts as unmuted.
				if (holder.videoModel == null) {
					val newModel = VideoModel()
					holder.videoModel = newModel

					newModel.muteOnMinimizedScreen = audioSettings.muteOnMinimizedScreen

					newModel.muteOnFullScreen = audioSettings.muteOnFullScreen

					newModel.isMuted = audioSettings.muteOnMinimizedScreen == true
				}

				holder.videoPlayer.initWithMedia(
					holder.currentIndex(), holder.playerView, kypMedia.url,
					ajioVideoPlayerCallback = holder,
					key = holder.currentKey.toString(),
					videoModel = holder.videoModel
				)

				// Only the first start is timed; later plays keep the earlier start time unless it
				// is reset to 0.
				if (holder.playStartTime == 0L) {
					holder.playStartTime = System.currentTimeMillis()
				}

				// The icon follows the model: muted shows the mute drawable, anything else unmutes
				// and shows the unmute drawable.
				if (holder.videoModel?.isMuted == true) {
					videoPlayer.mute(videoPlayer.getExoPlayer(holder.currentIndex()))

					holder.imgVolume.setImageDrawable(AppCompatResources.getDrawable(holder.imgVolume.context, R.drawable.ic_pdp_video_mute))
				} else {
					videoPlayer.unMute(videoPlayer.getExoPlayer(holder.currentIndex()))

					holder.imgVolume.setImageDrawable(AppCompatResources.getDrawable(holder.imgVolume.context, R.drawable.ic_pdp_video_unmute))
				}

				val infoProvider = holder.infoProvider
				VideoComponentEvents.instance.logPlayPauseEvent("" + holder.videoId, false, holder.videoTime, "" + infoProvider.productCode, "" + infoProvider.product?.name, false, true, "pdp_video_interactions", "pdp_screen_interaction")
			}
		}
	}
}
