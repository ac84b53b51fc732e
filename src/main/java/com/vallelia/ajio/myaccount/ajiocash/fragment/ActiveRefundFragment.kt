/*
 * Shows the detail of one active refund: a date line, the refunded amount and a vertical list of
 * the refund's item breakdown. onCreate copies the arguments into fields, and onViewCreated binds
 * the views and then calls setData to fill them, so the fields are set before any view is written.
 * The back arrow goes through onClick to the activity's back handling.
 */
package com.vallelia.ajio.myaccount.ajiocash.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.myaccount.ajiocash.adapter.ActiveRefundAdapter
import com.vallelia.ajio.services.data.Order.RefundHistory
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.view.BaseFragment

import unnamed.DateUtils

class ActiveRefundFragment : BaseFragment(), View.OnClickListener {

    private lateinit var back: ImageView
    private lateinit var date: AjioTextView
    private lateinit var pointsText: AjioTextView
    private lateinit var pointsBrkupContainer: RecyclerView
    /**
     * Raw date strings from the arguments; they stay unformatted until setData passes them to
     * DateUtils.formatDate, and default to empty.
     */
    private var dateRefund = ""
    private var dateExpiry = ""
    /**
     * Picks the expired form of the date line in setData; stays false when there are no arguments.
     */
    private var isExpiry = false
    private var refundHistory:RefundHistory? = null

    companion object {
        const val TAG = "ActiveRefundFragment"

        private const val DATE_REFUND = "date_refund"
        private const val DATE_EXPIRY = "date_expiry"
        private const val REFUND_HISTORY = "refund_history"
        private const val IS_EXPIRY = "is_expiry"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getDataFromBundle()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_active_refund, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.let {
            back = it.findViewById(R.id.back)
            date = it.findViewById(R.id.date)
            pointsText = it.findViewById(R.id.points_text)
            pointsBrkupContainer = it.findViewById(R.id.points_brkup_container)

        }
        // setData must run after the lookups above, because it writes to the lateinit views.
        setData()
    }

    private fun getDataFromBundle() {
        arguments?.let {
            dateRefund = it.getString(DATE_REFUND, "")
            dateExpiry = it.getString(DATE_EXPIRY, "")
            isExpiry = it.getBoolean(IS_EXPIRY)
            refundHistory = it.getSerializable(REFUND_HISTORY) as RefundHistory?
        } ?: run {
            dateRefund = ""
            dateExpiry = ""
            refundHistory = RefundHistory()
        }
    }

    private fun setData()
    {
        back.setOnClickListener(this)
        // Expired refunds get a red line with only the expiry date. Otherwise a grey line joins
        // both dates: the refunded text and refund date, then " | ", then the starts-expiring text
        // and expiry date.
        if(isExpiry)
        {
            date.setTextColor(Color.parseColor("#ce3e3e"))
            date.text = String.format("%s%s", UiUtils.getString(R.string.expired_on),
                    DateUtils.formatDate(dateExpiry))
        }
        else
        {
            date.setTextColor(Color.parseColor("#666666"))
            date.text = String.format("%s%s | %s%s", UiUtils.getString(R.string.refunded),
                    DateUtils.formatDate(dateRefund),
                    UiUtils.getString(R.string.starts_expiring),
                    DateUtils.formatDate(dateExpiry))

        }
        pointsText.text = String.format("+ %s", PriceFormattingUtils
                .getRsSymbolFormattedString2(refundHistory!!.amount))
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        pointsBrkupContainer.layoutManager = layoutManager
        val adapter = ActiveRefundAdapter(refundHistory?.refundItemHistoryResponses)
        pointsBrkupContainer.adapter = adapter
    }

    override fun onClick(v: View) {
        when(v.id)
        {
            R.id.back -> {
                activity?.onBackPressed()
            }
        }
    }
}
