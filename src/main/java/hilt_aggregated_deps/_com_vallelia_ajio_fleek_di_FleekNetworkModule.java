package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/** Marks FleekNetworkModule as installed in SingletonComponent, for AJIOApplication_ComponentTreeDeps. */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.vallelia.ajio.fleek.di.FleekNetworkModule"
)
public class _com_vallelia_ajio_fleek_di_FleekNetworkModule {
}
