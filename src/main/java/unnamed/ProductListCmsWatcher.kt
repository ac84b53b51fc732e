/*
 * Builds a coroutine block that watches the early-access view model's CMS data with a banner
 * response handler.
 */
package unnamed

import com.vallelia.ajio.plp.fragment.NewProductListFragment

import kotlinx.coroutines.CoroutineScope

fun ProductListCmsWatcher(fragment: NewProductListFragment): suspend CoroutineScope.() -> Unit = {
    fragment.earlyAccessViewModel.cmsDataSF.watch(
        CmsBannerResponseHandler(fragment)
    )
}
