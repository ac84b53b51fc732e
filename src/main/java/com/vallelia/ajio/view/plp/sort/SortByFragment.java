/*
 * Bottom sheet that lets the user pick a product-list sort order and then reloads the list with
 * it. onCreateView resolves the PLPViewModel, records the sort selected at open time and gives the
 * view model's sort list to a SortAdapter. A tap on a sort reaches onSortClicked. It stores the
 * sort in the view model, builds the query for the current mode (search or category-style, with or
 * without facets), asks for a reload, closes the sheet through the parent and sends analytics.
 * Taps on the outer layout also close the sheet, and sheet state and slide changes are forwarded
 * to the parent.
 */
package com.vallelia.ajio.view.plp.sort;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.services.data.Product.ProductsList;
import com.vallelia.ajio.services.data.Sort;
import com.vallelia.ajio.services.query.ProductListQuery;
import com.vallelia.ajio.services.query.QueryFilter;
import com.vallelia.ajio.utility.DataGrinchUtil;
import com.vallelia.ajio.utility.Firebase;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.view.plp.PlpBottomSheetBehavior;
import com.vallelia.ajio.view.plp.PlpBottomSheetFragment;
import com.vallelia.ajio.view.plp.ProductListFragment;
import com.vallelia.ajio.viewmodel.PLPViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import java.util.HashMap;
import java.util.Map;

public class SortByFragment extends PlpBottomSheetFragment implements View.OnClickListener, SortAdapter.OnSortClickListener {
    public static final String TAG = "SortByFragment";
    /**
     * The sort selected when the sheet opened, or the last one applied. The category path replaces
     * its code in the query text.
     */
    private Sort mPrevSelectedSort;
    private ProductListFragment mParentFragment;
    private PLPViewModel mPLPViewModel;
    /**
     * Read from the view model in onCreateView. It chooses between the search path and the
     * category path in onSortClicked.
     */
    private boolean mIsSearch = true;
    /**
     * Query object read from the view model. The category path edits this object instead of
     * building a new one.
     */
    private ProductListQuery mProductListQuery;
    private String mPLPTitle;

    public SortByFragment() {
    }

    /**
     * The view model and title are set through newInstance. A sheet the system recreates takes
     * the view model from the list in onCreateView.
     */
    private SortByFragment(PLPViewModel viewModel, String title) {
        this.mPLPViewModel = viewModel;
        mPLPTitle = title;
    }

    public static SortByFragment newInstance(PLPViewModel viewModel, String title) {
        return new SortByFragment(viewModel, title);
    }


    /**
     * Reports an applied sort through several analytics calls: a button-tap event, a named event
     * carrying the listing title and sort name, a 'sort_applied' event, and a custom map. The
     * map's PageType and PageId depend on the view model's page type. Search and brand pages use
     * the free-text search as PageId, or an empty string when no products list is loaded. Any page
     * type that matches none of the listed ones is reported as WebCategoryListingPage.
     */
    private void pushEvents(Sort item) {
        if (item == null) {
            return;
        }
        GTMUtil.pushButtonTapEvent("Sort", item.getName(), GTMUtil.getScreenName());
        HashMap<String, Object> attributes = new HashMap<>();
        attributes.put("State", "Completed");
        attributes.put("Name", mPLPTitle);
        attributes.put("Type", item.getName());
        AJIOApplication.getCleverTapInstance().a("Product_sort", attributes);
        Bundle sortBundle = new Bundle();
        sortBundle.putString("sort_name", item.getName());
        Firebase.getInstance().sendEvent("sort_applied", sortBundle);
        Map<String, String> map = new HashMap<>();
        map.put("Event", "Sort");
        if (mPLPViewModel.getPageType().equalsIgnoreCase(ProductsList.SEARCH_PAGE)) {
            map.put("PageId", mPLPViewModel.getProductsList() != null ? mPLPViewModel.getProductsList().getFreeTextSearch() : "");
            map.put("PageType", "SearchListingPage");
        } else if (mPLPViewModel.getPageType().equalsIgnoreCase(ProductsList.CATEGORY_PAGE)) {
            map.put("PageId", mPLPViewModel.getCategoryId());
            map.put("PageType", "CategoryListingPage");
        } else if (mPLPViewModel.getPageType().equalsIgnoreCase(ProductsList.CURATED_PAGE)) {
            map.put("PageType", "CuratedListingPage");
            map.put("PageId", mPLPViewModel.getPageId());
        } else  if (mPLPViewModel.getPageType().equalsIgnoreCase(ProductsList.BRAND_PAGE)){
            map.put("PageType", "BrandListingPage");
            map.put("PageId", mPLPViewModel.getProductsList() != null ? mPLPViewModel.getProductsList().getFreeTextSearch() : "");
        }else {
            map.put("PageType", "WebCategoryListingPage");
            map.put("PageId", mPLPViewModel.getPageId());
        }
        map.put("SortValue", item.getName());

        DataGrinchUtil.pushCustomEvent(map);
    }


    @Override
    public void onClick(View view) {
        if (mParentFragment != null)
            mParentFragment.hideBottomSheet(1);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sort_by, container, false);
        // The list holds the view model, so a recreated sheet takes the list's.
        if (mPLPViewModel == null && getParentFragment() instanceof ProductListFragment)
            mPLPViewModel = ViewModelProviders.of(getParentFragment(), ViewModelFactory.getInstance(getActivity())).get(PLPViewModel.class);
        // A view model is required by this point, either from newInstance or from a
        // ProductListFragment parent.
        mIsSearch = mPLPViewModel.isSearch();
        mProductListQuery = mPLPViewModel.getProductListQuery();
        if (getParentFragment() instanceof ProductListFragment) {
            mParentFragment = (ProductListFragment) getParentFragment();
        }
        // The inherited behaviour may be null; the callback is attached only when it exists.
        if (mBottomSheetBehavior != null) {
            mBottomSheetBehavior.setBottomSheetCallback(mBottomSheetCallback);
        }
        // Finds the first sort flagged as selected, so the category path can later tell which code
        // to replace in the query text. If none is flagged, it stays null.
        if (mPLPViewModel.getSortList() != null && !mPLPViewModel.getSortList().isEmpty()) {
            for (Sort sort : mPLPViewModel.getSortList()) {
                if (sort.isSelected()) {
                    mPrevSelectedSort = sort;
                    break;
                }
            }
        }

