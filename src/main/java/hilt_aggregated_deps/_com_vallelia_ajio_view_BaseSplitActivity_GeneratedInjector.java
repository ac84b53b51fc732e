package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/** Marks BaseSplitActivity_GeneratedInjector as installed in ActivityComponent, for AJIOApplication_ComponentTreeDeps. */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.vallelia.ajio.view.BaseSplitActivity_GeneratedInjector"
)
public class _com_vallelia_ajio_view_BaseSplitActivity_GeneratedInjector {
}
