package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/** Marks KeyModule as installed in ActivityRetainedComponent, for AJIOApplication_ComponentTreeDeps. */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.vallelia.ajio.myaccount.order.exchangereturn.viewmodel.ExchangeReturnControllerViewModel_HiltModules.KeyModule"
)
public class _com_vallelia_ajio_myaccount_order_exchangereturn_viewmodel_ExchangeReturnControllerViewModel_HiltModules_KeyModule {
}
