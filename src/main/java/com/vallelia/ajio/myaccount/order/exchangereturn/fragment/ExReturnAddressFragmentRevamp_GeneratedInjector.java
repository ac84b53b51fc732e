/*
 * Exposes member injection for ExReturnAddressFragmentRevamp from the fragment component, which
 * implements this interface because of the InstallIn annotation.
 */
package com.vallelia.ajio.myaccount.order.exchangereturn.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ExReturnAddressFragmentRevamp.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ExReturnAddressFragmentRevamp_GeneratedInjector {
  /**
   * Hilt_ExReturnAddressFragmentRevamp calls this at most once, from its inject method, after the
   * fragment attaches.
   */
  void injectExReturnAddressFragmentRevamp(
      ExReturnAddressFragmentRevamp exReturnAddressFragmentRevamp);
}
