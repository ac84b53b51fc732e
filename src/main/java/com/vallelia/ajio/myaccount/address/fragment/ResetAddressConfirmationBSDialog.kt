/*
 * Shows a bottom sheet that asks the user to confirm resetting their addresses. The sheet inflates
 * a Luxe or a standard layout depending on a flag read at construction, and each layout must
 * contain the same four control IDs. Cancel and both close controls only dismiss the sheet. Reset
 * calls resetAddressListener.onResetAddresses when the caller has assigned a listener, then
 * dismisses. After the view is created, the sheet expands to full height and accessibility focus
 * moves to it after 100 ms.
 */
package com.vallelia.ajio.myaccount.address.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.address.ResetAddressListener
import com.vallelia.ajio.utility.LuxeUtil

class ResetAddressConfirmationBSDialog: BottomSheetDialogFragment(){

    /**
     * Optional to assign: the reset click checks isInitialized, so an unassigned listener just
     * means reset only closes the sheet.
     */
    lateinit var resetAddressListener: ResetAddressListener

    /**
     * Fixed when the instance is constructed, so the same layout is used for the whole life of
     * this fragment.
     */
    private val luxeEnabled = LuxeUtil.isLuxeEnabled()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if(luxeEnabled){
            return inflater.inflate(R.layout.fragment_reset_address_confirmation_luxe, container, false)
        }else{
            return inflater.inflate(R.layout.fragment_reset_address_confirmation_revamp, container, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Whichever layout was inflated must provide this ID and the three that follow, or these
        // calls fail.
        view.findViewById<ImageView>(R.id.fracrIvClose).setOnClickListener(clickListener)
        view.findViewById<View>(R.id.fracrVClose).setOnClickListener(clickListener)
        view.findViewById<TextView>(R.id.fracrTvCancel).setOnClickListener(clickListener)
        view.findViewById<TextView>(R.id.fracrTvReset).setOnClickListener(clickListener)
        val layout = view.findViewById<ConstraintLayout>(R.id.parent_layout)
        // Move accessibility focus to the sheet once it is shown
        val fAnnouncer = Handler(Looper.getMainLooper())
        // Posted to the main looper so that focus and the announcement happen after the sheet has
        // had 100 ms to appear.
        fAnnouncer.postDelayed({
            layout.requestFocus()
            layout.announceForAccessibility(layout.context.getString(R.string.resetAddress))
        }, 100)
        // After the dialog shows, this forces the Material bottom sheet container to
        // STATE_EXPANDED so it is not left partly open.
        dialog?.setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as BottomSheetDialog)
                    .findViewById<View>(com.vallelia.ajio.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        // Raises the content view above its siblings in the parent's drawing order.
        view.findViewById<View>(R.id.fracrLayoutContent).bringToFront()
    }

    private val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.fracrIvClose, R.id.fracrVClose -> this.dismiss()
            R.id.fracrTvCancel -> {
                this.dismiss()
            }
            R.id.fracrTvReset -> {
                // Notify first when a listener is set, then close; Cancel and both close controls only dismiss.
                if (::resetAddressListener.isInitialized) resetAddressListener.onResetAddresses()
                this.dismiss()
            }
        }
    }

    companion object {
        /**
         * Takes no arguments. The listener is assigned on the returned instance instead.
         */
        fun newInstance() = ResetAddressConfirmationBSDialog()
    }
}
