/*
 * Hilt entry point installed in ActivityComponent. Hilt_ExReturnAddressActivity.inject() casts the
 * activity's component to this type and calls its single method to fill the activity's members.
 */
package com.vallelia.ajio.myaccount.order.exchangereturn.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ExReturnAddressActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface ExReturnAddressActivity_GeneratedInjector {
  void injectExReturnAddressActivity(ExReturnAddressActivity exReturnAddressActivity);
}
