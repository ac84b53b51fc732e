/*
 * Backs the home and category landing screen. It picks the category page to load from a Bundle or
 * from stored preferences, then hands private MutableLiveData holders to HomeRepo or UserRepo so
 * the screen can observe home content, categories, recently viewed products, coupons, newsletter
 * and profile results through read-only LiveData. It also keeps pageDetailList, which it edits in
 * place: it adds or removes the rating card, drops the order card and fills in missing titles.
 * Item taps become numeric type codes passed to LandingPageView.startActivity, and plain banner
 * taps also send analytics events. landingPageView must be assigned before onCategoryClick,
 * onItemClick or refreshPageView run, because reading an unassigned lateinit property throws.
 */
package com.vallelia.ajio.viewmodel

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.os.Bundle
import android.text.TextUtils
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.data.database.dbhelper.RecentlyViewedDaoHelper
import com.vallelia.ajio.data.repo.BaseRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.HomeRepo
import com.vallelia.ajio.data.repo.UserRepo
import com.vallelia.ajio.services.data.CouponPromotion.CouponPromotion
import com.vallelia.ajio.services.data.Home.HomeCategory
import com.vallelia.ajio.services.data.Home.HomeContentData
import com.vallelia.ajio.services.data.Home.NewPageDetails
import com.vallelia.ajio.services.data.Home.NewsLetterSubscriptionResponse
import com.vallelia.ajio.services.data.Product.RecentlyViewedProducts
import com.vallelia.ajio.services.data.user.UserProfileData
import com.vallelia.ajio.services.data.returnexchange.ReturnExchange
import com.vallelia.ajio.services.query.QueryNewsLetterSubscription
import com.vallelia.ajio.utility.DataGrinchUtil
import com.vallelia.ajio.utility.Firebase
import com.vallelia.ajio.utility.GTMUtil
import com.vallelia.ajio.view.home.landingpage.LandingItemInfo
import com.vallelia.ajio.view.home.landingpage.LandingPageView
import unnamed.zl

class HomeViewModel constructor(application: Application, repo: BaseRepo) : AndroidViewModel(application) {

    /**
     * The cast runs at construction, so passing any BaseRepo that is not a HomeRepo throws
     * ClassCastException when the view model is created.
     */
    private val mHomeRepo: HomeRepo = repo as HomeRepo
    /**
     * Created here rather than injected, and used only by getUserProfile.
     */
    private val mUserRepo: UserRepo = UserRepo()
    lateinit var landingPageView: LandingPageView
    var needInit: Boolean = false
    var needToRetain: Boolean = false

    /**
     * Each private holder below is passed to a repo call as its destination, while only the
     * read-only LiveData getter is exposed to observers.
     */
    private val _homeCategoryContentObservable = MutableLiveData<DataCallback<HomeCategory>>()

    val homeCategoryContentObservable: LiveData<DataCallback<HomeCategory>>
        get() = _homeCategoryContentObservable

    private val _homeContentObservable = MutableLiveData<DataCallback<HomeContentData>>()

    val homeContentObservable: LiveData<DataCallback<HomeContentData>>
        get() = _homeContentObservable

    private val _recentlyViewedProductsObservable = MutableLiveData<DataCallback<RecentlyViewedProducts>>()

    val recentlyViewedProductsObservable: LiveData<DataCallback<RecentlyViewedProducts>>
        get() = _recentlyViewedProductsObservable

    private val _newsLetterSubscribeObservable = MutableLiveData<DataCallback<NewsLetterSubscriptionResponse>>()

    val newsLetterSubscribeObservable: LiveData<DataCallback<NewsLetterSubscriptionResponse>>
        get() = _newsLetterSubscribeObservable

    private val _ajioCouponPromotionsObservable = MutableLiveData<DataCallback<CouponPromotion>>()

    val ajioCouponPromotionsObservable: LiveData<DataCallback<CouponPromotion>>
        get() = _ajioCouponPromotionsObservable

    private val _initiateBuyCouponRequestObservable = MutableLiveData<DataCallback<ReturnExchange>>()

    val initiateBuyCouponRequestObservable: LiveData<DataCallback<ReturnExchange>>
        get() = _initiateBuyCouponRequestObservable

    private val _userProfileObservable = MutableLiveData<DataCallback<UserProfileData>>()

    val userProfileObservable: LiveData<DataCallback<UserProfileData>>
        get() = _userProfileObservable

