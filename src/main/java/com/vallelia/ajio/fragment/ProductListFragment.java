/*
 * Shows a paged grid or list of products for a search term, a category or a menu link, and keeps
 * the paging query, facet query and sort in step with a controller. init reads the arguments to
 * pick the mode and issue the first request. Results come back as Handler messages to
 * handleMessage, which passes page details to setProductList to refresh the adapter, toolbar
 * titles, outfit toggle and suggestion strip. Scrolling to the end calls loadmore, which advances
 * mQuery's page and requests the next one; a failure message rolls the page back. Sort and filter
 * open separate screens, and onFiltersHaveChanged restarts from page 0.
 */
package com.vallelia.ajio.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarorel.uilib.AjioCustomGridLayoutManager;
import com.drarorel.uilib.AjioCustomLinearLayoutManager;
import com.drarorel.uilib.FragmentTitlesInterface;
import com.drarorel.uilib.glide.GlideAssist;
import com.drarorel.uilib.widgets.AjioAspectRatioImageView;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.drarorel.uilib.widgets.AjioDividerGridItemDecoration;
import com.drarorel.uilib.widgets.AjioTextView;
import com.drarorel.uilib.widgets.commonimpl.ToolbarAnimationListener;
import com.drarorel.uilib.widgets.managers.ActivityTransitionManager;
import com.drarorel.uilib.widgets.onscrolllistener.HidingScrollListener;
import com.bumptech.glide.Glide;
import com.calvitro.mobile.WebserviceMethodEnums;
import com.calvitro.mobile.loader.RESTLoader;
import com.calvitro.mobile.loader.RESTLoaderObserver;
import com.calvitro.mobile.loader.RESTLoaderResponse;
import com.calvitro.mobile.model.SaveForLaterResponse;
import com.calvitro.mobile.query.QueryCart;
import com.calvitro.mobile.query.QueryFilter;
import com.calvitro.mobile.query.QueryProducts;
import com.calvitro.mobile.utility.JsonUtils;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.activity.BaseActivity;
import com.vallelia.ajio.activity.FilterActivity;
import com.vallelia.ajio.activity.HomeActivity;
import com.vallelia.ajio.adapter.LoadMoreProductListAdapter;
import com.vallelia.ajio.controller.ProductListController;
import com.vallelia.ajio.data.Category;
import com.vallelia.ajio.data.ProductPageDetails;
import com.vallelia.ajio.filter.FilterProductData;
import com.vallelia.ajio.listener.BackButtonHandlerInterface;
import com.vallelia.ajio.services.data.Home.LinkDetail;
import com.vallelia.ajio.services.data.Product.ProductsList;
import com.vallelia.ajio.services.data.Sort;
import com.calvitro.mobile.model.SpellingSuggestion;
import com.vallelia.ajio.utility.CustomBackStack;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.EventLogger;
import unnamed.MapBuilder;

/**
 * A fragment representing a list of Items.
 * <p/>
 */
