package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/** Marks KeyModule as installed in ActivityRetainedComponent, for AJIOApplication_ComponentTreeDeps. */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.vallelia.ajio.fleek.viewmodel.FleekViewModel_HiltModules.KeyModule"
)
public class _com_vallelia_ajio_fleek_viewmodel_FleekViewModel_HiltModules_KeyModule {
}
