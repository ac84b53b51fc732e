/*
 * Builds PostOrderFunctionalRepoImpl objects for Dagger. get() takes a PostOrderRepository from
 * the stored provider and hands it to newInstance, which calls the constructor, so each get()
 * returns a new object.
 */
package com.vallelia.ajio.myaccount.order.domain;

import com.vallelia.ajio.myaccount.order.repo.PostOrderRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PostOrderFunctionalRepoImpl_Factory implements Factory<PostOrderFunctionalRepoImpl> {
  /**
   * Read once per get() call. Whether the repository behind it is shared depends on how this
   * provider is bound.
   */
  public final Provider<PostOrderRepository> repositoryProvider;

  public PostOrderFunctionalRepoImpl_Factory(Provider<PostOrderRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PostOrderFunctionalRepoImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static PostOrderFunctionalRepoImpl_Factory create(
      Provider<PostOrderRepository> repositoryProvider) {
    return new PostOrderFunctionalRepoImpl_Factory(repositoryProvider);
  }

  public static PostOrderFunctionalRepoImpl newInstance(PostOrderRepository repository) {
    return new PostOrderFunctionalRepoImpl(repository);
  }
}
