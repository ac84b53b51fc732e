package unnamed;

import com.vallelia.ajio.rto.RtoViewModel_HiltModules_KeyModule_ProvideFactory;

/** Holds the one factory of the RTO view model's key; the factory keeps no state. */
public final class ProvideFactoryHolder {
    public static final RtoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RtoViewModel_HiltModules_KeyModule_ProvideFactory();

    private ProvideFactoryHolder() {
    }
}
