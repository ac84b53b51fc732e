// Stand-in for JioAdView of the in-house JioAds SDK (com.galsavik.jioads.adinterfaces), which the first commit
// does not hold and no registry serves; the app talks to no ad server here. A frame layout for one ad spot
// that keeps its spot id, ad type, state, listener and publisher values; a load or cache request finds no
// fill (it tells its listener onAdFailedToLoad with ERROR_NOFILL) and the view stays empty.
package com.galsavik.jioads.adinterfaces;

import android.content.Context;
import android.widget.FrameLayout;
import androidx.lifecycle.LifecycleOwner;
import java.util.Collections;
import java.util.Map;

public class JioAdView extends FrameLayout {

    public enum AD_TYPE {
        BANNER, INTERSTITIAL, INSTREAM_VIDEO, INSTREAM_AUDIO, DYNAMIC_DISPLAY, CUSTOM_NATIVE,
        CONTENT_STREAM, INFEED, PRISM
    }

    public enum AdState {
        NOT_REQUESTED, REQUESTED, RECEIVED, PREPARED, STARTED, INTERACTED, FAILED
    }

    public enum MediaPlayBack {
        PAUSE, RESUME, MUTE, UNMUTE
    }

    private static LifecycleOwner lifeCycleOwner;

    private final String adSpotId;
    private final AD_TYPE adType;
    private AdState adState = AdState.NOT_REQUESTED;
    private JioAdListener adListener;
    private Map<String, String> metaData;
    /** Set by onDestroy(); the SDK's timers stop counting for a destroyed view. */
    public boolean destroyed;
    /** Time the view has been showing its ad, counted by the SDK's ad timer in whole seconds. */
    public long elapsedMillis;
    /** A cache request waits for its timer; when it runs out, the view caches once with forceCache set. */
    public boolean awaitingCache;
    public boolean forceCache;

    public JioAdView(Context context, String adSpotId, AD_TYPE adType) {
        super(context);
        this.adSpotId = adSpotId;
        this.adType = adType;
    }

    /** The lifecycle owner the SDK's network requests are tied to, if the publisher set one. */
    public static LifecycleOwner getLifeCycleOwner() {
        return lifeCycleOwner;
    }

    public static void setLifeCycleOwner(LifecycleOwner owner) {
        lifeCycleOwner = owner;
    }

    public String getAdSpotId() {
        return adSpotId;
    }

    public AD_TYPE getAdType() {
        return adType;
    }

    public AdState getAdState() {
        return adState;
    }

    public void setAdState(AdState state) {
        adState = state;
    }

    public JioAdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(JioAdListener listener) {
        adListener = listener;
    }

    public Map<String, String> getMetaData() {
        return metaData == null ? Collections.<String, String>emptyMap() : metaData;
    }

    public void setMetaData(Map<String, String> metaData) {
        this.metaData = metaData;
    }

    /** The publisher app's package name, which the SDK puts into its tracker macros. */
    public String getPackageName() {
        return getContext().getPackageName();
    }

    public String getLogTag() {
        return adSpotId;
    }

    /** Whether the SDK's requests go through Volley: this stand-in sends none. */
    public boolean isUsingVolley() {
        return false;
    }

    /** The ad's size string as the SDK logs it (its CSL value): none without an ad. */
    public String getCSLValue() {
        return null;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /** Requests an ad for the spot: with no ad server, the request finds no fill. */
    public void loadAd() {
        if (destroyed) {
            return;
        }
        adState = AdState.REQUESTED;
        noFill();
    }

    /** Requests an ad to be shown later: with no ad server, the request finds no fill. */
    public void cacheAd() {
        loadAd();
    }

    public void onDestroy() {
        destroyed = true;
        adListener = null;
        removeAllViews();
    }

    private void noFill() {
        adState = AdState.FAILED;
        JioAdError error = JioAdError.getErrorObject(JioAdError.JioAdErrorType.ERROR_NOFILL);
        if (adListener != null) {
            adListener.onAdFailedToLoad(this, error);
        }
    }
}
