/*
 * Collects Boolean flow values through a shared singleton, writing a debug log line for each and
 * returning Unit without suspending. A null or non-Boolean value throws at the cast or unboxing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import timber.log.Timber;

public final class ClosetDataCollector implements FlowCollector {
    public static final ClosetDataCollector INSTANCE = new ClosetDataCollector();

    @Override
    public final Object emit(Object value, Continuation $completion) {
        ((Boolean) value).booleanValue();
        Timber.Forest.d("insert closet data success", new Object[0]);
        return Unit.INSTANCE;
    }
}
