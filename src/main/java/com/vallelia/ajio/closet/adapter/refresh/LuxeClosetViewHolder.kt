/*
 * Binds one luxe wishlist product into its row: name, brand, exclusive tag, spoken descriptions, a
 * wrapping price list, the first "product" image, and the in-stock or out-of-stock controls. Stock
 * is worked out once at the top and then steers both the freebie layout and the final visibility
 * branch. Clicks go to ClosetItemClickListener3, built with this holder, the product and a
 * different integer code for each target. Because holders are recycled, every visibility and
 * listener set in one branch is reset in the other branch, so a row never shows state left over
 * from an earlier product.
 */
package com.vallelia.ajio.closet.adapter.refresh

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.vallelia.ajio.R
import com.vallelia.ajio.closet.callbacks.OnClosetListProductClickListener
import com.vallelia.ajio.plp.adapter.LuxePriceDataAdapter
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.SaleUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.glide.AjioImageLoader
import unnamed.ClosetItemClickListener3
import unnamed.ConfigLambda
import unnamed.UiHelpers

class LuxeClosetViewHolder(
    itemView: View,
    private val context: Context,
    val onClosetListProductClickListener: OnClosetListProductClickListener
) : ClosetViewHolderRefresh(itemView, onClosetListProductClickListener) {

    private val addToBagView: View = itemView.findViewById(R.id.luxe_closet_add_to_bag_tv)
    private val deleteImageView: ImageView = itemView.findViewById(R.id.luxe_closet_delete_iv)
    private val productImageView: ImageView =
        itemView.findViewById(R.id.luxe_closet_row_product_iv)
    private val brandTextView: TextView = itemView.findViewById(R.id.luxe_closet_row_brand_tv)
    private val nameTextView: TextView = itemView.findViewById(R.id.luxe_closet_row_prd_name_tv)
    private val oosTextView: TextView = itemView.findViewById(R.id.luxe_closet_oos_tv)
    private val oosView: View = itemView.findViewById(R.id.luxe_closet_oos_Tv)
    private val removeOosLayout: View = itemView.findViewById(R.id.luxe_closet_remove_oos_layout)
    private val oosBackgroundView: View = itemView.findViewById(R.id.luxe_closet_oos_bg_view)
    val priceRecyclerView: RecyclerView = itemView.findViewById(R.id.luxe_closet_row_price_rv)
    val exclusiveTextView: TextView? =
        itemView.findViewById(R.id.luxe_wishlist_row_exclusive_tv)


    /**
     * Declared nullable, like exclusiveTextView, so each use goes through a safe call and is
     * skipped when the view is absent.
     */
    private val saleContainer2: View? =
        itemView.findViewById(R.id.sale_container)

    // Chooses between the "show similar" view and the remove layout for out-of-stock items
    private val lazyFlag: Lazy<Boolean> = lazy { ConfigLambda.SIMILAR_FOR_LUXE_WISHLIST_ENABLED_SECOND() as Boolean }
    private val freebieLayout2: ConstraintLayout =
        itemView.findViewById(R.id.freebie_lyt)

    private val freebiesTextView: TextView = itemView.findViewById(R.id.freebies_text)

    private val freebieIconView: ImageView = itemView.findViewById(R.id.freebieIcon)

    override fun setProductData(
        product: Product,
        isSelectionMode: Boolean,
        isPositionSelected: Boolean,
        productPosition: Int
    ) {

        val variantOptions = product.variantOptions
        // Out of stock only when the variant list is non-null and non-empty and no variant has a
        // stock level above 0, with a null stock counted as 0. Variants with levels [0, null] are
        // out of stock, while a null or empty list counts as in stock.
        val isOutOfStock: Boolean = !variantOptions.isNullOrEmpty() &&
                variantOptions.none { (it.stock?.stockLevel ?: 0) > 0 }

        Utility.setFreebieLayoutWishlist(
            product,
            isOutOfStock,
            freebieLayout2,
            freebiesTextView,
            freebieIconView
        )

        itemView.setOnClickListener(ClosetItemClickListener3(this, product, 0))


        val name: String? = product.name
        nameTextView.text = name

        // The spoken description is set only when AppUtils reports TalkBack as enabled. It passes
        // the name, a ", " separator and the price content description to UiHelpers.
        if (AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
            UiHelpers.setDescriptionText(
                product.name,
                ", ",
                PriceFormattingUtils.getContentDescForPriceView(
                    nameTextView.resources,
                    product
                ),
                nameTextView
            )
        }

        val brand =
            if (product.fnlColorVariantData?.brandName != null) product.fnlColorVariantData?.brandName
                ?: "" else product.brandName ?: ""

        if (null != product.fnlColorVariantData?.brandName) {
            brandTextView.text = product.fnlColorVariantData?.brandName

        } else {
            if (null != product.brandName) {
                brandTextView.text = product.brandName
            } else {
                brandTextView.text = ""
            }
        }

        // A non-null tag from exclusiveTill shows the label, and null hides it. This hides any tag
        // left on a recycled row.
        UiUtils.getExclusiveTag(product.exclusiveTill)?.let {
            exclusiveTextView?.text = it
            exclusiveTextView?.visibility = View.VISIBLE
        } ?: run {
            exclusiveTextView?.visibility = View.GONE
        }

        UiUtils.getString(R.string.removed_wishlist_txt, brand, product.name ?: "")
            .also { deleteImageView.contentDescription = it }
        UiUtils.getString(R.string.add_to_bag_txt, brand, product.name ?: "")
            .also { addToBagView.contentDescription = it }


        // A new FlexboxLayoutManager and LuxePriceDataAdapter are built on every bind. The price
        // entries fill a row from the start and then wrap to the next line.
        val layoutManager = FlexboxLayoutManager(
            context
        )
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        priceRecyclerView.layoutManager = layoutManager

        priceRecyclerView.adapter = LuxePriceDataAdapter(product)

        deleteImageView.setOnClickListener(ClosetItemClickListener3(this, product, 1))

        // Only one of the two out-of-stock views gets a listener, and the flag picks which. The
        // same flag picks which of them is shown further down.
        if (lazyFlag.value) {
            oosView.setOnClickListener(ClosetItemClickListener3(this, product, 2))
        } else {
            removeOosLayout.setOnClickListener(ClosetItemClickListener3(this, product, 3))
        }

        // A null image list is treated as empty; the placeholder is used whenever no image has
        // format "product".
        product.images.orEmpty().let { images ->
            images.asSequence()
                .firstOrNull { image -> !TextUtils.isEmpty(image.format) && image.format == "product" }
                ?.also { image ->
                    AjioImageLoader.getInstance()
                        .loadClosetImage(UrlHelper.getInstance().getImageUrl(image.url), productImageView)
                } ?: kotlin.run {
                productImageView.setImageResource(R.drawable.product_cell_placeholder)
                productImageView.contentDescription =
                    UiUtils.getString(R.string.acc_icon_product_placeholder)
            }
        }

        if (isOutOfStock) {
            oosTextView.visibility = View.VISIBLE
            if (lazyFlag.value) {
                oosView.visibility = View.VISIBLE
                // Appends the row position to the "show similar" text so each row's spoken label
                // is distinct.
                oosView.contentDescription = "${UiUtils.getString(R.string.show_similar_luxe)} " +
                        "index $productPosition"
                // INVISIBLE keeps the bag button's space in the layout, while the other branch
                // uses GONE and gives up that space.
                addToBagView.visibility = View.INVISIBLE
            } else {
                removeOosLayout.visibility = View.VISIBLE
                addToBagView.visibility = View.GONE
                deleteImageView.visibility = View.GONE
            }
            oosBackgroundView.visibility = View.VISIBLE
            // The bag listener is cleared so that an out-of-stock row never keeps the click
            // handler from the product it showed before.
            addToBagView.setOnClickListener(null)
        } else {
            oosTextView.visibility = View.GONE
            if (lazyFlag.value) {
                oosView.visibility = View.GONE
            } else {
                removeOosLayout.visibility = View.GONE
                // When the flag is set, neither branch changes deleteImageView's visibility, so it
                // stays as the layout or an earlier bind left it.
                deleteImageView.visibility = View.VISIBLE
            }
            addToBagView.visibility = View.VISIBLE
            oosBackgroundView.visibility = View.GONE
            addToBagView.setOnClickListener(ClosetItemClickListener3(this, product, 4))
        }

        // When the sale check fails, the sale container is hidden so no sale pricing from a
        // recycled row remains.
        if(SaleUtil.isSaleWishlist(true)) {
            SaleUtil.setProductPriceUIPLPWishlist(
                saleContainer2,
                product.price?.value,
                product.price?.futureBestPrice,
                product.price?.futureDiscountPercent,
                product.offerPrice?.value,
                true
            )
        }
        else{
            saleContainer2?.visibility = View.GONE
        }

    }

}
