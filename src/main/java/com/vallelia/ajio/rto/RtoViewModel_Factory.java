/*
 * Supplies RtoViewModel instances for injection. Each get call asks repoProvider for an RtoRepo
 * and constructs a new view model around it. create builds the factory from a provider, and
 * newInstance constructs a view model directly when the repo is already at hand.
 */
package com.vallelia.ajio.rto;

import com.vallelia.ajio.rto.data.RtoRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RtoViewModel_Factory implements Factory<RtoViewModel> {
    public final Provider<RtoRepo> repoProvider;

    public RtoViewModel_Factory(Provider<RtoRepo> repoProvider) {
        this.repoProvider = repoProvider;
    }

    @Override
    public RtoViewModel get() {
        return newInstance(repoProvider.get());
    }

    public static RtoViewModel_Factory create(Provider<RtoRepo> repoProvider) {
        return new RtoViewModel_Factory(repoProvider);
    }

    public static RtoViewModel newInstance(RtoRepo repo) {
        return new RtoViewModel(repo);
    }
}
