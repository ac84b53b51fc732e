/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. The constructor
 * pairs a target object with an integer, and onClick casts the target to the type that branch
 * expects before acting on it. Most branches either forward the click to a listener stored on the
 * target, often wrapping the clicked view's BannerDetails tag in a LandingItemInfo, or close a
 * dialog or popup, sometimes after pushing an analytics event. Creators must pass a matching pair:
 * a target of the wrong type makes the cast throw, and any id outside 0 to 28 takes the final
 * branch.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import android.widget.PopupWindow
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.flashsale.address.AddressListFragment
import com.vallelia.ajio.flashsale.dialog.ErrorDialogFragment
import com.vallelia.ajio.flashsale.order.view.FlashSaleOrderConfirmation
import com.vallelia.ajio.flashsale.pdppopup.FSPopUpPDPFragment
import com.vallelia.ajio.home.category.revamp.LuxCMSSubCategoryDetailFragment
import com.vallelia.ajio.home.category.revamp.LuxSubCategoryDetailFragment
import com.vallelia.ajio.home.landingpage.adapter.HomePageRatingsAdapter
import com.vallelia.ajio.home.landingpage.fragment.StoreCoachMarkFragment
import com.vallelia.ajio.home.landingpage.listener.cms.HomeComponentClickListener
import com.vallelia.ajio.home.landingpage.model.LandingItemInfo
import com.vallelia.ajio.home.landingpage.uidelegate.RefereeUIDelegate
import com.vallelia.ajio.home.landingpage.util.HomeCMSUtil
import com.vallelia.ajio.home.landingpage.viewholder.cms.ExploreAllViewHolderProductWidget
import com.vallelia.ajio.home.landingpage.viewholder.cms.HomeCmsClosetVH
import com.vallelia.ajio.home.landingpage.viewholder.cms.HomeCmsLuxeBackToTopVH
import com.vallelia.ajio.home.landingpage.viewholder.revamp.AppRatingModel
import com.vallelia.ajio.home.landingpage.viewholder.revamp.Back2TopModel
import com.vallelia.ajio.home.landingpage.viewholder.revamp.ClosetItemViewHolder
import com.vallelia.ajio.home.landingpage.viewholder.revamp.ClosetWidgetVH
import com.vallelia.ajio.home.landingpage.viewholder.revamp.ComponentDioTwoImageModel
import com.vallelia.ajio.home.landingpage.viewholder.revamp.ComponentFourImageModel
import com.vallelia.ajio.home.landingpage.viewholder.revamp.ComponentRotatingImageModel
import com.vallelia.ajio.home.landingpage.viewholder.revamp.ComponentVideoViewModel
import com.vallelia.ajio.home.landingpage.viewholder.revamp.ComponentWomenBannerModel
import com.vallelia.ajio.home.landingpage.viewholder.revamp.CustomCarouselModel
import com.vallelia.ajio.home.landingpage.viewholder.revamp.NativeGrid106By54Model
import com.vallelia.ajio.home.landingpage.viewholder.revamp.NewAjioStoryModel
import com.vallelia.ajio.home.landingpage.viewholder.revamp.NewTitleModel
import com.vallelia.ajio.home.landingpage.viewholder.revamp.VideoAndImageModel
import com.vallelia.ajio.login.fragment.LoginFullCard
import com.vallelia.ajio.pdp.callbacks.ReferralClickListener
import com.vallelia.ajio.services.data.Home.BannerDetails
import com.vallelia.ajio.services.data.Product.WidgetRecord
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.StoreType
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.preferences.AppPreferences
import com.vallelia.ajio.web.CustomWebViewActivity
import com.vallelia.ajio.login.LoginGAUtils
import com.vallelia.ajio.web.CustomWebViewSource

// Shared click listener; actionId selects which handler runs against target.
class ClickDispatcher2(val target: Any?, val actionId: Int) : View.OnClickListener {

