package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/** Marks AjioHomeActivity_GeneratedInjector as installed in ActivityComponent, for AJIOApplication_ComponentTreeDeps. */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.vallelia.ajio.home.AjioHomeActivity_GeneratedInjector"
)
public class _com_vallelia_ajio_home_AjioHomeActivity_GeneratedInjector {
}
