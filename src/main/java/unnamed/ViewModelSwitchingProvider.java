/*
 * One provider class stands behind many bindings: each instance carries an id, and get() switches
 * on it to build the matching object from the two components it holds. The singleton component
 * supplies use cases, modules and app-wide providers, while the view-model component supplies
 * providers for a single view model. Nothing is cached here, because every get() call runs the
 * factories again.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.media3.common.Player;

import com.vallelia.ajio.SingletonComponentImpl;
import com.vallelia.ajio.ViewModelComponentImpl;
import com.vallelia.ajio.data.repo.UserRepo_Factory;
import com.vallelia.ajio.fleek.di.MediaPlayer3Module_ProvideVideoPlayerFactory;
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel_Factory;
import com.vallelia.ajio.fleek.viewmodel.SharedFleekViewModel_Factory;
import com.vallelia.ajio.jiobannerads.BannerAdViewModel_Factory;
import com.vallelia.ajio.jiobannerads.di.NetworkModule_BindDispatcherFactory;
import com.vallelia.ajio.login.LoginModule_ProvidesCompositeDisposableFactory;
import com.vallelia.ajio.login.LoginModule_ProvidesLoginRepositoryFactory;
import com.vallelia.ajio.login.LoginModule_ProvidesReferralRepoFactory;
import com.vallelia.ajio.myaccount.order.exchangereturn.viewmodel.ExchangeReturnControllerViewModel_Factory;
import com.vallelia.ajio.myaccount.order.viewmodel.CCBundleViewModel_Factory;
import com.vallelia.ajio.myaccount.order.viewmodel.OrderDetailViewModel;
import com.vallelia.ajio.myaccount.order.viewmodel.OrderDetailViewModel_Factory;
import com.vallelia.ajio.myaccount.order.viewmodel.OrderDetailViewModel_MembersInjector;
import com.vallelia.ajio.myaccount.order.viewmodel.OrderListViewModel;
import com.vallelia.ajio.myaccount.order.viewmodel.OrderListViewModel_Factory;
import com.vallelia.ajio.myaccount.order.viewmodel.OrderListViewModel_MembersInjector;
import com.vallelia.ajio.myaccount.order.viewmodel.ReturnExchangeViewModel;
import com.vallelia.ajio.myaccount.order.viewmodel.ReturnExchangeViewModel_Factory;
import com.vallelia.ajio.myaccount.order.viewmodel.ReturnExchangeViewModel_MembersInjector;
import com.vallelia.ajio.data.repo.RtbRepo_Factory;
import com.vallelia.ajio.pdprefresh.models.CustomerReviewViewModel_Factory;
import com.vallelia.ajio.referral.repo.ReferralRepo_Factory;
import com.vallelia.ajio.rto.RtoViewModel_Factory;
import com.vallelia.ajio.rto.data.RtoRepo;
import com.vallelia.ajio.search.data.SearchViewModel_Factory;
import com.vallelia.ajio.search.di.SearchNetworkModule_BindSearchDBReposFactory;
import com.vallelia.ajio.services.network.api.RtoAPI;
import com.vallelia.ajio.services.query.QueryCustomer;
import com.vallelia.ajio.viewmodel.BaseViewModel;
import com.vallelia.ajio.viewmodel.LoginViewModel;
import com.vallelia.ajio.viewmodel.LoginViewModel_Factory;
import com.vallelia.ajio.viewmodel.LoginViewModel_MembersInjector;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import javax.inject.Provider;

/**
 * The view-model component's switching provider: the id chooses which view model get() builds
 * (constructor first, then its injected fields, as each X_Factory does). Id 6 is the Player the
 * fleek view model plays with; the component keeps one per view-model scope.
 */
public final class ViewModelSwitchingProvider<T> implements Provider<T> {
    /**
     * Source of app-wide dependencies: use cases, the network and search modules, the RTO API
     * provider and the application context module.
     */
    public final SingletonComponentImpl singletonComponentImpl;

    /**
     * Source of view-model-scoped providers; only id 5 reads from it.
     */
    public final ViewModelComponentImpl viewModelComponentImpl;

    /**
     * Fixed at construction, so an instance always builds the same kind of object. An id outside 0
     * to 13 fails only when get() is called.
     */
    public final int id;

