/*
 * A suspend block that, when the activity is non-null, gets a fragment from the view model's
 * getFleekFragment and calls launchSwitchStoreFragment(true, false) on it.
 */
package unnamed

import android.app.Activity
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import kotlinx.coroutines.CoroutineScope

class SwitchStoreLaunchCoroutine(var activity: Activity?, var viewModel: FleekViewModel) :
    suspend (CoroutineScope) -> Unit {


    override suspend fun invoke(scope: CoroutineScope) {
        if (activity != null) {
            viewModel.getFleekFragment(activity!!).launchSwitchStoreFragment(true, false)
        }
    }

}
