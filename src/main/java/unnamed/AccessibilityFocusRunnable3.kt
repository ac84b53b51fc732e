/*
 * Runs one deferred UI action chosen by kind, after casting target to the type that action needs,
 * so a kind paired with the wrong target throws ClassCastException. Most kinds set a content
 * description from a string template and then move accessibility focus to a view; others load a
 * product image, animate a label, refresh a holder, or detach a draw listener. The dot animation
 * (2) and the two timers (11, 15) keep their counters on the target, so progress carries over
 * between runs through that object, not through this runnable.
 */
package unnamed

import com.vallelia.ajio.R
import com.vallelia.ajio.pdprefresh.fragments.NewPDPImagePagerFragment
import com.vallelia.ajio.pdprefresh.fragments.NewPinCodeFragment
import com.vallelia.ajio.pdprefresh.holders.PDPFooterHolder
import com.vallelia.ajio.pdprefresh.holders.PDPSimilarToHolder
import com.vallelia.ajio.pdprefresh.holders.PDPSizeHolder
import com.vallelia.ajio.plp.filters.fragment.CategoryFacetValueSubTitleFragment
import com.vallelia.ajio.plp.filters.fragment.NewPlpFilterFragment
import com.vallelia.ajio.plp.filters.fragment.PriceFacetValueFragment
import com.vallelia.ajio.plp.fragment.LuxeProductListFragment
import com.vallelia.ajio.plp.fragment.NewProductListFragment
import com.vallelia.ajio.plp.sort.fragment.NewSortFragment
import com.vallelia.ajio.plp.viewholder.PLPVideoComponentHolder
import com.vallelia.ajio.referral.fragment.ReferralFragment
import com.vallelia.ajio.startup.NextDrawListener
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.accessibilityFocus
import com.vallelia.ajio.utility.customview.InAppBottomUpdatesView
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.vallelia.ajio.videoPlayer.ui.AjioExoPlayerFragment
import com.vallelia.ajio.web.game.MyRewardsWebActivity

/**
 * Runnable that performs one of several deferred UI actions on [target], chosen by [kind].
 */
