/*
 * Entry point in the fragment component. The fragment's component is cast to this interface, and
 * injectReturnFragmentRevamp fills in the injected members of the given fragment.
 */
package com.vallelia.ajio.myaccount.order.returns.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ReturnFragmentRevamp.class
)
public interface ReturnFragmentRevamp_GeneratedInjector {
  void injectReturnFragmentRevamp(ReturnFragmentRevamp returnFragmentRevamp);
}
