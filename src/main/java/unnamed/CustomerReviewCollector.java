/*
 * Flow collector that relays each emitted DataCallback into one of two flows on the customer
 * review view model, chosen by kind. It passes the caller's continuation through, so collection
 * suspends exactly when the target flow's emit does.
 */
package unnamed;

import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.pdprefresh.models.CustomerReviewViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class CustomerReviewCollector implements FlowCollector {
    public final int kind;
    public final CustomerReviewViewModel model;

    public CustomerReviewCollector(CustomerReviewViewModel customerReviewViewModel, int kind) {
        this.kind = kind;
        this.model = customerReviewViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // Both branches are identical; the real choice by kind happens in collectCallback. An
        // emitted value that isn't a DataCallback throws ClassCastException.
        switch (this.kind) {
            case 1:
                return collectCallback((DataCallback) obj, continuation);
            default:
                return collectCallback((DataCallback) obj, continuation);
        }
    }

    /**
     * Kind 0 feeds primaryCallbackFlow and any other kind feeds secondaryCallbackFlow.
     * COROUTINE_SUSPENDED is returned as is, so the caller resumes later; otherwise Unit marks the
     * value as delivered.
     */
    public final Object collectCallback(DataCallback dataCallback, Continuation continuation) {
        switch (this.kind) {
            case 0:
                Object emit = this.model.primaryCallbackFlow.emit(dataCallback, continuation);
                if (emit == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return emit;
                }
                return Unit.INSTANCE;
            default:
                Object emit2 = this.model.secondaryCallbackFlow.emit(dataCallback, continuation);
                if (emit2 == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return emit2;
                }
                return Unit.INSTANCE;
        }
    }
}
