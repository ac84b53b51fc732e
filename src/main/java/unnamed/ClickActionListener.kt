package unnamed

import android.view.View
import com.vallelia.ajio.R
import com.vallelia.ajio.flashsale.FlashSaleBaseActivity
import com.vallelia.ajio.flashsale.address.AddressBaseFragment

/**
 * Click listener of the flash-sale shell's toolbar. Mode 0 is the cancel icon shown over the PLP:
 * it acts as the back key (open PLP sheets close first). Mode 1 serves the back icon, which goes
 * one screen back, and the header's reset, which clears the add-address form.
 */
class ClickActionListener(
    private val mode: Int,
    private val activity: FlashSaleBaseActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> activity.onBackPressed()
            else -> when (v?.id) {
                R.id.afsbTvHeaderReset ->
                    (activity.supportFragmentManager.findFragmentById(R.id.afsbFragmentContainer) as? AddressBaseFragment)
                        ?.clearFieldsInAddAddressScreen()
                else -> activity.navigateBack()
            }
        }
    }
}
