/*
 * Binds one assured-gift tier row in the cart list: its title, order-range detail, an optional
 * nudge, and a list of offer rows that can be expanded or collapsed. setData rebuilds the offer
 * rows on every bind. It then picks the starting expanded or collapsed state from whether the tier
 * has a gift and a non-empty banner text. The click listener reads the bound model back from the
 * row's tag and toggles the list and arrow according to the model's tooltip flag, writing the new
 * state back into that flag.
 */
package com.vallelia.ajio.cart.cartlist.viewholder

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.services.data.Cart.CartAssuredGiftModel
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible

class CartAssuredGiftItemsHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    val idCartAssuredGiftItem: ConstraintLayout = itemView.findViewById(R.id.id_cart_assured_gift_item)
    val idCartAssuredGiftProductsList: LinearLayout = itemView.findViewById(R.id.id_cart_assured_gift_product)
    val idLine: View = itemView.findViewById(R.id.id_line)
    val idCartGiftItemTitle: TextView = itemView.findViewById(R.id.id_cart_gift_item_title)
    val idCartGiftItemDetail: TextView = itemView.findViewById(R.id.id_cart_gift_details)
    val idCartGiftItemAlertMessage: TextView = itemView.findViewById(R.id.id_cart_assured_gift_alert)
    val idCartGiftItemApplicable: TextView = itemView.findViewById(R.id.id_cart_gift_applicable)
    val idCartGiftArrow: ImageView = itemView.findViewById(R.id.id_cart_gift_down_arrow)

    private val newCustomEventsRevamp: NewCustomEventsRevamp = AnalyticsManager.getInstance().newCustomEventsRevamp

    /**
     * The nudge is shown only for a tier without a gift and with non-empty nudge text; a tier that
     * has a gift always hides it.
     */
    fun setData(giftItem: CartAssuredGiftModel.Gift) {
        // Recycled holders still hold the previous item's offer rows, so without this the rows
        // would pile up on each rebind.
        idCartAssuredGiftProductsList.removeAllViews()
        val firstText = giftItem.getGiftValueText()
        idCartGiftItemTitle.setText(firstText)
        idCartGiftItemDetail.setText(giftItem.getOrderValueRangeText())
        if (giftItem.getHasGift()) {
            idCartGiftItemAlertMessage.gone()
        } else {
            val nudgeText = giftItem.getNudgeText()
            if (nudgeText != null && nudgeText.isNotEmpty()) {
                idCartGiftItemAlertMessage.setText(giftItem.getNudgeText())
                idCartGiftItemAlertMessage.visible()
            } else {
                idCartGiftItemAlertMessage.gone()
            }
        }
        for (i in 0 until giftItem.getOffers().size) {
            // Because the row is inflated with no parent, the root layout attributes in its XML
            // are not applied, and addView gives it the LinearLayout's default params.
            val giftViews = LayoutInflater.from(itemView.context).inflate(R.layout.cart_assured_gift_product_item, null, false)
            val itemAmount = giftViews.findViewById<TextView>(R.id.id_product_amount)
            // OR-ing adds strike-through to the amount and keeps any paint flags the layout
            // already set.
            itemAmount.paintFlags = itemAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            val itemImage = giftViews.findViewById<ImageView>(R.id.id_product_image)
            val itemTitle = giftViews.findViewById<TextView>(R.id.id_product_title)
            val itemSubTitle = giftViews.findViewById<TextView>(R.id.id_product_detail)
            AjioImageLoader.getInstance().loadImageFromURL(giftItem.getOffers().get(i).bannerImageURL, itemImage, R.drawable.ic_asuured_default)
            itemTitle.setText(giftItem.getOffers().get(i).label)
            itemSubTitle.setText(giftItem.getOffers().get(i).fulfillmentText)
            itemAmount.setText(giftItem.getOffers().get(i).value)
            idCartAssuredGiftProductsList.addView(giftViews)
        }
        // The starting state comes only from hasGift and the banner text, never from the tooltip
        // flag: the list is expanded only when both are present, and collapsed otherwise.
        if (giftItem.getHasGift()) {
            val bannerText = giftItem.getBannerText()
            if (bannerText != null && bannerText.isNotEmpty()) {
                val bundle = Bundle()
                bundle.putString("header", giftItem.getGiftValueText())
                bundle.putString("subheader", giftItem.getOrderValueRangeText())
                // This runs on every bind of a highlighted tier, so scrolling the row back into
                // view logs the event again.
                newCustomEventsRevamp.newPushCustomEvent("bag interactions", "assured gift highlighted section", "", "assured_gifts_highlighted_section", "bag screen", "bag screen", "", bundle, "")
                idCartGiftItemApplicable.setText(giftItem.getBannerText())
                idCartGiftItemApplicable.visible()
                idCartAssuredGiftProductsList.setBackgroundResource(R.drawable.cart_assured_gradient_bg)
                idCartAssuredGiftProductsList.visible()
                // 180 turns the arrow around for the expanded state, and 360 is a full turn, which
                // looks the same as the default orientation.
                idCartGiftArrow.setRotation(180f)
            } else {
                idCartGiftItemApplicable.gone()
                idCartAssuredGiftProductsList.gone()
                idCartGiftArrow.setRotation(360f)
            }
        } else {
            idCartGiftItemApplicable.gone()
            idCartAssuredGiftProductsList.gone()
            idCartGiftArrow.setRotation(360f)
        }
        // The listener reads the model from the tag instead of capturing giftItem, and its cast
        // depends on the tag being set here before any click.
        idCartAssuredGiftItem.tag = giftItem
        idCartAssuredGiftItem.setOnClickListener { view ->
            val groupGiftModel = view.tag as CartAssuredGiftModel.Gift
            // The list collapses only when the tier has a gift and its flag says expanded; every
            // other case, including a tier without a gift, expands it and sets the flag to true.
            if (groupGiftModel.getHasGift() && groupGiftModel.getIsToolTipVisible()) {
                idCartAssuredGiftProductsList.gone()
                idCartGiftArrow.setRotation(360f)
                groupGiftModel.setToolTipVisible(false)
            } else {
                idCartAssuredGiftProductsList.visible()
                idCartGiftArrow.setRotation(180f)
                groupGiftModel.setToolTipVisible(true)
            }
        }
    }
}
