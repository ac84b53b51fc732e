/*
 * Shows one video tile of a horizontal row inside a vertical feed, either as a live player with
 * controls or as a thumbnail. A single player and several remembered state holders are kept across
 * recompositions. Effects keyed on those holders and on column and row scroll progress hand them
 * to helper coroutines, so a change written by one helper restarts the effects keyed on it. The UI
 * branch reads the selected component and subcomponent to decide whether this tile plays.
 */
package com.vallelia.ajio.fleek.ui.composable.video_component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.fleek.ui.composable.home.feed.recommended_brands.VideoThumbnail
import com.vallelia.ajio.services.data.fleek.feedModel.Component
import com.vallelia.ajio.services.data.fleek.feedModel.Subcomponent
import com.vallelia.ajio.utility.ConfigUtils

import unnamed.AutoPlayColumnScrollObserver
import unnamed.AutoPlayComponentCoroutine
import unnamed.AutoPlayInitCoroutine
import unnamed.AutoPlayPlayWhenReadyCoroutine
import unnamed.AutoPlayPlayingCoroutine
import unnamed.AutoPlayRowScrollObserver
import unnamed.AutoPlaySubcomponentCoroutine
import unnamed.PausePlayerWhenInactive
import unnamed.SubcomponentLookupJob

@OptIn(UnstableApi::class)
@Composable
fun AutoPlayVideoBrandsPage(
    componentList: SnapshotStateList<Component?>?,
    listStateColumn: LazyListState,
    componentUuid: String?,
    listStateRow: LazyListState,
    modifier: Modifier,
    index2: Int,
    listSize: Int,
    uuidSubComponent: String,
    thumbnailUrl: String,
    progressBarData: Pair<Boolean, Float>? = null
) {
    // Not remembered, so it is reset to an empty string on every recomposition and reaches the
    // helper as a fixed value.
    var visibleIndex = ""
    var mWantToPlay = remember {
        mutableStateOf<Component?>(null)
    }
    // Remembered so one player survives recompositions; it is released only in the dispose block
    // below.
    val mVideoPlayer = remember { ExoPlayer.Builder(AJIOApplication.context).build() }
    val mFleekVideoScrollDone = remember { mutableStateOf(false) }
    val mIsRowVisible = remember { mutableStateOf(false) }
    val mWantToPlaySubcomponent = remember { mutableStateOf<Subcomponent?>(null) }
    val mSubComponent = remember { mutableStateOf<Subcomponent?>(null) }

    // For example, auto-play off with looping on still gives shouldAutoPlay true, and only both
    // off gives false.
    val fleekVideoConfig = ConfigUtils.fleekVideoConfig
    val isAutoPlayEnabled = fleekVideoConfig.isAutoPlayVideo
    val isPlayLoopEnabled = fleekVideoConfig.isPlayInLoop
    // Auto-play stays on unless both auto-play and looping are explicitly disabled
    val shouldAutoPlay = !((isAutoPlayEnabled == false && isPlayLoopEnabled == false))

    // Keyed on Unit, so it runs once when the tile enters composition and is not restarted by
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        AutoPlayInitCoroutine(listStateColumn, componentList, mWantToPlay)
    }

    // Restarts, cancelling the previous run, each time a different component is selected.
    LaunchedEffect(key1 = mWantToPlay.value) {
        AutoPlayComponentCoroutine(componentUuid, mVideoPlayer, mWantToPlay, listStateRow, mWantToPlaySubcomponent)
    }

    LaunchedEffect(key1 = mWantToPlaySubcomponent.value) {
        AutoPlaySubcomponentCoroutine(componentUuid, uuidSubComponent, mVideoPlayer, visibleIndex, mSubComponent, shouldAutoPlay, mWantToPlaySubcomponent, mWantToPlay)
    }

    // Shares its key with the effect above, so both restart together and run concurrently on each
    // subcomponent change.
    LaunchedEffect(
        key1 = mWantToPlaySubcomponent.value,
        block = {
            SubcomponentLookupJob(mSubComponent, mWantToPlaySubcomponent, mWantToPlay, componentUuid)
        }
    )

    DisposableEffect(
        Unit,
        effect = {
            onDispose {
                // Ties the player's lifetime to this composable so its resources are freed when
                // the tile leaves composition.
                mVideoPlayer.release()
            }
        }
    )

    // Keyed on the scrolling flag, so it restarts both when a scroll starts and when it stops.
    LaunchedEffect(listStateColumn.isScrollInProgress, block = {
        AutoPlayColumnScrollObserver(listStateColumn, mFleekVideoScrollDone)
    })

    LaunchedEffect(listStateRow.isScrollInProgress, block = {
        AutoPlayRowScrollObserver(listStateRow, mIsRowVisible)
    })

    LaunchedEffect(key1 = mFleekVideoScrollDone.value, block = {
        PausePlayerWhenInactive(componentUuid, mVideoPlayer, mFleekVideoScrollDone, mWantToPlay)
    })
    LaunchedEffect(mIsRowVisible.value) {
        AutoPlayPlayingCoroutine(mWantToPlaySubcomponent, mSubComponent, uuidSubComponent, mVideoPlayer, mIsRowVisible)
    }

    // Keyed on the combined flag, so it restarts only when the OR flips; a change to one flag
    // while the other stays true does not restart it.
    LaunchedEffect(
        key1 = mIsRowVisible.value || mFleekVideoScrollDone.value || false,
        block = {
            AutoPlayPlayWhenReadyCoroutine(mVideoPlayer, componentUuid, mSubComponent, uuidSubComponent, shouldAutoPlay, mFleekVideoScrollDone, mIsRowVisible, mWantToPlay)
        }
    )

    //~~~~~~~~~~~~~~~~ UI ~~~~~~~~~~~~~~~~

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
        content = {
            if (mWantToPlay?.value?.uuid == componentUuid && mSubComponent.value?.uuid ?: "" == uuidSubComponent) {
                // Reached only when the selected component's uuid and the selected subcomponent's
                // uuid, with null read as an empty string, both match this tile.
                VideoPlayerWithControlsUpdated(mVideoPlayer, index2, listSize, progressBarData)
            } else {
                // Runs on every recomposition of this branch, so a tile that is not selected keeps
                // its own player paused.
                mVideoPlayer.pause()
                VideoThumbnail(thumbnailUrl, index2)
            }
        }
    )
}
