/*
 * Runs one deferred UI step per instance, picked by the integer action code, with target and
 * argument cast to the types that step expects. Most steps set a spoken description on a view and
 * then move accessibility focus to it. Others show a rating bottom sheet when the existence check
 * allows it, scroll an order list to a deep-linked order, refresh checkout pricing, open the soft
 * keyboard, or log return-request image names as an analytics event. Each branch casts with `as`,
 * so a code paired with the wrong target or argument throws ClassCastException when run executes,
 * not when the runnable is built; codes outside 0 to 21 do nothing.
 */
package unnamed

import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.data.repo.OrderListFunctionalRepo
import com.vallelia.ajio.home.landingpage.fragment.HomePageRatingFragment
import com.vallelia.ajio.myaccount.address.fragment.AddAddressFragment
import com.vallelia.ajio.myaccount.giftcard.bottomsheet.BottomSheetAddGiftCardFragment
import com.vallelia.ajio.myaccount.order.compose.fragment.OrderSummaryFragment
import com.vallelia.ajio.myaccount.order.exchangereturn.activity.ExchangeReturnVerifyActivity
import com.vallelia.ajio.myaccount.order.fragment.OrderListFragment
import com.vallelia.ajio.myaccount.order.fragment.ReturnOrderDetailsFragment
import com.vallelia.ajio.payment.fragment.CODCaptchaFragment
import com.vallelia.ajio.payment.fragment.CODFrictionFragment
import com.vallelia.ajio.payment.fragment.CheckoutFragment
import com.vallelia.ajio.payment.fragment.EarnedPointsBottomSheetFragment
import com.vallelia.ajio.payment.fragment.MobileOtpBottomSheetFragment
import com.vallelia.ajio.pdprefresh.holders.PDPRvHolder
import com.vallelia.ajio.pdprefresh.holders.PriceBrandHolder
import com.vallelia.ajio.plp.filters.fragment.CategoryFilterFragment
import com.vallelia.ajio.plp.fragment.NewProductListFragment
import com.vallelia.ajio.ratings.fragment.RatingBottomSheetFragment
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Payment.PriceValidation
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.accessibilityFocus
import com.vallelia.ajio.view.BaseSplitActivity
import com.vallelia.ajio.web.CustomWebViewActivity

/**
 * Posted runnable that performs one of several UI actions, chosen by [action],
 * on [target] with [argument].
 */
