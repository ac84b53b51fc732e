/*
 * Routes clicks from a full-screen video fragment to one action, picked by the integer mode fixed
 * at construction, so one listener class can serve several views. Modes 0 to 2 toggle mute or
 * layout visibility, 3 closes the screen, 4 restarts playback, and any other value handles the
 * shop call to action. Most branches read the fragment's player, video URL, banner data and event
 * label for analytics, so the fragment must have these ready before a click arrives.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.events.VideoComponentEvents
import com.vallelia.ajio.fleek.utils.FleekGAUtils
import com.vallelia.ajio.fleek.utils.Utils
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.getVideoName
import com.vallelia.ajio.videoPlayer.ui.AjioVideoPlayerFullScreenFragment

class AjioVideoFullScreenClickListener(val fragment: AjioVideoPlayerFullScreenFragment, val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                fragment.manageMuteUnmute()
            }
            1 -> {
                fragment.setLayoutVisibilityOnTouch()
            }
            2 -> {
                fragment.setLayoutVisibilityOnTouch()
            }
            3 -> {
                //close fullscreen
                AJIOApplication.getContext().forceClosedFloatingLayout = true
                // The floating-layout flag above is set whether or not this check passes; only the
                // minimise and close events depend on it.
                if (fragment.shouldLogVideoEvents) {
                    VideoComponentEvents.getInstance().logExpandMinimizeEvent(false,
                        getVideoName(fragment.videoUrl),
                        fragment.ajioVideoPlayer.shouldAutoPlay(fragment.bannerData?.videoSettings), fragment.eventLabel,
                        "video_banner_interactions",
                        "video_screen_interaction", "minimised")
                    VideoComponentEvents.getInstance().logCloseVideoEvent(getVideoName(fragment.videoUrl),
                        fragment.ajioVideoPlayer.shouldAutoPlay(
                            fragment.bannerData?.videoSettings), fragment.eventLabel, "video_banner_interactions",
                        "video_screen_interaction")
                }
                // With a detached fragment the activity is null and the safe call skips closing
                // entirely.
                fragment.activity?.onBackPressed()
            }
            4 -> {
                // Marks that replay was used before hiding the replay and thumbnail overlays.
                fragment.replayAndCloseClicked = true
                fragment.imgReplay.visibility = View.GONE
                fragment.imgThumbnail.gone()
                // Seeking to zero before play makes playback restart from the beginning rather
                // than where it stopped.
                fragment.ajioVideoPlayer.seekTo(0)
                VideoComponentEvents.getInstance().logReplayEvent(true,
                    getVideoName(fragment.videoUrl), fragment.ajioVideoPlayer.shouldAutoPlay(fragment.bannerData?.videoSettings), fragment.eventLabel,
                    "video_banner_interactions",
                    "video_screen_interaction", "full screen")
                fragment.ajioVideoPlayer.play()
            }
            else -> {
                // the lateinit player cannot be checked with isInitialized from outside the fragment
                val isPlayerInitialized = try {
                    // Just reading the property throws if it was never assigned, and the catch
                    // turns that into false.
                    fragment.ajioVideoPlayer
                    true
                } catch (e: UninitializedPropertyAccessException) {
                    false
                }
                if (!isPlayerInitialized) {
                    // The logging below calls shouldAutoPlay on the player, so it must exist
                    // first.
                    fragment.initPlayer()
                }
                // A missing banner falls back to an empty URL, so getBannerId still gets a
                // non-null argument.
                val bannerUrl = fragment.bannerData?.bannerUrl ?: ""
                FleekGAUtils.pushSelectContentEventForFleekIngress("ingress screen",
                    fragment.getBannerId(bannerUrl), "fleek_ingress_banner", "explore ajio fleek",
                    "", true)
                VideoComponentEvents.getInstance().logShopCta(fragment.btnShop.text.toString(),
                    getVideoName(fragment.videoUrl),
                    fragment.ajioVideoPlayer.shouldAutoPlay(fragment.bannerData?.videoSettings), fragment.eventLabel)
                // Navigation happens only when both the settings and their link are non-null; on a
                // home activity, a link that Utils.isFleekUrl accepts calls switchToFleek instead
                // of resolving a deep link.
                fragment.ctaSettings?.let {
                    it.ctaLink?.let { ctaLink ->
                        if (fragment.activity is AjioHomeActivity && Utils.isFleekUrl(
                                ctaLink)
                        ) {
                            (fragment.activity as AjioHomeActivity).switchToFleek()
                        } else {
                            DeepLinkResolver.getInstance().setPageLink(fragment.activity,
                                fragment.ctaSettings?.ctaLink, false, null,
                                false)
                        }
                    }
                }
            }
        }
    }
}
