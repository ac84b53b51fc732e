package com.vallelia.ajio.pdprefresh.holders

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.PDPUIDelegateListener
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.services.data.Product.EddResult
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible

/**
 * The delivery (EDD) row: shows the checked pincode, or asks for one; a tap opens the pincode entry.
 */
class PDPEddHolder(val pdpInfoProvider: PDPInfoProvider,
                   val pdpuiDelegateListener: PDPUIDelegateListener) : EpoxyHolder() {

    lateinit var parentView: View
    private var deliveryTv: TextView? = null
    private var errorTv: TextView? = null
    private var pinCode: String? = null

    override fun bindView(itemView: View) {
        parentView = itemView
        deliveryTv = itemView.findViewById(R.id.row_pdp_edd_info_tv_pincode)
        errorTv = itemView.findViewById(R.id.row_pdp_edd_error_tv_error)
        itemView.setOnClickListener {
            pdpInfoProvider.getInfoSetter().eddClicked(true)
            pdpInfoProvider.getInfoSetter().showEnterPinCodeFragment(pdpInfoProvider.getProductCode(), pinCode)
        }
    }

    fun setPinCheckUI(eddResult: EddResult?) {
        pinCode = eddResult?.pinCode
        if (eddResult == null || pinCode.isNullOrEmpty()) {
            deliveryTv?.text = parentView.context.getString(R.string.enter_pincode)
            errorTv?.gone()
            return
        }
        deliveryTv?.text = pinCode
        if (eddResult.isServicability == false) {
            errorTv?.visible()
        } else {
            errorTv?.gone()
        }
    }
}
