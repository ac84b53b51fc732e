/*
 * Takes an activity result delivered as a pair of result code and intent and passes it, with the
 * stored request code, to the Facebook callback manager. It then unregisters the launcher held in
 * the shared reference so that launcher serves one result only.
 */
package unnamed

import android.content.Intent
import android.util.Pair
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import com.facebook.CallbackManager
import com.facebook.internal.CallbackManagerImpl
import kotlin.jvm.internal.Ref

class FacebookActivityResultCallback(
    private val callbackManager: CallbackManager?,
    private val requestCode: Int,
    private val launcher: Ref.ObjectRef<ActivityResultLauncher<*>?>
) : ActivityResultCallback<Any> {
    override fun onActivityResult(result: Any) {
        val pairResult = result as Pair<Int, Intent?>

        // With no manager supplied, a new CallbackManagerImpl receives the result instead.
        val callbackManager = this.callbackManager ?: CallbackManagerImpl()

        callbackManager.onActivityResult(this.requestCode, pairResult.first, pairResult.second)

        val launcher = this.launcher.element

        // Clearing the shared reference under the launcher's lock means a later result finds null
        // and skips unregistering.
        if (launcher != null) {
            synchronized(launcher) {
                launcher.unregister()
                this.launcher.element = null
            }
        }
    }
}
