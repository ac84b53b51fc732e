/*
 * Installs Play Feature Delivery modules on request and opens them through a caller-supplied
 * DynamicFeatureCallbacks. loadAndLaunchModule creates the SplitInstallManager on first use and
 * registers this handler as its state listener. It stores optional launch data for the module,
 * then either launches at once when the module is already installed or starts an install session.
 * onStateUpdate then turns session states into progress UI, launches and error events, using
 * currentModuleName to match a session to the on-demand request. silentInstallModules starts a
 * batch install on a separately created manager and registers no listener of its own.
 */
package com.vallelia.ajio.dynamicfeatures

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.utility.UiUtils
import kotlin.jvm.JvmStatic

/**
 * The constructor is private, so all callers share the instance from getInstance along with its
 * listener registration and callbacks.
 */
class DynamicFeatureHandler private constructor(val context: Context): SplitInstallStateUpdatedListener {

    /**
     * Null until the first loadAndLaunchModule and again after destroyHandler; while set, this
     * handler is registered as its listener.
     */
    var installManager: SplitInstallManager? = null
    /**
     * Only the latest caller of loadAndLaunchModule gets progress and launch callbacks; each call
     * replaces the previous one.
     */
    private var callbacks: DynamicFeatureCallbacks? = null
    /**
     * Launch data keyed by module name, held as Any and cast to Bundle when that module launches.
     */
    private val pendingBundles = HashMap<String, Any>()
    val modulesList = ArrayList<String>()
    /**
     * Module of the latest on-demand install, compared case-insensitively in onStateUpdate; it is
     * emptied once that module reports INSTALLED.
     */
    private var currentModuleName = ""
    var currentSessionId = 0

    companion object {
        private var instance: DynamicFeatureHandler? = null

        @JvmStatic
        fun getInstance(context: Context): DynamicFeatureHandler {
            // The second null check inside synchronized stops two threads that both saw null from
            // each building a handler.
            instance ?: synchronized(this) {
                instance ?: DynamicFeatureHandler(context).also { instance = it }
            }
            return instance!!
        }
    }

    /**
     * Does nothing when canLaunch is false. Stored data is removed as it is passed, so a later
     * launch of the same module goes without it.
     */
    private fun launchAfterInstall(moduleName: String, canLaunch: Boolean) {
        if (canLaunch) {
            callbacks?.dismissProgress()
            val bundle = pendingBundles[moduleName]
            if (bundle != null) {
                pendingBundles.remove(moduleName)
                callbacks?.launchFeature(moduleName, bundle as Bundle)
            } else {
                callbacks?.launchFeature(moduleName)
            }
        }
    }

    @SuppressLint("LogNotTimber")
    fun loadAndLaunchModule(name: String, callback: DynamicFeatureCallbacks, objData: Any? = null) {
        // Runs on first use and after destroyHandler, so the listener is registered once per
        // manager.
        if (installManager == null) {
            installManager = SplitInstallManagerFactory.create(context)
            installManager?.registerListener(this)
        }

        this.callbacks = callback
        callback.initProgress()

        // A null objData leaves any earlier entry for this name in place, and that entry is used
        // at the next launch.
        objData?.let {
            pendingBundles[name] = objData
        }

        installManager?.let {
            // An installed module launches straight away, with no session and no install progress
            // text.
            if (it.installedModules.contains(name)) {
                launchAfterInstall(name, true)
                return
            }
            val splitInstallRequest = SplitInstallRequest.newBuilder().addModule(name).build()
            val subTextInstallProgress = UiUtils.getString(R.string.dynamic_feature_subtext)
            callbacks?.showProgress(subTextInstallProgress)

            // Set before startInstall so that onStateUpdate can tie this session's module back to
            // this request.
            currentModuleName = name

            // Success only yields the session id, and progress and launch follow through
            // onStateUpdate. Failure means no session started, so progress is closed here.
            it.startInstall(splitInstallRequest)
                .addOnSuccessListener { sessionId -> currentSessionId = sessionId }
                .addOnFailureListener { exception ->
                    AnalyticsManager.getInstance().gtmEvents.pushServiceErrorEvent("Download Failed", "Dynamic Module Missing $currentModuleName", AnalyticsManager.getInstance().homePageName)
                    callbacks?.apply{
                        dismissProgress()
                        showToastMessage("Error: $exception")
                    }
                }
        }
    }

    /**
     * Example: for ["a", "", "b"] with "a" already installed, the request holds only "b".
     */
    fun silentInstallModules(moduleNames: ArrayList<String>) {
        val manager: SplitInstallManager = SplitInstallManagerFactory.create(context)
        val request = SplitInstallRequest.newBuilder()
        for (name in moduleNames) {
            if (name.isNotEmpty() && !manager.installedModules.contains(name)) {
                request.addModule(name)
            }
        }

        // No listener or result callbacks are attached to this manager here.
        manager.startInstall(request.build())
    }

    override fun onStateUpdate(state: SplitInstallSessionState) {
        val modules = state.moduleNames()
        // A session holding more than one module, or one not requested by loadAndLaunchModule
        // such as a silent install, gets no progress UI.
        val multiModuleInstall = modules!!.size > 1 || modules.none { it.equals(currentModuleName, true) }
        // The status belongs to the whole session, so every module in the loop sees the same
        // value.
        for (name in modules) {
            val status = state.status()
            when (status) {
                SplitInstallSessionStatus.DOWNLOADING -> {
                    if (!multiModuleInstall) {
                        val previewSubTextInstallProgress = UiUtils.getString(R.string.dynamic_feature_subtext)
                        callbacks?.showProgress(previewSubTextInstallProgress)
                    }
                }

                SplitInstallSessionStatus.INSTALLING -> {
                    if (!multiModuleInstall) {
                        val previewSubTextInstallProgress = UiUtils.getString(R.string.dynamic_feature_subtext)
                        callbacks?.showProgress(previewSubTextInstallProgress)
                    }
                }

                // The module matching currentModuleName launches and clears the name, so a
                // repeated INSTALLED update for it no longer matches. Any other module passes its
                // launch through the multiModuleInstall check.
                SplitInstallSessionStatus.INSTALLED -> {
                    if (currentModuleName.equals(name, true)) {
                        currentModuleName = ""
                        launchAfterInstall(name, true)
                    } else {
                        launchAfterInstall(name, !multiModuleInstall)
                    }
                }

                // An analytics event is logged for each module in the failed session. Progress is
                // dismissed only for a single-module session that matches the on-demand request.
                SplitInstallSessionStatus.FAILED -> {
                    AnalyticsManager.getInstance().gtmEvents.pushServiceErrorEvent("Download Failed", "Dynamic Module Missing $name", AnalyticsManager.getInstance().homePageName)
                    if (!multiModuleInstall) {
                        callbacks?.dismissProgress()
                    }
                }

                // Passes the manager and session state so the callback can ask the user before the
                // download goes on.
                SplitInstallSessionStatus.REQUIRES_USER_CONFIRMATION -> {
                    callbacks?.onDownloadConfirmation(installManager, state)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Callbacks and stored launch data are kept; the next loadAndLaunchModule creates and
     * registers a fresh manager.
     */
    fun destroyHandler() {
        installManager?.unregisterListener(this)
        installManager = null
    }

}
