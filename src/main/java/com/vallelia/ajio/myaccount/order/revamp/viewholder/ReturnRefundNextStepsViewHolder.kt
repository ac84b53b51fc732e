/*
 * Binds the next-steps section of a return or refund. It shows a title, an HTML description, a
 * sub-status header and a vertical list of sub-status messages. When the consignment can be
 * returned or exchanged, it also shows a CTA line that ends in a bold, coloured, clickable policy
 * link, plus a return/exchange button. setData stores the consignment and cart order in fields.
 * The button click and ReturnRefundPolicySpan read them later, so setData must run before either
 * fires.
 */
package com.vallelia.ajio.myaccount.order.revamp.viewholder

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioButton
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.myaccount.order.ReturnRefundClickListener
import com.vallelia.ajio.myaccount.order.revamp.OrderDetailData
import com.vallelia.ajio.myaccount.order.revamp.SubStatusMessageAdapter
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.Consignment
import com.vallelia.ajio.services.data.Order.NextStepsSection
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.textOrGone
import com.vallelia.ajio.utility.textOrGoneHtml
import com.vallelia.ajio.utility.visible

@StabilityInferred(parameters = 0)
class ReturnRefundNextStepsViewHolder(
    itemView: View,
    returnRefundClickListener: ReturnRefundClickListener?
) : BaseReturnRefundHolder(itemView) {
    /**
     * Public so that ReturnRefundPolicySpan can forward policy taps through it.
     */
    var returnRefundClickListener: ReturnRefundClickListener? = null
    private val title: AjioTextView = itemView.findViewById(R.id.tvTitle)
    private val description: AjioTextView = itemView.findViewById(R.id.tvDescription)
    private val subStatusHeader: AjioTextView = itemView.findViewById(R.id.tvSubStatusHeader)
    private val returnExchangeDate: AjioTextView = itemView.findViewById(R.id.tvReturnExchangeDate)
    private val returnExchangeButton: AjioButton = itemView.findViewById(R.id.btnReturnExchange)
    private val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view)
    /**
     * Assigned on each setData. The button's click listener is attached in the same call, so a
     * click always finds it set.
     */
    lateinit var consignment: Consignment
    /**
     * ReturnRefundPolicySpan passes this value to onLinkClicked.
     */
    val returnPolicyUrl = "https://www.store.example/return-refund-policy"
    var cartOrder : CartOrder? = null

    init {
        this.returnRefundClickListener = returnRefundClickListener
    }

    /**
     * The data must be an OrderDetailData with a Consignment as otherData and a NextStepsSection
     * as data. Any other type throws ClassCastException.
     */
    override fun setData(data: Any?, position: Int, any: Any?) {
        val orderDetailData = data as OrderDetailData
        consignment = orderDetailData.otherData as Consignment
        cartOrder = orderDetailData.cartOrder
        // The CTA comes from the first cart entry only. It becomes "" when the cart order, the
        // entries, the first entry or its message is null.
        val cta = orderDetailData.cartOrder?.entries?.firstOrNull()?.ctaMessage.orEmpty()
        val nextStepsSection = orderDetailData.data as NextStepsSection

        title.textOrGone(nextStepsSection.title)
        description.textOrGoneHtml(nextStepsSection.description)
        subStatusHeader.textOrGone(nextStepsSection.subStatusHeader)

        // A new vertical, non-reversed layout manager is created on every bind.
        val layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = layoutManager

        // When the message list is null, the adapter from an earlier bind is left in place.
        nextStepsSection.subStatusMessageList?.let {
            val adapter = SubStatusMessageAdapter(it)
            recyclerView.adapter = adapter
        }

        if (consignment.isReturnableExchangeable){
            returnExchangeDate.visible()
            returnExchangeButton.visible()

            var message = UiUtils.getString(R.string.return_policy)
            val builder = SpannableString(cta + " " + message)
            // Only the trailing policy text is styled as a link
            val lastIndexOfRetrun =  builder.length - (message.length)

            // With the CTA "Return window open" (18 chars) and a 6-char policy text, the text has
            // 25 chars and every span covers 19 to 25. With an empty CTA, the text is " Policy"
            // and the span covers 1 to 7.
            builder.setSpan(ReturnRefundPolicySpan(this), lastIndexOfRetrun, builder.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            builder.setSpan(
                ForegroundColorSpan(
                    UiUtils.getColor(R.color.accent_color_4)
                ), lastIndexOfRetrun, builder.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            builder.setSpan(StyleSpan(Typeface.BOLD), lastIndexOfRetrun, builder.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            // SPANNABLE keeps the text spannable, so the spans set above stay attached.
            returnExchangeDate.setText(builder, TextView.BufferType.SPANNABLE)

            // Without LinkMovementMethod, the ClickableSpan would not receive taps.
            returnExchangeDate.movementMethod = LinkMovementMethod.getInstance()
            returnExchangeDate.visible()
        }else{
            // Both the date and the button are hidden here.
            returnExchangeDate.gone()
            returnExchangeButton.gone()
        }


        // The click listener is attached even when the button is gone. The cart order code may be
        // null.
        returnExchangeButton.setOnClickListener{
            returnRefundClickListener?.onReturnExchange(consignment, consignment.code, cartOrder?.code, consignment.shipmentPosition)
        }

    }


}
