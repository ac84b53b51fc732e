package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/** Marks BindsModule as installed in ViewModelComponent, for AJIOApplication_ComponentTreeDeps. */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.vallelia.ajio.fleek.viewmodel.SharedFleekViewModel_HiltModules.BindsModule"
)
public class _com_vallelia_ajio_fleek_viewmodel_SharedFleekViewModel_HiltModules_BindsModule {
}
