/*
 * Hilt entry point installed in ActivityComponent. Hilt_ExchangeReturnTabActivity.inject() casts
 * the activity's component to this type and calls its single method to fill the activity's
 * members.
 */
package com.vallelia.ajio.myaccount.order.exchangereturn.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ExchangeReturnTabActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface ExchangeReturnTabActivity_GeneratedInjector {
  void injectExchangeReturnTabActivity(ExchangeReturnTabActivity exchangeReturnTabActivity);
}
