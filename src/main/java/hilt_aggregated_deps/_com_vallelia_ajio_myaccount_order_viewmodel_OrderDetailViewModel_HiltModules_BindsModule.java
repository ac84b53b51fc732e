package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/** Marks BindsModule as installed in ViewModelComponent, for AJIOApplication_ComponentTreeDeps. */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.vallelia.ajio.myaccount.order.viewmodel.OrderDetailViewModel_HiltModules.BindsModule"
)
public class _com_vallelia_ajio_myaccount_order_viewmodel_OrderDetailViewModel_HiltModules_BindsModule {
}
