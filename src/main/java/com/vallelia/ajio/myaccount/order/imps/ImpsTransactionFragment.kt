/*
 * Final screen of the IMPS refund flow. It shows a centred message and an OK button that closes
 * the host activity. newInstance puts the message and a bank-details flag in the arguments, and
 * onCreate reads them back, so both survive recreation. When no message was given, a fixed string
 * resource is shown instead. The layout is built in code, not inflated.
 */
package com.vallelia.ajio.myaccount.order.imps

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.vallelia.ajio.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Last step of the IMPS refund flow: the transfer was requested. Shows the message it was opened
 * with (by default that the refund is on its way) and a button that closes the flow.
 */
@AndroidEntryPoint
class ImpsTransactionFragment : Hilt_ImpsTransactionFragment() {

    private var message: String? = null
    private var isBankDetailsReceived = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        message = arguments?.getString(ARG_MESSAGE)
        // The elvis gives false when the fragment has no arguments at all.
        isBankDetailsReceived = arguments?.getBoolean(ARG_BANK_DETAILS_RECEIVED, false) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
        }
        TextView(context).also {
            // A null message, including one passed as null to newInstance, falls back to the
            // request_imps_success string.
            it.text = message ?: getString(R.string.request_imps_success)
            it.gravity = Gravity.CENTER
            root.addView(it)
        }
        Button(context).also {
            it.text = getString(android.R.string.ok)
            // Closes the whole host activity rather than popping this fragment; it does nothing
            // once the fragment is detached.
            it.setOnClickListener { activity?.finish() }
            root.addView(it)
        }
        return root
    }

    companion object {
        const val TAG = "ImpsTransactionFragment"
        private const val ARG_MESSAGE = "ARG_MESSAGE"
        private const val ARG_BANK_DETAILS_RECEIVED = "ARG_BANK_DETAILS_RECEIVED"

        @JvmStatic
        fun newInstance(message: String?, isBankDetailsReceived: Boolean): ImpsTransactionFragment {
            val fragment = ImpsTransactionFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_MESSAGE, message)
                putBoolean(ARG_BANK_DETAILS_RECEIVED, isBankDetailsReceived)
            }
            return fragment
        }
    }
}
