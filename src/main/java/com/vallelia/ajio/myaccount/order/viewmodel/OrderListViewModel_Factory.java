/*
 * Builds OrderListViewModel objects from three providers. The Application and the post-order
 * repository are passed to the constructor, and userRepo is set afterwards through
 * OrderListViewModel_MembersInjector. The providers are only stored at creation, and each get call
 * asks each of them for a value again.
 */
package com.vallelia.ajio.myaccount.order.viewmodel;

import android.app.Application;

import com.vallelia.ajio.data.repo.UserRepo;
import com.vallelia.ajio.myaccount.order.domain.PostOrderFunctionalRepoImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderListViewModel_Factory implements Factory<OrderListViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<PostOrderFunctionalRepoImpl> postOrderFunctionalRepoProvider;

  public final Provider<UserRepo> userRepoProvider;

  public OrderListViewModel_Factory(Provider<Application> applicationProvider,
      Provider<PostOrderFunctionalRepoImpl> postOrderFunctionalRepoProvider,
      Provider<UserRepo> userRepoProvider) {
    this.applicationProvider = applicationProvider;
    this.postOrderFunctionalRepoProvider = postOrderFunctionalRepoProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public OrderListViewModel get() {
    // Arguments are resolved left to right, the Application before the repository. userRepo is
    // injected only after the constructor returns, so the constructor cannot rely on it.
    OrderListViewModel instance = newInstance(applicationProvider.get(), postOrderFunctionalRepoProvider.get());
    OrderListViewModel_MembersInjector.injectUserRepo(instance, userRepoProvider.get());
    return instance;
  }

  public static OrderListViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<PostOrderFunctionalRepoImpl> postOrderFunctionalRepoProvider,
      Provider<UserRepo> userRepoProvider) {
    return new OrderListViewModel_Factory(applicationProvider, postOrderFunctionalRepoProvider, userRepoProvider);
  }

  /**
   * Builds the view model without field injection; userRepo stays as the constructor leaves it
   * unless injectUserRepo is called afterwards.
   */
  public static OrderListViewModel newInstance(Application application,
      PostOrderFunctionalRepoImpl postOrderFunctionalRepo) {
    return new OrderListViewModel(application, postOrderFunctionalRepo);
  }
}
