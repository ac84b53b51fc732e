package com.vallelia.ajio.rto.ui

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.vallelia.ajio.R
import com.vallelia.ajio.rto.util.RtoUtil
import com.vallelia.ajio.services.data.Order.RtoResponseData
import unnamed.ClickRouter
import unnamed.ReasonInputHandler
import androidx.core.widget.doAfterTextChanged
import android.widget.EditText

/**
 * The RTO sheet the home screen shows when the user has a shipment that came back: closing it counts towards the feedback threshold (sent once reached). Typing a reason updates the counter and the chosen reason.
 */
class HomeRtoBottomSheet : RtoBottomSheet() {

    var layoutReason: ConstraintLayout? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = view
        layoutReason = binding.findViewById(R.id.layoutReason)
        binding.findViewById<View>(R.id.ivClose)?.setOnClickListener(ClickRouter(this, 24))
        binding.findViewById<EditText>(R.id.editReason)?.doAfterTextChanged { ReasonInputHandler(this, 1).invoke(it) }
    }

    override fun onDestroyView() {
        layoutReason = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(rtoResponseData: RtoResponseData?): HomeRtoBottomSheet {
            val sheet = HomeRtoBottomSheet()
            sheet.arguments = Bundle().apply { putParcelable(RtoUtil.RTO_DATA, rtoResponseData) }
            return sheet
        }
    }
}
