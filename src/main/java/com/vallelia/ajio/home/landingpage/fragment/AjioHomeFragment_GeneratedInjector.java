/*
 * Declares the Hilt entry point, installed in the fragment component, through which that component
 * injects dependencies into an AjioHomeFragment instance.
 */
package com.vallelia.ajio.home.landingpage.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AjioHomeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AjioHomeFragment_GeneratedInjector {
  void injectAjioHomeFragment(AjioHomeFragment ajioHomeFragment);
}
