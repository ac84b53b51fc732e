/*
 * Declares the entry point, installed in the fragment component, through which a FleekFragment
 * gets its fields injected; Hilt_FleekFragment casts its component to this type to call it.
 */
package com.vallelia.ajio.fleek.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = FleekFragment.class
)
@GeneratedEntryPoint
public interface FleekFragment_GeneratedInjector {
  void injectFleekFragment(FleekFragment fleekFragment);
}
