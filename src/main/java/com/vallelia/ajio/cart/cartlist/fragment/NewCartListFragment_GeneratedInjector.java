/*
 * Hilt entry point in the fragment component: Hilt_NewCartListFragment casts its generated
 * component to this type and calls injectNewCartListFragment once, on its first attach.
 */
package com.vallelia.ajio.cart.cartlist.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)

@OriginatingElement(
    topLevelClass = NewCartListFragment.class
)
public interface NewCartListFragment_GeneratedInjector {
  void injectNewCartListFragment(NewCartListFragment newCartListFragment);
}
