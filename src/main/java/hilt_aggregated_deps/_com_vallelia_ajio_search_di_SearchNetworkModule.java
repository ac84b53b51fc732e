package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/** Marks SearchNetworkModule as installed in SingletonComponent, for AJIOApplication_ComponentTreeDeps. */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.vallelia.ajio.search.di.SearchNetworkModule"
)
public class _com_vallelia_ajio_search_di_SearchNetworkModule {
}
