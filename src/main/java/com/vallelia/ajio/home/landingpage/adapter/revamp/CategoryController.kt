/*
 * Builds the rows of an Epoxy list from a HomeContentData, with one row model per page-details
 * entry, and patches that data in place when order, closet, app-update or recently-viewed data
 * arrive later. Each public add/set/remove method reads currentData, changes its pageDetails list
 * or one of its entries, then calls setData, which makes Epoxy run buildModels again over the
 * whole list. buildModels lower-cases each entry's type code and maps it to a model class, falling
 * back to a spacer row for unknown, untyped or switched-off entries. storeName and storeCat go
 * into every model id except the app update banner's, and storeName also sets the ajioRevamp flag
 * on spacer entries. addActiveOrderData, addClosetData, setRecentlyViewedProds and
 * removeAppUpdateBanner rely on setData having been called once with data; before that they return
 * -1 or change nothing.
 */
package com.vallelia.ajio.home.landingpage.adapter.revamp

import android.content.Context
import android.text.TextUtils

import androidx.compose.runtime.internal.StabilityInferred

import com.airbnb.epoxy.TypedEpoxyController
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.handler.OnGAEventHandlerListener
import com.vallelia.ajio.home.landingpage.model.AppUpdateWidgetInfo
import com.vallelia.ajio.home.landingpage.viewholder.revamp.AppRatingModel_
import com.vallelia.ajio.home.landingpage.viewholder.revamp.Back2TopModel_
import com.vallelia.ajio.home.landingpage.viewholder.revamp.ClosetModel_
import com.vallelia.ajio.home.landingpage.viewholder.revamp.ComponentAppUpdateModel_
import com.vallelia.ajio.home.landingpage.viewholder.revamp.ComponentDioTwoImageModel_
import com.vallelia.ajio.home.landingpage.viewholder.revamp.ComponentFourImageModel_
import com.vallelia.ajio.home.landingpage.viewholder.revamp.ComponentRVModel_
import com.vallelia.ajio.home.landingpage.viewholder.revamp.ComponentRotatingImageModel_
import com.vallelia.ajio.home.landingpage.viewholder.revamp.ComponentVideoViewModel_
import com.vallelia.ajio.home.landingpage.viewholder.revamp.ComponentWomenBannerModel_
import com.vallelia.ajio.home.landingpage.viewholder.revamp.CustomCarouselModel_
import com.vallelia.ajio.home.landingpage.viewholder.revamp.LuxeFooterModel_
import com.vallelia.ajio.home.landingpage.viewholder.revamp.NativeGrid106By54Model_
import com.vallelia.ajio.home.landingpage.viewholder.revamp.NewAjioStoryModel_
import com.vallelia.ajio.home.landingpage.viewholder.revamp.NewTitleModel_
import com.vallelia.ajio.home.landingpage.viewholder.revamp.OrderCardModel_
import com.vallelia.ajio.home.landingpage.viewholder.revamp.RecentlyViewedModel_
import com.vallelia.ajio.home.landingpage.viewholder.revamp.ShimmerModel_
import com.vallelia.ajio.home.landingpage.viewholder.revamp.SpaceModel_
import com.vallelia.ajio.home.landingpage.viewholder.revamp.VideoAndImageModel_
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener
import com.vallelia.ajio.home.repo.AjioHomeRepo
import com.vallelia.ajio.launch.appupdate.AppSoftUpdateChecker
import com.vallelia.ajio.launch.appupdate.AppSoftUpdateClickListener
import com.vallelia.ajio.launch.appupdate.AppSoftUpdateInfo
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickListener
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Home.HomeContentData
import com.vallelia.ajio.services.data.Home.NewPageDetails
import com.vallelia.ajio.services.data.Order.orderhistory.OrderItemLine
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.SaleUtil
import com.vallelia.ajio.utility.UiUtils

import java.util.Locale

import timber.log.Timber

import unnamed.CommonOutlines
import unnamed.ConfigFlagOutlines

/**
 * Typed Epoxy controller whose rows all come from one HomeContentData. componentClickListener and
 * onGAEventHandlerListener are handed to most row models. The nullable luxeFooterClickListener
 * goes only to the luxe footer row, and the nullable appSoftUpdateClickListener goes only to the
 * app update banner row. context is passed to the carousel, order card, title, grid and closet
 * models.
 */
