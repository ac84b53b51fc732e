/*
 * Holds the resume state of a suspended emit call on a SuspendSource. On resume it stores the
 * result, sets the sign bit of stateFlags and calls owner.emit again with null and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation2 extends ContinuationImpl {
    public Object result;
    public int stateFlags;
    public final SuspendSource owner;

    public FlowEmitContinuation2(SuspendSource flowEmitContinuation, Continuation continuation) {
        super(continuation);
        this.owner = flowEmitContinuation;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
