/*
 * Routes taps from many screens, view holders and dialogs through one View.OnClickListener. Each
 * instance pairs a target object with an integer click type, and onClick casts the target to the
 * class that integer expects, then calls that object's listeners, view models, fragment
 * transactions or dismiss. The pair is fixed at construction and nothing is kept between clicks,
 * so whoever builds the router must pass a target whose runtime class matches the clickType.
 * Several branches push an analytics event before acting, and one branch reads the tapped view's
 * id to choose among sub-actions.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.GAEcommerceEvents
import com.vallelia.ajio.closet.WishlistSyncUtil
import com.vallelia.ajio.databinding.PdpRatingReviewParentBinding
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.notifications.fragment.NewNotificationCenterActivityFragment
import com.vallelia.ajio.pdprefresh.fragments.CustomerPhotosBottomSheet
import com.vallelia.ajio.pdprefresh.fragments.NewPDPImagePagerFragment
import com.vallelia.ajio.pdprefresh.fragments.NewSTLPopFragment
import com.vallelia.ajio.pdprefresh.holders.PDPBackToTopHolder
import com.vallelia.ajio.pdprefresh.holders.PDPBrandDescHolder
import com.vallelia.ajio.pdprefresh.holders.PDPPriceErrorHolder
import com.vallelia.ajio.pdprefresh.holders.PDPPriceRevealHolder
import com.vallelia.ajio.pdprefresh.holders.PriceBrandHolder
import com.vallelia.ajio.pdprefresh.holders.ShoppingAssistantHolder
import com.vallelia.ajio.pdprefresh.reviews.UtilsReviews
import com.vallelia.ajio.pdprefresh.view.PDPAssuredGiftView
import com.vallelia.ajio.pdprefresh.view.PDPInviteView
import com.vallelia.ajio.plp.PLPConstants
import com.vallelia.ajio.plp.adapter.BrandDescriptionViewHolder
import com.vallelia.ajio.plp.adapter.LuxeHeaderViewHolder
import com.vallelia.ajio.plp.filters.adapters.NewFilterListAdapter
import com.vallelia.ajio.plp.filters.fragment.CategoryFacetValueSubTitleFragment
import com.vallelia.ajio.plp.filters.fragment.CategoryFacetValueTitleFragment
import com.vallelia.ajio.plp.filters.fragment.GeneralFacetValueFragment
import com.vallelia.ajio.plp.filters.fragment.LuxePlpFilterFragment
import com.vallelia.ajio.plp.fragment.DodTimesUpBottomSheetFragment
import com.vallelia.ajio.plp.popandpeek.PlpPeekFragment
import com.vallelia.ajio.plp.popandpeek.ShareCallback
import com.vallelia.ajio.plp.sort.fragment.NewSortFragment
import com.vallelia.ajio.ratings.listeners.RateReviewClickListener
import com.vallelia.ajio.referral.viewholder.ReferralCashVH
import com.vallelia.ajio.rto.ui.HomeRtoBottomSheet
import com.vallelia.ajio.rto.util.GAEventType
import com.vallelia.ajio.search.viewholder.RecentSearchViewHolder
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.stl.fragment.ShopTheLookFragment
import com.vallelia.ajio.store.fragment.StoreLandingPageFragment
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.SaleToolbarUtil
import com.vallelia.ajio.utility.SaleUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.accessibilityFocus
import com.vallelia.ajio.utility.customview.InAppBottomUpdatesView
import com.vallelia.ajio.utility.share.ShareFileHelper
import com.vallelia.ajio.videoPlayer.util.AjioVideoUtil
import kotlin.jvm.internal.Ref
import java.util.Locale
import me.leolin.shortcutbadger.ShortcutBadger
import timber.log.Timber

/**
 * Shared click listener; [clickType] selects which action runs on [target].
 */
class ClickRouter(val target: Any?, val clickType: Int) : View.OnClickListener {