public class ProductListFragment extends BaseFragment implements Handler.Callback, View.OnClickListener,
        View.OnTouchListener, FragmentTitlesInterface, LoadMoreProductListAdapter.LoadMoreListener,
        LoadMoreProductListAdapter.OnProductClickListener, FilterDialogFragment.FilterDialogListener {

    public static final String AJIO_TITLE = "Product List";
    public static final String TOOLBAR_TITLE = "Product List";
    public static final AjioCustomToolbar.DisplayMode TOOLBAR_DISPLAYMODE = AjioCustomToolbar.DisplayMode.PRODUCTINFO;

    public static final String INTENT_EXTRA_SEARCH = "INTENT_EXTRA_SEARCH";
    public static final String INTENT_EXTRA_CATEGORY_MAIN = "INTENT_EXTRA_CATEGORY_MAIN";
    public static final String INTENT_EXTRA_FILTER = "INTENT_EXTRA_FILTER";
    public static final String INTENT_EXTRA_FROM_DID_YOU_MEAN = "INTENT_EXTRA_FROM_DID_YOU_MEAN";
    public static final String INTENT_MENU_EXTRA_LINK_DETAILS = "INTENT_MENU_EXTRA_LINK_DETAILS";
    public static final String INTENT_MENU_EXTRA_CHILD_DETAILS = "INTENT_MENU_EXTRA_CHILD_DETAILS";
    public static final String INTENT_EXTRA_QUERY = "INTENT_EXTRA_QUERY";
    private static int PAGE_THRESHHOLD = 150;
    /**
     * Suffix added to the free-text title in setGtmScreenName for category listings.
     */
    private final String PLP_SCREEN = "/PLP Screen";
    /**
     * Suffix added to the free-text title in setGtmScreenName for search listings.
     */
    private final String SLP_SCREEN = "/SLP Screen";
    /**
     * Written by applyFiltersSelected with the category current when filters were applied.
     */
    Category filterUpdatedCategory = null;
    FrameLayout progressbarLayout;
    /**
     * When non-null, paging and re-sorting send QueryFilter requests that carry this facet query;
     * when null, plain product or category requests are sent.
     */
    String facetQuerySelected;
    /**
     * Read in onCreateView to set the toggle container's visibility, so a choice made by
     * setProductList is kept when the view is inflated again.
     */
    boolean toggleShow = true;
    boolean lastShownState = false;
    /**
     * Free-text search; a non-empty value makes handleMessage send search analytics. Set to null
     * when a search result turns out to be a category.
     */
    private String mCurrentQueryString = "";
    private Category category = null;
    private String mSearchText = "";
    /**
     * Starts true so the adapter does not ask for more before the first page arrives;
     * setProductList clears it and fetchMoreProducts sets it again.
     */
    private boolean isLoading = Boolean.TRUE;
    private int mUpPrevPos = 0;
    /**
     * Chooses the search endpoints (true) or the category endpoints (false) for every later
     * request.
     */
    private boolean isSearch = true;
    private boolean isFactSelected;
    private LoadMoreProductListAdapter mAdapter;
    private ProductListController controller;
    private RecyclerView mProductList;
    private GridLayoutManager mGridLayoutManager;
    private LinearLayoutManager mListLayoutManager;
    private CheckBox listViewButton;
    private AjioAspectRatioImageView sortSelectedIcon, filterSelectedIcon;
    private Handler listControllerHandler;
    private Activity mActivity;
    private SortByFragment sortByFragment;
    private QueryProducts mQuery;
    private CheckBox outfit_toggle;
    private RelativeLayout outfit_toggle_container;
    private ImageView mEmptyListImage;
    private LinearLayout topContainer;
    private Bundle args;
    private View root_view;
    private ViewTreeObserver.OnScrollChangedListener mScrollChangedListener;
    /**
     * Handed to the sort screen as its previously selected position; it starts at -1.
     */
    private int selectedSortPosition = -1;
    private ArrayList<Sort> sortList;
    /**
     * JSON form of the menu link, passed to the filter screen; it stays empty unless init took the
     * link branch.
     */
    private String jsonLinkDetails = "";
    /**
     * Cleared in init and filled from the controller on the first result message; it is then
     * passed to the filter screen.
     */
    private String prodctFreeTextSearchString, productFreeTextSearchResultDetails, resetQuery;
    private boolean isRunning = false;
    private BackButtonHandlerInterface backButtonHandler = null;
    /**
     * Logs the tap, then forwards the new check state to the adapter, which switches the kind of
     * image shown.
     */
    CompoundButton.OnCheckedChangeListener mOutFitToggleListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            if (isChecked) {
                GTMUtil.pushButtonTapEvent("Show Outfit Product", "Outfit Button", GTMUtil.getScreenName());
            } else {
                GTMUtil.pushButtonTapEvent("Show Model Product", "Model Button", GTMUtil.getScreenName());
            }
            outfitToggle(isChecked);
        }
    };

    /**
     * Makes the server's toggle setting apply only once per instance, so later pages or a user's
     * own toggle choice are not overridden.
     */
    private boolean mIsToggleSet = false;

    /**
     * Requests the next page when one exists. Pages are zero-based: with 3 total pages, page 0
     * gives 0+1<3, so page 1 is requested; at page 2 the test 3<3 fails and nothing is sent. The
     * page is advanced before the response arrives, and handleMessage case 4 steps it back on
     * failure.
     */
    private void fetchMoreProducts() {
        if (facetQuerySelected != null) {
            if (mQuery.getCurrentPage() + 1 < mQuery.getTotalPages()) {

                QueryFilter queryFilter = new QueryFilter();
                queryFilter.setIsSelected(true);
                queryFilter.setQuery(mQuery.getQueryText());
                queryFilter.setFacetSelectionQuery(facetQuerySelected);
                queryFilter.setCategoryId(mQuery.getCategoryId());
                queryFilter.setPageSize(mQuery.getPageSize());

                // A sort picked on the sort screen is held by the controller; copying it in keeps
                // the next page in the same order as the pages already shown.
                if (controller.getSelectedSort() != null) {
                    mQuery.setSelectedSort(controller.getSelectedSort());
                }

                queryFilter.setSortCode(mQuery.getSelectedSort());
                // Both the filter and mQuery advance, so hasLoadMore and isLastPage see the page
                // being requested.
                queryFilter.setCurrentPage(mQuery.getCurrentPage() + 1);
                mQuery.setCurrentPage(mQuery.getCurrentPage() + 1);
                if (isSearch) {
                    controller.getProductWithFilter(queryFilter, getActivity(), false, mQuery);
                } else {
                    // Category requests send empty free text, because the category id defines the
                    // product set.
                    queryFilter.setQuery("");
                    controller.getCategoriesWithFilter(queryFilter, mQuery);
                }

                // Stays true until setProductList or a failure message clears it, which blocks
                // duplicate load-more calls from the adapter.
                isLoading = Boolean.TRUE;
                mAdapter.showFooterProgressView();

            }
        } else {

            // Same page test as above, without a facet query.
            if (mQuery.getCurrentPage() + 1 < mQuery.getTotalPages()) {
                mQuery.setCurrentPage(mQuery.getCurrentPage() + 1);
                if (isSearch) {
                    controller.getProducts(mQuery, getActivity(), false);
                } else {
                    controller.getCategories(mQuery);
                }
                isLoading = Boolean.TRUE;
                mAdapter.showFooterProgressView();

            }
        }
    }

    /**
     * Takes the last visible position from whichever layout manager is active; the list manager is
     * active while the checkbox is checked.
     */
    private int getVisisbileItemPosition() {
        return (listViewButton.isChecked() ? mListLayoutManager.findLastVisibleItemPosition() : mGridLayoutManager.findLastVisibleItemPosition());
    }

    /**
     * Every instance created here pushes a "PLP" entry onto the custom back stack before it is
     * shown.
     */
    public static ProductListFragment newInstance(Bundle bundle) {
        ProductListFragment fragment = new ProductListFragment();
        fragment.setArguments(bundle);
        CustomBackStack.getInstance().pushToFragmentStack("PLP");
        return fragment;
    }

    /**
     * The adapter owns the outfit/model image choice; this only forwards the flag.
     */
    private void outfitToggle(boolean isModelToggle) {
        mAdapter.setOutfitType(isModelToggle);
    }

    /**
     * Builds the screen name from the free-text title plus the mode suffix, e.g. "shirts" becomes
     * "shirts/SLP Screen" for a search. Nothing is sent while the title is null or empty, as
     * before the first page arrives.
     */
    private void setGtmScreenName() {
        if (!TextUtils.isEmpty(prodctFreeTextSearchString)) {
            if (isSearch) {
                GTMUtil.setScreenName(prodctFreeTextSearchString + SLP_SCREEN);
            } else {
                GTMUtil.setScreenName(prodctFreeTextSearchString + PLP_SCREEN);
            }
            GTMUtil.pushOpenScreenEvent(GTMUtil.getScreenName());

        }
    }

    /**
     * Shows the sort marker when the controller holds a selected sort and the filter marker when a
     * facet is selected; both are hidden while the controller is null.
     */
    private void setSelectedIcons() {

        if (controller != null && controller.getSelectedSort() != null) {
            sortSelectedIcon.setVisibility(View.VISIBLE);
        } else {
            sortSelectedIcon.setVisibility(View.GONE);
        }
        if (controller != null && controller.isFacetSelected()) {
            filterSelectedIcon.setVisibility(View.VISIBLE);
        } else {
            filterSelectedIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on every change of the layout checkbox. The first visible position is read from the old
     * manager before the swap, so the new one can scroll to the same item: if the grid shows item
     * 10 at the top, the list opens at item 10.
     */
    private void setView() {
        String layoutType;
        String event;
        if (listViewButton.isChecked()) {
            int position = mGridLayoutManager.findFirstVisibleItemPosition();
            mProductList.setLayoutManager(mListLayoutManager);
            mAdapter.setGridLayout(false);
            mListLayoutManager.scrollToPosition(position);
            event = "Switch to List Layout";
            layoutType = "List Layout Button";
        } else {
            int position = mListLayoutManager.findFirstVisibleItemPosition();
            mProductList.setLayoutManager(mGridLayoutManager);
            mAdapter.setGridLayout(true);
            mGridLayoutManager.scrollToPosition(position);

            event = "Switch to Grid Layout";
            layoutType = "Grid Layout Button";
        }
        GTMUtil.pushButtonTapEvent(event, layoutType, GTMUtil.getScreenName());
    }

    /**
     * Hides the toolbar and tabs first so the sort screen has the full height. The search form
     * gets the query strings; the category form gets the category.
     */
    private void showSortList() {
        handleToolbarAndTabstrip(false);
        if (isSearch) {
            sortByFragment = SortByFragment.newInstance(sortList, mCurrentQueryString, mSearchText, isSearch, controller, facetQuerySelected, mQuery);
        } else {
            sortByFragment = SortByFragment.newInstance(sortList, isSearch, controller, category, mQuery, facetQuerySelected);
        }
        sortByFragment.setPrevSelectedPostion(selectedSortPosition);
        ((HomeActivity) mActivity).pushSplFragment(sortByFragment, "sort_tag",true);
    }

    /**
     * Only stores the facet state; no request is sent here, so it takes effect on the next paging
     * or sort request.
     */
    public void applyFilterFromDeepLink(String queryString, boolean isSelected) {
        facetQuerySelected = queryString;
        isFactSelected = isSelected;
    }

    /**
     * Receives an already filtered result. The adapter gets its products, or an empty list when
     * there are none, and the controller gets the same list as JSON so later pages and sorts build
     * on it. Page details carry a category id only in category mode, and setProductList then
     * redraws titles and the empty state. A null list still clears the adapter and reaches
     * setProductList with null details.
     */
    public void applyFiltersSelected(ProductsList list, String queryString, boolean isSelected) {

        filterUpdatedCategory = category;
        isFactSelected = isSelected;
        facetQuerySelected = queryString;
        String productListInString = JsonUtils.toJson(list);
        List<Object> productsListV2 = new ArrayList<>();
        if (list != null && list.getProducts() != null && !list.getProducts().isEmpty()) {
            productsListV2.addAll(list.getProducts());
        }
        mAdapter.setModel(productsListV2);
        // The controller model and facet flag change only when the list could be turned into
        // non-empty JSON.
        if (productListInString != null && !productListInString.isEmpty()) {
            if (controller != null) {
                controller.updateModel(productListInString);
                controller.setIsFacetSelected(isFactSelected);
            }
        }
        ProductPageDetails pageDetails = null;
        if (list != null) {
            String categoryID = null;
            if (!isSearch) {
                categoryID = mQuery.getCategoryId();
            }
            pageDetails = new ProductPageDetails(list.getPagination(), list.getFreeTextSearch(), list.getProductToggle(), list.isAutoCorrect(), list.getOriginalSearchTerm(), list.getSpellingSuggestions(), categoryID);
        }
        setProductList(pageDetails);
    }

    @Override
    public String getAjioTitle() {
        return AJIO_TITLE;
    }

    @Override
    public AjioCustomToolbar.DisplayMode getDisplayMode() {
        return TOOLBAR_DISPLAYMODE;
    }

    /**
     * Filled by setProductList as "N item(s)"; null before the first page.
     */
    @Override
    public String getProductListDetail() {
        return productFreeTextSearchResultDetails;
    }

    /**
     * Free-text title from the last page details; null before the first page.
     */
    @Override
    public String getProductListTitle() {
        return prodctFreeTextSearchString;
    }

    @Override
    public String getToolbarTitle() {
        return TOOLBAR_TITLE;
    }

    /**
     * Every message first hides the full-screen progress, even one arriving after the view is
     * gone. Returns false while detached or without a view, because the steps below touch views.
     * Only case 1 returns true.
     */
    @Override
    public boolean handleMessage(Message message) {

        if (progressbarLayout != null) {
            progressbarLayout.setVisibility(View.GONE);
        }
        if (!isAdded() || getView() == null) {
            return false;
        }

        switch (message.what) {
            // Search results loaded
            case 1:
                // Details may be null; setProductList then redraws only the empty or non-empty
                // state.
                final ProductPageDetails details = (ProductPageDetails) message.obj;
                setProductList(details);
                // A search whose result names a category, while the query has none, switches the
                // fragment to category mode: later pages, sorts and filters use category requests
                // with the controller's reset query text. Nulling mCurrentQueryString also skips
                // the search analytics below.
                if (category == null && details != null) {
                    if (details.getCatergoryID() != null
                            && details.getCatergoryID().length() > 0
                            && mQuery.getCategoryId() == null) {
                        category = new Category();
                        category.setId(details.getCatergoryID());
                        isSearch = false;
                        mQuery.setCategoryId(category.getId());
                        mQuery.setQueryText(controller.getmResetQuery());

                        mCurrentQueryString = null;
                    }
                }
                // Taken once per init, from the first result message.
                if (resetQuery == null) {
                    resetQuery = controller.getmResetQuery();
                }
                // Search analytics run only for free-text searches that have non-empty text and
                // page details.
                if (mCurrentQueryString != null && !mCurrentQueryString.isEmpty()) {

                    EventLogger logger = EventLogger.a(getActivity());
                    Bundle parameters = new Bundle();
                    parameters.putString("fb_search_string", mCurrentQueryString);
                    logger.a("fb_mobile_search", parameters);

                    String category = "";
                    if (this.category != null) {
                        category = this.category.getId();
                    }
                    if (details != null) {

                        AJIOApplication.setTrackerScreenName("Product List Screen");
                        AJIOApplication.trackEvents("Product Search", "Product Search", "Searched for Product: " + mCurrentQueryString
                                        + ", Category: " + category + ", No of Results: " + details.getPagination().getTotalResults(),
                                1L);

                        Bundle bundleFirebase = new Bundle();
                        bundleFirebase.putString("search_term", mCurrentQueryString);
                        AJIOApplication.trackFirebaseEvents("view_search_results", bundleFirebase);

                        HashMap<String, Object> props = new HashMap<>();
                        props.put("Keyword", mCurrentQueryString);
                        props.put("Category", category);
                        props.put("No of results", details.getPagination().getTotalResults());
                        AJIOApplication.getCleverTapInstance().eventApi.pushEvent("Searched", props);
                    }
                }

                return true;

            // No handling; falls through to return false.
            case 2:
                break;

            // Product added to the closet
            case 3:
                GTMUtil.pushButtonTapEvent("Add To Closet", "Closet Button", GTMUtil.getScreenName());

                ((BaseActivity) getActivity()).showNotification(UiUtils.getString(R.string.moved_to_closet_successfully));
                // Raises the stored wishlist count by one locally rather than reading a count from
                // the server.
                AJIOApplication.setWishlistCount(getActivity().getApplicationContext(), AJIOApplication.getWishlistCount(getActivity().getApplicationContext()) + 1);
                updateOptionsMenu();
                ((BaseActivity) mActivity).updateCartWishCount();
                break;
            // Request failed
            case 4:
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).showNotification(UiUtils.getString(R.string.something_wrong_msg));
                }
                // The spinner is hidden in every case, but the page steps back only when a load
                // was pending and the page is above 0. If loading page 2 failed, the page returns
                // to 1, so the next loadmore asks for page 2 again.
                mAdapter.hideFooterProgressView();
                if (isLoading && mQuery != null && mQuery.getCurrentPage() > 0) {
                    mQuery.setCurrentPage(mQuery.getCurrentPage() - 1);
                }
                isLoading = Boolean.FALSE;
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * true shows the toolbar and then the tab strip once its animation ends; false hides both in
     * the same order. Nothing starts while an animation is running, so repeated scroll callbacks
     * do not stack animations. The callbacks check the activity again because it may finish before
     * the animation ends.
     */
    public void handleToolbarAndTabstrip(boolean isScroll) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (isScroll) {
            if (mActivity instanceof BaseActivity) {
                if (!((BaseActivity) mActivity).isToolbarAnimationRunning()) {
                    ((BaseActivity) mActivity).showToolbar(new ToolbarAnimationListener() {
                        @Override
                        public void onAnimationEnd() {
                            if (mActivity != null && !mActivity.isFinishing()) {
                                ((BaseActivity) mActivity).showTabLayout();
                            }
                        }
                    });
                }
            }
        } else {
            if (mActivity instanceof BaseActivity) {
                if (mActivity != null && !mActivity.isFinishing()) {
                    if (!((BaseActivity) mActivity).isToolbarAnimationRunning()) {
                        ((BaseActivity) mActivity).hideToolbar(new ToolbarAnimationListener() {
                            @Override
                            public void onAnimationEnd() {
                                if (mActivity != null && !mActivity.isFinishing()) {
                                    ((BaseActivity) mActivity).hideTabLayout();
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public Boolean hasBackButton() {
        return null;
    }

    /**
     * Pages are zero-based: with 3 total pages, page 1 still has more and page 2 does not. No
     * query means no more.
     */
    @Override
    public boolean hasLoadMore() {

        return mQuery != null && mQuery.getCurrentPage() < mQuery.getTotalPages() - 1;
    }

    /**
     * Resets per-load state, then reads the arguments in priority order: category parcel, search
     * text, category id string, then menu link; only the first one present is applied. The filter
     * extra is removed once read, so a later init does not apply it again. The pending sort is
     * applied in every branch except the menu link. It can run from onCreate before the view
     * exists.
     */
    public void init(Bundle args) {

        this.args = args;
        resetQuery = null;
        if (facetQuerySelected != null) {
            facetQuerySelected = null;
        }
        // The controller is reset before any request below goes through it.
        controller.init();

        Sort pendingSortToApply = null;

        if (args.containsKey(INTENT_EXTRA_FILTER)) {
            facetQuerySelected = args.getString(INTENT_EXTRA_FILTER);
            args.remove(INTENT_EXTRA_FILTER);
        }

        if (args.containsKey("selected_sort")) {
            pendingSortToApply = args.getParcelable("selected_sort");
            // The view may not be created yet when called from onCreate
            if (sortSelectedIcon != null) {
                sortSelectedIcon.setVisibility(View.VISIBLE);
            }
        }
        // This sends a search at once; a branch below can still replace mQuery and send another
        // request.
        if (args.containsKey("refined_values")) {
            String queryText = args.getString("refined_values");
            QueryProducts query = new QueryProducts();
            query.setQueryText(queryText);
            mQuery = query;
            controller.getSearchProducts(mQuery, getActivity(), true);
        }
        if (args != null) {
            // The category parcel branch sends no request of its own.
            if (args.containsKey(INTENT_EXTRA_CATEGORY_MAIN)) {
                mQuery = new QueryProducts();
                category = args.getParcelable(INTENT_EXTRA_CATEGORY_MAIN);
                mQuery.setCategoryId(category.getId());
                mSearchText = category.getName();
                if (pendingSortToApply != null) {
                    mQuery.setSelectedSort(pendingSortToApply);
                }
                isSearch = false;
            } else if (args.containsKey(INTENT_EXTRA_SEARCH)) {
                String searchText = args.getString(INTENT_EXTRA_SEARCH);
                QueryProducts query = new QueryProducts();
                isSearch = true;
                // Empty search text leaves an empty query and sends no request.
                if (searchText.length() > 0) {
                    query.setQueryText(searchText);
                    mQuery = query;
                    mCurrentQueryString = searchText;
                    mQuery.setFromDidYouMean(args.getBoolean(INTENT_EXTRA_FROM_DID_YOU_MEAN, false));
                    mSearchText = args.getString("INTENT_SEARCH_ITEM_NAME");
                    if (pendingSortToApply != null) {
                        mQuery.setSelectedSort(pendingSortToApply);
                    }
                    controller.getSearchProducts(mQuery, getActivity(), true);
                } else {
                    query.setQueryText("");
                    mQuery = query;
                    mCurrentQueryString = "";
                }
                isSearch = true;
            } else if (args.containsKey("INTENT_EXTRA_CATEGORY")) {
                mQuery = new QueryProducts();
                mQuery.setCategoryId(args.getString("INTENT_EXTRA_CATEGORY"));
                if (args.containsKey(INTENT_EXTRA_QUERY)) {
                    mQuery.setQueryText(args.getString(INTENT_EXTRA_QUERY));
                }
                if (pendingSortToApply != null) {
                    mQuery.setSelectedSort(pendingSortToApply);
                }
                controller.getCategories(mQuery);
                isSearch = false;
            } else if (args.containsKey(INTENT_MENU_EXTRA_LINK_DETAILS)) {
                Parcelable p = args.getParcelable(INTENT_MENU_EXTRA_LINK_DETAILS);
                if (p != null && p instanceof LinkDetail) {
                    LinkDetail linkDetail = (LinkDetail) p;
                    category = new Category();
                    category.setId(linkDetail.getUrl());
                    if (linkDetail.getLinkName() != null && !linkDetail.getLinkName().isEmpty()) {

                        category.setName(linkDetail.getLinkName());
                    }
                    mQuery = new QueryProducts();
                    mQuery.setCategoryId(linkDetail.getUrl());
                    String query = linkDetail.getQuery();
                    if (query != null) {
                        mQuery.setQueryText(query);
                    }
                    jsonLinkDetails = JsonUtils.toJson(linkDetail);
                    isSearch = false;
                    controller.getCategories(mQuery);
                }
            }
        }
    }

    /**
     * True only when the current page is the last zero-based one, e.g. page 2 of 3. With 0 total
     * pages, page 0 compares with -1 and gives false.
     */
    @Override
    public boolean isLastPage() {
        return mQuery != null && mQuery.getCurrentPage() == mQuery.getTotalPages() - 1;
    }

    /**
     * Read by the adapter before it asks for more.
     */
    @Override
    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public void loadmore() {
        fetchMoreProducts();
    }

    /**
     * Cached so callbacks can test it for null after onDetach clears it.
     */
    @Override public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    /**
     * The sort screen opens only when the controller has sort options. The filter screen needs a
     * product list with facets; its state goes through the FilterProductData singleton rather than
     * intent extras.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.sort_button:
                sortList = (ArrayList<Sort>) controller.getSorts();
                if (sortList != null) {
                    showSortList();
                }
                break;

            case R.id.refined_button:
                if (controller != null) {
                    if (controller.getAllProductsList() != null && controller.getAllProductsList().getFacets() != null) {
                        FilterProductData filterProductsData = FilterProductData.getInstance();
                        filterProductsData.setSearch(isSearch);
                        filterProductsData.setLinkDetail(jsonLinkDetails);
                        filterProductsData.setProductsList(controller.getAllProductsList());
                        filterProductsData.setCurrentQueryString(mCurrentQueryString);
                        filterProductsData.setCategoryId(mQuery.getCategoryId());
                        filterProductsData.setPageSize(mQuery.getPageSize());
                        filterProductsData.setCurrentPage(mQuery.getCurrentPage());
                        filterProductsData.setQuery(mQuery.getQueryText());
                        filterProductsData.setFacetQuery(facetQuerySelected);
                        filterProductsData.setResetQuery(resetQuery);
                        filterProductsData.setSort(controller.getSelectedSort());
                        filterProductsData.setFacetSelected(controller.isCategoryFacetSelected());
                        startFilterActivity();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The order matters: the controller and handler must exist before init, because init can send
     * requests whose results come back as messages. setDirectSearchResult runs after init, so a
     * preloaded result replaces the query init chose.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = new ProductListController(getActivity());
        listControllerHandler = new Handler(this);
        controller.addOutboxHandler(listControllerHandler);
        args = getArguments();
        init(args);
        setDirectSearchResult();
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        // Inflate the layout for this fragment
        root_view = layoutInflater.inflate(R.layout.object_list, null);
        mEmptyListImage = (ImageView) root_view.findViewById(R.id.empty_list_image);
        topContainer = (LinearLayout) root_view.findViewById(R.id.top_button_container);
        outfit_toggle = (CheckBox) root_view.findViewById(R.id.outfit_toggle);
        outfit_toggle_container = (RelativeLayout) root_view.findViewById(R.id.outfit_toggle_container);
        listViewButton = (CheckBox) root_view.findViewById(R.id.listview_button);

        // Applies toggle visibility decided before the view was built.
        outfit_toggle_container.setVisibility(toggleShow ? View.VISIBLE : View.GONE);

        progressbarLayout = (FrameLayout) root_view.findViewById(R.id.progressbarlayout);
        // The adapter shares the controller's model list and starts from the checkboxes' current
        // layout and outfit state.
        mAdapter = new LoadMoreProductListAdapter(getActivity(), this, controller.getModel(), this, this,
                listViewButton.isChecked(), outfit_toggle.isChecked(), new LoadMoreProductListAdapter.handleClosetAdd() {
            @Override
            public void addToCloset(String productCode, int position) {

                QueryCart query = new QueryCart();
                query.setProductCode(productCode);
                query.setQuantity(position);
                RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_SAVE_FOR_LATER, query,
                        new RESTLoaderObserver() {
                            @Override
                            public void onReceiveResult(RESTLoaderResponse result, WebserviceMethodEnums webserviceMethod) {
                                if (mActivity == null) {
                                    return;
                                }

                                if (result.getCode() == 1) {

                                    String response = result.getData();
                                    switch (webserviceMethod) {
                                        case METHOD_SAVE_FOR_LATER:
                                            SaveForLaterResponse saveForLaterResponse = JsonUtils.fromJson(response, SaveForLaterResponse.class);
                                            if(saveForLaterResponse.getStatusCode() == 0){
                                                ((BaseActivity) mActivity).showNotification(UiUtils.getString(R.string.moved_to_closet_successfully));
                                                AJIOApplication.setWishlistCount(mActivity.getApplicationContext(), saveForLaterResponse.getWishlistCount());
                                                updateOptionsMenu();
                                                ((BaseActivity) mActivity).updateCartWishCount();
                                                GTMUtil.pushButtonTapEvent("Add To Closet", "Closet Button", GTMUtil.getScreenName());
                                            }else{
                                                ((BaseActivity) mActivity).showNotification(UiUtils.getString(R.string.closet_alert_msg));

                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                } else if (result.getCode() == 0) {
                                    switch (webserviceMethod) {
                                        case METHOD_SAVE_FOR_LATER:
                                            ((BaseActivity) mActivity).showNotification(UiUtils.getString(R.string.pdp_details_not_available));
                                            break;
                                        default:
                                            break;
                                    }
                                }


                            }
                        }, true, true);
            }
        });

        mProductList = (RecyclerView) root_view.findViewById(R.id.product_list);
        // Cancels the Glide load of a recycled product cell, so a late image does not land in a
        // view now showing another product.
        mProductList.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                if (holder instanceof LoadMoreProductListAdapter.ViewHolder) {
                    Glide.clear(((LoadMoreProductListAdapter.ViewHolder) holder).productImage);
                }
            }
        });

        mProductList.addItemDecoration(new AjioDividerGridItemDecoration(getActivity()));

        mProductList.setAdapter(mAdapter);
        mProductList.setOnClickListener(this);
        // Scrolling that hides content hides the toolbar and tabs; scrolling back shows them.
        mProductList.addOnScrollListener(new HidingScrollListener() {

            @Override
            public void onHide() {
                handleToolbarAndTabstrip(false);
            }

            @Override
            public void onShow() {
                handleToolbarAndTabstrip(true);
            }
        });

        mProductList.setHasFixedSize(Boolean.TRUE);
        mGridLayoutManager = new AjioCustomGridLayoutManager(mActivity, 2);
        // Adapter view types Integer.MIN_VALUE and MIN_VALUE+1 span both grid columns; every other
        // item takes one column.
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (mAdapter.getItemViewType(position)) {
                    case Integer.MIN_VALUE:
                    case Integer.MIN_VALUE + 1:
                        return 2;
                    default:
                        return 1;
                }
            }
        });
        mListLayoutManager = new AjioCustomLinearLayoutManager(mActivity);
        // Matches the grid manager set below, which is the starting layout.
        mAdapter.setGridLayout(true);
        listViewButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean b) {
                setView();
            }
        });
        mProductList.setLayoutManager(mGridLayoutManager);

        filterSelectedIcon = (AjioAspectRatioImageView) root_view.findViewById(R.id.selected_icon_filter);
        Button refinedButton = (Button) root_view.findViewById(R.id.refined_button);
        refinedButton.setOnClickListener(this);

        sortSelectedIcon = (AjioAspectRatioImageView) root_view.findViewById(R.id.selected_icon);
        Button sortButton = (Button) root_view.findViewById(R.id.sort_button);
        sortButton.setOnClickListener(this);

        outfit_toggle.setOnCheckedChangeListener(mOutFitToggleListener);

        setSelectedIcons();

        root_view.setOnTouchListener(this);
        // Every scroll callback pushes a direction event, with dy 0 counted as DOWN. Each callback
        // made while the list cannot scroll further down also pushes an end-of-results event.
        mProductList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            String scrollDirection;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!mProductList.canScrollVertically(1)) {
                    GTMUtil.pushEventMap(MapBuilder.a("event", "search",
                            "keyword", mCurrentQueryString,
                            "action", "End Of Results",
                            "screenName", "Search Screen"));
                }

                if (dy < 0) {
                    scrollDirection = "UP";
                } else {
                    scrollDirection = "DOWN";
                }
                GTMUtil.pushScrollEvent("scrollDirection", scrollDirection, GTMUtil.getScreenName());
            }

        });

        mScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {

            }
        };
        root_view.getViewTreeObserver().addOnScrollChangedListener(mScrollChangedListener);

        // Opening the listing selects the first tab when another one is selected.
        if (((HomeActivity) getActivity()).getTabLayout().getSelectedTabPosition() != 0) {

            ((HomeActivity) getActivity()).setSelectedTab(0);
        }

        return root_view;
    }

    /**
     * Removes the listener added in onCreateView from the same view tree and frees image memory.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (root_view != null && mScrollChangedListener != null) {
            root_view.getViewTreeObserver().removeOnScrollChangedListener(mScrollChangedListener);
        }
        GlideAssist.getInstance().clearGlide(mActivity);
        Glide.get(getActivity()).clearMemory();
    }

    /**
     * Unregisters the handler so the controller stops posting messages to a detached fragment.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
        if (controller != null) {
            controller.removeOutboxHandler(listControllerHandler);
        }
    }

    @Override
    public void onFiltersCancelled() {

    }

    /**
     * The new sort starts again from page 0, with the same facet, search or category request
     * choice as fetchMoreProducts.
     */
    @Override
    public void onFiltersHaveChanged(Sort sort) {
        mQuery.setSelectedSort(sort);
        mQuery.setCurrentPage(0);
        if (facetQuerySelected != null) {
            QueryFilter queryFilter = new QueryFilter();
            queryFilter.setIsSelected(true);
            queryFilter.setQuery(mQuery.getQueryText());
            queryFilter.setFacetSelectionQuery(facetQuerySelected);
            queryFilter.setCategoryId(mQuery.getCategoryId());
            queryFilter.setPageSize(mQuery.getPageSize());
            queryFilter.setSortCode(mQuery.getSelectedSort());
            queryFilter.setCurrentPage(0);
            if (isSearch) {
                controller.getProductWithFilter(queryFilter, getActivity(), true, mQuery);
            } else {
                queryFilter.setQuery("");
                controller.getCategoriesWithFilter(queryFilter, mQuery);
            }
        } else if (isSearch) {
            controller.getProducts(mQuery, getActivity(), true);
        } else {
            controller.getCategories(mQuery);
        }

    }

    /**
     * Logs the tap, then asks the host activity to open the product page for the id.
     */
    @Override
    public void onItemClicked(String productId) {
        GTMUtil.pushButtonTapEvent("Show PDP", "PLP List", GTMUtil.getScreenName());
        ((BaseActivity) getActivity()).openProductPage(productId);
    }

    /**
     * Restores the toolbar mode and titles that onStop cleared, and shows the toolbar and tabs
     * that scrolling or the sort screen may have hidden. Nothing is done while the activity is
     * finishing.
     */
    @Override
    public void onResume() {

        super.onResume();
        if(mActivity==null || mActivity.isFinishing())return;

        setGtmScreenName();
        ((BaseActivity) mActivity).getToolbar().setDisplayMode(AjioCustomToolbar.DisplayMode.PRODUCTINFO);
        ((BaseActivity) mActivity).setPLPItemName(prodctFreeTextSearchString, productFreeTextSearchResultDetails);

        ((BaseActivity)mActivity).showToolbar();
        ((BaseActivity)mActivity).showTabLayout();

    }

    @Override
    public void onStart() {
        super.onStart();
        ((BaseActivity) mActivity).setPLPItemName(prodctFreeTextSearchString, productFreeTextSearchResultDetails);
    }

    /**
     * Resets the toolbar to the logo and blanks both titles, so the next screen does not show this
     * listing's titles.
     */
    @Override
    public void onStop() {
        super.onStop();
        ((BaseActivity) mActivity).getToolbar().setDisplayMode(AjioCustomToolbar.DisplayMode.LOGO);
        ((BaseActivity) mActivity).getToolbar().setProductListTitleText("");
        ((BaseActivity) mActivity).getToolbar().setProductListDetailText("");

    }

    /**
     * Returning false leaves the touch unconsumed, so the views below still get it.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Rebuilds the suggestion strip on each call by clearing it first. Auto-correct shows a note
     * naming the original and corrected terms. Each spelling suggestion becomes an underlined link
     * that starts a new search. The whole strip is hidden when neither part is visible.
     */
    public void setAutoCorrectView(ProductPageDetails details) {
        LinearLayout searchSuggestionLayout = (LinearLayout) root_view.findViewById(R.id.search_suggestion_layout);
        LinearLayout container = (LinearLayout) root_view.findViewById(R.id.suggestion_container);
        container.removeAllViews();
        TextView searchSuggestion = (TextView) root_view.findViewById(R.id.search_suggestion);
        final String filterString = "#D4A048";
        if (details != null && details.isAutoCorrect()) {
            searchSuggestion.setText(Html.fromHtml("Sorry! No results found for <font color='" + filterString + "'>"
                    + details.getOriginalSearchTerm() + "</font>.Showing results for <font color='" + filterString + "'>"
                    + details.getFreeTextSearch() + "</font>."));
            searchSuggestion.setVisibility(View.VISIBLE);
        } else {
            searchSuggestion.setVisibility(View.GONE);
        }

        // Spelling suggestions view:
        if (details != null && details.getSpellingSuggestions() != null) {
            AjioTextView tv = new AjioTextView(mActivity);
            tv.setText("Suggestions:  ");
            tv.setTextColor(UiUtils.getColor(R.color.black));
            container.addView(tv);
            for (final SpellingSuggestion spellingSuggestion : details.getSpellingSuggestions()) {
                TextView textView = new AjioTextView(mActivity);
                textView.setTextColor(UiUtils.getColor(R.color.golden));
                textView.setText(spellingSuggestion.getSuggestion() + "?");
                textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // Left margin in pixels between suggestion links.
                params.setMargins(20, 0, 0, 0);
                textView.setLayoutParams(params);

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A suggestion replaces the whole query and the search text, then shows
                        // the full-screen progress until the result message hides it.
                        QueryProducts query = new QueryProducts();
                        query.setQueryText(spellingSuggestion.getQuery());
                        mQuery = query;
                        mCurrentQueryString = spellingSuggestion.getQuery();
                        mSearchText = spellingSuggestion.getSuggestion();
                        controller.getSearchProducts(query, getActivity(), false);
                        progressbarLayout.setVisibility(View.VISIBLE);
                    }
                });

                container.addView(textView);
            }
            container.setVisibility(View.VISIBLE);
        } else {
            container.setVisibility(View.GONE);
        }
        if ((searchSuggestion.getVisibility() == View.GONE) && (container.getVisibility() == View.GONE)) {
            searchSuggestionLayout.setVisibility(View.GONE);
        } else {
            searchSuggestionLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * When the arguments carry a preloaded result JSON, it goes into the controller with no
     * network request and search mode is set.
     */
    public void setDirectSearchResult() {
        if (args.containsKey("INTENT_EXTRA_SEARCH_RESULT")) {
            String searchResult = args.getString("INTENT_EXTRA_SEARCH_RESULT");
            String searchTerm = args.getString("INTENT_EXTRA_SEARCH_RESULT_TERM");
            QueryProducts query = new QueryProducts();
            query.setQueryText(searchTerm);
            mQuery = query;
            mSearchText = searchTerm;
            mCurrentQueryString = searchTerm;
            controller.setQuery(query);
            controller.updateModel(searchResult);
            isSearch = true;
        }
    }

    /**
     * Refreshes the adapter first. With details, it stores the title, the toggle and "N item(s)"
     * (e.g. 42 results gives "42 item(s)"), updates the toolbar, clears isLoading and refreshes
     * the sort and filter markers. The empty image or the list is then chosen from the
     * controller's model, even when details are null.
     */
    public void setProductList(ProductPageDetails productPageDetails) {

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

        if (productPageDetails != null) {
            int totalProducts = productPageDetails.getPagination().getTotalResults();
            prodctFreeTextSearchString = productPageDetails.getFreeTextSearch();
            String productToggle = productPageDetails.getProductToggle();
            mQuery.setProductToggle(productToggle);

            if (!mIsToggleSet) {
                mIsToggleSet = true;
                // A null toggle string is handled like an unknown value. Values outside the four
                // cases leave the toggle unchanged. OFF values hide the toggle and force the
                // outfit or model view; ON values show it with the matching check state.
                switch (productToggle == null ? "" : productToggle){
                    case "TOGGLE_OFF_PRODUCT":
                        outfit_toggle_container.setVisibility(View.GONE);
                        toggleShow = false;
                        outfitToggle(true);
                        break;
                    case "TOGGLE_OFF_MODEL":
                        outfit_toggle_container.setVisibility(View.GONE);
                        outfitToggle(false);
                        toggleShow = false;
                        break;
                    case "TOGGLE_ON_PRODUCT":
                        outfit_toggle_container.setVisibility(View.VISIBLE);
                        outfit_toggle.setChecked(true);
                        toggleShow = true;
                        outfitToggle(true);
                        break;
                    case "TOGGLE_ON_MODEL":
                        outfit_toggle_container.setVisibility(View.VISIBLE);
                        outfit_toggle.setChecked(false);
                        toggleShow = true;
                        outfitToggle(false);
                        break;

                }
            }

            topContainer.setVisibility(View.VISIBLE);

            setGtmScreenName();
            productFreeTextSearchResultDetails = totalProducts + " item(s)";
            ((BaseActivity) mActivity).setPLPItemName(prodctFreeTextSearchString, productFreeTextSearchResultDetails);
            isLoading = Boolean.FALSE;
            setSelectedIcons();
        }
        // An empty model shows the empty image and hides suggestions; otherwise the list shows and
        // the image's drawable is cleared.
        if (controller.getModel().isEmpty()) {
            mEmptyListImage.setVisibility(View.VISIBLE);
            mProductList.setVisibility(View.GONE);
            GlideAssist.getInstance().loadImage(getContext(),R.drawable.out_of_stock,mEmptyListImage);
            setAutoCorrectView(null);
        } else {
            mEmptyListImage.setVisibility(View.GONE);
            mProductList.setVisibility(View.VISIBLE);
            mEmptyListImage.setImageDrawable(null);
            setAutoCorrectView(productPageDetails);
        }
    }

    /**
     * Started from the host activity, so its result goes to that activity under request code 382.
     * A failure to start is logged and otherwise ignored.
     */
    public void startFilterActivity() {
        try {
            Intent myIntent = new Intent(mActivity,
                    FilterActivity.class);

            mActivity.startActivityForResult(myIntent, 382);
            ActivityTransitionManager.getInstance().slideUpAndStay(mActivity);
        } catch (Exception e) {

            Log.e("ProductListFragment", "Could not start FilterActivity", e);
        }
    }

}
