package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/** Marks CancelOdBottomSheetFragment_GeneratedInjector as installed in FragmentComponent, for AJIOApplication_ComponentTreeDeps. */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.vallelia.ajio.myaccount.order.revamp.CancelOdBottomSheetFragment_GeneratedInjector"
)
public class _com_vallelia_ajio_myaccount_order_revamp_CancelOdBottomSheetFragment_GeneratedInjector {
}
