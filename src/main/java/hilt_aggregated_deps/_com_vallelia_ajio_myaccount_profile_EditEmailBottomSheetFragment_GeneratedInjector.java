package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/** Marks EditEmailBottomSheetFragment_GeneratedInjector as installed in FragmentComponent, for AJIOApplication_ComponentTreeDeps. */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.vallelia.ajio.myaccount.profile.EditEmailBottomSheetFragment_GeneratedInjector"
)
public class _com_vallelia_ajio_myaccount_profile_EditEmailBottomSheetFragment_GeneratedInjector {
}
