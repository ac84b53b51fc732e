/*
 * Shows the update prompt as a non-cancelable alert built from remote config strings, with a close
 * button only for soft updates. The force flag travels through fragment arguments from newInstance
 * to onCreate, so it is set before onCreateDialog reads it. The update button hands off to the
 * listener's updateApp. Any dismissal goes through onDismiss, which either finishes the activity
 * for a forced update or stores the current time under the update_time key that AppUpdateChecker
 * reads, then calls the listener's proceed.
 */
package com.vallelia.ajio.launch.appupdate

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioButton
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.drarorel.ril.core.datastore.AppSettingsPreferences
import unnamed.NetworkBundleHelper

class AppUpdateDialogFragment : DialogFragment() {

    private val appSettingsPreferences: AppSettingsPreferences = AppSettingsPreferences(AJIOApplication.getContext())

    private var forceUpdate: Boolean = false
    /**
     * Set by the caller after newInstance and not kept in arguments, so a fragment the system
     * recreates has it null and every listener call becomes a no-op.
     */
    var appUpdateListener: AppUpdateListener? = null

    companion object {
        const val FORCE_UPDATE = "FORCE_UPDATE"
        /**
         * Must match the key AppUpdateChecker reads, since the stored time suppresses soft prompts
         * for one day.
         */
        private const val KEY_UPDATE_TIME = "update_time"

        @JvmStatic
        fun newInstance(forceUpdate: Boolean): AppUpdateDialogFragment {
            val fragment = AppUpdateDialogFragment()

            val args = Bundle()
            args.putBoolean(FORCE_UPDATE, forceUpdate)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            forceUpdate = it.getBoolean(FORCE_UPDATE)
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_app_update, null)

        val mDialog = AlertDialog.Builder(activity as Context).create()
        mDialog.setView(dialogView)

        // Back presses and outside taps cannot close it, which leaves the close button as the only
        // exit for a soft update and no exit for a forced one.
        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(false)

        val tvAppUpdateMessage = dialogView.findViewById<AjioTextView>(R.id.tv_update_popup_title)
        val ibClose = dialogView.findViewById<ImageButton>(R.id.ib_update_popup_close)
        val ivAppUpdateImage = dialogView.findViewById<ImageView>(R.id.iv_update_image)
        val tvAppUpdate = dialogView.findViewById<AjioTextView>(R.id.tv_update_popup_message)
        val btnUpdate = dialogView.findViewById<AjioButton>(R.id.btn_update)

        if (forceUpdate) {
            ibClose.visibility = View.GONE
        } else {
            ibClose.visibility = View.VISIBLE
        }

        val updateTitle = NetworkBundleHelper.getConfigString(AJIOApplication.Companion, ConfigManager.Companion, "updatetitle")
        val updateMessage = NetworkBundleHelper.getConfigString(AJIOApplication.Companion, ConfigManager.Companion, "updatetext")
        val updateText = NetworkBundleHelper.getConfigString(AJIOApplication.Companion, ConfigManager.Companion, "message")
        val updateUrl = NetworkBundleHelper.getConfigString(AJIOApplication.Companion, ConfigManager.Companion, "appupdateimageurl")

        // Each config value overrides the layout's text only when non-empty. The message line
        // alone is hidden when its value is missing.
        if (!TextUtils.isEmpty(updateTitle))
            tvAppUpdateMessage.text = updateTitle

        if (!TextUtils.isEmpty(updateMessage))
            btnUpdate.text = updateMessage

        if (!TextUtils.isEmpty(updateText)) {
            tvAppUpdate.visibility = View.VISIBLE
            tvAppUpdate.text = updateText
        } else {
            tvAppUpdate.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(updateUrl))
            // The trim drops leading and trailing characters at or below a space, including
            // control characters.
            AjioImageLoader.instance.loadSrcImage(updateUrl.trim { it <= ' ' }, ivAppUpdateImage)

        // onDismiss stores the snooze and lets the caller continue.
        ibClose.setOnClickListener {
            mDialog.dismiss()
        }

        btnUpdate.setOnClickListener {
            appUpdateListener?.updateApp()
        }

        UiUtils.setAlertDialogWidth(mDialog)

        return mDialog
    }

    private fun proceed() {
        // Stored as a decimal string of epoch millis, which AppUpdateChecker parses back with
        // toLong.
        appSettingsPreferences.putPreference(KEY_UPDATE_TIME, System.currentTimeMillis().toString())
        appUpdateListener?.proceed()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // For a forced update the activity is closed instead of proceeding. If the fragment is
        // detached or the activity is already finishing, control falls to proceed, which stores
        // the snooze time.
        if (forceUpdate && isAdded && !activity?.isFinishing!!) {
            dismiss()
            activity?.finish()
        } else {
            proceed()
        }
    }
}
