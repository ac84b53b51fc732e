package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/** Marks NewCartListFragment_GeneratedInjector as installed in FragmentComponent, for AJIOApplication_ComponentTreeDeps. */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.vallelia.ajio.cart.cartlist.fragment.NewCartListFragment_GeneratedInjector"
)
public class _com_vallelia_ajio_cart_cartlist_fragment_NewCartListFragment_GeneratedInjector {
}
