/*
 * Holder for an in-feed app update widget whose look is driven by an integer status passed to
 * setData. Each status toggles the alert icon, the progress bar and the later button, picks a
 * background and strings, and enables or disables the main button. Status 0 shrinks the widget to
 * zero height, and the other statuses restore wrap-content height. For statuses 2 and 3 the header
 * is saved in headerLabel, and a Runnable on the holder's Handler keeps redrawing it with dots
 * until removeCallbacks runs. bindView must run before setData, because every view field is
 * lateinit.
 */
package com.vallelia.ajio.home.landingpage.viewholder.revamp

import android.annotation.SuppressLint
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.launch.appupdate.AppSoftUpdateClickListener
import com.vallelia.ajio.utility.UiUtils
import unnamed.AppUpdateClickListener

class AppUpdateVH : EpoxyHolder() {

    private lateinit var appUpdateHeaderTV: TextView
    private lateinit var appUpdateInfoTV: TextView
    private lateinit var appUpdateBtn: TextView
    private lateinit var updateLaterBtn: TextView
    private lateinit var updateAlertIV: ImageView
    private lateinit var updateProgressBar: ProgressBar
    private lateinit var updateWidgetContainer: View
    private lateinit var updateWidgetParent: View
    /**
     * A Handler built with no looper binds to the looper of the thread that constructs the holder,
     * so the dot updates run on that thread.
     */
    val handler: Handler = Handler()
    /**
     * Header text without dots; the runnable appends dots to this value rather than to the current
     * text, so dots never pile up.
     */
    private var headerLabel: String = ""

    override fun bindView(itemView: View) {
        updateWidgetParent = itemView
        appUpdateHeaderTV = itemView.findViewById(R.id.appUpdateHeaderTV)
        appUpdateInfoTV = itemView.findViewById(R.id.appUpdateInfoTV)
        appUpdateBtn = itemView.findViewById(R.id.appUpdateBtn)
        updateLaterBtn = itemView.findViewById(R.id.updateLaterBtn)
        updateAlertIV = itemView.findViewById(R.id.updateAlertIV)
        updateProgressBar = itemView.findViewById(R.id.updateProgressBar)
        updateWidgetContainer = itemView.findViewById(R.id.updateWidgetContainer)
    }

