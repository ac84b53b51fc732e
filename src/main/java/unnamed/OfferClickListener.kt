package unnamed

import android.view.View
import com.vallelia.ajio.pdprefresh.adapter.CouponOfferPopUpAdapter
import com.vallelia.ajio.services.data.Product.ProductPromotion

/**
 * The clicks of a coupon offer in the product page's offers popup: built with the offer first it
 * opens the offer's terms, built with the row first it opens the offer's details; either way the
 * popup closes.
 */
class OfferClickListener private constructor(
    private val promotion: ProductPromotion,
    private val holder: CouponOfferPopUpAdapter.CouponPopUpHolder,
    private val opensTerms: Boolean
) : View.OnClickListener {

    constructor(promotion: ProductPromotion, holder: CouponOfferPopUpAdapter.CouponPopUpHolder) :
        this(promotion, holder, true)

    constructor(holder: CouponOfferPopUpAdapter.CouponPopUpHolder, promotion: ProductPromotion) :
        this(promotion, holder, false)

    override fun onClick(view: View?) {
        if (opensTerms) {
            val terms = promotion.termsLink
            if (terms.isNullOrEmpty()) return
            holder.onPromotionClickListener.onTermsAndConditionsClick(terms)
        } else {
            holder.onPromotionClickListener.onOfferDescriptionClick(promotion)
        }
        holder.offersDismissCallBack.dismissOffersPopup()
    }
}
