package unnamed

import android.os.Handler
import android.view.KeyEvent
import android.view.View
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.c_2
import com.galsavik.jioads.controller.g_2
import com.galsavik.jioads.interstitial.JioVastInterstitialActivity
import com.galsavik.jioads.util.Utility
import com.galsavik.jioads.util.e_2
import com.vallelia.ajio.cart.cartlist.fragment.NewCartListFragment
import com.vallelia.ajio.closet.fragment.NewClosetFragment
import com.vallelia.ajio.fleek.fragment.FleekFragment

// Key codes: 23 = DPAD_CENTER, 4 = BACK, 97 = BUTTON_B, 109 = BUTTON_SELECT.
class DpadKeyListener(val target: Any, val type: Int) : View.OnKeyListener {
    /**
     * type picks the target class. 0 to 4 are matched explicitly and any other value treats target
     * as FleekFragment, so a mismatched pair throws ClassCastException.
     */
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        when (type) {
            0 -> {
                val adView = target as c_2
                val logger = e_2.a
                UiHelpers.logWithValue(keyCode, "Inside applyDPadKeyListener key clicked: ", logger)
                // -1 from L() means no click key is configured, and then no key is consumed.
                // Otherwise only that exact key code triggers the click.
                if (adView.m?.L() != -1) {
                    if (adView.m?.L() == keyCode) {
                        logger.a("handling click as valid key pressed")
                        adView.a()
                        return true
                    }
                }
                logger.a("Inside applyDPadKeyListener key clicked: returning false: " + adView.m?.L())
                return false
            }
            1 -> {
                val renderer = target as g_2
                if (renderer.g?.isPlaying() != true) {
                    return false
                }
                // While d is set, every key is swallowed with no action. Each handling path below
                // sets d and posts a runnable one second later.
                if (renderer.d) {
                    return true
                }
                // Only on the matching package is the raw key code forwarded to the renderer,
                // before the debounce is armed.
                if (Utility.isPackage(renderer.y, "com.jiostb.jiogames", 4)) {
                    renderer.f(keyCode)
                }
                renderer.d = true
                Handler().postDelayed(AdViewRunnable(renderer, 7), 1000L)
                e_2.a.a(renderer.u + ": JioVastAdRendererUtility Video Ads Key code: " + keyCode + " and mSkipAdDelay: " + renderer.t)
                // With no custom click key (-1), DPAD_CENTER clicks. With one set, only that code
                // clicks and DPAD_CENTER falls through.
                val isCenterClick = keyCode == 23 && renderer.U?.c() == -1
                val isCustomClick = renderer.U?.c() != -1 && renderer.U?.c() == keyCode
                if (isCenterClick || isCustomClick) {
                    if (renderer.s0) {
                        renderer.b(renderer.f0)
                    }
                    renderer.d = true
                    Handler().postDelayed(AdViewRunnable(renderer, 8), 1000L)
                    return true
                }
                // A matching custom back key skips the t check. Without a custom key, only BACK,
                // BUTTON_B or BUTTON_SELECT pass, and only while t > -1.
                val isCustomBackKey = renderer.U?.H() != -1 && renderer.U?.H() == keyCode
                if (!isCustomBackKey) {
                    if (renderer.U?.H() != -1 || keyCode != 4 && keyCode != 97 && keyCode != 109 || renderer.t <= -1) {
                        return false
                    }
                }
                // A null s counts as false, so the key is left for the system.
                if (renderer.s?.sdkHandlesBackSTB != true) {
                    return false
                }
                // t == 0 closes the ad. A positive t consumes the key without closing.
                if (renderer.t == 0) {
                    renderer.s?.closeVideoAd()
                    renderer.d = true
                    Handler().postDelayed(AdViewRunnable(renderer, 9), 1000L)
                    return true
                }
                renderer.d = true
                return Handler().postDelayed(AdViewRunnable(renderer, 10), 1000L)
            }
            2 -> {
                val activity = target as JioVastInterstitialActivity
                try {
                    // o is the same one-second debounce as d above. While it is set, keys are
                    // consumed and ignored.
                    if (!activity.o) {
                        if (Utility.isPackage(activity, "com.jiostb.jiogames", 4)) {
                            if (activity.T?.u() == true) {
                                activity.T?.f(keyCode)
                            } else {
                                activity.g?.visibility = View.GONE
                                activity.i_2?.visibility = View.GONE
                                if (activity.T?.w() == false) {
                                    if (activity.T?.n() == false) {
                                        activity.F?.visibility = View.VISIBLE
                                        activity.F?.requestFocus()
                                    }
                                }
                            }
                        }
                        activity.o = true
                        Handler().postDelayed(ActivityRunnable(activity, 3), 1000L)
                        val vastRenderer = activity.T
                        // u is refreshed from the renderer on every key, so the skip-delay check
                        // below sees the current value.
                        if (vastRenderer != null) {
                            activity.u = vastRenderer.h()
                        }
                        e_2.a.a("JioVastInterstitialActivity Video Ads Key code: " + keyCode + " and mSkipAdDelay=" + activity.u)
                        if (keyCode == 23) {
                            if (activity.T?.t() == true) {
                                activity.k()
                            } else {
                                activity.T?.b(0)
                            }
                        } else {
                            val isCustomBackKey = activity.p != null && activity.p!!.H() != -1 && keyCode == activity.p!!.H()
                            if (!isCustomBackKey) {
                                if (activity.p!!.H() != -1 || keyCode != 4 && keyCode != 97 && keyCode != 109) {
                                    return false
                                }
                            }
                            val skipDelay = activity.u
                            // Negative delay leaves the key unconsumed. Zero calls k(), and a
                            // positive delay consumes the key without calling it.
                            if (skipDelay <= -1) {
                                return false
                            }
                            if (skipDelay == 0) {
                                activity.k()
                            } else if (skipDelay <= 0) {
                                return false
                            }
                        }
                    }
                    return true
                } catch (exception: Exception) {
                    // Any failure is reported as a rendition error and the key is left unconsumed.
                    val jioAdError: JioAdError = JioAdError.Companion.a(JioAdError.JioAdErrorType.ERROR_RENDITION_ERROR)
                    jioAdError.errorDescription = "Error showing Video Ad Error"
                    activity.R_2?.a(jioAdError, "Error while applying applyDPadKeyListener")
                }
                return false
            }
            3 -> {
                val fragment = target as NewCartListFragment
                // Action 0 is ACTION_DOWN, so only the key-down of BACK is handled. The matching
                // key-up returns false.
                if (event.action == 0 && keyCode == 4) {
                    if (fragment.cartViewModel.shouldShowPermissionNudgeOnCartExit(fragment.isOutOfStock())) {
                        val callback = CartPermissionCallback(fragment, 3)
                        fragment.permissionManager.checkPermission(callback)
                    } else {
                        fragment.activity?.onBackPressed()
                    }
                    return true
                }
                return false
            }
            4 -> {
                val fragment = target as NewClosetFragment
                if (event.action == 0 && keyCode == 4) {
                    if (fragment.closetViewModel.shouldShowPermissionNudgeOnWishlistExit()) {
                        val callback = ClosetPermissionCallback(fragment, 2)
                        fragment.permissionManager.checkPermission(callback)
                    } else {
                        fragment.activity?.onBackPressed()
                    }
                    return true
                }
                return false
            }
            else -> {
                val fragment = target as FleekFragment
                if (event.action == 0 && keyCode == 4) {
                    // Off the root, the inner graph pops first, then the bottom navigation. The
                    // activity's back runs only when both popBackStack calls return false.
                    if (fragment.isRootScreen) {
                        fragment.activity?.onBackPressed()
                    } else if (!fragment.fleekAppNavHostController.popBackStack()) {
                        if (!fragment.bottomNavHostController.popBackStack()) {
                            fragment.activity?.onBackPressed()
                        }
                    }
                    return true
                }
                return false
            }
        }
    }
}
