package unnamed

import androidx.lifecycle.Observer
import com.vallelia.ajio.home.landingpage.fragment.AjioHomeFragment
import com.vallelia.ajio.pdprefresh.fragments.NewProductDetailsFragment
import com.vallelia.ajio.services.entity.Component

/**
 * Banner ads arriving for a screen. On home (bannerHomePage): once the ads are loaded, the last CMS
 * response is shown again so the ads are merged into it; a failed load changes nothing. On the PDP
 * (additionalBannerLD): the extra banner, or null, goes to the product page.
 */
class BannerAdObserver private constructor(
    private val homeFragment: AjioHomeFragment?,
    private val pdpFragment: NewProductDetailsFragment?
) : (Boolean?) -> Unit, Observer<Component?> {

    constructor(fragment: AjioHomeFragment) : this(fragment, null)

    constructor(fragment: NewProductDetailsFragment, kind: Int) : this(null, fragment)

    override fun invoke(loaded: Boolean?) {
        val fragment = homeFragment ?: return
        if (loaded == true && fragment.isAdded) {
            fragment.lastResponse?.let { fragment.onCmsResponse(it) }
        }
    }

    override fun onChanged(value: Component?) {
        pdpFragment?.handleBannerData(value)
    }
}
