/*
 * Builds a close icon over a container that RefundDetailUIDelegate fills from the return request
 * held in an activity-scoped RefundDetailSVM, so the sheet shows whatever return the host activity
 * set before opening it.
 */
package com.vallelia.ajio.myaccount.order.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.order.util.RefundDetailUIDelegate
import com.vallelia.ajio.myaccount.order.viewmodel.RefundDetailSVM
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ClickDispatcher3

/**
 * Sheet with the refund breakup of the return the host's [RefundDetailSVM] holds.
 */
@AndroidEntryPoint
class RefundDetailFragment : Hilt_RefundDetailFragment() {

    /**
     * activityViewModels shares the host activity's instance, so the return request has to be set
     * there before this view is created.
     */
    private val refundDetailSVM: RefundDetailSVM by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        ImageView(context).also {
            it.setImageResource(R.drawable.ic_close)
            it.setOnClickListener(ClickDispatcher3(this, 19))
            root.addView(it)
        }
        val refundContainer = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(refundContainer)
        // The delegate instance is not stored; the container and the request are passed in at
        // construction, and the boolean is fixed at true.
        RefundDetailUIDelegate(refundContainer, refundDetailSVM.returnRequest, true)
        return root
    }

    companion object {
        const val TAG = "RefundDetailFragment"

        @JvmStatic
        fun newInstance(): RefundDetailFragment = RefundDetailFragment()
    }
}
