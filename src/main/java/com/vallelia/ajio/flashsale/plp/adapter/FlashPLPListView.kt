/*
 * Renders one flash-sale product tile as an Epoxy model on a view holder. bind passes the model's
 * product info to the holder's setData and then hands the holder the listener. setData fills the
 * image, brand, name, struck-through original price and offer price. It then uses inventory to
 * choose between a clickable tile and an out-of-stock overlay with no click handler. If the
 * product info is null, bind changes nothing, so a recycled holder keeps whatever a previous bind
 * left on it.
 */
package com.vallelia.ajio.flashsale.plp.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.flashsale.model.transform.FlashPLPTransformProductInfo
import com.vallelia.ajio.flashsale.plp.listener.FlashPLPListener
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.glide.AjioImageLoader

@EpoxyModelClass
abstract class FlashPLPListView(flashPLPListener: FlashPLPListener) : EpoxyModelWithHolder<FlashPLPListView.FlashPLPListViewHolder>() {
    @EpoxyAttribute
    var flashPLPProductInfo: FlashPLPTransformProductInfo? = null

    @EpoxyAttribute
    var flashPLPListener: FlashPLPListener

    /**
     * Copies the constructor argument into the attribute field, so the listener is set before any
     * bind can read it.
     */
    init {
        this.flashPLPListener = flashPLPListener
    }


    override fun bind(holder: FlashPLPListViewHolder) {
        super.bind(holder)
        flashPLPProductInfo?.let {
            holder.setData(it)
            // Assigned after setData, which is enough, because the click lambda in setData reads
            // listener only when the tile is tapped.
            holder.listener = flashPLPListener
        }
    }

    override fun unbind(holder: FlashPLPListViewHolder) {
        super.unbind(holder)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.flash_plp_item
    }

    class FlashPLPListViewHolder : EpoxyHolder() {
        lateinit var image: ImageView
        lateinit var brand: TextView
        lateinit var name: TextView
        lateinit var originalPrice: TextView
        lateinit var offerPriceValue: TextView
        lateinit var imageContainer: ConstraintLayout
        lateinit var oosContainer: CardView
        lateinit var itemAlpha: View
        var listener: FlashPLPListener? = null

        /**
         * Caches every view once when the holder is created; setData touches these lateinit fields
         * and throws if it runs before this.
         */
        override fun bindView(itemView: View) {
            image = itemView.findViewById(R.id.fsPLPImage)
            brand = itemView.findViewById(R.id.fsPLPBrand)
            name = itemView.findViewById(R.id.fsPLPName)
            originalPrice = itemView.findViewById(R.id.fsPLPOriginalPrice)
            offerPriceValue = itemView.findViewById(R.id.fsPLPOfferPriceValue)
            imageContainer = itemView.findViewById(R.id.fsPLPImageContainer)
            oosContainer = itemView.findViewById(R.id.fsOOSContainer)
            itemAlpha = itemView.findViewById(R.id.fsItemApha)
        }

        fun setData(flashPLPProductInfo: FlashPLPTransformProductInfo) {
            AjioImageLoader.getInstance().loadSrcImage(flashPLPProductInfo.imageURL, image)
            brand.text = flashPLPProductInfo.brandName
            name.text = flashPLPProductInfo.productName
            originalPrice.text = PriceFormattingUtils.getFormattedCorrectedNumber2(flashPLPProductInfo.originalPrice)
            // OR adds strike-through while keeping the view's other paint flags; repeating it on a
            // recycled view changes nothing.
            originalPrice.setPaintFlags(originalPrice.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
            offerPriceValue.text = PriceFormattingUtils.getFormattedCorrectedNumber2(flashPLPProductInfo.offerPrice)
            // Only a positive count counts as in stock: inventory 3 hides both overlays and
            // enables clicks, while 0 or a negative value shows them and disables clicks.
            if (flashPLPProductInfo.productInventory > 0) {
                itemAlpha.visibility = View.GONE
                oosContainer.visibility = View.GONE
                imageContainer.setOnClickListener { listener!!.imageItemClickListener(flashPLPProductInfo) }
            } else {
                // Clears any handler left from an earlier in-stock product on this recycled
                // holder, so an out-of-stock tile cannot be tapped through.
                imageContainer.setOnClickListener(null)
                itemAlpha.visibility = View.VISIBLE
                oosContainer.visibility = View.VISIBLE
            }
        }
    }
}
