package unnamed;

import com.vallelia.ajio.myaccount.order.viewmodel.CCBundleViewModel_Factory;

/** Holds the one factory of the CC bundle view model; the factory keeps no state. */
public final class CCBundleViewModelFactoryHolder {
    public static final CCBundleViewModel_Factory INSTANCE = new CCBundleViewModel_Factory();

    private CCBundleViewModelFactoryHolder() {
    }
}
