package com.vallelia.ajio.pdprefresh.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for Hilt
 *
 */
@OriginatingElement(topLevelClass = NewProductDetailsFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NewProductDetailsFragment_GeneratedInjector
{
  /**
   * The fragment component implements this, so inject() can cast the component and fill the
   * details fragment's injected fields.
   */
  void injectNewProductDetailsFragment(NewProductDetailsFragment newProductDetailsFragment);
}
