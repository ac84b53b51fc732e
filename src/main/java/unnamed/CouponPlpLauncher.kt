/*
 * Suspending action that runs only when the URL is non-null and non-empty and the activity is
 * non-null. It asks the view model to open the PLP fragment for that URL, then starts a
 * CouponBonanzaLoader on the view model scope.
 */
package unnamed

import android.app.Activity
import android.text.TextUtils
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CouponPlpLauncher(val plpUrl:String?,val activity: Activity?, val viewModel: CouponBonanzaViewModel, val viewModelScope: CoroutineScope)
{
      suspend operator fun invoke(scope: CoroutineScope)
      {
          plpUrl?.let {url->
              if (!TextUtils.isEmpty(url) && (activity != null)) {
                  url.let {
                      viewModel.launchPlpFragment(
                          activity,
                          it
                      )
                  }
                  // Inside the same check, so a missing URL or activity starts no loader.
                  viewModelScope.launch(block = CouponBonanzaLoader(viewModel))

              }

          }

      }
}
