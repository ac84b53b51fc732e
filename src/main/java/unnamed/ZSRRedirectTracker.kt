package unnamed

import com.vallelia.ajio.search.fragment.SearchFragmentRefresh

/*
Tracks the ZSR to store redirection event of the search screen.
*/
class ZSRRedirectTracker(private val fragment: SearchFragmentRefresh, private val listName: () -> String) : (String, String) -> Unit {
    override fun invoke(eventType: String, destinationStore: String) {
        // listName is read on each call, so the current list name is tracked.
        fragment.searchViewModel.trackZSRToStoreRedirection(listName(),eventType,destinationStore,fragment.searchSource)
    }
}
