/*
 * Holds per-position state for the home screen's CMS rows: product carousels and recently viewed
 * rows in productWidgetMap, curated widgets in curatedWidgetOptionsMap, and the closet row in
 * closetCmsData. A caller first seeds a position with four shimmer placeholders or a hidden
 * marker, then starts a fetch through AjioHomeRepo. The process methods overwrite that position's
 * map entry and, for product and curated rows, post the position on productWidgetLD or
 * curatedWidgetLD so the screen redraws just that row. Every subscription goes into one
 * CompositeDisposable, which onCleared clears. The class also edits the home row list, keeps
 * notify-me ids as JSON and sends analytics events.
 */
package com.vallelia.ajio.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.landingpage.viewholder.cms.ClosetCmsData
import com.vallelia.ajio.home.repo.AjioHomeRepo
import com.vallelia.ajio.kmm.shared.model.home.HomeViewTypes
import com.vallelia.ajio.kmm.shared.model.home.transform.HomeRowData
import com.vallelia.ajio.services.data.Closet.ClosetComponentModel
import com.vallelia.ajio.services.data.Product.HomeWidgetTypes
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.RecentlyViewedProducts
import com.vallelia.ajio.services.data.Product.WidgetRecord
import com.vallelia.ajio.services.data.options.CuratedLayoutType
import com.vallelia.ajio.services.data.options.CuratedWidget
import com.vallelia.ajio.services.data.options.CuratedWidgetItem
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.SaleUtil
import com.vallelia.ajio.utility.isNull

import io.reactivex.disposables.CompositeDisposable

import java.lang.reflect.Type

import unnamed.AnalyticsHelper
import unnamed.CallbackDispatcher
import unnamed.ConsumerWrapper
import unnamed.CuratedWidgetCallback
import unnamed.CuratedWidgetErrorCallback
import unnamed.sealedClassConsumer
import unnamed.Function1Consumer2
import unnamed.GtmEventHelper
import unnamed.ProductWidgetCallback

class CommonCmsModel : ViewModel() {

    /**
     * Compared with the current list size in getUpdatedPosition; nothing in this class assigns it,
     * so callers must set it before positions are mapped.
     */
    var originalHomeListSize = 0
    var lastRecentlyViewedProducts: RecentlyViewedProducts? = null
    var isClosetInResponse = false
    /**
     * Starts non-null, but addClosetCmsDbData can set it to null, after which every ?. write in
     * this class does nothing until it is reassigned from outside.
     */
    var closetCmsData: ClosetCmsData? = ClosetCmsData()
    /**
     * A null value means the row's fetch came back empty, while a missing key means the position
     * was never seeded; getWidgetProducts returns null in both cases.
     */
    val productWidgetMap = HashMap<Int, RecentlyViewedProducts?>()
    val curatedWidgetOptionsMap = HashMap<Int, CuratedWidget>()
    val rvDataLiveData = MutableLiveData<DataCallback<RecentlyViewedProducts>>()
    val rvLD = rvDataLiveData as LiveData<DataCallback<RecentlyViewedProducts>>
    private val compositeDisposable = CompositeDisposable()
    private val productWidgetLiveData = MutableLiveData<Int>()
    val productWidgetLD = productWidgetLiveData as LiveData<Int>
    private val curatedWidgetLiveData = MutableLiveData<Int>()
    val curatedWidgetLD = curatedWidgetLiveData as LiveData<Int>

    /**
     * Acts only on the first closet row in the list, then breaks. It copies prices and card items
     * from the model, pushes a "Closet_<screen>_Shown" tap event when items exist, and marks the
     * data complete.
     */
    fun addClosetCmsDbData(
        homeDataList: ArrayList<HomeRowData>?,
        closetComponentModel: ClosetComponentModel?
    ) {
        if (homeDataList != null && homeDataList.size > 0) {
            for (i in 0 until homeDataList.size) {
                if (homeDataList[i]?.type == HomeViewTypes.ROW_TYPE_CLOSET) {

                    if (closetComponentModel != null) {
                        // An empty price list is stored as null, so readers of closetItemsPrice
                        // only ever see null or a non-empty list.
                        if (closetComponentModel.closetPriceFromDb != null && closetComponentModel.closetPriceFromDb!!.size != 0) {
                            closetCmsData?.closetItemsPrice = closetComponentModel.closetPriceFromDb
                        } else {
                            closetCmsData?.closetItemsPrice = null
                        }
                        closetCmsData?.closetCardItems = closetComponentModel.closetItemsInOrder
                        if (closetComponentModel.closetItemsInOrder != null) {
                            GtmEventHelper.pushButtonTap(
                                AnalyticsManager.Companion,
                                AnalyticsManager.instance.gtmEvents,
                                AnalyticsHelper.concat(
                                    "Closet_",
                                    AnalyticsHelper.getScreenName(AnalyticsManager.Companion),
                                    "_Shown"
                                ),
                                AnalyticsHelper.concat(
                                    "Closet_",
                                    AnalyticsHelper.getScreenName(AnalyticsManager.Companion)
                                )
                            )
                        }
                    } else {
                        // With no model the whole closet object is dropped, so the completion flag
                        // on the next line is not set.
                        closetCmsData = null
                    }
                    closetCmsData?.isClosetDataComplete = true
                    break
                }
            }
        }
    }

