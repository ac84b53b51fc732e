package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/** Marks ResetPasswordActivity_GeneratedInjector as installed in ActivityComponent, for AJIOApplication_ComponentTreeDeps. */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.vallelia.ajio.login.activity.ResetPasswordActivity_GeneratedInjector"
)
public class _com_vallelia_ajio_login_activity_ResetPasswordActivity_GeneratedInjector {
}
