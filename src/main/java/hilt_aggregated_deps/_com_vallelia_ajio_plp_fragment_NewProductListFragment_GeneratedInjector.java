package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/** Marks NewProductListFragment_GeneratedInjector as installed in FragmentComponent, for AJIOApplication_ComponentTreeDeps. */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.vallelia.ajio.plp.fragment.NewProductListFragment_GeneratedInjector"
)
public class _com_vallelia_ajio_plp_fragment_NewProductListFragment_GeneratedInjector {
}
