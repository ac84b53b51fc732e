/*
 * Hilt entry point for ImpsOtpFragment. FragmentComponent extends this interface, so calling its
 * method with the fragment fills the fragment's injected members.
 */
package com.vallelia.ajio.myaccount.order.imps;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt installs this in FragmentComponent, whose implementation injects ImpsOtpFragment.
 */
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = ImpsOtpFragment.class)
public interface ImpsOtpFragment_GeneratedInjector {
  void injectImpsOtpFragment(ImpsOtpFragment impsOtpFragment);
}
