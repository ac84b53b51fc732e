/*
 * Hilt entry point, installed in the fragment component, through which an AjioProductListFragment
 * gets its fields injected by injectAjioProductListFragment.
 */
package com.vallelia.ajio.plp.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = AjioProductListFragment.class)
public interface AjioProductListFragment_GeneratedInjector {
  void injectAjioProductListFragment(AjioProductListFragment ajioProductListFragment);
}
