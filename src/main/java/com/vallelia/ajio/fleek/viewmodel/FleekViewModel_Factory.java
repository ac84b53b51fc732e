/*
 * Builds a FleekViewModel from a FleekUseCase and a media3 Player, each taken from its own
 * provider at the moment get() runs. newInstance does the construction, passing the use case first
 * and the player second to match the constructor. No instance is cached, so each get() makes a new
 * view model and pulls both dependencies anew.
 */
package com.vallelia.ajio.fleek.viewmodel;

import androidx.media3.common.Player;

import com.vallelia.ajio.fleek.domain.FleekUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FleekViewModel_Factory implements Factory<FleekViewModel> {
  public final Provider<FleekUseCase> useCaseProvider;

  public final Provider<Player> playerProvider;

  public FleekViewModel_Factory(Provider<FleekUseCase> useCaseProvider,
      Provider<Player> playerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.playerProvider = playerProvider;
  }

  @Override
  public FleekViewModel get() {
    return newInstance(useCaseProvider.get(), playerProvider.get());
  }

  public static FleekViewModel_Factory create(Provider<FleekUseCase> useCaseProvider,
      Provider<Player> playerProvider) {
    return new FleekViewModel_Factory(useCaseProvider, playerProvider);
  }

  public static FleekViewModel newInstance(FleekUseCase useCase, Player player) {
    return new FleekViewModel(useCase, player);
  }
}
