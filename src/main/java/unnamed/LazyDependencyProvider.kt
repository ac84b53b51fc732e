/*
 * Builds one of three fragment-bound dependencies on each call, chosen by providerField:
 * AppPreferences for 0, SimilarSharedVM for 1 and SimilarToVM for any other value.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.vallelia.ajio.cart.cartlist.fragment.HalfClosetBottomSheetRefresh
import com.vallelia.ajio.pdprefresh.models.SimilarSharedVM
import com.vallelia.ajio.pdprefresh.models.SimilarToVM
import com.vallelia.ajio.utility.preferences.AppPreferences

class LazyDependencyProvider(private val fragment: HalfClosetBottomSheetRefresh, private val providerField: Int) : () -> Any? {

    override fun invoke(): Any? {
        var obj : Any?
        when(providerField) {
            0 -> {
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this case must run after attachment. Each call builds a new AppPreferences.
                obj = AppPreferences(this.fragment.requireActivity().applicationContext)
            }
            1 -> {
                // Scoped to the fragment's ViewModelStore, so repeated calls return the same
                // instance while that store lives.
                obj = ViewModelProvider(this.fragment).get(SimilarSharedVM::class.java)
            }
            else -> {
                obj = ViewModelProvider(this.fragment).get(SimilarToVM::class.java)
            }
        }
        return obj
    }
}
