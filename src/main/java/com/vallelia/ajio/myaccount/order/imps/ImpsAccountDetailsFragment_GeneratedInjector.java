/*
 * Hilt entry point for ImpsAccountDetailsFragment. The FragmentComponent type extends this
 * interface, and its single method, given the fragment, fills whatever members the component is
 * able to inject.
 */
package com.vallelia.ajio.myaccount.order.imps;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt installs this in FragmentComponent, whose implementation injects ImpsAccountDetailsFragment.
 */
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = ImpsAccountDetailsFragment.class)
public interface ImpsAccountDetailsFragment_GeneratedInjector {
  void injectImpsAccountDetailsFragment(ImpsAccountDetailsFragment impsAccountDetailsFragment);
}
