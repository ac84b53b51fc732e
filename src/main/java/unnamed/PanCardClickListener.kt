/*
 * Click handler for the PAN card verification screen. Type 0 triggers the fragment's navigation
 * action. Any other type starts the loader, builds a verification request from the form fields and
 * the terms checkbox, and passes the request to the view model.
 */
package unnamed

import android.view.View
import com.drarorel.ril.core.utils.AjioDateUtil
import com.vallelia.ajio.cart.PANCardVerificationFragment
import com.vallelia.ajio.services.data.Cart.PanCardVerificationRequest

class PanCardClickListener(
    val fragment: PANCardVerificationFragment,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when {
            (type == 0) -> {
                fragment.onNavigationClick()
            }
            else -> {
                fragment.activityFragmentListener.startLoader()
                val panCardVerificationViewModel = fragment.panCardVerificationViewModel
                val panCardVerificationRequest: PanCardVerificationRequest = PanCardVerificationRequest()

                // Only non-blank fields are set, encrypted when an encryption util is available
                val toString1 =
                    fragment.nameEditText?.text?.takeIf { it.trim().isNotEmpty() }?.trim()?.toString()
                if (toString1 != null) {
                    // A null result from encryptInfo falls back to the trimmed plain text, the
                    // same as when no encryption util exists.
                    val name = fragment.peEncryptionUtil?.encryptInfo(toString1)
                    if (name != null) {
                        panCardVerificationRequest.setName(name)
                    } else {
                        panCardVerificationRequest.setName(toString1)
                    }
                }

                val toString2 =
                    fragment.taxPayerIdEditText?.text?.takeIf { it.trim().isNotEmpty() }?.trim()
                        ?.toString()
                if (toString2 != null) {
                    val taxPayerId = fragment.peEncryptionUtil?.encryptInfo(toString2)
                    if (taxPayerId != null) {
                        panCardVerificationRequest.setTaxPayerId(taxPayerId)
                    } else {
                        panCardVerificationRequest.setTaxPayerId(toString2)
                    }
                }

                // Unlike the name and tax payer id, the date text is not trimmed before
                // conversion. Input made only of whitespace is still skipped.
                val dob = fragment.dobEditText?.text?.takeIf { it.trim().isNotEmpty() }
                if (dob != null) {
                    // Reformats the date from dd MMM yyyy to dd/MM/yyyy; for example, "05 Mar
                    // 1990" becomes "05/03/1990". Encryption is applied to this converted string.
                    val dateOfBrith = AjioDateUtil.convertDateToOutgoingFormat(
                        dob.toString(),
                        "dd MMM yyyy",
                        "dd/MM/yyyy"
                    )
                    val encryptedDob = fragment.peEncryptionUtil?.encryptInfo(dateOfBrith)
                    if (encryptedDob != null) {
                        panCardVerificationRequest.setDateOfBirth(encryptedDob)
                    } else {
                        panCardVerificationRequest.setDateOfBirth(dateOfBrith)
                    }
                }
                // This is always set, even when every field is blank. A missing checkbox yields
                // null.
                panCardVerificationRequest.setAcceptedTnC(fragment.tncCheckBox?.isChecked)
                // The request is sent even when no field was filled, in which case only the terms
                // flag carries a value.
                panCardVerificationViewModel.checkForPanCardVerification(panCardVerificationRequest)

            }
        }
    }

}
