/*
 * Handles fragment back-stack changes in one of three ways chosen by `type`, casting `target` to a
 * different class in each branch. With TYPE_CART it finds the fragment at the top of a
 * CartFragment's child back stack and calls popData on it if it is an IStackFragment. With
 * TYPE_HOME it may start a soft app-update check from an AjioHomeActivity. Any other type treats
 * target as a FragmentManager and shows only its last fragment.
 */
package unnamed

import android.view.View
import androidx.fragment.app.FragmentManager
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.CartFragment
import com.vallelia.ajio.cart.cartlist.viewholder.IStackFragment
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.launch.appupdate.AppSoftUpdateChecker
import com.vallelia.ajio.launch.appupdate.AppSoftUpdateInfo
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import timber.log.Timber

/**
 * type and target must match, because each branch casts target unconditionally and throws
 * ClassCastException on a mismatch.
 */
class BackStackChangeListener(
    val target: Any,
    val type: Int,
) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        // TYPE_SETTINGS has no branch, so type 0 takes the else branch just like any value other
        // than 1 or 2.
        when (type) {
            // TYPE_SETTINGS: androidx.preference (PreferenceHeaderFragmentCompat) internals; the library runs its own copy

            TYPE_CART -> {
                val fragment = target as CartFragment
                // Without this guard, an empty stack would make getBackStackEntryAt(-1) fail. With
                // 3 entries, index 2 is the top.
                if (fragment.childFragmentManager.backStackEntryCount >= 1) {
                    // Get the top fragment in the backStack
                    val entryCount = fragment.childFragmentManager.backStackEntryCount
                    val topFragmentBackStackEntry = fragment.childFragmentManager.getBackStackEntryAt(
                        entryCount - 1,
                    )
                    // The entry name has to match the fragment's tag. If no fragment has that tag,
                    // the lookup gives null, the is-check fails and nothing is popped.
                    val tag = topFragmentBackStackEntry.name
                    // Find the top fragment on the screen
                    val currentTopFragment = fragment.childFragmentManager.findFragmentByTag(tag)
                    if (currentTopFragment is IStackFragment) {
                        (currentTopFragment as IStackFragment).popData()
                    }
                }
            }

            TYPE_HOME -> {
                val activity = target as AjioHomeActivity
                // The update check runs only when the remote flag "inAppUpdateEnable" reads true.
                if (readConfigFlag(AJIOApplication.Companion, ConfigManager.Companion, "inAppUpdateEnable")) {
                    // Any IllegalStateException thrown inside this block is logged under
                    // "ParentNotFound", and the update check is skipped.
                    try {
                        val parentFragment = activity.parentFragment
                        val fragmentManager = parentFragment?.childFragmentManager
                        // The fragment in R.id.home_content is null when the parent fragment or
                        // its child manager is missing.
                        val homeFragment = if (parentFragment != null && fragmentManager != null) fragmentManager.findFragmentById(R.id.home_content) else null
                        // All three conditions must hold: "no thanks" was not pressed, a home
                        // fragment exists and is not a CartFragment, and the update was not put
                        // off until later.
                        if (!AppSoftUpdateInfo.isPressedNoThanks && (homeFragment != null && homeFragment !is CartFragment) && !AppSoftUpdateInfo.appUpdateLater) {
                            AppSoftUpdateChecker(activity.pendingActionLiveData, activity).checkAppSoftUpdate(true)
                        }
                    } catch (illegalStateException: IllegalStateException) {
                        Timber.e("ParentNotFound", illegalStateException.toString())
                    }
                }
            }

            else -> {
                val fmg = target as FragmentManager
                // The last fragment in the list is treated as the visible one. An empty list gives
                // null and nothing changes.
                val visibleFragment = fmg.fragments?.lastOrNull()
                if (visibleFragment != null) {
                    // Given fragments [A, B, C], C becomes VISIBLE and A and B become GONE.
                    // Fragments without a view are skipped by the null-safe calls.
                    fmg.fragments?.forEach { fragment ->
                        if (fragment == visibleFragment) {
                            fragment.view?.visibility = View.VISIBLE
                            fragment.view?.importantForAccessibility =
                                View.IMPORTANT_FOR_ACCESSIBILITY_YES
                        } else {
                            fragment.view?.visibility = View.GONE
                            // Hidden fragments also drop out of accessibility, descendants
                            // included, so screen readers cannot reach the screens stacked
                            // underneath.
                            fragment.view?.importantForAccessibility =
                                View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val TYPE_SETTINGS = 0
        private const val TYPE_CART = 1
        private const val TYPE_HOME = 2
    }
}
