/*
 * Runs one of nine click actions, chosen by an integer code, on four untyped values captured when
 * the listener is built. Codes 1 and 2 log a navigation name, store it in preferences and toggle a
 * child list with its plus or minus arrow. Code 3 sends a banner hotspot to video or general
 * handling, and code 4 forwards a refund rating for editing. Codes 5 to 7 forward a wallet-to-bank
 * transfer and log it, while code 8 and every other code check a min and max price and apply them
 * as a filter. No state is kept between clicks; each click reads the captured objects as they are
 * at that moment.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.customviews.widgets.AjioNonScrollableListView
import com.vallelia.ajio.home.category.revamp.CMSSubCategoryAdapter
import com.vallelia.ajio.home.category.revamp.SubCategoryAdapter
import com.vallelia.ajio.home.landingpage.listener.cms.HomeComponentClickListener
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.kmm.shared.model.home.transform.HotSpotT
import com.vallelia.ajio.myaccount.ajiocash.utils.RcsWalletGaUtil
import com.vallelia.ajio.myaccount.order.adapter.RefundRatingsAdapter
import com.vallelia.ajio.myaccount.order.revamp.viewholder.NewReturnProductViewHolder
import com.vallelia.ajio.myaccount.order.revamp.viewholder.ReturnProductViewHolder
import com.vallelia.ajio.myaccount.order.revamp.viewholder.ReturnRefundAmountHolder
import com.vallelia.ajio.plp.filters.fragment.LuxePriceFacetValueFragment
import com.vallelia.ajio.plp.filters.fragment.PriceFacetValueFragment
import com.vallelia.ajio.services.data.Home.CMSNavigation
import com.vallelia.ajio.services.data.Home.Navigation
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.OrderDetailLineItem
import com.vallelia.ajio.services.data.Order.Rating
import com.vallelia.ajio.services.data.Order.ReturnRequest
import com.vallelia.ajio.services.data.Home.NavImpl
import com.vallelia.ajio.utility.UiUtils
import kotlin.jvm.internal.Ref

/**
 * Shared click listener; [type] selects which action runs and how the four captured values are read.
 */
