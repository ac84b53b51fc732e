/*
 * Binds the cart row that shows the AJIO wallet earn message and an info link. The constructor
 * looks up both text views once. setData then handles an EarnPoint: it shows either the eligible
 * earn amount or how much more must be bought to reach the minimum earn threshold, using totals
 * from the cart held by the holder. It also wires the info link to open a bottom sheet with the
 * walletInfo param. Every message goes through setRsAmountBold so that the rupee figure is styled.
 */
package com.vallelia.ajio.cart.cartlist.viewholder.refresh

import android.graphics.Paint
import android.text.Spannable
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.customviews.widgets.AjioCustomTypefaceSpan
import com.vallelia.ajio.services.data.Cart.Cart
import com.vallelia.ajio.services.data.Order.EarnPoint
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility

import unnamed.AnalyticsHelper
import unnamed.AppLogger

/**
 * cart is a mutable property and is read only inside setData, so whoever swaps it must do so
 * before setData runs for the threshold maths to use the new totals.
 */
class CartCashPointViewHolderRefresh(view: View, var cart : Cart?,
                                      private val onCartClickListener: OnCartClickListener) : RecyclerView.ViewHolder(view) {

    //ajio Wallet View..
    lateinit var earnPointsMessageView: TextView
    lateinit var ajioInfoView: TextView

    init {
        initLayout(itemView)
    }

    // Renders the rupee amount (from the rupee sign up to the next space) in bold.
    private fun setRsAmountBold(tv: TextView, text :String){
        var isTextSet = false
        // The span is built on every call, even when no rupee sign is found and it ends up unused.
        val amountBoldSpan = AjioCustomTypefaceSpan("", Utility.getTypeFace(AJIOApplication.context, 10))
        val startIndex = text.indexOf("\u20b9")
        // A missing rupee sign, or one with no space after it, gets no bold span and falls
        // through to plain text.
        if(startIndex >= 0) {
            val endIndex = text.indexOf(" ", startIndex)
            // indexOf returns -1 when no space follows, so this check sends that case to the
            // plain-text path.
            if(endIndex > 0) {
                val spannable = Spannable.Factory.getInstance().newSpannable(text)
                spannable.setSpan(amountBoldSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tv.text = spannable
                isTextSet = true
            }
        }
        if (!isTextSet) {
            tv.text = text
        }

    }

    fun initLayout(itemView: View) {
        earnPointsMessageView = itemView.findViewById(R.id.ajioWalletInfoTv)
        ajioInfoView = itemView.findViewById(R.id.knowMore)
        // The underline is applied once at construction, so a later change to the luxe flag has no
        // effect on holders that already exist.
        if(LuxeUtil.isAfterCartLuxEnabled())
            ajioInfoView.paintFlags = ajioInfoView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    fun setData(extras : Any?) {
        AppLogger.logger.d("setData")
        if (extras is EarnPoint) {
            //ajio Wallet..
            val earnPoint = extras
            // A null earn amount counts as zero, which sends it to the threshold branch.
            if ((earnPoint.eligibleEarnAmount ?: 0.0) > 0) {
                setRsAmountBold(earnPointsMessageView,UiUtils.getString(R.string.ajioearn ,earnPoint.eligibleEarnAmount))
            }else if (earnPoint.extraResponseParams != null) {
                // Every entry is scanned, so if more than one minimumEarnThreshold entry exists,
                // the last one's message is what stays on screen.
                for (i in 0 until earnPoint.extraResponseParams?.size!!) {
                    val (key, value) = earnPoint.extraResponseParams!![i]
                    if (key != null && !key.value.isNullOrEmpty() && "minimumEarnThreshold".equals(key.value, ignoreCase = true)) {
                        if (value != null) {
                            val minEarnProgram = Utility.parseFloatValue(value.value)
                            val totalCartValue = if (!cart?.totalPriceWithTax?.value.isNullOrEmpty()) Utility.parseFloatValue(cart?.totalPriceWithTax?.value) else 0.0f
                            val deliveryCost = if (!cart?.deliveryCost?.value.isNullOrEmpty()) Utility.parseFloatValue(cart?.deliveryCost?.value) else 0.0f
                            val discount = if (!cart?.exclusiveGST?.value.isNullOrEmpty()) Utility.parseFloatValue(cart?.exclusiveGST?.value) else 0.0f
                            // With threshold 1000, total 900, delivery 50 and exclusiveGST 20, the
                            // amount is 1000 - (900 - 50 - 20) = 170.
                            val additionalPurchaseAmount = minEarnProgram - (totalCartValue - deliveryCost - discount)
                            setRsAmountBold(earnPointsMessageView,UiUtils.getString(R.string.ajio_additional_purchase ,PriceFormattingUtils.getFormatString(additionalPurchaseAmount)))
                        }
                    }
                }
            }
            // The listener is replaced on each bind, so it always captures the latest earnPoint.
            ajioInfoView.setOnClickListener {
                // The event is tracked on every tap, even when no walletInfo entry exists and no
                // sheet opens.
                AnalyticsHelper.trackEvent(AnalyticsManager.Companion, "AJIOWallet", "What is Ajio Wallet ", "bag screen")
                if (earnPoint.extraResponseParams != null) {
                   for(i in 0 until earnPoint.extraResponseParams!!.size) {
                       val (key, value) = earnPoint.extraResponseParams!![i]
                       // Each matching walletInfo entry calls the listener, so duplicate entries
                       // open the sheet once per entry.
                       if(key != null && !key.value.isNullOrEmpty() && key.value.equals("walletInfo",true) && value != null) {
                           onCartClickListener.displayAjioWalletInfoBottomSheet(value.value)
                       }
                   }
                }
            }
        }
    }
}
