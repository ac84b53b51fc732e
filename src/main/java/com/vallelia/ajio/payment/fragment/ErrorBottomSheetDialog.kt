/*
 * Shows the payment page's error sheet with a title and a message, in the luxe or standard layout.
 * newInstance puts the two strings into the fragment's arguments, and onViewCreated reads them
 * back onto the layout's text views. The SERVERERROR overload maps each known failure kind to
 * fixed texts and routes them through the same string factory.
 */
package com.vallelia.ajio.payment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.payment.utils.SERVERERROR
import com.vallelia.ajio.utility.LuxeUtil
import unnamed.ViewClickDispatcher

/**
 * The payment page's error sheet: a title and a message. Its retry button closes it only once the
 * network is back (ViewClickDispatcher kind 7); the close button always closes it.
 */
class ErrorBottomSheetDialog : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, so it is set here in onCreate.
        setStyle(STYLE_NORMAL, R.style.MobileBottomSheetFragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(
            if (LuxeUtil.isAfterCartLuxEnabled()) R.layout.pesdk_lux_dialog_error else R.layout.pesdk_dialog_error,
            container, false
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or null title or message leaves that view's layout text as it is. For example,
        // newInstance(null, null) shows only the layout's defaults.
        arguments?.let { args ->
            args.getString(KEY_TITLE)?.let { view.findViewById<TextView>(R.id.error_title)?.text = it }
            args.getString(KEY_MESSAGE)?.let { view.findViewById<TextView>(R.id.error_msg)?.text = it }
        }
        view.findViewById<View>(R.id.error_tv)?.setOnClickListener(ViewClickDispatcher(this, 7))
        // dismissAllowingStateLoss lets a tap close the sheet even after the host has saved its
        // state, where a plain dismiss would throw.
        view.findViewById<View>(R.id.imv_dialog_close)?.setOnClickListener { dismissAllowingStateLoss() }
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_MESSAGE = "message"

        @JvmStatic
        fun newInstance(title: String?, message: String?): ErrorBottomSheetDialog {
            val fragment = ErrorBottomSheetDialog()
            // The texts go in the arguments Bundle so they are restored with the fragment when it
            // is recreated.
            fragment.arguments = Bundle().apply {
                putString(KEY_TITLE, title)
                putString(KEY_MESSAGE, message)
            }
            return fragment
        }

        /** The sheet for a network or server failure, with the texts the payment SDK's alert gives it. */
        @JvmStatic
        fun newInstance(serverError: SERVERERROR?): ErrorBottomSheetDialog = when (serverError) {
            // Any other value, including null, falls to the else branch with null texts, so the
            // layout's own texts are shown.
            SERVERERROR.NO_INTERNET_CONNECTION -> newInstance("You are offline", "Please check your internet connection.")
            SERVERERROR.NO_SERVER_CONNECTION -> newInstance("Oops! Something went wrong.", "Looks like something went wrong with our servers.")
            SERVERERROR.API_TIME_OUT -> newInstance("Oops! Something went wrong.", "Looks like something went wrong.Please try again in sometime.")
            else -> newInstance(null, null)
        }
    }
}
