/*
 * Shows a bottom sheet with one of two messages, chosen by an integer type passed in the
 * arguments. The value TYPE_ZERO_ADDRESS tells the user there are no saved addresses and shows an
 * add-address control that closes the sheet. The value TYPE_GET_FAILED says the addresses could
 * not be fetched and hides that control. onAttach reads the type before onViewCreated fills in the
 * texts, and the Luxe flag picks between two layouts. Both layouts must contain the same three
 * view IDs.
 */
package com.vallelia.ajio.myaccount.address.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible

class NoAddressFragment : BottomSheetDialogFragment() {
    /**
     * Defaults to 0, which equals TYPE_ZERO_ADDRESS.
     */
    private var type: Int = 0
    /**
     * Read once when the instance is constructed, so the layout choice is fixed for the life of
     * this fragment.
     */
    private val luxeEnabled = LuxeUtil.isLuxeEnabled()
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Missing arguments or a missing key both give 0, which selects the zero-address message.
        type = this.arguments?.getInt(TYPE, 0) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if(luxeEnabled){
            return inflater.inflate(R.layout.luxe_no_address_layout, container, false)
        }else{
            return inflater.inflate(R.layout.dialog_no_address, container, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val llTitle = view.findViewById<TextView>(R.id.dnaTvTitle)
        val tvMessage = view.findViewById<TextView>(R.id.dnaTvMessage)
        val tvAddAddress = view.findViewById<TextView>(R.id.dnaTvAddAddress)

        // Any other value leaves the title, message and button exactly as the layout inflates
        // them.
        if(type == TYPE_ZERO_ADDRESS)
        {
            llTitle.setText(R.string.you_have_no_addresses)
            tvMessage.setText(R.string.add_address_for_faster_checkout_experience)
            tvAddAddress.visible()
            tvAddAddress.setOnClickListener(clickListener)
        }
        else if(type == TYPE_GET_FAILED)
        {
            llTitle.setText(R.string.address_cannot_be_fetched)
            tvMessage.setText(R.string.close_this_page_and_try_again)
            tvAddAddress.gone()
        }

        dialog?.setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as BottomSheetDialog)
                    .findViewById<View>(com.vallelia.ajio.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * The add-address control only dismisses the sheet. The property is initialized during
     * construction, so it is already set when onViewCreated attaches it.
     */
    private val clickListener = View.OnClickListener {
        if (it.id == R.id.dnaTvAddAddress) {
            this.dismiss()
        }
    }

    companion object {
        const val TYPE = "TYPE"
        const val TYPE_ZERO_ADDRESS = 0
        const val TYPE_GET_FAILED = 1
        const val ADD_ADDRESS = 133
        /**
         * With no argument, the sheet shows the zero-address variant.
         */
        fun newInstance(type : Int = TYPE_ZERO_ADDRESS) = NoAddressFragment().apply {
            val bundle = Bundle()
            bundle.putInt(TYPE, type)
            arguments = bundle
        }
    }
}
