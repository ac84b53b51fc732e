package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/** Marks FleekFragment_GeneratedInjector as installed in FragmentComponent, for AJIOApplication_ComponentTreeDeps. */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.vallelia.ajio.fleek.fragment.FleekFragment_GeneratedInjector"
)
public class _com_vallelia_ajio_fleek_fragment_FleekFragment_GeneratedInjector {
}
