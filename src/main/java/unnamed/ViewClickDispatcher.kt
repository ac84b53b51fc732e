/*
 * Routes one shared click callback to many unrelated screens and view holders, choosing the branch
 * by the integer kind given at construction and casting the stored target to the type that branch
 * expects. Each branch reads that target's fields and listeners, then dismisses a sheet or dialog,
 * toggles a check box, fires analytics or hands the click to a listener the target owns. Nothing
 * is kept between clicks. The kind and target must be paired correctly when the listener is
 * created, since a mismatched target throws ClassCastException on the first click.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.FirebaseEvents
import com.vallelia.ajio.analytics.utils.GAUtils
import com.vallelia.ajio.myaccount.sharedwithme.fragment.SharedWithMeDetailFragment
import com.vallelia.ajio.myaccount.sharedwithme.fragment.SharedWithMeListFragment
import com.vallelia.ajio.notifications.adapter.RewardsExpiryNotificationViewHolder
import com.vallelia.ajio.payment.adapter.PesdkCreditCardAdapter
import com.vallelia.ajio.payment.adapter.ReturnImageClickListener
import com.vallelia.ajio.payment.adapter.UPIAdapter
import com.vallelia.ajio.payment.adapter.UPIAdapter.UPIViewHolder
import com.vallelia.ajio.payment.fragment.CvvInfoBottomFragment
import com.vallelia.ajio.payment.fragment.ErrorBottomSheetDialog
import com.vallelia.ajio.payment.fragment.NPSBottomSheetFragment
import com.vallelia.ajio.payment.fragment.OrderConfirmationFragment
import com.vallelia.ajio.payment.fragment.PaymentReviewBagBsFragment
import com.vallelia.ajio.payment.listener.ClickListener
import com.vallelia.ajio.payment.offer.PesdkOfferBsFragment
import com.vallelia.ajio.payment.utils.CalculatePriceRequestType
import com.vallelia.ajio.payment.utils.NetBankingUtil
import com.vallelia.ajio.payment.utils.PaymentAnalyticsManager
import com.vallelia.ajio.payment.utils.PaymentUtil
import com.vallelia.ajio.payment.view.PaymentActivity
import com.vallelia.ajio.payment.viewholder.AjioWalletViewHolder
import com.vallelia.ajio.payment.viewholder.CheckoutDeliveryViewHolder
import com.vallelia.ajio.payment.viewholder.CheckoutOrderSummaryViewHolder
import com.vallelia.ajio.payment.viewholder.CheckoutPaymentViewHolder
import com.vallelia.ajio.payment.viewholder.ConfirmedDeliveryAddressViewHolder
import com.vallelia.ajio.payment.viewholder.EMIUtil
import com.vallelia.ajio.payment.viewholder.PeSdkOfferViewHolder
import com.vallelia.ajio.payment.viewholder.PesdkInternalWalletVerifyVH
import com.vallelia.ajio.payment.viewholder.PesdkNetBankingViewHolder
import com.vallelia.ajio.pdp.fragment.FreebiesBottomSheet
import com.vallelia.ajio.pdprefresh.bottompopup.BankOffersPopupFragment
import com.vallelia.ajio.pdprefresh.bottompopup.OffersPopNewFragment
import com.vallelia.ajio.pdprefresh.bottompopup.OffersPopupFragment
import com.vallelia.ajio.pdprefresh.bottompopup.SimilarToBottomSheetFragment
import com.vallelia.ajio.pdprefresh.compose.sortfilter.SortFilterRatingsFragment
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Payment.EMI
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.DialogUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.share.ShareUtils
import timber.log.Timber

/**
 * Shared click listener; [kind] selects which handler runs for the wrapped [target].
 */
class ViewClickDispatcher(val target: Any?, val kind: Int) : View.OnClickListener {

