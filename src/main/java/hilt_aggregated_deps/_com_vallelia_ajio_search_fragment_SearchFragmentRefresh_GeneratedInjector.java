package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/** Marks SearchFragmentRefresh_GeneratedInjector as installed in FragmentComponent, for AJIOApplication_ComponentTreeDeps. */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.vallelia.ajio.search.fragment.SearchFragmentRefresh_GeneratedInjector"
)
public class _com_vallelia_ajio_search_fragment_SearchFragmentRefresh_GeneratedInjector {
}
