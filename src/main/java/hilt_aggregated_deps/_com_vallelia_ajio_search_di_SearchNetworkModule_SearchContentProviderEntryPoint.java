package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/** Marks SearchContentProviderEntryPoint as installed in SingletonComponent, for AJIOApplication_ComponentTreeDeps. */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "com.vallelia.ajio.search.di.SearchNetworkModule.SearchContentProviderEntryPoint"
)
public class _com_vallelia_ajio_search_di_SearchNetworkModule_SearchContentProviderEntryPoint {
}
