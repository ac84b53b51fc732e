/*
 * Picks the layout by the Luxe flag each time a holder is made, then wraps it in the preferred UPI
 * holder, which wires its own listeners when it is constructed.
 */
package com.vallelia.ajio.payment.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.vallelia.ajio.R
import com.vallelia.ajio.payment.listener.ClickListener
import com.vallelia.ajio.payment.listener.PaymentInfoProvider
import com.vallelia.ajio.payment.viewmodel.PaymentViewModel
import com.vallelia.ajio.utility.LuxeUtil

/** Makes the holder of the preferred payment mode row (type 35), in the Luxe or the plain layout. */
object PesdkPreferredUPIPaymentViewHolder {

    @JvmStatic
    fun onViewHolder(
        viewGroup: ViewGroup,
        paymentViewModel: PaymentViewModel?,
        lifecycleOwner: LifecycleOwner?,
        listener: ClickListener?,
        paymentInfoProvider: PaymentInfoProvider
    ): BasePaymentViewHolder {
        // Inflated with attachToRoot false, so the RecyclerView adds the row itself. Both layouts
        // need the toggle and panel ids that the holder reads as non-null views.
        val view = LayoutInflater.from(viewGroup.context).inflate(
            if (LuxeUtil.isAfterCartLuxEnabled())
                R.layout.pesdk_lux_row_payment_mop_upi
            else
                R.layout.pesdk_row_payment_mop_upi,
            viewGroup, false
        )
        return PesdkPreferredUPIPaymentModeVH(view, listener, paymentInfoProvider, paymentViewModel, lifecycleOwner)
    }
}
