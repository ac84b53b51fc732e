/*
 * Holds one listing's query and results and turns user actions into reloads: a listing is opened
 * through initBundleValues, getBrandPlp or callWidgetCategories, pages are requested by
 * loadProducts and kept by updateModel, and filter and sort picks rewrite the query before the
 * listing loads again from page 0. Filter picks pass through three stages: the pending maps of
 * picked and dropped values, the facetQuery string built from them, and selectedFacets rebuilt
 * from each response. Coroutine work runs in a main scope that onCleared cancels. Coach mark flags
 * and the last image search url persist in private shared preferences.
 */
package com.vallelia.ajio.plp.delegates;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.collect.ImmutableList;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.data.repo.NewPlpRepo;
import com.vallelia.ajio.data.repo.PLPRepo;
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData;
import com.vallelia.ajio.plp.PLPExtras;
import com.vallelia.ajio.plp.PlpGAEnum;
import com.vallelia.ajio.plp.adapter.AjioProductListAdapter;
import com.vallelia.ajio.plp.data.NewPlpViewModel;
import com.vallelia.ajio.plp.model.ProductWrapper;
import com.vallelia.ajio.services.data.Facet;
import com.vallelia.ajio.services.data.FacetValue;
import com.vallelia.ajio.services.data.Home.LinkDetail;
import com.vallelia.ajio.services.data.ImageSearchResponse;
import com.vallelia.ajio.services.data.Product.ImageUploadResponseModel;
import com.vallelia.ajio.services.data.Product.PlpExtendedBanner;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductsList;
import com.vallelia.ajio.services.data.Product.WidgetRecord;
import com.vallelia.ajio.services.data.Sort;
import com.vallelia.ajio.services.data.sis.StoreMetaData;
import com.vallelia.ajio.services.data.user.AppliedFacetValue;
import com.vallelia.ajio.services.entity.BannerAdData;
import com.vallelia.ajio.services.query.FacetQuery;
import com.vallelia.ajio.services.query.ProductListQuery;
import com.vallelia.ajio.utility.GTMUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.coroutines.EmptyCoroutineContext;

import okhttp3.RequestBody;

import unnamed.FilterListLoader;
import unnamed.ImageSearchLoaderKt;
import unnamed.ImageUploadSuspendLambda;
import unnamed.ImageUploadTask;

/**
 * The listing's state and loads behind NewPlpViewModel: the query of the page (search, category,
 * store, brand or a home widget), the product list and the filtered list the filter screen works
 * on, the facet values the user picked or dropped, the manual price range, the sort, the image
 * search, and the coach marks. Results are published on LiveData. The screen and source of the
 * last listing opened (for analytics) are kept for all listings, in plpGAEnum and plpSourceStr.
 */
public class PlpDelegate {

    /** Where the listing being opened was reached from, for the analytics of the next listing. */
    public static PlpGAEnum plpGAEnum = PlpGAEnum.PLP_DEFAULT;
    /**
     * Static, so it is shared by every instance and outlives each listing.
     */
    public static String plpSourceStr;

    private static final String PREFS = "plp_preferences";
    private static final String KEY_VIEW_TOGGLE_COACH_MARK = "plp_view_toggle_coach_mark_shown";
    private static final String KEY_WISHLIST_COACH_MARK = "plp_wishlist_coach_mark_shown";
    private static final String KEY_GOTO_HOME = "plp_goto_home";
    private static final String KEY_IMAGE_SEARCH_URL = "plp_image_search_url";
    private static final String KEY_VISUAL_FACETS = "plp_visual_filter_facets";
    private static final String KEY_LUXE_VISUAL_FILTER = "luxe_visual_filter_enabled";
    /**
     * Used both as the page size of listing queries and as the spacing of banner ads among the
     * product rows.
     */
    private static final int PAGE_SIZE = 45;

    private final Application context;
    private final NewPlpRepo newPlpRepo;
    /**
     * The repo that loads search, category and store data; it writes its results into the LiveData
     * passed to it.
     */
    private final PLPRepo productsRepo = new PLPRepo();
    private final NewPlpViewModel.RtbDelegateCallback rtbCallback;
    /**
     * A main scope: launched blocks start on the main dispatcher and all of them are cancelled
     * together by onCleared.
     */
    private final CoroutineScope scope = CoroutineScopeKt.MainScope();

