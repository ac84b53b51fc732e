package unnamed;

import com.vallelia.ajio.myaccount.order.viewmodel.OrderDetailViewModel_HiltModules_KeyModule_ProvideFactory;

/** Holds the one factory of the order detail view model's key; the factory keeps no state. */
public final class OrderDetailViewModelKeyProvideFactoryHolder {
    public static final OrderDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private OrderDetailViewModelKeyProvideFactoryHolder() {
    }
}
