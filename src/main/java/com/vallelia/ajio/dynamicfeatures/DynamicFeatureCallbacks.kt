package com.vallelia.ajio.dynamicfeatures

import android.os.Bundle
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallSessionState

/**
 * What the dynamic-feature loader asks of the screen that wants a feature module: show and hide
 * progress while the module downloads, ask the user to confirm a large download, and launch the
 * feature once it is installed.
 */
interface DynamicFeatureCallbacks {

    fun launchFeature(moduleName: String, bundle: Bundle?)

    fun launchFeature(moduleName: String) {
        launchFeature(moduleName, null)
    }

    fun initProgress() {}

    fun showProgress(message: String?) {}

    fun showToastMessage(message: String) {}

    fun dismissProgress() {}

    fun onDownloadConfirmation(splitManager: SplitInstallManager?, status: SplitInstallSessionState?) {}
}
