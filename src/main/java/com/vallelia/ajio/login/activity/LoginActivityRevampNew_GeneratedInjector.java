/*
 * Hilt entry point installed in the activity component. Hilt_LoginActivityRevampNew casts its
 * generated component to this interface and calls its one method to inject the activity.
 */
package com.vallelia.ajio.login.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoginActivityRevampNew.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LoginActivityRevampNew_GeneratedInjector {
  void injectLoginActivityRevampNew(LoginActivityRevampNew loginActivityRevampNew);
}
