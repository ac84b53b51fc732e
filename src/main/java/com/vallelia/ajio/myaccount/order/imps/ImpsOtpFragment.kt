package com.vallelia.ajio.myaccount.order.imps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.vallelia.ajio.R

/**
 * Step of the IMPS refund flow where the user enters the OTP sent to them.
 */
class ImpsOtpFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.view_enter_otp, container, false)
}
