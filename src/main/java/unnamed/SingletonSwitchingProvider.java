package unnamed;

import com.vallelia.ajio.SingletonComponentImpl;
import com.vallelia.ajio.fleek.di.FleekNetworkModule_BindApiRepoFactory;
import com.vallelia.ajio.fleek.di.FleekNetworkModule_BindFleekServiceFactory;
import com.vallelia.ajio.jiobannerads.di.NetworkModule_BindServiceFactory;
import com.vallelia.ajio.myaccount.order.di.PostOrderNetworkModule_BindOrderDetailsFactory;
import com.vallelia.ajio.myaccount.order.di.PostOrderNetworkModule_BindOrderListingFactory;
import com.vallelia.ajio.pdprefresh.di.PDPNetworkModule_BindPDPServiceFactory;
import com.vallelia.ajio.rto.di.RtoNetworkModule_BindRtoApiFactory;
import com.vallelia.ajio.search.di.SearchNetworkModule_BindServicesFactory;
import com.vallelia.ajio.services.network.api.FleekApi;

import javax.inject.Provider;

/**
 * The singleton component's switching provider: one class for all its scoped bindings, the id
 * choosing which binding get() builds. The component wraps each in DoubleCheck, so each is built
 * once. Ids 5 (product detail API) and 9 (trust API) have no module in the tree that provides them,
 * so they fall to the default branch.
 */
public final class SingletonSwitchingProvider<T> implements Provider<T> {
    public final SingletonComponentImpl singletonComponentImpl;

    public final int id;

    public SingletonSwitchingProvider(SingletonComponentImpl singletonComponentImpl, int id) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        switch (id) {
            case 0:
                return (T) FleekNetworkModule_BindFleekServiceFactory.bindFleekService(singletonComponentImpl.fleekNetworkModule);
            case 1:
                return (T) NetworkModule_BindServiceFactory.bindService(singletonComponentImpl.networkModule);
            case 2:
                return (T) PDPNetworkModule_BindPDPServiceFactory.bindPDPService(singletonComponentImpl.pDPNetworkModule);
            case 3:
                return (T) SearchNetworkModule_BindServicesFactory.bindServices(singletonComponentImpl.searchNetworkModule);
            case 4:
                return (T) RtoNetworkModule_BindRtoApiFactory.bindRtoApi(singletonComponentImpl.rtoNetworkModule);
            case 6:
                return (T) FleekNetworkModule_BindApiRepoFactory.bindApiRepo(singletonComponentImpl.fleekNetworkModule, (FleekApi) singletonComponentImpl.fleekApiProvider.get());
            case 7:
                return (T) PostOrderNetworkModule_BindOrderDetailsFactory.bindOrderDetails(singletonComponentImpl.postOrderNetworkModule);
            case 8:
                return (T) PostOrderNetworkModule_BindOrderListingFactory.bindOrderListing(singletonComponentImpl.postOrderNetworkModule);
            default:
                throw new AssertionError(id);
        }
    }
}
