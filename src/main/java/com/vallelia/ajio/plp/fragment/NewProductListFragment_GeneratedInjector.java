/*
 * Hilt entry point, installed in the fragment component, whose injectNewProductListFragment fills
 * the injected fields of a NewProductListFragment.
 */
package com.vallelia.ajio.plp.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = NewProductListFragment.class)
public interface NewProductListFragment_GeneratedInjector {
  void injectNewProductListFragment(NewProductListFragment newProductListFragment);
}
