/*
 * Bundles many small deferred UI actions into one Runnable: the creator passes an untyped target
 * and an integer kind, and run() casts the target to the type that kind expects and then acts on
 * it. The actions cover accessibility focus and content descriptions, visibility and bottom-sheet
 * state changes, one-time impression tracking for home widgets, a TalkBack tick that can unmute a
 * video, game link sharing and an app restart. The class keeps no state of its own; every action
 * reads and writes fields on the target, so the target must still be usable when the Runnable
 * finally runs. A kind paired with a target of the wrong type fails with ClassCastException at the
 * cast.
 */
package unnamed

import ai.welraro.android.wrapper.sdk.WelraroSDK
import android.content.Intent
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.CartFragment
import com.vallelia.ajio.cart.cartlist.adapter.ClosetViewHolderRefresh
import com.vallelia.ajio.cart.cartlist.offersandcoupons.fragment.NewApplyCouponFragmentRefresh
import com.vallelia.ajio.cart.cartlist.viewholder.CartSummaryViewHolderRefresh
import com.vallelia.ajio.cart.cartlist.viewholder.CartWishListHolder
import com.vallelia.ajio.closet.activity.ClosetAddToBagActivity
import com.vallelia.ajio.closet.fragment.refresh.ClosetSizeSelectionBottomSheetRefresh
import com.vallelia.ajio.closet.fragment.refresh.LuxeClosetSizeSelectionBottomSheet
import com.vallelia.ajio.customviews.widgets.ImageUploadWidget
import com.vallelia.ajio.devsettings.DevSettingsActivity
import com.vallelia.ajio.flashsale.plp.uidelegate.FSPLPFilterDelegate
import com.vallelia.ajio.fleek.fragment.FleekFragment
import com.vallelia.ajio.fleek.stories.screen.main.PageChangeListener
import com.vallelia.ajio.gamezone.GameZoneWebViewActivity
import com.vallelia.ajio.home.category.revamp.LuxBrandFragment
import com.vallelia.ajio.home.category.revamp.NewCMSSubCategoryFragment
import com.vallelia.ajio.home.landingpage.activity.CustomVideoPlayerActivity
import com.vallelia.ajio.home.landingpage.uidelegate.RefereeUIDelegate
import com.vallelia.ajio.home.landingpage.viewholder.cms.HomeCuratedWidgetVH
import com.vallelia.ajio.home.landingpage.viewholder.cms.HomeDynamicWidgetVH
import com.vallelia.ajio.home.landingpage.viewholder.cms.HomeListSubViewHolder
import com.vallelia.ajio.home.landingpage.viewholder.cms.HomeProductWidgetVH
import com.vallelia.ajio.launch.activity.SplashScreenActivity
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Product.HomeWidgetTypes
import com.vallelia.ajio.services.data.options.CuratedLayoutType
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.accessibilityFocus
import com.vallelia.ajio.utility.accessibilityViewFocus
import com.vallelia.ajio.utility.share.ShareUtils
import com.vallelia.ajio.view.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