    private final MutableLiveData<DataCallback<?>> plpProductsData = new MutableLiveData<>();
    private final MutableLiveData<DataCallback<?>> plpSearchProductsData = new MutableLiveData<>();
    private final MutableLiveData<DataCallback<?>> allCategoriesData = new MutableLiveData<>();
    private final MutableLiveData<DataCallback<?>> storeMetaData = new MutableLiveData<>();
    private final MutableLiveData<DataCallback<?>> categoryProductsLiveData = new MutableLiveData<>();
    private final MutableLiveData<DataCallback<?>> primaryCategoryProductsLiveData = new MutableLiveData<>();
    /**
     * The repo writes into searchProducts, categoryProducts and storeInfo; the constructor
     * forwards each value to the public LiveData the screens observe.
     */
    private final MutableLiveData<DataCallback<ProductsList>> searchProducts = new MutableLiveData<>();
    private final MutableLiveData<DataCallback<ProductsList>> categoryProducts = new MutableLiveData<>();
    private final MutableLiveData<DataCallback<StoreMetaData>> storeInfo = new MutableLiveData<>();
    private final MutableLiveData<ImageSearchResponse> imageSearchResponse = new MutableLiveData<>();
    private final MutableLiveData<ImageUploadResponseModel> imageUploadResponse = new MutableLiveData<>();
    private final MutableLiveData<Boolean> imageUploadStatus = new MutableLiveData<>();

    /**
     * Replaced by initBundleValues and getBrandPlp; loadMoreProducts, setFilterQuery, setSortQuery
     * and clearAllAppliedFilterItem change its page, sort and query text in place.
     */
    private ProductListQuery productListQuery = new ProductListQuery();
    private ProductsList productsList;
    private ProductsList filterProductList;
    private Sort selectedSort;
    /**
     * The query string of the applied filters; null until setFilterQuery builds one, and reset to
     * null by clearAllAppliedFilterItem.
     */
    private String facetQuery;
    private boolean isSearch = true;
    private boolean isLastPage;
    private String storeId;
    private String source;
    private String sourceDetail;
    private String user_group;
    private String userGroupForPersonalization;
    private String lastSavedCohort = "";
    private boolean showAdsOnNextPage;
    private boolean apiCallByFilterOrSort;
    private boolean isFilterOpen;
    private boolean isNoProductFoundForFilter;
    private boolean viewMoreFilterClicked;
    private boolean includeUnratedProdcutClicked;
    /**
     * -1 means no manual bound; setFilterQuery adds a price clause only when both bounds differ
     * from -1 and the manual flag is set.
     */
    private int manualMinPriceFacetValue = -1;
    private int manualMaxPriceFacetValue = -1;
    private boolean manualPriceFacetValueSelected;
    private Facet selectedFacetByUser;
    /**
     * Picks and drops not yet applied; setFilterQuery folds them into the query and then empties
     * both.
     */
    private final HashMap<String, FacetValue> userSelectedFacetValueMap = new HashMap<>();
    private final HashMap<String, FacetValue> userDeselectedFacetValueMap = new HashMap<>();
    private final ArrayList<AppliedFacetValue> userAppliedFilterList = new ArrayList<>();
    /** facet code -> the codes of its selected values, as the last response marked them. */
    private final LinkedHashMap<String, HashSet<String>> selectedFacets = new LinkedHashMap<>();

    /**
     * observeForever must be called on the main thread, so the delegate has to be built there;
     * each forwarding observer copies every value of a repo-facing LiveData into its public
     * counterpart.
     */
    public PlpDelegate(Application application, NewPlpRepo plpRepo, NewPlpViewModel.RtbDelegateCallback callback) {
        this.context = application;
        this.newPlpRepo = plpRepo;
        this.rtbCallback = callback;
        searchProducts.observeForever(value -> plpSearchProductsData.setValue(value));
        categoryProducts.observeForever(value -> plpProductsData.setValue(value));
        storeInfo.observeForever(value -> storeMetaData.setValue(value));
    }

    // ---- analytics source of the next listing ----

    public static PlpGAEnum getPlpGAEnum() {
        return plpGAEnum;
    }

    public static void setPlpGAEnum(PlpGAEnum value) {
        plpGAEnum = value;
    }

    public static String getPlpSourceStr() {
        return plpSourceStr;
    }

    public static void setPlpSourceStr(String value) {
        plpSourceStr = value;
    }

    // ---- what the loaders and screens read ----

    public Application getContext() {
        return context;
    }

    public NewPlpRepo getNewPlpRepo() {
        return newPlpRepo;
    }

    /**
     * Returns the same repo as getNewPlpRepo.
     */
    public NewPlpRepo getPlpRepo() {
        return newPlpRepo;
    }

    public MutableLiveData<DataCallback<?>> getPlpProductsData() {
        return plpProductsData;
    }

    public MutableLiveData<DataCallback<?>> getPlpSearchProductsData() {
        return plpSearchProductsData;
    }

    public MutableLiveData<DataCallback<?>> getAllCategoriesData() {
        return allCategoriesData;
    }

