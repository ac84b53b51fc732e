/*
 * Supplies the NewPlpViewModel for a peek fragment in one of two ways, chosen by id. Id 0 builds a
 * fresh view model from the activity's application and its repositories. Any other id asks a
 * ViewModelProvider scoped to the parent fragment, whose factory wraps a new id-0 provider. The
 * parent's stored instance is therefore reused, and the id-0 path runs only when none exists yet.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.vallelia.ajio.data.repo.NewPlpRepo
import com.vallelia.ajio.data.repo.RtbRepo
import com.vallelia.ajio.data.repo.UserRepo
import com.vallelia.ajio.data.repo.WishListRepo
import com.vallelia.ajio.plp.data.NewPlpViewModel
import com.vallelia.ajio.plp.popandpeek.PlpPeekFragment
import com.vallelia.ajio.services.network.connector.AjioApiConnector
import com.vallelia.ajio.viewmodel.BaseViewModelFactory

class PlpViewModelProvider(
    private val fragment: PlpPeekFragment,
    private val id: Int
) : () -> NewPlpViewModel {

    override fun invoke(): NewPlpViewModel {
        // Any id other than 0 takes the shared path, and requireParentFragment throws if the
        // fragment has no parent.
        return when (id) {
            0 -> {
                // Every repository gets the same application, and requireActivity throws unless
                // the fragment is attached, so this must run after attach.
                NewPlpViewModel(
                    fragment.requireActivity().application,
                    NewPlpRepo(
                        fragment.requireActivity().application,
                        AjioApiConnector.plpApi
                    ),
                    UserRepo(fragment.requireActivity().application),
                    WishListRepo(
                        fragment.requireActivity().application
                    ),
                    RtbRepo(fragment.requireActivity().application)
                )
            }

            else -> {
                // Shares the view model with the parent fragment
                ViewModelProvider(
                    fragment.requireParentFragment(),
                    BaseViewModelFactory(
                        PlpViewModelProvider(
                            fragment,
                            0
                        )
                    )
                ) [NewPlpViewModel::class.java]
            }
        }
    }
}