/** Runs one of several deferred UI actions on [target], chosen by [taskType]. */
class ViewActionRunnable(val target: Any, val taskType: Int) : Runnable {
    /**
     * Picks the branch by taskType; any value without its own branch, including negatives and
     * values above 28, falls to the else branch and is treated as a product widget view holder.
     */
    override fun run() {
        when (taskType) {
            // kinds 0, 2, 3, 4, 5: JioAds (and its Unity plugin) internals; the library runs its own copy
            1 -> {
                // Only animated drawables are started; any other Drawable makes this branch a
                // no-op.
                val drawable = target as Drawable
                if (drawable is AnimatedImageDrawable) {
                    drawable.start()
                }
            }
            6 -> (target as AJIOApplication).logColdStartTime()
            7 -> {
                val fragment = target as CartFragment
                // The null check on activity comes first because requireActivity() throws when the
                // fragment is detached; a finishing activity is skipped so no tab switch is
                // attempted during teardown.
                if (fragment.activity != null && !fragment.requireActivity().isFinishing) {
                    val activity = fragment.activity as BaseActivity?
                    if (activity != null) {
                        activity.setSelectedTab(0)
                    }
                }
            }
            8 -> {
                val viewHolder = target as ClosetViewHolderRefresh
                // The description is set before the focus call so the new text is already in place
                // when focus moves to the container.
                viewHolder.productSizeContainer.setContentDescription(UiUtils.getString(R.string.select_size))
                viewHolder.productSizeContainer.accessibilityFocus()
            }
            9 -> {
                val refresh = target as NewApplyCouponFragmentRefresh
                val binding = refresh.toolbarViewMerger
                if (binding != null) {
                    val include = binding.toolbar
                    if (include != null) {
                        include.accessibilityFocus()
                    }
                }
            }
            10 -> {
                val viewHolder2 = target as CartSummaryViewHolderRefresh
                val binding2 = viewHolder2.summaryLayout
                if (binding2 != null) {
                    binding2.accessibilityViewFocus()
                }
            }
            11 -> {
                val holder = target as CartWishListHolder
                // Rebinds the holder with the item it already holds, refreshing its views from
                // that same item.
                holder.bind(holder.item)
            }
            // The target is cast unchecked to a string map, so the caller must post notification
            // data as MutableMap<String, String>; it goes to the SDK together with the app context
            // and the launcher icon.
            12 -> WelraroSDK.handleNotification(AJIOApplication.getContext(), target as MutableMap<String, String>, R.drawable.launcher_icon)
            13 -> {
                val activity = target as ClosetAddToBagActivity
                var lastSizeVisible = false
                val layoutManager = activity.layoutManager
                // Disable the increment button once the last size is visible
                if (layoutManager != null && layoutManager.findLastVisibleItemPosition() == (activity.sizeList?.size ?: 0) - 1) {
                    lastSizeVisible = true
                }
                if (lastSizeVisible) {
                    activity.sizeIncrementTv.setBackgroundResource(R.drawable.quantity_disable_inc)
                    activity.sizeIncrementTv.setContentDescription(UiUtils.getString(R.string.acc_quantity_increase_icon))
                    activity.sizeIncrementTv.setClickable(false)
                } else {
                    activity.sizeIncrementTv.setBackgroundResource(R.drawable.nextlevel_arrow)
                    activity.sizeIncrementTv.setClickable(true)
                }
                // The selection is cleared after the button state is updated, whichever branch
                // ran.
                activity.selectedPosition = -1
            }
            14 -> {
                val sheetRefresh = target as ClosetSizeSelectionBottomSheetRefresh
                val sizeView = sheetRefresh.sizeLayout
                if (sizeView != null) {
                    // The popup description template is filled with the select-size text, and then
                    // the same view takes focus.
                    sizeView.setContentDescription(String.format(UiUtils.getString(R.string.acc_action_popup), UiUtils.getString(R.string.select_size)))
                }
                // sizeLayout is read again rather than reused, and each read is null-checked on
                // its own.
                val sizeView2 = sheetRefresh.sizeLayout
                if (sizeView2 != null) {
                    sizeView2.accessibilityFocus()
                }
            }
            15 -> {
                val sheet = target as LuxeClosetSizeSelectionBottomSheet
                val sizeView3 = sheet.sizeLayout
                if (sizeView3 != null) {
                    // Same sequence as kind 14, for the luxe variant of the size sheet.
                    sizeView3.setContentDescription(String.format(UiUtils.getString(R.string.acc_action_popup), UiUtils.getString(R.string.select_size)))
                }
                val sizeView4 = sheet.sizeLayout
                if (sizeView4 != null) {
                    sizeView4.accessibilityFocus()
                }
            }
            // Delegates to the widget's static layout update, passing the widget itself.
            16 -> ImageUploadWidget.updateLayout(target as ImageUploadWidget)
            17 -> {
                val activity2 = target as DevSettingsActivity
                val launchIntent = activity2.getBaseContext().getPackageManager().getLaunchIntentForPackage(activity2.getPackageName())
                if (launchIntent != null) {
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                // Restarts by starting the splash screen from this activity and then ending the
                // process with status 0; nothing after exitProcess runs.
                SplashScreenActivity.start(activity2)
                exitProcess(0)
            }
            18 -> {
                val delegate = target as FSPLPFilterDelegate
                val sheetBehavior = delegate.bottomSheetBehavior
                if (sheetBehavior != null) {
                    // The sheet is hidden first, the filter list container is then moved to the
                    // front of its parent's drawing order, and finally the sheet is expanded; the
                    // behavior is re-read and null-checked before each state change.
                    sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
                }
                delegate.filterListContainer.bringToFront()
                val sheetBehavior2 = delegate.bottomSheetBehavior
                if (sheetBehavior2 != null) {
                    sheetBehavior2.setState(BottomSheetBehavior.STATE_EXPANDED)
                }
            }
            19 -> {
                val fragment = target as FleekFragment
                val dialog = fragment.bottomSheetFragment
                if (dialog != null) {
                    // dismissAllowingStateLoss lets the dismiss go through even after the
                    // fragment's state has been saved, which can happen when this runs late.
                    dialog.dismissAllowingStateLoss()
                }
            }
            20 -> {
                val pageChangeListener = target as PageChangeListener
                // When the pager ends on the same page it was on before the drag began, the drag
                // is reported as a cancelled scroll for that page.
                if (pageChangeListener.positionBeforeDrag == pageChangeListener.currentPosition) {
                    pageChangeListener.onPageScrollCanceled(pageChangeListener.currentPosition)
                }
            }
            21 -> {
                val activity3 = target as GameZoneWebViewActivity
                // TextUtils.isEmpty is true for both null and an empty string, so a missing game
                // URL ends the action before any sharing work.
                if (TextUtils.isEmpty(activity3.gameInfo?.gameUrl)) {
                    return
                }
                val gameInfo = activity3.gameInfo
                var url = if (gameInfo != null) gameInfo.gameUrl else null
                // On either of the two UAT domains, a fixed host string inside the game URL is
                // swapped for another by plain substring replace; on any other domain the URL is
                // used unchanged.
                if (UrlHelper.getInstance().isUATDomain()) {
                    if (UrlHelper.getInstance().isUAT1Domain) {
                        url = if (url == null) "" else url.replace("qa.services.shop.example", "www.shop.example")
                    } else if (UrlHelper.getInstance().isUAT2Domain) {
                        url = if (url == null) "" else url.replace("uat2.shop.example", "www.shop.example")
                    }
                }
                val shareText = UiUtils.getString(R.string.game_zone_share)
                val utmSource = ConfigManager.getInstance(activity3.application).configProvider.getString("gamezone_utm_source")
                val utmMedium = ConfigManager.getInstance(activity3.application).configProvider.getString("gamezone_utm_medium")
                val utmCampaign = ConfigManager.getInstance(activity3.application).configProvider.getString("gamezone_utm_campaign")
                val shortUrl = activity3.shortShareUrl
                // A cached short link is shared right away; without one, a loader is shown and a
                // new short link is requested from the UTM-tagged URL.
                if (shortUrl != null && shortUrl.length != 0) {
                    activity3.shareGameLink(activity3.shortShareUrl ?: "", shareText)
                } else {
                    activity3.startLoader()
                    // UTM source, medium and campaign come from remote config; a null result from
                    // addUTMShareParams keeps the URL without parameters.
                    val defaultURL = AppUtils.getInstance().addUTMShareParams(if (url == null) "" else url, utmSource, utmMedium, utmCampaign, null, null)
                    if (defaultURL != null) {
                        url = defaultURL
                    }
                    // The short-link request receives the share text, the tagged URL and the
                    // activity; a null URL is passed as an empty string.
                    ShareUtils.getShortDynamicURLWithAppStore(shareText, if (url == null) "" else url, activity3, false)
                }
            }
            22 -> {
                val headerView = (target as LuxBrandFragment).headerView
                if (headerView != null) {
                    headerView.accessibilityFocus()
                }
            }
            23 -> {
                val fragment = target as NewCMSSubCategoryFragment
                // The fragment's accessibility title becomes the main layout's description just
                // before the layout takes focus.
                fragment.mainLayout.setContentDescription(fragment.accessibilityTitle)
                fragment.mainLayout.accessibilityFocus()
            }
            24 -> (target as CustomVideoPlayerActivity).controlsView.setVisibility(View.INVISIBLE)
            25 -> (target as RefereeUIDelegate).rootView.setVisibility(View.GONE)
            26 -> {
                val viewHolder = target as HomeCuratedWidgetVH
                // isImpressionSent stops a repeat send while it stays true; sending also needs at
                // least one curated item and the curated layout type.
                if (!viewHolder.isImpressionSent) {
                    val callback = viewHolder.widgetCallback
                    // Options are looked up by bindingAdapterPosition; a null callback, null
                    // options or null list all count as 0 items, so nothing is sent.
                    val itemCount = callback?.getCuratedWidgetOptions(viewHolder.bindingAdapterPosition)?.curatedWidgetItemList?.size ?: 0
                    if (itemCount > 0) {
                        val layoutType = callback?.getCuratedWidgetOptions(viewHolder.bindingAdapterPosition)?.layoutType
                        if (layoutType == CuratedLayoutType.HOME_WIDGET_TYPE_CURATED) {
                            // The send runs on Dispatchers.Default in a fresh CoroutineScope tied
                            // to no lifecycle, and the flag below is set right after launch,
                            // before the background send has necessarily run.
                            CoroutineScope(Dispatchers.Default).launch {
                                viewHolder.sendProductImpressionEvents()
                            }
                            viewHolder.isImpressionSent = true
                        }
                    }
                }
            }
            27 -> {
                val viewHolder = target as HomeDynamicWidgetVH
                if (!viewHolder.isImpressionSent) {
                    val callback = viewHolder.componentCallback
                    // Same guard as kind 26, but only the first product's type decides, and the
                    // send runs on the calling thread.
                    val size = callback?.getDynamicWidgetProducts(viewHolder.bindingAdapterPosition)?.products?.size ?: 0
                    if (size > 0) {
                        val productType = callback?.getDynamicWidgetProducts(viewHolder.bindingAdapterPosition)?.products?.getOrNull(0)?.productType
                        if (productType == HomeWidgetTypes.HOME_WIDGET_TYPE_PRODUCT.type) {
                            viewHolder.sendProductImpressionEvents()
                            viewHolder.isImpressionSent = true
                        }
                    }
                }
            }
            28 -> {
                val holder = target as HomeListSubViewHolder
                if (AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
                    // Each run with TalkBack on adds one tick and posts talkbackRunnable for 1000
                    // ms later; a run with TalkBack off does neither.
                    holder.talkbackTickCount += 1L
                    holder.talkbackHandler.postDelayed(holder.talkbackRunnable, 1000L)
                    // After a few ticks with TalkBack on, unmute the visible video once
                    if (holder.talkbackTickCount >= 3L && !holder.isAutoUnmuted) {
                        holder.isAutoUnmuted = true
                        // A user's own mute is respected: the flag is still set, but the volume is
                        // left as it is.
                        if (!holder.isMutedByUser) {
                            val videoPlayer = holder.videoPlayer
                            // With no player, position falls back to 0 and the ?. calls leave the
                            // volume untouched; the volume icon is still refreshed.
                            val position = videoPlayer?.visiblePosition ?: 0
                            val exoPlayer = videoPlayer?.getExoPlayer(position)
                            exoPlayer?.setVolume(1.0f)
                            holder.updateVolumeIcon(holder.imgVolume.context)
                        }
                    }
                }
            }
            else -> {
                // Same guard as kind 27, for product widget holders, reading products through the
                // home page widget callback.
                val viewHolder = target as HomeProductWidgetVH
                if (!viewHolder.isImpressionSent) {
                    val callback = viewHolder.homePageWidgetComponentCallback
                    val size = callback?.getProductWidgetProducts(viewHolder.bindingAdapterPosition)?.products?.size ?: 0
                    if (size > 0) {
                        val productType = callback?.getProductWidgetProducts(viewHolder.bindingAdapterPosition)?.products?.getOrNull(0)?.productType
                        if (productType == HomeWidgetTypes.HOME_WIDGET_TYPE_PRODUCT.type) {
                            viewHolder.sendProductImpressionEvents()
                            viewHolder.isImpressionSent = true
                        }
                    }
                }
            }
        }
    }
}
