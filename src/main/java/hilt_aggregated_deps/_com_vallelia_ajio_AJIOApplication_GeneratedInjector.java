package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/** Marks AJIOApplication_GeneratedInjector as installed in SingletonComponent, for AJIOApplication_ComponentTreeDeps. */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "com.vallelia.ajio.AJIOApplication_GeneratedInjector"
)
public class _com_vallelia_ajio_AJIOApplication_GeneratedInjector {
}
