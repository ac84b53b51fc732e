/*
 * Declares the entry point, installed in Hilt's fragment component, whose single method fills the
 * injected fields of a LoginNewSignUpFragment instance.
 */
package com.vallelia.ajio.login.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoginNewSignUpFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LoginNewSignUpFragment_GeneratedInjector {
  void injectLoginNewSignUpFragment(LoginNewSignUpFragment loginNewSignUpFragment);
}