@StabilityInferred(parameters = 0)
class CategoryController(
    private val componentClickListener: OnComponentClickListener,
    private val context: Context,
    private val luxeFooterClickListener: LuxeFooterClickListener?,
    private val appSoftUpdateClickListener: AppSoftUpdateClickListener?,
    private val onGAEventHandlerListener: OnGAEventHandlerListener?
) :
    TypedEpoxyController<HomeContentData>() {
    /**
     * Part of every model id except the app update banner's. Changing it between builds changes
     * those ids, so Epoxy treats every such row as removed and added again rather than updated.
     */
    var storeCat = "NoTitle"
    /**
     * Also part of every model id except the app update banner's. A case-insensitive match against
     * AJIO decides ajioRevamp on spacer entries, so the default "Ajio" gives true.
     */
    var storeName = "Ajio"
    /**
     * Attaches the order list to the page's "ordercard" entry and returns that entry's index, or
     * -1. An existing entry, matched exactly and case-sensitively, is reused. Otherwise a new
     * entry is inserted at the configured card position, which counts only typed entries. With
     * null or empty pageDetails, or a configured position of 0 or less, the method returns -1
     * without a rebuild. On success setData runs, so the index refers to the list being rendered.
     */
    private fun addOrderData(cardData: HomeContentData, orderList: ArrayList<OrderItemLine>?): Int {
        var addPosition = -1
        // The configured position is counted in entries that have a non-empty type code, not in
        // raw list indices.
        val position: Int = UiUtils.getHomePageCardPosition()
        val newPageDetails = cardData.pageDetails
        var contains = false
        if (newPageDetails != null && newPageDetails.isNotEmpty() && position > 0) {
            val size = newPageDetails.size
            for (i in 0 until size) {
                // Only the first matching entry receives the list, and the loop stops there.
                if (newPageDetails[i] != null && !TextUtils.isEmpty(newPageDetails[i].typeCode) && "ordercard" == newPageDetails[i].typeCode) {
                    newPageDetails[i].setOrderList(orderList)
                    addPosition = i
                    contains = true
                    break
                }
            }
            // When no order card exists yet, the code finds where to insert one. i is the raw
            // index and j counts typed entries seen so far. addPosition becomes the raw index of
            // the typed entry that has exactly `position` typed entries before it. Example:
            // position 2 over [A, untyped, B, C] skips the untyped entry and stops at i=3 (C), so
            // the card goes between B and C.
            if (!contains) {
                val size = newPageDetails.size
                var j = 0
                var i = 0
                while (i < size) {
                    if (!TextUtils.isEmpty(newPageDetails[i].typeCode)) {
                        if (j == position) {
                            addPosition = i
                            break
                        }
                        j++
                    }
                    i++
                }
                // Because position is above 0, a found index is always at least 1. The check
                // therefore fails only when fewer than position+1 typed entries exist, for example
                // position 5 on a page with three typed entries. In that case nothing is inserted
                // and -1 is returned without a rebuild.
                if (addPosition > 0 && newPageDetails.size > addPosition) {
                    // componentPosition records the raw index at insertion. Every later entry
                    // shifts down one place, so the index i in those rows' model ids grows by one
                    // on the next build.
                    val pageDetails = NewPageDetails()
                    pageDetails.typeCode = "ordercard"
                    pageDetails.orderList = orderList
                    pageDetails.componentPosition = addPosition
                    newPageDetails.add(
                        addPosition,
                        pageDetails
                    )
                } else {
                    return -1
                }
            }
            // The same list object is assigned back, and setData triggers buildModels so the new
            // or updated card is rendered.
            cardData.pageDetails = newPageDetails
            setData(cardData)
            return addPosition
        }
        return addPosition
    }

    /**
     * Entry point for order data. currentData is the value last passed to setData, so without
     * earlier data or with null pageDetails the result is -1. Otherwise it returns whatever
     * addOrderData produces.
     */
    fun addActiveOrderData(orderList: ArrayList<OrderItemLine>?): Int {
        val cardData = currentData
        return if (cardData != null && cardData.pageDetails != null) {
            addOrderData(cardData, orderList)
        } else -1
    }

    /**
     * Writes the count and timestamp into the first entry whose lower-cased type code is "closet",
     * so "Closet" also matches. It rebuilds and returns that index, or -1 when there is no data or
     * no closet entry. The completeness flag set here reaches the row through isClosetDataComplete
     * in buildModels.
     */
    fun addClosetData(closetCount: Int, latestMillis: Long): Int {
        val cardData = currentData
        val newPageDetails = cardData?.pageDetails
        if (cardData != null && newPageDetails != null) {
            val size = newPageDetails.size
            for (i in 0 until size) {
                if (newPageDetails[i] != null && !TextUtils.isEmpty(newPageDetails[i].typeCode) && ("closet" == newPageDetails[i].typeCode!!.lowercase(
                        Locale.ENGLISH
                    ))
                ) {
                    newPageDetails[i].closetLatestMillis = latestMillis
                    newPageDetails[i].closetCount = closetCount
                    // A count of -1 clears the closet items and prices and marks the data
                    // complete. Any other count, including 0, marks the data incomplete and leaves
                    // the existing items in place.
                    if (closetCount == -1) {
                        newPageDetails[i].closetCardItems = null
                        newPageDetails[i].setClosetItemsPrice(null)
                        newPageDetails[i].setClosetDataComplete(true)
                    } else newPageDetails[i].setClosetDataComplete(false)
                    cardData.pageDetails = newPageDetails
                    setData(cardData)
                    return i
                }
            }
        }
        return -1
    }

    /**
     * AjioHomeRepo.addAppUpdateWidgetHelper receives currentData, which is null if setData never
     * ran, and reports whether it changed the page. Only a true result triggers setData, so an
     * unchanged page is not rebuilt.
     */
    fun addAppUpdateBanner(appUpdateWidgetInfo: AppUpdateWidgetInfo) {
        val cardData = currentData
        Timber.d("appUpdateDebug addAppUpdateBanner")
        if (AjioHomeRepo.addAppUpdateWidgetHelper(
                appUpdateWidgetInfo,cardData
            )
        ) {
            Timber.d("appUpdateDebug addAppUpdateBanner data changed")
            setData(cardData)
        }
    }

    /**
     * Removes one app update banner. It first tries the index stored in remote config under
     * "app_update_banner_pos", and falls back to a scan when that index is out of range or holds
     * another type. Example: configured 3 on a list of 10 whose banner sits at 5; index 3 is not a
     * banner, so the scan finds 5 and removes that entry. With null data or null pageDetails
     * nothing happens.
     */
    fun removeAppUpdateBanner() {
        val cardData = currentData
        var appUpdateBannerPos =
            CommonOutlines.readConfigInt(AJIOApplication.Companion, ConfigManager.Companion, "app_update_banner_pos")
        if (cardData != null) {
            val newPageDetails = cardData.pageDetails
            if (newPageDetails != null) {
                // The range check keeps the index read and removeAt inside the list. A configured
                // -1, or any value at or above the size, goes straight to the scan.
                if (appUpdateBannerPos > -1 && appUpdateBannerPos < newPageDetails.size) {
                    // The type code match here and in the scan is exact and case-sensitive, unlike
                    // the lower-cased match in buildModels.
                    if ("appupdatebanner" == newPageDetails[appUpdateBannerPos].typeCode) {
                        Timber.d("appUpdateDebug remove widget pos found: $appUpdateBannerPos")
                        newPageDetails.removeAt(appUpdateBannerPos)
                        setData(cardData)
                    } else {
                        //find the position and remove....
                        findAndRemoveAppUpdateBanner(cardData)
                    }
                } else {
                    //find the position and remove....
                    findAndRemoveAppUpdateBanner(cardData)
                }
            }
        }
    }

    /**
     * Removes only the first "appupdatebanner" entry and rebuilds. If none is found, neither the
     * list nor the models change.
     */
    private fun findAndRemoveAppUpdateBanner(cardData: HomeContentData?) {
        // indexOfFirst gives -1 when no entry matches, and the elvis gives -1 when the data or its
        // pageDetails is null, so the bounds check below covers both cases.
        var appUpdateBannerPos = cardData?.pageDetails?.indexOfFirst {
            it.typeCode == "appupdatebanner"
        } ?: -1
        Timber.d("appUpdateDebug remove widget pos search: $appUpdateBannerPos")
        if (appUpdateBannerPos > -1 && appUpdateBannerPos < (cardData?.pageDetails?.size ?: 0)) {
            cardData?.pageDetails?.removeAt(appUpdateBannerPos)
            setData(cardData)
        }
    }

    /**
     * Stores a copy of the products, plus the id map through setRecentlyViewedProdPrice, on the
     * first entry whose type code equals "recently_viewed" ignoring case, then rebuilds. Nothing
     * changes if either argument is null or there is no current data. Entries typed
     * "nativecarouselrecentlyviewed210x196", which buildModels also renders as recently viewed,
     * are not matched here.
     */
    fun setRecentlyViewedProds(
        recentlyViewedProducts: List<Product>?,
        recentlyViewedIds: HashMap<String, String>?
    ) {
        if (recentlyViewedProducts != null && recentlyViewedIds != null) {
            val cardData = currentData
            val newPageDetails = cardData?.pageDetails
            if (cardData != null && newPageDetails != null) {
                val size = newPageDetails.size
                for (i in 0 until size) {
                    // With a null entry or a null type code, the ?. call yields a null receiver,
                    // and the nullable equals returns false for it, so those entries are skipped.
                    if (newPageDetails[i]?.typeCode.equals(
                            "recently_viewed",
                            ignoreCase = true
                        )
                    ) {
                        // A new ArrayList is made so that later changes to the caller's list do
                        // not reach the entry.
                        newPageDetails[i].setProducts(ArrayList(recentlyViewedProducts))
                        newPageDetails[i].setRecentlyViewedProdPrice(recentlyViewedIds)
                        cardData.pageDetails = newPageDetails
                        setData(cardData)
                        break
                    }
                }
            }
        }
    }

    /**
     * Epoxy calls this with each value given to setData. Null data or null pageDetails yields a
     * single shimmer row, and an empty pageDetails yields no rows. Otherwise entries are visited
     * in list order and each adds at most one model. Rotating images without banners, a disabled
     * closet and an app update that is not due add none. Every id ends with the index i, so ids
     * stay distinct within a build even where prefixes repeat, such as "trending" and "space".
     */
    override fun buildModels(data: HomeContentData?) {
        val newPageDetails = data?.pageDetails
        if (data != null && newPageDetails != null) {
            val size = newPageDetails.size
            for (i in 0 until size) {
                val newTypeCode = newPageDetails[i].typeCode
                // An entry without a type code becomes a spacer row. ajioRevamp is written onto
                // the entry itself, so the data being rendered is changed before the spacer model
                // is bound to it.
                if (null == newTypeCode) {
                    newPageDetails[i].ajioRevamp = storeName.contains(
                        AJIO, ignoreCase = true
                    )
                    val spaceModel = SpaceModel_()
                    spaceModel.id("space" + storeName + storeCat + i)
                    spaceModel.pageDetails(newPageDetails[i])
                    add(spaceModel)
                } else {
                    // A disabled top banner grid falls through to the spacer
                    val switchTypeCode = if ("nativegrid106x54".equals(
                            newTypeCode,
                            ignoreCase = true
                        ) && newPageDetails[i].topBannerForNewAppDisabled
                    ) "" else newTypeCode
                    // Type codes are lower-cased with the English locale, so the letter case in
                    // the data does not matter and the result does not depend on the device
                    // locale's case rules.
                    when (switchTypeCode.lowercase(Locale.ENGLISH)) {
                        "rilpricerevealcomponent" -> if (SaleUtil.isSaleConfigEnable()) {
                            // Several type codes use ComponentWomenBannerModel_ with the same
                            // constructor string and the "womenBanner" id prefix; the index i is
                            // what tells their ids apart.
                            val womenBanner = ComponentWomenBannerModel_("WomenBannerComponent")
                            womenBanner.id("womenBanner" + storeName + storeCat + i)
                            womenBanner.pageDetails(newPageDetails[i])
                            womenBanner.componentClickListener(componentClickListener)
                            womenBanner.onGAEventHandlerListener(onGAEventHandlerListener)
                            add(womenBanner)
                        } else {
                            newPageDetails[i].ajioRevamp = storeName.contains(
                                AJIO, ignoreCase = true
                            )
                            val spaceModel = SpaceModel_()
                            spaceModel.id("space" + storeName + storeCat + i)
                            spaceModel.pageDetails(newPageDetails[i])
                            add(spaceModel)
                        }

                        "rotatingimagescomponent" -> if (!newPageDetails[i].bannerImageDetails.isNullOrEmpty()) {
                            val rotatingImages = ComponentRotatingImageModel_()
                            rotatingImages.id("rotatingImage" + storeName + storeCat + i)
                            rotatingImages.pageDetails(newPageDetails[i])
                            rotatingImages.componentClickListener(componentClickListener)
                            rotatingImages.onGAEventHandlerListener(onGAEventHandlerListener)
                            add(rotatingImages)
                        }

                        "newinternationalbrandcomponent" -> {
                            // ComponentFourImageModel_ also serves
                            // "newajioowncollectioncontainercomponent"; the string passed to the
                            // constructor is what differs between the two.
                            val magazineImages =
                                ComponentFourImageModel_("nativeShowcase159x232")
                            magazineImages.id("internationalBrand" + storeName + storeCat + i)
                            magazineImages.pageDetails(newPageDetails[i])
                            magazineImages.componentClickListener(componentClickListener)
                            magazineImages.onGAEventHandlerListener(onGAEventHandlerListener)
                            add(magazineImages)
                        }

                        "rilcouponbonanzacomponent" -> {
                            // A remote-config flag gates the coupon bonanza banner on every build;
                            // when it is false the entry renders as a spacer.
                            val readConfigFlag = ConfigFlagOutlines.readConfigFlag(
                                AJIOApplication.Companion, ConfigManager.Companion, "enable_coupon_bonanza"
                            )
                            if (readConfigFlag) {
                                val womenBanner = ComponentWomenBannerModel_("WomenBannerComponent")
                                womenBanner.id("womenBanner" + storeName + storeCat + i)
                                womenBanner.pageDetails(newPageDetails[i])
                                womenBanner.componentClickListener(componentClickListener)
                                womenBanner.onGAEventHandlerListener(onGAEventHandlerListener)
                                add(womenBanner)
                            } else {
                                newPageDetails[i].ajioRevamp = storeName.contains(
                                    AJIO, ignoreCase = true
                                )
                                val spaceModel = SpaceModel_()
                                spaceModel.id("space" + storeName + storeCat + i)
                                spaceModel.pageDetails(newPageDetails[i])
                                add(spaceModel)
                            }
                        }

                        "womenbannercomponent", "rilgamezopredirectbannercomponent", "gamificationredirectbannercomponent", "rilgamezopgamebannercomponent" -> {
                            val womenBanner = ComponentWomenBannerModel_("WomenBannerComponent")
                            womenBanner.id("womenBanner" + storeName + storeCat + i)
                            womenBanner.pageDetails(newPageDetails[i])
                            womenBanner.componentClickListener(componentClickListener)
                            womenBanner.onGAEventHandlerListener(onGAEventHandlerListener)
                            add(womenBanner)
                        }

                        "rilsisstoreredirectbannercomponent" -> if (LuxeUtil.isLuxeMasterFlagEnable()) {
                            val womenBanner = ComponentWomenBannerModel_("WomenBannerComponent")
                            womenBanner.id("womenBanner" + storeName + storeCat + i)
                            womenBanner.pageDetails(newPageDetails[i])
                            womenBanner.componentClickListener(componentClickListener)
                            womenBanner.onGAEventHandlerListener(onGAEventHandlerListener)
                            add(womenBanner)
                        } else {
                            newPageDetails[i].ajioRevamp = storeName.contains(
                                AJIO, ignoreCase = true
                            )
                            val spaceModel = SpaceModel_()
                            spaceModel.id("space" + storeName + storeCat + i)
                            spaceModel.pageDetails(newPageDetails[i])
                            add(spaceModel)
                        }

                        "newownthelookcomponent" -> {
                            // The CustomCarouselModel_ and ComponentRVModel_ rows also receive
                            // context, which the image and banner models here are not given.
                            val ownTheLook =
                                CustomCarouselModel_("nativeFeatureOverlayCarousel2")
                            ownTheLook.id("ownTheLook" + storeName + storeCat + i)
                            ownTheLook.pageDetails(newPageDetails[i])
                            ownTheLook.componentClickListener(componentClickListener)
                            ownTheLook.context(context)
                            ownTheLook.onGAEventHandlerListener(onGAEventHandlerListener)
                            add(ownTheLook)
                        }

                        "newajioowncollectioncontainercomponent" -> {
                            val ownComponent =
                                ComponentFourImageModel_("nativeFeatureMagazine")
                            ownComponent.id("ajioOwnComponent" + storeName + storeCat + i)
                            ownComponent.pageDetails(newPageDetails[i])
                            ownComponent.componentClickListener(componentClickListener)
                            ownComponent.onGAEventHandlerListener(onGAEventHandlerListener)
                            add(ownComponent)
                        }

                        "vimeovideocustomcomponent" -> {
                            val componentVideoView =
                                ComponentVideoViewModel_("nativeVideo320x124")
                            componentVideoView.id("videoView" + storeName + storeCat + i)
                            componentVideoView.pageDetails(newPageDetails[i])
                            componentVideoView.componentClickListener(componentClickListener)
                            componentVideoView.onGAEventHandlerListener(onGAEventHandlerListener)
                            add(componentVideoView)
                        }

                        "videoandimage" -> if (!TextUtils.isEmpty(newPageDetails[i].mobileCatAppUrl)) {
                            val videoAndImage = VideoAndImageModel_()
                            videoAndImage.id("space" + storeName + storeCat + i)
                            videoAndImage.pageDetails(newPageDetails[i])
                            videoAndImage.componentClickListener(componentClickListener)
                            videoAndImage.onGAEventHandlerListener(onGAEventHandlerListener)
                            add(videoAndImage)
                        } else {
                            newPageDetails[i].ajioRevamp = storeName.contains(
                                AJIO, ignoreCase = true
                            )
                            val spaceModel = SpaceModel_()
                            spaceModel.id("space" + storeName + storeCat + i)
                            spaceModel.pageDetails(newPageDetails[i])
                            add(spaceModel)
                        }

                        "newofferoverlapcomponent" -> {
                            val offerOverlap =
                                CustomCarouselModel_("nativeFeatureOverlayCarousel1")
                            offerOverlap.id("offerOverlap" + storeName + storeCat + i)
                            offerOverlap.pageDetails(newPageDetails[i])
                            offerOverlap.componentClickListener(componentClickListener)
                            offerOverlap.context(context)
                            offerOverlap.onGAEventHandlerListener(onGAEventHandlerListener)
                            add(offerOverlap)
                        }

                        "newhotbrandscomponent" -> {
                            val hotBrands =
                                ComponentRVModel_("nativeCarousel146x200")
                            hotBrands.id("hotBrands" + storeName + storeCat + i)
                            hotBrands.pageDetails(newPageDetails[i])
                            hotBrands.componentClickListener(componentClickListener)
                            hotBrands.context(context)
                            hotBrands.onGAEventHandlerListener(onGAEventHandlerListener)
                            add(hotBrands)
                        }

                        "newtrendingcomponent" -> {
                            val trending =
                                ComponentRVModel_("nativeCarousel136x200")
                            trending.id("trending" + storeName + storeCat + i)
                            trending.pageDetails(newPageDetails[i])
                            trending.componentClickListener(componentClickListener)
                            trending.context(context)
                            trending.onGAEventHandlerListener(onGAEventHandlerListener)
                            add(trending)
                        }

                        "newcapsulescomponent" -> {
                            val capsule =
                                ComponentRVModel_("nativeCarousel250x230")
                            capsule.id("capsule" + storeName + storeCat + i)
                            capsule.pageDetails(newPageDetails[i])
                            capsule.componentClickListener(componentClickListener)
                            capsule.context(context)
                            capsule.onGAEventHandlerListener(onGAEventHandlerListener)
                            add(capsule)
                        }

                        "ordercard" -> {
                            // Binds the entry whose orderList was set by addOrderData. Unlike most
                            // rows, no GA listener is passed.
                            val orderCard = OrderCardModel_()
                            orderCard.id("orderCard" + storeName + storeCat + i)
                            orderCard.pageDetails(newPageDetails[i])
                            orderCard.componentClickListener(componentClickListener)
                            orderCard.context(context)
                            add(orderCard)
                        }

                        "newindiecollectioncontainercomponent" -> {
                            val indie =
                                CustomCarouselModel_("newindiecollectioncontainercomponent")
                            indie.id("indie" + storeName + storeCat + i)
                            indie.pageDetails(newPageDetails[i])
                            indie.componentClickListener(componentClickListener)
                            indie.context(context)
                            indie.onGAEventHandlerListener(onGAEventHandlerListener)
                            add(indie)
                        }

                        "recently_viewed", "nativecarouselrecentlyviewed210x196" -> {
                            // Both the remote-config flag and products filled by
                            // setRecentlyViewedProds are needed for a real row. If products is
                            // null or the flag is off, a spacer is built instead.
                            val displayRecentlyViewed = ConfigFlagOutlines.readConfigFlag(
                                AJIOApplication.Companion, ConfigManager.Companion, "android_HomePageRecentlyView"
                            )
                            if (newPageDetails[i].products == null || !displayRecentlyViewed) {
                                newPageDetails[i].ajioRevamp = storeName.contains(
                                    AJIO, ignoreCase = true
                                )
                                val spaceModel = SpaceModel_()
                                spaceModel.id("space" + storeName + storeCat + i)
                                spaceModel.pageDetails(newPageDetails[i])
                                add(spaceModel)
                            } else {
                                val recentlyViewed = RecentlyViewedModel_()
                                // the products' codes in its id: setRecentlyViewedProds changes the same page details in
                                // place, so another list of products is bound only as another row
                                recentlyViewed.id("recentlyViewed" + storeName + storeCat + i + newPageDetails[i].products.joinToString { it.code.orEmpty() })
                                recentlyViewed.pageDetails(newPageDetails[i])
                                recentlyViewed.componentClickListener(componentClickListener)
                                add(recentlyViewed)
                            }
                        }

                        "nativecarousel270x70" -> {
                            val newCarousel270By70 =
                                ComponentRVModel_("nativeCarousel270x70")
                            newCarousel270By70.id("carousel270By70" + storeName + storeCat + i)
                            newCarousel270By70.pageDetails(newPageDetails[i])
                            newCarousel270By70.componentClickListener(componentClickListener)
                            newCarousel270By70.context(context)
                            newCarousel270By70.onGAEventHandlerListener(onGAEventHandlerListener)
                            add(newCarousel270By70)
                        }

                        "newscrollablecomponent" -> {
                            // Builds the same model, with the same constructor string and id
                            // prefix, as "newtrendingcomponent"; only the index in the id differs.
                            val trendingCompo =
                                ComponentRVModel_("nativeCarousel136x200")
                            trendingCompo.id("trending" + storeName + storeCat + i)
                            trendingCompo.pageDetails(newPageDetails[i])
                            trendingCompo.componentClickListener(componentClickListener)
                            trendingCompo.context(context)
                            trendingCompo.onGAEventHandlerListener(onGAEventHandlerListener)
                            add(trendingCompo)
                        }

                        "nativecarousel210x196" -> {
                            val carouselRVModel_ =
                                ComponentRVModel_("nativeCarousel210x196")
                            carouselRVModel_.id("carousel210By196" + storeName + storeCat + i)
                            carouselRVModel_.pageDetails(newPageDetails[i])
                            carouselRVModel_.componentClickListener(componentClickListener)
                            carouselRVModel_.context(context)
                            carouselRVModel_.onGAEventHandlerListener(onGAEventHandlerListener)
                            add(carouselRVModel_)
                        }

                        "newoffercollectioncontainercomponent" -> {
                            val overlap =
                                CustomCarouselModel_("nativeFeatureOverlapCarousel")
                            overlap.id("overlapCarousel" + storeName + storeCat + i)
                            overlap.pageDetails(newPageDetails[i])
                            overlap.componentClickListener(componentClickListener)
                            overlap.context(context)
                            overlap.onGAEventHandlerListener(onGAEventHandlerListener)
                            add(overlap)
                        }

                        "newtitlecomponent" -> {
                            val newTitle = NewTitleModel_()
                            newTitle.id("newTitle" + storeName + storeCat + i)
                            newTitle.pageDetails(newPageDetails[i])
                            newTitle.componentClickListener(componentClickListener)
                            newTitle.context(context)
                            add(newTitle)
                        }

                        "nativefeatureherolistcarousel" -> {
                            val heroList =
                                ComponentRVModel_("nativeFeatureHeroList")
                            heroList.id("heroList" + storeName + storeCat + i)
                            heroList.pageDetails(newPageDetails[i])
                            heroList.componentClickListener(componentClickListener)
                            heroList.context(context)
                            heroList.onGAEventHandlerListener(onGAEventHandlerListener)
                            add(heroList)
                        }

                        "newdiotwoimagecomponent" -> {
                            val dioTwoImages =
                                ComponentDioTwoImageModel_("nativeHero159x300")
                            dioTwoImages.id("dioTwoImage" + storeName + storeCat + i)
                            dioTwoImages.pageDetails(newPageDetails[i])
                            dioTwoImages.componentClickListener(componentClickListener)
                            dioTwoImages.onGAEventHandlerListener(onGAEventHandlerListener)
                            add(dioTwoImages)
                        }

                        "newajiostory" -> {
                            val ajioStory = NewAjioStoryModel_()
                            ajioStory.id("ajioStory" + storeName + storeCat + i)
                            ajioStory.pageDetails(newPageDetails[i])
                            ajioStory.componentClickListener(componentClickListener)
                            add(ajioStory)
                        }

                        "nativegrid106x54" -> {
                            // Reached only when topBannerForNewAppDisabled is false, because a
                            // disabled grid was turned into an empty type code above.
                            val grid =
                                NativeGrid106By54Model_("nativeGrid106x54")
                            grid.id("nativeGrid106By54" + storeName + storeCat + i)
                            grid.pageDetails(newPageDetails[i])
                            grid.componentClickListener(componentClickListener)
                            grid.context(context)
                            grid.onGAEventHandlerListener(onGAEventHandlerListener)
                            add(grid)
                        }

                        "nativefeatureherogridcarousel" -> {
                            val heroGrid =
                                ComponentRVModel_("nativeFeatureHeroGridCarousel")
                            heroGrid.id("heroGrid" + storeName + storeCat + i)
                            heroGrid.pageDetails(newPageDetails[i])
                            heroGrid.componentClickListener(componentClickListener)
                            heroGrid.context(context)
                            heroGrid.onGAEventHandlerListener(onGAEventHandlerListener)
                            add(heroGrid)
                        }

                        "luxehomefooterbacktotop" -> {
                            // The back-to-top row receives only the click listener and no page
                            // details.
                            val back2TopLuxe = Back2TopModel_()
                            back2TopLuxe.id("back2Top" + storeName + storeCat + i)
                            back2TopLuxe.componentClickListener(componentClickListener)
                            add(back2TopLuxe)
                        }

                        "luxehomefooter" -> {
                            // Only the entry's luxeHomeFooterData is bound, together with a click
                            // listener that may be null.
                            val luxeFooter = LuxeFooterModel_()
                            luxeFooter.id("luxeFooter" + storeName + storeCat + i)
                            luxeFooter.luxeFooterData(newPageDetails[i].luxeHomeFooterData)
                            luxeFooter.luxeFooterClickListener(luxeFooterClickListener)
                            add(luxeFooter)
                        }

                        "ratingview" -> {
                            // The rating row carries no page data, only the click listener.
                            val appRating = AppRatingModel_()
                            appRating.id("appRating" + storeName + storeCat + i)
                            appRating.componentClickListener(componentClickListener)
                            add(appRating)
                        }

                        "closet" -> if ((UiUtils.isClosetCardInHomeEnabled())) {
                            val closet = ClosetModel_(
                                newPageDetails[i],
                                context,
                                componentClickListener
                            )
                            closet.id("closet" + storeName + storeCat + i)
                            closet.isClosetDataComplete(newPageDetails[i].isClosetDataComplete)
                            add(closet)
                        }

                        "appupdatebanner" -> {
                            // The banner shows only while a soft update is required and
                            // appUpdateLater is false; otherwise the entry takes no row. Its id
                            // omits storeName and storeCat, so changing those leaves this id the
                            // same.
                            if (AppSoftUpdateChecker.isSoftUpdateRequired() && !AppSoftUpdateInfo.appUpdateLater) {
                                val appUpdateBanner =
                                    ComponentAppUpdateModel_(appSoftUpdateClickListener)
                                appUpdateBanner.id("appUpdate$i")
                                appUpdateBanner.appUpdateStatus(newPageDetails[i].appUpdateStatus)
                                add(appUpdateBanner)
                            }
                        }

                        else -> {
                            // Unknown type codes, and grids turned into an empty type code above,
                            // render as spacers bound to their entry.
                            newPageDetails[i].ajioRevamp = storeName.contains(
                                AJIO, ignoreCase = true
                            )
                            val spaceModel = SpaceModel_()
                            spaceModel.id("space" + storeName + storeCat + i)
                            spaceModel.pageDetails(newPageDetails[i])
                            add(spaceModel)
                        }
                    }
                }
            }
        } else {
            // The only path that builds the shimmer row. A fixed "0" suffix gives it one stable id
            // per storeName and storeCat.
            val shimmerModel = ShimmerModel_()
            shimmerModel.id("shimmer" + storeName + storeCat + "0")
            add(shimmerModel)
        }
    }

    companion object {
        /**
         * Compared case-insensitively with storeName to set ajioRevamp on entries rendered as
         * spacers.
         */
        private const val AJIO = "ajio"
    }
}
