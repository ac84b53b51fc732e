/*
 * Declares the fragment-component entry point that Hilt_LoginPasswordFragmentRevamp.inject casts
 * its component to, and calls once, to fill a LoginPasswordFragmentRevamp.
 */
package com.vallelia.ajio.login.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoginPasswordFragmentRevamp.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LoginPasswordFragmentRevamp_GeneratedInjector {
  void injectLoginPasswordFragmentRevamp(LoginPasswordFragmentRevamp loginPasswordFragmentRevamp);
}