    /*-------------CURATED WIDGET STARTS-------------*/


    fun getCuratedWidgetOptions(position: Int): CuratedWidget? {
        return curatedWidgetOptionsMap[position]
    }

    /**
     * Four shimmer items with positions 0 to 3 let the row draw placeholders until
     * proccessCuratedWidgetOptionsData replaces this entry.
     */
    fun initCuratedWidgetData(position: Int, widgetName: String) {
        val curatedWidget = CuratedWidget()
        curatedWidget.layoutType = CuratedLayoutType.HOME_WIDGET_TYPE_SHIMMER
        val curatedProductList = ArrayList<CuratedWidgetItem>()
        for (i in 0 until 4) {
            curatedProductList.add(CuratedWidgetItem(position = i, widgetName = widgetName))
        }
        curatedWidget.curatedWidgetItemList = curatedProductList
        curatedWidgetOptionsMap[position] = curatedWidget
    }

    /**
     * This overload starts the network request; its disposable is kept so onCleared can stop
     * delivery if the ViewModel goes away first.
     */
    fun getCuratedWidgetOptions(widgetRecord: WidgetRecord) {
        val observer = AjioHomeRepo.getCuratedWidgetOptions(widgetRecord)
        compositeDisposable.add(observer.subscribe(
            ConsumerWrapper(27, CuratedWidgetCallback(this, widgetRecord)),
            ConsumerWrapper(28, CuratedWidgetErrorCallback(this, widgetRecord))
        ))
    }

    /* An empty or missing response hides the curated widget at this position */
    fun proccessCuratedWidgetOptionsData(curatedWidget: CuratedWidget?, position: Int) {
        // A non-empty response is stored as the same object, re-marked CURATED. Null and empty
        // responses each get a fresh HIDE widget, so the earlier shimmer entry is always replaced.
        if (!curatedWidget.isNull()) {
            if (curatedWidget != null) {
                if (curatedWidget.curatedWidgetItemList.isEmpty()) {
                    val hiddenWidget = CuratedWidget()
                    hiddenWidget.layoutType = CuratedLayoutType.HOME_WIDGET_TYPE_HIDE
                    curatedWidgetOptionsMap[position] = hiddenWidget
                } else {
                    curatedWidget.layoutType = CuratedLayoutType.HOME_WIDGET_TYPE_CURATED
                    curatedWidgetOptionsMap[position] = curatedWidget
                }
            }
        } else {
            val hiddenWidget = CuratedWidget()
            hiddenWidget.layoutType = CuratedLayoutType.HOME_WIDGET_TYPE_HIDE
            curatedWidgetOptionsMap[position] = hiddenWidget
        }
        // The position is posted in every branch, so observers must re-read the entry through
        // getCuratedWidgetOptions(position). Assigning value requires the main thread.
        curatedWidgetLiveData.value = position
    }

    /*-------------CURATED WIDGET ENDS-------------*/

    /*-------------PRODUCT WIDGET STARTS-------------*/
    fun getWidgetProducts(position: Int): RecentlyViewedProducts? {
        return productWidgetMap[position]
    }

    /**
     * Seeds four shimmer products so the carousel shows placeholders while
     * fetchProductWidgetProducts is running.
     */
    fun initProductWidgetData(position: Int) {
        val recentlyViewedProducts = RecentlyViewedProducts()
        val products = ArrayList<Product>()
        for (i in 0 until 4) {
            val product = Product()
            product!!.productType = HomeWidgetTypes.HOME_WIDGET_TYPE_SHIMMER.type
            products.add(product)
        }
        recentlyViewedProducts.products = products
        productWidgetMap[position] = recentlyViewedProducts
    }

