package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/** Marks MediaPlayer3Module as installed in ViewModelComponent, for AJIOApplication_ComponentTreeDeps. */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.vallelia.ajio.fleek.di.MediaPlayer3Module"
)
public class _com_vallelia_ajio_fleek_di_MediaPlayer3Module {
}
