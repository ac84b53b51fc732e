/*
 * Declares the entry point, installed in Hilt's fragment component, whose single method fills the
 * injected fields of a given LoginNewUserFragmentRevamp instance.
 */
package com.vallelia.ajio.login.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoginNewUserFragmentRevamp.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LoginNewUserFragmentRevamp_GeneratedInjector {
  void injectLoginNewUserFragmentRevamp(LoginNewUserFragmentRevamp loginNewUserFragmentRevamp);
}
