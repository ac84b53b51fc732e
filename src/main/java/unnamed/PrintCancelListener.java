/*
 * When a CancellationSignal fires, calls a() on the task's printTask first and then cancels the
 * task with false.
 */
package unnamed;

import android.os.CancellationSignal;

public final class PrintCancelListener implements CancellationSignal.OnCancelListener {
    public final CancellableTask task;

    public PrintCancelListener(CancellableTask cancellableTask) {
        this.task = cancellableTask;
    }

    @Override
    public final void onCancel() {
        CancellableTask cancellableTask = this.task;
        ((androidx.print.b_2) cancellableTask.printTask).a();
        cancellableTask.cancel(false);
    }
}
