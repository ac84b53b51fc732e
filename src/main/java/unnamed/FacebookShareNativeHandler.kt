/*
 * Native-mode handler for the Facebook share dialog: canShow decides whether content can go
 * through the native app, and createAppCall builds that app call. canShow rejects camera-effect
 * and story content. Outside best-effort mode, it also requires native support for hashtags or
 * link quotes when the content uses them. It then needs ShareDialog to allow native sharing for
 * the content class. createAppCall logs the share and validates the content. It then sets up the
 * base app call with the feature for the content class, or returns null when there is none.
 */
package unnamed

import com.facebook.internal.AppCall
import com.facebook.internal.DialogFeature
import com.facebook.internal.DialogPresenter
import com.facebook.internal.FacebookDialogBase
import com.facebook.share.Sharer
import com.facebook.share.internal.ShareContentValidation
import com.facebook.share.internal.ShareDialogFeature
import com.facebook.share.model.ShareCameraEffectContent
import com.facebook.share.model.ShareContent
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.ShareStoryContent
import com.facebook.share.widget.ShareDialog
import com.facebook.share.widget.`ShareDialog$NativeHandler$createAppCall$1`

class FacebookShareNativeHandler(@JvmField val dialog: ShareDialog) : FacebookDialogBase<ShareContent<*, *>, Sharer.Result>.ModeHandler() {
    override var mode: Any = ShareDialog.Mode.NATIVE

    override fun canShow(content: ShareContent<*, *>, isBestEffort: Boolean): Boolean {
        var canShowNative = false
        if (content !is ShareCameraEffectContent && content !is ShareStoryContent) {
            var canPresent: Boolean
            if (!isBestEffort) {
                if (content.shareHashtag != null) {
                    canPresent = DialogPresenter.canPresentNativeDialogWithFeature(ShareDialogFeature.HASHTAG)
                } else {
                    canPresent = true
                }
                if (content is ShareLinkContent) {
                    val quote = content.quote
                    // A null or zero-length quote skips this check, and canPresent keeps the value
                    // from the hashtag step.
                    if (!(quote == null || quote.length == 0)) {
                        if (!canPresent || !DialogPresenter.canPresentNativeDialogWithFeature(ShareDialogFeature.LINK_SHARE_QUOTES)) {
                            canPresent = false
                        } else {
                            canPresent = true
                        }
                    }
                }
            } else {
                // Best-effort mode skips both feature checks, so only the class check below still
                // applies.
                canPresent = true
            }
            if (canPresent && ShareDialog.Companion.`_access$canShowNative`(ShareDialog.Companion, content.javaClass)) {
                canShowNative = true
            }
        }
        return canShowNative
    }

    override fun createAppCall(content: ShareContent<*, *>): AppCall? {
        ShareDialog.`_access$logDialogShare`(dialog, dialog.activityContext, content, ShareDialog.Mode.NATIVE)
        ShareContentValidation.validateForNativeShare(content)
        var appCall: AppCall? = dialog.createBaseAppCall()
        val shouldFailOnDataError: Boolean = dialog.shouldFailOnDataError
        val feature: DialogFeature? = ShareDialog.Companion.`access$getFeature`(ShareDialog.Companion, content.javaClass)
        // With no dialog feature for the content class the native dialog cannot handle it, so null
        // is returned instead of the base call.
        if (feature == null) {
            appCall = null
        } else {
            DialogPresenter.setupAppCallForNativeDialog(
                appCall,
                `ShareDialog$NativeHandler$createAppCall$1`(appCall, content, shouldFailOnDataError),
                feature
            )
        }
        return appCall
    }
}
