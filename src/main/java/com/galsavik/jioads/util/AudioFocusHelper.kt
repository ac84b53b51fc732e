/*
 * Requests exclusive media audio focus and forwards the system's focus changes to an
 * AudioFocusCallback. requestFocus creates a change listener and stores it in a field; on API 26
 * and above it also builds and stores an AudioFocusRequest. abandonFocus releases focus using
 * whichever of those was stored, then clears them. requestFocus must run before abandonFocus,
 * which otherwise has nothing to release.
 */
package com.galsavik.jioads.util

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build

internal class AudioFocusHelper(
    private val context: Context,
    private val callback: AudioFocusCallback
){


    /**
     * Called from the system focus listener: onFocusGained on a full gain, onFocusLost on any kind
     * of loss.
     */
    interface AudioFocusCallback {
        fun onFocusGained()
        fun onFocusLost()
    }

    private var focusRequest: AudioFocusRequest? = null
    private var focusChangeListener: AudioManager.OnAudioFocusChangeListener? = null

    fun abandonFocus() {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Uses the stored request on API 26 and above; otherwise it falls back to abandoning by
        // listener, which also covers a newer device where no request was built.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && focusRequest != null) {
            audioManager.abandonAudioFocusRequest(focusRequest!!)
            focusRequest = null
        } else {
            focusChangeListener?.let { audioManager.abandonAudioFocus(it) }
        }
        // Cleared on both paths so a later abandon without a new request does nothing.
        focusChangeListener = null
    }

    fun requestFocus(): Boolean {
        AdsLogger.logInfo("Inside request audio focus")
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The local shadows the field; also copies it into the field so abandonFocus can release
        // the same listener.
        val focusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
            when (focusChange) {
                AudioManager.AUDIOFOCUS_GAIN -> {
                    callback.onFocusGained()
                }

                // Transient and duckable losses are treated the same as a permanent loss.
                AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                    AdsLogger.logInfo("Lost audio focus while request audio focus")
                    callback.onFocusLost()
                }

            }
        }.also { this.focusChangeListener = it }


        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val afBuilder = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    setAudioAttributes(
                        AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build()
                    )
                }
                // Reads the field just set above, so the request carries the same listener.
                this@AudioFocusHelper.focusChangeListener?.let { setOnAudioFocusChangeListener(it) }
            }
            focusRequest = afBuilder.build()
            // Yields -1 if no request exists, which is not GRANTED, so requestFocus returns false.
            focusRequest?.let { audioManager.requestAudioFocus(it) } ?: -1
        } else {
            audioManager.requestAudioFocus(
                focusChangeListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )
        }
        // Only a granted result counts; a failed or delayed result returns false.
        val audioFocusRequested = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        AdsLogger.logInfo("Audio focus granted: ${audioFocusRequested}")
        return audioFocusRequested
    }
}
