package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/** Marks StoreLandingPageFragment_GeneratedInjector as installed in FragmentComponent, for AJIOApplication_ComponentTreeDeps. */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.vallelia.ajio.store.fragment.StoreLandingPageFragment_GeneratedInjector"
)
public class _com_vallelia_ajio_store_fragment_StoreLandingPageFragment_GeneratedInjector {
}
