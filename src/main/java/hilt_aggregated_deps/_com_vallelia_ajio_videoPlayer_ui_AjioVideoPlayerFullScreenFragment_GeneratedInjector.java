package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/** Marks AjioVideoPlayerFullScreenFragment_GeneratedInjector as installed in FragmentComponent, for AJIOApplication_ComponentTreeDeps. */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.vallelia.ajio.videoPlayer.ui.AjioVideoPlayerFullScreenFragment_GeneratedInjector"
)
public class _com_vallelia_ajio_videoPlayer_ui_AjioVideoPlayerFullScreenFragment_GeneratedInjector {
}
