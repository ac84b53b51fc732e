/*
 * Renders one card of a horizontal carousel of styling posts and drives its optional video through
 * a player shared by the whole page. bind fills the card from the first media of the post's first
 * subcomponent and resets the icons and tap listeners. The companion helpers start the video, show
 * its controls or open the post. The player reports back through the AjioVideoPlayerCallback
 * methods, which swap the thumbnail and the play and pause icons. Each card reaches the shared
 * player by playerIndex, so bind must set itemPosition before any player call.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.events.VideoComponentEvents
import com.vallelia.ajio.fleek.utils.FleekGAUtils
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.callbacks.StylishIdeasCallback
import com.vallelia.ajio.services.data.Product.fleek.PostsResponse
import com.vallelia.ajio.utility.getVideoName
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import com.vallelia.ajio.videoPlayer.callback.AjioVideoPlayerCallback
import com.vallelia.ajio.videoPlayer.model.VideoModel
import com.vallelia.ajio.videoPlayer.player.AjioMultiVideoPlayer
import com.vallelia.ajio.videoPlayer.util.VideoPlayerConstants
import unnamed.PDPStylingVideoRunnable
import unnamed.StylingIdeasClickListener

/**
 * One card of the stylish ideas carousel: a styling post's first photo or video. The card opens the
 * post; a video card plays (muted at first) in the page's shared player at its own index.
 */
