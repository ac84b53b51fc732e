package unnamed

import androidx.lifecycle.ViewModelProvider
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.jiobannerads.BannerAdViewModel
import com.vallelia.ajio.pdprefresh.fragments.NewProductDetailsFragment
import com.vallelia.ajio.pdprefresh.models.NewPDPViewModel
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.preferences.AppPreferences

/**
 * The initializers of the product page's lazy fields, by kind: 1 the application, 2 the banner-ad
 * view model, 5 the product view model, 7 the preferences, 8 the analytics manager, 9 the user's
 * information. The fragment must be attached when the value is first read.
 */
class LazyFactory<T>(private val fragment: NewProductDetailsFragment, private val kind: Int) : () -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        val value: Any? = when (kind) {
            1 -> fragment.requireActivity().application
            2 -> ViewModelProvider(fragment)[BannerAdViewModel::class.java]
            5 -> ViewModelProvider(fragment)[NewPDPViewModel::class.java]
            7 -> AppPreferences(fragment.requireActivity().applicationContext)
            8 -> AnalyticsManager.getInstance()
            else -> UserInformation.getInstance(fragment.requireContext())
        }
        return value as T
    }
}
