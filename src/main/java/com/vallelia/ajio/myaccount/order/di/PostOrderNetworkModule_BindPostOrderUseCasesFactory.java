/*
 * Produces a PostOrderFunctionalRepoImpl by taking a PostOrderRepository from its provider and
 * passing it to the module's bindPostOrderUseCases method. Within this module, bindApiRepo yields
 * the PostOrderRepository type from the two APIs, and this factory consumes that type, so
 * construction runs from APIs to repository to this object.
 */
package com.vallelia.ajio.myaccount.order.di;

import com.vallelia.ajio.myaccount.order.domain.PostOrderFunctionalRepoImpl;
import com.vallelia.ajio.myaccount.order.repo.PostOrderRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostOrderNetworkModule_BindPostOrderUseCasesFactory implements Factory<PostOrderFunctionalRepoImpl> {
  public final PostOrderNetworkModule module;

  /**
   * Resolved on each get(), so whether one repository is shared across calls depends on how this
   * provider is scoped.
   */
  public final Provider<PostOrderRepository> repositoryProvider;

  public PostOrderNetworkModule_BindPostOrderUseCasesFactory(PostOrderNetworkModule module,
      Provider<PostOrderRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PostOrderFunctionalRepoImpl get() {
    // The repository is obtained before the module method runs, so a failure in building it
    // surfaces here.
    return bindPostOrderUseCases(module, repositoryProvider.get());
  }

  public static PostOrderNetworkModule_BindPostOrderUseCasesFactory create(
      PostOrderNetworkModule module, Provider<PostOrderRepository> repositoryProvider) {
    return new PostOrderNetworkModule_BindPostOrderUseCasesFactory(module, repositoryProvider);
  }

  public static PostOrderFunctionalRepoImpl bindPostOrderUseCases(PostOrderNetworkModule instance,
      PostOrderRepository repository) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindPostOrderUseCases(repository));
  }
}