class PDPStylingIdeasVideoHolder(
    itemView: View,
    val pdpInfoProvider: PDPInfoProvider?,
    val ajioVideoPlayer: AjioMultiVideoPlayer,
    val stylishIdeasCallback: StylishIdeasCallback?
) : RecyclerView.ViewHolder(itemView), AjioVideoPlayerCallback {

    /**
     * Views are looked up once at construction, so the layout must contain every one of these ids.
     */
    val playerView: PlayerView = itemView.findViewById(R.id.playerView)
    val imgThumbnail: ImageView = itemView.findViewById(R.id.style_image)
    val imgPlay: ImageView = itemView.findViewById(R.id.imgPlay)
    val imgPause: ImageView = itemView.findViewById(R.id.imgPause)
    val imgVolume: ImageView = itemView.findViewById(R.id.imgVolume)
    val txtDuration: TextView = itemView.findViewById(R.id.txtDuration)

    /**
     * Per-bind state, overwritten on every bind because RecyclerView reuses the holder for other
     * posts.
     */
    var postsComponent: PostsResponse.Component? = null
    var itemPosition: Int = 0
    var videoUrl: String? = null
    var videoModel: VideoModel? = null
    /**
     * Tied to the main looper, so the posted runnables touch views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /** The index of this card's video in the page's shared player. */
    val playerIndex: Int
        get() = STYLISH_PLAYER_BASE + itemPosition

    fun bind(component: PostsResponse.Component, position: Int) {
        postsComponent = component
        itemPosition = position
        // A post with no subcomponent or no media gives null here. null is then passed to the
        // image loader, and the card gets no video.
        val media = component.subcomponent.firstOrNull()?.media?.firstOrNull()
        AjioImageLoader.getInstance().loadImage(media?.thumbnailUrl ?: media?.url, imgThumbnail)
        imgThumbnail.visible()
        imgPause.gone()
        // Only media whose type is VIDEO, ignoring case, yields a URL. Photos leave videoUrl null,
        // which hides every video control below.
        videoUrl = media?.takeIf { it.mediaType.equals("VIDEO", ignoreCase = true) }?.url
        // Each bind starts a new muted model, so a recycled card never keeps the previous post's
        // sound state.
        videoModel = VideoModel(url = videoUrl, isMuted = true)
        if (videoUrl == null) {
            playerView.gone()
            imgPlay.gone()
            imgVolume.gone()
        } else {
            playerView.visible()
            imgPlay.visible()
            imgVolume.visible()
        }
        // The listeners are re-created on each bind, each holding this holder.
        itemView.setOnClickListener(StylingIdeasClickListener(this, 0))
        imgVolume.setOnClickListener(StylingIdeasClickListener(this, 1))
        imgPlay.setOnClickListener(StylingIdeasClickListener(this, 2))
        playerView.setOnClickListener(StylingIdeasClickListener(this, 3))
        imgPause.setOnClickListener(StylingIdeasClickListener(this, 4))
        imgThumbnail.setOnClickListener(StylingIdeasClickListener(this, 5))
        // Sent on every bind, so a card scrolled back into view is reported again.
        FleekGAUtils.sendStylishGAEvents("view_item", itemPosition, pdpInfoProvider?.styleWidgetPosition, pdpInfoProvider)
    }

    /** Flips the card video's sound (user is false for a change the user did not make). */
    fun updatePlayerState(user: Boolean) {
        // A muted model flips to false and an unmuted one to true. With a null model, the safe
        // call skips the write.
        videoModel?.isMuted = videoModel?.isMuted != true
        updateVideoState(user)
    }

    /** Applies the card's mute state to the player and its icon. */
    fun updateVideoState(fromRunnable: Boolean) {
        val exoPlayer = ajioVideoPlayer.getExoPlayer(playerIndex)
        // A null model or a null mute flag counts as muted and shows the muted icon.
        if (videoModel?.isMuted != false) {
            ajioVideoPlayer.mute(exoPlayer)
            imgVolume.setImageDrawable(AppCompatResources.getDrawable(imgVolume.context, R.drawable.ic_pdp_video_mute))
        } else {
            ajioVideoPlayer.unMute(exoPlayer)
            imgVolume.setImageDrawable(AppCompatResources.getDrawable(imgVolume.context, R.drawable.ic_pdp_video_unmute))
        }
    }

    fun pauseVideo(byUser: Boolean) {
        // When the player has no playback for this index, only the icons are reset.
        val exoPlayer = ajioVideoPlayer.getPlayback(playerIndex)?.exoPlayer
        if (exoPlayer?.isPlaying == true) exoPlayer.pause()
        imgPause.gone()
        // The play icon comes back only on video cards.
        if (videoUrl != null) imgPlay.visible()
        // Only user pauses are logged. Recycling and the carousel-wide pause pass false.
        if (byUser) {
            VideoComponentEvents.instance.logPlayPauseEvent(
                videoUrl?.getVideoName(), false, itemPosition, pdpInfoProvider?.productCode,
                pdpInfoProvider?.product?.name, false, false,
                VideoPlayerConstants.EC_PDP_SCREEN_INTERACTION, "pdp_screen_interaction"
            )
        }
    }

    override fun onStateNone() {}

    override fun onStateReady() {
        imgThumbnail.gone()
    }

    override fun onStateBuffering() {}

    override fun onStateEnded() {
        imgPause.gone()
        imgPlay.visible()
        // The video is paused and rewound to 0 at the end, so the next play starts from the
        // beginning.
        ajioVideoPlayer.getExoPlayer(playerIndex)?.apply { pause(); seekTo(0) }
    }

    override fun onStateIdle() {}

    override fun isPlayingChanged(isPlaying: Boolean) {
        // Only the start of playback changes the icons. A stop leaves them to pauseVideo or
        // onStateEnded.
        if (isPlaying) {
            imgThumbnail.gone()
            imgPlay.gone()
            imgPause.visible()
        }
    }

    override fun handleThumbnail() {
        imgThumbnail.visible()
    }

    companion object {
        /** Card videos take the player's indices from here, apart from the page's other videos. */
        const val STYLISH_PLAYER_BASE = 9100

        /** Starts the card's video in the shared player, then applies its sound once it plays. */
        @JvmStatic
        fun handleVideo(holder: PDPStylingIdeasVideoHolder) {
            // Photo cards have no URL and return before touching the player.
            val url = holder.videoUrl ?: return
            val player = holder.ajioVideoPlayer
            // This card's index is marked as the visible one before its media is attached.
            player.visiblePosition = holder.playerIndex
            // The holder itself is the callback, so state changes reach this card's icons. The key
            // comes from the player's getKey for this URL and index.
            player.initWithMedia(
                holder.playerIndex, holder.playerView, url,
                ajioVideoPlayerCallback = holder,
                key = player.getKey(url, holder.playerIndex), videoModel = holder.videoModel
            )
            // If no player exists at this index after initWithMedia, nothing is started.
            player.getExoPlayer(holder.playerIndex)?.let {
                it.playWhenReady = true
                it.play()
            }
            holder.handler.post(PDPStylingVideoRunnable(holder, 1))
        }

        /** The play button: plays the card's video inline. */
        @JvmStatic
        fun onPlayerClick(holder: PDPStylingIdeasVideoHolder) {
            // The play icon is hidden at once, and the actual start is posted to the main-thread
            // handler.
            holder.imgPlay.gone()
            holder.handler.post(PDPStylingVideoRunnable(holder, 0))
            VideoComponentEvents.instance.logPlayPauseEvent(
                holder.videoUrl?.getVideoName(), false, holder.itemPosition, holder.pdpInfoProvider?.productCode,
                holder.pdpInfoProvider?.product?.name, false, true,
                VideoPlayerConstants.EC_PDP_SCREEN_INTERACTION, "pdp_screen_interaction"
            )
        }

        /** A tap on the playing video: shows the pause control, or starts a video not yet playing. */
        @JvmStatic
        fun onPlayerControlClick(holder: PDPStylingIdeasVideoHolder) {
            val exoPlayer = holder.ajioVideoPlayer.getPlayback(holder.playerIndex)?.exoPlayer
            if (exoPlayer?.isPlaying == true) {
                holder.imgPause.visible()
            } else {
                holder.handler.post(PDPStylingVideoRunnable(holder, 2))
            }
        }

        /** A tap on the card's picture: opens the post, as the card does. */
        @JvmStatic
        fun onPlayerOverlayClick(holder: PDPStylingIdeasVideoHolder) {
            // Nothing happens without a post id or a callback.
            holder.postsComponent?.postID?.let { holder.stylishIdeasCallback?.onStylishItemClick(it) }
        }
    }
}
