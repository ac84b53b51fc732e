/*
 * Supplies one of several objects on demand, picked by the variant number: preferences built from
 * the application context for 0, a closet view model for 1 and 2, and fragment-scoped shared or
 * similar-item view models for 3 and above. Variant 2 gets the closet view model through a
 * provider whose factory wraps a variant-1 instance, so the factory's creation call ends in the
 * direct constructor.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.vallelia.ajio.closet.data.NewClosetViewModel
import com.vallelia.ajio.closet.fragment.NewClosetFragment
import com.vallelia.ajio.pdprefresh.models.SimilarSharedVM
import com.vallelia.ajio.pdprefresh.models.SimilarToVM
import com.vallelia.ajio.utility.preferences.AppPreferences
import com.vallelia.ajio.viewmodel.BaseViewModelFactory

class ClosetViewModelProvider(
    val fragment: NewClosetFragment,
    val variant: Int,
) : () -> Any {

    /**
     * Variant 1 builds the view model directly; the others obtain it through a
     * [ViewModelProvider] whose factory is a variant-1 provider.
     */
    fun createClosetViewModel(): NewClosetViewModel {
        return when (variant) {
            1 -> {
                val application = fragment.requireActivity().application
                NewClosetViewModel(application)
            }
            else -> {
                // The nested provider is built with variant 1 so that invoking it takes the
                // direct-construction branch rather than this one.
                val factory = BaseViewModelFactory(ClosetViewModelProvider(fragment, 1))
                ViewModelProvider(fragment, factory).get(NewClosetViewModel::class.java)
            }
        }
    }

    override fun invoke(): Any {
        return when (variant) {
            0 -> {
                val context = fragment.requireActivity().applicationContext
                AppPreferences(context)
            }
            1 -> createClosetViewModel()
            2 -> createClosetViewModel()
            3 -> ViewModelProvider(fragment).get(SimilarSharedVM::class.java)
            else -> ViewModelProvider(fragment).get(SimilarToVM::class.java)
        }
    }
}
