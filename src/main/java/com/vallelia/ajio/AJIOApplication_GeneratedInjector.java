/*
 * Declares a Hilt entry point in the singleton component, through which the application object
 * receives its injected fields.
 */
package com.vallelia.ajio;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SingletonComponent.class) @OriginatingElement(topLevelClass = AJIOApplication.class) @GeneratedEntryPoint
public interface AJIOApplication_GeneratedInjector {
  /**
   * Fills the injected members of the application instance passed in.
   */
  void injectAJIOApplication(AJIOApplication aJIOApplication);
}
