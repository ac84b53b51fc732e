package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import timber.log.Timber;

/**
 * Shared, stateless collector of an insert into the cart table: it only logs.
 */
public final class CartFlowCollector implements FlowCollector {
    public static final CartFlowCollector INSTANCE = new CartFlowCollector();

    @Override
    public final Object emit(Object value, Continuation $completion) {
        Timber.Forest.d("insert cart data success", new Object[0]);
        return Unit.INSTANCE;
    }
}
