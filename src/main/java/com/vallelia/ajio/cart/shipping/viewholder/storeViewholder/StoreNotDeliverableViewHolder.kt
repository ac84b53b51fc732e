/*
 * Builds the "store pickup not supported" message for the shipping list and turns two phrases in
 * it into tappable links. setData first picks one of three string resources by mode, with the Luxe
 * check taking priority over Revamp. It then attaches click, typeface and size spans at offsets
 * found by searching that text for fixed phrases. The two inner span classes send taps to the
 * shared onShippingClickListener and re-check the same modes each time they are drawn to pick
 * their color and underline.
 */
package com.vallelia.ajio.cart.shipping.viewholder.storeViewholder

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.shipping.ShippingData
import com.vallelia.ajio.cart.shipping.clicklistener.OnShippingClickListener
import com.vallelia.ajio.cart.shipping.viewholder.BaseShippingViewHolder
import com.vallelia.ajio.customviews.widgets.AjioCustomTypefaceSpan
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.RevampUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility

/**
 * The listener may be null; the link spans still render, but taps then do nothing.
 */
class StoreNotDeliverableViewHolder(itemView: View, private var onShippingClickListener: OnShippingClickListener?) : BaseShippingViewHolder(itemView) {

    private var nonDeliverableTv: TextView = itemView.findViewById(R.id.tv_store_pickup_not_supported)

    /**
     * The shippingData argument is not read, so the row's content depends only on the Luxe and
     * Revamp switches.
     */
    override fun setData(shippingData: ShippingData?) {
        val spannableString: SpannableString

        // Luxe is tested before Revamp, so when both are on, the Luxe text is used. The second
        // when below keeps the same order, so the phrase search matches the text chosen here.
        when {
            LuxeUtil.isAfterCartLuxEnabled() -> {
                spannableString = SpannableString(UiUtils.getString(R.string.lux_store_pickup_not_supported))
            }
            RevampUtils.isRevampEnabled() -> {
                spannableString = SpannableString(UiUtils.getString(R.string.revamp_store_pickup_not_supported))
            }
            else -> {
                spannableString = SpannableString(UiUtils.getString(R.string.store_pickup_not_supported))
            }
        }

        when {
            RevampUtils.isRevampEnabled() || LuxeUtil.isAfterCartLuxEnabled() -> {
                val typeface: Typeface = UiUtils.getCustomFont(AJIOApplication.getContext(), 10)
                // The Luxe text is searched for upper-case phrases and the Revamp text for
                // mixed-case ones, because indexOf is case-sensitive. Each phrase must occur in
                // its resource, since the index is used directly as a span start.
                val homeDeliverStart = if (LuxeUtil.isAfterCartLuxEnabled()) {
                    spannableString.indexOf("HOME DELIVERY")
                } else {
                    spannableString.indexOf("Home delivery")
                }
                val spannableFindStore: Int = if (LuxeUtil.isAfterCartLuxEnabled()) {
                    spannableString.indexOf("FIND ANOTHER STORE")
                } else {
                    spannableString.indexOf("Find another store")
                }
                // The find-store spans run from the phrase to the end of the text, so that phrase
                // must be the last thing in the string; any text after it would also become part
                // of the link.
                val end = spannableString.length
                // The home-delivery spans end at start + 13, the length of the phrase searched
                // for. For example, a match at index 20 gives the range 20 to 33, so rewording the
                // phrase means changing this 13 as well.
                if (LuxeUtil.isAfterCartLuxEnabled()) {
                    // AbsoluteSizeSpan takes pixels, so 10 dp is converted first. In Luxe mode
                    // both links get this size and no custom typeface.
                    spannableString.setSpan(
                            AbsoluteSizeSpan(Utility.dpToPx(10)),
                            homeDeliverStart,
                            13 + homeDeliverStart,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    spannableString.setSpan(
                            AbsoluteSizeSpan(Utility.dpToPx(10)),
                            spannableFindStore,
                            end,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    spannableString.setSpan(
                            HomeTabClickableSpan(),
                            homeDeliverStart,
                            13 + homeDeliverStart,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                            FindStoreClickableSpan(),
                            spannableFindStore,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else if (RevampUtils.isRevampEnabled()) {
                    // Revamp mode gives both links a custom font instead of a size. The typeface
                    // spans are EXCLUSIVE_INCLUSIVE, so text inserted right after a link's end
                    // would also take the font.
                    spannableString.setSpan(
                            HomeTabClickableSpan(),
                            homeDeliverStart,
                            13 + homeDeliverStart,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                            AjioCustomTypefaceSpan("", typeface),
                            homeDeliverStart,
                            13 + homeDeliverStart,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    spannableString.setSpan(
                            FindStoreClickableSpan(),
                            spannableFindStore,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                            AjioCustomTypefaceSpan("", typeface),
                            spannableFindStore,
                            end,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            }
            else -> {
                // The default text gets a single link: everything from "Home delivery" to the end
                // of the string opens the home tab, and no find-store link is added.
                val homeDelivery = "Home delivery"
                val spannableStart = spannableString.indexOf(homeDelivery)
                val end = spannableString.length
                val typeface: Typeface = UiUtils.getCustomFont(AJIOApplication.getContext(), 8)
                spannableString.setSpan(
                        HomeTabClickableSpan(),
                        spannableStart,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                        AjioCustomTypefaceSpan("", typeface),
                        spannableStart,
                        end,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )

            }
        }
        // LinkMovementMethod makes the TextView pass touches to the ClickableSpans; without it the
        // spans would be styled but not tappable.
        nonDeliverableTv.text = spannableString
        nonDeliverableTv.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Declared inner so it can reach the holder's listener; a tap asks the listener to switch to
     * the home delivery tab.
     */
    inner class HomeTabClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            onShippingClickListener?.changeToHomeTab()
        }

        /**
         * updateDrawState runs on every draw, so the mode checks are re-read each time. Underline
         * is cleared first, replacing ClickableSpan's default underline, and only the Luxe branch
         * turns it back on.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            when {
                LuxeUtil.isAfterCartLuxEnabled() -> {
                    ds.color = UiUtils.getColor(R.color.luxe_color_121212)
                    ds.isUnderlineText = true
                }
                RevampUtils.isRevampEnabled() -> {
                    ds.isUnderlineText = false
                    ds.color = UiUtils.getColor(R.color.accent_color_4)
                }
                else -> {
                    ds.isUnderlineText = false
                    ds.color = UiUtils.getColor(R.color.color_176d93)
                }
            }
        }
    }

    /**
     * Uses the same styling rules as HomeTabClickableSpan, but a tap calls the listener's
     * find-store handler.
     */
    inner class FindStoreClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            onShippingClickListener?.onFindStoreClick()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            when {
                LuxeUtil.isAfterCartLuxEnabled() -> {
                    ds.color = UiUtils.getColor(R.color.luxe_color_121212)
                    ds.isUnderlineText = true
                }
                RevampUtils.isRevampEnabled() -> {
                    ds.isUnderlineText = false
                    ds.color = UiUtils.getColor(R.color.accent_color_4)
                }
                else -> {
                    ds.isUnderlineText = false
                    ds.color = UiUtils.getColor(R.color.color_176d93)
                }
            }
        }
    }

}
