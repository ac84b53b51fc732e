package unnamed

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.launch.appupdate.AppSoftUpdateChecker

/**
 * Progress of the flexible update, posted to the checker's appUpdateMLD as its companion's codes.
 * Once installed, the listener unregisters itself; other states post nothing.
 */
class InstallStateListener(private val checker: AppSoftUpdateChecker) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        val code = when (state.installStatus()) {
            InstallStatus.PENDING -> AppSoftUpdateChecker.UPDATE_STARTED
            InstallStatus.DOWNLOADING -> AppSoftUpdateChecker.UPDATE_DOWNLOADING
            InstallStatus.DOWNLOADED -> AppSoftUpdateChecker.UPDATE_DOWNLOADED
            InstallStatus.INSTALLED -> {
                checker.unregisterUpdateListener()
                AppSoftUpdateChecker.UPDATE_INSTALLED
            }
            else -> return
        }
        checker.appUpdateMLD.value = DataCallback.onSuccess(code)
    }
}
