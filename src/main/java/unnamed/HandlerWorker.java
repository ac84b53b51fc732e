/*
 * RxJava worker that runs scheduled tasks on an Android Handler. Each task is wrapped in a
 * ScheduledRunnable and sent as a delayed message tagged with this worker. dispose sets a volatile
 * flag and removes every message carrying that tag, so one call cancels all of this worker's
 * pending work.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

public final class HandlerWorker extends Scheduler.Worker {
    public final boolean async;
    public final Handler handler;
    public volatile boolean disposed;

    public HandlerWorker(Handler handler2, boolean async2) {
        this.handler = handler2;
        this.async = async2;
    }

    public Disposable schedule(Runnable runnable, long j, TimeUnit timeUnit) {
        if (runnable == null) {
            throw new NullPointerException("run == null");
        } else if (timeUnit == null) {
            throw new NullPointerException("unit == null");
        } else if (this.disposed) {
            return Disposables.disposed();
        } else {
            ScheduledRunnable scheduledRunnable = new ScheduledRunnable(this.handler, RxJavaPlugins.onSchedule(runnable));
            Message obtain = Message.obtain(this.handler, scheduledRunnable);
            // The tag lets removeCallbacksAndMessages(this) in dispose find this message.
            obtain.obj = this;
            if (this.async) {
                // Only when async was requested is the message passed to
                // MessageHelper.setAsynchronous.
                MessageHelper.setAsynchronous(obtain);
            }
            // The delay is converted to whole milliseconds, so for example 1500 microseconds
            // becomes 1 ms.
            this.handler.sendMessageDelayed(obtain, timeUnit.toMillis(j));
            // Checking again after sending covers a dispose on another thread that lands between
            // the first check and the send.
            if (this.disposed) {
                this.handler.removeCallbacks(scheduledRunnable);
                return Disposables.disposed();
            }
            return scheduledRunnable;
        }
    }

    public void dispose() {
        this.disposed = true;
        this.handler.removeCallbacksAndMessages(this);
    }

    public boolean isDisposed() {
        return this.disposed;
    }
}
