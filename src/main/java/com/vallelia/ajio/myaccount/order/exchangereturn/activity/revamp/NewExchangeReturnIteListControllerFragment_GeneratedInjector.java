/*
 * Hilt entry point installed in the fragment component.
 * Hilt_NewExchangeReturnIteListControllerFragment casts its component to this type and calls the
 * single method to fill the fragment's injected members, once per instance.
 */
package com.vallelia.ajio.myaccount.order.exchangereturn.activity.revamp;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NewExchangeReturnIteListControllerFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface NewExchangeReturnIteListControllerFragment_GeneratedInjector {
  void injectNewExchangeReturnIteListControllerFragment(NewExchangeReturnIteListControllerFragment newExchangeReturnIteListControllerFragment);
}
