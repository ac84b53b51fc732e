package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/** Marks CustomerReviewsFragment_GeneratedInjector as installed in FragmentComponent, for AJIOApplication_ComponentTreeDeps. */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.vallelia.ajio.pdprefresh.fragments.CustomerReviewsFragment_GeneratedInjector"
)
public class _com_vallelia_ajio_pdprefresh_fragments_CustomerReviewsFragment_GeneratedInjector {
}
