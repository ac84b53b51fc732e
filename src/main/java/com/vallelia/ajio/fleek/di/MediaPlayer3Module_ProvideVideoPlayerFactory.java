/*
 * Supplies the media3 Player used for video by handing the Application, fetched from its provider,
 * to provideVideoPlayer on MediaPlayer3Module's INSTANCE. The scope metadata ties the binding to
 * the view-model scope, so reuse is decided by the component, not by this factory.
 */
package com.vallelia.ajio.fleek.di;

import android.app.Application;

import androidx.media3.common.Player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class MediaPlayer3Module_ProvideVideoPlayerFactory implements Factory<Player> {
  public final Provider<Application> applicationProvider;

  public MediaPlayer3Module_ProvideVideoPlayerFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Player get() {
    return provideVideoPlayer(applicationProvider.get());
  }

  public static MediaPlayer3Module_ProvideVideoPlayerFactory create(
      Provider<Application> applicationProvider) {
    return new MediaPlayer3Module_ProvideVideoPlayerFactory(applicationProvider);
  }

  public static Player provideVideoPlayer(Application application) {
    // No module field is kept because the module is reached through its static INSTANCE, and a
    // null Player fails the not-null check.
    return Preconditions.checkNotNullFromProvides(MediaPlayer3Module.INSTANCE.provideVideoPlayer(application));
  }
}
