package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/** Marks LoginNewUserFragmentRevamp_GeneratedInjector as installed in FragmentComponent, for AJIOApplication_ComponentTreeDeps. */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.vallelia.ajio.login.fragment.LoginNewUserFragmentRevamp_GeneratedInjector"
)
public class _com_vallelia_ajio_login_fragment_LoginNewUserFragmentRevamp_GeneratedInjector {
}