class MultiActionClickListener(
    val type: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?
) : View.OnClickListener {

    /**
     * The clicked view v is never read; the outcome depends only on type and the captured values.
     */
    override fun onClick(v: View?) {
        // Each branch casts the four values to fixed types, so a caller must pass them in the
        // order and types that branch expects or the cast throws ClassCastException. Any type
        // outside 1 to 8 runs the plain price-filter branch.
        when (type) {
            // kind 0: Media3 UI (track selection dialog) internals; the library runs its own copy
            // CMSSubCategoryAdapter: expand or collapse a category
            1 -> {
                // The value must really be a CMSNavigation, since the name is read through a
                // second cast that throws for any other NavImpl.
                val navDynamic = first as NavImpl
                val adapter = second as CMSSubCategoryAdapter
                // The list and arrow may be null; a null list counts as hidden, so the else branch
                // runs, showing nothing but still setting the minus icon.
                val listView = third as AjioNonScrollableListView?
                val arrowView = fourth as ImageView?
                val navName = (navDynamic as CMSNavigation).name

                // TextUtils.isEmpty is true for both null and "", so an empty name skips the event
                // and the preference write, yet the toggle below still runs.
                if (!TextUtils.isEmpty(navName)) {
                    val companion = AnalyticsManager.Companion
                    // The navigation name is sent with the fixed "Global Nav" string.
                    AnalyticsHelper.pushGtmEvent(
                        companion,
                        companion.instance.gtmEvents,
                        "Global Nav",
                        navName
                    )
                    adapter.preferences.setNavigationKeyHierarchy(navName)
                }

                // Only a VISIBLE list is collapsed (GONE, plus icon); INVISIBLE or GONE both
                // expand it (VISIBLE, minus icon).
                if (listView != null && listView.visibility == View.VISIBLE) {
                    listView.visibility = View.GONE
                    arrowView?.setImageResource(R.drawable.ic_plus_grey)
                } else {
                    listView?.visibility = View.VISIBLE
                    arrowView?.setImageResource(R.drawable.ic_subtract_grey)
                }
            }
            // SubCategoryAdapter: expand or collapse a category
            2 -> {
                // Same flow as code 1, but the value must be a Navigation and the name is stored
                // through SubCategoryAdapter.appPreferences.
                val navDynamic = first as NavImpl
                val adapter = second as SubCategoryAdapter
                val listView = third as AjioNonScrollableListView?
                val arrowView = fourth as ImageView?
                val navName = (navDynamic as Navigation).name

                if (!TextUtils.isEmpty(navName)) {
                    val companion = AnalyticsManager.Companion
                    AnalyticsHelper.pushGtmEvent(
                        companion,
                        companion.instance.gtmEvents,
                        "Global Nav",
                        navName
                    )
                    adapter.appPreferences.setNavigationKeyHierarchy(navName)
                }

                // The same toggle rule as code 1: only VISIBLE collapses.
                if (listView != null && listView.visibility == View.VISIBLE) {
                    listView.visibility = View.GONE
                    arrowView?.setImageResource(R.drawable.ic_plus_grey)
                } else {
                    listView?.visibility = View.VISIBLE
                    arrowView?.setImageResource(R.drawable.ic_subtract_grey)
                }
            }
            // Banner hotspot click
            3 -> {
                // The slot text is cast to a non-null String, so a null fourth value throws here.
                val hotspotT = first as HotSpotT
                val listener = second as HomeComponentClickListener
                val bannerData = third as BannerData
                val slotText = fourth as String

                // Trace: "video" calls onVideoComponentClick; null, "HOTSPOT" or "notify_me" call
                // onHomeComponentClick; any other type such as "LINK" does nothing.
                val hotspotType = hotspotT.type
                // A missing type is handled like a plain hotspot
                if (hotspotType != null &&
                    !hotspotType.equals("HOTSPOT", ignoreCase = true) &&
                    !hotspotType.equals("NOTIFY_ME", ignoreCase = true)
                ) {
                    if (hotspotType.equals("VIDEO", ignoreCase = true)) {
                        listener.onVideoComponentClick(hotspotT.hotspotUrl)
                    }
                } else {
                    // hotspotType may still be null here and is passed on as is, along with the
                    // banner and slot text.
                    listener.onHomeComponentClick(
                        hotspotType,
                        hotspotT,
                        hotspotT.hotspotUrl,
                        bannerData,
                        creativeSlot = slotText
                    )
                }
            }
            // Refund rating: edit feedback
            4 -> {
                val holder = first as RefundRatingsAdapter.RefundRatingsViewHolder
                val lineItem = second as OrderDetailLineItem
                // With no rating, the model gets a score of 0f and a null rating object.
                val rating = third as Rating?
                val adapter = fourth as RefundRatingsAdapter

                // A null entry leads to a null product in the ratings model rather than an
                // exception.
                val orderEntry = lineItem.entry
                adapter.feedbackListener.onEditFeedbackClicked(
                    RefundRatingsAdapter.RefundRatingsViewHolder.createRatingsModel(
                        orderEntry?.product,
                        rating?.rating ?: 0f,
                        rating
                    )
                )
            }
            // NewReturnProductViewHolder: wallet to bank transfer
            5 -> {
                // Order and return request may be null; if either is, the click does nothing, not
                // even the analytics call.
                val cartOrder = first as CartOrder?
                val returnRequest = second as ReturnRequest?
                val holder = third as NewReturnProductViewHolder
                // The flag is read from the BooleanRef at click time, so changes the caller makes
                // after building the listener are seen.
                val isWalletFlow = fourth as Ref.BooleanRef

                if (cartOrder != null && returnRequest != null) {
                    // If the holder has no listener, the transfer is not forwarded, but the
                    // analytics call below still runs.
                    holder.orderDetailClickListener?.onBankTransferClick(
                        returnRequest,
                        cartOrder,
                        isWalletFlow.element
                    )
                    // The product code comes from the first return entry and is null when
                    // returnEntries is empty.
                    RcsWalletGaUtil.onWalletToBankTransferClicked(
                        returnRequest.returnId,
                        cartOrder.code,
                        returnRequest.returnEntries.firstOrNull()?.entry?.product?.code,
                        returnRequest.returnStatus
                    )
                }
            }
            // ReturnProductViewHolder: wallet to bank transfer
            6 -> {
                // Unlike code 5, these casts are non-null, so a null value throws instead of being
                // skipped.
                val holder = first as ReturnProductViewHolder
                val returnRequest = second as ReturnRequest
                val cartOrder = third as CartOrder
                val isWalletFlow = fourth as Ref.BooleanRef

                holder.clickListener?.onBankTransferClick(
                    returnRequest,
                    cartOrder,
                    isWalletFlow.element
                )
                RcsWalletGaUtil.onWalletToBankTransferClicked(
                    returnRequest.returnId,
                    cartOrder.code,
                    returnRequest.returnEntries.firstOrNull()?.entry?.product?.code,
                    returnRequest.returnStatus
                )
            }
            // ReturnRefundAmountHolder: wallet to bank transfer
            7 -> {
                // Same flow as code 6, but with a ReturnRefundAmountHolder.
                val holder = first as ReturnRefundAmountHolder
                val returnRequest = second as ReturnRequest
                val cartOrder = third as CartOrder
                val isWalletFlow = fourth as Ref.BooleanRef

                holder.clickListener?.onBankTransferClick(
                    returnRequest,
                    cartOrder,
                    isWalletFlow.element
                )
                RcsWalletGaUtil.onWalletToBankTransferClicked(
                    returnRequest.returnId,
                    cartOrder.code,
                    returnRequest.returnEntries.firstOrNull()?.entry?.product?.code,
                    returnRequest.returnStatus
                )
            }
            // Luxe price range filter: apply
            8 -> {
                // Either field may be null; a null field fails the empty check below just like an
                // empty one.
                val fromEditText = first as EditText?
                val toEditText = second as EditText?
                val fragment = third as LuxePriceFacetValueFragment
                val facetValueDialog = fourth as BottomSheetDialog

                // A null field and an empty field both show the same prompt, so the toIntOrNull calls
                // below never see empty text.
                if (fromEditText?.text.isNullOrEmpty() ||
                    toEditText?.text.isNullOrEmpty()) {
                    UiUtils.showToastMessage(UiUtils.getString(R.string.enter_min_max_price_error), Toast.LENGTH_SHORT)
                } else {
                    // toIntOrNull() gives null unless the text is a whole number
                    // within Int range; for example "3000000000" is too large.
                    val fromPrice = fromEditText?.text.toString().toIntOrNull()
                    val toPrice = toEditText?.text.toString().toIntOrNull()
                    
                    // Text such as "12a" or "1.5" fails to parse and shows the same prompt as an
                    // empty field; "-5" parses and is accepted.
                    if (fromPrice == null || toPrice == null) {
                        UiUtils.showToastMessage(UiUtils.getString(R.string.enter_min_max_price_error), Toast.LENGTH_SHORT)
                    } else if (fromPrice > toPrice) {
                        // Equal bounds pass, for example 500 to 500; 900 to 500 shows this error.
                        UiUtils.showToastMessage(UiUtils.getString(R.string.min_max_price_error), Toast.LENGTH_SHORT)
                    } else {
                        // Order matters: min, max and the manual-selected flag are set on the
                        // delegate before the query is rebuilt from its filter list, so the query
                        // carries the new range.
                        fragment.plpViewModel?.plpDelegate?.setManualMinPriceFacetValue(fromPrice)
                        fragment.plpViewModel?.plpDelegate?.setManualMaxPriceFacetValue(toPrice)
                        fragment.plpViewModel?.plpDelegate?.setManualPriceFacetValueSelected(true)
                        // The loader is started before the filter query is sent.
                        fragment.activityFragmentListener?.startLoader()
                        fragment.plpViewModel?.setFilterQuery(
                            fragment.plpViewModel?.plpDelegate?.filterProductList!!, true
                        )
                        // The dialog closes only on success; after any error toast it stays open
                        // so the values can be corrected.
                        facetValueDialog.dismiss()
                    }
                }
            }
            // Price range filter: apply
            else -> {
                // Any code other than 1 to 8, such as 0 or 9, reaches this branch, so the third
                // value must be a PriceFacetValueFragment.
                val fromEditText = first as EditText?
                val toEditText = second as EditText?
                val fragment = third as PriceFacetValueFragment
                val facetValueDialog = fourth as BottomSheetDialog

                if (fromEditText?.text.isNullOrEmpty() ||
                    toEditText?.text.isNullOrEmpty()) {
                    UiUtils.showToastMessage(UiUtils.getString(R.string.enter_min_max_price_error), Toast.LENGTH_SHORT)
                } else {
                    // Empty text was already rejected above; toIntOrNull still returns null for
                    // text that is not a whole number or is out of Int range.
                    val fromPrice = fromEditText?.text.toString().toIntOrNull()
                    val toPrice = toEditText?.text.toString().toIntOrNull()
                    
                    if (fromPrice == null || toPrice == null) {
                        UiUtils.showToastMessage(UiUtils.getString(R.string.enter_min_max_price_error), Toast.LENGTH_SHORT)
                    } else if (fromPrice > toPrice) {
                        // Same check as code 8: the min may equal the max but not exceed it.
                        UiUtils.showToastMessage(UiUtils.getString(R.string.min_max_price_error), Toast.LENGTH_SHORT)
                    } else {
                        // The same steps as code 8, in the same order, on the non-luxe fragment's
                        // view model.
                        fragment.plpViewModel?.plpDelegate?.setManualMinPriceFacetValue(fromPrice)
                        fragment.plpViewModel?.plpDelegate?.setManualMaxPriceFacetValue(toPrice)
                        fragment.plpViewModel?.plpDelegate?.setManualPriceFacetValueSelected(true)
                        fragment.activityFragmentListener?.startLoader()
                        fragment.plpViewModel?.setFilterQuery(
                            fragment.plpViewModel?.plpDelegate?.filterProductList!!, true
                        )
                        // As in code 8, the dialog is dismissed only after the query is sent.
                        facetValueDialog.dismiss()
                    }
                }
            }
        }
    }
}
