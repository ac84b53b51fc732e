package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/** Marks OrderConfirmationFragment_GeneratedInjector as installed in FragmentComponent, for AJIOApplication_ComponentTreeDeps. */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.vallelia.ajio.payment.fragment.OrderConfirmationFragment_GeneratedInjector"
)
public class _com_vallelia_ajio_payment_fragment_OrderConfirmationFragment_GeneratedInjector {
}
