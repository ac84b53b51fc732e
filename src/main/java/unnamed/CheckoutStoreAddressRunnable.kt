/*
 * Runnable that performs one of two pin-code actions on a CheckoutStoreAddressFragment, chosen by
 * type. Type 0 hides the keyboard and gives a non-blank pin code to the adapter. Any other type
 * clears the adapter's pin-code field, focuses it and shows the keyboard.
 */
package unnamed

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.vallelia.ajio.payment.fragment.CheckoutStoreAddressFragment
import com.vallelia.ajio.utility.UiUtils

class CheckoutStoreAddressRunnable(
    private val fragment: CheckoutStoreAddressFragment,
    private val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> fragment.pinCode?.let {
                // A null or blank pin code does nothing, so the adapter keeps its current value.
                if (!it.isBlank()) {
                    UiUtils.hideSoftinput(fragment.mContext)
                    fragment.adapter?.setPinCode(it)
                }
            }
            else -> fragment.mContext?.let {
                if (null != fragment.adapter?.getPinCodeEt()) {
                    val etPinCode = fragment.adapter?.getPinCodeEt()
                    if (etPinCode != null) {
                        etPinCode.setText("")
                        // Focus comes first because the input method shows the keyboard for the
                        // focused view.
                        etPinCode.requestFocus()
                        val inputMethodManager =
                            it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.showSoftInput(
                            etPinCode,
                            InputMethodManager.SHOW_IMPLICIT
                        )
                    }
                }
            }
        }
    }
}
