package unnamed;

import com.vallelia.ajio.myaccount.order.exchangereturn.viewmodel.ExchangeReturnControllerViewModel_HiltModules_KeyModule_ProvideFactory;

/** Holds the one factory of the exchange/return controller view model's key; the factory keeps no state. */
public final class ExchangeReturnKeyModuleProvideFactoryHolder {
    public static final ExchangeReturnControllerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExchangeReturnControllerViewModel_HiltModules_KeyModule_ProvideFactory();

    private ExchangeReturnKeyModuleProvideFactoryHolder() {
    }
}
