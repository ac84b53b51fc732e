package unnamed

import android.os.Handler
import android.os.Looper
import com.bumptech.glide.util.Util
import java.util.concurrent.Executor

/**
 * Runs commands on a new thread (0), on the UI thread (1 and 3) or directly on the caller (other modes).
 */
class DispatchingExecutor(
    @JvmField val mode: Int
) : Executor {
    override fun execute(command: Runnable) {
        when (mode) {
            0 -> Thread(command).start()
            1 -> Util.postOnUiThread(command)
            // Mode 2 and unknown modes run the command before execute returns.
            2 -> command.run()
            3 -> Handler(Looper.getMainLooper()).post(command)
            else -> command.run()
        }
    }
}
