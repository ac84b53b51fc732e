/*
 * Hilt entry point, installed in the activity component, through which a MarkDeliveredActivity
 * receives its dependencies.
 */
package com.vallelia.ajio.myaccount.order;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MarkDeliveredActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MarkDeliveredActivity_GeneratedInjector {
  /**
   * Fills the injected members of the given activity.
   */
  void injectMarkDeliveredActivity(MarkDeliveredActivity unsafeCastedInjectedView);
}
