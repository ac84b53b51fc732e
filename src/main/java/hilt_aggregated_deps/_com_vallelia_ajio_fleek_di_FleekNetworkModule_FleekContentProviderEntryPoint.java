package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/** Marks FleekContentProviderEntryPoint as installed in SingletonComponent, for AJIOApplication_ComponentTreeDeps. */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "com.vallelia.ajio.fleek.di.FleekNetworkModule.FleekContentProviderEntryPoint"
)
public class _com_vallelia_ajio_fleek_di_FleekNetworkModule_FleekContentProviderEntryPoint {
}
