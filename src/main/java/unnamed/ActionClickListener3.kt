/*
 * Routes a view click to one of twenty-two behaviours chosen by the integer actionType, covering
 * cart, closet, category navigation, returns, payment cards, ratings, search history and home
 * banner clicks. The three untyped constructor values are stored as given and only interpreted
 * inside onClick, where each branch casts them to the types that branch expects. A mismatch
 * therefore surfaces as a ClassCastException at click time, not at construction. Most branches
 * record analytics through FirebaseEvents or the GTM events of AnalyticsManager and then pass the
 * click on to a listener held by the cast holder or adapter. Nothing is cached between clicks, so
 * each click reads the captured objects' current state.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.FirebaseEvents
import com.vallelia.ajio.cart.cartlist.util.CartUtils
import com.vallelia.ajio.cart.cartlist.viewholder.CartInventoryOOSNewViewHolderRefresh
import com.vallelia.ajio.cart.quickview.adapter.refresh.QuickViewCartViewHolderRefresh
import com.vallelia.ajio.closet.fragment.refresh.ClosetSizeSelectionBottomSheetRefresh
import com.vallelia.ajio.home.category.revamp.CMSSubCategoryAdapter
import com.vallelia.ajio.home.category.revamp.CMSSubCategoryChildAdapter
import com.vallelia.ajio.home.category.revamp.LuxCMSSubCategoryDetailAdapter
import com.vallelia.ajio.home.category.revamp.LuxSubCategoryDetailAdapter
import com.vallelia.ajio.home.category.revamp.SubCategoryAdapter
import com.vallelia.ajio.home.category.revamp.SubCategoryChildAdapter
import com.vallelia.ajio.home.landingpage.listener.cms.HomeComponentClickListener
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.myaccount.order.exchangereturn.ExchangeReturnCommonViewRevamp
import com.vallelia.ajio.myaccount.order.exchangereturn.adapter.ExchangeReturnControllerBottomViewHolder
import com.vallelia.ajio.myaccount.order.revamp.viewholder.ReturnRefundAmountHolder
import com.vallelia.ajio.myaccount.order.revamp.viewholder.ReturnRefundProductHolder
import com.vallelia.ajio.payment.adapter.PesdkCreditCardAdapter
import com.vallelia.ajio.payment.utils.CardDataVHUtil
import com.vallelia.ajio.pdprefresh.holders.PDPReturnHolder
import com.vallelia.ajio.ratings.adapter.RatingResponseListAdapter
import com.vallelia.ajio.search.listener.SearchHistoryClickListener
import com.vallelia.ajio.search.viewholder.SearchHistoryItemViewHolderNew
import com.vallelia.ajio.search.viewholder.SearchHistoryItemViewHolderRefresh
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Closet.WishlistSizeChartResponse
import com.vallelia.ajio.services.data.Home.CMSNavigation
import com.vallelia.ajio.services.data.Home.LinkDetail
import com.vallelia.ajio.services.data.Order.ReturnRefundBottomLink
import com.vallelia.ajio.services.data.Payment.Card
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentType
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Order.ResponseOption
import com.vallelia.ajio.services.data.search.SuggestionSearchModel
import com.vallelia.ajio.stl.listeners.ProductClickListener
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.getResourceFromAttr
import com.vallelia.ajio.utility.visible
import kotlin.jvm.internal.Ref

// Shared click listener; actionType selects which captured objects are used and how.
class ActionClickListener3(val primaryArg: Any?, val secondaryArg: Any?, val actionType: Int, val tertiaryArg: Any?):View.OnClickListener {

    /**
     * Fills the same fields in a different parameter order: the second argument becomes
     * tertiaryArg and the third becomes secondaryArg. Callers must match this order or the branch
     * casts will fail.
     */
    constructor(primaryArg: Any?, tertiaryArg: Any?, secondaryArg: Any?, actionType: Int) : this(primaryArg, secondaryArg, actionType, tertiaryArg)

    /**
     * Builds the order-details listener for branch 11: shipmentCode is stored as primaryArg, the
     * dialog as secondaryArg and orderId as tertiaryArg, matching the casts in that branch.
     */
    constructor(orderId: String, shipmentCode: String, bsd: BottomSheetDialog) : this(shipmentCode, bsd, 11, orderId)

    /**
     * The clicked view v is not read; all input comes from the fields set at construction. Casts
     * written as T? accept null, while plain casts throw on null as well as on a wrong type.
     */
    override fun onClick(v: View?) {
        when (actionType) {
            // Logs a "remove all" bag interaction for out-of-stock entries, carrying the SKU list
            // built by CartUtils from cartEntries, the fixed reason "oos" and the cart age.
            0 -> {
                val _this = primaryArg as CartInventoryOOSNewViewHolderRefresh
                val cartEntries = secondaryArg as java.util.ArrayList<CartEntry>
                val cartAge = tertiaryArg as String
                val data = Bundle()
                data.putString(_this.newCustomEventsRevamp.SV_EP_OOS_SKU, CartUtils.getCartSkusIds(cartEntries))
                data.putString("reason_to_remove", "oos")
                data.putString("cart_age", cartAge)
                _this.newCustomEventsRevamp.newPushCustomEvent("bag interactions", "remove all click", "", "remove_all",
                        "bag screen", "bag screen", AnalyticsHelper.previousScreen(AnalyticsManager.Companion), data,
                        AnalyticsHelper.previousScreenType(AnalyticsManager.Companion))
                // The analytics event is sent even when the holder has no click listener; in that
                // case only the out-of-stock bottom sheet is skipped.
                if (_this.clickListener != null)_this
                .clickListener!!.showBottomSheetForOOSItems()
            }
            1 -> {
                val holderRefresh = primaryArg as QuickViewCartViewHolderRefresh;
                val product = secondaryArg as Product?;
                val storeId = tertiaryArg as String
                // A null product still triggers the call, passing a null code with the store id.
                holderRefresh.itemClickListener.onItemClick((if (product != null) product.getCode() else null),storeId)
            }
            2 -> {
                val _this = primaryArg as ClosetSizeSelectionBottomSheetRefresh
                val sizeChartList = secondaryArg as WishlistSizeChartResponse?
                val item = tertiaryArg as Product
                // The size chart response may be null here; handling of that case is left to the
                // static handleSizeChart.
                ClosetSizeSelectionBottomSheetRefresh.handleSizeChart(_this,sizeChartList,item)
            }
            3 -> {
                val linkDetail = primaryArg as CMSNavigation?
                val adapter = secondaryArg as CMSSubCategoryAdapter
                val tertiaryCatName = tertiaryArg as String?
                val bundle = Bundle()
                bundle.putString("category_name", linkDetail?.name)
                // Category_L1_L2 joins the adapter's category name and the link name with "->"; a
                // null linkDetail puts the text null into both bundle values.
                bundle.putString("Category_L1_L2", adapter.categoryName +"->"+ linkDetail?.name)
                FirebaseEvents.getInstance().sendEvent("navigation_used", bundle)
                val gaHandler = adapter.subCategoryItemClick
                // String concatenation renders any null part as the text null. For example,
                // selectedCategory "Men", tertiaryCatName null and name "Shirts" give
                // "Men->null->Shirts", so the result is never empty and the GTM event is pushed on
                // every click.
                val gaCategoryName: String = gaHandler?.selectedCategory + "->" + tertiaryCatName + "->" + linkDetail?.name
                if (!TextUtils.isEmpty(gaCategoryName)) AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("Global Nav", gaCategoryName, AnalyticsManager.getInstance().gtmEvents.getScreenName())
                // If subCategoryItemClick is null, only the analytics above run and no navigation
                // happens.
                gaHandler?.onLinkClick(linkDetail)
            }
            4 -> {
                val adapter = primaryArg as CMSSubCategoryChildAdapter
                val parentCategoryName: String? = tertiaryArg as String?
                val tertiaryCategory = secondaryArg as CMSNavigation
                // Unlike branch 3, the GTM path here is only the adapter category plus the parent
                // name, and it is pushed before the Firebase event; the clicked child's name goes
                // only into category_name.
                AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("Global Nav", adapter.categoryName + "->" + parentCategoryName, AnalyticsManager.getInstance().gtmEvents.getScreenName());
                val bundle = Bundle()
                bundle.putString("category_name", tertiaryCategory.name)
                bundle.putString("Category_L1_L2", adapter.categoryName + "->" + parentCategoryName)
                FirebaseEvents.getInstance().sendEvent("navigation_used", bundle)
                adapter.mSubCatListener?.onLinkClick(tertiaryCategory)
            }
            5 -> {
                val linkDetail = primaryArg as CMSNavigation
                val luxCMSSubCategoryDetailAdapter = secondaryArg as LuxCMSSubCategoryDetailAdapter
                val tertiaryCatName = tertiaryArg as String?
                val bundle = Bundle()
                bundle.putString("category_name", linkDetail.name)
                // Category_L1_L2 here uses the passed-in category name, not the clicked link's
                // name as branch 3 does.
                bundle.putString("Category_L1_L2", luxCMSSubCategoryDetailAdapter.categoryName +"->"+ tertiaryCatName) //Lux
                FirebaseEvents.getInstance().sendEvent("navigation_used", bundle)
                if (luxCMSSubCategoryDetailAdapter.listener != null) luxCMSSubCategoryDetailAdapter.listener!!.onLinkItemClick(linkDetail)
            }
            6 -> {
                val linkDetail = primaryArg as LinkDetail
                val subCategoryAdapter = secondaryArg as LuxSubCategoryDetailAdapter
                val tertiaryCatName = tertiaryArg as String?
                val bundle = Bundle()
                bundle.putString("category_name", linkDetail.linkName)
                bundle.putString("Category_L1_L2", subCategoryAdapter.categoryName +"->"+ tertiaryCatName)
                FirebaseEvents.getInstance().sendEvent("navigation_used", bundle)
                subCategoryAdapter.clickListener?.onLinkClick(linkDetail)
            }
            7 -> {
                val linkDetail = primaryArg as LinkDetail
                val subCategoryAdapter = secondaryArg as SubCategoryAdapter
                val tertiaryCatName = tertiaryArg as String?
                val bundle = Bundle()
                bundle.putString("category_name", linkDetail.linkName)
                // Mirrors branch 3 for LinkDetail items: Firebase receives the adapter category
                // with linkName, then GTM receives the three-part path built below.
                bundle.putString("Category_L1_L2", subCategoryAdapter.categoryName + "->" + linkDetail.linkName)
                FirebaseEvents.getInstance().sendEvent("navigation_used", bundle)
                val gaHandler = subCategoryAdapter.subCategoryItemClick
                  // The same null-to-text rule applies, so this nullable value is never actually
                  // null or empty.
                  val gaCategoryName: String? = gaHandler?.selectedCategory + "->" + tertiaryCatName + "->" + linkDetail.linkName
                if (!TextUtils.isEmpty(gaCategoryName)) AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("Global Nav", gaCategoryName, AnalyticsManager.getInstance().gtmEvents.getScreenName())
                gaHandler?.onLinkClick(linkDetail)
            }
            8 -> {
                val adapter = primaryArg as SubCategoryChildAdapter
                val tertiaryCatName = tertiaryArg as String?
                val linkDetail = secondaryArg as LinkDetail
                // Mirrors branch 4 for LinkDetail children: the GTM path is the adapter category
                // plus tertiaryCatName, pushed before the Firebase event.
                AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("Global Nav", adapter.categoryName + "->" + tertiaryCatName, AnalyticsManager.getInstance().gtmEvents.getScreenName());
                val bundle = Bundle()
                bundle.putString("category_name", linkDetail.linkName)
                bundle.putString("Category_L1_L2", adapter.categoryName + "->" + tertiaryCatName)
                FirebaseEvents.getInstance().sendEvent("navigation_used", bundle)
                adapter.subCategoryItemClick?.onLinkClick(linkDetail)
            }
            9 -> {
                val viewRevamp = primaryArg as ExchangeReturnCommonViewRevamp
                val holder = secondaryArg as ExchangeReturnCommonViewRevamp.ChildViewHolder
                val nestedScrollView = tertiaryArg as NestedScrollView
                // Passes GONE and VISIBLE to the static helper of ExchangeReturnCommonViewRevamp,
                // then shows the comments box and character counter only if the holder returns
                // them.
                ExchangeReturnCommonViewRevamp.setViewsVisibility(viewRevamp,View.GONE,View.VISIBLE)
                holder.getCommentsView()?.let { it.visible() }
                holder.getTvTotalChars()?.let { it.visible() }
                // The runnable is posted to run 100 ms later on the scroll view's thread. This
                // gives the visibility changes above a chance to lay out first.
                nestedScrollView.postDelayed(AccessibilityFocusRunnable2(nestedScrollView, 5), 100)
            }
            10 -> {
                val holder = primaryArg as ExchangeReturnControllerBottomViewHolder
                val cartEntry = secondaryArg as CartEntry
                val bottomLink = tertiaryArg as CartEntry
                // tertiaryArg is also cast to CartEntry, and its isExchangeItem() picks the mode
                // passed on: 1 for an exchange item, 0 otherwise. The entry forwarded is
                // cartEntry, not this one.
                holder.adapterChangeListener.onReturnExchangeCall(cartEntry, if (bottomLink.isExchangeItem()) 1 else 0)
            }
            11 -> {
                val orderId = tertiaryArg as String
                val shipmentCode = primaryArg as String
                val bsd = secondaryArg as BottomSheetDialog
                // The label appends orderId and shipmentCode to a fixed prefix. For example, order
                // "A1" and shipment "S2" give "Click_mark_ delivered_popup_ok_A1_S2".
                val data = "Click_mark_ delivered_popup_ok_" + orderId + "_" + shipmentCode
                AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("Order Details \u2013 Click Ok Mark as delivered disabled popup", data, AnalyticsManager.getInstance().gtmEvents.getScreenName());
                // The dialog is dismissed only after the event has been pushed.
                bsd.dismiss()
            }
            12 -> {
                val holder = primaryArg as ReturnRefundAmountHolder
                val bottomLink = secondaryArg as java.util.ArrayList<ReturnRefundBottomLink>
                // The IntRef is read at click time, so the index is whatever element holds then.
                // An index outside the list's bounds throws IndexOutOfBoundsException.
                val index = tertiaryArg as Ref.IntRef
                holder.clickListener?.onLinkClicked(bottomLink[index.element].bottomLinkUrl,bottomLink[index.element].bottomLinkCode)
            }
            13 -> {
                val holder = primaryArg as ReturnRefundProductHolder
                val code = tertiaryArg as String?
                val lineIdList = secondaryArg as String?
                holder.clickListener?.toPDP(code,lineIdList)
            }
            14 -> {
                val adapterCC = primaryArg as PesdkCreditCardAdapter;
                val holder = secondaryArg as PesdkCreditCardAdapter.ViewHolder
                val paymentInstrumentInfo = tertiaryArg as PaymentInstrumentInfo?
                val isCVVInputEmpty = holder.cvvEt != null && holder.cvvEt!!.text != null && holder.cvvEt!!.text.toString().isEmpty()
                var cvv: String? = null
                // An empty entry shows the "enter valid cvv" error and leaves cvv null. A filled
                // entry clears the error and copies the text.
                if (isCVVInputEmpty) {
                    holder.cvvInputLayout?.error = UiUtils.getString(R.string.enter_valid_cvv)
                } else {
                    if (holder.cvvInputLayout != null) {
                        holder.cvvInputLayout!!.error = ""
                    }
                    cvv = holder.cvvEt?.text?.toString()
                }

                // Both an empty field and a missing field leave cvv null or empty, so the click
                // ends here without paying.
                if (cvv == null || cvv.isEmpty()) {
                    return
                }
                // Builds a saved-card payment from the typed CVV, saveCard true and the stored
                // instrument id. Without instrument info or a ccListener, nothing further happens.
                if (paymentInstrumentInfo != null) {
                    val card = Card()
                    card.cvv = cvv
                    card.saveCard = true
                    card.paymentInstrumentId = paymentInstrumentInfo.paymentInstrumentId
                    if (adapterCC.ccListener != null) {
                        adapterCC.ccListener!!.dopayWithCreditCard(card, paymentInstrumentInfo)
                    }
                }
            }
            15 -> {
                val _this = primaryArg as CardDataVHUtil
                val viewAll = secondaryArg as TextView;
                val data = tertiaryArg as PaymentInstrumentType?
                val moreFlag = _this.rvData != null && _this.rvData!!.moreFlag
                val adapter = _this.adapter
                // When moreFlag is false, the adapter shows every instrument and the label offers
                // "view less". Otherwise the adapter falls back to displayedCards with a "view
                // more" label.
                if (!moreFlag) {
                    viewAll.text = UiUtils.getString(R.string.card_view_less)
                    adapter.data = data?.paymentInstrumentsInfo
                } else {
                    // With more than three instruments, the label counts size minus 2; for
                    // example, 5 cards give "View 3 More Cards". Three or fewer use the fixed
                    // string.
                    if ((data?.paymentInstrumentsInfo?.size ?: 0) > 3) {
                        viewAll.text = String.format("View %s More Cards", (data?.paymentInstrumentsInfo?.size ?: 0) - 2)
                    } else {
                        viewAll.text = UiUtils.getString(R.string.card_view_more_1)
                    }
                    adapter.data = _this.displayedCards
                }
                // Flipping the flag after the update makes the next click take the other branch.
                // With rvData null the flag stays false, so every click shows the full list.
                if (_this.rvData != null) {
                    _this.rvData!!.moreFlag = !_this.rvData!!.moreFlag
                }
            }
            16 -> {
                val pdpReturnHolder = primaryArg as PDPReturnHolder
                val isReturnHandle = secondaryArg as Ref.BooleanRef
                val productBean = tertiaryArg as Product?
                pdpReturnHolder.clickHereClicked(productBean,isReturnHandle.element)
            }
            17 -> {
                val holder = primaryArg as RatingResponseListAdapter.ResponseItemViewHolder
                val adapter = secondaryArg as RatingResponseListAdapter
                val model = tertiaryArg as ResponseOption?
                holder.responseItemTV.setTextColor(
                        ContextCompat.getColor(holder.itemView.context, holder.responseItemTV.context.getResourceFromAttr(R.attr.ratings_response_select_text_color)))
                holder.responseItemTV.setBackgroundResource(holder.responseItemTV.context.getResourceFromAttr(R.attr.ratings_response_select_bg))
                // Tapping a different row rebinds the old selected row through notifyItemChanged,
                // records the new position and reports the model's id and text; model must be
                // non-null here or !! throws. For example, with selected 2 and a tap on row 4, row
                // 2 is rebound and selectedPosition becomes 4.
                if (adapter.selectedPosition != holder.adapterPosition) {
                    adapter.notifyItemChanged(adapter.selectedPosition)
                    adapter.selectedPosition = holder.adapterPosition
                    if (adapter.responseClickListener != null) {
                        adapter.responseClickListener!!.onResponseClicked(model!!.id, model.text)
                    }
                } else if (adapter.defaultSelectedPosition == -1) {
                    adapter.notifyItemChanged(adapter.selectedPosition)
                    adapter.selectedPosition = -1
                    if (adapter.responseClickListener != null) {
                        adapter.responseClickListener!!.onResponseClicked(null, null)
                    }
                }
            }
            18 -> {
                val shivhn = primaryArg as SearchHistoryItemViewHolderNew
                val listener = secondaryArg as SearchHistoryClickListener
                val model = tertiaryArg as SuggestionSearchModel
                // While edit mode is on, the tap is ignored so editing is not interrupted by
                // navigation.
                if (!shivhn.isEditEnable()) listener.onHistoryClicked(model, shivhn.adapterPosition)
            }
            19 -> {
                val listener = primaryArg as SearchHistoryClickListener
                val model = secondaryArg as SuggestionSearchModel
                val holder = tertiaryArg as SearchHistoryItemViewHolderRefresh
                // This variant has no edit-mode check; the holder's adapterPosition is read at
                // click time.
                listener.onHistoryClicked(model, holder.adapterPosition)
            }
            20 -> {
                val productClickListener = primaryArg as ProductClickListener
                val banner = secondaryArg as BannerData
                val product = tertiaryArg as Product
                // colorGroup is null when the product has no fnlColorVariantData.
                productClickListener.addToCloset(banner, product, product.fnlColorVariantData?.colorGroup)
            }
            else -> {
                val homeComponentClickListener = primaryArg as HomeComponentClickListener
                val bannerList = secondaryArg as List<BannerData>
                val bannerData = tertiaryArg as BannerData
                homeComponentClickListener.onShopTheLookComponentClicked(bannerData, bannerList)
            }
        }
    }
}