        View viewParent = v.findViewById(R.id.parent_layout);
        viewParent.setOnClickListener(this);
        SortAdapter sortAdapter = new SortAdapter(this, mPLPViewModel.getSortList());
        RecyclerView filterRv = v.findViewById(R.id.fragment_sort_rv);
        filterRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        filterRv.setAdapter(sortAdapter);
        return v;
    }

    @Override
    public void onDestroyView() {
        // Drops the parent and behaviour references together with the view, so later callbacks and
        // taps do nothing.
        mParentFragment = null;
        mBottomSheetBehavior = null;
        mParentFragment = null;
        super.onDestroyView();
    }

    @Override
    public void onSortClicked(Sort item) {
        // The tap is ignored when there is no item, no view model, or the activity is gone or
        // finishing.
        if (item == null) return;
        if (mPLPViewModel == null || getActivity() == null || getActivity().isFinishing()) return;
        // The view model records the choice before any reload is requested.
        mPLPViewModel.setSelectedSort(item);
        if (mIsSearch) {
            final ProductListQuery productListQuery = new ProductListQuery();
            // Search with no facets selected: a fresh query with the current query text, page 0
            // and the new sort goes to getSearchProducts.
            if (!mPLPViewModel.isFacetSelected()) {
                productListQuery.setQueryText(mPLPViewModel.getCurrentQueryString());
                productListQuery.setCurrentPage(0);
                if (mPLPViewModel != null) {
                    productListQuery.setSelectedSort(item);
                    mPLPViewModel.getSearchProducts(productListQuery);
                }
            } else {
                // Search with facets selected: a QueryFilter carries the query text, the selected
                // facet query, the new sort and page 0. Its page size is the fresh query's
                // default, and it goes to getProductWithFilter together with the query.
                QueryFilter queryFilter = new QueryFilter();
                queryFilter.setIsSelected(true);
                queryFilter.setQuery(mPLPViewModel.getCurrentQueryString());
                queryFilter.setFacetSelectionQuery(mPLPViewModel.getSelectedFacetQuery());
                queryFilter.setPageSize(productListQuery.getPageSize());
                productListQuery.setQueryText(mPLPViewModel.getCurrentQueryString());
                productListQuery.setSelectedSort(item);
                queryFilter.setSortCode(item);
                queryFilter.setCurrentPage(0);
                productListQuery.setCurrentPage(0);
                if (mPLPViewModel != null) {
                    mPLPViewModel.getProductWithFilter(queryFilter, productListQuery);
                }
            }
        } else {
            // For category-style pages, if the query text already holds the previous sort's code,
            // every occurrence of it is replaced by the new code. For example, 'shoes:A' with old
            // code 'A' and new code 'B' becomes 'shoes:B'. Otherwise the sort is set on the query
            // object.
            if (mProductListQuery.getQueryText() != null && mPrevSelectedSort != null && mProductListQuery.getQueryText().contains(mPrevSelectedSort.getCode()))
                mProductListQuery.setQueryText(mProductListQuery.getQueryText().replace(mPrevSelectedSort.getCode(), item.getCode()));
            else
                mProductListQuery.setSelectedSort(item);
            // Paging restarts at 0, and the new sort becomes the previous one for the next tap
            // while the sheet stays alive.
            mProductListQuery.setCurrentPage(0);
            mPrevSelectedSort = item;
            // With facets selected, the reload goes through a QueryFilter built from the edited
            // query's category id, page size and page 0, plus the new sort. Without facets,
            // getCategories reloads with the query alone.
            if (mPLPViewModel.getSelectedFacetQuery() != null) {
                QueryFilter queryFilter = new QueryFilter();
                queryFilter.setIsSelected(true);
                queryFilter.setQuery(mProductListQuery.getCurrentQueryString());
                queryFilter.setFacetSelectionQuery(mPLPViewModel.getSelectedFacetQuery());
                queryFilter.setCategoryId(mProductListQuery.getCategoryId());
                queryFilter.setPageSize(mProductListQuery.getPageSize());
                queryFilter.setCurrentPage(mProductListQuery.getCurrentPage());
                queryFilter.setSortCode(item);
                if (mPLPViewModel != null) {
                    mPLPViewModel.getCategoryProductsFilter(queryFilter, mProductListQuery);
                }
            } else {
                if (mPLPViewModel != null) {
                    mPLPViewModel.getCategories(mProductListQuery);
                }
            }
        }
        // The sheet closes only after the reload is requested, and analytics are sent last.
        if (mParentFragment != null)
            mParentFragment.hideBottomSheet(1);
        pushEvents(item);
    }

    @Override
    public void refreshView() {

    }

    /**
     * Forwards sheet state and slide changes to the parent list. Once onDestroyView clears the
     * parent, they are dropped.
     */
    PlpBottomSheetBehavior.BottomSheetCallback mBottomSheetCallback = new PlpBottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (mParentFragment != null)
                mParentFragment.onSortStateChanged(bottomSheet, newState);
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            if (mParentFragment != null)
                mParentFragment.onSortSlide(slideOffset);
        }
    };
}
