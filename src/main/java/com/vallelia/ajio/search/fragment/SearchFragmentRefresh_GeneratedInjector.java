/*
 * Entry point installed in the fragment component. Hilt_SearchFragmentRefresh casts its component
 * to this type and calls injectSearchFragmentRefresh to fill the fragment's injected fields.
 */
package com.vallelia.ajio.search.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchFragmentRefresh.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SearchFragmentRefresh_GeneratedInjector {
  void injectSearchFragmentRefresh(SearchFragmentRefresh searchFragmentRefresh);
}
