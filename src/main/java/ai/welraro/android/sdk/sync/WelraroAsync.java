package ai.welraro.android.sdk.sync;

import ai.welraro.android.sdk.WelraroException;
import ai.welraro.android.sdk.internal.DatabaseCallable;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import unnamed.DatabaseHelper;
import unnamed.ErrorResponseRunnable;

/**
 * Runs blocking work off the main thread and hands the result or error back on the main thread.
 */
@Keep
public class WelraroAsync {

    /**
     * Each call starts its own background-priority HandlerThread for exactly one task. The finally
     * block quits it, so threads do not pile up. With a null listener the result is dropped.
     */
    public static <T> void executeFutureTask(final FutureTask<T> futureTask, @Nullable final AsyncListener<T> listener) {
        HandlerThread handlerThread = new HandlerThread(WelraroAsync.class.getSimpleName(), Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        Looper threadLooper = handlerThread.getLooper();
        final Handler threadHandler = new Handler(threadLooper);
        final Handler mainHandler = new Handler(Looper.getMainLooper());

        threadHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The task runs synchronously on this thread, so get() returns at once. An
                    // exception thrown by the work comes back as an ExecutionException carrying it
                    // as cause.
                    futureTask.run();
                    final T result = futureTask.get();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onResponse(result);
                            }
                        }
                    });
                } catch (CancellationException | InterruptedException | ExecutionException ex) {
                    // A WelraroException cause is passed on as is, anything else gets wrapped
                    if (ex.getCause() instanceof WelraroException) {
                        WelraroException exception = (WelraroException) ex.getCause();
                        mainHandler.post(new ErrorResponseRunnable(listener, exception));
                    } else {
                        WelraroException exception = new WelraroException(ex);
                        mainHandler.post(new ErrorResponseRunnable(listener, exception));
                    }
                } finally {
                    // Quitting in finally ends the thread on failure as well as on success.
                    handlerThread.quit();
                }
            }
        });
    }

    /**
     * Asynchronously call {@code callable} on a separate thread, and use the {@code listener} to
     * return on the main thread.  Note that this overload is for callables that return values.
     *
     * @param callable A callable that invokes an API or other blocking operation.  This must
     *                 return a value.
     * @param <T>      The return type of the the callable, this is also the type that your
     *                 {@code listener} will receive.
     */
    public static <T> void get(final Callable<T> callable, @Nullable final AsyncListener<T> listener) {
        FutureTask<T> futureTask = new FutureTask<>(new Callable<T>() {
            @Override
            public T call() throws Exception {
                return callable.call();
            }
        });
        executeFutureTask(futureTask, listener);
    }

    /**
     * Asynchronously call {@code databaseCallable} on a separate thread after acquiring a
     * writeable database object, once the task is done, call the {@code listener} on the main thread.
     * Note that this overload is for database callables that return values.
     *
     * @param <T> The return type of the the callable, this is also the type that your
     *            {@code listener} will receive.
     */
    public static <T> void get(final DatabaseCallable<T> databaseCallable, @Nullable final AsyncListener<T> listener) {
        // The writable database is fetched inside call(), on the background thread. Failures to
        // open it therefore take the same error path as failures in the callable.
        FutureTask<T> futureTask = new FutureTask<>(new Callable<T>() {
            @Override
            public T call() throws Exception {
                return databaseCallable.call(DatabaseHelper.getInstance().getWritableDatabase());
            }
        });
        executeFutureTask(futureTask, listener);
    }
}
