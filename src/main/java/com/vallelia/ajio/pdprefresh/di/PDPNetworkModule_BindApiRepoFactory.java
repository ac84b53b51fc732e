/*
 * Supplies a CustomerReviewsRepository to Dagger by taking a CustomerReviewsApi from its provider
 * and handing it to the module's bindApiRepo. ScopeMetadata names no scope, and get keeps no
 * reference to what it returns, so each get builds a fresh repository.
 */
package com.vallelia.ajio.pdprefresh.di;

import com.vallelia.ajio.pdprefresh.repo.CustomerReviewsRepository;
import com.vallelia.ajio.services.network.api.CustomerReviewsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PDPNetworkModule_BindApiRepoFactory implements Factory<CustomerReviewsRepository> {
  public final PDPNetworkModule module;

  public final Provider<CustomerReviewsApi> apiProvider;

  public PDPNetworkModule_BindApiRepoFactory(PDPNetworkModule module,
      Provider<CustomerReviewsApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public CustomerReviewsRepository get() {
    // The api is pulled from its provider on every call, so each repository gets whatever instance
    // that provider hands out at that moment.
    return bindApiRepo(module, apiProvider.get());
  }

  public static CustomerReviewsRepository bindApiRepo(PDPNetworkModule instance,
      CustomerReviewsApi api) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException,
    // so null never enters the graph.
    return Preconditions.checkNotNullFromProvides(instance.bindApiRepo(api));
  }

  public static PDPNetworkModule_BindApiRepoFactory create(PDPNetworkModule module,
      Provider<CustomerReviewsApi> apiProvider) {
    return new PDPNetworkModule_BindApiRepoFactory(module, apiProvider);
  }
}
