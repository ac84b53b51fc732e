/*
 * Wraps a StateFlow together with a Job. Collection, the replay cache and the current value all go
 * straight to the wrapped flow, while fusion goes to StateFlowKt.fuseStateFlow with this wrapper
 * as the source. None of the methods here reads the job.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.CancellableFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.internal.FusibleFlow;

public final class JobStateFlow implements StateFlow, CancellableFlow, FusibleFlow {
    public final Job job;
    public final StateFlow stateFlow;

    public JobStateFlow(StateFlow stateFlow, Job job) {
        this.job = job;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Collection of a StateFlow never completes by itself; it runs until the collecting
        // coroutine is cancelled.
        return this.stateFlow.collect(flowCollector, continuation);
    }

    @Override
    public final Flow fuse(CoroutineContext coroutineContext, int capacity, BufferOverflow bufferOverflow) {
        // Passes this wrapper, not stateFlow, as the source, so any fused flow is built on the
        // wrapper rather than on the bare inner flow.
        return StateFlowKt.fuseStateFlow(this, coroutineContext, capacity, bufferOverflow);
    }

    @Override
    public final List getReplayCache() {
        return this.stateFlow.getReplayCache();
    }

    @Override
    public final Object getValue() {
        return this.stateFlow.getValue();
    }
}
