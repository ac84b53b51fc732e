package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/** Marks HomeRtoBottomSheet_GeneratedInjector as installed in FragmentComponent, for AJIOApplication_ComponentTreeDeps. */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.vallelia.ajio.rto.ui.HomeRtoBottomSheet_GeneratedInjector"
)
public class _com_vallelia_ajio_rto_ui_HomeRtoBottomSheet_GeneratedInjector {
}
