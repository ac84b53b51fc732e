/*
 * Turns D-pad and back key presses into screen actions, with the constructor's type choosing how
 * target is handled. One branch hands a configured key to an ad view, and the others run back
 * navigation for the cart, closet or Fleek screens. Each back branch consumes only the key-down of
 * BACK and lets every other event through by returning false.
 */
package unnamed

import android.view.KeyEvent
import android.view.View
import com.galsavik.jioads.adinterfaces.c_2
import com.galsavik.jioads.util.e_2
import com.vallelia.ajio.cart.cartlist.fragment.NewCartListFragment
import com.vallelia.ajio.closet.fragment.NewClosetFragment
import com.vallelia.ajio.fleek.fragment.FleekFragment

// Key codes: 23 = DPAD_CENTER, 4 = BACK, 97 = BUTTON_B, 109 = BUTTON_SELECT.
class DpadKeyListener(val target: Any, val type: Int) : View.OnKeyListener {
    /**
     * type picks the target class. 0, 3 and 4 are matched explicitly and any other value treats target
     * as FleekFragment, so a mismatched pair throws ClassCastException.
     */
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        when (type) {
            0 -> {
                val adView = target as c_2
                val logger = e_2.a
                UiHelpers.logWithValue(keyCode, "Inside applyDPadKeyListener key clicked: ", logger)
                // If m is null or L() is -1, nothing matches and false is returned; otherwise only
                // a keyCode equal to L() runs a() and consumes the event.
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
            // kinds 1, 2: JioAds SDK (obfuscated VAST renderer, interstitial activity) internals; the library runs its own copy
            3 -> {
                val fragment = target as NewCartListFragment
                // Only the key-down of BACK is handled. The matching
                // key-up returns false.
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    // When the nudge applies, leaving waits on the permission check through the
                    // callback; otherwise the activity goes back at once. Both paths return true,
                    // so the key is not handled a second time.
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
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    // Same flow as the cart branch, but the nudge check depends only on the view
                    // model.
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
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    // Back goes to the innermost stack that can pop: if the Fleek stack has an
                    // entry to pop, that pop succeeds; if it has none, the bottom stack is tried;
                    // only when both fail does the activity go back.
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
