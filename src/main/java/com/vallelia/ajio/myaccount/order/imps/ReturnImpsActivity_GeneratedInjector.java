/*
 * Hilt entry point for ReturnImpsActivity. It is installed in ActivityComponent, not a fragment
 * component, and fills the activity's injected members.
 */
package com.vallelia.ajio.myaccount.order.imps;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReturnImpsActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface ReturnImpsActivity_GeneratedInjector {
  void injectReturnImpsActivity(ReturnImpsActivity returnImpsActivity);
}
