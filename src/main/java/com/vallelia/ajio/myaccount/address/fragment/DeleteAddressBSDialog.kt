/*
 * Shows a bottom sheet that asks the user to confirm deleting one delivery address. newInstance
 * stores the address and its list position in the fragment arguments, and onAttach reads them back
 * into fields before any view exists. onViewCreated wires the close and delete controls, expands
 * the sheet once it shows, and moves accessibility focus to it after a short delay. Tapping delete
 * passes the stored address to deleteAddressDialogListener, which the caller must assign
 * beforehand, and then dismisses the sheet.
 */
package com.vallelia.ajio.myaccount.address.fragment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.databinding.FragmentDeleteAddressBinding
import com.vallelia.ajio.delegates.viewBinding
import com.vallelia.ajio.myaccount.address.DeleteAddressDialogListener
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress

class DeleteAddressBSDialog : BottomSheetDialogFragment() {

    /**
     * Assigned only in onAttach, and only when both argument keys are present and the stored value
     * is a CartDeliveryAddress; reading it while unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cartDeliveryAddress: CartDeliveryAddress
    /**
     * Not rebuilt from arguments, so the caller must assign it on the instance before the delete
     * control can be tapped.
     */
    lateinit var deleteAddressDialogListener: DeleteAddressDialogListener
    /**
     * Stays -1 until onAttach finds both argument keys.
     */
    var position = -1
    private val binding by viewBinding(FragmentDeleteAddressBinding::bind)
    /**
     * Both close controls only dismiss the sheet, while delete notifies the listener before
     * dismissing.
     */
    private val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.fdaVClose, R.id.fdaIvClose -> this.dismiss()
            R.id.fdaTvDeleteAddress -> {
                deleteAddressDialogListener.onDeleteAddress(cartDeliveryAddress)
                this.dismiss()

            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.apply {
            // Both keys are required, so if either is missing the address and the position both
            // keep their defaults.
            if(containsKey(POSITION) && containsKey(ADDRESS_TO_DELETE)){
                // The typed overload only exists from API 33 on
                val address = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getSerializable(ADDRESS_TO_DELETE, CartDeliveryAddress::class.java)
                } else {
                    getSerializable(ADDRESS_TO_DELETE) as? CartDeliveryAddress
                }
                // A missing value or a value of another type gives null here, which leaves
                // cartDeliveryAddress unassigned.
                if (address != null) {
                    cartDeliveryAddress = address
                }
                position = getInt(POSITION)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_delete_address, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layout: ConstraintLayout = view.findViewById(R.id.parent_layout)
        // Move accessibility focus to the sheet once it is shown
        val fAnnouncer = Handler(Looper.getMainLooper())
        fAnnouncer.postDelayed({
            layout.requestFocus()
            layout.announceForAccessibility(layout.context.getString(R.string.deleteAddress))
        }, 100)

        binding.apply {
            fdaVClose.setOnClickListener(clickListener)
            fdaIvClose.setOnClickListener(clickListener)
            fdaTvDeleteAddress.setOnClickListener(clickListener)
        }
        // After the dialog shows, this finds the Material bottom sheet container and forces
        // STATE_EXPANDED so the sheet opens at full height.
        dialog?.setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as BottomSheetDialog)
                    .findViewById<View>(com.vallelia.ajio.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        // Raises the content view above its siblings in the parent's drawing order.
        view.findViewById<View>(R.id.fdaLayoutContent).bringToFront()
    }

    companion object {
        const val POSITION: String = "position"
        const val ADDRESS_TO_DELETE: String = "addressToDelete"
        /**
         * For example, newInstance(address, 2) stores both values in arguments, and onAttach then
         * sets position to 2.
         */
        fun newInstance(cartDeliveryAddress: CartDeliveryAddress, position: Int) =
                DeleteAddressBSDialog().apply {
                    val bundle = Bundle()
                    bundle.putSerializable(ADDRESS_TO_DELETE, cartDeliveryAddress)
                    bundle.putInt(POSITION, position)
                    arguments = bundle
                }
    }
}
