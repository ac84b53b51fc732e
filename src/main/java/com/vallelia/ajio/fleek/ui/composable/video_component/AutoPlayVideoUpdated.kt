/*
 * Renders one feed video card: a live ExoPlayer while this card's video is the one marked as
 * currently playing, and a thumbnail otherwise. The remembered player is built once and released
 * by a disposable effect when the card leaves composition. Keyed launched effects drive playback
 * around shared remembered states. One starts on entry and gets the list state. Two restart
 * whenever the playing video changes, one at each scroll start or stop, and two whenever
 * autoPlayOnScroll changes. So a state written by one effect relaunches the effects keyed on it.
 */
package com.vallelia.ajio.fleek.ui.composable.video_component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.media3.exoplayer.ExoPlayer

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.fleek.ui.composable.home.feed.recommended_brands.VideoThumbnail
import com.vallelia.ajio.services.data.fleek.feedModel.Component
import com.vallelia.ajio.utility.ConfigUtils

import kotlin.jvm.internal.Ref

import unnamed.AutoPlayPauseAction
import unnamed.AutoPlayScrollObserver2
import unnamed.handleSequencePlayback
import unnamed.prepareVideoPlayback
import unnamed.trackVisibleVideo
import unnamed.updateFullyVisible

@Composable
fun AutoPlayVideoCardFeed(
    component: List<Component>,
    videoId: String,
    muted: Boolean = false,
    listState: LazyListState,
    modifier: Modifier,
    showControls: Boolean = true,
    position: Int,
    thumbnailUrl:String
) {
    // Shared with the playback effect, which may update it
    val playerId = Ref.ObjectRef<String>()
    // The Ref is not remembered, so each recomposition makes a fresh one starting empty, and each
    // playback launch holds the one from its own composition.
    playerId.element = ""
    val currentlyPlayingVideo = remember { mutableStateOf<Component?>(null) }
    val player = remember { ExoPlayer.Builder(AJIOApplication.context).build() }
    val config = ConfigUtils.getFleekVideoConfig()
    val autoPlayVideo = config.isAutoPlayVideo
    val playInLoop = config.isPlayInLoop
    // Sequence playback is off only when both autoplay and looping are off, for example autoplay
    // on and loop off gives true.
    val sequencePlaying =
        when (autoPlayVideo == false && playInLoop == false) {
            true -> false
            else -> true
        }
    val isFullyVisible = remember { mutableStateOf<Boolean?>(null) }
    val autoPlayOnScroll = remember { mutableStateOf(false) }
    DisposableEffect(Unit) {
        AutoPlayPlayerDisposable(player)
    }
    LaunchedEffect(Unit) {
        trackVisibleVideo(listState = listState, component = component, currentlyPlayingVideo = currentlyPlayingVideo)
    }
    // prepare the player when the current video changes
    LaunchedEffect(currentlyPlayingVideo.value) {
        prepareVideoPlayback(
            videoId = videoId,
            player = player,
            muted = muted,
            playerId = playerId,
            isFullyVisible = isFullyVisible,
            sequencePlaying = sequencePlaying,
            currentlyPlayingVideo = currentlyPlayingVideo,
            showControls = showControls
        )
    }
    // Shares its key with the effect above, so both are cancelled and relaunched together when the
    // playing video changes.
    LaunchedEffect(currentlyPlayingVideo.value) {
        updateFullyVisible(isFullyVisible, currentlyPlayingVideo)
    }
    // Track scroll state
    LaunchedEffect(listState.isScrollInProgress) {
        // Reruns at each scroll start and stop.
        AutoPlayScrollObserver2(listState, autoPlayOnScroll)
    }
    // react to scroll state changes
    LaunchedEffect(autoPlayOnScroll.value) {
        AutoPlayPauseAction(videoId, player, autoPlayOnScroll, currentlyPlayingVideo)
    }
    LaunchedEffect(autoPlayOnScroll.value) {
        handleSequencePlayback(
            player = player,
            videoId = videoId,
            sequencePlaying = sequencePlaying,
            autoPlayOnScroll = autoPlayOnScroll,
            currentlyPlayingVideo = currentlyPlayingVideo
        )
    }

    // Main UI Box with centered content
    // Shows the player while this video is the one currently playing,
    // otherwise pauses the player and shows the thumbnail image
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // A null playing video also falls to the thumbnail branch.
        if (currentlyPlayingVideo.value?.uuid == videoId) {
            VideoPlayerWithControlsUpdated(
                player = player,
                position = position
            )
        } else {
            // Runs on every composition of this branch, so the player is paused again each time.
            player.pause()
            VideoThumbnail(thumbnailUrl = thumbnailUrl, position = position)
        }
    }
}
