/*
 * Supplies UserRepo objects for Dagger, built from the Application. The provider is asked for it
 * on each get(), which then constructs a new UserRepo through newInstance().
 */
package com.vallelia.ajio.data.repo;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserRepo_Factory implements Factory<UserRepo> {
  /**
   * Despite its name, this provides an Application, which is what newInstance() passes on.
   */
  private final Provider<Application> contextProvider;

  public UserRepo_Factory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserRepo get() {
    return newInstance(contextProvider.get());
  }

  public static UserRepo_Factory create(Provider<Application> contextProvider) {
    return new UserRepo_Factory(contextProvider);
  }

  public static UserRepo newInstance(Application context) {
    return new UserRepo(context);
  }
}
