/*
 * Supplies objects an AjioHomeFragment needs, chosen by an integer kind: the application, user
 * information, or fragment-scoped view models from ViewModelProvider. For closet, notification and
 * user view models, the non-creating kind builds a factory around a second provider with the
 * creating kind (2, 6 or 12). That provider's invoke then constructs the view model directly from
 * the activity's application. Kinds not listed in invoke fall back to the user view model.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.vallelia.ajio.closet.data.NewClosetViewModel
import com.vallelia.ajio.data.repo.UserRepo
import com.vallelia.ajio.earlyaccess.EarlyAccessViewModel
import com.vallelia.ajio.home.landingpage.fragment.AjioHomeFragment
import com.vallelia.ajio.jiobannerads.BannerAdViewModel
import com.vallelia.ajio.myaccount.order.viewmodel.OrderListViewModel
import com.vallelia.ajio.notifications.data.NotificationViewModel
import com.vallelia.ajio.plp.data.NewPlpViewModel
import com.vallelia.ajio.search.data.SearchViewModel
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.viewmodel.AddressViewModel
import com.vallelia.ajio.viewmodel.BaseViewModelFactory
import com.vallelia.ajio.viewmodel.UserViewModel

class HomeViewModelProvider(private val fragment: AjioHomeFragment, private val kind: Int) : () -> Any? {

    /**
     * Kind 2 constructs the view model directly. Other kinds, such as 3, ask the fragment's
     * ViewModelProvider, which calls the kind-2 factory only when its store holds no instance yet.
     */
    fun createClosetViewModel(): NewClosetViewModel =
        when (kind) {
            2 -> {
                val application = fragment.requireActivity().application
                NewClosetViewModel(application)
            }
            else -> ViewModelProvider(fragment, BaseViewModelFactory(HomeViewModelProvider(fragment, 2)))
                .get(NewClosetViewModel::class.java)
        }

    /**
     * Same split as the closet case: kind 6 constructs, and kind 7 goes through the provider with
     * a kind-6 factory.
     */
    fun createNotificationViewModel(): NotificationViewModel =
        when (kind) {
            6 -> {
                val application = fragment.requireActivity().application
                NotificationViewModel(application)
            }
            else -> ViewModelProvider(fragment, BaseViewModelFactory(HomeViewModelProvider(fragment, 6)))
                .get(NotificationViewModel::class.java)
        }

    fun createUserViewModel(): UserViewModel =
        when (kind) {
            // requireActivity is called twice, once for the view model and once for its UserRepo,
            // and throws if the fragment is not attached.
            12 -> {
                val application = fragment.requireActivity().application
                val application2 = fragment.requireActivity().application
                UserViewModel(application, UserRepo(application2))
            }
            else -> ViewModelProvider(fragment, BaseViewModelFactory(HomeViewModelProvider(fragment, 12)))
                .get(UserViewModel::class.java)
        }

    /**
     * Returns Any? because each branch yields a different type, so callers must cast to what their
     * kind produces.
     */
    override fun invoke() = when (kind) {
        5 -> {
            fragment.requireActivity().application
        }
        12 -> {
            createUserViewModel()
        }
        9 -> {
            val application = fragment.requireActivity().application
            // NewPlpViewModel is scoped to the fragment and built through ViewModelCreatorLambda.
            ViewModelProvider(fragment, BaseViewModelFactory(ViewModelCreatorLambda(application, fragment, 6)))
                .get(NewPlpViewModel::class.java)
        }
        2, 3 -> {
            createClosetViewModel()
        }
        6, 7 -> {
            createNotificationViewModel()
        }
        11 -> {
            // Uses the application context rather than the fragment's context for UserInformation.
            UserInformation.getInstance(fragment.requireContext().applicationContext)
        }
        4 -> {
            ViewModelProvider(fragment).get(EarlyAccessViewModel::class.java)
        }
        1 -> {
            ViewModelProvider(fragment).get(BannerAdViewModel::class.java)
        }
        10 -> {
            ViewModelProvider(fragment).get(SearchViewModel::class.java)
        }
        0 -> {
            // A creator set in ConfigLambda.ADDRESS_VIEW_MODEL replaces the default factory; when
            // it is null, the provider's default factory builds AddressViewModel.
            val creator = ConfigLambda.ADDRESS_VIEW_MODEL
            if (creator == null) {
                ViewModelProvider(fragment).get(AddressViewModel::class.java)
            } else {
                ViewModelProvider(fragment, BaseViewModelFactory(creator)).get(AddressViewModel::class.java)
            }
        }
        8 -> {
            ViewModelProvider(fragment).get(OrderListViewModel::class.java)
        }
        else -> {
            // Unlisted kinds, for example 13, take the provider path with a kind-12 factory.
            createUserViewModel()
        }
    }

}
