/*
 * Entry point installed in the activity component; Hilt_AjioHomeActivity.inject() casts
 * generatedComponent() to this type to inject the home activity's members.
 */
package com.vallelia.ajio.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = AjioHomeActivity.class)
@GeneratedEntryPoint
public interface AjioHomeActivity_GeneratedInjector {
  void injectAjioHomeActivity(AjioHomeActivity ajioHomeActivity);
}
