/*
 * A single click listener whose action depends on kind. It can open a similar product for a cart
 * entry, start a closet delete and dismiss the bottom sheet, report a banner hotspot click, or
 * toggle a facet value. owner, item and extra are stored untyped and cast in onClick by kind, so
 * the objects passed in must match the kind or the click throws ClassCastException. The facet
 * constructor fixes kind 4. The closet constructor only reorders its arguments into the primary
 * one.
 */
package unnamed

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.viewholder.CartInventoryOOSSimilarProductHolder
import com.vallelia.ajio.closet.fragment.LuxeClosetFragment
import com.vallelia.ajio.closet.fragment.NewClosetFragment
import com.vallelia.ajio.pdp.callbacks.BannerClickListner
import com.vallelia.ajio.plp.filters.adapters.GeneralFacetValueViewHolder
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Cart.ProductSimilar
import com.vallelia.ajio.services.data.FacetValue
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.entity.Banner
import com.vallelia.ajio.services.entity.Hotspot
import com.vallelia.ajio.utility.getResourceFromAttr
import kotlin.jvm.internal.Ref

class MultiClickListener2 : View.OnClickListener {
    val kind: Int   // 0=similar cart item, 1=luxe closet delete, 2=closet delete, 3=banner hotspot, else facet value selection checkbox
    val owner: Any?
    val item: Any?
    val extra: Any?  // ProductSimilar, BottomSheetDialog, Hotspot or the facet value title
    val index: Int

    constructor(owner: Any?, item: Any?, index: Int, extra: Any?, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.item = item
        this.index = index
        this.extra = extra
    }

    /**
     * Passes (fragment, index, product, dialog) to the primary constructor as (owner, item, index,
     * extra). The caller-supplied kind is kept as given.
     */
    constructor(fragment: NewClosetFragment, index: Int, product: Product, dialog: BottomSheetDialog, kind: Int) : this(fragment, product, index, dialog, kind)

    /**
     * Fixes kind 4, which onClick handles in its else branch. The title is read from the Ref's
     * element at click time, so a later change to it shows up in the description.
     */
    constructor(holder: GeneralFacetValueViewHolder, value: FacetValue, valueTitle: Ref.ObjectRef<String?>, index: Int) : this(holder, value, index, valueTitle, 4)

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View) {
        when (kind) {
            0 -> {

                val holder = owner as CartInventoryOOSSimilarProductHolder
                val entry = item as CartEntry
                val similar = extra as ProductSimilar
                // If the holder has no onCartClickListener, both calls are skipped. The first
                // reports the cart entry's product, and the half PDP loads with the similar
                // product's code and size.
                holder.onCartClickListener?.onSimilarItemClicked(entry.product, index)
                holder.onCartClickListener?.loadHalfPDP(entry, similar.productCode, similar.size)
            }
            1 -> {

                val fragment = owner as LuxeClosetFragment
                val product = item as Product
                val dialog = extra as BottomSheetDialog
                // The index and product code name the entry to delete. The sheet is dismissed
                // right after, in the same click.
                fragment.initDelete(index, product.code)
                dialog.dismiss()
            }
            2 -> {

                val fragment = owner as NewClosetFragment
                val product = item as Product
                val dialog = extra as BottomSheetDialog
                fragment.initDelete(index, product.code)
                dialog.dismiss()
            }
            3 -> {

                val bannerClickListner = owner as BannerClickListner?
                val banner = item as Banner
                val carousel = extra as Hotspot
                // A null listener skips the call. The position passed is index + 1, so a stored
                // index of 0 is reported as 1.
                bannerClickListner?.onBannerClick(banner, index + 1, carousel.hotspotUrl)
            }
            else -> {

                val holder = owner as GeneralFacetValueViewHolder
                val value = item as FacetValue
                val valueTitle = extra as Ref.ObjectRef<String?>
                // selected is flipped before the listener call, so the listener and the UI below
                // both see the new state. For example, an unselected value becomes selected and is
                // reported with true.
                holder.selected = !holder.selected
                holder.listener.onFacetValueClicked(value, holder.selected)

                if (holder.selected) {
                    // Fills the localized template with the title, then appends the index, so
                    // index 2 gives a description ending in " index 2".
                    holder.mainLyt.contentDescription = String.format(holder.mainLyt.context.getString(R.string.acc_plp_filter_checkbox_selected), valueTitle.element) + " index " + index
                    holder.checkImage.setBackgroundResource(R.drawable.facet_rounded_rect_black)
                    // The selected icon comes from a theme attribute via getResourceFromAttr. The
                    // unselected branch uses a fixed drawable instead.
                    holder.checkImage.setImageResource(holder.itemView.context.getResourceFromAttr(R.attr.ic_facet_done))
                } else {
                    holder.mainLyt.contentDescription = String.format(holder.mainLyt.context.getString(R.string.acc_plp_filter_checkbox_unselected), valueTitle.element) + " index " + index
                    holder.checkImage.setBackgroundResource(R.drawable.rounded_rect_4_black_stroke)
                    holder.checkImage.setImageResource(R.drawable.facet_checkbox_unselected)
                }
            }
        }
    }

}
