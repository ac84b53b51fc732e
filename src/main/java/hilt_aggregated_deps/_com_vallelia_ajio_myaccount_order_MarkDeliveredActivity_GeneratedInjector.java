package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/** Marks MarkDeliveredActivity_GeneratedInjector as installed in ActivityComponent, for AJIOApplication_ComponentTreeDeps. */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.vallelia.ajio.myaccount.order.MarkDeliveredActivity_GeneratedInjector"
)
public class _com_vallelia_ajio_myaccount_order_MarkDeliveredActivity_GeneratedInjector {
}
