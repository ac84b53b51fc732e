/*
 * Shows a non-cancelable app update prompt and sends the user to the store listing for this app's
 * own package. The title, button label, message and image come from shared-preference strings.
 * newInstance stores the force flag in the fragment arguments, onCreate reads it back, and
 * onCreateDialog then uses it to decide whether the close button appears. Closing the prompt
 * records the current time and, when the host is the splash screen, opens the home screen two
 * seconds later.
 */
package com.vallelia.ajio.view

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.DialogFragment
import android.support.v7.app.AlertDialog
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.glide.GlideAssist
import com.vallelia.ajio.customviews.widgets.AjioButton
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.utility.AppSettings
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.view.home.HomeActivity
import com.vallelia.ajio.view.splashscreen.SplashScreenActivity

import kotlin.TypeCastException

class AppUpdateDialogFragment : DialogFragment() {
    /**
     * When true, the close button is hidden. It stays false if the fragment was created without
     * arguments.
     */
    private var forceUpdate = false

    // Opens the home screen after a short delay and closes the given activity.
    private fun proceed(activity: BaseSplitActivity?) {
        // Handler() binds to the looper of the calling thread, here the click listener's main
        // thread. The delay is 2000 ms.
        Handler().postDelayed({
            try {
                val intent = Intent(activity, HomeActivity::class.java)
                activity?.startActivity(intent)
                activity?.finish()
            } catch (e: SecurityException) {
                // Only SecurityException is caught and logged; any other exception from starting
                // or finishing propagates.
                AppUtils.logExceptionInFabric(e)
            }
        }, 2000)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Arguments are null only when the fragment is created without newInstance; forceUpdate
        // then keeps its false default.
        if (getArguments() != null) {
            this.forceUpdate = getArguments()!!.getBoolean(PARAM1)
        }
    }

    public override fun onCreateDialog(bundle: Bundle?): Dialog {
        // The layout is inflated with a null root, so the AlertDialog created below supplies the
        // window it is placed in.
        val view: View = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_app_update, null)
        val activity: Context? = getActivity()
        if (activity != null) {
            val dialog: AlertDialog = AlertDialog.Builder(activity).create()
            dialog.setView(view)
            // Back presses and outside taps cannot dismiss the dialog. The close button's listener
            // holds the only dismiss call in this class, and that button is hidden in force mode.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            val updateTitleView: AjioTextView = view.findViewById(R.id.tv_update_popup_title)
            val closeView: ImageButton = view.findViewById(R.id.ib_update_popup_close)
            val updateImageView: ImageView = view.findViewById(R.id.iv_update_image)
            val updateMessageView: AjioTextView = view.findViewById(R.id.tv_update_popup_message)
            val updateButtonView: AjioButton = view.findViewById(R.id.btn_update)
            if (this.forceUpdate) {
                closeView.setVisibility(View.GONE)
            } else {
                closeView.setVisibility(View.VISIBLE)
            }
            // A missing or empty title or button text keeps the layout's own text. An empty
            // message hides the message view instead.
            val updateTitle: String? = AJIOApplication.getSharedPreferenceString(AJIOApplication.getContext(), "updatetitle")
            val updateText: String? = AJIOApplication.getSharedPreferenceString(AJIOApplication.getContext(), "updatetext")
            val message: String? = AJIOApplication.getSharedPreferenceString(AJIOApplication.getContext(), "message")
            val imageUrl: String? = AJIOApplication.getSharedPreferenceString(AJIOApplication.getContext(), "appupdateimageurl")
            if (!TextUtils.isEmpty(updateTitle)) {
                updateTitleView.setText(updateTitle)
            }
            if (!TextUtils.isEmpty(updateText)) {
                updateButtonView.setText(updateText)
            }
            if (!TextUtils.isEmpty(message)) {
                updateMessageView.setVisibility(View.VISIBLE)
                updateMessageView.setText(message)
            } else {
                updateMessageView.setVisibility(View.GONE)
            }
            if (!TextUtils.isEmpty(imageUrl)) {
                // The !! cannot fail, because a non-empty check implies non-null. The predicate
                // trims leading and trailing characters at or below a space, so "  url\n" becomes
                // "url".
                GlideAssist.getInstance().loadSrcImage(AJIOApplication.getContext(), imageUrl!!.trim({ it <= ' ' }), updateImageView)
            }
            closeView.setOnClickListener(View.OnClickListener {
                // Stores the epoch time in milliseconds as a decimal string.
                AppSettings.setSharedPreferenceString(AJIOApplication.getContext(), "update_time", System.currentTimeMillis().toString())
                dialog.dismiss()
                // Navigation happens only from the splash screen; with any other host, closing
                // just dismisses the dialog.
                if (getActivity() is SplashScreenActivity) {
                    this@AppUpdateDialogFragment.proceed(getActivity() as BaseSplitActivity)
                }
            })
            updateButtonView.setOnClickListener(View.OnClickListener {
                val context: AJIOApplication = AJIOApplication.getContext()
                val packageName: String? = context.getPackageName()
                try {
                    // The market scheme targets an installed store app. If nothing handles it, the
                    // catch logs the error and retries with the web URL for the same package.
                    val intent = Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName))
                    this@AppUpdateDialogFragment.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    AppUtils.logExceptionInFabric(e)
                    val intent2 = Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
                    this@AppUpdateDialogFragment.startActivity(intent2)
                }
            })
            val alertDialog: Dialog = dialog
            // The width is adjusted after the dialog is fully configured and before it is
            // returned.
            UiUtils.setAlertDialogWidth(alertDialog)
            return alertDialog
        } else {
            // This is reached when getActivity() is null, meaning the fragment is not attached.
            val typeCastException = TypeCastException("null cannot be cast to non-null type android.content.Context")
            throw typeCastException
        }
    }

    companion object {
        private const val PARAM1 = "param1"

        @JvmStatic
        fun newInstance(z: Boolean): AppUpdateDialogFragment {
            val appUpdateDialogFragment = AppUpdateDialogFragment()
            val bundle = Bundle()
            bundle.putBoolean(PARAM1, z)
            appUpdateDialogFragment.setArguments(bundle)
            return appUpdateDialogFragment
        }
    }
}
