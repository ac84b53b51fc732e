/*
 * Binds the offers section of a product detail page row that Epoxy manages, drawing its data from
 * pdpInfoProvider. bindView stores the row view, and setPromotionUi later searches that view, so
 * bindView must run first. setPromotionUi picks one of two layouts. When the offer-merge config is
 * on and the product is neither luxe nor fleek, it shows a horizontal merged list of promotion and
 * bank-offer groups, ordered by config, and logs one view event per group shown. Otherwise it
 * shows the coupon container with the first promotion, an optional bundle card and a "more offers"
 * link whose taps reach onClick.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyHolder
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.analytics.events.NewEEcommerceEventsRevamp
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.pdp.PDPUIDelegateListener
import com.vallelia.ajio.pdp.callbacks.OnPromotionClickListener
import com.vallelia.ajio.pdprefresh.adapter.AllOfferMergeAdapter
import com.vallelia.ajio.pdprefresh.adapter.NewPromotionsAdapter
import com.vallelia.ajio.pdprefresh.callbacks.MoreProductOfferCallback
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Offers.BankOffer
import com.vallelia.ajio.services.data.Offers.BankOfferItem
import com.vallelia.ajio.services.data.Product.AllOfferMerge
import com.vallelia.ajio.services.data.Product.ProductPromotion
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.utility.UiUtils

@StabilityInferred(parameters = 0)
class OfferHolder(
    val pdpInfoProvider: PDPInfoProvider,
    val onPromotionClickListener: OnPromotionClickListener,
    val moreProductOfferCallback: MoreProductOfferCallback,
    val pdpuiDelegateListener: PDPUIDelegateListener
) : EpoxyHolder(), View.OnClickListener {
    /**
     * Assigned only in bindView; every lookup in setPromotionUi goes through it.
     */
    private lateinit var parentView: View
    /**
     * Both analytics helpers are fetched once per holder from the shared manager and used by the
     * two view-event senders.
     */
    private val newCustomEventsRevamp: NewCustomEventsRevamp = AnalyticsManager.getInstance().newCustomEventsRevamp
    private val newEEcommerceEventsRevamp: NewEEcommerceEventsRevamp = AnalyticsManager.getInstance().newEEcommerceEventsRevamp
    /**
     * Read once at construction, so this holder keeps the store flag it saw then.
     */
    val isFleek = StoreUtils.isFleekEnabled();

    override fun bindView(itemView: View) {
        parentView = itemView
    }

    /**
     * Only the more-offers text reacts, because it is the only view given this listener, in the
     * coupon branch. It forwards the provider's promotionOffers, not the promotionList passed to
     * setPromotionUi.
     */
    override fun onClick(view: View?) {
        if (view?.id == R.id.pdp_more_offers) {
            val promotions = pdpInfoProvider.promotionOffers
            moreProductOfferCallback.onMoreProductClick(promotions)
        }
    }

    /**
     * promotionList feeds only the coupon branch; the merged branch reads promotionOffers from the
     * provider. showBundleOffer keeps the promotion list visible even when there is no promotion.
     */
    fun setPromotionUi(promotionList: List<ProductPromotion>?, showBundleOffer: Boolean) {
        val allOfferContainer: View = parentView.findViewById<View>(R.id.all_offer_container);
        val couponContainer: View = parentView.findViewById<View>(R.id.coupon_container);
        val isOfferMergeEnabled = ConfigUtils.isOffersAndCouponMergeOn()
        if (isOfferMergeEnabled && !pdpInfoProvider.isLuxe && !isFleek) {
            allOfferContainer.visibility = View.VISIBLE
            couponContainer.visibility = View.GONE;
            val rvAllOffers: RecyclerView = parentView.findViewById(R.id.all_offers_rv)

            // The same bundle, holding product id and name, is attached to both view events.
            var clickBundle = Bundle()
            clickBundle.putString(newCustomEventsRevamp.PRODUCT_ID, pdpInfoProvider.productCode)
            clickBundle.putString(newCustomEventsRevamp.PRODUCT_NAME, pdpInfoProvider.product?.name)
            val allOfferMergeList = ArrayList<AllOfferMerge>()
            val promotionOffers = pdpInfoProvider.promotionOffers
            // Bank offers are used only if the bank-offer API is available or either prepaid-offer
            // config is on; otherwise the list stays null and no bank group is added.
            val bankOfferList: BankOffer? = if (pdpInfoProvider.isBankOfferApiAvailable || ConfigUtils.isPDPPrepaidOfferEnabled() || ConfigUtils.isPDPBothOfferEnabled()) pdpInfoProvider.bankOfferList else null
            val list: ArrayList<BankOfferItem>? = bankOfferList?.allBankOffer

            // A value of 1 puts coupons first; any other value puts bank offers first. For
            // example, with both groups non-empty and a value of 2, the list becomes [bank,
            // coupon]. Empty groups are skipped and send no event.
            if (ConfigUtils.getOffersMergeOrderConfiguration() == 1) {
                if (!promotionOffers.isNullOrEmpty()) {
                    allOfferMergeList.add(AllOfferMerge(promotionOffers, null))
                    sendCouponViewEvent(clickBundle);
                }

                if (!list.isNullOrEmpty()) {
                    allOfferMergeList.add((AllOfferMerge(null, list)))
                    sendBankOfferViewEvent(clickBundle);
                }

            } else {
                if (!list.isNullOrEmpty()) {
                    allOfferMergeList.add((AllOfferMerge(null, list)))
                    sendBankOfferViewEvent(clickBundle);
                }

                if (!promotionOffers.isNullOrEmpty()) {
                    allOfferMergeList.add(AllOfferMerge(promotionOffers, null))
                    sendCouponViewEvent(clickBundle);
                }
            }

            // The adapter is set even when both groups are empty.
            val allOfferMergeAdapter = AllOfferMergeAdapter(allOfferMergeList, moreProductOfferCallback, onPromotionClickListener, pdpInfoProvider)
            rvAllOffers.layoutManager = LinearLayoutManager(parentView.context, RecyclerView.HORIZONTAL, false)
            rvAllOffers.adapter = allOfferMergeAdapter;
        } else {
            couponContainer.visibility = View.VISIBLE
            allOfferContainer.visibility = View.GONE
            if (!::parentView.isInitialized) {
                return
            }
            if (pdpInfoProvider.isLuxe) {
                return
            }

            // Holds at most the first promotion plus one bundle card.
            val promoEmbeded = java.util.ArrayList<ProductPromotion>()

            val pdpMoreOffers : AjioTextView? = parentView.findViewById(R.id.pdp_more_offers)
            val pdp_offer_view : View = parentView.findViewById(R.id.pdp_offer_view)
            val promo_offer_rv: RecyclerView = pdp_offer_view.findViewById(R.id.promo_offer_rv);
            promo_offer_rv.setPadding(0, 0, 0, 0)

            // Only the first promotion is shown inline; the rest are counted in the more-offers
            // link.
            if (promotionList != null && promotionList.size > 0) {
                val mProductPromotion = promotionList[0]
                pdp_offer_view.visibility = View.VISIBLE
                promoEmbeded.clear()
                promoEmbeded.add(mProductPromotion)
            } else {
                pdp_offer_view.visibility = View.GONE
                pdpMoreOffers?.visibility = View.GONE
            }

            // For example, 4 promotions give a link count of 4 - 1 = 3.
            if (promotionList != null && promotionList.size > 1) {
                pdpMoreOffers?.visibility = View.VISIBLE
                pdpMoreOffers?.text = String.format(UiUtils.getString(R.string.more_pdp_offer), promotionList.size - 1)
                pdpMoreOffers?.setOnClickListener(this)
            } else {
                pdpMoreOffers?.visibility = View.GONE
            }

            // The list is hidden only when there is no inline promotion and showBundleOffer is
            // false.
            if (promoEmbeded.size <= 0 && !showBundleOffer) {
                promo_offer_rv.visibility = View.GONE
            } else {

                val product = pdpInfoProvider.product
                // The bundle card is added after the promotion, so it appears second, and only
                // when the product reports a bundle offer.
                if (product != null && product.isBundleOfferAvailable) {
                    val mProductPromotion = ProductPromotion()
                    mProductPromotion.title = "Shop<br>the Look"
                    mProductPromotion.description = UiUtils.getString(R.string.pdp_bundleoffer_description);
                    promoEmbeded.add(mProductPromotion)
                }
                pdp_offer_view.visibility = View.VISIBLE
                promo_offer_rv.visibility = View.VISIBLE
                promo_offer_rv.layoutManager = LinearLayoutManager(promo_offer_rv.context, RecyclerView.HORIZONTAL, false)
                val adapter = NewPromotionsAdapter(onPromotionClickListener, promoEmbeded, pdpInfoProvider.getInfoSetter(), pdpInfoProvider.isLuxe, pdpInfoProvider, pdpuiDelegateListener)
                adapter.priceVal = pdpInfoProvider.getInitialPrice()!!
                adapter.setProductCode(pdpInfoProvider.product?.code)
                adapter.setDisplayBestPrice(true)
                // The remote-config boolean "android_plp_offer" decides whether the adapter treats
                // offers as enabled.
                adapter.setIsOfferEnabled(ConfigManager.getInstance(AJIOApplication.getContext()).configProvider.getBoolean("android_plp_offer"))
                promo_offer_rv.adapter = adapter
            }

            // Runs after the steps above, which may have made the link visible, so on a half PDP
            // it always ends up hidden.
            if(pdpInfoProvider.isHalfPDP == true){
                pdpMoreOffers?.visibility = View.GONE
            }
        }
    }

    /**
     * Logs a "viewed" product-details interaction for the bank-offer card, with the previous
     * screen and its type taken from the e-commerce helper.
     */
    private fun sendBankOfferViewEvent(bundle : Bundle?)
    {
        newCustomEventsRevamp.newPushCustomEvent(newCustomEventsRevamp.EC_PRODUCT_DETAILS_INTERACTION, "bank offers mini card",
                "viewed", "product_details_interactions", "pdp screen", "pdp screen",
                newEEcommerceEventsRevamp.prevScreen, bundle, newEEcommerceEventsRevamp.prevScreenType)
    }

    /**
     * Sends the same fields as the bank-offer event but with the coupon card label.
     */
    private fun sendCouponViewEvent(bundle : Bundle?)
    {
        newCustomEventsRevamp.newPushCustomEvent(newCustomEventsRevamp.EC_PRODUCT_DETAILS_INTERACTION, "coupon  mini card",
                "viewed", "product_details_interactions", "pdp screen", "pdp screen",
                newEEcommerceEventsRevamp.prevScreen, bundle, newEEcommerceEventsRevamp.prevScreenType)
    }
}
