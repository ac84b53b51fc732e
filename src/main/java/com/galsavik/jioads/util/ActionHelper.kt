package com.galsavik.jioads.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.common.listeners.AdEventListener

/**
 * Carries out an ad click: the deep link when an installed app can open it, else the brand page,
 * else the fallback URL, each opened with ACTION_VIEW. The callback hears when one of them was
 * opened; nothing opens for an ad view already destroyed.
 */
class ActionHelper(
    private val context: Context,
    private val adView: JioAdView,
    private val listener: AdEventListener,
    private val brandUrl: String?,
    private val deeplinkUrl: String?,
    private val fallbackUrl: String?,
    private val clickTrackingUrl: String?,
    private val cslValue: String?,
    private val clickSource: Int,
    private val openInApp: Boolean,
    private val callback: ActionCallback?,
    private val extraParams: Map<String, String>?,
    private val packageName: String?
) {

    interface ActionCallback {
        fun onActionComplete()
    }

    fun performAction() {
        if (adView.isDestroyed) return
        val opened = open(deeplinkUrl, true) || open(brandUrl, false) || open(fallbackUrl, false)
        if (opened) {
            callback?.onActionComplete()
        } else {
            AdsLogger.logInfo("${adView.getAdSpotId()}: no app or browser could open the ad click")
        }
    }

    fun execute() = performAction()

    private fun open(url: String?, requireHandler: Boolean): Boolean {
        if (TextUtils.isEmpty(url)) return false
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url!!.trim()))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (requireHandler && intent.resolveActivity(context.packageManager) == null) return false
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
