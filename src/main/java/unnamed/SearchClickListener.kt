/*
 * Handles clicks on the search screen, and each listener instance runs one behaviour chosen by its
 * action code. The behaviours are clearing the query, showing search history, leaving the screen,
 * logging search-bar and image-search analytics, opening the camera or gallery, or toggling
 * history edit mode. Every view and flag it reads or changes belongs to the held
 * SearchFragmentRefresh. Most branches push an analytics event through the fragment's
 * customEvents, passing the fragment's analytics label and value.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.payment.fragment.ImageSearchBottomSheetFragment
import com.vallelia.ajio.search.data.SearchABFlags
import com.vallelia.ajio.search.fragment.SearchFragmentRefresh
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.UiUtils
import timber.log.Timber
import java.util.Locale

class SearchClickListener(
    private val fragment: SearchFragmentRefresh,
    private val action: Int // selects which click handler runs
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Codes 0 to 7 each have their own branch; any other value, including a negative one,
        // falls through to the edit-mode toggle.
        when (action) {
            0 -> {
                // The text may be null, and then clearing is skipped while the clear container is
                // still hidden.
                fragment.searchETVRefresh.text?.clear()
                fragment.clearContainer?.setVisibility(View.GONE)
            }
            1 -> {
                // Previous searches are refreshed through the view model with the fragment's
                // filter, then history is shown and suggestions and results are hidden.
                fragment.searchViewModel.filteredAndSortedPreviousSearches(fragment.previousSearchFilter)
                fragment.searchInfoContainer?.setVisibility(View.VISIBLE)
                fragment.searchSuggestionContainer?.setVisibility(View.GONE)
                fragment.searchList?.setVisibility(View.GONE)
                fragment.searchHistoryLayout?.setVisibility(View.VISIBLE)
            }
            2 -> {
                val isautoSuggestionNewUIEnabled = SearchABFlags.isautoSuggestionNewUIEnabled
                val customEvents = fragment.customEvents
                // The two events differ only in their label: "back button" under the new
                // autosuggestion UI, "cross button" otherwise.
                if (isautoSuggestionNewUIEnabled) {
                    customEvents.newPushCustomEvent(customEvents.EC_USER_INTERACTION, customEvents.EA_NAV_CLICK_HEADER, "back button", "navigation_click", "search screen", "search screen", fragment.analyticsLabel, null, fragment.analyticsValue)
                } else {
                    customEvents.newPushCustomEvent(customEvents.EC_USER_INTERACTION, customEvents.EA_NAV_CLICK_HEADER, "cross button", "navigation_click", "search screen", "search screen", fragment.analyticsLabel, null, fragment.analyticsValue)
                }
                // Navigation runs only while the fragment has an activity that is not finishing;
                // an IllegalStateException raised here is logged instead of escaping the click.
                try {
                    if (fragment.getActivity() != null && !fragment.requireActivity().isFinishing()) {
                        val parentFragment = fragment.activityFragmentListener.getParentFragment()
                        val childFragmentManager = parentFragment?.childFragmentManager
                        if (childFragmentManager != null) {
                            // popBackStackImmediate pops synchronously, so the pop has finished
                            // before the home activity re-checks its home base.
                            childFragmentManager.popBackStackImmediate()
                        }
                        val listener = fragment.activityHomeCheckListener
                        // Only an AjioHomeActivity listener is told to re-check; any other
                        // listener is left alone.
                        if (listener != null && listener is AjioHomeActivity) {
                            listener.checkAndSetHomeBaseIfRequired(false)
                        }
                    }
                } catch (e: IllegalStateException) {
                    Timber.e(e)
                }
            }
            3 -> {
                val q0 = fragment.customEvents
                val ec_SEARCH_BAR_INTERACTIONS = q0.EC_SEARCH_BAR_INTERACTIONS
                // The current query text is sent as the event label, and then the luxe state is
                // updated with the current luxe flag.
                q0.newPushCustomEvent(ec_SEARCH_BAR_INTERACTIONS, "search icon click", fragment.searchETVRefresh.text.toString(), "search_bar_interactions", "search screen", "search screen", fragment.analyticsLabel, null, fragment.analyticsValue)
                fragment.updateLuxeState(LuxeUtil.isLuxeEnabled())
            }
            4 -> {
                // Shows the image search bottom sheet on the fragment's child fragment manager
                // under the tag "ImageSearch". It then logs the click with a label that concat2
                // builds from the screen name and "-icon".
                ImageSearchBottomSheetFragment.newInstance(fragment, "SEARCH").show(fragment.getChildFragmentManager(), "ImageSearch")
                val q02 = fragment.customEvents
                val ec_IMAGE_SEARCH = q02.EC_IMAGE_SEARCH
                val companion = AnalyticsManager.Companion
                q02.newPushCustomEvent(ec_IMAGE_SEARCH, "image search click", concat2(AnalyticsHelper.getScreenName(companion), "-icon"), "event_image_search_click", AnalyticsHelper.getScreenName(companion), "home landing screen", fragment.analyticsLabel, null, fragment.analyticsValue)
            }
            5 -> {
                // The photo capture is started before the interaction is logged; the gallery
                // branch below follows the same order with a different label.
                fragment.takePhoto()
                val q03 = fragment.customEvents
                val ec_IMAGE_SEARCH2 = q03.EC_IMAGE_SEARCH
                val companion2 = AnalyticsManager.Companion
                q03.newPushCustomEvent(ec_IMAGE_SEARCH2, "search by image interactions", "Click a photo", "event_search_by_image_interactions", AnalyticsHelper.getScreenName(companion2), "home landing screen", fragment.analyticsLabel, null, fragment.analyticsValue)
            }
            6 -> {
                fragment.selectFromGallery()
                val q04 = fragment.customEvents
                val ec_IMAGE_SEARCH3 = q04.EC_IMAGE_SEARCH
                val companion3 = AnalyticsManager.Companion
                q04.newPushCustomEvent(ec_IMAGE_SEARCH3, "search by image interactions", "Select from gallery", "event_search_by_image_interactions", AnalyticsHelper.getScreenName(companion3), "home landing screen", fragment.analyticsLabel, null, fragment.analyticsValue)
            }
            7 -> {
                val q05 = fragment.customEvents
                val ec_SEARCH_BAR_INTERACTIONS2 = q05.EC_SEARCH_BAR_INTERACTIONS
                q05.newPushCustomEvent(ec_SEARCH_BAR_INTERACTIONS2, "cross icon click", fragment.searchETVRefresh.text.toString(), "search_bar_interactions", "search screen", "search screen", fragment.analyticsLabel, null, fragment.analyticsValue)
                // The query is logged before it is cleared, so the event records the text the user
                // removed.
                fragment.searchETVRefresh.text.clear()
                fragment.clearIcon?.setVisibility(View.GONE)
            }
            else -> {
                // onEditClicked runs before editEnabled is flipped, so it sees the previous edit
                // state.
                fragment.onEditClicked()
                fragment.editEnabled = !fragment.editEnabled
                // The label names the next action: "Done" while edit mode is on, "Edit" while it
                // is off.
                val label = if (fragment.editEnabled) "Done" else "Edit"
                // In luxe mode the label is uppercased with the default locale and wrapped in
                // underline HTML; if that throws, the plain label is set instead.
                if (LuxeUtil.isLuxeEnabled()) {
                    try {
                        val editButton = fragment.editButton
                        if (editButton != null) {
                            val upperCase = label.toUpperCase(Locale.getDefault())
                            editButton.text = UiUtils.fromHtml("<u>$upperCase</u>")
                        }
                    } catch (th: Throwable) {
                        val editButton2 = fragment.editButton
                        if (editButton2 != null) {
                            editButton2.text = label
                        }
                    }
                } else {
                    val editButton3 = fragment.editButton
                    if (editButton3 != null) {
                        editButton3.text = label
                    }
                }
                // The adapter receives the new edit state and, when the history list exists, is
                // set on it again.
                fragment.mSearchHistoryAdapter.isEditEnable = fragment.editEnabled
                val searchHistoryList = fragment.searchHistoryList
                if (searchHistoryList != null) {
                    searchHistoryList.adapter = fragment.mSearchHistoryAdapter
                }
            }
        }
    }
}
