/*
 * Share-dialog mode handler for camera-effect content on the native dialog. canShow accepts only
 * ShareCameraEffectContent whose class the dialog can show natively. createAppCall validates the
 * content and builds a base AppCall from the owning ShareDialog. It then registers a
 * CameraEffectCallback that gives the presenter the native and legacy parameter bundles.
 */
package unnamed

import android.os.Bundle
import com.facebook.internal.AppCall
import com.facebook.internal.DialogPresenter
import com.facebook.internal.FacebookDialogBase
import com.facebook.share.Sharer
import com.facebook.share.internal.LegacyNativeDialogParameters
import com.facebook.share.internal.NativeDialogParameters
import com.facebook.share.internal.ShareContentValidation
import com.facebook.share.model.ShareCameraEffectContent
import com.facebook.share.model.ShareContent
import com.facebook.share.widget.ShareDialog

public class CameraEffectModeHandler(
    public val `this$0`: ShareDialog
) : FacebookDialogBase<ShareContent<*, *>, Sharer.Result>.ModeHandler() {
  public override var mode: Any = ShareDialog.Mode.NATIVE

  public override fun canShow(content: ShareContent<*, *>, isBestEffort: Boolean): Boolean {
    // Both checks must pass; isBestEffort has no effect on the answer.
    return content is ShareCameraEffectContent &&
        ShareDialog.Companion.canShowNative(content::class.java)
  }

  public override fun createAppCall(content: ShareContent<*, *>): AppCall? {
    // Validation comes first, so invalid content is rejected before any AppCall is built.
    ShareContentValidation.validateForNativeShare(content)
    val appCall: AppCall = `this$0`.createBaseAppCall()
    val shouldFailOnDataError = `this$0`.shouldFailOnDataError
    // If no native feature exists for this content class, null is returned and the base AppCall is
    // dropped without setup.
    val feature = ShareDialog.Companion.getFeature(content::class.java)
                ?: return null
    DialogPresenter.setupAppCallForNativeDialog(
        appCall,
        CameraEffectCallback(
            appCall,
            content,
            shouldFailOnDataError
            ), feature)
    return appCall
  }

  /**
   * Each property read builds a fresh Bundle from the call id, the content and the failure flag
   * captured at construction.
   */
  public inner class CameraEffectCallback(
    public val appCall: AppCall,
    public val content: ShareContent<*, *>,
    public val shouldFailOnDataError: Boolean
  ) : DialogPresenter.ParameterProvider {
    public override val parameters: Bundle?
      get() = NativeDialogParameters.create(appCall.callId, content, shouldFailOnDataError)

    public override val legacyParameters: Bundle?
      get() = LegacyNativeDialogParameters.create(appCall.callId, content, shouldFailOnDataError)
  }
}
