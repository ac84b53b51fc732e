/*
 * Supplies the SearchApi through the module's bindServices and rejects a null result. The
 * Singleton scope metadata marks this binding as one shared instance. The factory does not cache,
 * though: each get calls bindServices again, and sharing is left to whatever component holds this
 * factory.
 */
package com.vallelia.ajio.search.di;

import com.vallelia.ajio.services.network.api.SearchApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SearchNetworkModule_BindServicesFactory implements Factory<SearchApi> {
  public final SearchNetworkModule module;

  public SearchNetworkModule_BindServicesFactory(SearchNetworkModule module) {
    this.module = module;
  }

  @Override
  public SearchApi get() {
    return bindServices(module);
  }

  public static SearchNetworkModule_BindServicesFactory create(SearchNetworkModule module) {
    return new SearchNetworkModule_BindServicesFactory(module);
  }

  public static SearchApi bindServices(SearchNetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.bindServices());
  }
}
