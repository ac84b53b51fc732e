package unnamed;

import com.vallelia.ajio.pdprefresh.models.CustomerReviewViewModel_HiltModules_KeyModule_ProvideFactory;

/** Holds the one factory of the customer review view model's key; the factory keeps no state. */
public final class KeyModuleProvideFactoryHolder {
    public static final CustomerReviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomerReviewViewModel_HiltModules_KeyModule_ProvideFactory();

    private KeyModuleProvideFactoryHolder() {
    }
}
