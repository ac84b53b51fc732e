/*
 * Shared singleton flow collector that writes a fixed Timber debug line for each emitted value and
 * never suspends. The cast means each value must be a Number, or ClassCastException is thrown.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import timber.log.Timber;

public final class DeleteLogCollector implements FlowCollector {
    public static final DeleteLogCollector INSTANCE = new DeleteLogCollector();

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        ((Number) obj).intValue();
        Timber.Forest forest = Timber.Forest;
        forest.d("deleteRvEntry successful", new Object[0]);
        return Unit.INSTANCE;
    }
}
