/*
 * On a separate thread, restarts the ad view's refresh timer after render, unless the view is
 * missing or destroyed.
 */
package com.galsavik.jioads.adinterfaces

import com.galsavik.jioads.util.AdsLogger

internal class RefreshThread(private val owner: NativeAdTracker) : Thread() {
    override fun run() {
        if (owner.adView != null && owner.adView?.isDestroyed == false) {
            // Native video ads in content stream, custom native or dynamic display slots skip the
            // refresh; e.g. a CUSTOM_NATIVE ad the parser reports as video returns here, while an
            // INFEED ad always reaches the refresh.
            if ((owner.adView?.adType == JioAdView.AD_TYPE.CONTENT_STREAM ||
                        owner.adView?.adType == JioAdView.AD_TYPE.CUSTOM_NATIVE ||
                        owner.adView?.adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY) &&
                owner.nativeAdParser?.isNativeVideoAd(
                    owner.adView?.adType
                ) == true
            ) {
                AdsLogger.debug("NativeVideo ad so not calling refresh")
                return
            }
            AdsLogger.debug("Not Native video ad so calling refresh")
            owner.adView!!.setRefreshTimerOnRender()
        }
    }
}
