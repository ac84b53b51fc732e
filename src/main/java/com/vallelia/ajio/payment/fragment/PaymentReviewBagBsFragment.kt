/*
 * Shows a review-bag bottom sheet with a title and an HTML message, both passed in through
 * setData. onViewCreated copies them into the views only once, so setData has to be called before
 * the sheet is shown; later calls do not change the visible text. The items list is hidden, and
 * the review button only dismisses the sheet.
 */
package com.vallelia.ajio.payment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.shipping.ShippingViewType
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.UiUtils

class PaymentReviewBagBsFragment : BottomSheetDialogFragment(), ShippingViewType {

    private var tvInfo: TextView? = null

    var oosClickListener: View.OnClickListener? = null

    private var rvItems: RecyclerView? = null
    var tvReviewBag: TextView? = null

    /**
     * These are kept as fields rather than arguments, so they are not restored when the fragment
     * is recreated.
     */
    private var title: String = ""
    private var message: String = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = dialog?.window
        // The window exists only after the dialog is created, which is why the animation is set
        // here.
        window?.setWindowAnimations(R.style.bottomDialogAnimation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to be called before the dialog is created for the theme to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.PinCodeBottomSheetFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both layouts must carry the frbTvTitle, frbTvInfo, frbRvItems and frbTvReviewBag ids.
        // The frbTvTitle lookup is used without a null check.
        return if (LuxeUtil.isAfterCartLuxEnabled()) {
            inflater.inflate(R.layout.fragment_lux_review_bag_revamp, container, false)
        } else {
            inflater.inflate(R.layout.fragment_review_bag_revamp, container, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tvTitle = view.findViewById<TextView>(R.id.frbTvTitle)
        tvInfo = view.findViewById(R.id.frbTvInfo)
        rvItems = view.findViewById(R.id.frbRvItems)
        tvReviewBag = view.findViewById(R.id.frbTvReviewBag)

        tvTitle.text = title
        // fromHtml renders markup inside the message instead of showing the tags as text.
        tvInfo?.text = UiUtils.fromHtml(message)
        rvItems?.visibility = View.GONE

        tvReviewBag?.setOnClickListener(closeClickListener)
    }

    private val closeClickListener: (View) -> Unit = {
        dismissAllowingStateLoss()
    }

    fun setData(
        oosClickListener: View.OnClickListener,
        message: String,
        title: String
    ) {
        this.message = message
        this.oosClickListener = oosClickListener
        this.title = title
    }
}
