/*
 * Shows a bottom sheet with apply, discard and close controls and passes the user's choice to a
 * FilterApplyDiscardClickListener. onViewCreated wires the three views to onClick. Each tap sets
 * isUserDismiss, closes the sheet and, for apply or discard, calls the listener. When a listener
 * is present, onDismiss then reports isUserDismiss to it, so a close of any kind ends in
 * onApplyDiscardCardDismiss.
 */
package com.vallelia.ajio.payment.fragment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.search.listener.FilterApplyDiscardClickListener
import unnamed.AccessibilityAnnouncer
import unnamed.InteropUtils

/**
 * The listener arrives only through the constructor, so instances must be built with newInstance
 * or this constructor. The system recreates the sheet with the no-argument one, without it.
 */
class FilterApplyDiscardBottomSheetFragment(private val clickListener: FilterApplyDiscardClickListener?) :
    BottomSheetDialogFragment(), View.OnClickListener {
    constructor() : this(null)

    /**
     * Set in onAttach; reading it before the fragment is attached throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    var applyView: View? = null
    var discardView: View? = null
    var closeDialog: View? = null
    /**
     * Starts true, so a close by swipe, back press or tap outside, which never goes through
     * onClick, is reported to the listener as a user dismiss; only apply and discard clear it.
     */
    var isUserDismiss: Boolean = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.layout_apply -> {
                // Cleared before dismiss so that the onDismiss this triggers reports false,
                // telling the listener the close came from a choice and not from the user backing
                // out.
                isUserDismiss = false
                dismiss()
                clickListener?.onApplyClick()
            }
            R.id.layout_discard -> {
                isUserDismiss = false
                dismiss()
                clickListener?.onDiscardClick()
            }
            R.id.id_image_search_close_dialog -> {
                isUserDismiss = true
                dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast expects the superclass to build a BottomSheetDialog; any other dialog type
        // throws ClassCastException here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        InteropUtils.setSheetShowListener(27, dialog)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.filter_apply_discard_bottom_sheet, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        clickListener?.onApplyDiscardCardDismiss(isUserDismiss)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system, the sheet has no listener to apply or discard with: it closes,
        // and the next back press with filters picked shows it again.
        if (clickListener == null) {
            dismissAllowingStateLoss()
            return
        }
        applyView = view.findViewById(R.id.layout_apply)
        discardView = view.findViewById(R.id.layout_discard)
        closeDialog = view.findViewById(R.id.id_image_search_close_dialog)
        applyView?.setOnClickListener(this)
        discardView?.setOnClickListener(this)
        closeDialog?.setOnClickListener(this)
        val parent = view.findViewById<ConstraintLayout>(R.id.layout_parent_image_search)
        // Posted on the main looper with a 300 ms delay, so the announcer runs after onViewCreated
        // has returned rather than during view setup.
        Handler(Looper.getMainLooper()).postDelayed(AccessibilityAnnouncer(parent, 11), 300L)
    }
    companion object {
        fun newInstance(clickListener: FilterApplyDiscardClickListener): FilterApplyDiscardBottomSheetFragment {
            val args = Bundle()
            val fragment = FilterApplyDiscardBottomSheetFragment(clickListener)
            // The arguments hold an empty bundle, so nothing is restored from them when the system
            // recreates the sheet.
            fragment.arguments = args
            return fragment
        }
    }
}
