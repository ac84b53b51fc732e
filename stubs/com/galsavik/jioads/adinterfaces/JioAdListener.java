// Stand-in for JioAdListener of the in-house JioAds SDK (com.galsavik.jioads.adinterfaces), absent from the
// first commit: the publisher's callbacks for one JioAdView. Every callback does nothing unless overridden.
package com.galsavik.jioads.adinterfaces;

public abstract class JioAdListener {

    public void onAdReceived(JioAdView jioAdView) {}

    public void onAdPrepared(JioAdView jioAdView) {}

    public void onAdRender(JioAdView jioAdView) {}

    public void onAdClicked(JioAdView jioAdView) {}

    /** The view moved on to another ad of its pod: adNumber is the new ad's track number. */
    public void onAdChange(JioAdView jioAdView, int adNumber) {}

    public void onAdFailedToLoad(JioAdView jioAdView, JioAdError jioAdError) {}

    public void onAdMediaEnd(JioAdView jioAdView) {}

    public void onAdClosed(JioAdView jioAdView, boolean isVideoCompleted, boolean isEligibleForReward) {}

    /** A "see all" ad arrived for the view. */
    public void seeAllAdReceived(JioAdView jioAdView) {}
}
