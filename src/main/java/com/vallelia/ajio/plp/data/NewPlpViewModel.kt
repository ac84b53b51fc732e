/*
 * Serves the product listing screen as an AndroidViewModel that builds a PlpDelegate,
 * UserDelegate, RtbDelegate and WishlistDelegate from the injected repositories, and forwards most
 * calls straight to PlpDelegate. Image-search methods build an endpoint URL through UrlHelper,
 * picking the v2 key when ConfigUtils reports search optimization enabled. They pass that URL on
 * with a ProductListQuery carrying the cached urgency-driver flag. Wishlist changes and the
 * search-history URL update run as coroutines in viewModelScope, PlpDelegate reaches RtbDelegate
 * only through the callback object, and onCleared passes cleanup to the plp, user and rtb
 * delegates.
 */
package com.vallelia.ajio.plp.data

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.common.collect.ImmutableList
import com.vallelia.ajio.data.repo.NewPlpRepo
import com.vallelia.ajio.data.repo.RtbRepo
import com.vallelia.ajio.data.repo.UserRepo
import com.vallelia.ajio.data.repo.WishListRepo
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.plp.PLPExtras
import com.vallelia.ajio.plp.PLPViewType
import com.vallelia.ajio.plp.delegates.PlpDelegate
import com.vallelia.ajio.plp.delegates.RtbDelegate
import com.vallelia.ajio.plp.delegates.UserDelegate
import com.vallelia.ajio.plp.delegates.WishlistDelegate
import com.vallelia.ajio.plp.model.ProductWrapper
import com.vallelia.ajio.search.repo.SearchDBRepository
import com.vallelia.ajio.services.data.Facet
import com.vallelia.ajio.services.data.Home.LinkDetail
import com.vallelia.ajio.services.data.ImageSearchResponse
import com.vallelia.ajio.services.data.Product.CategoryTags
import com.vallelia.ajio.services.data.Product.ImageUploadResponseModel
import com.vallelia.ajio.services.data.Product.PlpExtendedBanner
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductsList
import com.vallelia.ajio.services.data.Product.Tag
import com.vallelia.ajio.services.data.Product.TagPrimary
import com.vallelia.ajio.services.data.Product.TagResponse
import com.vallelia.ajio.services.data.Product.WidgetRecord
import com.vallelia.ajio.services.data.Sort
import com.vallelia.ajio.services.entity.BannerAdData
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.services.query.ProductListQuery
import com.vallelia.ajio.utility.ConfigUtils

import java.net.URLEncoder

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import okhttp3.RequestBody

/**
 * plpRepo goes to both UserDelegate and PlpDelegate, and each other repository feeds exactly one
 * delegate. None of them is kept as a field of this class.
 */
