/*
 * Drives an app-update banner row from a numeric status (0 to 4), setting visibility, background,
 * texts, button state and click handlers per status. Any other status leaves the views as they
 * were. For statuses 2 and 3, setData starts a self-reposting runnable on the holder's handler
 * that animates trailing dots on the header. Every branch calls clearHandler before any new post,
 * so at most one dot loop runs at a time. The loop keeps reposting until clearHandler removes it.
 */
package com.vallelia.ajio.home.landingpage.viewholder.cms

import android.annotation.SuppressLint
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.launch.appupdate.AppSoftUpdateClickListener
import com.vallelia.ajio.utility.UiUtils

import unnamed.AppUpdateButtonClickListener

@StabilityInferred(parameters = 0)
class HomeCmsAppUpdateVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val rootView = itemView
    private val headerTv: TextView = itemView.findViewById(R.id.appUpdateHeaderTV)
    private val infoTv: TextView = itemView.findViewById(R.id.appUpdateInfoTV)
    /**
     * Public so the click listeners, which receive this holder, can reach the buttons.
     */
    val updateBtn: TextView = itemView.findViewById(R.id.appUpdateBtn)
    val updateLaterBtn: TextView = itemView.findViewById(R.id.updateLaterBtn)
    private val alertIv: ImageView = itemView.findViewById(R.id.updateAlertIV)
    private val progressBar: ProgressBar = itemView.findViewById(R.id.updateProgressBar)
    private val widgetContainer: View = itemView.findViewById(R.id.updateWidgetContainer)
    private val updateWidgetParent = itemView
    /**
     * Base header text captured before dots are appended, so each tick rebuilds from it instead of
     * stacking dots onto dots.
     */
    private var headerText = ""
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the holder; the
     * runnable's view updates run there.
     */
    val handler = Handler()


    // Cycles one to three trailing dots on the header text every 500 ms
    val runnable = object : Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {
            // Count runs 1, 2, 3, then resets to 0, so successive ticks show ".", "..", "...",
            // then "." again.
            count++
            when (count) {
                1 -> {
                    headerTv.text = "$headerText."
                }
                2 -> {
                    headerTv.text = "$headerText.."
                }
                3 -> {
                    headerTv.text = "$headerText..."
                }
            }
            if (count == 3) {
                count = 0
            }
            // Reposts itself every 500 ms; only removeCallbacks in clearHandler ends the chain.
            handler.postDelayed(this, 500)
        }

        // Never reset by setData or clearHandler, so a restarted animation resumes from wherever
        // the previous cycle stopped.
        var count = 0
    }

    /**
     * Collapses the row to zero height instead of using GONE, so the item stays in the list but
     * takes no space; reassigning layoutParams makes the new height apply.
     */
    private fun setWidgetVisible(visible: Boolean) {
        val layoutParams = updateWidgetParent.layoutParams
        if (visible) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            layoutParams.height = 0
        }
        updateWidgetParent.layoutParams = layoutParams
    }


    fun setData(appSoftUpdateClickListener: AppSoftUpdateClickListener?, appUpdateStatus: Int) {
        when (appUpdateStatus) {
            // Status 1 shows both buttons on a blue background; update and later each get their
            // own listener code (1 and 2).
            1 -> {
                setWidgetVisible(true)
                alertIv.visibility = View.GONE
                progressBar.visibility = View.GONE
                updateLaterBtn.visibility = View.VISIBLE
                widgetContainer.setBackgroundResource(R.drawable.rounded_app_update_bg_blue)
                headerTv.text = UiUtils.getString(R.string.app_update_header_1)
                infoTv.text = UiUtils.getString(R.string.app_update_info_1)
                updateBtn.text = UiUtils.getString(R.string.app_update_btn_txt_1)
                updateBtn.alpha = 1f
                updateBtn.isClickable = true
                updateBtn.isEnabled = true
                updateBtn.setOnClickListener(AppUpdateButtonClickListener(appSoftUpdateClickListener, this, 1))
                updateLaterBtn.setOnClickListener(AppUpdateButtonClickListener(appSoftUpdateClickListener, this, 2))
                // Stops any dot loop left running from an earlier status 2 or 3 bind.
                clearHandler()

            }
            2 -> {
                setWidgetVisible(true)
                updateWidgetParent.visibility = View.VISIBLE
                alertIv.visibility = View.GONE
                progressBar.visibility = View.GONE
                updateLaterBtn.visibility = View.GONE
                widgetContainer.setBackgroundResource(R.drawable.rounded_app_update_bg_blue)
                headerTv.text = UiUtils.getString(R.string.app_update_header_2)
                // Must run after the header is set so the runnable appends dots to this status's
                // text.
                headerText = headerTv.text.toString()
                infoTv.text = UiUtils.getString(R.string.app_update_info_2)
                updateBtn.text = UiUtils.getString(R.string.app_update_btn_txt_1)
                // Button dimmed and disabled while this status is shown, so it takes no clicks.
                updateBtn.alpha = .5f
                updateBtn.isClickable = false
                updateBtn.isEnabled = false
                clearHandler()
                // First dot appears after 100 ms, then the runnable reposts every 500 ms.
                handler.postDelayed(runnable, 100)

            }
            3 -> {
                setWidgetVisible(true)
                updateWidgetParent.visibility = View.VISIBLE
                alertIv.visibility = View.GONE
                // Same as status 2 but also shows the progress bar and uses the status 3 texts.
                progressBar.visibility = View.VISIBLE
                updateLaterBtn.visibility = View.GONE
                widgetContainer.setBackgroundResource(R.drawable.rounded_app_update_bg_blue)
                headerTv.text = UiUtils.getString(R.string.app_update_header_3)
                headerText = headerTv.text.toString()
                infoTv.text = UiUtils.getString(R.string.app_update_info_3)
                updateBtn.text = UiUtils.getString(R.string.app_update_btn_txt_1)
                updateBtn.alpha = .5f
                updateBtn.isClickable = false
                updateBtn.isEnabled = false
                clearHandler()
                handler.postDelayed(runnable, 100)

            }
            // Status 4 switches to a yellow background with the alert icon, a different button
            // label and listener code 0, and starts no animation.
            4 -> {
                setWidgetVisible(true)
                updateWidgetParent.visibility = View.VISIBLE
                alertIv.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
                updateLaterBtn.visibility = View.GONE
                widgetContainer.setBackgroundResource(R.drawable.rounded_app_update_bg_yellow)
                headerTv.text = UiUtils.getString(R.string.app_update_header_4)
                headerText = headerTv.text.toString()
                infoTv.text = UiUtils.getString(R.string.app_update_info_4)
                updateBtn.text = UiUtils.getString(R.string.app_update_btn_txt_2)
                updateBtn.alpha = 1f
                updateBtn.isClickable = true
                updateBtn.isEnabled = true
                updateBtn.setOnClickListener(AppUpdateButtonClickListener(appSoftUpdateClickListener, this, 0))
                clearHandler()
            }
            // Status 0 only collapses the row and stops the animation; texts and listeners keep
            // their last values.
            0 -> {
                setWidgetVisible(false)
                clearHandler()
            }
        }
    }
    /**
     * Removes every pending post of runnable; does nothing when none is pending.
     */
    fun clearHandler() {
        handler.removeCallbacks(runnable)
    }
}
