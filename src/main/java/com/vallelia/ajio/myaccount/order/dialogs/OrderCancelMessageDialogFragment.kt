/*
 * Shows an untitled, full-width informational dialog about item cancellation, with one button that
 * closes it. onCreateDialog builds the dialog, stores it in staticDialog and picks the message
 * text from a remote-config flag, and onClick then dismisses that same stored dialog. onClick
 * depends on onCreateDialog having run first, because staticDialog is lateinit.
 */
package com.vallelia.ajio.myaccount.order.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.utility.UiUtils

import unnamed.EventConfigHelper

class OrderCancelMessageDialogFragment : DialogFragment(), View.OnClickListener {

    private lateinit var staticDialog: Dialog

    override fun onClick(v: View?) {
        // Only the sure button is wired to this listener, so clicks on any other view id are
        // ignored.
        if (v?.id == R.id.dcis_tv_sure) {
            staticDialog.dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val factory = LayoutInflater.from(context)
        val dialogView = factory.inflate(R.layout.dialog_cancel_item_static, null)
        val msg = dialogView.findViewById<TextView>(R.id.dcis_tv_msg)
        val tvSure = dialogView.findViewById<View>(R.id.dcis_tv_sure)
        staticDialog = Dialog(context)
        staticDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        staticDialog.setContentView(dialogView)
        val lp = WindowManager.LayoutParams()
        // Starting from the window's current attributes keeps its other settings, so the dialog
        // ends up centred, screen-wide and as tall as its content.
        lp.copyFrom(staticDialog.window!!.attributes)
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        staticDialog.window!!.attributes = lp

        // The message differs when the pickup-store feature is enabled in remote config
        if (EventConfigHelper.isConfigFlagEnabled(AJIOApplication.Companion, ConfigManager.Companion, "enablePickupstore")) {
            msg.text = UiUtils.getString(R.string.cancel_item_with_pickup_static_msg)
        } else {
            msg.text = UiUtils.getString(R.string.cancel_item_static_msg)
        }
        tvSure.setOnClickListener(this)
        return staticDialog
    }

    companion object {
        @JvmStatic
        fun newInstance(): OrderCancelMessageDialogFragment {
            // Takes no arguments because the message is chosen from config when the dialog is
            // built.
            return OrderCancelMessageDialogFragment()
        }
    }
}
