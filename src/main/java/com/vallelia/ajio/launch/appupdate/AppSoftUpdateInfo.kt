/*
 * Process-wide mutable flags and the offered version code for the soft-update flow.
 */
package com.vallelia.ajio.launch.appupdate

object AppSoftUpdateInfo {
    var appUpdateLater = false
    var isPressedNoThanks = false
    var appUdpateNewVersion = 0
    var isDownloadingBannerShowed = false
    var softUpdateWidgetViewed = false

}
