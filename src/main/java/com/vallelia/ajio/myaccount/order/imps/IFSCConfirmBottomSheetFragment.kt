/*
 * Builds its view in code from an IfscResponse that newInstance stores as a Serializable in the
 * arguments and onCreate reads back. The details text joins the non-null fields among ifsc, bank,
 * branch, city and state. OK calls onConfirm. It passes control either to a target fragment of
 * type ImpsAccountDetailsFragment or to an ExchangeReturnVerifyActivity host, then dismisses.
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
import com.vallelia.ajio.myaccount.order.exchangereturn.activity.ExchangeReturnVerifyActivity

/**
 * Sheet that shows the bank branch found for the IFSC code given, for the user to confirm before
 * the refund goes to that account. Close and "change" only dismiss it.
 */
@AndroidEntryPoint
class IFSCConfirmBottomSheetFragment : Hilt_IFSCConfirmBottomSheetFragment() {

    /**
     * Null when the arguments hold no entry under IFSC_DATA.
     */
    var ifscResponse: IfscResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast gives null instead of throwing when the stored value is not an
        // IfscResponse.
        ifscResponse = arguments?.getSerializable(IFSC_DATA) as? IfscResponse
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        ImageView(context).also {
            it.setImageResource(R.drawable.ic_close)
            it.contentDescription = getString(R.string.close)
            it.setOnClickListener(View.OnClickListener { dismiss() })
            root.addView(it)
        }
        TextView(context).also {
            val data = ifscResponse
            // listOfNotNull drops missing fields. Example: bank "B1", city "C1" and the rest null
            // give "B1\nC1"; if every field is null the text is empty.
            it.text = listOfNotNull(data?.ifsc, data?.bank, data?.branch, data?.city, data?.state).joinToString("\n")
            root.addView(it)
        }
        Button(context).also {
            it.text = getString(android.R.string.cancel)
            it.setOnClickListener(View.OnClickListener { dismiss() })
            root.addView(it)
        }
        Button(context).also {
            it.text = getString(android.R.string.ok)
            it.setOnClickListener(View.OnClickListener { onConfirm() })
            root.addView(it)
        }
        return root
    }

    /**
     * The screen that opened the sheet goes on with its request: the target fragment first, then
     * the host activity.
     */
    private fun onConfirm() {
        val targetFragment = targetFragment
        val activity = activity
        // The target fragment is checked first, so when both match only submitRequest runs. When
        // neither matches, OK only dismisses the sheet.
        if (targetFragment is ImpsAccountDetailsFragment) {
            targetFragment.submitRequest()
        } else if (activity is ExchangeReturnVerifyActivity) {
            activity.checkCodOtpAndLaunchSubmitUiChange()
        }
        // Runs after either callback, and also when neither applies.
        dismiss()
    }

    companion object {
        const val TAG = "IFSCConfirmBottomSheetFragment"
        /**
         * Public key shared by newInstance and onCreate; renaming it on one side only leaves
         * ifscResponse null.
         */
        const val IFSC_DATA = "IFSC_DATA"

        @JvmStatic
        fun newInstance(ifscResponse: IfscResponse?): IFSCConfirmBottomSheetFragment {
            val sheet = IFSCConfirmBottomSheetFragment()
            // putSerializable accepts null, so a null response is stored and read back as null.
            sheet.arguments = Bundle().apply { putSerializable(IFSC_DATA, ifscResponse) }
            return sheet
        }
    }
}
