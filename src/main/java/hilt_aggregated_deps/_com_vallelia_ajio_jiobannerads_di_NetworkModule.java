package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/** Marks NetworkModule as installed in SingletonComponent, for AJIOApplication_ComponentTreeDeps. */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.vallelia.ajio.jiobannerads.di.NetworkModule"
)
public class _com_vallelia_ajio_jiobannerads_di_NetworkModule {
}
