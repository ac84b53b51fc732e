/*
 * Supplies one dependency for a product-list fragment each time it is invoked, picked by the
 * integer kind. Kinds 0 to 6 give app preferences, a view model from the fragment's
 * ViewModelProvider, or a freshly built NewPlpViewModel; any other kind gives a video player. Kind
 * 4 passes a nested provider of kind 3 through BaseViewModelFactory. The view model store then
 * creates a NewPlpViewModel through createPlpViewModel only when it does not already hold one.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.vallelia.ajio.data.repo.NewPlpRepo
import com.vallelia.ajio.data.repo.RtbRepo
import com.vallelia.ajio.data.repo.UserRepo
import com.vallelia.ajio.data.repo.WishListRepo
import com.vallelia.ajio.earlyaccess.EarlyAccessViewModel
import com.vallelia.ajio.jiobannerads.BannerAdViewModel
import com.vallelia.ajio.pdprefresh.models.SimilarSharedVM
import com.vallelia.ajio.pdprefresh.models.SimilarToVM
import com.vallelia.ajio.plp.data.NewPlpViewModel
import com.vallelia.ajio.plp.fragment.NewProductListFragment
import com.vallelia.ajio.services.network.connector.AjioApiConnector
import com.vallelia.ajio.utility.preferences.AppPreferences
import com.vallelia.ajio.videoPlayer.player.AjioMultiVideoPlayer
import com.vallelia.ajio.viewmodel.BaseViewModelFactory

class FragmentDependencyProvider(private val fragment: NewProductListFragment, private val kind: Int) : () -> Any? {

    /**
     * Builds a new view model with new repositories on the fragment's application. requireActivity
     * throws if the fragment is not attached to an activity.
     */
    fun createPlpViewModel(): NewPlpViewModel {
        return NewPlpViewModel(fragment.requireActivity().getApplication(),
            NewPlpRepo(fragment.requireActivity().getApplication(), AjioApiConnector.getPlpApi()),
            UserRepo(fragment.requireActivity().getApplication()),
            WishListRepo(fragment.requireActivity().getApplication()),
            RtbRepo(fragment.requireActivity().getApplication()))
    }

    override fun invoke(): Any? {
        return when (kind) {
            0 -> AppPreferences(fragment.requireActivity().getApplicationContext())
            1 -> ViewModelProvider(fragment).get(BannerAdViewModel::class.java)
            2 -> ViewModelProvider(fragment).get(EarlyAccessViewModel::class.java)
            3 -> createPlpViewModel()
            4 -> {
                // Kind 3 makes the nested provider build the view model through
                // createPlpViewModel.
                val plpKind = 3
                ViewModelProvider(fragment, BaseViewModelFactory(FragmentDependencyProvider(fragment, plpKind))).get(NewPlpViewModel::class.java)
            }
            5 -> ViewModelProvider(fragment).get(SimilarSharedVM::class.java)
            6 -> ViewModelProvider(fragment).get(SimilarToVM::class.java)
            else -> AjioMultiVideoPlayer(fragment.requireContext())
        }
    }
}
