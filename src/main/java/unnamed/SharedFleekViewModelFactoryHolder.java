package unnamed;

import com.vallelia.ajio.fleek.viewmodel.SharedFleekViewModel_Factory;

/** Holds the one factory of the shared Fleek view model; the factory keeps no state. */
public final class SharedFleekViewModelFactoryHolder {
    public static final SharedFleekViewModel_Factory INSTANCE = new SharedFleekViewModel_Factory();

    private SharedFleekViewModelFactoryHolder() {
    }
}
