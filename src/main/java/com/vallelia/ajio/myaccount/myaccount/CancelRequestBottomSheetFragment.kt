/*
 * Shows a yes/no bottom sheet confirming a cancel request. The caller registers a
 * MyAccountCancelRequestClickListener through cancelRequestClickListener, and onViewCreated wires
 * both buttons to onClick. onClick logs the choice through LoginGAUtils, forwards a yes to the
 * listener and dismisses the sheet either way.
 */
package com.vallelia.ajio.myaccount.myaccount

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.login.LoginGAUtils
import unnamed.InteropUtils

class CancelRequestBottomSheetFragment: BottomSheetDialogFragment(), View.OnClickListener {
    var yesClick : TextView? = null
    var noClick : TextView? = null
    var clickListener: MyAccountCancelRequestClickListener? = null

    /**
     * The listener is held only in this instance's field, so it is not kept if the system
     * recreates the fragment; a yes tap then just logs and dismisses.
     */
    fun cancelRequestClickListener(clickListener: MyAccountCancelRequestClickListener) {
        this.clickListener = clickListener

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.cancel_request_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        noClick = view.findViewById(R.id.id_no_button)
        yesClick = view.findViewById(R.id.id_yes_button)

        noClick?.setOnClickListener(this)
        yesClick?.setOnClickListener(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        InteropUtils.setSheetShowListener(14, dialog)
        return dialog
    }

    override fun onClick(v: View?) {
        if (v == yesClick) {
            LoginGAUtils.myAccountUserClickCancelRequestYesOrNo(true)
            clickListener?.cancelRequestClicked()
            // Allowing state loss lets the dismiss go through even after the host's state has been
            // saved.
            dismissAllowingStateLoss()

        } else if (v == noClick) {
            LoginGAUtils.myAccountUserClickCancelRequestYesOrNo(false)
            dismissAllowingStateLoss()
        }
    }
}
