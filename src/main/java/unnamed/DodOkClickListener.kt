package unnamed

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

import com.vallelia.ajio.cart.cartlist.fragment.NewCartListFragment

/**
 * The OK button of the bag's deal-of-the-day "stock over" sheet: the only way to close it.
 */
class DodOkClickListener(private val fragment: NewCartListFragment, private val dialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.isAdded) {
            dialog.dismiss()
        }
    }
}
