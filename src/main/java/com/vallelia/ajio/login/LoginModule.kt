/*
 * Hilt bindings, installed in the application-wide component, that supply the login and referral
 * repositories and a CompositeDisposable.
 */
package com.vallelia.ajio.login

import android.content.Context
import com.vallelia.ajio.data.repo.LoginRepository
import com.vallelia.ajio.referral.repo.ReferralRepo
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Singleton

/** What the sign-in view model is built from: the login and referral repositories and its disposables. */
@Module
@InstallIn(SingletonComponent::class)
object LoginModule {

    @Provides
    @Singleton
    fun providesLoginRepository(@ApplicationContext context: Context): LoginRepository = LoginRepository(context)

    @Provides
    @Singleton
    fun providesReferralRepo(@ApplicationContext context: Context): ReferralRepo = ReferralRepo(context)

    /**
     * Every injection point receives this same CompositeDisposable.
     */
    @Provides
    @Singleton
    fun providesCompositeDisposable(): CompositeDisposable = CompositeDisposable()
}
