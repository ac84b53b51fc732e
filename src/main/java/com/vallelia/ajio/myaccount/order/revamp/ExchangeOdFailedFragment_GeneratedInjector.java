/*
 * Declares the entry point that Hilt's fragment component implements, so that the fragment's base
 * class can cast that component and inject ExchangeOdFailedFragment's members.
 */
package com.vallelia.ajio.myaccount.order.revamp;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ExchangeOdFailedFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ExchangeOdFailedFragment_GeneratedInjector {
  void injectExchangeOdFailedFragment(ExchangeOdFailedFragment exchangeOdFailedFragment);
}