    public MutableLiveData<DataCallback<?>> getStoreMetaData() {
        return storeMetaData;
    }

    public MutableLiveData<DataCallback<?>> getCategoryProductsLiveData() {
        return categoryProductsLiveData;
    }

    public MutableLiveData<DataCallback<?>> getPrimaryCategoryProductsLiveData() {
        return primaryCategoryProductsLiveData;
    }

    /** The products of a home widget's category (what callWidgetCategories loads). */
    public LiveData<DataCallback<?>> getCategoryProductObservable() {
        // The same object as getCategoryProductsLiveData, exposed read-only.
        return categoryProductsLiveData;
    }

    public MutableLiveData<ImageSearchResponse> getImageSearchResponse() {
        return imageSearchResponse;
    }

    public MutableLiveData<ImageUploadResponseModel> getImageUploadResponse() {
        return imageUploadResponse;
    }

    /**
     * observeImageSearchProducts and observeImageUploadUrl return the same objects as
     * getImageSearchResponse and getImageUploadResponse.
     */
    public MutableLiveData<ImageSearchResponse> observeImageSearchProducts() {
        return imageSearchResponse;
    }

    public MutableLiveData<Boolean> observeImageUploadStatus() {
        return imageUploadStatus;
    }

    public MutableLiveData<ImageUploadResponseModel> observeImageUploadUrl() {
        return imageUploadResponse;
    }

    public ProductsList getProductsList() {
        return productsList;
    }

    public ProductsList getFilterProductList() {
        return filterProductList;
    }

