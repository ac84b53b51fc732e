/*
 * Supplies home-screen objects for an activity, chosen by kind. Kind 0 builds an app-indexing
 * helper from the application. Kind 1 builds a new HomeViewModel directly. Any other kind gets one
 * through a ViewModelProvider scoped to the activity.
 */
package unnamed

import com.vallelia.ajio.data.repo.HomeRepo
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.home.HomeAppIndexing
import com.vallelia.ajio.home.viewmodel.HomeViewModel
import com.vallelia.ajio.viewmodel.BaseViewModelFactory
import androidx.lifecycle.ViewModelProvider

class HomeComponentFactory(val activity: AjioHomeActivity, val kind: Int) : Function0<Any> {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return HomeAppIndexing(activity.application)
            }
            1 -> {
                return createHomeViewModel()
            }
            else -> {
                return createHomeViewModel()
            }
        }
    }

    /**
     * This is public and looks only at kind, so calling it while kind is 0 takes the provider
     * path.
     */
    fun createHomeViewModel(): HomeViewModel {
        when (kind) {
            1 -> {
                return HomeViewModel(activity.application, HomeRepo(activity.applicationContext))
            }
            else -> {
                // The provider runs this factory only when the activity's store has no
                // HomeViewModel yet, so repeated calls return one shared instance, while kind 1
                // makes a new one each time.
                return ViewModelProvider(this@HomeComponentFactory.activity, BaseViewModelFactory {
                    HomeViewModel(activity.application, HomeRepo(activity.applicationContext))
                }).get(HomeViewModel::class.java)
            }
        }
    }
}
