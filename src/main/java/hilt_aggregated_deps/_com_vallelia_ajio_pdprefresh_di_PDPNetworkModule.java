package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/** Marks PDPNetworkModule as installed in SingletonComponent, for AJIOApplication_ComponentTreeDeps. */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.vallelia.ajio.pdprefresh.di.PDPNetworkModule"
)
public class _com_vallelia_ajio_pdprefresh_di_PDPNetworkModule {
}
