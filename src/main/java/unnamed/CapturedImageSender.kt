/*
 * Suspend block that runs CameraCaptureTask as an async child of the scope and forwards its
 * result, possibly null, to the fragment as sendCapturedImageFromCamera.
 */
package unnamed

import com.galsavik.jiowebviewsdk.JioWebViewFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class CapturedImageSender(
  val fragment: JioWebViewFragment
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val asyncTask = scope.async(block = CameraCaptureTask(this, null))
    // If the task fails, await rethrows and nothing is sent.
    val capturedInput = asyncTask.await() as String?
    fragment.sendCapturedInputToRemote(
      "sendCapturedImageFromCamera",
      capturedInput
    )
  }
}
