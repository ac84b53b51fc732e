package unnamed;

import com.vallelia.ajio.fleek.viewmodel.FleekViewModel_HiltModules_KeyModule_ProvideFactory;

/** Holds the one factory of the Fleek view model's key; the factory keeps no state. */
public final class FleekViewModelKeyFactoryHolder {
    public static final FleekViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FleekViewModel_HiltModules_KeyModule_ProvideFactory();

    private FleekViewModelKeyFactoryHolder() {
    }
}
