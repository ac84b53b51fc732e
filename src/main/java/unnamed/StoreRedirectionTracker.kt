package unnamed

import com.vallelia.ajio.search.fragment.SearchFragmentRefresh
import kotlin.jvm.internal.Ref

/**
 * Forwards a store redirection event to the fragment's search view model for tracking.
 */
internal class StoreRedirectionTracker(
    private val fragment: SearchFragmentRefresh,
    private val storeInfoRef: Ref.ObjectRef<*>,
) : (String, String) -> Unit {
    override fun invoke(eventType: String, destinationStoreInfo: String) {
        val viewModel = fragment.searchViewModel
        // The ref is read at call time, so the latest stored value is tracked; a null or
        // non-String element makes the cast throw.
        viewModel.trackZSRToStoreRedirection(
            storeInfoRef.element as String,
            eventType,
            destinationStoreInfo,
            fragment.storeRedirectionData,
        )
    }
}
