/*
 * Each AllOfferMerge item becomes one card, and its view type is chosen per item from which list
 * it carries and how many items there are. Binding passes the item's list, or an empty one when it
 * is null, to the holder, which shows only its first entry. Both bank holders inflate
 * bank_offer_row and differ only in the fixed kind they hand to BankClickListener. A tap on a bank
 * card asks MoreProductOfferCallback for all bank offers. The coupon card's taps go to a
 * CouponMoreClickListener.
 */
package com.vallelia.ajio.pdprefresh.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.analytics.events.NewEEcommerceEventsRevamp
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.pdp.callbacks.OnPromotionClickListener
import com.vallelia.ajio.pdprefresh.callbacks.MoreProductOfferCallback
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.services.data.Offers.BankOfferItem
import com.vallelia.ajio.services.data.Product.AllOfferMerge
import com.vallelia.ajio.services.data.Product.ProductPromotion
import unnamed.BankClickListener
import unnamed.CouponMoreClickListener

/**
 * The product page's offers carousel: one card for the coupon offers and one for the bank offers.
 * A bank card shares the row with the coupon card as a half card, or fills it alone; its T&C link
 * opens the terms (the half card the first of its "|"-separated links, the full card the second).
 */
class AllOfferMergeAdapter(
    private val items: ArrayList<AllOfferMerge>,
    private val moreProductOfferCallback: MoreProductOfferCallback,
    private val onPromotionClickListener: OnPromotionClickListener,
    private val pdpInfoProvider: PDPInfoProvider
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when {
        // Example: [coupon, bank] gives types 0 and 1, a lone [bank] gives 2, and [bank, bank]
        // gives 1 twice.
        items[position].promotionOffers != null -> TYPE_COUPON
        // Any item without promotion offers becomes a half card whenever the list has another
        // item, whatever that item is.
        items.size > 1 -> TYPE_HALF_BANK
        else -> TYPE_SINGLE_BANK
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_COUPON -> SingleCouponHolder(
                inflater.inflate(R.layout.offers_merge_coupon_item, parent, false), moreProductOfferCallback
            )
            TYPE_HALF_BANK -> HalfBankOfferHolder(
                inflater.inflate(R.layout.bank_offer_row, parent, false), onPromotionClickListener,
                moreProductOfferCallback, pdpInfoProvider
            )
            else -> SingleBankOfferHolder(
                inflater.inflate(R.layout.bank_offer_row, parent, false), onPromotionClickListener,
                moreProductOfferCallback, pdpInfoProvider
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // A null list is bound as empty, and the card then shows blank text.
        when (holder) {
            is SingleCouponHolder -> holder.setData(item.promotionOffers.orEmpty())
            is HalfBankOfferHolder -> holder.setData(item.bankOffers.orEmpty())
            is SingleBankOfferHolder -> holder.setData(item.bankOffers.orEmpty())
        }
    }

    /** The coupon card: the first coupon offer, and how many more there are. */
    class SingleCouponHolder(itemView: View, val listener: MoreProductOfferCallback) : RecyclerView.ViewHolder(itemView) {
        private val description: AjioTextView = itemView.findViewById(R.id.tv_offers_item_description)
        private val viewMore: AjioTextView = itemView.findViewById(R.id.tv_view_more)

        fun setData(promotions: List<ProductPromotion>) {
            val first = promotions.firstOrNull()
            // The description is used only when the title is null; an empty title still wins.
            description.text = first?.title ?: first?.description.orEmpty()
            // Example: three promotions show "+2 more"; one or none hide the link.
            val more = promotions.size - 1
            viewMore.visibility = if (more > 0) View.VISIBLE else View.GONE
            viewMore.text = "+$more more"
            // One listener, holding a copy of the list and index 0, serves both the card and the
            // "more" link.
            val listener = CouponMoreClickListener(this, ArrayList(promotions), 0)
            itemView.setOnClickListener(listener)
            viewMore.setOnClickListener(listener)
        }
    }

    /** What the bank offer cards share: the bank, the offer, its T&C and the link to all bank offers. */
    abstract class BankOfferHolder(
        itemView: View,
        val promotionClickListener: OnPromotionClickListener,
        val moreProductOfferCallback: MoreProductOfferCallback,
        val pdpInfoProvider: PDPInfoProvider,
        private val tncKind: Int
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once, when the holder is created.
         */
        val newCustomEventsRevamp: NewCustomEventsRevamp = AnalyticsManager.getInstance().newCustomEventsRevamp
        val newEEcommerceEventsRevamp: NewEEcommerceEventsRevamp = AnalyticsManager.getInstance().newEEcommerceEventsRevamp
        private val bankImage: ImageView = itemView.findViewById(R.id.bank_img)
        private val description: AjioTextView = itemView.findViewById(R.id.desc_tv)
        private val offerDetails: AjioTextView = itemView.findViewById(R.id.offer_detail_tv)

        fun setData(offers: List<BankOfferItem>) {
            val offer = offers.firstOrNull()
            description.text = offer?.description.orEmpty()
            bankImage.contentDescription = offer?.bankName
            // The T&C branch needs a nonempty terms URL; without one the details are plain text.
            if (offer != null && !offer.tncUrl.isNullOrEmpty()) {
                offerDetails.visibility = View.VISIBLE
                // Example: details "10% off" give "10% off\nT&C Apply"; null or empty details give
                // "T&C Apply" alone.
                offerDetails.text = listOfNotNull(offer.offerDetails?.takeIf { it.isNotEmpty() }, "T&C Apply").joinToString("\n")
                offerDetails.setOnClickListener(BankClickListener(this, offer, tncKind))
            } else {
                // The listener is cleared so a recycled card keeps no earlier offer's terms click.
                offerDetails.visibility = if (offer?.offerDetails.isNullOrEmpty()) View.GONE else View.VISIBLE
                offerDetails.text = offer?.offerDetails.orEmpty()
                offerDetails.setOnClickListener(null)
            }
            // Set again on every bind, so a tap anywhere else on the card opens all bank offers.
            itemView.setOnClickListener { moreProductOfferCallback.onMoreBankOfferClick() }
        }
    }

    /** The bank offer card beside the coupon card. */
    class HalfBankOfferHolder(
        itemView: View,
        promotionClickListener: OnPromotionClickListener,
        moreProductOfferCallback: MoreProductOfferCallback,
        pdpInfoProvider: PDPInfoProvider
    ) : BankOfferHolder(itemView, promotionClickListener, moreProductOfferCallback, pdpInfoProvider, 22)

    /** The bank offer card alone in the row. */
    class SingleBankOfferHolder(
        itemView: View,
        promotionClickListener: OnPromotionClickListener,
        moreProductOfferCallback: MoreProductOfferCallback,
        pdpInfoProvider: PDPInfoProvider
    ) : BankOfferHolder(itemView, promotionClickListener, moreProductOfferCallback, pdpInfoProvider, 23)

    companion object {
        /**
         * Private view-type codes; getItemViewType and onCreateViewHolder must keep the same three
         * values.
         */
        private const val TYPE_COUPON = 0
        private const val TYPE_HALF_BANK = 1
        private const val TYPE_SINGLE_BANK = 2
    }
}
