/*
 * Counts down the skip delay of a non-pod VAST ad once a second, driving the skip text, countdown
 * title, thumbnail overlay and skip icons through fields of the VastAdRenderer it holds. Each tick
 * reads the player, views, skipState and tracking URLs, and sets visibility and text by TV mode,
 * picture-in-picture, content type and host package. It then calls setSkipOffset with skipState
 * minus one. onFinish resets the offset and interrupted flag, may report completion to the ad
 * controller, and clears the skippable flag.
 */
package com.galsavik.jioads.controller

import android.content.res.Configuration
import android.graphics.drawable.BitmapDrawable
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.util.AdsLogger
import com.galsavik.jioads.util.Constants
import com.galsavik.jioads.util.Utility

internal class SkipCountdownTimer(private val controller: VastAdRenderer, millisInFuture: Long)
    : CountDownTimer(millisInFuture, 1000) {


    override fun onTick(millisLeft: Long) {
        // For pod ads, or when the player is null, every tick does nothing, but the timer keeps
        // running.
        if (controller.adViewListener != null && !controller.adViewListener!!.isPodAd()) {
            if (controller.instreamPlayer != null) {
                if (controller.instreamPlayer!!.isPlaying()) {
                    // Rounds up to whole seconds: 4300 ms left gives 4 + 1 = 5, and 800 ms gives
                    // 1.
                    val secondsRemaining = (millisLeft / 1000 + 1)
                    if (controller.skipAdText != null) {
                        // Skip text is hidden whenever controls are hidden, or while skipState is
                        // still positive and the renderer holds more than one tracking URL entry.
                        if (controller.isControlsHidden
                            || (controller.skipState > 0 && controller.trackingUrls != null && controller.trackingUrls!!.size > 1)
                        ) {
                            controller.skipAdText?.visibility = View.GONE
                        } else if (controller.skipState >= 0) {
                            // Text can show only on a TV UI, when it already has text, or for
                            // interstitial ads. Even then it needs to be outside
                            // picture-in-picture, with VOD content and a non-empty adId; otherwise
                            // it stays gone.
                            if (!(Utility.getCurrentUIModeType(controller.context) != Configuration.UI_MODE_TYPE_TELEVISION
                                        && TextUtils.isEmpty(controller.skipAdText?.text)
                                        && !(controller.adView != null && controller.adView!!.getAdType() == JioAdView.AD_TYPE.INTERSTITIAL))
                            ) {
                                if (!(Utility.isInPIPMode(controller.context)) && controller.adView?.getVideoContentType() == Constants.VideoAdType.VOD && controller.adId != null && controller.adId!!.isNotEmpty()) {
                                    controller.skipAdText?.visibility = View.VISIBLE
                                } else {
                                    controller.skipAdText?.visibility = View.GONE
                                }
                            } else {
                                controller.skipAdText?.visibility = View.GONE
                            }
                        }
                        if (controller.skipAdText?.text != null) {
                            // The stbgames package check or an empty clickThroughUrl selects the
                            // plain countdown formats. Otherwise the overlay is used, or
                            // clickThroughUrl serves as the skip text template.
                            if (Utility.isPackage(controller.context, "com.example.stbgames", 4)
                                || TextUtils.isEmpty(controller.clickThroughUrl)
                            ) {
                                if (Utility.isPackage(controller.context, "com.example.stbgames", 4)) {
                                    // On that host the renderer is marked interrupted and the text
                                    // reads, for example, "Skip Ad in 5 Seconds".
                                    controller.setInterrupted(true)
                                    controller.skipAdText?.text = "Skip Ad in $secondsRemaining Seconds"
                                } else if ((controller.adView != null) && ((controller.adView!!.getAdType() == JioAdView.AD_TYPE.INTERSTITIAL) && (Utility.isPackage(
                                        controller.context,
                                        "com.example.bapp.sit",
                                        null
                                    ) || Utility.isPackage(
                                        controller.context, "com.example.bapp.pp", null
                                    ) || Utility.isPackage(
                                        controller.context, "com.example.bapp", null
                                    ))
                                            )
                                ) {
                                    // Interstitials in the listed bapp packages show only the bare
                                    // number, such as "5"; other hosts in this branch keep their
                                    // current text.
                                    controller.skipAdText?.text = secondsRemaining.toString()
                                }
                            } else {
                                // For VOD outside picture-in-picture with an adId, both skip texts
                                // are hidden and the countdown moves to titleText plus the
                                // thumbnail overlay. titleText and iconImage must then be
                                // non-null, or the !! throws.
                                if (!Utility.isInPIPMode(controller.context) &&
                                    controller.adView?.getVideoContentType() == Constants.VideoAdType.VOD &&
                                    controller.adId != null && controller.adId!!.isNotEmpty()) {

                                    if (controller.skipTextFocused != null && controller.skipTextFocused?.visibility == View.VISIBLE) {
                                        controller.skipTextFocused?.visibility = View.GONE
                                    }
                                    if (controller.skipAdText != null && controller.skipAdText?.visibility == View.VISIBLE) {
                                        controller.skipAdText?.visibility = View.GONE
                                    }
                                    controller.skipTextFocused?.visibility = View.GONE
                                    controller.setInterrupted(true)
                                    controller.titleText!!.text = secondsRemaining.toString()
                                    if (controller.thumbnail != null) {
                                        val bitmapDrawable = BitmapDrawable(
                                            controller.context!!.resources,
                                            controller.thumbnail
                                        )
                                        controller.iconImage!!.adjustViewBounds = true
                                        controller.iconImage!!.setImageDrawable(bitmapDrawable)
                                        if (!Utility.isInPIPMode(controller.context)) {
                                            controller.overlayLayout?.visibility = View.VISIBLE
                                        }

                                    } else {
                                        // Without a bitmap the overlay is hidden, and the error is
                                        // logged on each such tick.
                                        controller.overlayLayout?.visibility = View.GONE
                                        AdsLogger.error("Invalid Skip Thumbnail URL")
                                    }
                                } else {
                                    if (!Utility.isInPIPMode(controller.context)) {
                                        // The !! holds because the isEmpty check above already
                                        // sent null or empty values elsewhere. "SKIP_COUNTER" is
                                        // replaced by the seconds, so with 5 left it becomes "5s".
                                        val skipAdText = controller.clickThroughUrl!!
                                            .replace("SKIP_COUNTER", "${secondsRemaining}s")
                                        controller.skipAdText?.text = skipAdText
                                    }
                                }
                            }
                            if (secondsRemaining.toInt() == 0) {
                                this.onFinish()
                            }
                        }
                        if (!Utility.isPackage(
                                controller.context, "com.example.stbgames", 4
                            )
                        ) {
                            // Compound icons are attached only while skipState is exactly 0. They
                            // take drawables entries 0 to 3 as left, top, right and bottom, so the
                            // list needs at least four entries; any other state strips them.
                            if (controller.drawables != null && controller.skipState == 0) {
                                controller.skipAdText?.let {
                                    val left =
                                        controller.prepareDrawable(controller.drawables!![0])
                                    val top =
                                        controller.prepareDrawable(controller.drawables!![1])
                                    val right =
                                        controller.prepareDrawable(controller.drawables!![2])
                                    val bottom =
                                        controller.prepareDrawable(controller.drawables!![3])
                                    it.setCompoundDrawables(left, top, right, bottom)
                                }
                            } else {
                                controller.skipAdText?.setCompoundDrawables(null, null, null, null)
                            }
                        } else {
                            // The stbgames host skips icon handling and calls runDeferredUpdate on
                            // each tick instead.
                            controller.runDeferredUpdate()
                        }
                    }
                    // Runs on every playing tick, even when there is no skip text; skipState 3
                    // gives setSkipOffset(2).
                    controller.setSkipOffset(controller.skipState - 1)
                } else {
                    // A paused or stopped player cancels the countdown for good. Android's cancel
                    // does not call onFinish, and the timer does not restart itself.
                    cancel()
                }
            }
        }
    }

    override fun onFinish() {
        if (controller.adViewListener != null && !controller.adViewListener!!.isPodAd()) {
            controller.setSkipOffset(0)
            controller.setInterrupted(false)
            if (Utility.isPackage(controller.context, "com.example.stbgames", 4)) {
                val skipText = controller.skipButton?.visibility
                // Nothing changes when there is no skipButton. If the button exists but is not
                // visible, the static skip text gives way to the focused variant, which is made
                // focusable.
                if (skipText != null && skipText != View.VISIBLE) {
                    controller.skipAdText?.visibility = View.GONE
                    controller.skipTextFocused?.visibility = View.VISIBLE
                    controller.skipTextFocused?.isFocusable = true
                }
            }
            // Completion is reported only when isTimerRunning is false and an adView exists. The
            // renderer is marked completed before the ad controller receives onSkipTimerFinished.
            if (!controller.isTimerRunning && controller.adView != null && (controller.adView!!.getAdType() != JioAdView.AD_TYPE.INTERSTITIAL || controller.adView!!.getAdType() == JioAdView.AD_TYPE.INTERSTITIAL)) {
                controller.setVideoCompleted(true)
                controller.vastAdController?.onSkipTimerFinished()
            }
            controller.setSkippable(false)
            controller.updateSkipTextStatic()
        }
    }
}
