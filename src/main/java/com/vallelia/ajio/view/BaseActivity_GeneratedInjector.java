/*
 * Marks the activity-scoped entry point Hilt uses to fill BaseActivity's injected members once the
 * activity component exists.
 */
package com.vallelia.ajio.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = BaseActivity.class)
@GeneratedEntryPoint
public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
