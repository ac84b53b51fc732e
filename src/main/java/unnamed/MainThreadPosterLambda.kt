package unnamed

import android.os.Handler
import android.os.Looper

public class MainThreadPosterLambda(public val holder: MainThreadHolder, public val kind: Int) : (Any?) -> Unit {

    public override fun invoke(value: Any?) {
        // Any kind other than 0 ignores the value and only marks the holder as having received an
        // event.
        when (kind) {
            0 -> {
                // Runs the function at once on the main thread, otherwise posts it to a lazily created main-thread handler
                val runnable = value as Function0<Unit>
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    runnable.invoke()
                    return
                }
                // The handler is made on the first call from a background thread, then kept in the
                // holder for reuse.
                val handler = holder.handler ?: Handler(Looper.getMainLooper()).also { holder.handler = it }
                handler.post(FunctionRunnable(runnable, 3))
            }
            else -> holder.eventReceived = true
        }
    }
}
