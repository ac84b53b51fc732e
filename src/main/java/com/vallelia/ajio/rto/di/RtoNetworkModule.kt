package com.vallelia.ajio.rto.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The singleton component's module for the RTO (return to origin) feature. The component only keeps
 * its instance and calls none of it, so it provides nothing.
 */
@Module
@InstallIn(SingletonComponent::class)
class RtoNetworkModule
