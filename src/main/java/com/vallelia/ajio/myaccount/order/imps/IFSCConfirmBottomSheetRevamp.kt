/*
 * Bottom sheet that shows the branch details of a looked-up IFSC code and offers close, cancel and
 * OK actions. The IfscResponse comes in through newInstance, which puts it in the arguments
 * bundle; onCreate reads it back, so it is available again when the framework recreates the sheet.
 * onCreateView builds the whole layout in code as a vertical column. Each of the three clickable
 * views gets an IfscSheetClickListener holding this sheet and its own number (0, 1 or 2), and that
 * number alone tells the three handlers apart.
 */
package com.vallelia.ajio.myaccount.order.imps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Order.IfscResponse
import dagger.hilt.android.AndroidEntryPoint
import unnamed.IfscSheetClickListener

/**
 * The revamped sheet that shows the bank branch found for the IFSC code given, for the user to confirm before
 * the refund goes to that account. Close and "change" only dismiss it.
 */
@AndroidEntryPoint
class IFSCConfirmBottomSheetRevamp : Hilt_IFSCConfirmBottomSheetRevamp() {

    /**
     * Null when the arguments are missing, hold null, or hold something other than an
     * IfscResponse.
     */
    var ifscResponse: IfscResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast turns a value of the wrong type into null instead of throwing a
        // ClassCastException.
        ifscResponse = arguments?.getSerializable(IFSC_DATA) as? IfscResponse
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        ImageView(context).also {
            it.setImageResource(R.drawable.ic_close)
            it.contentDescription = getString(R.string.close)
            it.setOnClickListener(IfscSheetClickListener(this, 0))
            root.addView(it)
        }
        TextView(context).also {
            val data = ifscResponse
            // Absent fields are dropped rather than shown as "null". For example, a response with
            // a null branch gives four lines, and a null response gives empty text.
            it.text = listOfNotNull(data?.ifsc, data?.bank, data?.branch, data?.city, data?.state).joinToString("\n")
            root.addView(it)
        }
        Button(context).also {
            it.text = getString(android.R.string.cancel)
            it.setOnClickListener(IfscSheetClickListener(this, 1))
            root.addView(it)
        }
        Button(context).also {
            it.text = getString(android.R.string.ok)
            it.setOnClickListener(IfscSheetClickListener(this, 2))
            root.addView(it)
        }
        return root
    }

    companion object {
        const val TAG = "IFSCConfirmBottomSheetRevamp"
        const val IFSC_DATA = "IFSC_DATA"

        @JvmStatic
        fun newInstance(ifscResponse: IfscResponse?): IFSCConfirmBottomSheetRevamp {
            val sheet = IFSCConfirmBottomSheetRevamp()
            // A null response is stored as null here, so onCreate sets ifscResponse to null and
            // the text block stays empty.
            sheet.arguments = Bundle().apply { putSerializable(IFSC_DATA, ifscResponse) }
            return sheet
        }
    }
}
