/*
 * Runs one of two jobs for a JioAdView, chosen by the public constructor that built it. The
 * request job calls l(), sets timing fields, checks for an application context, a view context and
 * a connection, then marks the view REQUESTED and gives a `JioAdView$i` to Z0. A missing context,
 * no connection or any exception is reported through adView.b with a JioAdError. The other job
 * passes adView.b and value to the listener.
 */
package unnamed

import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.`JioAdView$i`
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.util.Utility
import com.galsavik.jioads.util.e_2

/**
 * Deferred work for [JioAdView]: variant 0 requests ads, any other variant
 * reports to [adSelectionListener].
 */
class JioAdViewRunnable private constructor(
    @JvmField val variant: Int,
    @JvmField val adSelectionListener: JioAdView.b_2,
    @JvmField val adView: JioAdView,
    @JvmField val value: Int?,
) : Runnable {

    /**
     * With the listener first, the variant is 1, which only notifies the listener.
     */
    constructor(adSelectionListener: JioAdView.b_2, adView: JioAdView, value: Int?) :
        this(1, adSelectionListener, adView, value)

    /**
     * With the view first, the variant is 0, which requests ads.
     */
    constructor(adView: JioAdView, adSelectionListener: JioAdView.b_2, value: Int?) :
        this(0, adSelectionListener, adView, value)

    override fun run() {
        when (variant) {
            0 -> {
                adView.l()
                adView.V0 = 1000L
                try {
                    adView.G0 = -1
                    // If the SDK's application context or the view's m0 is null, control falls
                    // through to the "Context is null" error below.
                    if (JioAds.Companion.getInstance().getApplicationContext() != null) {
                        val context = adView.m0
                        if (context != null) {
                            // When offline, the error is logged and reported, and the method
                            // returns before the ad state changes.
                            if (!Utility.isInternetAvailable(context)) {
                                e_2.a.b("${adView.n0}: Not connected to the Internet.Please check your connection and try again.")
                                val error = JioAdError.Companion.a(JioAdError.JioAdErrorType.ERROR_INTERNET_NOT_AVAILABLE)
                                error.`setErrorDescription$jioadsdk_Exo_2_18_1PlayService_16_0_0Release`(
                                    "Not connected to the Internet.Please check your connection and try again."
                                )
                                adView.b(error, null, null, "getAds")
                                return
                            }
                            // The state is set before Z0 is checked, so a null Z0 leaves the view
                            // REQUESTED and reports no error.
                            adView.M0 = JioAdView.AdState.REQUESTED
                            val controller = adView.Z0 ?: return
                            controller.a(`JioAdView$i`(adView, adSelectionListener, value))
                            return
                        }
                    }
                    // A missing context is reported with the internet-unavailable error type, with
                    // only the description naming the cause.
                    val error = JioAdError.Companion.a(JioAdError.JioAdErrorType.ERROR_INTERNET_NOT_AVAILABLE)
                    error.`setErrorDescription$jioadsdk_Exo_2_18_1PlayService_16_0_0Release`("Context is null")
                    adView.b(error, null, "getAds", "")
                } catch (e: Exception) {
                    // Any exception in the request path becomes an unknown-error report.
                    val error = JioAdError.Companion.a(JioAdError.JioAdErrorType.ERROR_UNKNOWN)
                    error.`setErrorDescription$jioadsdk_Exo_2_18_1PlayService_16_0_0Release`(
                        "Cannot get ads. Please validate your integration."
                    )
                    adView.b(error, null, "getAds", "")
                }
            }
            else -> adSelectionListener.a(adView, adView.b, value)
        }
    }
}
