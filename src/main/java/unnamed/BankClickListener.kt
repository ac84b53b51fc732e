/*
 * Routes clicks from many screens through one View.OnClickListener, where the integer kind picks a
 * branch in onClick. Each branch casts the untyped target and argument to the types that branch
 * expects, then forwards to callbacks on holders, adapters, fragments or activities. The object
 * keeps no state beyond its three constructor values, so every click reads fresh state from the
 * objects it was given. Many branches also push analytics events, usually before the callback that
 * acts on the screen. Kinds 0 to 28 each have a branch, and any other value falls through to the
 * banner-ad handler.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import com.drarorel.ril.core.utils.AjioDateUtil
import com.drarorel.ril.core.utils.NetworkUtil
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.FirebaseEvents
import com.vallelia.ajio.data.database.entity.Notifications
import com.vallelia.ajio.launch.ScreenOpener
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver
import com.vallelia.ajio.myaccount.order.fragment.ProductViewBreakup
import com.vallelia.ajio.myaccount.order.imps.IFSCBottomSheetFragment
import com.vallelia.ajio.myaccount.order.revamp.viewholder.ConsigmentProductViewHolder
import com.vallelia.ajio.myaccount.order.revamp.viewholder.ExchangeFailedVH
import com.vallelia.ajio.myaccount.order.revamp.viewholder.NewReturnProductViewHolder
import com.vallelia.ajio.myaccount.order.revamp.viewholder.ReturnRefundAmountHolder
import com.vallelia.ajio.myaccount.profile.EditProfileFragment
import com.vallelia.ajio.notifications.adapter.NewNotificationViewHolder
import com.vallelia.ajio.notifications.adapter.NotificationViewHolder
import com.vallelia.ajio.payment.OrderConfirmAdapterFragmentListener
import com.vallelia.ajio.payment.adapter.WalletAdapter
import com.vallelia.ajio.payment.emi.EmiListAdapter
import com.vallelia.ajio.payment.fragment.OrderConfirmationFragment
import com.vallelia.ajio.payment.listener.ClickListener
import com.vallelia.ajio.payment.netbanking.NetBankingListAdapter
import com.vallelia.ajio.payment.utils.InternalWalletUtil
import com.vallelia.ajio.payment.utils.PaymentAnalyticsManager
import com.vallelia.ajio.payment.utils.SERVERERROR
import com.vallelia.ajio.payment.view.PaymentActivity
import com.vallelia.ajio.payment.viewholder.CheckoutOrderSummaryViewHolder
import com.vallelia.ajio.payment.viewholder.OrderAssuredGiftsViewHolder
import com.vallelia.ajio.payment.viewholder.PesdkInternalWalletFailureVH
import com.vallelia.ajio.payment.viewholder.PesdkInternalWalletZeroBalanceVH
import com.vallelia.ajio.pdp.callbacks.IFreebiesItemListener
import com.vallelia.ajio.pdp.viewholders.FreebieItemHolder
import com.vallelia.ajio.pdp.viewholders.SimilarLinksHolder
import com.vallelia.ajio.pdprefresh.adapter.AllOfferMergeAdapter
import com.vallelia.ajio.pdprefresh.adapter.BankOfferPopupAdapter
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.fragments.NewProductDetailsFragment
import com.vallelia.ajio.pdprefresh.holders.LuxePdpLinkHolder
import com.vallelia.ajio.pdprefresh.holders.NewPromotionViewHolder
import com.vallelia.ajio.plp.PlpGAEnum
import com.vallelia.ajio.plp.adapter.BannerAdViewHolder
import com.vallelia.ajio.plp.delegates.PlpDelegate
import com.vallelia.ajio.ratings.listeners.RateReviewClickListener
import com.vallelia.ajio.ratings.utils.RatingGAutils
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Offers.BankOfferItem
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.ExchangeRequestFailed
import com.vallelia.ajio.services.data.Order.ReturnRefundLinksEnum
import com.vallelia.ajio.services.data.Order.ReturnRequest
import com.vallelia.ajio.services.data.Payment.ConvenienceFeePriceSplitUp
import com.vallelia.ajio.services.data.Payment.InstantDiscountInfo
import com.vallelia.ajio.services.data.Payment.InternalWalletDataHolder
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo
import com.vallelia.ajio.services.data.Product.LuxePdpLinks
import com.vallelia.ajio.services.data.Product.ProductPromotion
import com.vallelia.ajio.services.data.freebies.FreebieGift
import com.vallelia.ajio.services.entity.BannerAdData
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import dagger.hilt.android.internal.managers.FragmentComponentManager
import kotlin.jvm.internal.Ref

/**
 * Shared click listener; [kind] selects which screen action runs with [target] and [argument].
 */
