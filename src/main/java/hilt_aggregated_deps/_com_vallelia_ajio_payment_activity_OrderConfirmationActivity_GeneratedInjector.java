package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/** Marks OrderConfirmationActivity_GeneratedInjector as installed in ActivityComponent, for AJIOApplication_ComponentTreeDeps. */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.vallelia.ajio.payment.activity.OrderConfirmationActivity_GeneratedInjector"
)
public class _com_vallelia_ajio_payment_activity_OrderConfirmationActivity_GeneratedInjector {
}
