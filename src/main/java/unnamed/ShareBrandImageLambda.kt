/*
 * On a non-null string, asks ShareFileHelper for an image file URI from the view model's cached
 * brand URL. It passes the fragment and that string to the callback object. Null input does
 * nothing.
 */
package unnamed

import com.vallelia.ajio.fleek.fragment.FleekFragment
import com.vallelia.ajio.fleek.fragment.`FleekFragment$subscribeObservables$1$1$1`
import com.vallelia.ajio.utility.share.ShareFileHelper

class ShareBrandImageLambda(private val fragment: FleekFragment) : Function1<String?, Unit> {

  override fun invoke(it: String?) {
    if (it != null) {
      val instance = ShareFileHelper.Companion.getInstance()
      val brandUrlCacheForShare = fragment.fleekViewModel.brandUrlCacheForShare
      val context = fragment.requireContext()
      instance.getImageFileURi(brandUrlCacheForShare, context, `FleekFragment$subscribeObservables$1$1$1`(fragment, it))
    }
  }
}
