package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/** Marks ExampleContentProviderEntryPoint as installed in SingletonComponent, for AJIOApplication_ComponentTreeDeps. */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "com.vallelia.ajio.jiobannerads.di.NetworkModule.ExampleContentProviderEntryPoint"
)
public class _com_vallelia_ajio_jiobannerads_di_NetworkModule_ExampleContentProviderEntryPoint {
}
