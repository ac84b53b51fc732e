package unnamed;

import com.vallelia.ajio.fleek.viewmodel.SharedFleekViewModel_HiltModules_KeyModule_ProvideFactory;

/** Holds the one factory of the shared Fleek view model's key; the factory keeps no state. */
public final class SharedFleekViewModelKeyFactoryHolder {
    public static final SharedFleekViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SharedFleekViewModel_HiltModules_KeyModule_ProvideFactory();

    private SharedFleekViewModelKeyFactoryHolder() {
    }
}
