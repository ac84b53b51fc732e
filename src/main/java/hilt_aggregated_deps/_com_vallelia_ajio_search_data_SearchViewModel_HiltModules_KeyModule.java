package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/** Marks KeyModule as installed in ActivityRetainedComponent, for AJIOApplication_ComponentTreeDeps. */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.vallelia.ajio.search.data.SearchViewModel_HiltModules.KeyModule"
)
public class _com_vallelia_ajio_search_data_SearchViewModel_HiltModules_KeyModule {
}
