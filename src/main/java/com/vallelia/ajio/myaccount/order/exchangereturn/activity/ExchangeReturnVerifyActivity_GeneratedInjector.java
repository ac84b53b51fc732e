/*
 * Hilt entry point installed in ActivityComponent. Hilt_ExchangeReturnVerifyActivity.inject()
 * casts the result of generatedComponent() to this type and calls its one method to fill the
 * activity's members.
 */
package com.vallelia.ajio.myaccount.order.exchangereturn.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ExchangeReturnVerifyActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface ExchangeReturnVerifyActivity_GeneratedInjector {
  void injectExchangeReturnVerifyActivity(ExchangeReturnVerifyActivity exchangeReturnVerifyActivity);
}