    public ViewModelSwitchingProvider(SingletonComponentImpl singletonComponentImpl,
            ViewModelComponentImpl viewModelComponentImpl, int id) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.viewModelComponentImpl = viewModelComponentImpl;
        this.id = id;
    }

    /**
     * Both helpers go through the singleton component's application context module on each call,
     * so every object built here gets the application and context that module holds.
     */
    private Application application() {
        return ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationContextModule);
    }

    private Context context() {
        return ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule);
    }

    /**
     * The casts are unchecked: T must match what the id builds, or the mismatch shows up as a
     * ClassCastException where the caller uses the value.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        switch (id) {
            case 0:
                return (T) BannerAdViewModel_Factory.newInstance(singletonComponentImpl.bannerAdUseCase(), NetworkModule_BindDispatcherFactory.bindDispatcher(singletonComponentImpl.networkModule));
            case 1:
                return (T) new BaseViewModel(application());
            case 2:
                return (T) CCBundleViewModel_Factory.newInstance();
            case 3:
                return (T) CustomerReviewViewModel_Factory.newInstance(singletonComponentImpl.reviewRatingUseCase());
            case 4:
                return (T) ExchangeReturnControllerViewModel_Factory.newInstance(application());
            case 5:
                // The second argument comes from the view-model component's provider and is cast
                // to Player, so that provider must yield a Player.
                return (T) FleekViewModel_Factory.newInstance(singletonComponentImpl.fleekUseCase(), (Player) viewModelComponentImpl.fleekApiRepoProvider.get());
            case 6:
                // Unlike the other ids, this one returns a Player built from the application, not
                // a view model.
                return (T) MediaPlayer3Module_ProvideVideoPlayerFactory.provideVideoPlayer(application());
            case 7: {
                // Constructor arguments are passed first, then fields are injected. QueryCustomer
                // is created fresh here rather than taken from a component.
                LoginViewModel instance = LoginViewModel_Factory.newInstance(LoginModule_ProvidesLoginRepositoryFactory.providesLoginRepository(context()), LoginModule_ProvidesReferralRepoFactory.providesReferralRepo(context()), LoginModule_ProvidesCompositeDisposableFactory.providesCompositeDisposable());
                LoginViewModel_MembersInjector.injectQueryCustomer(instance, new QueryCustomer());
                return (T) instance;
            }
            case 8: {
                // The post-order repo comes from a static helper on the singleton component. The
                // three repos injected after construction are new instances made from the context
                // or application.
                OrderDetailViewModel instance = OrderDetailViewModel_Factory.newInstance(SingletonComponentImpl.providePostOrderFunctionalRepo(singletonComponentImpl));
                OrderDetailViewModel_MembersInjector.injectRtbRepo(instance, RtbRepo_Factory.newInstance(context()));
                OrderDetailViewModel_MembersInjector.injectReferralRepo(instance, ReferralRepo_Factory.newInstance(context()));
                OrderDetailViewModel_MembersInjector.injectUserRepo(instance, UserRepo_Factory.newInstance(application()));
                return (T) instance;
            }
            case 9: {
                // Same pattern as id 8: the application and the post-order repo go to the
                // constructor, and a new UserRepo is injected afterwards. Id 10 does the same
                // without the application.
                OrderListViewModel instance = OrderListViewModel_Factory.newInstance(application(), SingletonComponentImpl.providePostOrderFunctionalRepo(singletonComponentImpl));
                OrderListViewModel_MembersInjector.injectUserRepo(instance, UserRepo_Factory.newInstance(application()));
                return (T) instance;
            }
            case 10: {
                ReturnExchangeViewModel instance = ReturnExchangeViewModel_Factory.newInstance(SingletonComponentImpl.providePostOrderFunctionalRepo(singletonComponentImpl));
                ReturnExchangeViewModel_MembersInjector.injectUserRepo(instance, UserRepo_Factory.newInstance(application()));
                return (T) instance;
            }
            case 11:
                // RtoRepo is built here around the API taken from the singleton's provider, so
                // each RTO view model gets its own repo.
                return (T) RtoViewModel_Factory.newInstance(new RtoRepo((RtoAPI) singletonComponentImpl.rtoApiProvider.get()));
            case 12:
                return (T) SearchViewModel_Factory.newInstance(singletonComponentImpl.searchUsecase(), SearchNetworkModule_BindSearchDBReposFactory.bindSearchDBRepos(singletonComponentImpl.searchNetworkModule), application());
            case 13:
                return (T) SharedFleekViewModel_Factory.newInstance();
            default:
                // The AssertionError carries the id, so a bad binding can be traced to its number.
                throw new AssertionError(id);
        }
    }
}
