/*
 * Hilt entry point in the activity component. Hilt_LoginActivityRevamp casts its generated
 * component to this interface and calls its one method for member injection.
 */
package com.vallelia.ajio.login.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoginActivityRevamp.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LoginActivityRevamp_GeneratedInjector {
  void injectLoginActivityRevamp(LoginActivityRevamp loginActivityRevamp);
}
