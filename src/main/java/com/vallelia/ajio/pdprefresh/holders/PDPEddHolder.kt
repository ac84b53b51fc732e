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
import unnamed.DateUtils

/**
 * The delivery (EDD) row: shows the checked pincode with its delivery dates or why it is not delivered there, or
 * asks for a size (none chosen yet) or a pincode, as the other product page's EDD row does; a tap opens the pincode entry.
 */
class PDPEddHolder(val pdpInfoProvider: PDPInfoProvider,
                   val pdpuiDelegateListener: PDPUIDelegateListener) : EpoxyHolder() {

    lateinit var parentView: View
    private var deliveryTv: TextView? = null
    private var errorTv: TextView? = null
    private var eddTv: TextView? = null
    private var pinCode: String? = null

    override fun bindView(itemView: View) {
        parentView = itemView
        deliveryTv = itemView.findViewById(R.id.row_pdp_edd_info_tv_pincode)
        errorTv = itemView.findViewById(R.id.row_pdp_edd_error_tv_error)
        eddTv = itemView.findViewById(R.id.row_pdp_edd_success_tv_info_one)
        itemView.setOnClickListener {
            pdpInfoProvider.getInfoSetter().eddClicked(true)
            pdpInfoProvider.getInfoSetter().showEnterPinCodeFragment(pdpInfoProvider.getProductCode(), pinCode)
        }
    }

    fun setPinCheckUI(eddResult: EddResult?) {
        pinCode = eddResult?.pinCode
        if (eddResult == null || pinCode.isNullOrEmpty()) {
            // the delivery is checked for a chosen size (checkEDDAvailability): until one is chosen the row asks for it
            val prompt = if (pdpInfoProvider.getSelectedSizeCode().isNullOrEmpty()) R.string.select_the_size else R.string.enter_pincode
            deliveryTv?.text = parentView.context.getString(prompt)
            errorTv?.gone()
            eddTv?.gone()
            return
        }
        deliveryTv?.text = pinCode
        val productDetail = eddResult.productDetails.firstOrNull()
        if (eddResult.isServicability == false) {
            // "NS": the pin code is not served; otherwise ("OOS", or no reason) the chosen size is not deliverable
            val reason = productDetail?.reasonForNotServiceability
            errorTv?.text = String.format(if (productDetail == null || "ns".equals(reason, true))
                "Currently, we do not deliver to %s" else "Sorry, this size is not deliverable to %s", pinCode)
            errorTv?.visible()
            eddTv?.gone()
        } else {
            errorTv?.gone()
            // the dates as "dd MMM", lower-upper (e.g. "12 Mar-15 Mar"); none without an upper date
            val upper = DateUtils.convertDate(productDetail?.eddUpper, SERVER_DATE, "dd MMM")
            val lower = DateUtils.convertDate(productDetail?.eddLower, SERVER_DATE, "dd MMM")
            eddTv?.text = if (upper.isEmpty()) "" else parentView.context.getString(R.string.expected_delivery_format,
                if (lower.isEmpty()) upper else "$lower-$upper")
            eddTv?.visible()
        }
    }

    companion object {
        private const val SERVER_DATE = "yyyy-MM-dd'T'HH:mm:ssZZZZ"
    }
}
