/*
 * Hosts the same review-bag prompt as a bottom-sheet fragment, with content supplied before the
 * fragment is shown. setData stores the listener, message and title in fields, and onViewCreated
 * copies them into the views once. Calls to setData after the view exists do not update what is on
 * screen. onCreateView picks one of two layouts from a luxe flag, so both layouts need the same
 * view ids.
 */
package com.vallelia.ajio.ondemand.payments.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.shipping.ShippingViewType
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.UiUtils
import unnamed.BottomSheetDialog

class PaymentReviewBagBsFragment : BottomSheetDialog(), ShippingViewType {
    var reviewBag: TextView? = null
    var rvItems2Remove: RecyclerView? = null
    var topMessage: TextView? = null
    var topMessageInHtml = ""
    var title = ""
    var clickListener: View.OnClickListener? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog window exists by this point, so the enter and exit animation style can be
        // attached to it.
        dialog?.window?.setWindowAnimations(R.style.bottomDialogAnimation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is created, for the theme to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.PinCodeBottomSheetFragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return if (LuxeUtil.isAfterCartLuxEnabled()) {
            inflater.inflate(R.layout.fragment_lux_review_bag_revamp, container, false)
        } else {
            inflater.inflate(R.layout.fragment_review_bag_revamp, container, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This cast is non-null, so a layout without frbTvTitle throws here, while the other
        // lookups tolerate a missing view.
        val tv_title = view.findViewById(R.id.frbTvTitle) as TextView
        topMessage = view.findViewById(R.id.frbTvInfo) as TextView?
        rvItems2Remove = view.findViewById(R.id.frbRvItems) as RecyclerView?
        reviewBag = view.findViewById(R.id.frbTvReviewBag)
        tv_title.text = title
        // The message is treated as HTML; if setData was never called, the initial field value is
        // shown.
        topMessage?.text = UiUtils.fromHtml(topMessageInHtml)
        rvItems2Remove?.visibility = View.GONE
        reviewBag?.setOnClickListener {
            // dismissAllowingStateLoss lets the sheet close even after the host state has been
            // saved, and the stored listener then receives the button view.
            dismissAllowingStateLoss()
            clickListener?.onClick(reviewBag)
        }
    }

    /**
     * Call this before the fragment's view is created, since onViewCreated reads these fields only
     * once.
     */
    fun setData(oosClickListener: View.OnClickListener, message: String, title: String) {
        topMessageInHtml = message
        clickListener = oosClickListener
        this.title = title
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
