package unnamed

import com.google.android.gms.ads.AdListener
import com.galsavik.jioads.mediation.partners.GooglePlayServicesBanner

/**
 * Ad listener for Google Play Banner Ads
 */
class GooglePlayBannerAdListener(banner: GooglePlayServicesBanner)
    : AdListener()
