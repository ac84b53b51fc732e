package unnamed;

import com.vallelia.ajio.myaccount.order.viewmodel.CCBundleViewModel_HiltModules_KeyModule_ProvideFactory;

/** Holds the one factory of the CC bundle view model's key; the factory keeps no state. */
public final class CCBundleViewModelKeyProvideFactoryHolder {
    public static final CCBundleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CCBundleViewModel_HiltModules_KeyModule_ProvideFactory();

    private CCBundleViewModelKeyProvideFactoryHolder() {
    }
}
