/*
 * Builds and shows Material snackbars and one toast that report failed requests to the user, most
 * with a white background, black text and a colored action. The instance methods keep their
 * indefinite snackbar in the snackbar field. The companion's static helpers build their own bars,
 * and only showShortSnackbarWithAction stores its bar in the shared static reference that
 * dismissSnackbar closes. Most snackbar paths also post an AccessibilityFocusRunnable on the main
 * looper with a 100 ms delay. It gets the snackbar view and a message made by formatting
 * acc_error_message around the shown text.
 */
package com.vallelia.ajio.errorhandling

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener
import com.vallelia.ajio.utility.DialogUtil
import com.vallelia.ajio.utility.UiUtils
import unnamed.AccessibilityFocusRunnable

/**
 * Used to show Error Message based on servicecode.
 */
class ErrorMessageDisplayHandler {
    /**
     * Holds the indefinite snackbar last shown by this instance. Each show method replaces it, and
     * it stays null until one of them gets past its finishing check.
     */
    var snackbar: Snackbar? = null

    /**
     * Returns without showing anything when the activity is finishing. The text comes from
     * getErrorTitle(serviceError), and Try again only dismisses the bar, so the caller must repeat
     * the request itself.
     */
    fun showDialogue(activity: Activity, serviceError: Int) {
        if (activity.isFinishing) {
            return
        }
        // LENGTH_INDEFINITE keeps the bar up until the action or another dismissal closes it.
        snackbar = Snackbar.make(activity.findViewById(android.R.id.content), getErrorTitle(serviceError), BaseTransientBottomBar.LENGTH_INDEFINITE)
        val snackbarView = snackbar?.view
        // The nullable cast gives null when the text view is missing, so the text-color step below
        // is skipped rather than failing.
        val textView = snackbarView?.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView?
        snackbarView?.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.white))
        textView?.setTextColor(ContextCompat.getColor(activity, android.R.color.black))
        val message = UiUtils.getString(R.string.acc_error_message).format(getErrorTitle(serviceError))
        // When called on the main thread, the runnable runs after show() below has already been
        // called, because the post waits at least 100 ms.
        Handler(Looper.getMainLooper()).postDelayed(AccessibilityFocusRunnable(snackbarView, 0, message), 100)
        snackbar?.setActionTextColor(ContextCompat.getColor(activity, R.color.color_176d93))
        snackbar?.setAction(UiUtils.getString(R.string.try_again)) {
            snackbar?.dismiss()
        }
        snackbar?.show()
    }

    fun showOsmDownDialogue(activity: Activity?, onFragmentInteractionListener: OnFragmentInteractionListener?, tag: String, opCode: Int) {
        // The analytics event is pushed before the null and finishing checks, so it is sent even
        // when no bar is shown.
        AnalyticsManager.getInstance().gtmEvents.pushServiceErrorEvent(
            "Post order - OSM down",
            "Post order - OSM down",
            "faq search"
        )
        if (activity == null || activity.isFinishing) return
        snackbar = Snackbar.make(activity.findViewById(android.R.id.content), UiUtils.getString(R.string.api_alert_title), BaseTransientBottomBar.LENGTH_INDEFINITE)
        val snackbarView = snackbar?.view
        val textView = snackbarView?.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView?
        snackbarView?.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.white))
        textView?.setTextColor(ContextCompat.getColor(activity, android.R.color.black))
        val message = UiUtils.getString(R.string.acc_error_message).format(UiUtils.getString(R.string.api_alert_title))
        Handler(Looper.getMainLooper()).postDelayed(AccessibilityFocusRunnable(snackbarView, 1, message), 100)
        snackbar?.setActionTextColor(ContextCompat.getColor(activity, R.color.color_176d93))
        snackbar?.setAction(UiUtils.getString(R.string.try_again)) {
                                                                        // Try again hands tag and opCode to the listener's
                                                                        // replaceFragment. With a null listener, the click
                                                                        // runs no code here.
                                                                        onFragmentInteractionListener?.replaceFragment(tag, opCode)
        }
        snackbar?.show()
    }

    /** A request that failed on the activity's screen: try again runs the screen anew. */
    fun showJioPrimeRetryDialog(activity: Activity?) {
        if (activity == null || activity.isFinishing) return
        // Unlike the other indefinite bars, this one keeps the default colors and posts no
        // accessibility runnable.
        snackbar = Snackbar.make(activity.findViewById(android.R.id.content), UiUtils.getString(R.string.api_alert_title), BaseTransientBottomBar.LENGTH_INDEFINITE)
        snackbar?.setActionTextColor(ContextCompat.getColor(activity, R.color.color_176d93))
        // Try again dismisses the bar and then recreates the activity. The lambda uses the
        // activity already checked for null above.
        snackbar?.setAction(UiUtils.getString(R.string.try_again)) {
            snackbar?.dismiss()
            activity.recreate()
        }
        snackbar?.show()
    }
    companion object {
        /**
         * Maps a service code to a title. Code 0 gives internet_alert_title and code 1 gives
         * server_alert_title. Code 2, code 6 and any other code, for example 7 or -1, give
         * api_alert_title.
         */
        private fun getErrorTitle(serviceCode: Int): String {
            return when (serviceCode) {
                0 -> UiUtils.getString(R.string.internet_alert_title)
                1 -> UiUtils.getString(R.string.server_alert_title)
                2 -> UiUtils.getString(R.string.api_alert_title)
                6 -> UiUtils.getString(R.string.api_alert_title)
                else -> UiUtils.getString(R.string.api_alert_title)
            }
        }

        @JvmStatic
        fun showErrorSnackBar(activity: Activity) {
            // Uses LENGTH_LONG, so the bar hides by itself. It sets no action and is stored in no
            // field, so dismissSnackbar cannot reach it.
            val snackbar = Snackbar.make(activity.findViewById(android.R.id.content), UiUtils.getString(R.string.api_alert_title), Snackbar.LENGTH_LONG)
            val snackbarView = snackbar.view
            val textView = snackbarView.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView?
            snackbarView.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.white))
            textView?.setTextColor(ContextCompat.getColor(activity, android.R.color.black))
            val message = UiUtils.getString(R.string.acc_error_message).format(UiUtils.getString(R.string.api_alert_title))
            Handler(Looper.getMainLooper()).postDelayed(AccessibilityFocusRunnable(snackbarView, 2, message), 100)
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.color_176d93))

            snackbar.show()
        }
        /**
         * Shows error toast
         */
        @JvmStatic
        fun showErrorToast() {
            // The formatted text goes to DialogUtil.showLongToast together with the
            // something_wrong_msg resource id.
            val message = UiUtils.getString(R.string.acc_error_message).format(UiUtils.getString(R.string.something_wrong_msg))
            DialogUtil.showLongToast(R.string.something_wrong_msg, message)
        }

        /**
         * Static reference shared by all callers. Only showShortSnackbarWithAction writes it, and
         * each call overwrites the previous bar, so dismissSnackbar reaches only the latest one.
         */
        private var sharedSnackbar: Snackbar? = null
        @JvmStatic
        fun showShortSnackbarWithAction(activity: Activity?, message: String, actionName: String?, function2Execute: (() -> Unit)?) {
            // A null activity makes the call a no-op. The bar is LENGTH_INDEFINITE, so it stays
            // until dismissSnackbar or another dismissal closes it.
            activity?.let { nonNullActivity ->
                sharedSnackbar = Snackbar.make(nonNullActivity.findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE)
                val snackbarView = sharedSnackbar?.view
                val textView = snackbarView?.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView?
                snackbarView?.setBackgroundColor(ContextCompat.getColor(nonNullActivity, android.R.color.white))
                textView?.setTextColor(ContextCompat.getColor(nonNullActivity, android.R.color.black))
                val outputMessage = UiUtils.getString(R.string.acc_error_message).format(message)
                Handler(Looper.getMainLooper()).postDelayed(AccessibilityFocusRunnable(snackbarView, 4, outputMessage), 100)
                // Without actionName, no action button is added. With a null function2Execute, the
                // button still shows, but its click runs no code.
                actionName?.let {
                    sharedSnackbar?.setActionTextColor(ContextCompat.getColor(nonNullActivity, R.color.color_176d93))
                    sharedSnackbar?.setAction(it) {
                        function2Execute?.invoke()
                    }
                }
                sharedSnackbar?.show()
            }
        }
        @JvmStatic
        fun showShortSnackbarWithActionAboveBottomSheet(activity: Activity?, fragment: Fragment, message: String, actionName: String?, function2Execute: (() -> Unit)?) {
            // Checking fragment.view first keeps requireView below from throwing when the fragment
            // has no view.
            if (fragment.view == null || activity == null) return

            // Snackbar.make starts its search for a parent from the fragment's view instead of the
            // activity's content view.
            val snackbar = Snackbar.make(fragment.requireView(), message, Snackbar.LENGTH_LONG)
            val snackbarView = snackbar.view
            val textView = snackbarView.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView?
            snackbarView.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.white))
            textView?.setTextColor(ContextCompat.getColor(activity, android.R.color.black))
            val outputMessage = UiUtils.getString(R.string.acc_error_message).format(message)
            Handler(Looper.getMainLooper()).postDelayed(AccessibilityFocusRunnable(snackbarView, 3, outputMessage), 100)
            actionName?.let {
                snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.color_176d93))
                snackbar.setAction(it) {
                    function2Execute?.invoke()
                }
            }
            snackbar.show()
        }
        @JvmStatic
        fun dismissSnackbar() {
            // Closes only the bar from the latest showShortSnackbarWithAction call, and does
            // nothing if none has been shown.
            sharedSnackbar?.dismiss()
        }

        @JvmStatic
        fun showErrorSnackBar(activity: Activity?, res: String) {
            // Shows the caller's text res as a LENGTH_LONG bar with no action. A null activity
            // shows nothing.
            activity?.let {
                val snackbar: Snackbar = Snackbar.make(it.findViewById(android.R.id.content), res, Snackbar.LENGTH_LONG)
                val snackbarView = snackbar.view
                val textView = snackbarView.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView?
                snackbarView.setBackgroundColor(ContextCompat.getColor(it, android.R.color.white))
                textView?.setTextColor(ContextCompat.getColor(it, android.R.color.black))
                val message = UiUtils.getString(R.string.acc_error_message).format(res)
                Handler(Looper.getMainLooper()).postDelayed(AccessibilityFocusRunnable(snackbarView, 5, message), 100)
                snackbar.setActionTextColor(ContextCompat.getColor(it, R.color.color_176d93))
                snackbar.show()
            }
        }
    }
}
