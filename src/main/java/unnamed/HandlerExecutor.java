/*
 * Executor backed by an Android Handler, where kind picks the dispatch rule. Kinds 0 and 3 run the
 * task inline when called on the handler's own looper and post it otherwise, while 1, 2, 4 and any
 * other value always post. Kinds 0, 1 and 2 reject a null task before posting and throw
 * RejectedExecutionException when Handler.post returns false, which it does once its looper is
 * quitting. Kinds 3 and 4 and the rest ignore that result.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Preconditions;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public class HandlerExecutor implements Executor {
    public final int kind;
    public final Handler handler;

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 4:
                Handler handler = this.handler;
                handler.post(runnable);
                return;
            case 3:
                if (Looper.myLooper() == this.handler.getLooper()) {
                    runnable.run();
                    return;
                } else {
                    this.handler.post(runnable);
                    return;
                }
            case 2:
                if (!this.handler.post(Preconditions.checkNotNull(runnable))) {
                    throw new RejectedExecutionException(this.handler + " is shutting down");
                }
                return;
            case 1:
                if (!this.handler.post(Preconditions.checkNotNull(runnable))) {
                    throw new RejectedExecutionException(this.handler + " is shutting down");
                }
                return;
            case 0:
                if (Looper.myLooper() == this.handler.getLooper()) {
                    runnable.run();
                    return;
                } else if (!this.handler.post(Preconditions.checkNotNull(runnable))) {
                    throw new RejectedExecutionException(this.handler + " is shutting down");
                } else {
                    return;
                }
            default:
                this.handler.post(runnable);
                return;
        }
    }

    /**
     * This form always targets the main looper; both branches build the same handler.
     */
    public HandlerExecutor(int kind) {
        this.kind = kind;
        if (kind != 5) {
            this.handler = new Handler(Looper.getMainLooper());
        } else {
            this.handler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * Every kind except 3 rejects a null handler up front; kind 3 stores the handler as given.
     */
    public HandlerExecutor(int kind, Handler handler) {
        this.kind = kind;
        if (kind != 1) {
            if (kind != 2) {
                if (kind != 3) {
                    this.handler = Preconditions.checkNotNull(handler);
                    return;
                }
                this.handler = handler;
                return;
            }
            this.handler = Preconditions.checkNotNull(handler);
            return;
        }
        this.handler = Preconditions.checkNotNull(handler);
    }
}
