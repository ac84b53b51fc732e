package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/** Marks PostOrderNetworkModule as installed in SingletonComponent, for AJIOApplication_ComponentTreeDeps. */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.vallelia.ajio.myaccount.order.di.PostOrderNetworkModule"
)
public class _com_vallelia_ajio_myaccount_order_di_PostOrderNetworkModule {
}