    /* This method will add one record in Map (key will be position, and value will hold a single
      product of hidden type, to specify it is hidden type */
    fun initProductWidgetWithHiddenType(position: Int) {
        val recentlyViewedProducts = RecentlyViewedProducts()
        val products = ArrayList<Product>()
        val product = Product()
        product!!.productType = HomeWidgetTypes.HOME_WIDGET_TYPE_HIDE.type
        products.add(product)
        recentlyViewedProducts.products = products
        productWidgetMap[position] = recentlyViewedProducts
    }


    fun proccessDynamicWidgetData(
        productList: ArrayList<Product>?,
        position: Int,
        minProdCount: Int
    ) {
        // A null list and an empty list both store null for the position and still post it, so the
        // row can be removed instead of staying on the shimmer.
        val isProductListEmpty = productList == null || productList.isEmpty()
        if (isProductListEmpty) {
            productWidgetMap[position] = null
            productWidgetLiveData.value = position
        } else {
            val recentlyViewedProducts = RecentlyViewedProducts()
            // Caps the widget at minProdCount items. With 10 products and minProdCount 6 the first
            // 6 are kept; with 3 products all 3 are kept. A negative minProdCount makes subList
            // throw. The stored list is a copy of that part of productList.
            if (minProdCount >= productList!!.size) {
                recentlyViewedProducts.products = ArrayList(productList.subList(0, productList.size))
            } else {
                recentlyViewedProducts.products = ArrayList(productList.subList(0, minProdCount))
            }
            productWidgetMap[position] = recentlyViewedProducts
            productWidgetLiveData.value = position
        }
    }


    /**
     * A null callback stores null and posts the position. A callback whose data is null changes
     * nothing and posts nothing, so the row keeps its previous entry, such as the shimmer.
     */
    fun processProductWidgetData(data: DataCallback<RecentlyViewedProducts>?, position: Int) {
        if (data != null) {
            val recentlyViewedProducts = data.data
            if (recentlyViewedProducts != null) {
                productWidgetMap[position] = recentlyViewedProducts
                val priceRevealMetaInfo = recentlyViewedProducts.priceRevealMetaInfo
                if (priceRevealMetaInfo != null) {
                    // Sale times are passed to SaleUtil, not stored per position, so the most
                    // recently processed response sets them.
                    SaleUtil.setSaleTime(
                        priceRevealMetaInfo.saleStartTime,
                        priceRevealMetaInfo.saleEndTime
                    )
                }
                productWidgetLiveData.value = position
            }
        } else {
            productWidgetMap[position] = null
            productWidgetLiveData.value = position
        }
    }

    /*This method will help to fetch the product, if the data type is of product carousel*/
    fun fetchProductWidgetProducts(
        query: String?,
        position: Int,
        includeOutOfStock: Boolean = false,
        requestID: String
    ) {
        // With a null query no request is made, so the position keeps whatever was seeded, for
        // example the four shimmer products.
        if (query != null) {
            val observer = AjioHomeRepo.getHomePageProducts(query, requestID, false, includeOutOfStock)
            compositeDisposable.add(
                observer.subscribe(
                    ConsumerWrapper(25, ProductWidgetCallback(this, position, 0)),
                    ConsumerWrapper(26, ProductWidgetCallback(this, position, 1))
                )
            )
        }
    }

    /*-------------PRODUCT WIDGET ENDS-------------*/

    /*-------------RV STARTS-------------*/
    fun processRvData(
        recentlyViewedProducts: RecentlyViewedProducts?,
        position: Int
    ) {
        // Unlike processProductWidgetData, this posts nothing on productWidgetLD, so the caller
        // must refresh the row itself after storing the data.
        if (recentlyViewedProducts == null) {
            productWidgetMap[position] = null
        } else {
            productWidgetMap[position] = recentlyViewedProducts
            val priceRevealMetaInfo = recentlyViewedProducts.priceRevealMetaInfo
            if (priceRevealMetaInfo != null) {
                SaleUtil.setSaleTime(
                    priceRevealMetaInfo.saleStartTime,
                    priceRevealMetaInfo.saleEndTime
                )
            }
        }
    }

    /**
     * Takes no position; the success result goes to CallbackDispatcher, not straight into
     * productWidgetMap.
     */
    fun fetchRvProducts(query: String?, includeOutOfStock: Boolean = false, requestID: String) {
        if (query != null) {
            val observer = AjioHomeRepo.getHomePageProducts(query, requestID, false, includeOutOfStock)
            compositeDisposable.add(
                observer.subscribe(
                    ConsumerWrapper(29, CallbackDispatcher(this, 11)),
                    Function1Consumer2(0, sealedClassConsumer)
                )
            )
        }
    }
    /*-------------RV ENDS-------------*/

