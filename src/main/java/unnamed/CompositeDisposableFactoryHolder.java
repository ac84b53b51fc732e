package unnamed;

import com.vallelia.ajio.login.LoginModule_ProvidesCompositeDisposableFactory;

/** Holds the one factory of the sign-in view model's disposables; the factory keeps no state. */
public final class CompositeDisposableFactoryHolder {
    public static final LoginModule_ProvidesCompositeDisposableFactory INSTANCE = new LoginModule_ProvidesCompositeDisposableFactory();

    private CompositeDisposableFactoryHolder() {
    }
}
