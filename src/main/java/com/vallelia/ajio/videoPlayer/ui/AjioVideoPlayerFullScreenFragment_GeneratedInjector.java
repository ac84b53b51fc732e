/*
 * Declares the Hilt entry point, installed in the fragment component, that injects
 * AjioVideoPlayerFullScreenFragment. Hilt_AjioVideoPlayerFullScreenFragment casts its component to
 * this type and calls the method once.
 */
package com.vallelia.ajio.videoPlayer.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AjioVideoPlayerFullScreenFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface AjioVideoPlayerFullScreenFragment_GeneratedInjector {
  void injectAjioVideoPlayerFullScreenFragment(
      AjioVideoPlayerFullScreenFragment ajioVideoPlayerFullScreenFragment);
}
