/*
 * Callback that delivers a generated short share link along with an optional message.
 */
package com.vallelia.ajio.utility.share

interface ShareInterface {
    fun onShortLinkResult(shareLink: String, shareMsg: String?)
}
