package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/** Marks LuxeCategoryFragment_GeneratedInjector as installed in FragmentComponent, for AJIOApplication_ComponentTreeDeps. */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.vallelia.ajio.home.category.revamp.compose.fragment.LuxeCategoryFragment_GeneratedInjector"
)
public class _com_vallelia_ajio_home_category_revamp_compose_fragment_LuxeCategoryFragment_GeneratedInjector {
}
