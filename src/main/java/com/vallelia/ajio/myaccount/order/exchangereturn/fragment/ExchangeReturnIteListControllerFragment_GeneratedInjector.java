/*
 * Exposes member injection for ExchangeReturnIteListControllerFragment; the InstallIn annotation
 * makes the fragment component implement this interface, so a caller can cast the component to it,
 * passing the fragment to fill its injected members.
 */
package com.vallelia.ajio.myaccount.order.exchangereturn.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ExchangeReturnIteListControllerFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ExchangeReturnIteListControllerFragment_GeneratedInjector {
  void injectExchangeReturnIteListControllerFragment(
      ExchangeReturnIteListControllerFragment exchangeReturnIteListControllerFragment);
}
