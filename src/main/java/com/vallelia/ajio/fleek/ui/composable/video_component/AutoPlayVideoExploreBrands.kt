/*
 * Plays one brand subcomponent's video inside a nested feed, and shows its thumbnail the rest of
 * the time. The feed is a vertical column of components, and each component holds a horizontal row
 * of subcomponents. The column's first visible index picks the selected component. When that
 * component matches componentUuid, the row's first visible index picks a subcomponent, and a match
 * with uuidSubComponent loads its media into a remembered ExoPlayer. Scroll flags from both lists
 * pause the player while either list moves and resume it once both stop. The player is released
 * when this composable leaves composition.
 */
package com.vallelia.ajio.fleek.ui.composable.video_component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.fleek.ui.composable.home.feed.recommended_brands.VideoThumbnail
import com.vallelia.ajio.services.data.fleek.explore_brands.Component
import com.vallelia.ajio.services.data.fleek.explore_brands.Subcomponent
import com.vallelia.ajio.utility.ConfigUtils

@Composable
fun AutoPlayVideoExploreBrands(
    components: SnapshotStateList<Component>?,
    componentUuid: String?,
    listStateColumn: LazyListState,
    listStateRow: LazyListState,
    modifier: Modifier,
    index: Int,
    uuidSubComponent: String,
    thumbnailUrl: String
) {
    // Component at the column's first visible index; it is null when the index is past the end or
    // components is null.
    val selectedComponent = remember { mutableStateOf<Component?>(null) }
    val player = remember { ExoPlayer.Builder(AJIOApplication.context).build() }
    val rowHasScrolled = remember { mutableStateOf(false) }
    val columnHasScrolled = remember { mutableStateOf(false) }
    val selectedSubcomponent = remember { mutableStateOf<Subcomponent?>(null) }
    // Subcomponent whose media is loaded into the player; null means this instance has nothing
    // loaded, so the thumbnail shows.
    val subComponent = remember { mutableStateOf<Subcomponent?>(null) }
    val fleekVideoConfig = ConfigUtils.fleekVideoConfig
    val isAutoPlayVideo = fleekVideoConfig.isAutoPlayVideo
    val isPlayInLoopEnabled = fleekVideoConfig.isPlayInLoop
    // Only disabled when both flags are explicitly false
    val isFirstReviewVideoAutoPlayEnabled = !(isAutoPlayVideo == false && isPlayInLoopEnabled == false)
    var lastRunningUuid = ""

    // Keeps the selected component in line with the column's scroll position
    LaunchedEffect(Unit) {
        snapshotFlow { listStateColumn.firstVisibleItemIndex }
            .collect { visibleIndex ->
                selectedComponent.value = components?.getOrNull(visibleIndex)
            }
    }

    // The row's first visible index is read only when the selected component changes; any other
    // component pauses this player.
    LaunchedEffect(selectedComponent.value) {
        val component = selectedComponent.value
        if (component?.uuid == componentUuid) {
            selectedSubcomponent.value =
                component?.subcomponents?.getOrNull(listStateRow.firstVisibleItemIndex)
        } else {
            player.pause()
        }
    }
    // Media is loaded only when both uuids match this instance. playWhenReady follows the autoplay
    // flag, so with autoplay off the video is prepared but not started, and a missing url becomes
    // an empty uri.
    LaunchedEffect(selectedSubcomponent.value) {
        val selected = selectedSubcomponent.value
        if (selectedComponent.value?.uuid == componentUuid &&
            selected?.uuid == uuidSubComponent &&
            lastRunningUuid != uuidSubComponent
        ) {
            lastRunningUuid = uuidSubComponent
            subComponent.value = selected
            player.playWhenReady = isFirstReviewVideoAutoPlayEnabled
            player.setMediaItem(MediaItem.fromUri(selected?.media?.url ?: ""))
            player.prepare()
        }
    }
    // Clears the loaded subcomponent once the selection moves elsewhere, which switches the Box
    // back to the thumbnail.
    LaunchedEffect(selectedSubcomponent.value) {
        if (selectedComponent.value?.uuid != componentUuid ||
            selectedSubcomponent.value?.uuid != subComponent.value?.uuid
        ) {
            subComponent.value = null
        }
    }
    DisposableEffect(Unit) {
        onDispose {
            player.release()
        }
    }
    // Mirrors each list's scrolling into state so the pause and resume effects below rekey on it.
    LaunchedEffect(listStateColumn.isScrollInProgress) {
        columnHasScrolled.value = listStateColumn.isScrollInProgress
    }
    LaunchedEffect(listStateRow.isScrollInProgress) {
        rowHasScrolled.value = listStateRow.isScrollInProgress
    }
    LaunchedEffect(columnHasScrolled.value) {
        if (columnHasScrolled.value && selectedComponent.value?.uuid == componentUuid) {
            player.pause()
        }
    }
    // Pauses only when this instance holds the loaded video and the selection has moved off it.
    LaunchedEffect(rowHasScrolled.value) {
        if (rowHasScrolled.value &&
            subComponent.value?.uuid == uuidSubComponent &&
            selectedSubcomponent.value?.uuid != uuidSubComponent
        ) {
            player.pause()
        }
    }
    // Keyed on the OR, so this reruns only when scrolling starts or both lists have stopped. For
    // example, if the column stops while the row is still moving, the key stays true and play is
    // not called.
    LaunchedEffect(rowHasScrolled.value || columnHasScrolled.value) {
        if (!rowHasScrolled.value && !columnHasScrolled.value &&
            isFirstReviewVideoAutoPlayEnabled &&
            selectedComponent.value?.uuid == componentUuid &&
            subComponent.value?.uuid == uuidSubComponent
        ) {
            player.play()
        }
    }

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        val likedSubComponent = subComponent.value?.uuid ?: ""
        if (
            selectedComponent.value?.uuid == componentUuid &&
            likedSubComponent == uuidSubComponent
        ) {
            VideoPlayerWithControlsUpdated(
                player = player,
                index = index
            )
        } else {
            // Runs on every recomposition of this branch, so an instance that does not match stays
            // silent.
            player.pause()
            VideoThumbnail(
                thumbnailUrl = thumbnailUrl,
                index = index
            )
        }
    }
}
