package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/** Marks LoginActivityRevamp_GeneratedInjector as installed in ActivityComponent, for AJIOApplication_ComponentTreeDeps. */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.vallelia.ajio.login.activity.LoginActivityRevamp_GeneratedInjector"
)
public class _com_vallelia_ajio_login_activity_LoginActivityRevamp_GeneratedInjector {
}
