package com.vallelia.ajio.cart.shipping.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.utility.LuxeUtil
import unnamed.BaseBottomSheetFragment

/**
 * Bottom sheet shown when a pincode search finds no stores. Both of its controls only dismiss it.
 */
class NoStoreFragment : BaseBottomSheetFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return if (LuxeUtil.isAfterCartLuxEnabled()) {
            inflater.inflate(R.layout.dialog_no_store_lux, container, false)
        } else {
            inflater.inflate(R.layout.dialog_no_store, container, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.PinCodeBottomSheetFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imvCross = view.findViewById<View>(R.id.no_store_imv_close)
        val tvMessage = view.findViewById<TextView>(R.id.dns_tv_message)

        view.findViewById<TextView>(R.id.dns_btn_find).setOnClickListener(clickListener)
        imvCross?.setOnClickListener(clickListener)

        val message = infoMessage
        // The config message is optional. If it is null or blank, the view is hidden rather than
        // showing empty text.
        if (message != null && !message.isBlank()) {
            tvMessage.text = message
        } else {
            tvMessage.visibility = View.GONE
        }
    }

    private val clickListener: View.OnClickListener = View.OnClickListener { view: View ->
        when (view.id) {
            // Allows state loss so a tap after the state is saved does not throw.
            R.id.dns_btn_find, R.id.no_store_imv_close -> dismissAllowingStateLoss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog window exists by this point, so the bottom-sheet animation can be set here.
        dialog!!.window!!.setWindowAnimations(R.style.bottomDialogAnimation)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private val infoMessage: String
        get() = ConfigManager.getInstance().getConfigString(AJIOApplication.getContext(), "pickupAtStoreAvailableMessage")
}
