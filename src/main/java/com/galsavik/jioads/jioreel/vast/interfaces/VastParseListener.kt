/*
 * Callback that receives the parsed VAST selector, which may be null, together with the redirect
 * ID and URL.
 */
package com.galsavik.jioads.jioreel.vast.interfaces

import com.galsavik.jioads.instreamads.vastparser.model.MediaFileSelector

interface VastParseListener {

    fun onVastParsed(vastModel: MediaFileSelector?, redirectID: String?,redirectUrl: String?)
}
