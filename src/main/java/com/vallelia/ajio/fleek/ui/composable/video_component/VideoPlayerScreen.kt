/*
 * Plays one video inside a list cell with an ExoPlayer kept for the life of the composable, and
 * starts or stops it from the cell's on-screen bounds, list scrolling and the host lifecycle.
 * Layout callbacks write isPaused, a scroll effect writes itemOffset, and two lifecycle observers
 * write lifecycleEvent and isActive. The ON_RESUME player listener and the itemOffset effect read
 * these flags to decide playback. A once-a-second loop copies position and duration into state for
 * the remaining-time label and reapplies the mute volume.
 */
package com.vallelia.ajio.fleek.ui.composable.video_component

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.utility.ConfigUtils

import kotlinx.coroutines.delay

/**
 * index becomes the PlayerView tag; showDuration shows the remaining-time label and moves the mute
 * icon to the bottom start so the two do not overlap.
 */
@OptIn(UnstableApi::class)
@Composable
fun SingleVideoPlayerScreen(
    listState: LazyListState,
    modifier: Modifier,
    videoUrl: String,
    index: Int,
    showDuration: Boolean = false
) {
    val context = LocalContext.current

    val lifecycleEvent = remember { mutableStateOf(Lifecycle.Event.ON_CREATE) }
    val configuration = LocalConfiguration.current

    val isActive = remember { mutableStateOf(true) }
    val isPaused = remember { mutableStateOf(false) }
    val itemOffset = remember { mutableStateOf(false) }
    val lifecycleOwner = LocalLifecycleOwner.current

    // Built from the application context and remembered with no key, so one player serves this
    // composition even if videoUrl changes later.
    val player = remember { ExoPlayer.Builder(AJIOApplication.context).build() }

    // A null config value counts as unmuted because of the == true comparison; remember keeps only
    // the first value read.
    val initialMuteState = ConfigUtils.getFleekVideoConfig().isAudioMuted == true
    val isMute = remember { mutableStateOf(initialMuteState) }

    val videoDurationMs = remember { mutableStateOf(0L) }
    val currentPositionMs = remember { mutableStateOf(0L) }
    val lifeCycleState = remember { mutableStateOf(lifecycleOwner.lifecycle.currentState) }
    val playWhenReady = remember { mutableStateOf(false) }
    // One-element holder for the last listener added on ON_RESUME, so the next update can remove
    // it first and at most one such listener stays attached.
    val resumeListener = remember { arrayOfNulls<Player.Listener>(1) }

    // The first lambda stops and releases the player; the second plays only if the layout check
    // last found the view in range.
    AppLifecycleObserver(
        {
            player.stop()
            player.release()
        },
        {
            if (isPaused.value) {
                player.play()
            }
        }
    )

    // Polls the player once a second for the remaining-time label
    LaunchedEffect(player, showDuration) {
        // Runs until the effect is cancelled, which happens when it leaves composition or a key
        // changes; delay is where cancellation takes effect.
        while (true) {
            playWhenReady.value = player.isPlaying
            if (playWhenReady.value) {
                var duration: Long = player.duration
                var position: Long = player.currentPosition

                // An unknown duration is reported as a negative value, so clamping to 0 keeps the
                // label empty until the length is known.
                if (duration < 0) {
                    duration = 0L
                }

                if (position < 0) {
                    position = 0L
                }

                videoDurationMs.value = duration
                if (position != currentPositionMs.value) {
                    currentPositionMs.value = position
                }
            }
            // Reapplies the mute choice each tick so the player volume matches isMute even if
            // something else changed it.
            player.volume = if (isMute.value) 0f else 1f
            delay(1000)
        }
    }

    // Records every lifecycle event into state so the AndroidView update block runs again and
    // reacts. onDispose releases the player, after which it cannot be used again.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            lifecycleEvent.value = event
        }

        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            player.stop()
            player.release()
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Reading isScrollInProgress during composition restarts the effect each time scrolling starts
    // or stops, and itemOffset then keys the playback effect further down.
    val isScrolling = listState.isScrollInProgress
    LaunchedEffect(isScrolling) {
        itemOffset.value = listState.isScrollInProgress
    }

    Box {
        AndroidView(
            factory = {
                PlayerView(context).apply {
                    tag = index
                    // The factory runs once per view, so the media item is set and prepared only
                    // when the view is created.
                    player.setMediaItem(MediaItem.fromUri(Uri.parse(videoUrl)))
                    player.prepare()
                    player.volume = if (isMute.value) 0f else 1f
                    this.player = player
                }
            }, modifier = modifier
                .fillMaxSize()
                .onGloballyPositioned {
                    it.boundsInWindow().let { rect ->
                        // Screen size in pixels, taken from the current configuration
                        val density = configuration.densityDpi / 160f
                        val deviceHeight = configuration.screenHeightDp.times(density).times(0.75F)
                        val deviceWidth = configuration.screenWidthDp.times(density)

                        val isViewFullHeightVisible =
                            rect.left >= 0 && rect.right <= deviceWidth && rect.top >= 0 && rect.bottom <= deviceHeight
                        // Lets the top sit up to 10 px above the window and ignores left and
                        // right, e.g. top -8 and bottom 1560 against 1575 passes because 1560 <=
                        // 1565.
                        val isInTolerance =
                            rect.top >= -10 && rect.bottom <= deviceHeight - 10

                        when {
                            // Empty bounds mean the view has no visible area in the window, so
                            // playback stops.
                            rect.isEmpty -> {
                                isPaused.value = false
                                player.pause()
                                player.playWhenReady = false
                            }

                            // Only marks the view as in range; actual playback starts from the
                            // STATE_READY listener, the itemOffset effect or the resume lambda.
                            isViewFullHeightVisible || isInTolerance -> {
                                isPaused.value = true
                            }

                            else -> {
                                isPaused.value = false
                                player.pause()
                                player.playWhenReady = false
                            }
                        }
                    }
                },
            update = {
                when (lifecycleEvent.value) {
                    // update runs on recomposition, and reading lifecycleEvent here makes a new
                    // event trigger it.
                    Lifecycle.Event.ON_PAUSE -> {
                        player.pause()
                        player.playWhenReady = false
                    }

                    Lifecycle.Event.ON_RESUME -> {
                        // This replaces the listener each time update runs while the last event is
                        // ON_RESUME. Playback starts on STATE_READY only when the screen is
                        // active, the list is not scrolling, and the view is in range.
                        resumeListener[0]?.let { player.removeListener(it) }
                        player.addListener(object : Player.Listener {
                            override fun onPlaybackStateChanged(playbackState: Int) {
                                // While the host is not resumed or the list is scrolling, any
                                // playback state change pauses the player instead.
                                if (isActive.value && itemOffset.value.not()) {
                                    when (playbackState) {
                                        Player.STATE_READY -> {
                                            if (isPaused.value) {
                                                player.playWhenReady = true
                                            }
                                        }

                                        // On reaching the end the player seeks back to the start;
                                        // whether it plays again depends on playWhenReady at that
                                        // moment.
                                        Player.STATE_ENDED -> {
                                            player.seekTo(0)
                                        }
                                    }
                                } else {
                                    player.pause()
                                    player.playWhenReady = false
                                }
                            }
                        }.also { resumeListener[0] = it })
                    }

                    else -> {}
                }
            }
        )

        // Sets the volume during composition as well, so every recomposition lines the player up
        // with isMute.
        val volumeIcon = when (isMute.value) {
            true -> {
                player.volume = 0f
                R.drawable.ic_mute
            }

            else -> {
                player.volume = 1f
                R.drawable.ic_unmute
            }
        }

        Image(
            painter = painterResource(volumeIcon),
            contentDescription = if (isMute.value) {
                stringResource(R.string.video_mute)
            } else {
                stringResource(R.string.video_unmute)
            },
            modifier = Modifier
                .align(if (showDuration) Alignment.BottomStart else Alignment.BottomEnd)
                .padding(16.dp)
                .clickable {
                    isMute.value = !isMute.value
                    player.volume = if (isMute.value) 0f else 1f
                }
        )

        if (showDuration) {
            // Remaining time is duration minus position, e.g. 30000 - 12000 = 18000 ms; the label
            // may lag by up to a second because the loop polls once a second.
            val duration = if (videoDurationMs.value > 0) {
                formatDuration(videoDurationMs.value - currentPositionMs.value)
            } else {
                ""
            }

            Text(
                text = duration,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(16.dp),
                color = Color.White,
                fontSize = 14.sp
            )
        }

    }

    // Tracks whether the host is resumed: ON_RESUME sets isActive, ON_PAUSE clears it, and other
    // events leave it unchanged from its initial true.
    DisposableEffect(lifecycleOwner) {
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(
                source: LifecycleOwner,
                event: Lifecycle.Event
            ) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        isActive.value = true
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        isActive.value = false
                    }

                    else -> {}
                }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // When scrolling starts, playback pauses. When scrolling stops it resumes only if the view is
    // in range; otherwise nothing changes.
    LaunchedEffect(itemOffset.value) {
        when {
            itemOffset.value -> {
                player.pause()
                player.playWhenReady = false
            }

            isPaused.value -> {
                player.play()
                player.playWhenReady = true
            }
        }
    }

}
