/*
 * Bundles several Fleek fragment callbacks in one Function0, with id choosing the job. Case 0
 * connects view model observables to handlers wrapped in ObserverAdapter. Case 1 reports seen
 * stories. Case 2 builds a NewPlpViewModel from fresh repositories. The default case hands a
 * case-2 instance to BaseViewModelFactory, so a ViewModelProvider builds the view model only when
 * it has none stored for the fragment. Content draws the Fleek home through HomeBaseView.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.vallelia.ajio.data.repo.NewPlpRepo
import com.vallelia.ajio.data.repo.RtbRepo
import com.vallelia.ajio.data.repo.UserRepo
import com.vallelia.ajio.data.repo.WishListRepo
import com.vallelia.ajio.fleek.fragment.FleekFragment
import com.vallelia.ajio.fleek.ui.composable.home.base.home.HomeBaseView
import com.vallelia.ajio.plp.data.NewPlpViewModel
import com.vallelia.ajio.services.network.connector.AjioApiConnector
import com.vallelia.ajio.viewmodel.BaseViewModelFactory

/**
 * Fleek fragment callbacks chosen by [id]: 0 wires the observers, 1 reports the seen stories,
 * 2 builds a [NewPlpViewModel], any other value obtains one through a [ViewModelProvider].
 */
class FleekFragmentLambda(
    private val fragment: FleekFragment,
    private val id: Int,
) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (id) {
        0 -> {
            // Most observers use the fragment as lifecycle owner, but the GPS observer below uses
            // viewLifecycleOwner, so it stops when the fragment's view is destroyed.
            fragment.fleekViewModel.wishlistDelegate.addToClosetObservable
                .observe(fragment, ObserverAdapter(13, AddToClosetHandler(fragment)))
            fragment.fleekViewModel.wishlistDelegate.removeProductFromWishlistLD
                .observe(fragment, ObserverAdapter(13, RemoveFromWishlistHandler(fragment)))
            fragment.fleekViewModel.getGPSDataObservable()
                .observe(fragment.viewLifecycleOwner, ObserverAdapter(13, GpsDataHandler(fragment)))
            fragment.subscribeObservables()
            fragment.plpViewModel.plpDelegate.categoryProductObservable
                .observe(fragment, ObserverAdapter(13, CategoryProductHandler(fragment)))
            fragment.rtoViewModel.rtoResponseLD
                .observe(fragment, ObserverAdapter(13, RtoResponseHandler(fragment)))
            Unit
        }

        1 -> {
            // Reports only while the story progress flag is set, then clears the flag, so a
            // repeated call sends nothing until the flag is set again.
            if (fragment.sharedFleekVM.storyProgressState.value) {
                // Null post ids are dropped before the list is sent.
                fragment.fleekViewModel.updateSeenItemsList(
                    fragment.sharedFleekVM.listSeenPostsIds.filterNotNullTo(ArrayList()),
                    "STORY",
                    "STORY"
                )
                fragment.sharedFleekVM.updateStoryProgressState(false)
            }
            Unit
        }

        2 -> {
            val application = fragment.requireActivity().application
            // Each repository gets the same activity Application passed to the view model, and the
            // PLP repository also gets the PLP API from AjioApiConnector.
            val newPlpRepo = NewPlpRepo(fragment.requireActivity().application, AjioApiConnector.getPlpApi())
            val userRepo = UserRepo(fragment.requireActivity().application)
            val wishlistRepo = WishListRepo(fragment.requireActivity().application)
            val rtbRepo = RtbRepo(fragment.requireActivity().application)
            NewPlpViewModel(
                application,
                newPlpRepo,
                userRepo,
                wishlistRepo,
                rtbRepo
            )
        }

        else -> ViewModelProvider(
            fragment,
            BaseViewModelFactory(FleekFragmentLambda(fragment, 2) as () -> NewPlpViewModel)
        ).get(NewPlpViewModel::class.java)
    }

    /**
     * Kind 13: the Fleek home inside the fragment's surface (top bar, bottom bar and the bottom
     * bar's screens). Those screens are child fragments swapped into their container by the
     * commit function handed down.
     */
    @Composable
    fun Content() {
        // The commit function captures the child fragment and tag, and replaces whatever the
        // container holds only when HomeBaseView calls it with a transaction and container id;
        // this lambda does not commit the transaction itself.
        HomeBaseView(
            fragment.fleekViewModel,
            fragment.sharedFleekVM,
            fragment.childFragmentManager,
            fragment.avatarNavController,
            fragment.navController,
            getCommitFunction = { child, tag ->
                { transaction: FragmentTransaction, containerId: Int ->
                    transaction.replace(containerId, child, tag)
                    Unit
                }
            }
        )
    }
}
