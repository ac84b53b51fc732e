/*
 * Click handler for a Fleek feed component whose behaviour is fixed by the public constructor that
 * built it. The first opens the search screen through the activity's FleekFragment, using the
 * component's product code and brand. The second follows the first subcomponent's redirection URL
 * as a deep link. When there is no URL, it instead opens view-all and pushes a view-all analytics
 * event.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import com.vallelia.ajio.fleek.fragment.FleekFragment
import com.vallelia.ajio.fleek.ui.composable.home.feed.FleekFeedGAEventsUtil
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver
import com.vallelia.ajio.services.data.fleek.feedModel.Component
import com.vallelia.ajio.utility.safeLet

public class FleekClickLambda private constructor(
  private val id: Int,
  private val component: Component,
  private val context: Activity?,
  private val viewModel: FleekViewModel,
) : () -> Unit {
  /**
   * Both constructors take the same argument types and differ only in order. This order gives id
   * 0, the search behaviour, and the other order gives id 1.
   */
  public constructor(context: Activity?, viewModel: FleekViewModel, component: Component) :
      this(0, component, context, viewModel)

  public constructor(component: Component, context: Activity?, viewModel: FleekViewModel) :
      this(1, component, context, viewModel)

  override fun invoke() {
    if (id != 0) {
      val url: String? = component.subcomponent?.firstOrNull()?.cta?.redirectionUrl
      // With a URL, the owner's code and name go to safeLet with a bundle-filling callback, and
      // the bundle is then passed with the URL to the deep link resolver.
      if (!url.isNullOrEmpty()) {
        val bundle: Bundle = Bundle()
        safeLet(component.subComponentsOwner?.code, component.subComponentsOwner?.name,
            BundleParamsLambda(bundle, 15))
        DeepLinkResolver.getInstance().setPageLink(context, url, bundle)
      } else if (context != null) {
        safeLet(component.subComponentsOwner?.code, component.subComponentsOwner?.name,
            FleekViewAllLambda(viewModel, context, 16))
        FleekFeedGAEventsUtil.pushViewAllProductButtonEvent(component.subComponentsOwner?.name ?: "",
            component.postId, true)
      }
      return
    }
    val activity: Activity? = this.context
    if (activity != null) {
      val fleekFragment: FleekFragment = viewModel.getFleekFragment(activity)
      val productCode: String = viewModel.getProductCode(component) ?: ""
      val productBrand: String = viewModel.getProductBrand(component) ?: ""
      fleekFragment.navigateToSearchScreen(productCode, productBrand)
      return
    }
  }
}
