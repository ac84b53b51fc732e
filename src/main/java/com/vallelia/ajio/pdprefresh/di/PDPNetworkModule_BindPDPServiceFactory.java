/*
 * Supplies the CustomerReviewsApi at the root of the reviews chain by calling the module's
 * bindPDPService, which takes no inputs. get itself calls the module each time. The
 * javax.inject.Singleton recorded in ScopeMetadata is what marks this binding for reuse of a
 * single instance.
 */
package com.vallelia.ajio.pdprefresh.di;

import com.vallelia.ajio.services.network.api.CustomerReviewsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PDPNetworkModule_BindPDPServiceFactory implements Factory<CustomerReviewsApi> {
  public final PDPNetworkModule module;

  public PDPNetworkModule_BindPDPServiceFactory(PDPNetworkModule module) {
    this.module = module;
  }

  @Override
  public CustomerReviewsApi get() {
    return bindPDPService(module);
  }

  public static CustomerReviewsApi bindPDPService(PDPNetworkModule instance) {
    // A null from bindPDPService is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindPDPService());
  }

  public static PDPNetworkModule_BindPDPServiceFactory create(PDPNetworkModule module) {
    return new PDPNetworkModule_BindPDPServiceFactory(module);
  }
}
