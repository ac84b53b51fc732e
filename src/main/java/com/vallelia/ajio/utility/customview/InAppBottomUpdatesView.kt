/*
 * Builds its own row in code (a header text that takes the free width, a small spinner and an
 * install button), starts hidden, and changes it each time setUIForState gets a status. While
 * status 2 or 3 is shown, a tick is posted after 100 ms and handlePostedAction reposts it every
 * 500 ms, rebuilding the header from the stored label plus one to three dots. Statuses 0 and 4
 * remove the pending tick. A tick also stops reposting once the view is no longer visible.
 */
package com.vallelia.ajio.utility.customview

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.analytics.events.NewEEcommerceEventsRevamp
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import unnamed.AccessibilityFocusRunnable3
import unnamed.ClickRouter

/**
 * The bottom bar of a flexible in-app update on the home and product pages, driven by the update's
 * status (as the home page's update widget): 0 hides it, 2 and 3 show the download in progress
 * (the header's dots move), 4 offers to install the downloaded update (install now completes it,
 * which restarts the app); other statuses leave it as it is.
 */
class InAppBottomUpdatesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(context)
    val customEvents: NewCustomEventsRevamp = AnalyticsManager.getInstance().newCustomEventsRevamp
    val eEcommerceEvents: NewEEcommerceEventsRevamp = AnalyticsManager.getInstance().newEEcommerceEventsRevamp

    private val headerTv = TextView(context)
    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleSmall)
    private val installBtn = TextView(context)
    /**
     * At most one of these is pending, because each status that posts or hides it first removes
     * the one queued.
     */
    private val dotsRunnable = AccessibilityFocusRunnable3(this, 14)
    /**
     * The header text without dots, so each tick rebuilds from it instead of adding dots to what
     * is shown.
     */
    private var headerLabel = ""
    private var dots = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = Utility.dpToPx(12)
        setPadding(padding, padding, padding, padding)
        headerTv.setTextColor(Color.WHITE)
        installBtn.setTextColor(Color.WHITE)
        installBtn.setTypeface(installBtn.typeface, Typeface.BOLD)
        installBtn.setOnClickListener(ClickRouter(this, 99))
        // Width 0 with weight 1 gives the header the space left by the spinner and button, which
        // keeps them at the right end.
        addView(headerTv, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(installBtn, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Stays hidden until a status of 0, 2, 3 or 4 arrives.
        visibility = View.GONE
    }

    fun setUIForState(status: Int) {
        when (status) {
            0 -> {
                removeCallbacks(dotsRunnable)
                visibility = View.GONE
            }
            2, 3 -> {
                visibility = View.VISIBLE
                setBackgroundResource(R.drawable.rounded_app_update_bg_blue)
                headerLabel = UiUtils.getString(if (status == 2) R.string.app_update_header_2 else R.string.app_update_header_3)
                headerTv.text = headerLabel
                // The spinner shows only for status 3; status 2 shows the moving dots alone.
                progressBar.visibility = if (status == 3) View.VISIBLE else View.GONE
                installBtn.visibility = View.GONE
                // Removing before posting keeps repeated 2 or 3 calls from queuing more than one
                // tick.
                removeCallbacks(dotsRunnable)
                postDelayed(dotsRunnable, 100L)
            }
            4 -> {
                visibility = View.VISIBLE
                // Without this, a tick still queued would overwrite the install header with the
                // download label and dots.
                removeCallbacks(dotsRunnable)
                setBackgroundResource(R.drawable.rounded_app_update_bg_yellow)
                headerTv.text = UiUtils.getString(R.string.app_update_header_4)
                progressBar.visibility = View.GONE
                installBtn.text = UiUtils.getString(R.string.app_update_btn_txt_2)
                installBtn.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /** One tick of the download's dots ("Downloading.", "..", "..."), every 500 ms while shown. */
        @JvmStatic
        fun handlePostedAction(view: InAppBottomUpdatesView) {
            // Returning without reposting ends the cycle; dots keeps its count, so a later
            // download continues from it.
            if (view.visibility != View.VISIBLE) return
            // Cycles 0 to 1, 1 to 2, 2 to 3, then 3 back to 1.
            view.dots = view.dots % 3 + 1
            view.headerTv.text = view.headerLabel + ".".repeat(view.dots)
            view.postDelayed(view.dotsRunnable, 500L)
        }
    }
}
