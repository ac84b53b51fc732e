/*
 * A continuation whose fields keep a channel, its iterator, two int counters and a state label for
 * a suspended elementAtOrNull call. On resumption it stores the result and re-enters
 * elementAtOrNull, passing itself so the call resumes from that saved state.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.channels.ChannelIterator;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ReceiveChannel;

public final class ElementAtOrNullContinuation extends ContinuationImpl {
    public int index;
    public int count;
    public ReceiveChannel channel;
    public ChannelIterator iterator;
    public Object result;
    public int label;

    public ElementAtOrNullContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting label's sign bit marks this entry as a resumption rather than a fresh call.
        label |= Integer.MIN_VALUE;
        // Resumes the suspended elementAtOrNull call with this continuation.
        return ChannelsKt.elementAtOrNull(null, 0, this);
    }
}
