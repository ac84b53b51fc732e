/*
 * Binds the shipping row that leads the user to pick a pickup store. When the revamp flag is on,
 * setData turns the description into a link: the part from "Find store" to the end is colored,
 * styled and clickable through StoreClickableSpan. It also shows or hides a remote-config message
 * beneath the link. Otherwise setData puts a plain label on the add-address view and registers the
 * holder itself as its click listener. Both paths end in the same listener call, onFindStoreClick,
 * and a null listener makes either tap do nothing.
 */
package com.vallelia.ajio.cart.shipping.viewholder.storeViewholder

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.shipping.ShippingData
import com.vallelia.ajio.cart.shipping.clicklistener.OnShippingClickListener
import com.vallelia.ajio.cart.shipping.viewholder.BaseShippingViewHolder
import com.vallelia.ajio.customviews.widgets.AjioCustomTypefaceSpan
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.RevampUtils
import com.vallelia.ajio.utility.UiUtils

import unnamed.ConfigHelper

class StoreAddAddressViewHolder internal constructor(itemView: View, shippingClickListener: OnShippingClickListener?) : BaseShippingViewHolder(itemView), View.OnClickListener {

    private var addAddressTv: TextView? = null
    private var descTv: TextView? = null
    private var msgTv: TextView? = null
    /**
     * Kept from the constructor and may be null, so both tap handlers check it before calling.
     */
    private var onShippingClickListener: OnShippingClickListener? = null

    init {
        this.onShippingClickListener = shippingClickListener
        addAddressTv = itemView.findViewById(R.id.tv_add_new_address)
        descTv = itemView.findViewById(R.id.row_find_store_tv_desc)
        msgTv = itemView.findViewById(R.id.row_find_store_tv_msg)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_add_new_address -> if (onShippingClickListener != null) {
                onShippingClickListener!!.onFindStoreClick()
            }
        }
    }

    override fun setData(shippingData: ShippingData?) {
        if (RevampUtils.isRevampEnabled()) {
            val findStore = UiUtils.getString(R.string.find_store_desc)
            val spannableString = SpannableString(findStore)
            val findStr = "Find store"
            // The link runs from the first "Find store" to the end of the string, so the resource
            // text must contain that exact phrase: indexOf would give -1, and setSpan rejects a
            // negative start.
            val findStarPos = spannableString.indexOf(findStr)
            val findEndPos = spannableString.length
            spannableString.setSpan(if (RevampUtils.isRevampEnabled()) ForegroundColorSpan(UiUtils.getColor(R.color.accent_color_4)) else ForegroundColorSpan(UiUtils.getColor(R.color.luxe_color_333333)), findStarPos, findEndPos, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // Exclusive on both ends, so text later inserted at either edge does not join the
            // clickable range.
            spannableString.setSpan(StoreClickableSpan(), findStarPos, findEndPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val customFontSSPMedium = UiUtils.getCustomFont(AJIOApplication.getContext(), 10)
            if (LuxeUtil.isAfterCartLuxEnabled() || RevampUtils.isRevampEnabled()) {
                // The custom typeface covers the same range as the color and click spans.
                spannableString.setSpan(AjioCustomTypefaceSpan("", customFontSSPMedium), findStarPos, findEndPos, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
            descTv?.setText(spannableString)
            // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan,
            // and the link would not respond.
            descTv?.setMovementMethod(LinkMovementMethod.getInstance())
            val messageText = infoMessage
            // A null, empty or whitespace-only config value hides the message row rather than
            // leaving it blank, and GONE also frees its space.
            if (messageText != null && !messageText.isBlank()) {
                msgTv?.setVisibility(View.VISIBLE)
                msgTv?.setText(messageText)
            } else {
                msgTv?.setVisibility(View.GONE)
            }
        } else {
            val addAddress = UiUtils.getString(R.string.find_store)
            addAddressTv?.setText(addAddress)
            // Only this path registers the click listener; in the revamp path taps reach the
            // listener through the span instead.
            addAddressTv?.setOnClickListener(this)
        }
    }

    /**
     * A custom getter, so the config value is read again on each access rather than cached in the
     * holder.
     */
    private val infoMessage: String?
        get() = ConfigHelper.getConfigValue(AJIOApplication.Companion, ConfigManager.Companion, "pickupAtStoreAvailableMessage")

    inner class StoreClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            if (onShippingClickListener != null) {
                onShippingClickListener!!.onFindStoreClick()
            }
        }

        // Replaces the default link drawing. When the after-cart Luxe flag is on, the text is
        // underlined in luxe_color_121212; otherwise it has no underline and uses color_176d93.
        override fun updateDrawState(ds: TextPaint) {
            if (LuxeUtil.isAfterCartLuxEnabled()) {
                ds.isUnderlineText = true
                ds.color = UiUtils.getColor(R.color.luxe_color_121212)
            } else {
                ds.isUnderlineText = false
                ds.color = UiUtils.getColor(R.color.color_176d93)
            }
        }
    }
}