    /**
     * Several branches compare view.id to tell apart buttons that share one dispatcher instance,
     * and the banner branches read view.tag, so one instance can serve several views on the same
     * screen.
     */
    override fun onClick(view: View) {
        // Exactly one arm runs per click; Kotlin's when does not fall through.
        when (actionId) {
            0 -> {
                // This cast throws if action 0 was paired with any other target; the same holds
                // for every non-nullable cast below.
                val fragment = target as AddressListFragment
                when (view.id) {
                    R.id.ffalTvAddNewAddress -> {
                        if (fragment.addressInteract != null) {
                            fragment.addressInteract?.toAddAddress()
                        }
                    }
                    R.id.ffalTvConfirmOrder -> {
                        val addressListAdapter = fragment.addressListAdapter
                        if (addressListAdapter != null) {
                            // A selectedPosition of -1 or lower means no row is chosen, so a toast
                            // asks for an address instead of confirming. For example, position 2
                            // goes to the confirm path and position -1 shows the toast.
                            if (addressListAdapter.selectedPosition <= -1) {
                                val alertMessage = UiUtils.getString(R.string.acc_alert_message)
                                showFormattedToast(arrayOf<Any?>("Please select address"), 1, alertMessage, "format(...)", "Please select address")
                            } else if (addressListAdapter.selectedPosition >= 0) {
                                // A null address id ends the click silently, without showing the
                                // loader or calling the view model.
                                val selectedAddressId = addressListAdapter.getSelectedAddressId()
                                if (selectedAddressId != null) {
                                    // The progress bar is shown before confirmOrder, so it is
                                    // already visible while the request runs.
                                    fragment.binding.ffalPbLoading.show()
                                    fragment.viewModel.confirmOrder(selectedAddressId)
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                val fragment = target as ErrorDialogFragment
                when (view.id) {
                    R.id.fedTvErrorCta -> {
                        // The dialog is dismissed before the callback, so the interactor acts with
                        // the dialog already gone. dismissAllowingStateLoss lets the dismissal go
                        // through even after the fragment's state has been saved.
                        fragment.dismissAllowingStateLoss()
                        if (fragment.errorDialogInteractor != null) {
                            fragment.errorDialogInteractor?.onErrorCtaClicked(fragment.errorType)
                        }
                    }
                    R.id.fedTvErrorCtaGoBack -> {
                        // Go Back records the tap, then behaves like the main CTA and passes the
                        // same errorType to the interactor.
                        AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("Flash Sale Navigate Back Pop Up", "Go Back", "flash sale address selection")
                        fragment.dismissAllowingStateLoss()
                        if (fragment.errorDialogInteractor != null) {
                            fragment.errorDialogInteractor?.onErrorCtaClicked(fragment.errorType)
                        }
                    }
                    R.id.fedTvErrorCtaCancel -> {
                        // Stay Here only records the tap and closes the dialog; the interactor is
                        // not told.
                        AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("Flash Sale Navigate Back Pop Up", "Stay Here", "flash sale address selection")
                        fragment.dismissAllowingStateLoss()
                    }
                }
            }
            2 -> {
                val fragment = target as FlashSaleOrderConfirmation
                // Without an interactor this click does nothing.
                if (fragment.fsInteractor != null) {
                    fragment.fsInteractor?.toAjioHome()
                }
            }
            3 -> {
                val fragment = target as FSPopUpPDPFragment
                // The option code must be non-empty before the loader shows and the detail request
                // starts. A null or empty code leaves the click with no effect, and the non-null
                // assertion in the request call relies on this check.
                if (!fragment.fsPLPPopPDPSVM.flashPLPTransformProductStoreHelper?.optionCode.isNullOrEmpty()) {
                    fragment.binding.fsPopPdpProgressBar.show()
                    fragment.fsPopPDPVM.getFlashPDPResponse(
                        fragment.fsPLPPopPDPSVM.flashPLPTransformProductStoreHelper?.optionCode!!
                    )
                }
            }
            4 -> {
                // Closes whichever PopupWindow was passed as the target.
                val window = target as PopupWindow
                window.dismiss()
            }
            5 -> {
                val fragment = target as LuxCMSSubCategoryDetailFragment
                // The back press goes to the fragment's listener; with no listener attached, the
                // click is ignored.
                if (fragment.listener != null) {
                    fragment.listener?.onBackClick()
                }
            }
            6 -> {
                val fragment = target as LuxSubCategoryDetailFragment
                // Works the same as action 5, but for the non-CMS subcategory fragment.
                if (fragment.listener != null) {
                    fragment.listener?.onBackClick()
                }
            }
            7 -> {
                val adapter = target as HomePageRatingsAdapter
                // Forwards the rate-other-products tap only when the adapter has a listener set.
                if (adapter.navigateToOrderListClickListener != null) {
                    adapter.navigateToOrderListClickListener?.onRateOtherProductsClicked()
                }
            }
            8 -> {
                val fragment = target as StoreCoachMarkFragment
                // The current store type decides which coach-mark preference is written, so each
                // store keeps its own flag.
                val storeId = StoreUtils.getStoreType()

                when (storeId) {
                    // Any store that is neither luxe nor street, including an unrecognised id,
                    // falls to the default setter on the else arm.
                    StoreType.STORE_LUXE.storeId -> AppPreferences(AJIOApplication.getContext()).setLuxeStoreChangingCoachMark(3238)
                    StoreType.STORE_STREET.storeId -> AppPreferences(AJIOApplication.getContext()).setStreetStoreChangingCoachMark(3238)
                    else -> AppPreferences(AJIOApplication.getContext()).setAjioStoreChangingCoachMark(3238)
                }
                // The preference is written before the dialog is dismissed.
                fragment.dismissAllowingStateLoss()
            }
            9 -> {
                val delegate = target as RefereeUIDelegate
                // GONE, so the referee view is removed from layout, not just made
                // invisible.
                delegate.rootView.setVisibility(View.GONE)
            }
            10 -> {
                val widget = target as ExploreAllViewHolderProductWidget
                // Only the first banner of the row is consulted. getOrNull returns null instead of
                // throwing when the list is empty or missing.
                val bannerType = widget.homeRowData?.banners?.getOrNull(0)?.bannerType
                // Kotlin's nullable equals returns false for a null bannerType, so rows without
                // banners take the dynamic-widget path. The comparison is case-sensitive.
                val isRecommended = bannerType.equals("RECOMMENDED_PRODUCTS", ignoreCase = false)
                val clickListener = widget.recentlyViewedClickListener
                val homeRowData = widget.homeRowData

                if (isRecommended) {
                    val ctaLink = homeRowData?.banners?.getOrNull(0)?.ctaSettings?.ctaLink
                    // Without a ctaLink, neither the listener call nor the analytics event
                    // happens.
                    if (ctaLink != null) {
                        clickListener?.onProductWidgetExploreClick(ctaLink)
                        widget.sendExploreAllEvent(false, false)
                    }
                } else {
                    val widgetLevel = homeRowData?.banners?.getOrNull(0)?.widgetLevel
                    // Here the two flags are always opposites: a widgetLevel of "USER" gives
                    // (true, false), and any other value or null gives (false, true). The
                    // recommended path above passes (false, false).
                    widget.sendExploreAllEvent(widgetLevel == "USER", !(widgetLevel == "USER"))
                    // Fields are copied from the first banner and the row heading, and storeId is
                    // looked up at click time.
                    val widgetRecord = WidgetRecord(
                        feedLogic = homeRowData?.banners?.getOrNull(0)?.feedLogic,
                        widgetLevel = homeRowData?.banners?.getOrNull(0)?.widgetLevel,
                        noOfProduct = homeRowData?.banners?.getOrNull(0)?.noOfproducts.toString(),
                        widgetTitle = homeRowData?.heading,
                        position = homeRowData?.banners?.getOrNull(0)?.showDefault,
                        storeId = StoreUtils.getStoreId(null)
                    )
                    // A null enableAdsOnPlp counts as false.
                    clickListener?.onDynamicWidgetExploreClick(widgetRecord, homeRowData?.banners?.getOrNull(0)?.enableAdsOnPlp == true)
                }
            }
            11 -> {
                val holder = target as HomeCmsClosetVH
                if (view.id == R.id.lhc_tv_closet) {
                    // The widget click is forwarded only when home CMS is enabled for the holder's
                    // page, but the analytics event below is pushed either way.
                    if (HomeCMSUtil.isHomeCMSEnable(holder.currentPageId)) {
                        holder.homeComponentClickListener.onHomeWidgetClick(HomeComponentClickListener.OPEN_CLOSET_WIDGET)
                    }
                    AnalyticsManager.getInstance().gtmEvents.pushWidgetInteractionEvent("closet widget", "view wishlist click", "landing screen")
                }
            }
            12 -> {
                val holder = target as HomeCmsLuxeBackToTopVH
                // The back-to-top tap reaches the holder's listener only when one is set.
                if (holder.luxeFooterClickBackToTopListener != null) {
                    holder.luxeFooterClickBackToTopListener?.onBackToTopClick()
                }
            }
            13 -> {
                val model = target as AppRatingModel
                // This stays null for any other view id, and then nothing is forwarded.
                var landingItemInfo: LandingItemInfo? = null
                when (view.id) {
                    R.id.component_view_rating_imv_close -> {
                        landingItemInfo = LandingItemInfo("DISMISS_RATING_VIEW", null, 0, null, null, false, -1, null, null)
                    }
                    R.id.component_view_layout_rating -> {
                        // Only the store-open path records an analytics tap; closing the rating
                        // view does not.
                        landingItemInfo = LandingItemInfo("OPEN_PLAY_STORE", null, 0, null, null, false, -1, null, null)
                        val companion2 = AnalyticsManager.Companion
                        pushButtonTap(companion2, companion2.getInstance().gtmEvents, "App Rating", "App Rating")
                    }
                }
                // Dispatch needs both a recognised view id and a listener.
                if (landingItemInfo != null && model.componentClickListener != null) {
                    model.componentClickListener?.onComponentClick(landingItemInfo)
                }
            }
            14 -> {
                val holder = target as Back2TopModel.ViewHolder
                if (holder.componentClickListener != null) {
                    // This is built from fixed literals rather than banner data; the last argument
                    // names the back-to-top footer as the source.
                    val landingItemInfo2 = LandingItemInfo("page", "urlLink", 0, "query", "", true, 0, "imageUrl", "luxehomefooterbacktotop")
                    if (holder.componentClickListener != null) {
                        holder.componentClickListener?.onComponentClick(landingItemInfo2)
                    }
                }
            }
            15 -> {
                val holder = target as ClosetItemViewHolder
                if (view.id == R.id.lhcciMainLayout) {
                    // When homeClickListener is set, it alone handles the click and no analytics
                    // event is pushed. Otherwise the component listener receives a closet
                    // LandingItemInfo and the event is recorded.
                    if (holder.homeClickListener != null) {
                        holder.homeClickListener?.onHomeWidgetClick(HomeComponentClickListener.OPEN_CLOSET_WIDGET)
                    } else {
                        val landingItemInfo3 = LandingItemInfo("closet", null, -1, null, "CLOSET", false, -1, null, "closet")
                        if (holder.clickListener != null) {
                            holder.clickListener?.onComponentClick(landingItemInfo3)
                        }
                        AnalyticsManager.getInstance().gtmEvents.pushWidgetInteractionEvent("closet widget", "view wishlist click", "landing screen")
                    }
                }
            }
            16 -> {
                val holder = target as ClosetWidgetVH
                // This builds the same closet LandingItemInfo as the fallback in action 15, and
                // pushes the event even when no listener is set.
                if (view.id == R.id.lhc_tv_closet) {
                    val landingItemInfo4 = LandingItemInfo("closet", null, -1, null, "CLOSET", false, -1, null, "closet")
                    if (holder.componentClickListener != null) {
                        holder.componentClickListener?.onComponentClick(landingItemInfo4)
                    }
                    AnalyticsManager.getInstance().gtmEvents.pushWidgetInteractionEvent("closet widget", "view wishlist click", "landing screen")
                }
            }
            17 -> {
                val holder = target as ComponentDioTwoImageModel.ViewHolder
                val tag = view.tag
                // The clicked view must carry its BannerDetails as its tag; a missing or different
                // tag makes the click a no-op. Page, link, positions, query and image come from
                // the tag, while title and typeCode come from the holder.
                if (tag is BannerDetails) {
                    val bannerDetails = view.tag as BannerDetails
                    val landingItemInfo5 = LandingItemInfo(bannerDetails.page, bannerDetails.urlLink, bannerDetails.componentPosition, bannerDetails.query, holder.title, false, bannerDetails.bannerPosition, bannerDetails.imageUrl, holder.typeCode)
                    if (holder.componentClickListener != null) {
                        holder.componentClickListener?.onComponentClick(landingItemInfo5)
                    }
                }
            }
            18 -> {
                val holder = target as ComponentFourImageModel.ViewHolder
                // Unlike action 17, the listener is checked together with the tag, before the
                // LandingItemInfo is built.
                if (holder.componentClickListener != null && view.tag is BannerDetails) {
                    val bannerDetails2 = view.tag as BannerDetails
                    val landingItemInfo6 = LandingItemInfo(bannerDetails2.page, bannerDetails2.urlLink, bannerDetails2.componentPosition, bannerDetails2.query, holder.title, false, bannerDetails2.bannerPosition, bannerDetails2.imageUrl, holder.typeCode)
                    if (holder.componentClickListener != null) {
                        holder.componentClickListener?.onComponentClick(landingItemInfo6)
                    }
                }
            }
            19 -> {
                val holder = target as ComponentRotatingImageModel.ViewHolder
                // This requires a listener and a non-empty banner list, which also keeps the
                // modulo below from dividing by zero.
                if (holder.componentInteractionListener != null && holder.banners != null && holder.banners?.isEmpty() == false) {
                    // The pager's current item is wrapped by the banner count, so a larger index
                    // still maps to a banner. With 3 banners and currentItem 7, 7 % 3 picks index
                    // 1.
                    val bannerDetails3 = holder.banners!![holder.viewPager.currentItem % holder.banners!!.size]
                    if (bannerDetails3 != null) {
                        val landingItemInfo7 = LandingItemInfo(bannerDetails3.page, bannerDetails3.urlLink, bannerDetails3.componentPosition, bannerDetails3.query, holder.title, false, bannerDetails3.bannerPosition, bannerDetails3.imageUrl, "rotatingimagescomponent")
                        // A banner with a null or empty urlLink is not forwarded, even though its
                        // LandingItemInfo was built.
                        if (!TextUtils.isEmpty(bannerDetails3.urlLink)) {
                            holder.componentInteractionListener?.onComponentClick(landingItemInfo7)
                        }
                    }
                }
            }
            20 -> {
                val holder = target as ComponentVideoViewModel.ViewHolder
                // The tag's string form is sent as the video argument; an untagged view does
                // nothing.
                if (view.tag != null && holder.componentClickListener != null) {
                    holder.componentClickListener?.onVideoComponentClick(view.tag.toString())
                }
            }
            21 -> {
                val holder = target as ComponentWomenBannerModel.ViewHolder
                if (holder.componentClickListener != null && view.tag is BannerDetails) {
                    val bannerDetails4 = view.tag as BannerDetails
                    val landingItemInfo8 = LandingItemInfo(bannerDetails4.page, bannerDetails4.urlLink, bannerDetails4.componentPosition, bannerDetails4.query, holder.title, false, bannerDetails4.bannerPosition, bannerDetails4.imageUrl, holder.typeCode)
                    // gameName is attached only when it is non-empty; otherwise the setter is not
                    // called.
                    if (!holder.pageDetails.gameName.isNullOrEmpty()) {
                        landingItemInfo8.setGameName(holder.pageDetails.gameName)
                    }
                    if (holder.componentClickListener != null) {
                        holder.componentClickListener?.onComponentClick(landingItemInfo8)
                    }
                }
            }
            22 -> {
                val holder = target as CustomCarouselModel.ViewHolder
                val tag2 = view.tag
                if (tag2 is BannerDetails) {
                    val bannerDetails5 = view.tag as BannerDetails
                    val landingItemInfo9 = LandingItemInfo(bannerDetails5.page, bannerDetails5.urlLink, bannerDetails5.componentPosition, bannerDetails5.query, holder.title, false, bannerDetails5.bannerPosition, bannerDetails5.imageUrl, holder.typeCode)
                    if (holder.componentClickListener != null) {
                        holder.componentClickListener?.onComponentClick(landingItemInfo9)
                    }
                }
            }
            23 -> {
                val holder = target as NativeGrid106By54Model.ViewHolder
                // The listener is read once into a local, so the smart cast lets it be called
                // without a safe call.
                val componentClickListener = holder.componentClickListener
                if (componentClickListener != null && view.tag is BannerDetails) {
                    val bannerDetails6 = view.tag as BannerDetails
                    componentClickListener.onComponentClick(LandingItemInfo(bannerDetails6.page, bannerDetails6.urlLink, bannerDetails6.componentPosition, bannerDetails6.query, holder.title, false, bannerDetails6.bannerPosition, bannerDetails6.imageUrl, holder.typeCode))
                }
            }
            24 -> {
                val holder = target as NewAjioStoryModel.ViewHolder
                val componentClickListener = holder.componentClickListener
                // Both the banner list and a listener are required; without either, the tap is
                // dropped.
                if (holder.bannerDetailsList != null && componentClickListener != null) {
                    // The whole banner list travels with the event, and the clicked slot is
                    // identified by banner position 0 to 3 plus its image view.
                    val landingItemInfo10 = LandingItemInfo("OPEN_NEW_AJIO_STORY", null, 0, null, holder.lastTitle, false, -1, null, null)
                    landingItemInfo10.setBannerDetailsList(holder.bannerDetailsList)
                    // A view id not matched here keeps the -1 position passed to the constructor
                    // and sets no view, yet the event is still sent.
                    when (view.id) {
                        R.id.component_view_layout_click_one -> {
                            landingItemInfo10.setBannerPosition(0)
                            landingItemInfo10.setView(holder.imageViewOne)
                        }
                        R.id.component_view_layout_click_two -> {
                            landingItemInfo10.setView(holder.imageViewTwo)
                            landingItemInfo10.setBannerPosition(1)
                        }
                        R.id.component_view_layout_click_three -> {
                            landingItemInfo10.setView(holder.imageViewThree)
                            landingItemInfo10.setBannerPosition(2)
                        }
                        R.id.component_view_layout_click_four -> {
                            landingItemInfo10.setView(holder.imageViewFour)
                            landingItemInfo10.setBannerPosition(3)
                        }
                    }
                    componentClickListener.onComponentClick(landingItemInfo10)
                }
            }
            25 -> {
                val holder = target as NewTitleModel.ViewHolder
                val tag3 = view.tag
                if (tag3 is BannerDetails && holder.componentClickListener != null) {
                    val bannerDetails7 = view.tag as BannerDetails
                    // This is the only banner branch that passes true as the sixth constructor
                    // argument.
                    val landingItemInfo11 = LandingItemInfo(bannerDetails7.page, bannerDetails7.urlLink, bannerDetails7.componentPosition, bannerDetails7.query, holder.title, true, bannerDetails7.bannerPosition, bannerDetails7.imageUrl, holder.typeCode)
                    if (holder.componentClickListener != null) {
                        holder.componentClickListener?.onComponentClick(landingItemInfo11)
                    }
                }
            }
            26 -> {
                // The cast is to a nullable type, so a null target is accepted and the click
                // ignored instead of throwing.
                val listener = target as ReferralClickListener?
                if (listener != null) {
                    listener.onReferralWidgetClick()
                }
            }
            27 -> {
                val holder = target as VideoAndImageModel.ViewHolder
                val id = view.id
                val componentClickListener = holder.componentClickListener
                // Only the thumbnail and play button react. The URL comes from the holder's page
                // details, not from the view tag.
                if ((id == R.id.lvtcIvThumbnail || id == R.id.lvtcIvPlay) && componentClickListener != null) {
                    componentClickListener.onVideoComponentClick(holder.pageDetails.mobileCatAppUrl!!)
                }
            }
            28 -> {
                val loginFullCard = target as LoginFullCard
                // The tap is recorded before the context check, so it is logged even when no web
                // view opens.
                AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("Welcome to ExampleShop", "T&C Click", "login/signup screen")
                val context = loginFullCard.context
                if (context != null) {
                    // Opens the terms and conditions page in the in-app web view, using the
                    // target's context.
                    CustomWebViewActivity.Companion.start(context, null, CustomWebViewSource.TERMS_AND_CONDITIONS)
                }
            }
            else -> {
                // Every value not listed above, negative ones included, lands here and expects a
                // text view as the target.
                val textView = target as AjioTextView
                LoginGAUtils.userSeenClickHere("click here")
                // After the click is logged, the verification web page is opened with the text
                // view's own context.
                AppUtils.openVerificationAJIOWebView(textView.context, "common_login_signup_screen")
            }
        }
    }
}
