/*
 * Marks the activity-scoped entry point Hilt uses to fill BaseSplitActivity's injected members
 * once the activity component exists.
 */
package com.vallelia.ajio.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = BaseSplitActivity.class)
@GeneratedEntryPoint
public interface BaseSplitActivity_GeneratedInjector {
  void injectBaseSplitActivity(BaseSplitActivity baseSplitActivity);
}