class BankClickListener(
    val target: Any?,
    val argument: Any?,
    val kind: Int,
) : View.OnClickListener {
    /**
     * Dispatch depends on kind alone. Only kind 9 reads the clicked view v, through its tag. Each
     * branch begins with `as` casts, so a listener built with mismatched target or argument types
     * fails with ClassCastException on the first click, not when it is constructed.
     */
    override fun onClick(v: View) {
        when (kind) {
            // Sends the click event before opening the sheet. The sheet gets the entry's
            // convenience fee, the holder's order total quantity (0 when holder.cartEntry is null)
            // and this entry's quantity narrowed with toInt.
            0 -> {
                val holder = target as ProductViewBreakup
                val entry = argument as CartEntry
                holder.sendWhatsClickEvent()
                holder.launchBottomSheetFragment(
                    entry.convenienceFee,
                    holder.cartEntry?.orderTotalQuantity ?: 0,
                    entry.quantity.toInt(),
                )
            }
            1 -> {
                val fragment = target as IFSCBottomSheetFragment
                val url = argument as String
                // The web view opens only while the fragment is attached, because requireActivity
                // throws otherwise. The sheet is dismissed in both cases.
                if (fragment.activity != null) {
                    ScreenOpener.openInternalCustomWebView(fragment.requireActivity(), url, -1)
                }
                fragment.dismiss()
            }
            2 -> {
                val holder = target as ConsigmentProductViewHolder
                val order = argument as CartOrder
                // Nothing happens when the holder's listener is null.
                holder.orderDetailClickListener?.onNeedHelpClick(order)
            }
            3 -> {
                // Here target is the data and argument is the view holder, the reverse of most
                // branches, so callers must pass them in that order. No callback fires when the
                // exchange order id is null.
                val data = target as ExchangeRequestFailed
                val holder = argument as ExchangeFailedVH
                val exchangeId = data.exchangeOrderID
                if (exchangeId != null) {
                    holder.orderDetailClickListener?.onViewExchangeOrderClick(exchangeId)
                }
            }
            4 -> {
                val holder = target as NewReturnProductViewHolder
                // The argument is a Kotlin Ref.ObjectRef, the box used for a captured mutable
                // local. Its element is read at click time, so it reflects the request last
                // assigned rather than the one present when the listener was built. It must hold a
                // ReturnRequest.
                val currentReq = argument as Ref.ObjectRef<*>
                holder.orderDetailClickListener?.onShowRefundBreakUpClick(currentReq.element as ReturnRequest)
            }
            5 -> {
                val holder = target as ReturnRefundAmountHolder
                val currentReq = argument as ReturnRequest
                // Only the request's return id is passed on, tagged as a refund-breakup link.
                holder.returnRefundClickListener?.onLinkClicked(currentReq.returnId, ReturnRefundLinksEnum.REFUND_BREAKUP)
            }
            6 -> {
                val fragment = target as EditProfileFragment
                val view = argument as View
                // This event is pushed on every tap, before validation, so failed submissions are
                // recorded too.
                fragment.newCustomEventsRevamp.newPushCustomEvent(
                    fragment.newCustomEventsRevamp.EC_MY_ACC_INTERACTION,
                    "update_profile",
                    "",
                    "update_profile",
                    "edit profile screen",
                    "my account screen",
                    fragment.prevScreen,
                    null,
                    fragment.prevScreenType,
                )
                // The validator result is read once and reused below. A null validator counts as
                // not valid, so nothing is saved.
                val validated = fragment.formValidator?.validate() == true
                if (validated) {
                    UiUtils.hideSoftinput(fragment.softInputHost)
                }
                // Gender visibility is reapplied on every tap, whether or not the form is valid.
                // When the field is hidden, the gender sent is an empty string.
                val gender = if (AppUtils.getInstance().getFieldVisibility("GENDER")) {
                    fragment.genderLabel?.visibility = View.VISIBLE
                    fragment.genderContainer?.visibility = View.VISIBLE
                    // RadioGroup reports -1 when no button is checked. That case, and a lookup
                    // that finds no RadioButton under the argument view, both give an empty
                    // gender, so the argument view must contain the group.
                    val selectedId = fragment.genderRadioGroup.checkedRadioButtonId
                    if (selectedId > -1) {
                        view.findViewById<RadioButton>(selectedId)?.text?.toString() ?: ""
                    } else {
                        ""
                    }
                } else {
                    fragment.genderLabel?.visibility = View.GONE
                    fragment.genderContainer?.visibility = View.GONE
                    ""
                }
                if (validated) {
                    val profileInfo = HashMap<String, Any?>()
                    // The trim predicate drops leading and trailing characters up to and including
                    // space, which covers whitespace and control characters. For example, "
                    // abc\n" becomes "abc".
                    val firstName = fragment.firstName.text.toString().trim { it <= ' ' }
                    profileInfo["firstname"] = firstName
                    val lastName = fragment.lastName.text.toString().trim { it <= ' ' }
                    profileInfo["lastname"] = lastName
                    val username = fragment.screenName.text.toString().trim { it <= ' ' }
                    profileInfo["screenname"] = username
                    profileInfo["gender"] = gender
                    val mobileNumber = fragment.telephoneField.text.toString().trim { it <= ' ' }
                    profileInfo["mobilenumber"] = mobileNumber
                    // The otp key is present with a null value on every save.
                    profileInfo["otp"] = null
                    // dob is added only when the field text is non-null; otherwise the key is
                    // absent. The text is passed with a long month-name pattern and a numeric
                    // slash-separated pattern.
                    if (fragment.dateOfBirthField.text != null) {
                        profileInfo["dob"] = AjioDateUtil.convertDateToOutgoingFormat(
                            fragment.dateOfBirthField.text.toString(),
                            "dd MMMM yyyy",
                            "dd/MM/yyyy",
                        )
                    }
                    // Runs only on the validated path, after every field has been read.
                    fragment.saveProfile(profileInfo)
                }
            }
            7 -> {
                val holder = target as NewNotificationViewHolder
                // The position is bounds-checked at click time because it can be -1
                // (RecyclerView's NO_POSITION) or stale after the list changes. A null listener, a
                // null list or an out-of-range position makes the click do nothing.
                val notifications = argument as List<Notifications>?
                if (holder.itemClickListener != null && notifications != null &&
                    holder.adapterPosition < notifications.size &&
                    holder.adapterPosition >= 0
                ) {
                    val notificationItem = notifications[holder.adapterPosition]
                    val bundle = Bundle()
                    // Only a notiType of exactly 5001 gets "order"; every other value, including
                    // unknown ones, gets "offer". The same label is read back below as the event's
                    // third argument.
                    if (notificationItem.notiType == 5001L) {
                        bundle.putString("notification_type", "order")
                    } else {
                        bundle.putString("notification_type", "offer")
                    }
                    // The current screen name goes under two keys with identical values.
                    bundle.putString("screenname", AnalyticsManager.getInstance().gtmEvents.screenName)
                    bundle.putString("screen_name", AnalyticsManager.getInstance().gtmEvents.screenName)
                    FirebaseEvents.getInstance().sendEvent("inapp_notification_clicked", bundle)
                    AnalyticsManager.getInstance().newCustomEventsRevamp.newPushCustomEvent(
                        AnalyticsManager.getInstance().newCustomEventsRevamp.EC_NOTI_INTERACTION,
                        "notification click",
                        bundle.getString("notification_type", ""),
                        "notification_click",
                        "notification screen",
                        "notification screen",
                        AnalyticsManager.getInstance().newEEcommerceEventsRevamp.prevScreen,
                        null,
                        AnalyticsHelper.getPrevScreenType(AnalyticsManager.Companion),
                    )
                    // A fresh Bundle is built on each click with the deep link and the clicked
                    // position, so nothing carries over between clicks.
                    val extras = Bundle()
                    extras.putString("DEEP_LINK_MY_ACCOUNT", notificationItem.deepLinkUrl)
                    extras.putInt("NOTIFICATION_POSITION", holder.adapterPosition)
                    holder.itemClickListener?.onItemClick(extras, notificationItem.notiType)
                }
            }
            8 -> {
                // Same bounds checks and analytics as kind 7; only what is handed to the listener
                // differs.
                val holder = target as NotificationViewHolder
                val notifications = argument as List<Notifications>?
                if (holder.itemClickListener != null && notifications != null &&
                    holder.adapterPosition < notifications.size &&
                    holder.adapterPosition >= 0
                ) {
                    val notificationItem = notifications[holder.adapterPosition]
                    val bundle = Bundle()
                    if (notificationItem.notiType == 5001L) {
                        bundle.putString("notification_type", "order")
                    } else {
                        bundle.putString("notification_type", "offer")
                    }
                    bundle.putString("screenname", AnalyticsManager.getInstance().gtmEvents.screenName)
                    bundle.putString("screen_name", AnalyticsManager.getInstance().gtmEvents.screenName)
                    FirebaseEvents.getInstance().sendEvent("inapp_notification_clicked", bundle)
                    AnalyticsManager.getInstance().newCustomEventsRevamp.newPushCustomEvent(
                        AnalyticsManager.getInstance().newCustomEventsRevamp.EC_NOTI_INTERACTION,
                        "notification click",
                        bundle.getString("notification_type", ""),
                        "notification_click",
                        "notification screen",
                        "notification screen",
                        AnalyticsManager.getInstance().newEEcommerceEventsRevamp.prevScreen,
                        null,
                        AnalyticsHelper.getPrevScreenType(AnalyticsManager.Companion),
                    )
                    // Unlike kind 7, this reuses the holder's own itemBundle. The deep-link key is
                    // overwritten each click, any other keys already in that bundle stay, and no
                    // position is added.
                    holder.itemBundle.putString("DEEP_LINK_MY_ACCOUNT", notificationItem.deepLinkUrl)
                    holder.itemClickListener?.onItemClick(holder.itemBundle, notificationItem.notiType)
                }
            }
            9 -> {
                val adapter = target as WalletAdapter
                val paymentInstruments = argument as List<PaymentInstrumentInfo>
                // The clicked view's tag must be a WalletViewHolder. Its position is stored on the
                // adapter first, so the listener calls and item lookups below all use the same
                // index.
                val viewHolder = v.tag as WalletViewHolder
                adapter.selectedPosition = viewHolder.selectedPos
                val orderConfirmAdapterListener = adapter.walletListener
                // The listener is told the new position, its price validation is refreshed with
                // null, then the price is computed from the instrument at that index.
                // paymentInstruments and adapter.walletItems share that index, so they must be in
                // the same order and long enough.
                orderConfirmAdapterListener.clickPosition(adapter.selectedPosition)
                orderConfirmAdapterListener.refreshPriceValidation(null)
                orderConfirmAdapterListener.calculatePrice(paymentInstruments[adapter.selectedPosition])
                PaymentAnalyticsManager.sendEvent(
                    "Individual wallets selected -" + adapter.walletItems[adapter.selectedPosition],
                    "Individualwallet_selected",
                )
            }
            10 -> {
                val adapter = target as WalletAdapter
                val viewHolder = argument as WalletViewHolder
                // Uses the position stored in the holder, not the adapter's selectedPosition.
                adapter.walletListener.doPayWithWallet(viewHolder.selectedPos)
            }
            11 -> {
                val adapter = target as EmiListAdapter
                val view = argument as View
                // The argument view's tag must be an Int item index, or the cast throws.
                adapter.emiListener.clickProceed(view.tag as Int)
            }
            12 -> {
                val fragment = target as OrderConfirmationFragment
                val context = argument as Context
                // The tap event is pushed, both rating preferences are written and the fragment is
                // flagged before the store is opened with the passed context.
                AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("AppRating_popup", "Ratenow", "order confirmation screen")
                fragment.appPreferences.disableRatingDialog(true)
                fragment.appPreferences.setShowRatingOnLP(false)
                fragment.isRateNowClicked = true
                Utility.openGooglePlay(context)
            }
            13 -> {
                val adapter = target as NetBankingListAdapter
                val view = argument as View
                // As in kind 11, the tag must be an Int index, but the proceed call goes to the
                // net banking listener.
                adapter.nbListener.clickProceed(view.tag as Int)
            }
            14 -> {
                // Both values may be null. A null listener makes this do nothing, and null
                // discount info passes a null URL.
                val listener = target as ClickListener?
                val instantDiscountInfo = argument as InstantDiscountInfo?
                listener?.showStaticlink(instantDiscountInfo?.tncURL)
            }
            15 -> {
                val activity = target as PaymentActivity
                val serverError = argument as SERVERERROR?
                if (NetworkUtil.isConnectedToInternet(AJIOApplication.getContext())) {
                    activity.snackbar?.dismiss()
                } else {
                    activity.showDialogue(activity, serverError)
                }
            }
            16 -> {
                val holder = target as CheckoutOrderSummaryViewHolder
                val priceSplit = argument as ConvenienceFeePriceSplitUp
                // The event is sent before the listener is asked to show fee details for this
                // price split.
                AnalyticsManager.getInstance().gtmEvents.gtmEventsToGaWithCategory(
                    AnalyticsManager.getInstance().newCustomEventsRevamp.EC_PAYMENT_INSTRUMENT_SCR_TYPE,
                    "whats_this_click",
                    "Whats this click",
                    null,
                    "single page checkout",
                )
                holder.onCheckoutClickListener.onWhatsConvFeeClick(priceSplit)
            }
            17 -> {
                val holder = target as OrderAssuredGiftsViewHolder
                val clickListener = argument as OrderConfirmAdapterFragmentListener
                val bundle = Bundle()
                // The cart amount goes into the bundle as a float. The event is pushed before the
                // listener's view-rewards call.
                bundle.putFloat("amount_payable", holder.orderSummary.cartAmount)
                AnalyticsManager.getInstance().gtmEvents.pushCartInteractionsEvent(
                    "free gift widget click",
                    "",
                    "widget_interaction",
                    "order confirmation screen",
                    "widget interaction",
                    bundle,
                )
                clickListener.onClickViewRewards()
            }
            18 -> {
                val data = target as PaymentInstrumentInfo
                val holder = argument as PesdkInternalWalletFailureVH
                val walletCode = data.code
                // Retry and its event happen only for a non-empty wallet code. The retry pairs
                // that code with layoutPosition, the holder's current layout position.
                if (walletCode != null && walletCode.isNotEmpty()) {
                    holder.clickListener?.walletTryAgain(holder.layoutPosition, walletCode)
                    AnalyticsManager.getInstance().gtmEvents.pushCheckoutInteractionsEvent(
                        "wallet retry",
                        InternalWalletUtil.getWalletNameForGA(walletCode),
                        "checkout_wallet_retry",
                        "single page checkout",
                    )
                }
            }
            19 -> {
                val holder = target as PesdkInternalWalletZeroBalanceVH
                val data = argument as InternalWalletDataHolder
                // A new PaymentInstrumentInfo is built with only the two zero-view fields set;
                // every other constructor parameter keeps its default.
                holder.clickListener?.showInternalWalletDialogDesc(
                    PaymentInstrumentInfo(
                        zeroViewInfo = data.zeroViewInfo,
                        zeroViewTitle = data.zeroViewTitle,
                    ),
                )
            }
            20 -> {
                val holder = target as FreebieItemHolder
                val listener = holder.customListener
                // The argument is cast to FreebieGift only inside this check, so with any other
                // listener type it is never touched.
                if (listener is IFreebiesItemListener) {
                    listener.tncClicked((argument as FreebieGift).termsLink)
                }
            }
            21 -> {
                val data = target as LuxePdpLinks?
                val holder = argument as SimilarLinksHolder
                val url = data?.url
                // No callback fires when the link data or its url is null. The label sent is the
                // holder's current link text.
                if (url != null) {
                    holder.similarListner?.onLinksClicked(url, holder.linkText.text.toString())
                }
            }
            22 -> {
                val holder = target as AllOfferMergeAdapter.HalfBankOfferHolder
                val bankOfferItem = argument as BankOfferItem
                // tncUrl must be non-null and is split on the literal pipe character. This branch
                // passes the first segment: "a" for "a|b", or the whole string when there is no
                // pipe.
                holder.promotionClickListener.onTermsAndConditionsClick(
                    Regex("\\|").split(bankOfferItem.tncUrl!!, 0)[0],
                )
                val bundle = Bundle()
                bundle.putString(holder.newCustomEventsRevamp.PRODUCT_ID, holder.pdpInfoProvider.productCode)
                // A null product leaves the name entry null while the product code is still sent.
                bundle.putString(holder.newCustomEventsRevamp.PRODUCT_NAME, holder.pdpInfoProvider.product?.name)
                holder.newCustomEventsRevamp.newPushCustomEvent(
                    holder.newCustomEventsRevamp.EC_PRODUCT_DETAILS_INTERACTION,
                    "bank offers mini card -  T&C click",
                    "",
                    "product_details_interactions",
                    "pdp screen",
                    "pdp screen",
                    holder.newEEcommerceEventsRevamp.prevScreen,
                    bundle,
                    holder.newEEcommerceEventsRevamp.prevScreenType,
                )
            }
            23 -> {
                val holder = target as AllOfferMergeAdapter.SingleBankOfferHolder
                val bankOfferItem = argument as BankOfferItem
                // Handled like kind 22, but with the second pipe-separated segment, so "a|b"
                // yields "b". The value needs at least one pipe for that segment to exist.
                holder.promotionClickListener.onTermsAndConditionsClick(
                    Regex("\\|").split(bankOfferItem.tncUrl!!, 0)[1],
                )
                val bundle = Bundle()
                bundle.putString(holder.newCustomEventsRevamp.PRODUCT_ID, holder.pdpInfoProvider.productCode)
                bundle.putString(holder.newCustomEventsRevamp.PRODUCT_NAME, holder.pdpInfoProvider.product?.name)
                holder.newCustomEventsRevamp.newPushCustomEvent(
                    holder.newCustomEventsRevamp.EC_PRODUCT_DETAILS_INTERACTION,
                    "bank offers mini card -  T&C click",
                    "",
                    "product_details_interactions",
                    "pdp screen",
                    "pdp screen",
                    holder.newEEcommerceEventsRevamp.prevScreen,
                    bundle,
                    holder.newEEcommerceEventsRevamp.prevScreenType,
                )
            }
            24 -> {
                val offer = target as BankOfferItem
                val holder = argument as BankOfferPopupAdapter.BankOfferPopUpHolder
                // tncUrl must be non-null. The link opens only when it is non-empty, using its
                // first pipe-separated segment.
                if (offer.tncUrl!!.isNotEmpty()) {
                    holder.promotionClickListener.onTermsAndConditionsClick(Regex("\\|").split(offer.tncUrl!!, 0)[0])
                }
            }
            25 -> {
                val fragment = target as NewProductDetailsFragment
                val activity = argument as AppCompatActivity
                // When shouldShowExitIntent returns true, back runs after its tap event. Otherwise
                // the similar-items bottom sheet is shown and back is not performed.
                if (fragment.shouldShowExitIntent()) {
                    AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("Header Click", "Back Button", "pdp screen")
                    activity.onBackPressed()
                } else {
                    fragment.showSimilarToBottomSheet()
                }
            }
            26 -> {
                val data = target as LuxePdpLinks?
                val holder = argument as LuxePdpLinkHolder
                // The list-page enum and source message are set before the link goes to the
                // resolver, so they are already in place then. A null msg is passed as null here
                // but as "" in the event below.
                PlpDelegate.setPlpGAEnum(PlpGAEnum.PLP_MORE)
                PlpDelegate.setPlpSourceStr(data?.msg)
                DeepLinkResolver.getInstance().setPageLink(
                    holder.pdpInfoProvider.getActivityContext(),
                    data?.url,
                )
                AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent(
                    "pdp suggested links",
                    data?.msg ?: "",
                    "pdp screen",
                    null,
                )
            }
            27 -> {
                val holder = target as NewPromotionViewHolder
                val promotion = argument as ProductPromotion
                // The offers popup is dismissed first, then the event with the promotion code is
                // pushed, and only then the description callback runs.
                holder.offersDismissCallBack?.dismissOffersPopup()
                AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent(
                    "offers",
                    promotion.code,
                    "pdp screen",
                    null,
                )
                holder.promotionClickListener.onOfferDescriptionClick(promotion)
            }
            28 -> {
                val infoProvider = target as PDPInfoProvider?
                val reviewClickListener = argument as RateReviewClickListener
                // The review event is sent only when the config flag is on; the rate-a-product
                // callback runs either way. A null provider or product sends null code, name and
                // brick code.
                if (ConfigUtils.isPDPreviewCollectionEnabled()) {
                    RatingGAutils.pushReviewEventPDP(
                        "Write overall review",
                        "",
                        productCode = infoProvider?.product?.code,
                        productName = infoProvider?.product?.name,
                        brickCode = infoProvider?.product?.brickCode,
                    )
                }
                reviewClickListener.onRateAProductButton()
            }
            else -> {
                // Every kind not matched above lands here, so a wrong kind carrying other types
                // fails at this cast.
                val holder = target as BannerAdViewHolder
                val bannerAdData = argument as BannerAdData?
                holder.onBannerAdClick(bannerAdData!!)
                // The holder's view context may be a wrapper. findActivity resolves it to the
                // hosting activity, which is cast to Activity for the resolver.
                val activity = FragmentComponentManager.findActivity(holder.itemView.context) as Activity
                // A missing click-through target becomes an empty string rather than null.
                val ctafb = bannerAdData?.ctafb ?: ""
                val bundle = Bundle()
                bundle.putBoolean("from_banner_ads", true)
                bundle.putString("banner_ad_ccb", bannerAdData?.ccbValue)
                // The source details string is cut to at most 100 characters. For example, a
                // description and campaign id that make a 130-character string keep only the first
                // 100.
                bundle.putString(
                    "banner_ad_source_details",
                    "JioAds - ${bannerAdData?.desc2} - ${bannerAdData?.cmpid}".take(100),
                )
                bundle.putString("click_id", bannerAdData?.clickId)
                DeepLinkResolver.getInstance().setPageLink(activity, ctafb, bundle)
            }
        }
    }
}