    /**
     * Set by processBundleData. An empty string means no page has been chosen yet, and screenName,
     * pageName and refreshPageView all test for that.
     */
    var currentPageID: String = ""
    var currentPageName: String = ""
    var isRVEnabled: Boolean = false
    var isHomeBase: Boolean = false
    /**
     * The dismiss branches of onItemClick edit this list in place, and refreshPageView hands it to
     * the view.
     */
    var pageDetailList: ArrayList<NewPageDetails> = ArrayList()
    /**
     * Filled by RecentlyViewedDaoHelper in fetchRVProducts and exposed as-is by
     * observeFetchRecentlyViewed.
     */
    private val mutableRecentlyViewed = MutableLiveData<HashMap<String, String>>()

    var coupon = ""
    var pageType = ""
    var urlLink = ""

    /**
     * getHomeContent and getLandingPageContent post to the same observable. The only difference is
     * that getLandingPageContent always uses currentPageID.
     */
    private fun getHomeContent(ID: String) {
        mHomeRepo.getHomeContent(ID, _homeContentObservable)
    }

    /**
     * Returns null when no page name is set, unlike pageName, which returns an empty string.
     * Otherwise the result of zl.b on the name is followed by " Landing Screen".
     */
    val screenName: String?
        get() {
            if (TextUtils.isEmpty(currentPageName)) {
                return null
            }
            return zl.b(currentPageName).toString() + " Landing Screen"
        }


    private fun getLandingPageContent() {
        mHomeRepo.getHomeContent(currentPageID, _homeContentObservable)
    }

    /**
     * Finds only the first "ratingview" entry. It inserts a new one when the rating is enabled,
     * not dismissed, has a positive position and none exists yet. When the rating is disabled,
     * dismissed or has no positive position, it removes the existing entry. If the conditions hold
     * and an entry already exists, the list stays unchanged. ratingPosition must not exceed the
     * list size, because ArrayList.add(index) throws otherwise. Example: with 5 entries and
     * position 3, the new entry becomes index 3 and the old entries at 3 and 4 move to 4 and 5.
     */
    fun addRemoveRatingView(pageDetailList: ArrayList<NewPageDetails>) {
        var isRatingViewExist = -1
        val size = pageDetailList.size
        for (i in 0 until size) {
            val pageDetail = pageDetailList.elementAt(i)
            if ("ratingview" == pageDetail.typeCode) {
                isRatingViewExist = i
                break
            }
        }

        // The stored Long is narrowed to Int, and a value of 0 or less blocks insertion.
        val ratingPosition = AJIOApplication.getSharedPreferenceLong(AJIOApplication.getContext(), "ratingPosition").toInt()
        val showRatingOnLp = AJIOApplication.getSharedPreferenceBoolean(AJIOApplication.getContext(), "SHOW_RATING_ON_LP")
        val isRatingOnLpDismissed = AJIOApplication.getSharedPreferenceBoolean(AJIOApplication.getContext(), "IS_RATING_ON_LP_DISMISSED")

        if (showRatingOnLp && !isRatingOnLpDismissed && ratingPosition > 0) {
            if (isRatingViewExist == -1) {
                pageDetailList.add(ratingPosition, NewPageDetails().apply { typeCode = "ratingview" })
            }
        } else if (isRatingViewExist != -1) {
            pageDetailList.removeAt(isRatingViewExist)
        }
    }

    fun cancelAll() {
        mHomeRepo.cancelAll()
    }

    fun cancelRequests() {
        mHomeRepo.cancelRequests()
    }

    /**
     * The helper fills mutableRecentlyViewed, so results arrive through observeFetchRecentlyViewed
     * and not through recentlyViewedProductsObservable.
     */
    fun fetchRVProducts() {
        RecentlyViewedDaoHelper.getInstance().getRecentlyViewedProds(mutableRecentlyViewed)
    }

    fun fetchRecentlyViewedProductInfo(query: String) {
        mHomeRepo.getRecentlyViewedProducts(query, _recentlyViewedProductsObservable)
    }

    fun getAjioCouponPromotions() {
        mHomeRepo.getAjioCouponPromotions(_ajioCouponPromotionsObservable)
    }

    val pageName: String
        get() {
            if (TextUtils.isEmpty(currentPageName)) {
                return ""
            }
            return currentPageName
        }

    /**
     * Asks the helper on every read, so the count is never cached here.
     */
    val rVRowCount: Int
        get() {
            return RecentlyViewedDaoHelper.getInstance().recentlyViewedCount
        }

    fun getHomeCategoryContent() {
        mHomeRepo.getHomeCategoryContent(_homeCategoryContentObservable)
    }

    fun initiateBuyCouponRequest(coupon: String) {
        mHomeRepo.initiateBuyCouponRequest(coupon, _initiateBuyCouponRequestObservable)
    }

