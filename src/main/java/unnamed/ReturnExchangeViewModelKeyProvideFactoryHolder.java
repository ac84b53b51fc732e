package unnamed;

import com.vallelia.ajio.myaccount.order.viewmodel.ReturnExchangeViewModel_HiltModules_KeyModule_ProvideFactory;

/** Holds the one factory of the return/exchange view model's key; the factory keeps no state. */
public final class ReturnExchangeViewModelKeyProvideFactoryHolder {
    public static final ReturnExchangeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReturnExchangeViewModel_HiltModules_KeyModule_ProvideFactory();

    private ReturnExchangeViewModelKeyProvideFactoryHolder() {
    }
}
