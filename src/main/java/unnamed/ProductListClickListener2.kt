/*
 * Routes clicks from several product-list toolbar and empty-state views to the product list
 * fragment. The integer passed at construction chooses the action.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.PlpListViewEvents
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.plp.PLPConstants
import com.vallelia.ajio.plp.PLPViewType
import com.vallelia.ajio.plp.fragment.AjioProductListFragment

class ProductListClickListener2(private val fragment: AjioProductListFragment, private val type: Int) : View.OnClickListener {

        override fun onClick(v: View?) {
            when (type) {
                // 0 opens navigation, 1 search, 2 home, 3 cart and 5 the filter sheet. 4 toggles
                // between list and grid, and any other value retries the image search.
                0 -> fragment.onNavigationClick()
                1 -> fragment.onSearchClick()
                // The cast throws if the host activity is not an AjioHomeActivity.
                2 -> {
                    (fragment.requireActivity() as AjioHomeActivity).onHomeClick()
                    AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("button_click", "Home_button_Shortcut_clicked", PLPConstants.screenName);
                }
                3 -> {
                    fragment.startCartActivity()
                }
                4 -> {
                    // The event is logged with the view type before it is flipped. setRecyclerView
                    // then rebuilds the list in the new layout.
                    PlpListViewEvents.getInstance().logToggleButtonClickEvent(fragment.plpViewType)
                    fragment.plpViewType = if (fragment.plpViewType == PLPViewType.LIST) PLPViewType.GRID else PLPViewType.LIST
                    fragment.setRecyclerView()
                }
                5 -> {
                    fragment.showFilterSheet()
                }
                else -> {
                    // Hides the empty view before retrying, then logs a "try again" event with the
                    // uploaded image name and URL.
                    fragment.emptyView?.visibility = View.GONE
                    fragment.retryImageSearch()

                    fragment.customEvents.newPushCustomEvent(fragment.customEvents.EC_IMAGE_SEARCH, "try again", "", "event_upload_image_interactions", "search plp screen", "search plp screen", fragment.uploadImageName, null, fragment.uploadImageUrl)
                }
            }
        }
    }
