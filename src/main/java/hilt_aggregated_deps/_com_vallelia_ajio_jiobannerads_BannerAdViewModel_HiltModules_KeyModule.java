package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/** Marks KeyModule as installed in ActivityRetainedComponent, for AJIOApplication_ComponentTreeDeps. */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.vallelia.ajio.jiobannerads.BannerAdViewModel_HiltModules.KeyModule"
)
public class _com_vallelia_ajio_jiobannerads_BannerAdViewModel_HiltModules_KeyModule {
}