class NewPlpViewModel constructor(
    application: Application,
    plpRepo: NewPlpRepo,
    userRepo: UserRepo,
    wishListRepo: WishListRepo,
    rtbRepo: RtbRepo
) : AndroidViewModel(application) {

    /**
     * PlpDelegate receives this object at construction. The body reads rtbDelegate only when
     * called, and rtbDelegate is initialized before plpDelegate, so even a call made during
     * PlpDelegate's constructor finds it set.
     */
    val callback = object : RtbDelegateCallback {
        override fun onSendRtbRequest(rtbUrl: String) {
            rtbDelegate.sendRTBRequest(rtbUrl)
        }
    }

    /**
     * ConfigUtils is read on the first isUrgencyDriverEnabled call and the value is then reused
     * for the ViewModel's lifetime, so a later config change is not picked up here.
     */
    private val urgencyDriverFlag = lazy {
        ConfigUtils.isUrgencyDriverEnabled(application)
    }

    val userDelegate = UserDelegate(application, userRepo, plpRepo)
    val rtbDelegate = RtbDelegate(rtbRepo)
    val plpDelegate = PlpDelegate(application, plpRepo, callback)
    val wishlistDelegate = WishlistDelegate(wishListRepo)

    /**
     * Built here rather than injected; only updateImgUrlInDB uses it.
     */
    val searchDBRepo= SearchDBRepository()

    /**
     * Returns at once; the add runs in viewModelScope and is cancelled if the ViewModel is cleared
     * first.
     */
    fun addToCloset(productCode: String, pageType: Int) {
        viewModelScope.launch {
            wishlistDelegate.addToCloset(productCode, pageType)
        }
    }


    /**
     * url is appended to the endpoint unencoded, so it must already be a ready suffix, unlike
     * getProductsFromImageSearch, which encodes its input. The key chosen depends on the
     * search-optimize config.
     */
    fun changeImageSearchCategory(url: String) {
        val baseUrl = if (ConfigUtils.isSearchOptimizeSolrEnabled())    "more_image_search_url_v2" else    "more_image_search_url"
        val categoryUrl =   UrlHelper.getInstance().getApiUrl("plp", baseUrl) + url
        val query = ProductListQuery()
        query.setUrgencyDriverEnabled(isUrgencyDriverEnabled())
        plpDelegate.getProductsFromImageSearch(categoryUrl, query)
    }

    fun createProductWrapper(productList: ImmutableList<Product>, plpExtendedBanner: PlpExtendedBanner?,
                             isSaleBBSEnable: Boolean, bannerImageUrl: String?, isBrandDescEnable: Boolean,
                             isAutoCorrect: Boolean, isImageSearch: Boolean, cmsBanner: List<BannerData>?,  bannerAdList: List<BannerAdData>): List<ProductWrapper> =
        plpDelegate.createProductWrapper(productList, plpExtendedBanner,
            isSaleBBSEnable, bannerImageUrl, isBrandDescEnable, isAutoCorrect, isImageSearch, cmsBanner, bannerAdList)

    /**
     * Returns (true, text) for the first non-null category tag whose category equals BARGAIN
     * ignoring case; text is that tag's primary value and may be null. Returns (false, null) when
     * the urgency flag is off, when the tag response, tag or list is null, or when nothing
     * matches. Example: tags [SELLING_POINT, Bargain with primary '2 left'] give (true, '2 left').
     */
    fun getBargainUrgencyTag(product: Product): Pair<Boolean, String?> {
        if (isUrgencyDriverEnabled()) {
            var tagResponse: TagResponse? = product.getTagResponse()
            if (tagResponse != null) {
                var tag: Tag? = tagResponse.getTag()
                if (tag != null) {
                    var categoryTags: List<CategoryTags?>? = tag.getCategoryTags()
                    if (categoryTags != null) {
                        for (categoryTag in categoryTags) {
                            // Reset for every tag, so a null entry or a different category never
                            // carries a match into the next iteration.
                            var isBargainResponse = false
                            if (categoryTag != null) {
                                var category: String? = categoryTag.category
                                if (category != null && category.equals("BARGAIN", ignoreCase = true)) {
                                    isBargainResponse = true
                                }
                            }
                            if (isBargainResponse) {
                                var primary: TagPrimary? = categoryTag?.primary
                                var displayText: String? = primary?.value
                                return Pair(true, displayText)
                            }
                        }
                    }
                }
            }
        }
        return Pair(false, null)
    }


    fun getBrandPlp(brandId: String, brandName: String){
        plpDelegate.getBrandPlp(brandId, brandName)
    }

    fun getCategoryFacet(facetCode: String): Facet? = plpDelegate.getCategoryFacet(facetCode)

    fun getFacetByCode(facetCode: String): Facet? = plpDelegate.getFacetByCode(facetCode)

    fun getFacetByName(facetName: String): Facet? = plpDelegate.getFacetByName(facetName)

    fun getImageUploadUrl(objectExtension: String) =  plpDelegate.getUploadImageUrl(objectExtension)

    /**
     * The image name is URL-encoded as UTF-8 before joining. For example, 'my photo.jpg' becomes
     * 'my+photo.jpg', giving <endpoint>?image_name=my+photo.jpg on whichever endpoint the config
     * selects.
     */
    fun getProductsFromImageSearch(imageName: String) {
        var baseUrl = if (ConfigUtils.isSearchOptimizeSolrEnabled()) "image_search_url_v2" else    "image_search_url"
        val url = UrlHelper.getInstance().getApiUrl("plp", baseUrl) + "?image_name=" +
                URLEncoder.encode(imageName, "UTF-8")
        val query = ProductListQuery()
        query.setUrgencyDriverEnabled(isUrgencyDriverEnabled())
        plpDelegate.getProductsFromImageSearch(url, query)
    }


    fun getSelectedFacetSet(facetName: String) = plpDelegate.getSelectedFacetSet(facetName)


    /**
     * Same scan as getBargainUrgencyTag, but it matches category SELLING_POINT ignoring case, and
     * the local flag isBargainResponse here marks a SELLING_POINT match. A product whose tags hold
     * both categories can therefore report true from both methods.
     */
    fun getSellingPointUrgencyTag(product: Product): Pair<Boolean, String?> {
        if (isUrgencyDriverEnabled()) {
            var tagResponse: TagResponse? = product.getTagResponse()
            if (tagResponse != null) {
                var tag: Tag? = tagResponse.getTag()
                if (tag != null) {
                    var categoryTags: List<CategoryTags?>? = tag.getCategoryTags()
                    if (categoryTags != null) {
                        for (categoryTag in categoryTags) {
                            var isBargainResponse = false
                            if (categoryTag != null) {
                                var category: String? = categoryTag.category
                                if (category != null && category.equals("SELLING_POINT", ignoreCase = true)) {
                                    isBargainResponse = true
                                }
                            }
                            if (isBargainResponse) {
                                var primary: TagPrimary? = categoryTag?.primary
                                var displayText: String? = primary?.value
                                return Pair(true, displayText)
                            }
                        }
                    }
                }
            }
        }
        return Pair(false, null)
    }

    fun getStoreCategories(storeId: String){
        plpDelegate.getStoreCategories(storeId)
    }

    /**
     * toggleValue is matched case-sensitively and viewType ignoring case. A gives LIST for list
     * and GRID for grid or an empty view type; B always gives NONE; C gives NONE for empty and
     * otherwise follows list or grid. Any other pair gives NONE, e.g. ('A', 'Tiles') or ('a',
     * 'List').
     */
    fun getToggleType(toggleValue: String, viewType: String): PLPViewType {
        return when {
            toggleValue == "A" && viewType.equals("List", ignoreCase = true) -> {
                PLPViewType.LIST
            }
            toggleValue == "A" && viewType.equals("Grid", ignoreCase = true) -> {
                PLPViewType.GRID
            }
            toggleValue == "A" && viewType.isEmpty() -> {
                PLPViewType.GRID
            }
            toggleValue == "B" -> {
                PLPViewType.NONE
            }
            toggleValue == "C" && viewType.isEmpty() -> {
                PLPViewType.NONE
            }
            toggleValue == "C" && viewType.equals("List", ignoreCase = true) -> {
                PLPViewType.LIST
            }
            toggleValue == "C" && viewType.equals("Grid", ignoreCase = true) -> {
                PLPViewType.GRID
            }
            else -> return PLPViewType.NONE
        }
    }

    fun getWidgetCategories(
        widgetRecord: WidgetRecord,
        linkDetail: LinkDetail?
    ) {
        plpDelegate.callWidgetCategories(widgetRecord, linkDetail)
    }

    fun initBundleValues(plpExtras: PLPExtras) {
        plpDelegate.initBundleValues(plpExtras)
    }

    fun isAnyFacetValueSelected(facetCode: String) =  plpDelegate.isAnyFacetValueSelected(facetCode)

    /**
     * Runs the base cleanup first, then the plp, user and rtb delegates' own onCleared in that
     * order.
     */
    override fun onCleared() {
        super.onCleared()
        plpDelegate.onCleared()
        userDelegate.onCleared()
        rtbDelegate.onCleared()
    }

    /*
     * Remove product from closet
     * */
    fun removeProductFromCloset(productCode: String) {
        // Like addToCloset, this returns at once and runs the removal in viewModelScope.
        viewModelScope.launch {
            wishlistDelegate.removeProductFromCloset(productCode)
        }
    }

    /**
     * isApplyClick is nullable and defaults to false; the result is whatever
     * PlpDelegate.setFilterQuery returns.
     */
    fun setFilterQuery(productsList: ProductsList, isFromFilterScreen: Boolean, isApplyClick: Boolean? = false) =
        plpDelegate.setFilterQuery(productsList, isFromFilterScreen, isApplyClick)

    fun setSortQuery(sort: Sort){
        plpDelegate.setSortQuery(sort)
    }

    /**
     * catch { } swallows any error from the flow and collect { } drops its values, so the caller
     * sees neither a result nor a failure. The work stops early only if viewModelScope is
     * cancelled.
     */
    fun updateImgUrlInDB(url: String, searchText: String) {
        viewModelScope.launch {
            searchDBRepo.updateSearchWithUrl(url, searchText).catch { }.collect { }
        }
    }

    fun updateModel(products: ProductsList, isFromSearch: Boolean = false) =  plpDelegate.updateModel(products, isFromSearch)

    fun uploadImage(uploadImageUrl: String, image: RequestBody) =  plpDelegate.uploadImage(uploadImageUrl, image)

    /**
     * The first call triggers the ConfigUtils read through the lazy field; the image-search
     * queries and both urgency-tag lookups depend on it.
     */
    fun isUrgencyDriverEnabled() = urgencyDriverFlag.value

    fun canDisplayPLPViewToggleCoachMark() = plpDelegate.canDisplayPLPViewToggleCoachMark()

    fun canDisplayWishlistCoachMark() = plpDelegate.canDisplayWishlistCoachMark()

    fun clearAllAppliedFilters() {
        plpDelegate.clearAllAppliedFilterItem()
    }

    fun getLoggedInStatus() = userDelegate.getLoggedInStatus()

    fun getNewUserBanner(shouldCallUserType: Boolean) = userDelegate.getNewUserBanner(shouldCallUserType)

    fun getSelectedFilterCount() =  plpDelegate.getSelectedFilterCount()

    fun getSelectedFilterCountForFacet(facetCode: String?) =  plpDelegate.getSelectedFilterCountForFacet(facetCode)

    fun getSortList() = plpDelegate.getSortList()

    fun getVisualFacetsList() = plpDelegate.getVisualFacetsList()

    fun isLuxeVisualFilterEnabled() =  plpDelegate.isLuxeVisualFilterEnabled()

    fun isUserOnline() =  userDelegate.isUserOnline()

    fun loadMoreProducts() = plpDelegate.loadMoreProducts()

    fun observeImageSearchProducts(): MutableLiveData<ImageSearchResponse> =  plpDelegate.observeImageSearchProducts()

    fun observeImageUploadStatus(): MutableLiveData<Boolean> =  plpDelegate.observeImageUploadStatus()

    fun observeImageUploadUrl(): MutableLiveData<ImageUploadResponseModel> =  plpDelegate.observeImageUploadUrl()

    fun resetFilterQuery() {
        plpDelegate.resetFilterQuery()
    }

    fun setDisplayPLPViewToggleCoachMark() {
        plpDelegate.setDisplayPLPViewToggleCoachMark()
    }

    fun setDisplayWishlistCoachMark(isCoachMarkShown: Boolean) {
        plpDelegate.setDisplayWishlistCoachMark(isCoachMarkShown)
    }

    fun setGotoHome(state: Boolean) {
        plpDelegate.setGotoHome(state)
    }

    fun setGtmScreenName() {
        plpDelegate.setGtmScreenName()
    }

    fun updateFilterProductList(productsList: ProductsList?) {
        plpDelegate.updateFilterProductList(productsList)
    }

    fun updateProductListQuery() {
        plpDelegate.updateProductListQuery()
    }

    /**
     * Implemented by the callback field so that PlpDelegate, given this callback at construction,
     * can trigger an RTB request through rtbDelegate.
     */
    interface RtbDelegateCallback {
        fun onSendRtbRequest(rtbUrl: String)
    }
}
