/*
 * Provides the native-mode handler for a ShareDialog that accepts only story content. canShow
 * checks the content type and native support. createAppCall validates the story content, builds a
 * base call from the owning dialog, and wires that call to a native dialog with a callback
 * carrying the call, the content and the fail-on-data-error flag.
 */
package unnamed

import com.facebook.internal.AppCall
import com.facebook.internal.DialogPresenter
import com.facebook.internal.FacebookDialogBase
import com.facebook.share.Sharer
import com.facebook.share.internal.ShareContentValidation
import com.facebook.share.model.ShareContent
import com.facebook.share.model.ShareStoryContent
import com.facebook.share.widget.ShareDialog

class ShareStoryModeHandler(
    private val shareDialog: ShareDialog
  ) : FacebookDialogBase<ShareContent<*, *>, Sharer.Result>.ModeHandler() {

  override var mode: Any = ShareDialog.Mode.NATIVE

  override fun canShow(content: ShareContent<*, *>, isBestEffort: Boolean): Boolean =
    content is ShareStoryContent && ShareDialog.canShowNative(content::class.java)

  override fun createAppCall(content: ShareContent<*, *>): AppCall? {
    ShareContentValidation.validateForStoryShare(content)
    var appCall: AppCall? = shareDialog.createBaseAppCall()
    val shouldFailOnDataError = shareDialog.shouldFailOnDataError
    val feature = ShareDialog.getFeature(content::class.java)
    // With no dialog feature for this content class, the call is discarded and null is returned.
    if (feature == null) {
      appCall = null
    } else {
      DialogPresenter.setupAppCallForNativeDialog(
        appCall,
        ShareStoryAppCallCallback(appCall, content, shouldFailOnDataError),
        feature
      )
    }
    return appCall
  }
}