    /**
     * Reads target once into a local, then dispatches on kind and, for some kinds, on the clicked
     * view's id. Kinds 0 through 28 have their own branches, and any other value falls to the last
     * branch, which treats the target as a SortFilterRatingsFragment. Every branch returns without
     * a result, so a click that matches no inner condition simply does nothing.
     */
    override fun onClick(view: View) {
        val tmpTarget = target
        when (kind) {
            // Kind 0 handles the menu and footer actions of the shared-with-me detail screen. The
            // target must be a SharedWithMeDetailFragment.
            0 -> {
                val view2 = view
                val fragmentShareDetail = tmpTarget as SharedWithMeDetailFragment
                when (view2.id) {
                    R.id.fswmdMenuShare -> {
                        Timber.d("Share clicked")
                        val productListAdapter = fragmentShareDetail.productListAdapter
                        if (productListAdapter != null) {
                            val allSelectedItemsInOrder = productListAdapter.allSelectedItemsInOrder
                            // A null selection list becomes -1 rather than 0. It still fails the
                            // size > 0 check below, but the analytics label then reads
                            // "option_count:-1", which tells a missing list apart from an empty
                            // one.
                            val size = allSelectedItemsInOrder?.size ?: -1
                            // The tap is logged before any validation, so it is recorded even when
                            // sharing is refused for an empty selection or an offline user.
                            pushButtonTap(AnalyticsManager.Companion, AnalyticsManager.instance.gtmEvents, "Share_SharedWithMeDetail_Share", TextConcat.join("Share_SharedWithMeDetail_Share_option_count:", size))
                            // Three checks run in order: at least one item selected, user online,
                            // then the closet-share config flag. Each failure ends with its own
                            // toast or offline handling.
                            if (size > 0) {
                                if (fragmentShareDetail.mUserViewModel.isUserOnline) {
                                    // Sharing only runs while the "android_closet_share" remote
                                    // flag is on. Otherwise the user gets a generic "Unable to
                                    // share" toast.
                                    if (AppUtils.readConfigFlag(AJIOApplication.Companion, ConfigManager.Companion, "android_closet_share")) {
                                        // The progress view is shown before the share text and URL
                                        // are built and handed to ShareUtils, which also receives
                                        // the fragment itself.
                                        fragmentShareDetail.binding.fswmdProgressView.show()
                                        // The !! relies on the size > 0 check above, which can
                                        // only pass when the list is non-null.
                                        val shareMsg = fragmentShareDetail.sharedWithMeViewModel.prepareShareText(allSelectedItemsInOrder!!, UserInformation.getInstance(fragmentShareDetail.requireContext().applicationContext).userName)
                                        val fullUrl = fragmentShareDetail.sharedWithMeViewModel.getClosetSharingFullUrl(allSelectedItemsInOrder)
                                        val fragment = fragmentShareDetail
                                        ShareUtils.getShortDynamicURL(shareMsg, fullUrl, fragment)
                                        return
                                    } else {
                                        // The accessibility resource string is passed alongside
                                        // the plain message so the toast can carry a spoken
                                        // variant of the same text.
                                        val accessibleErrorMessage = UiUtils.getString(R.string.acc_error_message)
                                        showFormattedToast(arrayOf<Any?>("Unable to share. Please try again later."), 1, accessibleErrorMessage, "format(...)", "Unable to share. Please try again later.")
                                        return
                                    }
                                } else {
                                    fragmentShareDetail.onUserOffline()
                                    return
                                }
                            } else {
                                val errorMessage = UiUtils.getString(R.string.acc_error_message)
                                showFormattedToast(arrayOf<Any?>("Min. 1 product to be selected."), 1, errorMessage, "format(...)", "Min. 1 product to be selected.")
                                return
                            }
                        }
                    }
                    R.id.fswmdMenuDelete -> {
                        val selectedItems = fragmentShareDetail.productListAdapter?.allSelectedItemsInOrder
                        // This uses the same -1 convention as the share branch: a null adapter or
                        // list yields -1, which is logged and then rejected as "no selection".
                        val size = selectedItems?.size ?: -1
                        pushButtonTap(AnalyticsManager.Companion, AnalyticsManager.instance.gtmEvents, "Share_SharedWithMeDetail_Delete", TextConcat.join("Share_SharedWithMeDetail_Delete_option_count:", size))
                        if (size > 0) {
                            val items = selectedItems!!
                            // The negative button gets its own listener, built with kind 3, while
                            // the positive button carries the fragment and the selected items so
                            // it can delete exactly this snapshot of the selection.
                            val listener = DialogButtonClickListener(3)
                            val builder = AlertDialog.Builder(fragmentShareDetail.requireActivity())
                            builder.setMessage("Are you sure to delete the selected items?").setPositiveButton(R.string.yes, DialogClickListener2(fragmentShareDetail, items, 1)).setNegativeButton(R.string.no, listener)
                            // The dialog is shown only while the fragment is attached, not being
                            // removed and visible. In any other state the built dialog is dropped
                            // without a message.
                            if (fragmentShareDetail.isAdded && !fragmentShareDetail.isRemoving && fragmentShareDetail.isVisible) {
                                builder.show()
                                return
                            } else {
                                return
                            }
                        } else {
                            val str = UiUtils.getString(R.string.acc_alert_message)
                            showFormattedToast(arrayOf<Any?>("Min. 1 product to be selected."), 1, str, "format(...)", "Min. 1 product to be selected.")
                            return
                        }
                    }
                    R.id.fswmdMenuSaveToCloset -> {
                        // Save-to-closet reads allSelectedProductsInOrder, whereas share and
                        // delete read allSelectedItemsInOrder, so this action works on product
                        // objects rather than selection items.
                        val selectedProducts = fragmentShareDetail.productListAdapter?.allSelectedProductsInOrder
                        val selectedProductsSize = selectedProducts?.size ?: -1
                        pushButtonTap(AnalyticsManager.Companion, AnalyticsManager.instance.gtmEvents, "Share_SharedWithMeDetail_SaveToCloset", TextConcat.join("Share_SharedWithMeDetail_SaveToCloset_option_count:", selectedProductsSize))
                        if (selectedProductsSize > 0) {
                            if (fragmentShareDetail.mUserViewModel.isUserOnline) {
                                val products = selectedProducts!!
                                // The lifecycle guard is checked after the online check. An
                                // offline user gets onUserOffline even if the fragment is
                                // detaching.
                                if (fragmentShareDetail.isAdded && !fragmentShareDetail.isRemoving && fragmentShareDetail.isVisible) {
                                    fragmentShareDetail.binding.fswmdProgressView.show()
                                    fragmentShareDetail.sharedWithMeViewModel.initAddToCloset(products)
                                    return
                                } else {
                                    return
                                }
                            } else {
                                fragmentShareDetail.onUserOffline()
                                return
                            }
                        } else {
                            val str = UiUtils.getString(R.string.acc_error_message)
                            showFormattedToast(arrayOf<Any?>("Min. 1 product to be selected."), 1, str, "format(...)", "Min. 1 product to be selected.")
                            return
                        }
                    }
                    R.id.fswmdTvRestoreItems -> {
                        // sharedWithMe is late-initialized and may not be set yet
                        val sharedWithMe = try {
                            fragmentShareDetail.sharedWithMe
                        } catch (e: UninitializedPropertyAccessException) {
                            null
                        }
                        // Restoring needs both the late-initialized sharedWithMe and its
                        // shareProductExperience. If either is missing, the click falls through
                        // and does nothing.
                        if (sharedWithMe != null && sharedWithMe.shareProductExperience != null) {
                            fragmentShareDetail.binding.fswmdProgressView.show()
                            val viewModel = fragmentShareDetail.sharedWithMeViewModel
                            // These calls re-read the fragment property instead of the local copy.
                            // They are reached only after the null checks above have passed.
                            val shortLink = fragmentShareDetail.sharedWithMe.shareProductExperience!!.shortLink
                            viewModel.restoreItems(shortLink, fragmentShareDetail.sharedWithMe.shareProductExperience!!.id)
                            return
                        }
                    }
                    R.id.fswmdTvContinueShopping -> {
                        // Navigation back to home is delegated to the detail listener, with no
                        // selection or online checks.
                        fragmentShareDetail.sharedWithMeDetailListener.toHomeFromDetail()
                        return
                    }
                    else -> return
                }
            }
            // Kind 1 covers the shared-with-me list screen, which reuses the same footer view ids
            // as the detail screen but routes them to its own optional listener.
            1 -> {
                val view3 = view
                val fragmentSharedDetailList = tmpTarget as SharedWithMeListFragment
                when (view3.id) {
                    R.id.fswmdTvRestoreItems -> {
                        // On this screen the restore id leads to the closet screen instead of
                        // restoring items. When the listener is null the click is ignored.
                        fragmentSharedDetailList.listener?.toClosetScreen()
                        return
                    }
                    R.id.fswmdTvContinueShopping -> {
                        val listener = fragmentSharedDetailList.listener
                        if (listener != null) {
                            listener.toHome()
                            return
                        } else {
                            return
                        }
                    }
                    else -> return
                }
            }
            2 -> {
                // Kind 2 turns a tap on a rewards-expiry notification row into an analytics event
                // plus an item-click callback. The row is skipped entirely when the holder has no
                // clickListener.
                val holderReward = tmpTarget as RewardsExpiryNotificationViewHolder
                val clickListener = holderReward.clickListener
                if (clickListener != null) {
                    val bundle2 = Bundle()
                    // The holder must be bound to a row. Its adapter position indexes
                    // notificationsList directly and is reused below as NOTIFICATION_POSITION.
                    val notifications = holderReward.notificationsList!![holderReward.getAdapterPosition()]
                    val parms = Bundle()
                    // Only notiType 5001 is labelled "order", and any other type is labelled
                    // "offer". For example, a row with notiType 5001 sends notification_type
                    // "order" to both analytics calls.
                    if (notifications.notiType == 5001L) {
                        parms.putString("notification_type", "order")
                    } else {
                        parms.putString("notification_type", "offer")
                    }
                    // The same screen name is written under two keys, "screenname" and
                    // "screen_name".
                    parms.putString("screenname", AnalyticsManager.instance.gtmEvents.screenName)
                    parms.putString("screen_name", AnalyticsManager.instance.gtmEvents.screenName)
                    FirebaseEvents.instance.sendEvent("inapp_notification_clicked", parms)
                    // The notification type is read back from the bundle just filled in, with ""
                    // as the fallback if the key is absent.
                    AnalyticsManager.instance.newCustomEventsRevamp.newPushCustomEvent(AnalyticsManager.instance.newCustomEventsRevamp.EC_NOTI_INTERACTION, "notification click", parms.getString("notification_type", ""), "notification_click", "notification screen", "notification screen", AnalyticsManager.instance.newEEcommerceEventsRevamp.prevScreen, AnalyticsHelper.buildScreenData(AnalyticsManager.Companion), null)
                    bundle2.putString("DEEP_LINK_MY_ACCOUNT", notifications.deepLinkUrl)
                    bundle2.putInt("NOTIFICATION_POSITION", holderReward.getAdapterPosition())
                    // The listener gets the deep link and the position in a bundle, plus the raw
                    // notiType so it can tell the row types apart.
                    clickListener.onItemClick(bundle2, notifications.notiType)
                    return
                }
                return
            }
            3 -> {
                // Kind 3 forwards the tap to the credit-card adapter's listener when one is set.
                val adapter = tmpTarget as PesdkCreditCardAdapter
                val listener = adapter.ccListener
                listener?.showalertDiaolog()
                return
            }
            4 -> {
                val listener = tmpTarget as ReturnImageClickListener
                listener.onAddImage()
                return
            }
            // Kind 5 selects a UPI app row. The clicked view's tag must be its UPIViewHolder,
            // since the tag supplies the tapped position.
            5 -> {
                val view2 = view
                val adapter = tmpTarget as UPIAdapter
                // Tapping the row that is already selected does nothing. For example, with
                // selectedPosition 2, tapping position 2 returns at once, while tapping position 3
                // sets selectedPosition to 3 and redraws the list.
                if (adapter.selectedPosition != (view2.tag as UPIViewHolder).position) {
                    adapter.selectedPosition = (view2.tag as UPIViewHolder).position
                    // The whole list is refreshed so the previously selected row can redraw as
                    // unselected.
                    adapter.notifyDataSetChanged()
                    val listener = adapter.upiListener
                    // Existing price validation is cleared first, then a new price calculation is
                    // requested for the chosen app. The upiApps !! assumes the app list has been
                    // set.
                    listener.refreshPriceValidation(null)
                    listener.calculatePrice(CalculatePriceRequestType.INTENT_UPI, adapter.upiApps!![adapter.selectedPosition])
                    PaymentAnalyticsManager.sendEvent("Individual UPI selected -" + adapter.upiApps!![adapter.selectedPosition], "Individualupi_selected")
                    return
                }
                return
            }
            6 -> {
                val fragment = tmpTarget as CvvInfoBottomFragment
                fragment.dismissAllowingStateLoss()
                return
            }
            7 -> {
                val layout = tmpTarget as ErrorBottomSheetDialog
                // Kind 7 closes the error sheet only when the network is available. While offline,
                // the tap leaves the sheet in place.
                if (PaymentUtil.isNetworkAvailable(layout.getContext())) {
                    layout.dismissAllowingStateLoss()
                    return
                } else {
                    return
                }
            }
            8 -> {
                // The target is cast to the framework android.app.AlertDialog, not the appcompat
                // AlertDialog imported above. An appcompat dialog passed with kind 8 would fail
                // this cast.
                val dialog: Dialog = tmpTarget as android.app.AlertDialog
                dialog.dismiss()
                return
            }
            9 -> {
                val view2 = view
                val bottomSheetFragment = tmpTarget as NPSBottomSheetFragment
                // Either of the two close ids dismisses the NPS sheet. Submit is handled below,
                // and any other id does nothing.
                if (view2.id == R.id.frIvClose || view2.id == R.id.frvClose) {
                    bottomSheetFragment.dismissAllowingStateLoss()
                    return
                } else if (view2.id == R.id.frTvSubmit) {
                    // Submit acts only when the sheet's target fragment exists and is an
                    // OrderConfirmationFragment. Otherwise the click is dropped without dismissing
                    // the sheet.
                    bottomSheetFragment.getTargetFragment()?.let { fragment ->
                        if (fragment is OrderConfirmationFragment) {
                            // With the NPS section hidden, submit only
                            // returns home; otherwise the rating and comments are sent.
                            if (bottomSheetFragment.npsView.visibility == View.GONE) {
                                fragment.take2Home()
                            } else {
                                fragment.onExpandedNpsSubmit(bottomSheetFragment.rating, bottomSheetFragment.npsView.comments)
                            }
                            return
                        }
                        return
                    }
                }
            }
            10 -> {
                (tmpTarget as PaymentReviewBagBsFragment).dismissAllowingStateLoss()
                // The sheet is dismissed first, then the click is passed on to oosClickListener
                // with tvReviewBag as the view. That listener therefore sees the review-bag view,
                // not the view that was actually tapped.
                tmpTarget.oosClickListener?.onClick(tmpTarget.tvReviewBag)
                return
            }
            11 -> {
                (tmpTarget as PesdkOfferBsFragment).dismiss()
                return
            }
            12 -> {
                val util = tmpTarget as NetBankingUtil
                // A selectedBankIndex of -1 means no bank has been chosen. Payment is attempted
                // only for any other index, and the -1 case shows a "Please select bank" toast.
                if (util.selectedBankIndex != -1) {
                    util.proceedTOPay()
                } else {
                    // The accessibility alert format is filled with the same message, giving the
                    // toast its spoken text.
                    DialogUtil.showLongToast("Please select bank", String.format(UiUtils.getString(R.string.acc_alert_message), "Please select bank"))
                }
                return
            }
            13 -> {
                val activity = tmpTarget as PaymentActivity
                activity.onNavigationClick()
                return
            }
            14 -> {
                val view2 = view
                val holder = tmpTarget as AjioWalletViewHolder
                if (view2.id == R.id.oselrTvMoreDetails) {
                    // The label is switched to "- Less details" before the listener expands the
                    // points breakdown. Only the more-details view id triggers this branch.
                    holder.moreDetailsText.text = "- Less details"
                    val listener = holder.orderConfirmListener
                    // Every points total held by the holder, together with its earned-points
                    // listener, is passed so the listener can build the expanded view.
                    listener.expandEarnedPoints(holder.totalEarnedPoints, holder.ajioWalletAmount, holder.loyaltyEarnedPoints, holder.relianceOnePoints, holder.taaraEarnedPoints, holder.earnedPointsClickListener)
                    return
                }
                return
            }
            15 -> {
                val checkBox = (tmpTarget as CheckoutDeliveryViewHolder).checkBox
                // Kinds 15, 16 and 17 make the whole row toggle its check box. Any listener
                // attached to the check box then reacts to the flipped state.
                checkBox.isChecked = !checkBox.isChecked
                return
            }
            16 -> {
                val expandCheckBox = (tmpTarget as CheckoutOrderSummaryViewHolder).expandCheckBox
                expandCheckBox.isChecked = !expandCheckBox.isChecked
                return
            }
            17 -> {
                val checkBox = (tmpTarget as CheckoutPaymentViewHolder).checkBox
                checkBox.isChecked = !checkBox.isChecked
                return
            }
            18 -> {
                val view2 = view
                val holder = tmpTarget as ConfirmedDeliveryAddressViewHolder
                if (view2.id == R.id.odarTvViewAddress) {
                    // Only the view-address id expands the address, passing the holder's
                    // cartOrder. Other ids in the row are ignored.
                    holder.listener.expandDeliveryAddress(tmpTarget.cartOrder)
                    return
                }
                return
            }
            19 -> {
                // Kind 19 starts an EMI payment for the selected bank and instrument, or shows a
                // toast when no bank has been picked.
                val util = tmpTarget as EMIUtil
                val selectedBankIndex = util.selectedBankIndex
                if (selectedBankIndex == -1) {
                    // The select_bank resource string is used as the toast text and is also
                    // inserted into the accessibility alert format.
                    val bankNameToAvoid = AJIOApplication.context.getString(R.string.select_bank)
                    DialogUtil.showLongToast(bankNameToAvoid, String.format(UiUtils.getString(R.string.acc_alert_message), bankNameToAvoid))
                } else if (selectedBankIndex != -1) {
                    val emi = EMI()
                    // The EMI bank name and code come from selectedInstrument. Both stay null if
                    // no instrument is set, even though a bank index has been chosen.
                    emi.bankName = util.selectedInstrument?.name
                    emi.code = util.selectedInstrument?.instrument_code
                    val provider = util.paymentInfoProvider
                    val paymentResponse = provider.tenantResponse
                    // The payment request is built only when the provider has a tenant response
                    // and the util has a clickListener. If either is missing, the click ends
                    // silently.
                    if (paymentResponse != null) {
                        val clickListener = util.clickListener
                        if (clickListener != null) {
                            // The EMI details, tenant response, the instrument's price validation
                            // and the provider's net payable amount are combined into the request
                            // passed to doPayWithEMI.
                            val payByEMI = PaymentUtil.payByEMI(emi, paymentResponse, util.selectedInstrument?.priceValidation, provider.netPayable)
                            clickListener.doPayWithEMI(payByEMI)
                            return
                        }
                        return
                    }
                    return
                }
                return
            }
            20 -> {
                val holder = tmpTarget as PeSdkOfferViewHolder
                // The analytics event is sent through the listener before the offers view is
                // opened. If the listener is null, both listener calls are skipped but the
                // PaymentAnalyticsManager event is still sent.
                holder.listener?.sendNewCustomEvent(holder.newCustomEventsRevamp.EC_CHECKOUT_INTERACTIONS, "spc interaction", "View more selected in offer section", "spc_interaction", null)
                PaymentAnalyticsManager.sendEvent("View more selected in banners section ", "Banners_viewmore ")
                holder.listener?.showOffersView()
                return
            }
            21 -> {
                (tmpTarget as ClickListener?)?.doPayWIthInternalWallet()
                return
            }
            22 -> {
                val vh = tmpTarget as PesdkInternalWalletVerifyVH
                val clickListener = vh.clickListener
                // The listener is read and null-checked separately for the OTP sheet and for the
                // custom event. The two GTM events below are pushed even when there is no
                // listener.
                if (clickListener != null) {
                    clickListener.showVerifyOTPBottomSheet()
                }
                val clickListener2 = vh.clickListener
                if (clickListener2 != null) {
                    clickListener2.sendNewCustomEvent(AnalyticsManager.instance.newCustomEventsRevamp.EC_CHECKOUT_INTERACTIONS, "wallet verify", "verify by otp", "wallet_verify", null)
                }
                AnalyticsManager.instance.gtmEvents.pushButtonTapEvent("spc wallet verify otp", "", "single page checkout")
                AnalyticsManager.instance.gtmEvents.pushCheckoutInteractionsEvent("wallet verify", "click", "checkout_wallet_verify_click", "single page checkout")
                return
            }
            23 -> {
                val holder = tmpTarget as PesdkNetBankingViewHolder
                val clickListener = holder.clickListener
                if (clickListener != null) {
                    // Net banking starts only through the holder's clickListener. Without one the
                    // tap is ignored.
                    clickListener.startNetBanking()
                    return
                }
                return
            }
            24 -> {
                val fragment = tmpTarget as FreebiesBottomSheet
                fragment.dismiss()
                return
            }
            25 -> {
                val fragment2 = tmpTarget as BankOffersPopupFragment
                fragment2.dismiss()
                return
            }
            26 -> {
                val fragment2 = tmpTarget as OffersPopNewFragment
                fragment2.dismiss()
                return
            }
            27 -> {
                (tmpTarget as OffersPopupFragment).dismiss()
                return
            }
            28 -> {
                val fragment = tmpTarget as SimilarToBottomSheetFragment
                // The product bundle is built from pdpInfoProvider's product, which may be null
                // when there is no provider. productName is recorded as the previous screen type,
                // and the sheet is dismissed only after the event is pushed.
                fragment.newCustomEvents.newPushCustomEvent("product details interactions", "go to product", "click", "product_details_interactions", "pdp screen", "pdp screen", bundle = GAUtils.getPDPBundleData(fragment.pdpInfoProvider?.product), previousScreenType = fragment.productName)
                tmpTarget.dismissAllowingStateLoss()
                return
            }
            else -> {
                (tmpTarget as SortFilterRatingsFragment).dismiss()
                return
            }
        }
    }
}