    public void setFilterProductList(ProductsList list) {
        this.filterProductList = list;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getSource() {
        return source;
    }

    public String getSourceDetail() {
        return sourceDetail;
    }

    public String getUser_group() {
        return user_group;
    }

    public void setUser_group(String userGroup) {
        this.user_group = userGroup;
    }

    public String getUserGroupForPersonalization() {
        return userGroupForPersonalization;
    }

    public void setUserGroupForPersonalization(String userGroup) {
        this.userGroupForPersonalization = userGroup;
    }

    public String getLastSavedCohort() {
        return lastSavedCohort;
    }

    public void setLastSavedCohort(String cohort) {
        this.lastSavedCohort = cohort;
    }

    public boolean getShowAdsOnNextPage() {
        return showAdsOnNextPage;
    }

    public void setShowAdsOnNextPage(boolean show) {
        this.showAdsOnNextPage = show;
    }

    public boolean getApiCallByFilterOrSort() {
        return apiCallByFilterOrSort;
    }

    public void setApiCallByFilterOrSort(boolean value) {
        this.apiCallByFilterOrSort = value;
    }

    public boolean isFilterOpen() {
        return isFilterOpen;
    }

    public void setFilterOpen(boolean open) {
        this.isFilterOpen = open;
    }

    public boolean isNoProductFoundForFilter() {
        return isNoProductFoundForFilter;
    }

    public void setNoProductFoundForFilter(boolean value) {
        this.isNoProductFoundForFilter = value;
    }

    public boolean getViewMoreFilterClicked() {
        return viewMoreFilterClicked;
    }

    public void setViewMoreFilterClicked(boolean clicked) {
        this.viewMoreFilterClicked = clicked;
    }

    public boolean getIncludeUnratedProdcutClicked() {
        return includeUnratedProdcutClicked;
    }

    public void setIncludeUnratedProdcutClicked(boolean clicked) {
        this.includeUnratedProdcutClicked = clicked;
    }

    public int getManualMinPriceFacetValue() {
        return manualMinPriceFacetValue;
    }

    public void setManualMinPriceFacetValue(int value) {
        this.manualMinPriceFacetValue = value;
    }

    public int getManualMaxPriceFacetValue() {
        return manualMaxPriceFacetValue;
    }

    public void setManualMaxPriceFacetValue(int value) {
        this.manualMaxPriceFacetValue = value;
    }

    public boolean getManualPriceFacetValueSelected() {
        return manualPriceFacetValueSelected;
    }

    public void setManualPriceFacetValueSelected(boolean selected) {
        this.manualPriceFacetValueSelected = selected;
    }

    public Facet getSelectedFacetByUser() {
        return selectedFacetByUser;
    }

    public void setSelectedFacetByUser(Facet facet) {
        this.selectedFacetByUser = facet;
    }

    public HashMap<String, FacetValue> getUserSelectedFacetValueMap() {
        return userSelectedFacetValueMap;
    }

    public HashMap<String, FacetValue> getUserDeselectedFacetValueMap() {
        return userDeselectedFacetValueMap;
    }

    public ArrayList<AppliedFacetValue> getUserAppliedFilterList() {
        return userAppliedFilterList;
    }

    public Map<String, HashSet<String>> getSelectedFacets() {
        return selectedFacets;
    }

    // ---- opening a listing ----

    /** Reads what opened the listing and loads its first page (search, category or store). */
    public void initBundleValues(PLPExtras extras) {
        storeId = extras.getStoreId();
        source = extras.getSource();
        // The search text wins over the item name for the analytics detail.
        sourceDetail = extras.getSearchText() != null ? extras.getSearchText() : extras.getSearchItemName();
        // A fresh query drops any sort, page or filter text left from a listing opened earlier.
        productListQuery = new ProductListQuery();
        productListQuery.setStoreId(storeId);
        productListQuery.setPageSize(PAGE_SIZE);
        productListQuery.setCurrentPage(0);
        LinkDetail linkDetail = extras.getLinkDetail();
        // The first non-empty of the search result, the search and the search text decides that
        // this is a search; only without any of them is the listing a category one, whose text
        // comes from the extras' query or else the link's query.
        String search = firstNonEmpty(extras.getSearchResult(), extras.getSearch(), extras.getSearchText());
        if (!TextUtils.isEmpty(search)) {
            isSearch = true;
            productListQuery.setIsSearch(true);
            productListQuery.setQueryText(search);
        } else {
            isSearch = false;
            productListQuery.setIsSearch(false);
            String query = firstNonEmpty(extras.getQuery(), linkDetail != null ? linkDetail.getQuery() : null);
            productListQuery.setQueryText(query);
            productListQuery.setCategoryId(extras.getCategoryId());
        }
        // Store info is asked for only when a store id came with the extras; the answer reaches
        // storeMetaData through storeInfo.
        if (!TextUtils.isEmpty(storeId)) {
            productsRepo.getStoreInfo(storeId, storeInfo);
        }
        // An image search listing loads no page here.
        if (!extras.isFromImageSearch()) {
            loadProducts();
        }
    }

    public void getBrandPlp(String brandId, String brandName) {
        isSearch = false;
        sourceDetail = brandName;
        // The brand query carries no store id and no current page, and since isSearch is false the
        // category endpoint serves it.
        productListQuery = new ProductListQuery();
        productListQuery.setPageSize(PAGE_SIZE);
        productListQuery.setBrandCode(brandId);
        productListQuery.setQueryText(":relevance:brand:" + brandName);
        loadProducts();
    }

    public void getStoreCategories(String storeId) {
        this.storeId = storeId;
        // Uses its own query, so the listing's productListQuery and its paging are untouched; a
        // new LiveData per call forwards the result to allCategoriesData.
        ProductListQuery query = new ProductListQuery();
        query.setStoreId(storeId);
        query.setPageSize(PAGE_SIZE);
        MutableLiveData<DataCallback<ProductsList>> result = new MutableLiveData<>();
        result.observeForever(value -> allCategoriesData.setValue(value));
        productsRepo.getCategoryProduct(query, result, "");
    }

    /** Loads the products of a home widget; they arrive on categoryProductObservable. */
    public void callWidgetCategories(WidgetRecord widgetRecord, LinkDetail linkDetail) {
        ProductListQuery query = new ProductListQuery();
        query.setStoreId(widgetRecord.getStoreId());
        query.setCategoryId(widgetRecord.getCategoryCode());
        query.setQueryText(linkDetail != null ? linkDetail.getQuery() : null);
        // The widget's count string sets the page size: "12" gives 12, while null or "abc" leaves
        // 45.
        int size = PAGE_SIZE;
        try {
            if (widgetRecord.getNoOfProduct() != null) {
                size = Integer.parseInt(widgetRecord.getNoOfProduct());
            }
        } catch (NumberFormatException ignored) {
            // The page size of a listing stands when the widget's count is not a number.
        }
        query.setPageSize(size);
        query.setWidgetRecord(widgetRecord);
        MutableLiveData<DataCallback<ProductsList>> result = new MutableLiveData<>();
        // Each call gets its own LiveData, and every result is tagged with the widget's adapter
        // position before it reaches the shared categoryProductsLiveData, so the observer can tell
        // which widget it belongs to.
        result.observeForever(value -> {
            value.setExtraErrorData(widgetRecord.getAdapterPositionOfWidget());
            categoryProductsLiveData.setValue(value);
        });
        productsRepo.getCategoryProduct(query, result, "");
    }

    /**
     * The answer reaches plpSearchProductsData or plpProductsData through the forwarding observers
     * set up in the constructor.
     */
    private void loadProducts() {
        if (isSearch) {
            productsRepo.getSearchProducts(productListQuery, searchProducts, "", "");
        } else {
            productsRepo.getCategoryProduct(productListQuery, categoryProducts, "");
        }
    }

    /** Loads the next page while there is one. */
    public void loadMoreProducts() {
        if (isLastPage || productsList == null || productsList.getPagination() == null) {
            return;
        }
        // The next page is taken from the last response rather than from the query: after page 2
        // came back, page 3 is requested.
        productListQuery.setCurrentPage(productsList.getPagination().getCurrentPage() + 1);
        loadProducts();
    }

    /** Keeps a page that came back: the first page replaces the list, later pages add to it. */
    public void updateModel(ProductsList products, boolean isFromSearch) {
        if (products == null) {
            return;
        }
        // A page after the first is appended to the products already kept; page 0, or a response
        // with no pagination, replaces them.
        if (products.getPagination() != null && products.getPagination().getCurrentPage() > 0
                && productsList != null && productsList.getProducts() != null && products.getProducts() != null) {
            ArrayList<Product> all = new ArrayList<>(productsList.getProducts());
            all.addAll(products.getProducts());
            products.setProducts(all);
        }
        productsList = products;
        // The filtered list restarts from each new page, so pending filter-screen state built on
        // an older list is replaced.
        filterProductList = products;
        // Pages count from 0: with 4 total pages, page 3 is the last; a response without
        // pagination is treated as the last page.
        isLastPage = products.getPagination() == null
                || products.getPagination().getCurrentPage() >= products.getPagination().getTotalPages() - 1;
        // A search response without its own free text gets the query's text, so the screen still
        // has the term searched.
        if (isFromSearch && TextUtils.isEmpty(products.getFreeTextSearch())) {
            products.setFreeTextSearch(productListQuery.getQueryText());
        }
        collectSelectedFacets(products);
    }

    /**
     * Rebuilt from scratch on every call; facets appear in the response's order, and a facet with
     * no selected value gets no entry.
     */
    private void collectSelectedFacets(ProductsList products) {
        selectedFacets.clear();
        if (products.getFacets() == null) {
            return;
        }
        for (Facet facet : products.getFacets()) {
            for (FacetValue value : facet.getValues()) {
                if (value.getSelected()) {
                    HashSet<String> codes = selectedFacets.get(facet.getCode());
                    if (codes == null) {
                        codes = new HashSet<>();
                        selectedFacets.put(facet.getCode(), codes);
                    }
                    codes.add(value.getCode());
                }
            }
        }
    }

    // ---- rows of the list ----

    /**
     * The rows of the listing: the CMS banners first, then the auto-correct note, the brand
     * description, the sale banner image (unless a sale's big banner shows instead) and the image
     * search header, then the products with the extended banner after the first row and one
     * banner ad after each page of products.
     */
    public List<ProductWrapper> createProductWrapper(ImmutableList<Product> productList, PlpExtendedBanner plpExtendedBanner,
                                                     boolean isSaleBBSEnable, String bannerImageUrl, boolean isBrandDescEnable,
                                                     boolean isAutoCorrect, boolean isImageSearch, List<BannerData> cmsBanner,
                                                     List<BannerAdData> bannerAdList) {
        List<ProductWrapper> rows = new ArrayList<>();
        if (cmsBanner != null && !cmsBanner.isEmpty()) {
            rows.add(new ProductWrapper(ProductWrapper.TYPE_CMS_BANNER, cmsBanner));
        }
        if (isAutoCorrect) {
            rows.add(new ProductWrapper(ProductWrapper.TYPE_AUTO_CORRECT, productsList));
        }
        if (isBrandDescEnable) {
            rows.add(new ProductWrapper(ProductWrapper.TYPE_BRAND_DESCRIPTION, productsList));
        }
        if (!isSaleBBSEnable && !TextUtils.isEmpty(bannerImageUrl)) {
            rows.add(new ProductWrapper(ProductWrapper.TYPE_BANNER_IMAGE, bannerImageUrl));
        }
        if (isImageSearch) {
            rows.add(new ProductWrapper(ProductWrapper.TYPE_IMAGE_SEARCH, null));
        }
        // The extended banner is used only when a banner is given, the sale banner is not shown
        // and the adapter accepts its kind.
        boolean showExtended = plpExtendedBanner != null && !isSaleBBSEnable
                && AjioProductListAdapter.isImageOrStandardBanner(plpExtendedBanner);
        int adIndex = 0;
        for (int i = 0; i < productList.size(); i++) {
            rows.add(new ProductWrapper(ProductWrapper.TYPE_PRODUCT, productList.get(i)));
            // Inserted right after the product at index 1, so only when there are at least two
            // products.
            if (i == 1 && showExtended) {
                rows.add(new ProductWrapper(ProductWrapper.TYPE_EXTENDED_BANNER, plpExtendedBanner));
            }
            // One ad after every 45th product while ads remain: with 100 products and 3 ads, ads
            // follow the 45th and 90th products and the third is unused.
            if ((i + 1) % PAGE_SIZE == 0 && bannerAdList != null && adIndex < bannerAdList.size()) {
                rows.add(new ProductWrapper(ProductWrapper.TYPE_BANNER_AD, bannerAdList.get(adIndex++)));
            }
        }
        return rows;
    }

    // ---- facets and filters ----

    private List<Facet> facets() {
        // Lookups prefer the filtered list the filter screen works on, then the listing; with
        // neither, an empty list is used, so the lookups return null or 0.
        ProductsList list = filterProductList != null ? filterProductList : productsList;
        return list != null && list.getFacets() != null ? list.getFacets() : new ArrayList<>();
    }

    public Facet getFacetByCode(String facetCode) {
        for (Facet facet : facets()) {
            // Codes match exactly, while getFacetByName ignores case; a null code or name never
            // matches.
            if (facetCode != null && facetCode.equals(facet.getCode())) {
                return facet;
            }
        }
        return null;
    }

    public Facet getFacetByName(String facetName) {
        for (Facet facet : facets()) {
            if (facetName != null && facetName.equalsIgnoreCase(facet.getName())) {
                return facet;
            }
        }
        return null;
    }

    /** The category facet of that code; any facet of that code when none is marked category. */
    public Facet getCategoryFacet(String facetCode) {
        for (Facet facet : facets()) {
            if (facet.getCategory() && facetCode != null && facetCode.equals(facet.getCode())) {
                return facet;
            }
        }
        return getFacetByCode(facetCode);
    }

    /** The names of the selected values of the named facet, with the user's pending changes. */
    public HashSet<String> getSelectedFacetSet(String facetName) {
        HashSet<String> names = new HashSet<>();
        Facet facet = getFacetByName(facetName);
        if (facet == null) {
            return names;
        }
        for (FacetValue value : facet.getValues()) {
            // Pending drops are looked up by the value's code, so a value the response marks
            // selected drops out once the user unticks it; pending picks are then added by
            // matching their facet code.
            if (value.getSelected() && !userDeselectedFacetValueMap.containsKey(value.getCode())) {
                names.add(value.getName());
            }
        }
        for (FacetValue value : userSelectedFacetValueMap.values()) {
            if (facet.getCode() != null && facet.getCode().equals(value.getFacetCode())) {
                names.add(value.getName());
            }
        }
        return names;
    }

    public boolean isAnyFacetValueSelected(String facetCode) {
        return getSelectedFilterCountForFacet(facetCode) > 0;
    }

    public int getSelectedFilterCount() {
        int count = 0;
        for (Facet facet : facets()) {
            count += getSelectedFilterCountForFacet(facet.getCode());
        }
        return count;
    }

    /**
     * Counts only the values the response marks selected; pending picks and drops are not counted.
     */
    public int getSelectedFilterCountForFacet(String facetCode) {
        Facet facet = getFacetByCode(facetCode);
        if (facet == null) {
            return 0;
        }
        int count = 0;
        for (FacetValue value : facet.getValues()) {
            if (value.getSelected()) {
                count++;
            }
        }
        return count;
    }

    public List<Sort> getSortList() {
        return productsList != null ? productsList.getSorts() : null;
    }

    /** The facets the remote config names for the visual filter rows ("plp_visual_filter_facets", codes). */
    public List<Facet> getVisualFacetsList() {
        List<Facet> visual = new ArrayList<>();
        String codes = FirebaseRemoteConfig.getInstance().getString(KEY_VISUAL_FACETS);
        if (TextUtils.isEmpty(codes)) {
            return visual;
        }
        // The config string is split on commas and each code trimmed; codes with no facet in the
        // list and facets without values are skipped, and the config's order is kept.
        for (String code : codes.split(",")) {
            Facet facet = getFacetByCode(code.trim());
            if (facet != null && !facet.getValues().isEmpty()) {
                visual.add(facet);
            }
        }
        return visual;
    }

    public boolean isLuxeVisualFilterEnabled() {
        return FirebaseRemoteConfig.getInstance().getBoolean(KEY_LUXE_VISUAL_FILTER);
    }

    /**
     * Applies the user's picks to the listing: values picked are added to the query and values
     * dropped taken out, and the listing loads again from its first page. From the filter screen
     * without an apply tap, only the filtered list is kept.
     */
    public void setFilterQuery(ProductsList list, boolean isFromFilterScreen, Boolean isApplyClick) {
        filterProductList = list;
        // Calling from the filter screen without an apply tap marks the load as caused by a filter
        // or sort.
        if (isFromFilterScreen && !Boolean.TRUE.equals(isApplyClick) && !apiCallByFilterOrSort) {
            apiCallByFilterOrSort = true;
        }
        // Clauses are built on the query already applied, so each call adds to earlier filters
        // instead of starting over.
        StringBuilder query = new StringBuilder(currentQuery(list));
        for (FacetValue value : userSelectedFacetValueMap.values()) {
            String part = ":" + value.getFacetCode() + ":" + value.getCode();
            // Each pick becomes ":facetCode:valueCode" and is appended only if that text is not
            // already in the query.
            if (query.indexOf(part) < 0) {
                query.append(part);
            }
        }
        String result = query.toString();
        for (FacetValue value : userDeselectedFacetValueMap.values()) {
            result = removeClause(result, ":" + value.getFacetCode() + ":" + value.getCode());
        }
        // An older price clause is removed before the new one is appended: "a:prverified:[0 TO
        // 500]:brand:x" with bounds 100 and 900 becomes "a:brand:x:prverified:[100 TO 900]".
        if (manualPriceFacetValueSelected && manualMinPriceFacetValue != -1 && manualMaxPriceFacetValue != -1) {
            result = result.replaceAll(":prverified:\\[[^\\]]*\\]", "")
                    + ":prverified:[" + manualMinPriceFacetValue + " TO " + manualMaxPriceFacetValue + "]";
        }
        facetQuery = result;
        userSelectedFacetValueMap.clear();
        userDeselectedFacetValueMap.clear();
        updateProductListQuery();
        loadProducts();
    }

    /**
     * Removes every occurrence of part that ends the query or is followed by ':', so a longer
     * value sharing the prefix stays: removing ":color:red" from
     * ":relevance:color:red:color:redwine" gives ":relevance:color:redwine".
     */
    private static String removeClause(String query, String part) {
        int from = 0;
        while (true) {
            int i = query.indexOf(part, from);
            if (i < 0) {
                return query;
            }
            int end = i + part.length();
            if (end == query.length() || query.charAt(end) == ':') {
                query = query.substring(0, i) + query.substring(end);
                // The search resumes at the cut, where the text after the removed clause now
                // starts.
                from = i;
            } else {
                from = end;
            }
        }
    }

    /**
     * The base query is taken in this order: the facet query already built, the list's current
     * query, the listing's query text, and finally "".
     */
    private String currentQuery(ProductsList list) {
        if (facetQuery != null) {
            return facetQuery;
        }
        FacetQuery current = list != null ? list.getCurrentQuery() : null;
        if (current != null && current.getQuery() != null && current.getQuery().getValue() != null) {
            return current.getQuery().getValue();
        }
        String text = productListQuery.getQueryText();
        return text != null ? text : "";
    }

    /** The sort picked joins the query, and the listing loads again from its first page. */
    public void setSortQuery(Sort sort) {
        selectedSort = sort;
        productListQuery.setSelectedSort(sort);
        apiCallByFilterOrSort = true;
        updateProductListQuery();
        loadProducts();
    }

    /** Puts the facet query into the listing's query and goes back to its first page. */
    public void updateProductListQuery() {
        // With no facet query yet, the query text stays as it is; the page is reset either way so
        // a new filter or sort starts at page 0.
        if (facetQuery != null) {
            productListQuery.setQueryText(facetQuery);
        }
        if (selectedSort != null) {
            productListQuery.setSelectedSort(selectedSort);
        }
        productListQuery.setCurrentPage(0);
    }

    public void updateFilterProductList(ProductsList list) {
        filterProductList = list;
        if (list != null) {
            collectSelectedFacets(list);
        }
    }

    /** Drops the user's pending picks and the manual price range. */
    public void resetFilterQuery() {
        userSelectedFacetValueMap.clear();
        userDeselectedFacetValueMap.clear();
        manualMinPriceFacetValue = -1;
        manualMaxPriceFacetValue = -1;
        manualPriceFacetValueSelected = false;
        // The filtered list goes back to the listing last loaded, undoing unapplied filter-screen
        // changes.
        filterProductList = productsList;
    }

    /** Drops every applied filter and loads the listing with its first query. */
    public void clearAllAppliedFilterItem() {
        resetFilterQuery();
        userAppliedFilterList.clear();
        selectedFacets.clear();
        facetQuery = null;
        FacetQuery current = productsList != null ? productsList.getCurrentQuery() : null;
        String text = current != null && current.getQuery() != null ? current.getQuery().getValue() : null;
        // The text is cut at its first ':' to keep only the plain term: "shirts:relevance:brand:x"
        // becomes "shirts"; when the only ':' is the first character, or there is none, the query
        // text is left as it is.
        if (text != null && text.indexOf(':') > 0) {
            productListQuery.setQueryText(text.substring(0, text.indexOf(':')));
        }
        productListQuery.setCurrentPage(0);
        loadProducts();
    }

    /** The applied filters of a search result, as the chips above the list show them. */
    public ArrayList<AppliedFacetValue> filterSearchAppliedFilterList(ProductsList list) {
        ArrayList<AppliedFacetValue> applied = new ArrayList<>();
        if (list == null || list.getFacets() == null) {
            return applied;
        }
        for (Facet facet : list.getFacets()) {
            for (FacetValue value : facet.getValues()) {
                if (value.getSelected()) {
                    // Writes the facet code into the response's value objects, which later
                    // ":facetCode:valueCode" clauses rely on.
                    value.setFacetCode(facet.getCode());
                    applied.add(new AppliedFacetValue(facet.getName(), value));
                }
            }
        }
        return applied;
    }

    public void addFilterItemToList(ArrayList<AppliedFacetValue> items) {
        userAppliedFilterList.clear();
        userAppliedFilterList.addAll(items);
    }

    /** Rebuilds the applied filter chips from a search result, off the main thread's work. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void loadAppliedFilterList(ProductsList list) {
        // The loader runs as a coroutine in the delegate's scope and so stops when onCleared
        // cancels it.
        launch((Function2) (s, continuation) -> new FilterListLoader(this, list).invoke((kotlin.coroutines.Continuation) continuation));
    }

    // ---- image search ----

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void getUploadImageUrl(String objectExtension) {
        launch((Function2) new ImageUploadSuspendLambda(this, objectExtension));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void uploadImage(String uploadImageUrl, RequestBody image) {
        Job job = launch((Function2) new ImageUploadTask(this, uploadImageUrl, image));
        // A null cause means the upload job finished normally; a failure or a cancellation gives a
        // cause, so the status posts false. postValue makes this safe from any thread.
        job.invokeOnCompletion(cause -> {
            imageUploadStatus.postValue(cause == null);
            return kotlin.Unit.INSTANCE;
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void getProductsFromImageSearch(String url, ProductListQuery query) {
        launch((Function2) (s, continuation) -> ImageSearchLoaderKt.imageSearchLoader(this, url, query, (kotlin.coroutines.Continuation) continuation));
    }

    /** Keeps the query url of the last image search, so the search can be opened again. */
    public void saveImageSearchUrl(String url) {
        prefs().edit().putString(KEY_IMAGE_SEARCH_URL, url).apply();
    }

    /**
     * Jobs started after onCleared cancelled the scope are cancelled at once, so their blocks do
     * not run.
     */
    private Job launch(Function2<? super CoroutineScope, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ?> block) {
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    // ---- coach marks and screen ----

    private SharedPreferences prefs() {
        // Every coach mark flag and the image search url share this one private preferences file.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * A coach mark can show until its flag is saved; an absent flag reads as false, meaning not
     * yet shown.
     */
    public boolean canDisplayPLPViewToggleCoachMark() {
        return !prefs().getBoolean(KEY_VIEW_TOGGLE_COACH_MARK, false);
    }

    public void setDisplayPLPViewToggleCoachMark() {
        prefs().edit().putBoolean(KEY_VIEW_TOGGLE_COACH_MARK, true).apply();
    }

    public boolean canDisplayWishlistCoachMark() {
        return !prefs().getBoolean(KEY_WISHLIST_COACH_MARK, false);
    }

    /**
     * Saving false makes the wishlist coach mark showable again.
     */
    public void setDisplayWishlistCoachMark(boolean isCoachMarkShown) {
        prefs().edit().putBoolean(KEY_WISHLIST_COACH_MARK, isCoachMarkShown).apply();
    }

    public void setGotoHome(boolean state) {
        prefs().edit().putBoolean(KEY_GOTO_HOME, state).apply();
    }

    /** The analytics screen name of the listing: the search term or the category shown. */
    public void setGtmScreenName() {
        String name;
        if (isSearch) {
            name = "Search Listing Screen";
        } else {
            name = "Product Listing Screen";
        }
        // With a category name the result reads, for example, "Search Listing Screen - Shirts";
        // without one it is the bare screen name.
        if (productsList != null && !TextUtils.isEmpty(productsList.getCategoryName())) {
            name = name + " - " + productsList.getCategoryName();
        }
        GTMUtil.setScreenName(name);
    }

    /** Asks for the RTB (ad partner) request of a url through the view model's RTB delegate. */
    public void sendRtbRequest(String rtbUrl) {
        rtbCallback.onSendRtbRequest(rtbUrl);
    }

    public void onCleared() {
        CoroutineScopeKt.cancel(scope, null);
    }

    /**
     * Empty strings are skipped like nulls; null is returned when every value is null or empty.
     */
    private static String firstNonEmpty(String... values) {
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return null;
    }
}
