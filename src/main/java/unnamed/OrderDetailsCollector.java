/*
 * Flow collector that stores each emitted DataCallback into one of three state holders on the
 * order details view model, picked by kind. It never suspends, because each emission is a plain
 * setValue followed by returning Unit.
 */
package unnamed;

import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class OrderDetailsCollector implements FlowCollector {
    public final int kind;
    public final NewOrderDetailsViewModel viewModel;

    public OrderDetailsCollector(NewOrderDetailsViewModel newOrderDetailsViewModel, int kind) {
        this.kind = kind;
        this.viewModel = newOrderDetailsViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // Every branch does the same thing; kind is checked again in publishCallback. A value that
        // isn't a DataCallback throws ClassCastException.
        switch (this.kind) {
            case 1:
                return publishCallback((DataCallback) obj, continuation);
            case 2:
                return publishCallback((DataCallback) obj, continuation);
            default:
                return publishCallback((DataCallback) obj, continuation);
        }
    }

    /**
     * Kind 0 writes primaryCallbackState, kind 1 writes secondaryCallbackState, and any other
     * value, including 2, writes tertiaryCallbackState.
     */
    public final Object publishCallback(DataCallback dataCallback, Continuation continuation) {
        switch (this.kind) {
            case 0:
                this.viewModel.primaryCallbackState.setValue(dataCallback);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.secondaryCallbackState.setValue(dataCallback);
                return Unit.INSTANCE;
            default:
                this.viewModel.tertiaryCallbackState.setValue(dataCallback);
                return Unit.INSTANCE;
        }
    }
}
