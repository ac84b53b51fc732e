/*
 * An RtoBottomSheet for the order screens that only keeps a handle to the free-text reason layout.
 * The base class builds the view; this class looks the layout up afterwards and drops the handle
 * when the view goes. newInstance stores the shipment in the arguments under RtoUtil.RTO_DATA,
 * where the base onCreate reads it.
 */
package com.vallelia.ajio.rto.ui

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.vallelia.ajio.R
import com.vallelia.ajio.rto.util.RtoUtil
import com.vallelia.ajio.services.data.Order.RtoResponseData


/**
 * The RTO sheet of the order screens. The free-text reason's layout shows only while the "not listed" reason is chosen.
 */
class OrderRtoBottomSheet : RtoBottomSheet() {

    var layoutReason: ConstraintLayout? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = view
        // Looked up after super, which has already built the view holding this layout.
        layoutReason = binding.findViewById(R.id.layoutReason)
    }

    override fun onDestroyView() {
        // Cleared before super, so the fragment holds no view that outlives its view lifecycle.
        layoutReason = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(rtoResponseData: RtoResponseData?): OrderRtoBottomSheet {
            val sheet = OrderRtoBottomSheet()
            sheet.arguments = Bundle().apply { putParcelable(RtoUtil.RTO_DATA, rtoResponseData) }
            return sheet
        }
    }
}