class AccessibilityActionRunnable(val target: Any?, val argument: Any?, val action: Int) : Runnable {
    /**
     * The branches touch views and fragments, so this must run on the main thread, for example
     * when posted to a View or a main-looper Handler.
     */
    override fun run() {
        when (action) {
            // Codes 0, 3, 6, 7 and 8 share one pattern: the sheet is shown under a fixed tag only
            // when checkIfRatingFragmentExists returns false for the host's child manager, and the
            // smart cast after `as` lets target be used with its cast type in the show call.
            0 -> if (!AppUtils.getInstance().checkIfRatingFragmentExists((target as HomePageRatingFragment).childFragmentManager)) {
                (argument as RatingBottomSheetFragment).show(target.childFragmentManager, "RatingBottomSheetFragment")
            }

            // A null argument still clears the description before focus is requested; if
            // accessibilityMessageView is null, neither step happens.
            1 -> {
                val fragment = target as AddAddressFragment
                val textView = fragment.accessibilityMessageView
                if (textView != null) {
                    textView.contentDescription = argument as String?
                }
                fragment.accessibilityMessageView?.accessibilityFocus()
            }

            // The dialog title placed into the alert-popup format depends on isAddWallet, so the
            // same layout is announced as either the add-wallet or the check-balance popup.
            2 -> {
                val fragment = target as BottomSheetAddGiftCardFragment
                val constraintLayout2 = argument as ConstraintLayout?
                if (fragment.isAddWallet) {
                    if (constraintLayout2 != null) {
                        constraintLayout2.contentDescription = String.format(UiUtils.getString(R.string.acc_alert_popup), UiUtils.getString(R.string.ag_add_wallet_dialog_title))
                    }
                } else if (constraintLayout2 != null) {
                    constraintLayout2.contentDescription = String.format(UiUtils.getString(R.string.acc_alert_popup), UiUtils.getString(R.string.ag_check_balance_dialog_title))
                }
                if (constraintLayout2 != null) {
                    constraintLayout2.accessibilityFocus()
                }
            }

            3 -> {
                if (!AppUtils.getInstance().checkIfRatingFragmentExists((target as OrderSummaryFragment).childFragmentManager)) {
                    (argument as RatingBottomSheetFragment).show(target.childFragmentManager, "RatingBottomSheetFragment")
                }
            }

            // Argument must be non-null whenever the activity has a view model, because of the
            // `!!` below; without a view model nothing is logged.
            4 -> {
                val activity = target as ExchangeReturnVerifyActivity
                val entry = argument as CartEntry?
                val orderDetailViewModel = activity.orderDetailViewModel
                if (orderDetailViewModel != null) {
                    val append = StringBuilder()
                    val imageInfoList = entry!!.imageInfoList
                    // Each image name is followed by "| ", and a null entry or name becomes
                    // "empty", so names a and null give "a| empty| "; a null list gives an empty
                    // string.
                    imageInfoList?.forEach { info ->
                        val imageName = info?.imageName ?: "empty"
                        append.append("$imageName| ")
                    }
                    val sb = append.toString()
                    val bundle = Bundle()
                    // A missing order id is stored as an empty string so the bundle key is always
                    // present.
                    bundle.putString("order_id", entry.orderId ?: "")
                    orderDetailViewModel.pushCustomEvent("return_debug", "return request created", "request response", sb, "return reason selection screen", bundle)
                }
            }

            // Target is the deep-linked order id and argument is the list fragment, the reverse of
            // the order used by most other codes.
            5 -> {
                val str = target as String
                val fragment = argument as OrderListFragment
                val size = OrderListFunctionalRepo.orderList.size
                for (i in 0 until size) {
                    // Ids are compared ignoring case, and rows with viewType 1 are skipped even
                    // when their id matches; break stops at the first match, so only one scroll
                    // starts.
                    if (OrderListFunctionalRepo.orderList[i].orderId.equals(str, true) && OrderListFunctionalRepo.orderList[i].viewType != 1) {
                        // prepareForDeepLinkScroll runs before the scroller gets its target
                        // position i.
                        fragment.prepareForDeepLinkScroll()
                        fragment.smoothScroller.targetPosition = i
                        val layoutManager = fragment.mRecyclerView.layoutManager
                        layoutManager?.startSmoothScroll(fragment.smoothScroller)
                        break
                    }
                }
                // The deep-link number is cleared whether or not a matching row was found.
                fragment.orderListViewModel.deepLinkOrderNumber = null
            }

            6 -> {
                if (!AppUtils.getInstance().checkIfRatingFragmentExists((target as OrderListFragment).childFragmentManager)) {
                    (argument as RatingBottomSheetFragment).show(target.childFragmentManager, "RatingBottomSheetFragment")
                }
            }

            7 -> {
                // Same as code 0, but the child manager comes from the fragment held by a
                // FragmentHolder.
                val holderFragment = (target as FragmentHolder).fragment
                if (!AppUtils.getInstance().checkIfRatingFragmentExists(holderFragment.childFragmentManager)) {
                    (argument as RatingBottomSheetFragment).show(holderFragment.childFragmentManager, "RatingBottomSheetFragment")
                }
            }

            8 -> {
                if (!AppUtils.getInstance().checkIfRatingFragmentExists((target as ReturnOrderDetailsFragment).childFragmentManager)) {
                    (argument as RatingBottomSheetFragment).show(target.childFragmentManager, "RatingBottomSheetFragment")
                }
            }

            9 -> {
                val fragment = target as CODCaptchaFragment
                // notificationLayout is used without a null check, and a null argument clears its
                // description.
                fragment.notificationLayout.contentDescription = argument as String?
                fragment.notificationLayout.accessibilityFocus()
            }

            10 -> {
                val linearLayout = target as LinearLayout?
                val fragment = argument as CODFrictionFragment
                if (linearLayout != null) {
                    // If popupTitleView is null, the nullable toString yields the text "null"
                    // inside the formatted description.
                    linearLayout.contentDescription = String.format(UiUtils.getString(R.string.acc_action_popup), fragment.popupTitleView?.text.toString())
                }
                if (linearLayout != null) {
                    linearLayout.accessibilityFocus()
                }
            }

            11 -> {
                val fragment = target as CheckoutFragment
                val validation = argument as PriceValidation?
                UiUtils.hideSoftinput(fragment.softInputTarget)
                val checkoutAdapter = fragment.checkoutAdapter
                if (checkoutAdapter != null) {
                    val luxeDetails = validation?.luxeDetails
                    // Luxe details are passed on only when both the validation and its luxeDetails
                    // are non-null.
                    if (luxeDetails != null) {
                        fragment.checkoutViewModel.setLuxeDetails(luxeDetails)
                    }
                    // Only a position above zero is refreshed, so position 3 rebinds row 3 while 0
                    // or a negative value skips the rebind.
                    if (checkoutAdapter.orderSummaryPosition > 0) {
                        checkoutAdapter.notifyItemChanged(checkoutAdapter.orderSummaryPosition)
                    }
                }
            }

            12 -> {
                val linearLayout2 = target as LinearLayout?
                if (linearLayout2 != null) {
                    // The argument text is put into the info-popup format as given; a null
                    // argument formats as "null".
                    linearLayout2.contentDescription = String.format(UiUtils.getString(R.string.acc_info_popup), argument as CharSequence?)
                }
                if (linearLayout2 != null) {
                    linearLayout2.accessibilityFocus()
                }
            }

            13 -> {
                val linearLayout3 = target as LinearLayout?
                val fragment = argument as EarnedPointsBottomSheetFragment
                if (linearLayout3 != null) {
                    // The earned amount goes through the rupee formatter and is prefixed with "You
                    // Earned " before being placed into the info-popup format.
                    linearLayout3.contentDescription = String.format(UiUtils.getString(R.string.acc_info_popup), "You Earned " + PriceFormattingUtils.getRsSymbolFormattedString(fragment.earnedAmount))
                }
                if (linearLayout3 != null) {
                    linearLayout3.accessibilityFocus()
                }
            }

            14 -> {
                val payMobileBottomSheetFragment = target as MobileOtpBottomSheetFragment
                val editText = argument as EditText
                val activity = payMobileBottomSheetFragment.activity
                // The keyboard is shown only while the fragment is attached to an activity that is
                // not finishing; "input_method" is the value of Context.INPUT_METHOD_SERVICE, and
                // flags 0 means no extra show flags.
                if (activity != null && !activity.isFinishing) {
                    val activity2 = payMobileBottomSheetFragment.activity
                    (activity2?.getSystemService("input_method") as InputMethodManager).showSoftInput(editText, 0)
                }
            }

            // A null argument is passed straight to setItems.
            15 -> (target as PDPRvHolder).setItems(argument as ArrayList<*>?)
            16 -> {
                val holder = target as PriceBrandHolder
                val contentDescription = argument as AjioTextView?
                val product = holder.productInfoProvider.product
                if (contentDescription != null) {
                    // Brand, name and the out-of-stock string are joined with ", "; a null product
                    // reads as "null, null, " followed by that string.
                    contentDescription.contentDescription = "${product?.brandName}, ${product?.name}, ${UiUtils.getString(R.string.revamp_oos)}"
                }
                if (contentDescription != null) {
                    contentDescription.accessibilityFocus()
                }
            }

            17 -> {
                val constraintLayout3 = target as ConstraintLayout?
                val fragment = argument as CategoryFilterFragment
                if (constraintLayout3 != null) {
                    // A null anywhere in this chain leaves facetName null, which String.format
                    // renders as "null".
                    val facetName = fragment.plpViewModel?.plpDelegate?.selectedFacetByUser?.name
                    constraintLayout3.contentDescription = String.format(UiUtils.getString(R.string.acc_action_popup), facetName)
                }
                if (constraintLayout3 != null) {
                    constraintLayout3.accessibilityFocus()
                }
            }

            18 -> {
                val newProductListFragment = target as NewProductListFragment
                val intValue = argument as Int
                // Input focus is looked up by adapter position and accessibility focus by layout
                // position; a row that is not currently laid out returns no view holder, so the
                // safe calls skip it.
                newProductListFragment.productRecyclerView?.findViewHolderForAdapterPosition(intValue)?.itemView?.requestFocus()
                newProductListFragment.productRecyclerView?.findViewHolderForLayoutPosition(intValue)?.itemView?.accessibilityFocus()
            }

            19 -> {
                val textView = target as TextView
                // The general form of codes 1 and 9 for any TextView: a null argument clears the
                // description, then focus moves to the view.
                textView.contentDescription = argument as String?
                textView.accessibilityFocus()
            }

            20 -> {
                // Target is the message and argument the activity, both nullable, handed as-is to
                // the static handler.
                BaseSplitActivity.handleSplitInstallMessage(target as String?, argument as BaseSplitActivity?)
            }

            21 -> {
                val activity = target as CustomWebViewActivity
                // The argument, often a page title, is placed into the webview format so the
                // toolbar title announces it when focus lands there.
                activity.binding.toolbarHeaderView.toolbarTitleTv.contentDescription = String.format(UiUtils.getString(R.string.acc_webview), argument as String?)
                activity.binding.toolbarHeaderView.toolbarTitleTv.accessibilityFocus()
            }

            // kinds 22, 23, 24 (the else branch): Juspay HyperSDK internals; the library runs its own copy
        }
    }
}
