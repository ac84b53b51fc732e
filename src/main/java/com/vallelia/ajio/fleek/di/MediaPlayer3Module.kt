/*
 * Provides a Media3 ExoPlayer, typed as Player and built from the Application context.
 */
package com.vallelia.ajio.fleek.di

import android.app.Application
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped

@Module
@InstallIn(ViewModelComponent::class)
object MediaPlayer3Module {
    /**
     * Because of ViewModel scope, all injections within one ViewModel share this player, and
     * nothing in this module releases it.
     */
    @ViewModelScoped
    @Provides
    fun provideVideoPlayer(app: Application): Player {
        return ExoPlayer.Builder(app).build()
    }
}
