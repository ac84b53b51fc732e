/*
 * Exposes member injection for ExReturnTabAddressFragment; the InstallIn annotation makes the
 * fragment component implement this interface, so a caller can cast the component to it.
 */
package com.vallelia.ajio.myaccount.order.exchangereturn.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ExReturnTabAddressFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ExReturnTabAddressFragment_GeneratedInjector {
  void injectExReturnTabAddressFragment(ExReturnTabAddressFragment exReturnTabAddressFragment);
}
