package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/** Marks NewProductDetailsFragment_GeneratedInjector as installed in FragmentComponent, for AJIOApplication_ComponentTreeDeps. */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.vallelia.ajio.pdprefresh.fragments.NewProductDetailsFragment_GeneratedInjector"
)
public class _com_vallelia_ajio_pdprefresh_fragments_NewProductDetailsFragment_GeneratedInjector {
}
