/*
 * Click handler for the product list screen that opens the sort sheet, the filter panel or the
 * category panel, chosen by clickType. Each branch first records a button-tap event and a custom
 * interaction event, then builds the target fragment from the PLP_TYPE argument and shows it only
 * when that argument exists. The filter and category branches run only while the fragment is
 * added. They replace the fragment's filter container in a back-stack transaction with slide
 * animations, and commit only while the activity and the child manager are alive.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.plp.PLPConstants
import com.vallelia.ajio.plp.filters.fragment.CategoryFilterFragment
import com.vallelia.ajio.plp.filters.fragment.NewPlpFilterFragment
import com.vallelia.ajio.plp.fragment.NewProductListFragment
import com.vallelia.ajio.plp.sort.fragment.NewSortFragment
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.noAccessibility
import timber.log.Timber

/**
 * clickType is fixed at construction, so a given listener always runs the same branch. The
 * fragment supplies arguments, view state, the analytics helper and the child FragmentManager.
 */
class ProductListClickListener(
    val fragment: NewProductListFragment,
    val clickType: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // 0: sort, 1: filter, anything else: category
        when (clickType) {
            0 -> {
                 run {
                    // The tap event is logged before any PLP_TYPE check, so it is recorded even
                    // when no sheet is shown.
                    AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent(
                        "plp_sort_clicked",
                        "PLP",
                        PLPConstants.screenName
                    )

                    // Unlike the other branches, this call passes no source Bundle and names
                    // previousScreenType, so the parameter between previousScreen and
                    // previousScreenType keeps its default.
                    fragment.newCustomEventsRevamp.newPushCustomEvent(
                        fragment.newCustomEventsRevamp.EC_PRODUCT_LIST_INTERACTIONS,
                        "sort menu open",
                        "",
                        "plp_sort_menu_open",
                        PLPConstants.screenName,
                        "plp screen",
                        fragment.previousScreen,
                        previousScreenType = fragment.previousScreenType
                    )

                    // arguments is checked for null first because requireArguments throws
                    // IllegalStateException when there are no arguments.
                    if (fragment.arguments != null && fragment.requireArguments().containsKey(
                            "PLP_TYPE"
                        )
                    ) {
                        val newSortFragment: NewSortFragment =
                            NewSortFragment.newInstance(
                                fragment.requireArguments().getInt(
                                    "PLP_TYPE"
                                )
                            )
                        // The sort dialog is added to the child manager under the host fragment's
                        // tag, which may be null.
                        newSortFragment.show(fragment.childFragmentManager, fragment.tag)
                    }
                }
            }
            1 -> {
                 run {
                    // Accessing childFragmentManager on a detached fragment throws, so the whole
                    // filter action, analytics included, is skipped when the fragment is not
                    // added.
                    if (fragment.isAdded) {
                        if (AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
                            fragment.accessibilityView?.noAccessibility()
                            fragment.accessibilityView?.clearFocus()
                        }
                        AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent(
                            "plp_filter_clicked",
                            "PLP",
                            PLPConstants.screenName
                        )
                        // Source and source detail from the delegate go along as extra event
                        // parameters; putString also accepts null values.
                        val skusData: Bundle = Bundle()
                        skusData.putString(
                            "plp_source",
                            fragment.plpViewModel.plpDelegate.source
                        )
                        skusData.putString(
                            "plp_source_details",
                            fragment.plpViewModel.plpDelegate.sourceDetail
                        )
                        fragment.newCustomEventsRevamp.newPushCustomEvent(
                            fragment.newCustomEventsRevamp.EC_PRODUCT_LIST_INTERACTIONS,
                            "filter menu open",
                            "",
                            "plp_filter_menu_open",
                            PLPConstants.screenName,
                            "plp screen",
                            fragment.previousScreen,
                            skusData,
                            fragment.previousScreenType
                        )
                        if (fragment.arguments != null && fragment.requireArguments().containsKey(
                                "PLP_TYPE"
                            )
                        ) {
                            // The card view, if any, is hidden while the filter panel is open.
                            if (fragment.cardView != null) {
                                fragment.cardView?.gone()
                            }

                            // Content set to GONE cannot be reached by the screen reader; without
                            // TalkBack the list stays visible under the panel.
                            if (AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
                                fragment.setContentVisibility(View.GONE)
                            }

                            // containsKey guarantees the key exists, but getInt still returns 0 if
                            // the stored value is not an int.
                            val newPlpFilterFragment: NewPlpFilterFragment =
                                NewPlpFilterFragment.newInstance(
                                    fragment.requireArguments().getInt(
                                        "PLP_TYPE"
                                    )
                                )

                            // add newPlpFilterFragment
                            val fm: FragmentManager = fragment.childFragmentManager
                            val fragmentTransaction: FragmentTransaction =
                                fm.beginTransaction()
                            // setCustomAnimations applies only to operations added after it, so it
                            // must come before replace.
                            fragmentTransaction.setCustomAnimations(
                                R.anim.slide_in_bottom,
                                R.anim.slide_out_top
                            )
                            // replace removes whatever is in the filter container, such as an
                            // earlier filter or category panel, and adds the new fragment under
                            // the host tag.
                            fragmentTransaction.replace(
                                fragment.getFilterFragmentContainerId(),
                                newPlpFilterFragment,
                                fragment.tag
                            )
                            // With the back-stack entry, Back pops the panel and restores the
                            // container's previous content.
                            fragmentTransaction.addToBackStack(fragment.tag)

                            // The transaction is committed only if the activity exists and neither
                            // it nor the child manager is destroyed; otherwise it is dropped and
                            // nothing is shown.
                            if (fragment.activity != null && !fragment.activity?.isDestroyed!! && !fm.isDestroyed()) {
                                // commitAllowingStateLoss does not throw after state has been
                                // saved, but the change may be lost if state is later restored.
                                fragmentTransaction.commitAllowingStateLoss()
                                try {
                                    // Runs the queued transaction right away so the panel is in
                                    // place before onClick returns. An IllegalStateException, such
                                    // as one thrown when the manager is already executing
                                    // transactions, is logged and ignored.
                                    fm.executePendingTransactions()
                                } catch (e: IllegalStateException) {
                                    Timber.e(e)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                 run {
                    // This branch mirrors the filter branch but leaves the card view and
                    // accessibility view alone, and it tints the overlay after the commit.
                    if (fragment.isAdded) {
                        AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent(
                            "plp_category_clicked",
                            "PLP", PLPConstants.screenName
                        )
                        val skusData: Bundle = Bundle()
                        skusData.putString(
                            "plp_source",
                            fragment.plpViewModel.plpDelegate.source
                        )
                        skusData.putString(
                            "plp_source_details",
                            fragment.plpViewModel.plpDelegate.sourceDetail
                        )
                        fragment.newCustomEventsRevamp.newPushCustomEvent(
                            fragment.newCustomEventsRevamp.EC_PRODUCT_LIST_INTERACTIONS,
                            "category menu open",
                            "",
                            "plp_category_menu_open",
                            PLPConstants.screenName,
                            "plp screen",
                            fragment.previousScreen,
                            skusData,
                            fragment.previousScreenType
                        )

                        if (fragment.arguments != null && fragment.requireArguments().containsKey(
                                "PLP_TYPE"
                            )
                        ) {
                            if (AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
                                fragment.setContentVisibility(View.GONE)
                            }
                            val categoryFilterFragment: CategoryFilterFragment =
                                CategoryFilterFragment.newInstance(
                                    fragment.requireArguments().getInt(
                                        "PLP_TYPE"
                                    )
                                )

                            // add categoryFilterFragment
                            val fm: FragmentManager = fragment.childFragmentManager
                            val fragmentTransaction: FragmentTransaction =
                                fm.beginTransaction()
                            fragmentTransaction.setCustomAnimations(
                                R.anim.slide_in_bottom,
                                R.anim.slide_out_top
                            )
                            fragmentTransaction.replace(
                                fragment.getFilterFragmentContainerId(),
                                categoryFilterFragment,
                                fragment.tag
                            )
                            fragmentTransaction.addToBackStack(fragment.tag)

                            // Same lifecycle guard as in the filter branch.
                            if (fragment.activity != null && !fragment.activity?.isDestroyed!! && !fm.isDestroyed()) {
                                fragmentTransaction.commitAllowingStateLoss()
                                try {
                                    fm.executePendingTransactions()
                                } catch (e: IllegalStateException) {
                                    Timber.e(e)
                                }
                            }
                            // The overlay tint and 0.5 alpha are applied even when the guard above
                            // skipped the commit.
                            fragment.overlayView?.setBackgroundResource(R.color.filter_bg_color)
                            fragment.overlayView?.alpha = 0.5f
                        }

                    }
                }
            }
        }
    }
}
