package com.vallelia.ajio.cart.cartlist.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.vallelia.ajio.pdp.PDPExtras
import com.vallelia.ajio.pdprefresh.fragments.NewProductDetailsFragment

import unnamed.CartPdpBackKeyListener

/**
 * The half-height product page opened from a bag entry (its code and picked size in the arguments,
 * PRODUCT_CODE and SELECTED_SIZE): the product page runs inside, and pages it opens (size guide,
 * web pages) stack on it; back goes down that stack before closing the sheet.
 */
class CartPDPBSF : BottomSheetDialogFragment() {

    private var containerId = View.generateViewId()
    private var container: FrameLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) containerId = savedInstanceState.getInt(KEY_CONTAINER_ID, containerId)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnKeyListener(CartPdpBackKeyListener(this))
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.skipCollapsed = true
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        val frame = FrameLayout(inflater.context)
        frame.id = containerId
        container = frame
        return frame
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            val extras = PDPExtras()
            extras.productCode = arguments?.getString("PRODUCT_CODE")
            extras.isHalfPDP = true
            extras.halfPDPSelectedSize = arguments?.getString("SELECTED_SIZE")
            extras.sourcePage = "bag screen"
            addFragment(NewProductDetailsFragment.newInstance(extras), false, false)
        }
    }

    /** Shows a page in the sheet, on top of the current one when addToBackStack. */
    fun addFragment(fragment: Fragment, replace: Boolean, addToBackStack: Boolean) {
        val transaction = childFragmentManager.beginTransaction()
        if (replace) transaction.replace(containerId, fragment) else transaction.add(containerId, fragment)
        if (addToBackStack) transaction.addToBackStack(fragment.javaClass.simpleName)
        transaction.commitAllowingStateLoss()
    }

    /** A message on the sheet with one action. */
    fun showSnack(message: String, actionText: String?, action: () -> Unit) {
        val anchor = container ?: return
        val snackbar = Snackbar.make(anchor, message, Snackbar.LENGTH_LONG)
        if (!actionText.isNullOrEmpty()) {
            snackbar.setAction(actionText) { action() }
        }
        snackbar.show()
    }

    /** Back: the page stacked on top closes first, then the sheet. */
    fun handleBackPress() {
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
        } else {
            dismiss()
        }
    }

    companion object {
        const val TAG = "CartPDPBSF"
        private const val KEY_CONTAINER_ID = "container_id"
    }
}
