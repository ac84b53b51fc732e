/*
 * Exposes member injection for EligibleReturnFragment from the fragment component, which
 * implements this interface because of the InstallIn annotation.
 */
package com.vallelia.ajio.myaccount.order.exchangereturn.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = EligibleReturnFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EligibleReturnFragment_GeneratedInjector {
  /**
   * Hilt_EligibleReturnFragment calls this at most once, from its inject method, on the first
   * attach.
   */
  void injectEligibleReturnFragment(EligibleReturnFragment eligibleReturnFragment);
}
