/*
 * Makes the Done key on a text field of the email-edit sheet click the send-OTP or confirm-OTP
 * view, chosen by type.
 */
package unnamed

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.vallelia.ajio.myaccount.profile.EditEmailBottomSheetFragment

class EditEmailEditorActionListener(val fragment: EditEmailBottomSheetFragment, val type:Int): TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
       // Type 0 maps to the send-OTP view, and every other value maps to confirm.
       when(type){
           0 -> {
               if (actionId == EditorInfo.IME_ACTION_DONE) {
                   fragment.mSendOtpTv.performClick()
               }
           }

           else -> {
               if (actionId == EditorInfo.IME_ACTION_DONE) {
                   fragment.mConfirmOtpTv.performClick()
               }
           }
       }
        // Returning false leaves the action unconsumed, so the default IME handling still runs.
        return false
    }
}
