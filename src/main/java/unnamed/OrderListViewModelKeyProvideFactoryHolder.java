package unnamed;

import com.vallelia.ajio.myaccount.order.viewmodel.OrderListViewModel_HiltModules_KeyModule_ProvideFactory;

/** Holds the one factory of the order list view model's key; the factory keeps no state. */
public final class OrderListViewModelKeyProvideFactoryHolder {
    public static final OrderListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderListViewModel_HiltModules_KeyModule_ProvideFactory();

    private OrderListViewModelKeyProvideFactoryHolder() {
    }
}
