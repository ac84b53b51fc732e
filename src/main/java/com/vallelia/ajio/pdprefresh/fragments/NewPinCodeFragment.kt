/*
 * Shows a bottom sheet that prefills the saved pincode and checks the input against PIN_CODE when
 * the check button is tapped. A valid code is saved to preferences first, then passed to the
 * parent fragment's checkEDDAvailability, and the sheet closes. An invalid code shows the error
 * text and keeps the sheet open. The check reaches the page only when the sheet's parent fragment
 * implements PDPUIDelegateListener.
 */
package com.vallelia.ajio.pdprefresh.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.PDPUIDelegateListener
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.preferences.AppPreferences

/**
 * Asks for the delivery pincode of the product page: a six-digit pincode is kept as the user's
 * pincode and the page checks the delivery date for it; anything else shows the error line (the app's
 * message for a pin code that is not one).
 */
class NewPinCodeFragment : BottomSheetDialogFragment() {

    var productCode: String? = null
    var product: Product? = null
    var pinCodeLayout: View? = null
    /**
     * Lazy, so requireActivity is not called before the fragment is attached. Its first use is the
     * prefill in onViewCreated.
     */
    val appPreferences: AppPreferences by lazy { AppPreferences(requireActivity().applicationContext) }

    fun setProductInfo(productCode: String?, product: Product?) {
        this.productCode = productCode
        this.product = product
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_new_pin_code, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pinCodeLayout = view.findViewById(R.id.pin_code_layout)
        val pinCodeField = view.findViewById<EditText>(R.id.pin_code_et)
        val errorView = view.findViewById<TextView>(R.id.pin_code_error_tv)
        pinCodeField?.setText(appPreferences.getUserPincode())
        view.findViewById<View>(R.id.pin_code_close_iv)?.setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.pin_code_check_btn)?.setOnClickListener {
            // Surrounding spaces are dropped, so " 400001 " passes. A missing field gives "",
            // which fails the pattern.
            val pinCode = pinCodeField?.text?.toString()?.trim().orEmpty()
            if (PIN_CODE.matches(pinCode)) {
                errorView?.visibility = View.GONE
                // Saved before the page is told, so the page's check already sees the new pincode
                // in preferences.
                appPreferences.setUserPincode(pinCode)
                (parentFragment as? PDPUIDelegateListener)?.checkEDDAvailability(pinCode)
                dismiss()
            } else {
                errorView?.setText(R.string.pin_code_error_msg)
                errorView?.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * The whole string must match: six digits, the first not zero. "400001" passes; "012345"
         * and "40001" are rejected.
         */
        private val PIN_CODE = Regex("[1-9][0-9]{5}")
    }
}
