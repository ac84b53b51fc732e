/*
 * Hilt entry point in the fragment component: Hilt_CartFragment casts its generated component to
 * this type and calls injectCartFragment once, on its first attach.
 */
package com.vallelia.ajio.cart;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)

@OriginatingElement(
    topLevelClass = CartFragment.class
)
public interface CartFragment_GeneratedInjector {
  void injectCartFragment(CartFragment cartFragment);
}
