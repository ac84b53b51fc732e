/*
 * Receives the parsed media selection together with the id and URL of a VAST redirect.
 */
package com.galsavik.jioads.common.listeners

import com.galsavik.jioads.instreamads.vastparser.model.MediaFileSelector

internal interface VastRedirectListener {
    fun onVastRedirect(vastModel: MediaFileSelector?, redirectID: String?, redirectUrl: String?)
}
