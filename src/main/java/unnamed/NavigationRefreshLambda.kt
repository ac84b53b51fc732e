/*
 * Callback that refreshes the home navigation view of a product list fragment after a navigation
 * load succeeds. It passes the loaded data with the store id, or nulls when the data is missing or
 * has no child or link details.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.plp.fragment.NewProductListFragment
import com.vallelia.ajio.services.data.Home.NavigationParent
import com.vallelia.ajio.utility.AppUtils
import kotlin.jvm.internal.Lambda

class NavigationRefreshLambda(
    @JvmField val fragment: NewProductListFragment
) : Lambda<Unit>(1), (DataCallback<*>) -> Unit {

    override fun invoke(dataCallback: DataCallback<*>) {
        // Invalid or non-success callbacks leave the view untouched rather than clearing it.
        if (AppUtils.getInstance().isValidDataCallback(dataCallback) && dataCallback.status == DataCallback.SUCCESS) {
            val data = dataCallback.data as NavigationParent?
            // Navigation is shown only when there are child or link details
            if (data != null && (!data.childDetails.isNullOrEmpty() || !data.linkDetails.isNullOrEmpty())) {
                fragment.homeListener.refreshNavigationView(data, fragment.plpViewModel.plpDelegate.storeId)
                return
            }
            fragment.homeListener.refreshNavigationView(null, null)
        }
    }
}