    fun newsletterSubscribe(queryNewsLetterSubscription: QueryNewsLetterSubscription) {
        mHomeRepo.newsletterSubscribe(queryNewsLetterSubscription, _newsLetterSubscribeObservable)
    }

    /**
     * Returns the mutable holder itself, so callers can post to it as well as observe it.
     */
    fun observeFetchRecentlyViewed(): MutableLiveData<HashMap<String, String>> {
        return mutableRecentlyViewed
    }

    fun getUserProfile() {
        mUserRepo.getUserProfile(_userProfileObservable)
    }

    fun onCategoryClick() {
        if (landingPageView != null) {
            landingPageView.startActivity(null, 4)
        }
    }

    /**
     * Type 3 is the fallback for unknown pages and for a null item, whose page becomes "". Only
     * this fallback calls sendGAAndDatagrinchEvent.
     */
    fun onItemClick(landingItemInfo: LandingItemInfo?) {
        if (landingPageView == null) {
            return
        }
        var type = 3
        val pageType = landingItemInfo?.page ?: ""
        if ("OPEN_NEW_AJIO_STORY" == pageType) {
            type = 7
        } else if ("OPEN_PLAY_STORE" == pageType) {
            type = 5
        } else if ("DISMISS_ORDER_VIEW" == pageType) {
            // Drops the first order card from the shared list before the view is told with type
            // 10.
            removeOrderView(pageDetailList)
            type = 10
        } else if ("DISMISS_RATING_VIEW" == pageType) {
            // The dismissed flag is stored first, so addRemoveRatingView reads it as true and
            // takes its removal branch.
            AJIOApplication.setSharedPreferenceBoolean("IS_RATING_ON_LP_DISMISSED", true)
            addRemoveRatingView(pageDetailList)
            type = 6
        } else if ("OPEN_ORDER_DETAIL" == pageType) {
            type = 8
        } else if ("OPEN_ORDER_LIST" == pageType) {
            type = 9
        } else {
            sendGAAndDatagrinchEvent(landingItemInfo)
        }
        landingPageView.startActivity(landingItemInfo, type)
    }

    /**
     * Bundle values override the current fields, and isHomeBase is set only when both ID and name
     * end up non-empty. Example: a bundle with only a name leaves the ID empty, so the fallback
     * below replaces both the ID and that name with the stored values.
     */
    fun processBundleData(bundle: Bundle?) {
        if (bundle != null) {
            if (bundle.containsKey("CORE_CATEGORY_ID")) {
                currentPageID = bundle.getString("CORE_CATEGORY_ID")
            }
            if (bundle.containsKey("CORE_CATEGORY_NAME")) {
                currentPageName = bundle.getString("CORE_CATEGORY_NAME")
            }
            if (!TextUtils.isEmpty(currentPageID) && !TextUtils.isEmpty(currentPageName)) {
                isHomeBase = true
            }
        }
        // The fallback sets isHomeBase to true whatever the stored values are.
        if (TextUtils.isEmpty(currentPageID)) {
            val categoryName = AJIOApplication.getSharedPreferenceString(AJIOApplication.getContext(), "CORE_CATEGORY_NAME")
            val categoryID = AJIOApplication.getSharedPreferenceString(AJIOApplication.getContext(), "CORE_CATEGORY_ID")
            currentPageID = categoryID
            currentPageName = categoryName
            isHomeBase = true
        }
        // The stored ID may also be empty, and then no content request is made.
        if (!TextUtils.isEmpty(currentPageID)) {
            getHomeContent(currentPageID)
        }
    }

    /**
     * Pushes the list to the view first. The open-screen event follows only when a page name
     * exists, which keeps screenName non-null there.
     */
    fun refreshPageView() {
        if (pageDetailList == null) {
            return
        }
        if (landingPageView != null) {
            landingPageView.setHomeContentData(pageDetailList)
            if (!TextUtils.isEmpty(currentPageName)) {
                landingPageView.pushOpenScreenEvent(screenName)
            }
        }
    }

    /**
     * Removes only the first "ordercard" entry. If there is none, the list is left unchanged.
     */
    fun removeOrderView(pageDetailList: ArrayList<NewPageDetails>) {
        var isOrderViewExist = -1
        val size = pageDetailList.size
        for (i in 0 until size) {
            val pageDetail = pageDetailList.elementAt(i)
            if ("ordercard" == pageDetail.typeCode) {
                isOrderViewExist = i
                break
            }
        }
        if (isOrderViewExist != -1) {
            pageDetailList.removeAt(isOrderViewExist)
        }
    }

