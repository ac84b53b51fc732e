/*
 * Stores each search result list a flow emits in the view model, republishes it through the view
 * model's state holder and logs each load.
 */
package unnamed;

import com.vallelia.ajio.search.data.SearchViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import timber.log.Timber;

public final class SearchResultsCollector implements FlowCollector {
    public final SearchViewModel viewModel;

    public SearchResultsCollector(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        List list = (List) obj;
        Timber.Forest.d("load success", new Object[0]);
        SearchViewModel searchViewModel = this.viewModel;
        searchViewModel.setSearchRvEntries(list);
        // The state is set from the getter only after the setter has run, so it reflects what the
        // setter stored.
        searchViewModel.getSearchRvEntriesState().setValue(searchViewModel.getSearchRvEntries());
        return Unit.INSTANCE;
    }
}
