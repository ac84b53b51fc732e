package com.vallelia.ajio.fleek.ui.composable.video_component

import androidx.compose.runtime.MutableState

/**
 * The video composables' remembered state (the player, the muted flag, the unmute request) read
 * and written from their lambdas, and the player's mute switch: muted is volume 0.
 */
fun playerOf(state: MutableState<com.google.android.exoplayer2.ExoPlayer?>): com.google.android.exoplayer2.ExoPlayer = state.value!!

fun isMuted(state: MutableState<Boolean>): Boolean = state.value

fun setMuted(state: MutableState<Boolean>, muted: Boolean) {
    state.value = muted
}

fun setUnmuteRequested(state: MutableState<Boolean>, requested: Boolean) {
    state.value = requested
}

fun com.google.android.exoplayer2.ExoPlayer.mute() {
    volume = 0f
}

fun com.google.android.exoplayer2.ExoPlayer.unMute(volume: Float) {
    this.volume = volume
}

fun mute(player: androidx.media3.exoplayer.ExoPlayer) {
    player.volume = 0f
}

fun unMute(player: androidx.media3.exoplayer.ExoPlayer, volume: Float) {
    player.volume = volume
}
