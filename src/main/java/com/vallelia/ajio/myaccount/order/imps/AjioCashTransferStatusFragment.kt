/*
 * Builds a centred vertical column in code: a close button, the confirmation text, then the
 * details button. Both buttons use TransferStatusClickListener with this fragment, and the index 0
 * or 1 tells them apart. The fragment keeps no fields and takes no arguments. Injection comes from
 * its Hilt base class on attach.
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
import unnamed.TransferStatusClickListener

/**
 * Result of a wallet-to-bank transfer of AJIO cash: the transfer was requested. Close goes back
 * home; "check transfer details" opens the transferable cash screen.
 */
@AndroidEntryPoint
class AjioCashTransferStatusFragment : Hilt_AjioCashTransferStatusFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Centres the children both across and along the column.
            gravity = Gravity.CENTER
        }
        Button(context).also {
            it.text = getString(R.string.close)
            // Index 0 marks the close button; the details button below uses 1, so swapping the
            // indices swaps what the two buttons do.
            it.setOnClickListener(TransferStatusClickListener(this, 0))
            root.addView(it)
        }
        TextView(context).also {
            it.text = getString(R.string.bank_details_received)
            it.gravity = Gravity.CENTER
            root.addView(it)
        }
        Button(context).also {
            it.text = getString(R.string.cash_transferable_text)
            it.setOnClickListener(TransferStatusClickListener(this, 1))
            root.addView(it)
        }
        return root
    }

    companion object {
        const val TAG = "AjioCashTransferStatusFragment"

        @JvmStatic
        fun newInstance(): AjioCashTransferStatusFragment = AjioCashTransferStatusFragment()
    }
}