    /*Flags whether a closet row is present in the home data*/

    fun checkForHomeWidgetsinCms(homeDataList: ArrayList<HomeRowData>) {
        // Resetting first means a response without a closet row clears a flag left set by an
        // earlier response.
        resetWidgetFlags()
        for (data in homeDataList) {
            if (data?.type == HomeViewTypes.ROW_TYPE_CLOSET) {
                isClosetInResponse = true
                break
            }
        }
    }

    fun resetWidgetFlags() {
        isClosetInResponse = false
    }

    /**
     * Only the first app-update row is removed. Its index is found first and removed after the
     * loop, so the list is not changed while it is being scanned.
     */
    fun removeCmsUpdateWidgetFromResponse(homeDataList: ArrayList<HomeRowData>?) {
        var appUpdateRowPosition = -1
        if (homeDataList != null) {
            for (i in 0 until homeDataList.size) {
                if (homeDataList[i]?.type == HomeViewTypes.ROW_TYPE_APP_UPDATE) {
                    appUpdateRowPosition = i
                    break
                }
            }
        }
        if (appUpdateRowPosition != -1 && homeDataList != null) {
            homeDataList.removeAt(appUpdateRowPosition)
        }
    }


    /**
     * Gson writes the set as a JSON array, for example {3, 7} becomes "[3,7]", and the string is
     * assigned to userInformation.notifyMeData.
     */
    fun saveNotifyMeDataInSharedPreference(set: Set<Int>, userInformation: UserInformation) {
        val gson = Gson()
        val json = gson.toJson(set)
        userInformation.notifyMeData = json
    }

    fun getNotifyMeDataFromSharedPreference(userInformation: UserInformation): Set<Int> {
        val json = userInformation.notifyMeData
        // A null or empty string returns a new empty HashSet instead of calling Gson.
        if (json.isNullOrEmpty()) {
            return HashSet()
        }

        // The TypeToken keeps the generic element type, which erasure would otherwise lose, so
        // Gson reads the array back as a set of Int.
        val type: Type = object : TypeToken<MutableSet<Int>>() {}.type
        return Gson().fromJson(json, type)
    }

    /**
     * Unlike addClosetCmsDbData, this does not stop at the first closet row; every closet row
     * writes the same count and time.
     */
    fun populateCmsClosetData(
        homeDataList: ArrayList<HomeRowData>?,
        closetCount: Int,
        latestMillis: Long
    ) {
        if (homeDataList != null) {
            for (i in 0 until homeDataList.size) {
                if (homeDataList[i]?.type == HomeViewTypes.ROW_TYPE_CLOSET) {
                    closetCmsData?.closetLatestMillis = latestMillis
                    closetCmsData?.closetCount = closetCount
                    // A count of -1 clears cards and prices and marks the data incomplete; any
                    // other count, including 0, marks it complete.
                    if (closetCount == -1) {
                        closetCmsData?.closetCardItems = null
                        closetCmsData?.closetItemsPrice = null
                        closetCmsData?.isClosetDataComplete = false
                    } else {
                        closetCmsData?.isClosetDataComplete = true
                    }
                }
            }
        }
    }

    /**
     * Subtracts the rows removed since the original size was recorded. For example, an original
     * size of 20, a current list of 18 and adapterPosition 7 give 20 - 18 = 2 and a result of 5.
     */
    fun getUpdatedPosition(
        adapterPosition: Int,
        homeDataList: ArrayList<HomeRowData>,
    ): Int {
        val bufferedHomeItems = originalHomeListSize - homeDataList.size

        return adapterPosition - bufferedHomeItems
    }

    /**
     * Sends a select-promotion e-commerce event for the tapped banner image, with the current,
     * previous and type screen values read at call time; creativeSlot defaults to an empty string.
     */
    fun sendBannerTapGAEvent(linkURL: String, imageUrl: String, creativeSlot: String = "") {
        AnalyticsManager.instance.newEEcommerceEventsRevamp
            .pushEESelectPromotion(
                AnalyticsManager.instance.newEEcommerceEventsRevamp.EE_SELECT_PROMOTION,
                imageUrl,
                AnalyticsHelper.getScreenName(AnalyticsManager.Companion),
                AnalyticsHelper.getScreenType(AnalyticsManager.Companion),
                "home landing screen",
                AnalyticsHelper.getPreviousScreenName(AnalyticsManager.Companion),
                true,
                creativeSlot = creativeSlot
            )
    }

    /**
     * Clearing the disposables stops RxJava from delivering results, so no callback writes to
     * these maps or LiveData after the ViewModel is cleared.
     */
    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }


}