    // Status 0 collapses the widget; statuses 1 to 4 show the matching update state.
    fun setData(softUpdateClickListener: AppSoftUpdateClickListener?, status: Int) {
        // A status outside 0 to 4 matches no branch and leaves the views and any running dot loop
        // unchanged.
        when (status) {
            0 -> {
                setWidgetExpanded(false)
                clearHandler()
            }
            1 -> {
                setWidgetExpanded(true)
                updateAlertIV.visibility = View.GONE
                updateProgressBar.visibility = View.GONE
                updateLaterBtn.visibility = View.VISIBLE
                updateWidgetContainer.setBackgroundResource(R.drawable.rounded_app_update_bg_blue)

                appUpdateHeaderTV.text = UiUtils.getString(R.string.app_update_header_1)
                appUpdateInfoTV.text = UiUtils.getString(R.string.app_update_info_1)
                appUpdateBtn.text = UiUtils.getString(R.string.app_update_btn_txt_1)
                appUpdateBtn.setAlpha(1f)
                appUpdateBtn.isClickable = true
                appUpdateBtn.isEnabled = true
                // Both buttons get a listener carrying this holder and a distinct int: 1 for the
                // main button and 2 for the later button.
                appUpdateBtn.setOnClickListener(AppUpdateClickListener(softUpdateClickListener, this, 1))
                updateLaterBtn.setOnClickListener(AppUpdateClickListener(softUpdateClickListener, this, 2))
                clearHandler()
            }
            2 -> {
                setWidgetExpanded(true)
                updateWidgetParent.visibility = View.VISIBLE
                updateAlertIV.visibility = View.GONE
                updateProgressBar.visibility = View.GONE
                updateLaterBtn.visibility = View.GONE
                updateWidgetContainer.setBackgroundResource(R.drawable.rounded_app_update_bg_blue)

                appUpdateHeaderTV.text = UiUtils.getString(R.string.app_update_header_2)
                headerLabel = appUpdateHeaderTV.text.toString()
                appUpdateInfoTV.text = UiUtils.getString(R.string.app_update_info_2)
                appUpdateBtn.text = UiUtils.getString(R.string.app_update_btn_txt_1)
                // The button is dimmed to half opacity and disabled; it keeps any listener set by
                // an earlier status, but a disabled view receives no clicks.
                appUpdateBtn.setAlpha(0.5f)
                appUpdateBtn.isClickable = false
                appUpdateBtn.isEnabled = false
                // Removing the callback first keeps a single dot chain; binding status 2 twice
                // without it would start two chains, and the dots would change twice as often.
                clearHandler()
                handler.postDelayed(runnable, 100L)
            }
            3 -> {
                setWidgetExpanded(true)
                updateWidgetParent.visibility = View.VISIBLE
                updateAlertIV.visibility = View.GONE
                updateProgressBar.visibility = View.VISIBLE
                updateLaterBtn.visibility = View.GONE
                updateWidgetContainer.setBackgroundResource(R.drawable.rounded_app_update_bg_blue)

                appUpdateHeaderTV.text = UiUtils.getString(R.string.app_update_header_3)
                headerLabel = appUpdateHeaderTV.text.toString()
                appUpdateInfoTV.text = UiUtils.getString(R.string.app_update_info_3)
                appUpdateBtn.text = UiUtils.getString(R.string.app_update_btn_txt_1)
                appUpdateBtn.setAlpha(0.5f)
                appUpdateBtn.isClickable = false
                appUpdateBtn.isEnabled = false
                clearHandler()
                handler.postDelayed(runnable, 100L)
            }
            4 -> {
                setWidgetExpanded(true)
                updateWidgetParent.visibility = View.VISIBLE
                updateAlertIV.visibility = View.VISIBLE
                updateProgressBar.visibility = View.GONE
                updateLaterBtn.visibility = View.GONE
                updateWidgetContainer.setBackgroundResource(R.drawable.rounded_app_update_bg_yellow)

                appUpdateHeaderTV.text = UiUtils.getString(R.string.app_update_header_4)
                headerLabel = appUpdateHeaderTV.text.toString()
                appUpdateInfoTV.text = UiUtils.getString(R.string.app_update_info_4)
                appUpdateBtn.text = UiUtils.getString(R.string.app_update_btn_txt_2)
                appUpdateBtn.setAlpha(1f)
                appUpdateBtn.isClickable = true
                appUpdateBtn.isEnabled = true
                // Only this status attaches a listener with 0, shows the alert icon and uses the
                // yellow background; the later button stays hidden.
                appUpdateBtn.setOnClickListener(AppUpdateClickListener(softUpdateClickListener, this, 0))
                clearHandler()
            }
        }
    }

    /**
     * Collapses the widget by setting its height to 0 rather than changing its visibility. It then
     * reassigns the same params object so the view picks up the change, and it relies on itemView
     * already carrying layout params.
     */
    private fun setWidgetExpanded(expand: Boolean) {
        val params: ViewGroup.LayoutParams = updateWidgetParent.layoutParams
        if (expand) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else params.height = 0
        updateWidgetParent.layoutParams = params
    }

    /**
     * Public, so the owner can also stop the dot loop; it does not reset count.
     */
    fun clearHandler() {
        handler.removeCallbacks(runnable)
    }

    // Cycles one to three trailing dots after the header text every 500 ms.
    val runnable = object : Runnable {
        // This counter lives on the runnable object and is not reset by clearHandler, so a
        // restarted chain continues from the dot count it had reached.
        var count = 0

        @SuppressLint("SetTextI18n")
        override fun run() {
            ++count
            when (count) {
                1 -> appUpdateHeaderTV.text = "$headerLabel."
                2 -> appUpdateHeaderTV.text = "$headerLabel.."
                3 -> appUpdateHeaderTV.text = "$headerLabel..."
            }

            // Starting from count 0, the cycle is: one dot at 100 ms after setData, two at 600 ms,
            // three at 1100 ms, and one again at 1600 ms.
            if (count == 3) {
                count = 0
            }

            // The runnable reposts itself unconditionally, so the loop ends only when
            // removeCallbacks removes it.
            handler.postDelayed(this, 500L)
        }
    }
}
