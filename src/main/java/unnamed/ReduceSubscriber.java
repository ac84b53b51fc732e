/*
 * Folds the items of one upstream into a single value with the reducer. It reports to the
 * downstream once, with innerComplete for the result or innerError for a failure. The done flag
 * makes signals that arrive after that first report be ignored, or sent to the global error
 * handler.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiFunction;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscription;

public final class ReduceSubscriber extends AtomicReference<Subscription> implements FlowableSubscriber {
    private static final long serialVersionUID = -7954444275102466525L;
    public final ReduceDownstream downstream;
    public boolean done;
    public final BiFunction reducer;
    /**
     * Stays null until the first item arrives, so an empty upstream completes with null.
     */
    public Object value;

    public ReduceSubscriber(ReduceDownstream downstream, BiFunction biFunction) {
        this.downstream = downstream;
        this.reducer = biFunction;
    }

    @Override
    public final void onComplete() {
        if (!this.done) {
            this.done = true;
            this.downstream.innerComplete(this.value);
        }
    }

    @Override
    public final void onError(Throwable th) {
        if (this.done) {
            // A second error cannot reach the downstream, so it goes to the global RxJava error
            // handler.
            RxJavaPlugins.onError(th);
            return;
        }
        this.done = true;
        this.downstream.innerError(th);
    }

    @Override
    public final void onNext(Object obj) {
        if (!this.done) {
            Object obj2 = this.value;
            if (obj2 == null) {
                // The first item becomes the seed as is; the reducer runs only from the second
                // item on, so with items 2, 3, 4 and addition the value goes 2, 5, 9.
                this.value = obj;
                return;
            }
            try {
                // A null result from the reducer becomes a NullPointerException, which the catch
                // block handles.
                this.value = ObjectHelper.requireNonNull(this.reducer.apply(obj2, obj), "The reducer returned a null value");
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                ((Subscription) get()).cancel();
                onError(th);
            }
        }
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        // Accepts only the first subscription, rejecting any later one, and requests an unbounded
        // number of items.
        SubscriptionHelper.setOnce(this, subscription, Long.MAX_VALUE);
    }
}
