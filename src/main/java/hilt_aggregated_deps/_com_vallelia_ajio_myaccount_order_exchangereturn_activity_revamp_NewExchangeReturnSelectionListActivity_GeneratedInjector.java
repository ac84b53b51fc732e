package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/** Marks NewExchangeReturnSelectionListActivity_GeneratedInjector as installed in ActivityComponent, for AJIOApplication_ComponentTreeDeps. */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.vallelia.ajio.myaccount.order.exchangereturn.activity.revamp.NewExchangeReturnSelectionListActivity_GeneratedInjector"
)
public class _com_vallelia_ajio_myaccount_order_exchangereturn_activity_revamp_NewExchangeReturnSelectionListActivity_GeneratedInjector {
}
