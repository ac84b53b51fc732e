/*
 * Hilt entry point installed in FragmentComponent. Its only method fills the injected members of
 * an OrderListItemDetailFragment from the fragment component.
 */
package com.vallelia.ajio.myaccount.order.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = OrderListItemDetailFragment.class)
public interface OrderListItemDetailFragment_GeneratedInjector {
    void injectOrderListItemDetailFragment(OrderListItemDetailFragment orderListItemDetailFragment);
}
