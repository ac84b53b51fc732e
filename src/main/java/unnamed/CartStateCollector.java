/*
 * Publishes each value of a cart data flow into one state holder of NewCartViewModel, chosen by a
 * publish code fixed when the collector is built. One class serves many flows, with a new instance
 * for each code. emit casts the item to DataCallback and calls collect, and collect switches on
 * the same code to pick the target. Both return Unit.INSTANCE right away, without suspending.
 */
package unnamed;

import com.vallelia.ajio.cart.cartlist.viewmodel.NewCartViewModel;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.services.data.Cart.CartAssuredGiftModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class CartStateCollector implements FlowCollector {
    /**
     * Codes 0 to 15 each name a target in collect; any other value, negative ones included, falls
     * to the default and goes to sizeChangeState.
     */
    public final int publish;
    public final NewCartViewModel viewModel;

    /**
     * Sets the chosen state holder to the callback as is, so a null callback is stored as null,
     * except where case 3 reads it first.
     */
    public final Object collect(DataCallback dataCallback, Continuation continuation) {
        switch (this.publish) {
            case 0:
                viewModel.cartDetailsState.setValue(dataCallback);
                return Unit.INSTANCE;
            case 1:
                viewModel.removeEntryState.setValue(dataCallback);
                return Unit.INSTANCE;
            case 2:
                viewModel.updateEntryState.setValue(dataCallback);
                return Unit.INSTANCE;
            case 3:
                // The gift data is set before the state is published, so an observer of
                // cartAssuredGiftState sees the gift model already updated; for a null callback
                // the gift data becomes null.
                viewModel.setCartAssuredGiftData(dataCallback != null ? (CartAssuredGiftModel) dataCallback.getData() : null);
                viewModel.cartAssuredGiftState.setValue(dataCallback);
                return Unit.INSTANCE;
            case 4:
                viewModel.applyCouponState.setValue(dataCallback);
                return Unit.INSTANCE;
            // Codes 5 and 6 both publish to removeCouponState.
            case 5:
                viewModel.removeCouponState.setValue(dataCallback);
                return Unit.INSTANCE;
            case 6:
                viewModel.removeCouponState.setValue(dataCallback);
                return Unit.INSTANCE;
            case 7:
                viewModel.moveToWishlistState.setValue(dataCallback);
                return Unit.INSTANCE;
            case 8:
                viewModel.pincodeState.setValue(dataCallback);
                return Unit.INSTANCE;
            case 9:
                viewModel.cartCountState.setValue(dataCallback);
                return Unit.INSTANCE;
            case 10:
                viewModel.bankOffersState.setValue(dataCallback);
                return Unit.INSTANCE;
            case 11:
                viewModel.addressListState.setValue(dataCallback);
                return Unit.INSTANCE;
            case 12:
                viewModel.loyaltyState.setValue(dataCallback);
                return Unit.INSTANCE;
            case 13:
                viewModel.cartValidationState.setValue(dataCallback);
                return Unit.INSTANCE;
            case 14:
                viewModel.deliveryEstimateState.setValue(dataCallback);
                return Unit.INSTANCE;
            case 15:
                viewModel.recommendationState.setValue(dataCallback);
                return Unit.INSTANCE;
            default:
                viewModel.sizeChangeState.setValue(dataCallback);
                return Unit.INSTANCE;
        }
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.publish) {
            case 0:
                return collect((DataCallback) obj, continuation);
            case 1:
                return collect((DataCallback) obj, continuation);
            case 2:
                return collect((DataCallback) obj, continuation);
            case 3:
                return collect((DataCallback) obj, continuation);
            case 4:
                return collect((DataCallback) obj, continuation);
            case 5:
                return collect((DataCallback) obj, continuation);
            case 6:
                return collect((DataCallback) obj, continuation);
            case 7:
                return collect((DataCallback) obj, continuation);
            case 8:
                return collect((DataCallback) obj, continuation);
            case 9:
                return collect((DataCallback) obj, continuation);
            case 10:
                return collect((DataCallback) obj, continuation);
            case 11:
                return collect((DataCallback) obj, continuation);
            case 12:
                return collect((DataCallback) obj, continuation);
            case 13:
                return collect((DataCallback) obj, continuation);
            case 14:
                return collect((DataCallback) obj, continuation);
            case 15:
                return collect((DataCallback) obj, continuation);
            default:
                return collect((DataCallback) obj, continuation);
        }
    }

    /**
     * The code cannot change after construction, so one instance always writes the same state
     * holder.
     */
    public CartStateCollector(NewCartViewModel newCartViewModel, int publish) {
        this.publish = publish;
        this.viewModel = newCartViewModel;
    }

}
