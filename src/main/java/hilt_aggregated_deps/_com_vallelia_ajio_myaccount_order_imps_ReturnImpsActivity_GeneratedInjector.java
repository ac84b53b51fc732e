package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/** Marks ReturnImpsActivity_GeneratedInjector as installed in ActivityComponent, for AJIOApplication_ComponentTreeDeps. */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.vallelia.ajio.myaccount.order.imps.ReturnImpsActivity_GeneratedInjector"
)
public class _com_vallelia_ajio_myaccount_order_imps_ReturnImpsActivity_GeneratedInjector {
}
