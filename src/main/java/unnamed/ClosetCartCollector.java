/*
 * Flow collector that, for each value the flow emits, asks the view model to add one unit of the
 * product, size and seller fixed at construction to the cart, then finishes without suspending.
 */
package unnamed;

import com.vallelia.ajio.closet.data.NewClosetViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ClosetCartCollector implements FlowCollector {
    public final NewClosetViewModel viewModel;
    public final String productCode;
    public final String sizeCode;
    public final String sellerCode;

    public ClosetCartCollector(NewClosetViewModel viewModel, String productCode, String sizeCode, String sellerCode) {
        this.viewModel = viewModel;
        this.productCode = productCode;
        this.sizeCode = sizeCode;
        this.sellerCode = sellerCode;
    }

    @Override
    public final Object emit(Object t, Continuation continuation) {
        // the emitted value itself is not used
        viewModel.addToCart(productCode, 1, sizeCode, sellerCode);
        // Returning Unit rather than the coroutine suspension marker tells the caller this emit
        // has already completed.
        return Unit.INSTANCE;
    }
}
