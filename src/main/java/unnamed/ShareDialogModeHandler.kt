/*
 * Adapts a ShareDialog to two web-based share modes chosen by kind: kind 0 covers feed sharing of
 * link or feed content, and every other kind covers web sharing of link or photo content. canShow
 * decides whether content is eligible. createAppCall logs the share, creates the base AppCall,
 * turns the content into web dialog parameters and attaches them under an action name. Unsupported
 * content yields null.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import com.facebook.internal.AppCall
import com.facebook.internal.DialogPresenter
import com.facebook.internal.FacebookDialogBase
import com.facebook.internal.NativeAppCallAttachmentStore
import com.facebook.share.internal.ShareContentValidation
import com.facebook.share.internal.ShareFeedContent
import com.facebook.share.internal.WebDialogParameters
import com.facebook.share.model.ShareContent
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog

// ModeHandler for the share dialog's feed and web modes
class ShareDialogModeHandler(
    private val dialog: ShareDialog,
    private val kind: Int // 0 = feed handler, 1 = web handler
) : FacebookDialogBase.ModeHandler() {

    /**
     * Only kind 1 reports WEB; every other kind, including 0, reports FEED.
     */
    override var mode: Any = if (kind != 1) ShareDialog.Mode.FEED else ShareDialog.Mode.WEB

    override fun canShow(content: Any?, shouldCheckOnly: Boolean): Boolean {
        // The cast fails for null or non-ShareContent input; shouldCheckOnly is not consulted.
        val shareContent = content as ShareContent<*, *>
        return when (kind) {
            // Feed mode accepts link and feed content by type alone, with no validation.
            0 -> shareContent is ShareLinkContent || shareContent is ShareFeedContent
            else -> ShareDialog.canShowWebCheck(shareContent)
        }
    }

    override fun createAppCall(content: Any?): AppCall? {
        val shareContent = content as ShareContent<*, *>
        return when (kind) {
            0 -> {
                // The share is logged before the content type is checked, so it is logged even
                // when null is returned below.
                dialog.logDialogShare(dialog.activityContext, shareContent, ShareDialog.Mode.FEED)
                val appCall = dialog.createBaseAppCall()
                val parameters: Bundle = when (shareContent) {
                    is ShareLinkContent -> {
                        // Only link content is validated here; feed content goes straight to
                        // parameter building.
                        ShareContentValidation.validateForWebShare(shareContent)
                        WebDialogParameters.createForFeed(shareContent)
                    }
                    is ShareFeedContent -> WebDialogParameters.createForFeed(shareContent)
                    else -> return null
                }
                // Feed calls always use the "feed" action for the web dialog.
                DialogPresenter.setupAppCallForWebDialog(appCall, "feed", parameters)
                appCall
            }
            else -> {
                dialog.logDialogShare(dialog.activityContext, shareContent, ShareDialog.Mode.WEB)
                val appCall = dialog.createBaseAppCall()
                // Validation runs before the type check, so unsupported content is also validated
                // before null is returned.
                ShareContentValidation.validateForWebShare(shareContent)
                val isLink = shareContent is ShareLinkContent
                val parameters: Bundle = if (isLink) {
                    WebDialogParameters.create(shareContent as ShareLinkContent)
                } else if (shareContent is SharePhotoContent) {
                    var currentPhoto: SharePhoto
                    val photoContent = shareContent
                    // The call id ties each stored bitmap attachment to this AppCall.
                    val callId = appCall.callId
                    // The builder starts as a copy of the original content, so everything except
                    // the photo list carries over.
                    val photoBuilder = SharePhotoContent.Builder().readFrom(photoContent)
                    val photos = ArrayList<SharePhoto>()
                    val images = ArrayList<NativeAppCallAttachmentStore.Attachment>()
                    // Bitmaps are stored as attachments and replaced by their attachment URLs
                    for (photo in photoContent.photos) {
                        currentPhoto = photo
                        val bitmap = currentPhoto.bitmap
                        // Photos without a bitmap are added unchanged.
                        if (bitmap != null) {
                            val attachment = NativeAppCallAttachmentStore.createAttachment(callId, bitmap)
                            // The copy points at the attachment URL and drops the bitmap, so the
                            // web dialog gets a URL instead of image data.
                            currentPhoto = SharePhoto.Builder()
                                .readFrom(currentPhoto)
                                .setImageUrl(Uri.parse(attachment.attachmentUrl))
                                .setBitmap(null)
                                .build()
                            images.add(attachment)
                        }
                        photos.add(currentPhoto)
                    }
                    photoBuilder.setPhotos(photos)
                    // Attachments are registered only after every photo is converted; with no
                    // bitmaps the list is empty.
                    NativeAppCallAttachmentStore.addAttachments(images)
                    WebDialogParameters.create(photoBuilder.build())
                } else {
                    return null
                }
                // Only link or photo content reaches this line, so the action here is "share".
                val action = if (isLink || shareContent is SharePhotoContent) "share" else null
                DialogPresenter.setupAppCallForWebDialog(appCall, action, parameters)
                appCall
            }
        }
    }
}