    /**
     * Walks the list in order and edits it in place, returning the same list. An entry for which
     * zl.c("newtitlecomponent", typeCode) is true sets the running title, and each later entry
     * with an empty title takes that running title. Entries before the first such component get
     * "". Example: [title component "Deals", banner without title, banner "X"] gives the second
     * entry "Deals" and leaves "X" as it is.
     */
    fun setGtmInfoInList(pageDetailList: ArrayList<NewPageDetails>): ArrayList<NewPageDetails> {
        var title: String = ""
        val size = pageDetailList.size
        for (i in 0 until size) {
            val pageDetails = pageDetailList.elementAt(i)
            if (zl.c("newtitlecomponent", pageDetails.typeCode)) {
                title = pageDetails.title ?: ""
            } else {
                if (TextUtils.isEmpty(pageDetails.title)) {
                    pageDetails.title = title
                }
            }
        }

        return pageDetailList
    }

    private fun sendFirebaseEvent(landingItemInfo: LandingItemInfo?) {
        if (landingItemInfo != null && !TextUtils.isEmpty(landingItemInfo.typeCode)) {
            var imageUrl: String? = landingItemInfo.imageUrl
            if (!TextUtils.isEmpty(imageUrl)) {
                if (zl.a(imageUrl, "/") != -1) {
                    if (zl.f(imageUrl, "?")) {
                        imageUrl = imageUrl!!.substring(zl.a(imageUrl, "/") + 1, zl.a(imageUrl, "?", 0, 6))
                    } else
                        imageUrl = imageUrl!!.substring(zl.a(imageUrl, "/") + 1)
                }
            }

            val bundle = Bundle()
            bundle.putString("banner_name", imageUrl)
            bundle.putInt("position", landingItemInfo.bannerPosition)
            bundle.putInt("widget_position", landingItemInfo.componentPosition)
            Firebase.getInstance().sendEvent("banner_Tap", bundle)
        }
    }

    /*
    * pushEvent for GA and DataGrinch
    * */
    private fun sendGAAndDatagrinchEvent(landingItemInfo: LandingItemInfo?) {
        // With a null item nothing is pushed, since both the GTM and the DataGrinch calls sit
        // inside the null check.
        val actionMap = HashMap<String, String>()
        actionMap["Event"] = "BannerSelection"
        actionMap["PageType"] = "Shop"

        if (landingItemInfo != null) {
            actionMap["PageId"] = landingItemInfo.title
            actionMap["BannerId"] = landingItemInfo.typeCode
            actionMap["BannerName"] = landingItemInfo.title
            actionMap["BannerURLClicked"] = landingItemInfo.urlLink

            var name: String? = landingItemInfo.title
            if (name == null) {
                name = ""
            }

            // Example: title "Sale", bannerPosition 2 and typeCode "hero" give "Sale/2/hero" for a
            // normal banner, or "Sale/2/ViewAll/hero" for a view-all tap.
            name += "/" + landingItemInfo.bannerPosition
            if (landingItemInfo.isViewAll) {
                val label = name + "/ViewAll"
                val action = if (!TextUtils.isEmpty(landingItemInfo.typeCode)) label + "/" + landingItemInfo.typeCode else label
                GTMUtil.pushButtonTapEvent(action, landingItemInfo.urlLink, GTMUtil.getScreenName())
            } else {
                val label: String
                if (TextUtils.isEmpty(landingItemInfo.typeCode)) {
                    label = name
                } else {
                    label = name + "/" + landingItemInfo.typeCode
                }

                // Banner name is the last path segment of the image URL, without its query
                var action: String? = landingItemInfo.imageUrl
                if (!TextUtils.isEmpty(action) && zl.a(action, "/") != -1) {
                    if (zl.f(action, "?")) {
                        action = action?.substring(zl.a(action, "/") + 1, zl.a(action, "?", 0, 6))
                    } else
                        action = action?.substring(zl.a(action, "/") + 1)
                } else
                    action = ""

                // The component position is always appended. Example: banner name "top.jpg" and
                // componentPosition 4 give "top.jpg/4", while an empty banner name gives just "4".
                if (!TextUtils.isEmpty(action))
                    action += "/" + landingItemInfo.componentPosition.toString()
                else
                    action = "" + landingItemInfo.componentPosition.toString()
                GTMUtil.pushBannerTapEvent(label, action, GTMUtil.getScreenName())
            }
            // Sent after either GTM branch, so every non-null banner tap reaching here produces
            // both events.
            DataGrinchUtil.pushCustomEvent(actionMap)
        }
    }
}
