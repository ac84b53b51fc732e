package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/** Marks RtoBottomSheet_GeneratedInjector as installed in FragmentComponent, for AJIOApplication_ComponentTreeDeps. */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.vallelia.ajio.rto.ui.RtoBottomSheet_GeneratedInjector"
)
public class _com_vallelia_ajio_rto_ui_RtoBottomSheet_GeneratedInjector {
}
