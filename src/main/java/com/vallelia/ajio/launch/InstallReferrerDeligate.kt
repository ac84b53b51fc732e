package com.vallelia.ajio.launch

/**
 * Told the campaign parameters once the install referrer lookup has answered (see [UTMParams]).
 */
interface InstallReferrerDeligate {

    fun onUtmParamsReceived(utmParams: UTMParams)

    companion object
}
