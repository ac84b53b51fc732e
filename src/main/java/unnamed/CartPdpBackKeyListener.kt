/*
 * Sends the dialog's Back key to the fragment's handleBackPress and consumes it; every other key
 * returns false, so the dialog handles it as usual.
 */
package unnamed

import android.content.DialogInterface
import android.view.KeyEvent

import com.vallelia.ajio.cart.cartlist.fragment.CartPDPBSF

class CartPdpBackKeyListener(private val fragment: CartPDPBSF) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        return when {
            // Only the release fires, so one press calls the handler once.
            keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP -> {
                fragment.handleBackPress()
                true
            }
            else -> false
        }
    }
}
