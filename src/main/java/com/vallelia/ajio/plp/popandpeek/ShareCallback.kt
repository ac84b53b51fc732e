package com.vallelia.ajio.plp.popandpeek

import android.net.Uri
import com.vallelia.ajio.utility.share.ShareFileListener
import com.vallelia.ajio.utility.share.ShareUtils
import kotlin.jvm.internal.Ref

/**
 * Shares the peeked product once its picture is saved: the share text followed by the product's
 * link ([shareUrl] holds it), with the picture when there is one. The peek closes either way.
 */
class ShareCallback(
    private val fragment: PlpPeekFragment,
    private val shareContent: String,
    private val shareUrl: Ref.ObjectRef<String>
) : ShareFileListener {

    override fun onImageBitmapLoad(imageUri: Uri?) {
        val text = shareContent + (shareUrl.element ?: "")
        ShareUtils.shareInfo(fragment.context, text, null, imageUri, null)
        fragment.dismissAllowingStateLoss()
    }

    override fun onShareError() {
        onImageBitmapLoad(null)
    }
}
