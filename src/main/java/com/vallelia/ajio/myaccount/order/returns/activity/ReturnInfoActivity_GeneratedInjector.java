/*
 * Entry point in the activity component. The activity's component is cast to this interface, and
 * injectReturnInfoActivity fills in the injected members of the given activity.
 */
package com.vallelia.ajio.myaccount.order.returns.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ReturnInfoActivity.class
)
public interface ReturnInfoActivity_GeneratedInjector {
  void injectReturnInfoActivity(ReturnInfoActivity returnInfoActivity);
}
