/*
 * Creates the application-wide Hilt singleton component through a fluent Builder. Callers may
 * supply module instances, and each setter rejects null. build() then creates any network module
 * left unset with its no-argument constructor. The application context module has no default and
 * must be set before build(). Two deprecated setters only check their argument and store nothing.
 */
package com.vallelia.ajio;

import com.vallelia.ajio.fleek.di.FleekNetworkModule;
import com.vallelia.ajio.jiobannerads.di.NetworkModule;
import com.vallelia.ajio.login.LoginModule;
import com.vallelia.ajio.myaccount.order.di.PostOrderNetworkModule;
import com.vallelia.ajio.pdprefresh.di.PDPNetworkModule;
import com.vallelia.ajio.rto.di.RtoNetworkModule;
import com.vallelia.ajio.search.di.SearchNetworkModule;

import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerAJIOApplication_HiltComponents_SingletonC {
  /**
   * Returns a new Builder on each call, so separate builders never share module instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each module field stays null until its setter runs. build() later fills the network-module
   * nulls with defaults.
   */
  public static final class Builder {
    public FleekNetworkModule fleekNetworkModule;

    public NetworkModule networkModule;

    public PDPNetworkModule pDPNetworkModule;

    public PostOrderNetworkModule postOrderNetworkModule;

    public RtoNetworkModule rtoNetworkModule;

    public SearchNetworkModule searchNetworkModule;

    public ApplicationContextModule applicationContextModule;

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      // The module is discarded, yet null is still rejected, so this setter fails the same way as
      // the others.
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    public Builder fleekNetworkModule(FleekNetworkModule fleekNetworkModule) {
      // A later call replaces the stored instance, so the last module passed wins.
      this.fleekNetworkModule = Preconditions.checkNotNull(fleekNetworkModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder loginModule(LoginModule loginModule) {
      Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder pDPNetworkModule(PDPNetworkModule pDPNetworkModule) {
      this.pDPNetworkModule = Preconditions.checkNotNull(pDPNetworkModule);
      return this;
    }

    public Builder postOrderNetworkModule(PostOrderNetworkModule postOrderNetworkModule) {
      this.postOrderNetworkModule = Preconditions.checkNotNull(postOrderNetworkModule);
      return this;
    }

    public Builder rtoNetworkModule(RtoNetworkModule rtoNetworkModule) {
      this.rtoNetworkModule = Preconditions.checkNotNull(rtoNetworkModule);
      return this;
    }

    public Builder searchNetworkModule(SearchNetworkModule searchNetworkModule) {
      this.searchNetworkModule = Preconditions.checkNotNull(searchNetworkModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public AJIOApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException when applicationContextModule() was never called, because no
      // default is created for it below.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Defaults are created only for modules still null. For example, a test double passed to
      // fleekNetworkModule() is kept and not overwritten.
      if (fleekNetworkModule == null) {
        this.fleekNetworkModule = new FleekNetworkModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (pDPNetworkModule == null) {
        this.pDPNetworkModule = new PDPNetworkModule();
      }
      if (postOrderNetworkModule == null) {
        this.postOrderNetworkModule = new PostOrderNetworkModule();
      }
      if (rtoNetworkModule == null) {
        this.rtoNetworkModule = new RtoNetworkModule();
      }
      if (searchNetworkModule == null) {
        this.searchNetworkModule = new SearchNetworkModule();
      }
      // The arguments follow SingletonComponentImpl's constructor order. build() writes its
      // defaults into this Builder, so calling build() twice passes the same module instances both
      // times.
      return new SingletonComponentImpl(applicationContextModule, fleekNetworkModule, networkModule, pDPNetworkModule, postOrderNetworkModule, rtoNetworkModule, searchNetworkModule);
    }
  }
}
