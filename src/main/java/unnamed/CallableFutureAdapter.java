/*
 * Wraps a plain Callable as a Guava AsyncCallable: call runs the callable at once on the calling
 * thread and wraps its result in an already-completed future.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

public final class CallableFutureAdapter implements AsyncCallable {
    public final Callable callable;

    public CallableFutureAdapter(Callable callable) {
        this.callable = callable;
    }

    @Override // com.google.common.util.concurrent.AsyncCallable
    public final ListenableFuture call() throws Exception {
        // An exception from the callable escapes call directly instead of ending up in a failed
        // future.
        return Futures.immediateFuture(this.callable.call());
    }

    @Override
    public final String toString() {
        // Delegating keeps the wrapped task recognisable in logs and debugging output.
        return this.callable.toString();
    }
}
