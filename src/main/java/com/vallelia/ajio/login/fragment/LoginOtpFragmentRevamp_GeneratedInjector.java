/*
 * Declares the fragment-component entry point that Hilt_LoginOtpFragmentRevamp.inject casts its
 * component to, and calls once, to fill a LoginOtpFragmentRevamp.
 */
package com.vallelia.ajio.login.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoginOtpFragmentRevamp.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LoginOtpFragmentRevamp_GeneratedInjector {
  void injectLoginOtpFragmentRevamp(LoginOtpFragmentRevamp loginOtpFragmentRevamp);
}
