package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/** Marks AjioHomeFragment_GeneratedInjector as installed in FragmentComponent, for AJIOApplication_ComponentTreeDeps. */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.vallelia.ajio.home.landingpage.fragment.AjioHomeFragment_GeneratedInjector"
)
public class _com_vallelia_ajio_home_landingpage_fragment_AjioHomeFragment_GeneratedInjector {
}