    /**
     * Only clickType selects the behaviour; the view argument is ignored except in branch 20.
     * Every branch casts the target with an unchecked as, so a target of the wrong class throws
     * ClassCastException before anything runs.
     */
    override fun onClick(view: View?) {
        // Values 0 through 28 have their own branches; any other value, negative ones included,
        // falls to the else branch, which expects an InAppBottomUpdatesView.
        when (clickType) {
            0 -> {
                val t = target as CustomerPhotosBottomSheet
                t.dismiss()
            }
            1 -> {
                val t = target as NewPDPImagePagerFragment
                val pdpInfoProvider = t.pdpInfoProvider
                // Because of the safe call, the arguments are evaluated only when pdpInfoProvider
                // is non-null; in that case a null zoomPosition throws NullPointerException from
                // the !!.
                pdpInfoProvider?.startZoomActivity(t.zoomPosition!!)
            }
            2 -> {
                val t = target as NewSTLPopFragment
                t.dismiss()
            }
            3 -> {
                val t = target as PDPBackToTopHolder
                t.pdpInfoSetter.scrollToTop()
            }
            4 -> {
                val t = target as PDPBrandDescHolder
                t.readMoreListener.onReadMoreClick()
            }
            5 -> {
                val t = target as PDPPriceErrorHolder
                t.pdpInfoSetter.onRefreshClicked()
            }
            6 -> {
                val t = target as PDPPriceRevealHolder
                val params = Bundle()
                val productCode = t.infoProvider.productCode
                // The product_id key is always written: the code when it has text, otherwise an
                // empty string, so null and empty codes give the same bundle.
                if (!productCode.isNullOrEmpty()) {
                    params.putString("product_id", t.infoProvider.productCode)
                } else {
                    params.putString("product_id", "")
                }
                // The event is pushed before the sale info view opens, with previous screen name
                // and type read through AnalyticsHelper.
                AnalyticsManager.getInstance().newCustomEventsRevamp.newPushCustomEvent("widget interaction", "bbs widget", SaleUtil.salePDPInfoText, "widget_interaction", "pdp screen", "pdp screen", AnalyticsHelper.getPrevScreen(AnalyticsManager.Companion), params, AnalyticsHelper.getPrevScreenType(AnalyticsManager.Companion))
                t.saleInfoView.showSaleInfo()
            }
            7 -> {
                val t = target as PriceBrandHolder
                t.pdpInfo.infoSetter.scrollToRatingModel()
            }
            8 -> {
                val t = target as ShoppingAssistantHolder
                t.onProductClickListener.onItemClicked(t.pdpInfoProvider.product, 0, "SHOPPING ASSISTANT MODEL")
            }
            9 -> {
                val binding = target as PdpRatingReviewParentBinding
                UtilsReviews.toggleRatingViews(binding.moreContainer, binding.viewHandle, binding.allRatingContainer, binding.subRatingSummary, false)
            }
            10 -> {
                val t = target as RateReviewClickListener
                t.onHowCalculationClicked()
            }
            11 -> {
                val t = target as PDPAssuredGiftView
                val bundle1 = Bundle()
                val appPreferences = t.appPreferences
                // amount_payable is added only when preferences exist; with null preferences the
                // cart interaction event still fires with an empty bundle.
                if (appPreferences != null) {
                    bundle1.putFloat("amount_payable", appPreferences.cartAmount)
                }
                AnalyticsManager.getInstance().gtmEvents.pushCartInteractionsEvent("view gifts click", "", "widget_interaction", "pdp screen", "widget interaction", bundle1)
                // The analytics push happens first, so a null giftClickListener still leaves the
                // event logged and simply ends the branch.
                t.giftClickListener?.onViewGiftClick()
            }
            12 -> {
                val t = target as PDPInviteView
                val listener = t.referralWidgetInfo.referralClickListener
                listener?.onReferralWidgetClick()
            }
            13 -> {
                val t = target as BrandDescriptionViewHolder
                t.clickListener.onReadMoreClick()
            }
            14 -> {
                val t = target as LuxeHeaderViewHolder
                t.brandDescriptionClickListener.onReadMoreClick()
            }
            15 -> {
                val t = target as NewFilterListAdapter
                t.onAppliedFilterItemClick.onMoreBtnOnClick()
            }
            16 -> {
                val t = target as CategoryFacetValueSubTitleFragment
                var plpType = -1
                var isOpenThroughCategory = false
                // arguments is checked before requireArguments because requireArguments throws
                // when none are set; when arguments or PLP_TYPE are absent, -1 and false are
                // passed to the new title fragment.
                if (t.arguments != null && t.requireArguments().containsKey("PLP_TYPE")) {
                    plpType = t.requireArguments().getInt("PLP_TYPE")
                    isOpenThroughCategory = t.requireArguments().getBoolean("OPEN_THROUGH_CATEGORY", false)
                }
                val titleFragment = CategoryFacetValueTitleFragment.newInstance(plpType, isOpenThroughCategory)
                // The swap runs on the parent fragment's child manager; with no parent every safe
                // call short-circuits and nothing is replaced. Reusing t.tag gives the title
                // fragment the same tag as the fragment it replaces in the container.
                val transaction = t.parentFragment?.childFragmentManager?.beginTransaction()
                transaction?.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
                transaction?.replace(R.id.filter_view_facet_value_frag_container, titleFragment, t.tag)
                // commitAllowingStateLoss lets the swap proceed even after state has been saved,
                // at the cost that it may not be restored.
                transaction?.commitAllowingStateLoss()
            }
            17 -> {
                val t = target as GeneralFacetValueFragment
                // Nothing happens unless the fragment is checkable. Each tap flips isChecked and
                // updates background, image, delegate flag and content description together, so
                // the visuals, accessibility text and filter state stay in step. Example: checked
                // true, tap gives false, the black-stroke outline, the accent colour image,
                // delegate false and the unselected description.
                if (t.isCheckable) {
                    if (t.isChecked) {
                        t.isChecked = false
                        t.checkView?.setBackgroundResource(R.drawable.rounded_rect_4_black_stroke)
                        t.checkView?.setImageResource(R.color.accent_color_11)
                        t.plpViewModel?.plpDelegate?.setIncludeUnratedProdcutClicked(false)
                        t.checkView?.contentDescription = t.getString(R.string.filter_checkbox_unselected_text)
                    } else {
                        t.isChecked = true
                        t.checkView?.setBackgroundResource(R.drawable.facet_rounded_rect_black)
                        t.checkView?.setImageResource(R.drawable.ic_done)
                        t.plpViewModel?.plpDelegate?.setIncludeUnratedProdcutClicked(true)
                        t.checkView?.contentDescription = t.getString(R.string.filter_checkbox_selected_text)
                    }
                }
            }
            18 -> {
                val t = target as LuxePlpFilterFragment
                // The listener is told first, then the filter is marked closed, then the parent's
                // child back stack is popped synchronously by popBackStackImmediate.
                t.listener?.onSoftBackClicked()
                t.plpViewModel?.plpDelegate?.isFilterOpen = false
                t.parentFragment?.childFragmentManager?.popBackStackImmediate()
            }
            19 -> {
                val t = target as DodTimesUpBottomSheetFragment
                t.dismiss()
            }
            20 -> {
                val t = target as PlpPeekFragment
                // This branch needs the tapped view and dispatches on its id; a null view throws
                // here, and ids not listed do nothing.
                when (view!!.id) {
                    R.id.fppIvImage -> {
                        // The dialog is dismissed before plpPeek is read, so a missing plpPeek
                        // throws only after the dismiss.
                        t.dismissAllowingStateLoss()
                        val plpPeek = t.plpPeek!!
                        AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("pop_peek_quickaction", "pop_peek_details", PLPConstants.screenName)
                        // The product page opens only when the host activity is AjioHomeActivity;
                        // elsewhere the tap just dismisses and logs the event.
                        if (t.activity is AjioHomeActivity) {
                            t.pdpListener.openProductPage(plpPeek.product.fnlColorVariantData?.colorGroup, plpPeek.tabType, plpPeek.storeId, plpPeek.searchHistoryText, null)
                        }
                    }
                    R.id.fppLayoutParent -> {
                        t.dismissAllowingStateLoss()
                    }
                    R.id.fppTvAddToCloset, R.id.fppIvAddToCloset -> {
                        val productCloset = WishlistSyncUtil.getClosetProducts()
                        // If the colour group is already in the synced closet list, the tap
                        // removes it; otherwise the branch below adds it.
                        if (productCloset.contains(t.plpPeek?.product?.fnlColorVariantData?.colorGroup)) {
                            val productCode = t.plpPeek?.product?.fnlColorVariantData?.colorGroup
                            val binding = t.binding()
                            // Requiring both the spinner and the success icon to be GONE blocks a
                            // second request while one is running or after it has finished. The
                            // add icon is swapped for the spinner before the view model call.
                            if (!productCode.isNullOrEmpty() && binding.fppPbClosetLoading.visibility == View.GONE && binding.fppIvAddToClosetSuccess.visibility == View.GONE) {
                                binding.fppIvAddToCloset.visibility = View.GONE
                                binding.fppPbClosetLoading.visibility = View.VISIBLE
                                t.plpPeekViewModel.removeProductFromCloset(productCode)
                            }
                        } else {
                            // return leaves onClick entirely, so no analytics is logged when the
                            // activity is missing or finishing.
                            if (t.activity == null || t.requireActivity().isFinishing) {
                                return
                            }
                            AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("pop_peek_quickaction", "pop_peek_closet", PLPConstants.screenName)
                            // For an offline user the product is stored on the wishlist delegate
                            // before the dialog is dismissed and the login dialog is shown; no
                            // closet call is made in this path.
                            if (!t.mUserViewModel.isUserOnline) {
                                val wishlistDelegate = t.plpViewModelLazy.value.wishlistDelegate
                                wishlistDelegate.addToClosetProduct = t.plpPeek?.product
                                t.dismissAllowingStateLoss()
                                t.loginListener.showLoginDialog("source - add to closet", 53)
                            } else {
                                val productCode = t.plpPeek!!.product.fnlColorVariantData?.colorGroup
                                val binding = t.binding()
                                if (!productCode.isNullOrEmpty() && binding.fppPbClosetLoading.visibility == View.GONE && binding.fppIvAddToClosetSuccess.visibility == View.GONE) {
                                    binding.fppIvAddToCloset.visibility = View.GONE
                                    binding.fppPbClosetLoading.visibility = View.VISIBLE
                                    // catalogName is preferred and catalog is the fallback; if
                                    // both are null, null is passed to getStoreTypeFromCatalog.
                                    val catalog = t.plpPeek?.product?.catalogName ?: t.plpPeek?.product?.catalog
                                    val storeType = GAEcommerceEvents.getStoreTypeFromCatalog(catalog)
                                    t.plpPeekViewModel.addToCloset(productCode, storeType)
                                }
                            }
                        }
                    }
                    R.id.fppTvShare, R.id.fppIvShare -> {
                        try {
                            AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("pop_peek_quickaction", "pop_peek_share", PLPConstants.screenName)
                            // The URL is held in a Ref.ObjectRef so ShareCallback receives the
                            // holder; it is first made complete, then UTM share params are
                            // appended to that value.
                            val ref = Ref.ObjectRef<String>()
                            ref.element = UrlHelper.getInstance().getCompleteUrl(t.plpPeek?.product?.url)
                            ref.element = AppUtils.instance.addUTMShareParams(ref.element, "share", "sharePeek")
                            var pdpContentShare = ConfigUtils.getPdpShareContent()
                            // The configured share template has one placeholder, filled with the
                            // brand name and product name joined by a space; a blank line is then
                            // appended.
                            pdpContentShare = String.format(pdpContentShare, t.plpPeek?.product?.fnlColorVariantData?.brandName + " " + t.plpPeek?.product?.name)
                            val shareContent = "$pdpContentShare \n\n"
                            // Fetching the image file needs a context; without one the dialog is
                            // only dismissed. ShareCallback gets the fragment, the share text and
                            // the URL holder.
                            if (t.context != null) {
                                val shareFileHelper = ShareFileHelper.getInstance()
                                shareFileHelper.getImageFileURi(t.plpPeek?.product?.fnlColorVariantData?.outfitPictureURL, t.requireContext(), ShareCallback(t, shareContent, ref))
                            } else {
                                t.dismissAllowingStateLoss()
                            }
                        } catch (e: Exception) {
                            // Any exception thrown while building or starting the share is logged
                            // and not rethrown, so the click never crashes the screen.
                            Timber.e(e)
                        }
                    }
                }
            }
            21 -> {
                val t = target as NewSortFragment
                t.dismiss()
            }
            22 -> {
                val t = target as Snackbar
                t.dismiss()
            }
            23 -> {
                val t = target as ReferralCashVH
                t.referralListener.onViewWalletClick()
            }
            24 -> {
                val t = target as HomeRtoBottomSheet
                val entries = t.rtoViewModel.rtoResponseData?.rtoData?.entries
                // The close event carries the number of RTO entries, or 0 when the response, its
                // data or its entries are null.
                t.triggerGA(GAEventType.CLOSE_DIALOG, entries?.size ?: 0)
                val visibilityCount = t.appPreferences?.getRtoDialogVisibilityCount() ?: 0
                val visibilityThreshold = t.rtoViewModel.rtoFirebaseData?.getVisibilityThreshold() ?: 0
                // Feedback is submitted and the counter reset once the stored count reaches the
                // threshold. Both default to 0, so with missing preferences or config 0 >= 0
                // holds. Example: count 3 and threshold 3 submit and reset to 0; count 2 only
                // dismisses.
                if (visibilityCount >= visibilityThreshold) {
                    t.rtoViewModel.submitRtoFeedback(true)
                    t.appPreferences?.setRtoDialogVisibilityCount(0)
                }
                t.dismiss()
            }
            25 -> {
                val t = target as RecentSearchViewHolder
                // The listener is called before the flag flips, so it runs while the previous edit
                // state is still set.
                t.searchHistoryClickListener?.onEditClicked()
                t.isEditEnable = !t.isEditEnable
                // The label names the next action: Done while editing, Edit otherwise. With Luxe
                // enabled it is upper-cased in the default locale and underlined through HTML.
                val text = if (t.isEditEnable) "Done" else "Edit"
                if (LuxeUtil.isLuxeEnabled()) {
                    t.optionTextView?.text = UiUtils.fromHtml("<u>" + text.toUpperCase(Locale.getDefault()) + "</u>")
                } else {
                    t.optionTextView?.text = text
                }
                t.historyAdapter.isEditEnable = t.isEditEnable
                t.historyAdapter.isEditEnable = t.isEditEnable
                // Setting the adapter again makes the RecyclerView bind its rows afresh, so every
                // visible row picks up the new edit flag.
                t.historyRecyclerView?.adapter = t.historyAdapter
            }
            26 -> {
                val t = target as ShopTheLookFragment
                // Accessibility focus moves to the close icon before the screen is left.
                t.stlCloseIv.accessibilityFocus()
                // Video banners log their close through the details holder; other banners push a
                // close event with their URL, which is skipped when the URL is null.
                if (AjioVideoUtil.isBannerVideoType(t.selectedBanner.dynamicPageMetadata?.duration)) {
                    t.bannerDetailsViewHolder()?.logCloseEvent()
                } else {
                    val bannerUrl = t.selectedBanner.bannerUrl
                    bannerUrl?.let { t.bannerEventsHolder().pushBannerCloseEvent(it) }
                }
                // The screen closes through the activity's back handling, not by removing the
                // fragment directly.
                t.activity?.onBackPressed()
            }
            27 -> {
                val t = target as StoreLandingPageFragment
                val fragment = NewNotificationCenterActivityFragment.newInstance()
                // The notification centre is added as a child of the listener's parent fragment
                // before the badges are cleared.
                t.activityFragmentListener.addChildFragment(t.activityFragmentListener.parentFragment, fragment, true, "NewNotificationCenterActivityFragment")
                try {
                    // A failure clearing the launcher badge is logged and does not stop the stored
                    // badge count from being reset to 0.
                    ShortcutBadger.removeCount(AJIOApplication.getContext())
                } catch (e: Exception) {
                    Timber.e(e)
                }
                t.appPreferences.setNotificationBadgeCount(0)
            }
            28 -> {
                val t = target as SaleToolbarUtil
                t.listener.onSaleHeaderBtnClick()
            }
            else -> {
                val t = target as InAppBottomUpdatesView
                // The install now interaction is logged with current and previous screen data
                // before appUpdateManager is asked to complete the update.
                t.customEvents.newPushCustomEvent(t.customEvents.EC_APP_UPDATE_INTERACTION, "install now", "", "event_app_update_interaction", AnalyticsHelper.getCurrentScreen(AnalyticsManager.Companion), AnalyticsHelper.getCurrentScreen(AnalyticsManager.Companion), t.eEcommerceEvents.prevScreen, null, t.eEcommerceEvents.prevScreenType)
                t.appUpdateManager.completeUpdate()
            }
        }
    }
}
