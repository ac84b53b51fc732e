/*
 * Shows messages as toasts or snackbars, from either a string or a string resource id. Each toast
 * method first asks AppUtils whether the TalkBack check passes. If it does, the text, duration and
 * content description go to a new CustomToast; otherwise a plain Toast is shown on the application
 * context. The snackbar methods attach to the activity's content view and queue an
 * AccessibilityFocusRunnable on the main looper before showing.
 */
package com.vallelia.ajio.utility

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.pdprefresh.customview.CustomToast
import unnamed.AccessibilityFocusRunnable

object DialogUtil {

    @JvmStatic
    fun showLongToast(res: String, contentDescription: String? = null) {
        if (AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
            CustomToast.newInstance().showToastMessage(
                AJIOApplication.getContext(),
                res,
                Toast.LENGTH_LONG,
                contentDescription
            )

        } else {

            // The content description is not used on this branch; only the text and length reach
            // the platform toast.
            Toast.makeText(AJIOApplication.getContext(), res, Toast.LENGTH_LONG).show()
        }
    }

    // Does nothing in this build
    @JvmStatic
    @JvmOverloads
    fun showLongToastDebug(res: String, contentDescription: String? = null) {
    }

    @JvmStatic
    fun showShortSnackbar(activity: Activity, res: Int, contentDescription: String?) {
        // The anchor is the activity's root content view, android.R.id.content, which
        // Snackbar.make uses to find a parent to attach to.
        val snackbar = Snackbar.make(
            activity.findViewById(android.R.id.content),
            res,
            Snackbar.LENGTH_LONG
        )

        val view: View = snackbar.view

        // Queued for 100 ms later on the main looper, so it runs after the show() call below has
        // been made; the snackbar's view is captured now.
        Handler(Looper.getMainLooper()).postDelayed(
            AccessibilityFocusRunnable(
                view,
                10,
                contentDescription
            ), 100
        )
        snackbar.show()
    }

    @JvmStatic
    fun showShortToast(res: String, contentDescription: String? = null) {
        if (AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
            CustomToast.newInstance().showToastMessage(
                AJIOApplication.getContext(),
                res,
                Toast.LENGTH_SHORT,
                contentDescription
            )
        } else {
            Toast.makeText(AJIOApplication.getContext(), res, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Same TalkBack split as the other toasts, but both branches ask for centred placement:
     * CustomToast through its centre variant, the plain toast through gravity.
     */
    @JvmStatic
    fun showShortToastCenter(res: String, contentDescription: String?) {
        if (AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
            CustomToast.newInstance().showToastMessageCentre(
                AJIOApplication.getContext(),
                res,
                Toast.LENGTH_SHORT,
                contentDescription
            )
        } else {
            val toast = Toast.makeText(AJIOApplication.getContext(), res, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
    }

    // Does nothing in this build
    @JvmStatic
    fun showShortToastDebug(res: String, contentDescription: String?) {
    }

    @JvmStatic
    @JvmOverloads
    fun showLongToast(res: Int, contentDescription: String? = null) {
        if (AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
            // CustomToast takes text, so the id is resolved through UiUtils.getString first; the
            // else branch passes the id straight to Toast.makeText, which resolves it itself.
            CustomToast.newInstance().showToastMessage(
                AJIOApplication.getContext(),
                UiUtils.getString(res),
                Toast.LENGTH_LONG,
                contentDescription
            )

        } else {

            Toast.makeText(AJIOApplication.getContext(), res, Toast.LENGTH_LONG).show()
        }
    }

    @JvmStatic
    fun showShortSnackbar(activity: Activity, msg: String, contentDescription: String?) {
        val snackbar = Snackbar.make(
            activity.findViewById(android.R.id.content),
            msg,
            Snackbar.LENGTH_LONG
        )

        val view: View = snackbar.view

        Handler(Looper.getMainLooper()).postDelayed(
            AccessibilityFocusRunnable(
                view,
                11,
                contentDescription
            ), 100
        )
        snackbar.show()
    }

    @JvmStatic
    fun showShortToastCenter(res: Int, contentDescription: String?) {
        if (AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
            CustomToast.newInstance().showToastMessageCentre(
                AJIOApplication.getContext(),
                UiUtils.getString(res),
                Toast.LENGTH_SHORT,
                contentDescription
            )
        } else {
            val toast = Toast.makeText(AJIOApplication.getContext(), res, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
    }

}