class AccessibilityFocusRunnable3(
    private val target: Any,
    private val kind: Int
) : Runnable {
    override fun run() {
        // Kinds 0 through 16 have actions; any other value does nothing.
        when (kind) {
            0 -> {
                val fragment = target as NewPDPImagePagerFragment
                // Loads the image named by the fragment's imageUrl into its productImg view.
                AjioImageLoader.getInstance().loadSrcImagePDP(fragment.imageUrl, fragment.productImg)
            }
            1 -> {
                val fragment = target as NewPinCodeFragment
                val contentView = fragment.pinCodeLayout
                if (contentView != null) {
                    // The description is set before focus moves, so the screen reader announces
                    // the new text when the view gains focus.
                    contentView.setContentDescription(
                        java.lang.String.format(UiUtils.getString(R.string.acc_action_popup), "")
                    )
                    contentView.accessibilityFocus()
                }
            }
            2 -> {
                val holder = target as PDPFooterHolder
                // Cycles the "Adding" label through one to three dots
                when (holder.addingDotCount) {
                    // Each run advances one step: a count of 1 shows one dot and becomes 2, and 2
                    // shows two dots and becomes 3.
                    1 -> {
                        holder.addToBag.text = "Adding."
                        holder.addingDotCount++
                    }
                    2 -> {
                        holder.addToBag.text = "Adding.."
                        holder.addingDotCount++
                    }
                    3 -> {
                        holder.addToBag.text = "Adding..."
                        // Resetting to 1 keeps the count inside 1..3; a count outside that range
                        // matches no branch and leaves the label as it is.
                        holder.addingDotCount = 1
                    }
                }
            }
            3 -> (target as PDPSimilarToHolder).refresh()
            4 -> {
                val holder = target as PDPSizeHolder
                // Fills the popup template with the select-size text, so focus on the size layout
                // announces a size prompt.
                holder.parentLayout.setContentDescription(
                    java.lang.String.format(
                        UiUtils.getString(R.string.acc_action_popup),
                        UiUtils.getString(R.string.select_size)
                    )
                )
                holder.parentLayout.accessibilityFocus()
            }
            5 -> {
                val root = (target as CategoryFacetValueSubTitleFragment).noResultTv
                if (root != null) root.accessibilityFocus()
            }
            6 -> {
                val fragment = target as NewPlpFilterFragment
                val layout = fragment.filterLayout
                // The description is set only when the layout exists, and focus is then moved to
                // the same property after a second null check.
                if (layout != null) {
                    layout.setContentDescription(
                        java.lang.String.format(
                            UiUtils.getString(R.string.acc_action_popup),
                            UiUtils.getString(R.string.acc_plp_filter)
                        )
                    )
                }
                val container = fragment.filterLayout
                if (container != null) container.accessibilityFocus()
            }
            7 -> {
                val container = (target as PriceFacetValueFragment).facetValueRv
                if (container != null) {
                    // This returns null when row 0 is not laid out, and then focus is skipped.
                    val vh = container.findViewHolderForLayoutPosition(0)
                    if (vh != null && vh.itemView != null) vh.itemView.accessibilityFocus()
                }
            }
            8 -> {
                val container = (target as LuxeProductListFragment).toolbarLuxe
                if (container != null) container.accessibilityFocus()
            }
            9 -> {
                val fragment = target as NewProductListFragment
                // Uses the error-popup template rather than the action-popup one, with the
                // zero-product text as its argument.
                if (fragment.noProductView != null) fragment.noProductView!!.setContentDescription(
                    java.lang.String.format(
                        UiUtils.getString(R.string.acc_error_popup),
                        UiUtils.getString(R.string.plp_zero_product)
                    )
                )
                if (fragment.noProductView != null) fragment.noProductView!!.accessibilityFocus()
            }
            10 -> {
                val fragment = target as NewSortFragment
                val layout = fragment.mainLayout
                if (layout != null) {
                    layout.setContentDescription(
                        java.lang.String.format(
                            UiUtils.getString(R.string.acc_action_popup),
                            UiUtils.getString(R.string.plp_sort_by)
                        )
                    )
                }
                val container = fragment.mainLayout
                if (container != null) container.accessibilityFocus()
            }
            11 -> {
                val holder = target as PLPVideoComponentHolder
                // Ticks once per second; stops rescheduling once the count reaches 3
                holder.lastPlayTime++
                holder.mainHandler.postDelayed(holder.delayedPlayTask, 1000)
                // Worked case: a count of 2 becomes 3, the task is reposted and then removed at
                // once, so ticking stops. Only counts of 3 and 4 cancel; at 5 or above the repost
                // stays.
                if (holder.lastPlayTime >= 3 && holder.lastPlayTime < 5) {
                    holder.mainHandler.removeCallbacks(holder.delayedPlayTask)
                }
                // The pendingPlay flag makes updateMuteState(true) run once when TalkBack is on
                // and the count reaches 3, not on every later tick.
                if (AppUtils.getInstance().checkIfTalkbackServiceEnabled() &&
                    holder.lastPlayTime >= 3 && !holder.pendingPlay
                ) {
                    holder.pendingPlay = true
                    holder.updateMuteState(true)
                }
            }
            12 -> {
                val container = (target as ReferralFragment).customToolbarViewMerger.toolbar
                if (container != null) container.accessibilityFocus()
            }
            13 -> {
                val listener = target as NextDrawListener
                // Removing a listener from a ViewTreeObserver that is no longer alive throws
                // IllegalStateException, so liveness is checked first.
                if (listener.view.viewTreeObserver.isAlive) {
                    listener.view.viewTreeObserver.removeOnDrawListener(listener)
                }
            }
            14 -> InAppBottomUpdatesView.handlePostedAction(target as InAppBottomUpdatesView)
            15 -> {
                val fragment = target as AjioExoPlayerFragment
                // Each run adds one second and reposts timerRunnable after 1000 ms, which gives a
                // once-per-second counter until that callback is removed.
                fragment.elapsedSeconds++
                fragment.timerHandler.postDelayed(fragment.timerRunnable, 1000)
            }
            16 -> {
                val container = (target as MyRewardsWebActivity).binding.toolbar
                container.accessibilityFocus()
            }
            // kinds 17, 18 and the rest (else): Juspay HyperSDK internals; the library runs its own copy
            else -> {}
        }
    }
}
