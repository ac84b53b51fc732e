/*
 * Exposes member injection for ExReturnStoreAddressFragment; the InstallIn annotation makes the
 * fragment component implement this interface, so a caller can cast the component to it.
 */
package com.vallelia.ajio.myaccount.order.exchangereturn.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ExReturnStoreAddressFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ExReturnStoreAddressFragment_GeneratedInjector {
  void injectExReturnStoreAddressFragment(
      ExReturnStoreAddressFragment exReturnStoreAddressFragment);
}
