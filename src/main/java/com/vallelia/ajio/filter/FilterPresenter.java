/*
 * Drives a product filter screen. It loads a product list and its facets from the shared
 * FilterProductData holder, tracks which facet values and price range are chosen, and sends filter
 * queries through ProductListController; the refreshed list arrives in onReceiveResult. Each list
 * it takes in has its "category"-coded facet stripped, is sorted with a FacetSection divider
 * inserted, and has its selection map rebuilt from the values the server flags as selected, after
 * which the FilterView is given the facets and reopens the current facet. Applying, or a server
 * answer to a reset or category pick, writes the selections back into the facets and stores them
 * in FilterProductData before the view finishes. onDestroyView nulls the view, so most paths check
 * mFilterView first.
 */
package com.vallelia.ajio.filter;

import android.text.TextUtils;
import android.util.Log;

import com.drarorel.uilib.utils.Utils;
import com.calvitro.mobile.WebserviceMethodEnums;
import com.calvitro.mobile.loader.RESTLoaderObserver;
import com.calvitro.mobile.loader.RESTLoaderResponse;
import com.calvitro.mobile.query.QueryFilter;
import com.calvitro.mobile.utility.JsonUtils;
import com.vallelia.ajio.controller.ProductListController;
import com.vallelia.ajio.fragment.filterpage.model.FacetSection;
import com.vallelia.ajio.fragment.filterpage.model.FacetValueSection;
import com.vallelia.ajio.services.data.BreadcrumbsItems;
import com.vallelia.ajio.services.data.Facet;
import com.vallelia.ajio.services.data.FacetValue;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductsList;
import com.vallelia.ajio.services.data.Sort;
import com.vallelia.ajio.utility.GTMUtil;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Acts as the RESTLoaderObserver handed to every filter request made in makeRequest, and as the
 * BasePresenter the view calls into for clicks and selection lookups.
 */
public class FilterPresenter implements RESTLoaderObserver, BasePresenter {
    public static final String TAG = "FilterPresenter";
    /**
     * Built from the view's activity in the constructor and used by onFacetClicked; set to null in
     * onDestroyView.
     */
    private ProductListController mController;
    /**
     * The current product list, changed in place: facets are removed, sorted and given a divider,
     * and value flags, names and queries are rewritten.
     */
    private ProductsList objectProductsList;
    private FilterView mFilterView;
    /**
     * These request parameters are copied from FilterProductData in initFilterValues and reused in
     * every QueryFilter built here; a non-empty categoryId picks the category endpoint in
     * makeRequest.
     */
    private String currentQueryString;
    private String categoryId;
    private String query;
    /**
     * Base facet selection query for a reset, extended with the "curated" and "head" tokens of
     * query before it is sent.
     */
    private String resetQuery;
    private int pageSize;
    /**
     * Written back to FilterProductData on commit; a reset clears it and a category pick sets it.
     */
    private boolean isFacetSelected;
    /**
     * Recorded by makeRequest; when true, onReceiveResult commits the new list and finishes the
     * view instead of only refreshing it.
     */
    private boolean isClearFilterCall;
    /**
     * Facet selection query of the last request; a reset sets it to null, and that null is what
     * gets stored on commit.
     */
    private String facetQuerySelected = "";
    /**
     * Name of the facet whose values are shown in the detail view; configureDefaultSelections sets
     * it to null when the new facet list has no facet of that exact name.
     */
    private String selectedFacetName = "";
    private Facet selectedFacet;
    /**
     * Maps a facet name to the names of its chosen values. Price is never stored here; its range
     * lives in the min and max fields. configureDefaultSelections only adds non-empty sets, but
     * onFacetClicked can store a set emptied by a deselect.
     */
    private HashMap<String, HashSet<String>> selectedFacetItemMap = new HashMap<String, HashSet<String>>();
    /**
     * Chosen price range, taken from the price facet's "min,max" range value and changed through
     * the setters; it is compared with the facet's own min and max to decide whether a price
     * filter is in use.
     */
    private int selectedMinimumPrice;
    private int selectedMaximumPrice;

    private Sort sort;

    /**
     * Needs a view with an activity; initFilterValues may already push the facet list to the view
     * through resetSelections before the constructor returns.
     */
    public FilterPresenter(FilterView filterView) {
        super();
        mFilterView = filterView;
        mController = new ProductListController(mFilterView.getActivity());
        initFilterValues();
    }

    /**
     * Returns on the first FacetSection found; a null or empty list gives false. resetSelections
     * uses this so a list that already has a divider is not sorted or given a second one.
     */
    private boolean containsFacetSection(List<Facet> facetItemList) {
        boolean isContain = false;
        if (facetItemList != null) {
            if (!facetItemList.isEmpty()) {
                for (int i = 0; i < facetItemList.size(); i++) {
                    Facet facet = facetItemList.get(i);
                    if (facet instanceof FacetSection) {
                        return true;
                    }
                }
            }
        }
        return isContain;
    }

    /**
     * Rebuilds the selection state from the flags in a fresh facet list, skipping nulls and
     * dividers, and checks along the way whether the currently viewed facet still exists (exact,
     * case-sensitive name match).
     */
    private void configureDefaultSelections(List<Facet> facetItemList) {
        selectedFacetItemMap.clear();
        boolean isSelectedFacetNameAvailable = false;
        if ((facetItemList != null) && (!facetItemList.isEmpty())) {
            for (Facet facet : facetItemList) {
                if ((facet != null) && (!(facet instanceof FacetSection))) {
                    String facetName = facet.getName();
                    if (facetName.equals(selectedFacetName)) {
                        isSelectedFacetNameAvailable = true;
                        selectedFacet = facet;
                    }
                    if ("price".equalsIgnoreCase(facetName)) {
                        String rangeValue = facet.getPriceRangeValue();
                        // The range value must hold a comma: "500,2000" gives index 3, min "500"
                        // and max "2000". Text that does not parse, or a negative number, becomes
                        // 0 through getIntFromSting.
                        int commaIndex = rangeValue.indexOf(",");
                        String minPrice = rangeValue.substring(0, commaIndex);
                        int minimumPrice = getIntFromSting(minPrice);
                        String maxPrice = rangeValue.substring(commaIndex + 1, rangeValue.length());
                        int maximumPrice = getIntFromSting(maxPrice);
                        selectedMaximumPrice = maximumPrice;
                        selectedMinimumPrice = minimumPrice;

                    } else {
                        // For other facets, only values flagged selected are collected, and empty
                        // results are left out of the map.
                        HashSet<String> selectedFacetSet = getAllSelectedFacetSet(facet.getValues());
                        if (selectedFacetSet.size() > 0) {
                            selectedFacetItemMap.put(facetName, selectedFacetSet);
                        }
                    }
                }
            }
        }
        // Clearing the name lets resetSelections fall back to the first real facet.
        if (!isSelectedFacetNameAvailable) {
            selectedFacetName = null;
            selectedFacet = null;
        }
    }

    /**
     * Decodes as UTF-8 and returns the input unchanged if decoding throws. onPricePickerSelected
     * uses it so an encoded URL's "%3A" separators become ":" before processPriceQuery splits on
     * ":".
     */
    private String decodeString(String edoded) {
        String decodedString = edoded;
        try {
            decodedString = URLDecoder.decode(edoded, "UTF-8");
        } catch (Exception exception) {
            Log.getStackTraceString(exception);
        }
        return decodedString;
    }

    private HashSet<String> getAllSelectedFacetSet(ArrayList<FacetValue> facetValuesItems) {
        HashSet<String> selectedFacetSet = new HashSet<String>();
        for (int i = 0; i < facetValuesItems.size(); i++) {
            FacetValue facetValue = facetValuesItems.get(i);
            if (facetValue.getSelected()) {
                selectedFacetSet.add(facetValue.getName());
            }
        }
        return selectedFacetSet;
    }

    /**
     * Null, unparseable and negative input all give 0: "1200" gives 1200, "-5" gives 0 and "abc"
     * gives 0.
     */
    private int getIntFromSting(String value) {
        int result = 0;
        if (value != null) {
            try {
                result = Integer.valueOf(value);
                if (result < 0) {
                    result = 0;
                }
            } catch (Exception e) {
                result = 0;
            }
        }
        return result;
    }

    /**
     * Tries the exact key first. If that misses, any capitalisation of "brands" or "brand" falls
     * back to the lowercase key, so "Brands" finds a set stored under "brands".
     */
    private HashSet<String> getSelectedBrandSet(String brand) {
        HashSet<String> brandSet = selectedFacetItemMap.get(brand);
        if (brandSet == null) {
            if ("brands".equalsIgnoreCase(brand)) {
                brandSet = selectedFacetItemMap.get("brands");
            } else if ("brand".equalsIgnoreCase(brand)) {
                brandSet = selectedFacetItemMap.get("brand");
            }
        }
        return brandSet;
    }

    /**
     * Does nothing when the holder has no product list, leaving every field at its default.
     * removeCategoryData runs before resetSelections so the category facet never reaches the view.
     */
    private void initFilterValues() {
        FilterProductData filterProductData = FilterProductData.getInstance();
        if (filterProductData.getProductsList() != null) {
            objectProductsList = filterProductData.getProductsList();
            currentQueryString = filterProductData.getCurrentQueryString();
            categoryId = filterProductData.getCategoryId();
            pageSize = filterProductData.getPageSize();
            query = filterProductData.getQuery();
            facetQuerySelected = filterProductData.getFacetQuery();
            resetQuery = filterProductData.getResetQuery();
            sort = filterProductData.getSort();
            isFacetSelected = filterProductData.isFacetSelected();
            removeCategoryData(objectProductsList);
            resetSelections();
        }
    }

    /**
     * Makes the facet current and picks its detail view: 2 for category or newcategory, 1 for
     * brand or brands, 3 for price, and 4 for the rest. Under 4 the three flags differ: (false,
     * true, false) for "SIZE & FIT", (true, true, true) for the four colour names, and (false,
     * true, true) for anything else. All matches ignore case.
     */
    private void loadSelectedFacet(Facet facet) {
        if (facet != null) {
            //for detail view
            selectedFacetName = facet.getName();
            selectedFacet = facet;
            if (("category".equalsIgnoreCase(selectedFacetName))
                    || ("newcategory".equalsIgnoreCase(selectedFacetName))) {
                if (mFilterView != null) {
                    mFilterView.showFacetItemView(2, false, false, false);
                }
            } else if (("brand".equalsIgnoreCase(selectedFacetName))
                    || ("brands".equalsIgnoreCase(selectedFacetName))) {
                if (mFilterView != null) {
                    mFilterView.showFacetItemView(1, false, false, false);
                }
            } else if ("price".equalsIgnoreCase(selectedFacetName)) {
                if (mFilterView != null) {
                    mFilterView.showFacetItemView(3, false, false, false);
                }
            } else if ("SIZE & FIT".equalsIgnoreCase(selectedFacetName)) {
                if (mFilterView != null) {
                    mFilterView.showFacetItemView(4, false, true, false);
                }
            } else if (("brickprimarycolor".equalsIgnoreCase(selectedFacetName))
                    || ("bricksecondarycolor".equalsIgnoreCase(selectedFacetName))
                    || ("verticalcolorfamily".equalsIgnoreCase(selectedFacetName))
                    || ("colors".equalsIgnoreCase(selectedFacetName))) {
                if (mFilterView != null) {
                    mFilterView.showFacetItemView(4, true, true, true);
                }
            } else {
                if (mFilterView != null) {
                    mFilterView.showFacetItemView(4, false, true, true);
                }
            }
        }
    }

    /**
     * The flag is stored before the call because onReceiveResult reads it when the answer arrives.
     * A non-empty categoryId goes to the category filter; otherwise the search filter is used,
     * which needs the activity and so is skipped once the view is gone.
     */
    private void makeRequest(ProductListController productListController, QueryFilter filterQuery, boolean isClearFilterCall) {
        this.isClearFilterCall = isClearFilterCall;
        if (!TextUtils.isEmpty(categoryId)) {
            productListController.getCategoriesFilter(filterQuery, this);
        } else {
            if (mFilterView != null) {
                productListController.getSearchProductsFilter(filterQuery, mFilterView.getActivity(), this, false);
            }
        }
    }

    /**
     * Returns the ascending indices of the entries equal to queryItem, ignoring case and skipping
     * nulls; ["q", "price", "1,2"] with "price" gives [1].
     */
    private List<Integer> numberOfStringOccurences(List<String> allQueryItems, String queryItem) {
        List<Integer> itemIndex = new ArrayList<Integer>();
        for (int i = 0; i < allQueryItems.size(); i++) {
            if ((allQueryItems.get(i) != null) && (allQueryItems.get(i).equalsIgnoreCase(queryItem))) {
                itemIndex.add(new Integer(i));
            }
        }
        return itemIndex;
    }

    /**
     * Treats the query as colon-separated key/value tokens, drops every "price" key with the token
     * after it, then appends price and the new range. "shirts:relevance:price:100,500:brand:x"
     * with "200,800" loses indices 3 and 2 and becomes "shirts:relevance:brand:x:price:200,800".
     */
    private String processPriceQuery(String query, String priceStringRange) {
        String[] splittedStringArray = query.split(":");
        List<String> allQueryItems = new ArrayList<String>(Arrays.asList(splittedStringArray));
        List<Integer> queryItemsIndexes = new ArrayList<Integer>();
        String queryItemToFind = "price";
        queryItemsIndexes.addAll(numberOfStringOccurences(allQueryItems, queryItemToFind));
        // Removing from the highest index down keeps the lower indices valid; in ascending order
        // each removal would shift the next pair.
        Collections.reverse(queryItemsIndexes);
        for (int i = 0; i < queryItemsIndexes.size(); i++) {
            Integer itemIndex = queryItemsIndexes.get(i);
            allQueryItems.remove(itemIndex + 1);
            // intValue() forces the remove(int) overload; passing the Integer itself would call
            // remove(Object) and search for an equal element instead.
            allQueryItems.remove(itemIndex.intValue());

        }
        allQueryItems.add("price");
        allQueryItems.add(priceStringRange);
        final String delimiter = ":";
        return Utils.joinStringListWithDelimiter(allQueryItems, delimiter);

    }


    /**
     * Builds the analytics label: "key-v1,v2" for each facet in the map, joined with "/", then
     * "PRICE-min,max" if isFacetUsed reports a price change, then "/APPLY" or "/RESET". For brand
     * {A, B} and price 100 to 500 this gives "brand-A,B/PRICE-100,500/APPLY". The order of keys
     * and values follows HashMap and HashSet iteration and is not fixed.
     */
    private void pushGtmData(boolean isApply) {
        if (null != selectedFacetItemMap) {

            String filterDetailsTemp = "";
            for (Iterator<String> iterator =
                 selectedFacetItemMap.keySet().iterator();
                 iterator.hasNext(); ) {

                String key = (String) iterator.next();
                HashSet<String> itemFilterList = selectedFacetItemMap.get(key);
                Iterator<String> it1 = itemFilterList.iterator();
                String filterData = "";

                while (it1.hasNext()) {
                    if (!TextUtils.isEmpty(filterData)) {
                        filterData = filterData + "," + it1.next();
                    } else {
                        filterData = it1.next();
                    }

                }
                if (!TextUtils.isEmpty(filterDetailsTemp)) {
                    filterDetailsTemp = filterDetailsTemp + "/" + key + "-" + filterData;
                } else {
                    filterDetailsTemp = key + "-" + filterData;
                }


            }
            if (isFacetUsed("price")) {
                int minimumPrice = getSelectedMinimumPrice();
                int maximumPrice = getSelectedMaximumPrice();
                String priceString = "PRICE-" + minimumPrice + "," + maximumPrice;
                if (!TextUtils.isEmpty(filterDetailsTemp)) {
                    filterDetailsTemp = filterDetailsTemp + "/" + priceString;
                } else {
                    filterDetailsTemp = priceString;
                }
            }

            if (isApply) {
                //GTM
                GTMUtil.pushButtonTapEvent("Filter", filterDetailsTemp + "/APPLY", GTMUtil.getScreenName());
            } else {
                //GTM
                GTMUtil.pushButtonTapEvent("Filter", filterDetailsTemp + "/RESET", GTMUtil.getScreenName());
            }
        }

    }

    /**
     * After the list is replaced, looks up the current facet name again, ignoring case, and
     * reopens its detail view through OnFacetNameClicked. Nothing happens if the name is empty or
     * no longer present.
     */
    private void refreshFacetItems() {
        if (objectProductsList != null) {
            if (objectProductsList.getFacets() != null) {
                List<Facet> facetItemList = objectProductsList.getFacets();
                if (!facetItemList.isEmpty()) {
                    if (!TextUtils.isEmpty(selectedFacetName)) {
                        int selectedIndex = -1;
                        if (selectedFacetName != null) {
                            for (int i = 0; i < facetItemList.size(); i++) {
                                Facet facet = facetItemList.get(i);
                                if (selectedFacetName.equalsIgnoreCase(facet.getName())) {
                                    selectedIndex = i;
                                    break;
                                }
                            }
                        }
                        if (selectedIndex >= 0) {
                            OnFacetNameClicked(selectedIndex);
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes the divider FacetSection entries from the facet list and the FacetValueSection
     * entries inside brand or brands facets, so the list stored by setFilterResultData holds only
     * real facets and values. It works on and returns the same list object.
     */
    private ProductsList removeAllSections() {
        List<Facet> facetItemList = objectProductsList.getFacets();
        List<Integer> facetSectionIndexList = new ArrayList<Integer>();
        if (facetItemList != null) {
            if (!facetItemList.isEmpty()) {
                for (int i = 0; i < facetItemList.size(); i++) {
                    Facet facet = facetItemList.get(i);
                    if (facet instanceof FacetSection) {
                        facetSectionIndexList.add(new Integer(i));
                    }
                }

            }
        }
        if (!facetSectionIndexList.isEmpty()) {
            for (Integer index : facetSectionIndexList) {
                facetItemList.remove(index.intValue());
            }
        }
        if (facetItemList != null) {
            if (!facetItemList.isEmpty()) {
                for (int i = 0; i < facetItemList.size(); i++) {
                    Facet facet = facetItemList.get(i);
                    if ("brands".equalsIgnoreCase(facet.getName())
                            || "brand".equalsIgnoreCase(facet.getName())) {
                        List<FacetValue> facetValueList = facet.getValues();
                        List<Integer> facetIndexList = new ArrayList<Integer>();
                        for (int j = 0; j < facetValueList.size(); j++) {

                            FacetValue facetValue = facetValueList.get(j);
                            if (facetValue instanceof FacetValueSection) {
                                facetIndexList.add(j);
                            }
                        }
                        if (!facetIndexList.isEmpty()) {
                            // Sorting then reversing makes the removals run from the highest index
                            // down, so each remaining index still points at the intended value.
                            Collections.sort(facetIndexList);
                            Collections.reverse(facetIndexList);
                            for (Integer index : facetIndexList) {
                                facetValueList.remove(index.intValue());
                            }
                        }
                    }
                }
            }
        }
        return objectProductsList;
    }

    /**
     * Matches on the facet code, not the name, ignoring case, and removes only the first facet
     * coded "category"; nulls are skipped and the rest of the list is untouched.
     */
    private void removeCategoryData(ProductsList productsList) {
        List<Facet> facetList = productsList.getFacets();
        if (facetList != null) {
            if (!facetList.isEmpty()) {
                int selectedIndex = -1;
                for (int i = 0; i < facetList.size(); i++) {
                    Facet facetItem = facetList.get(i);
                    if (facetItem != null) {
                        if ("category".equalsIgnoreCase(facetItem.getCode())) {
                            selectedIndex = i;
                            break;
                        }
                    }
                }
                if (selectedIndex >= 0) {
                    if (selectedIndex >= 0) {
                        productsList.getFacets().remove(selectedIndex);
                    }
                }
            }
        }
    }

    /**
     * Runs only with a view, a list and at least one breadcrumb; otherwise no progress dialog and
     * no request. The query removes every breadcrumb, restarts at page 0 with the current sort,
     * and passes true so the answer commits and closes the screen.
     */
    private void resetAllSelectedFacet() {
        if (mFilterView != null) {
            if (objectProductsList != null) {
                ProductListController productListController = new ProductListController(mFilterView.getActivity());
                if (objectProductsList.getBreadcrumbs() != null) {
                    if (!objectProductsList.getBreadcrumbs().isEmpty()) {
                        mFilterView.showProgressDialog();
                        QueryFilter queryFilter = new QueryFilter();
                        queryFilter.setIsSelected(false);
                        queryFilter.setQuery(currentQueryString);
                        queryFilter.setRemoveQueries(objectProductsList.getBreadcrumbs());
                        String facetSelectQueryTemp = resetQuery;
                        if (query != null) {
                            // Splits the original query on "&" and carries over every token
                            // containing "curated" or "head", each prefixed with "&", so those
                            // parts survive the reset. A token containing both words is added
                            // twice.
                            StringTokenizer queryTokens = new StringTokenizer(query, "&");
                            while (queryTokens.hasMoreTokens()) {
                                String token = queryTokens.nextToken();
                                if (token.contains("curated")) {
                                    facetSelectQueryTemp = facetSelectQueryTemp + "&" + token;
                                }
                                if (token.contains("head")) {
                                    facetSelectQueryTemp = facetSelectQueryTemp + "&" + token;
                                }
                            }
                        }
                        isFacetSelected = false;
                        queryFilter.setFacetSelectionQuery(facetSelectQueryTemp);

                        queryFilter.setCategoryId(categoryId);
                        queryFilter.setPageSize(pageSize);
                        queryFilter.setCurrentPage(0);
                        queryFilter.setSortCode(sort);
                        facetQuerySelected = null;
                        makeRequest(productListController, queryFilter, true);
                    }
                }
            }
        }

    }

    /**
     * Rebuilds the facet order, the selections and the view from objectProductsList. It runs after
     * the initial load and after every server answer.
     */
    private void resetSelections() {
        selectedFacetItemMap.clear();
        if (objectProductsList != null) {
            // Only a list without a divider is reworked: facets flagged hideIfCurated are dropped,
            // the rest are sorted by Facet's natural order, and one empty FacetSection goes before
            // the first facet whose common flag is false. If every facet is common, no divider is
            // added.
            if (!containsFacetSection(objectProductsList.getFacets()) && (objectProductsList.getFacets() != null)) {
                if (objectProductsList.getFacets() != null) {
                    for (int j = 0; j < objectProductsList.getFacets().size(); j++) {
                        if (objectProductsList.getFacets().get(j).getHideIfCurated()) {
                            objectProductsList.getFacets().remove(j);
                            // stay on the same index, the next facet has shifted into it
                            j--;
                        }
                    }
                }
                Collections.sort(objectProductsList.getFacets());
                for (int i = 0; i < objectProductsList.getFacets().size(); i++) {
                    if (!objectProductsList.getFacets().get(i).getCommonFilter()) {
                        objectProductsList.getFacets().add(i,
                                new FacetSection(""));
                        break;
                    }
                }
            }
            configureDefaultSelections(objectProductsList.getFacets());
            // When no current facet survived configureDefaultSelections, the first facet that is
            // not a divider becomes current.
            if (TextUtils.isEmpty(selectedFacetName)) {
                if ((objectProductsList != null) && (objectProductsList.getFacets() != null)) {
                    for (int i = 0; i < objectProductsList.getFacets().size(); i++) {
                        Facet facet = objectProductsList.getFacets().get(i);
                        if (!(facet instanceof FacetSection)) {
                            selectedFacetName = facet.getName();
                            selectedFacet = facet;
                            break;
                        }
                    }
                }
            }
            if (mFilterView != null) {
                if (objectProductsList != null) {
                    // The view receives a new ArrayList holding the same facet objects, so its
                    // list keeps its own order and length while this list is later changed;
                    // refreshFacetItems then reopens the current facet.
                    ArrayList<Facet> facetList = new ArrayList<Facet>();
                    if (objectProductsList.getFacets() != null) {
                        facetList.addAll(objectProductsList.getFacets());
                    }
                    mFilterView.onDataChange(facetList);
                    refreshFacetItems();
                }
            }
        }
    }

    /**
     * Commits the state: selections are written into the facets, dividers are stripped, and the
     * list, the facet-selected flag and the selection query go into the shared FilterProductData.
     */
    private void setFilterResultData() {

        setResultSelections();
        removeAllSections();
        FilterProductData filterProductData = FilterProductData.getInstance();
        filterProductData.setFacetSelected(isFacetSelected);
        filterProductData.setProductsList(objectProductsList);
        filterProductData.setFacetQuery(facetQuerySelected);
    }

    /**
     * Writes the presenter's choices back into the facet objects. Facets missing from the map and
     * not named price keep the flags the server sent.
     */
    private ProductsList setResultSelections() {
        List<Facet> facets = objectProductsList.getFacets();
        if ((facets != null) && (!facets.isEmpty())) {
            for (Facet facet : facets) {
                if (!(facet instanceof FacetSection)) {
                    String facetName = facet.getName();
                    if ("price".equalsIgnoreCase(facetName)) {
                        int startPrice = selectedMinimumPrice;
                        int finalPrice = selectedMaximumPrice;
                        int minPrice = getIntFromSting(facet.getMinPrice());
                        int maxPrice = getIntFromSting(facet.getMaxPrice());
                        // Price is rewritten only when the chosen range differs from the facet's
                        // bounds. Then the last price value is renamed to the range, the last ":"
                        // token of its query and the last "%3A" token of its URL are replaced, and
                        // it is marked selected. With range "200,500", "q:relevance:price:100,900"
                        // becomes "q:relevance:price:200,500".
                        if ((startPrice != minPrice) || (finalPrice != maxPrice)) {

                            String startPriceStr = Integer.toString(startPrice);
                            String finalPriceStr = Integer.toString(finalPrice);
                            String rangeStr = startPrice + "," + finalPriceStr;
                            facet.setPriceRangeValue(rangeStr);
                            ArrayList<FacetValue> facetValues = facet.getValues();
                            FacetValue value = facetValues.get(facetValues.size() - 1);
                            value.setName(rangeStr);
                            String valueStr = value.getQuery().getQuery().getValue();
                            String urlQueryStr = value.getQuery().getUrl();
                            String delimiter = ":";
                            String delimiterUrl = "%3A";
                            String[] splittedString = valueStr.split(delimiter);
                            String[] splittedStringForUrl = urlQueryStr.split(delimiterUrl);
                            splittedString[splittedString.length - 1] = rangeStr;
                            splittedStringForUrl[splittedStringForUrl.length - 1] = rangeStr;
                            if ((valueStr != null) && (!valueStr.isEmpty())
                                    && (urlQueryStr != null) && (!urlQueryStr.isEmpty())) {
                                String newQueryResult = Utils.joinStringArrayWithDelimiter(splittedString, delimiter);
                                String newUrlResult = Utils.joinStringArrayWithDelimiter(splittedStringForUrl,
                                        delimiterUrl);
                                value.getQuery().setUrl(newUrlResult);
                                value.getQuery().getQuery().setValue(newQueryResult);
                                value.setSelected(true);
                            }
                        }
                        // The price facet never consults the selection map, since its choice is
                        // held in the min and max fields.
                        continue;
                    } else if (selectedFacetItemMap.containsKey(facetName)) {
                        // Each value is selected exactly when its name is in the stored set, so a
                        // value removed from the set is unselected here.
                        Set<String> oldSet = selectedFacetItemMap.get(facetName);
                        for (int i = 0; i < facet.getValues().size(); i++) {
                            FacetValue value = facet.getValues().get(i);
                            if (oldSet.contains(value.getName())) {
                                value.setSelected(true);
                            } else {
                                value.setSelected(false);
                            }
                        }
                    }
                }
            }
        }
        return objectProductsList;

    }

    @Override
    public void OnFacetNameClicked(int facetIndex) {
        if (objectProductsList != null) {
            if ((objectProductsList.getFacets() != null)) {
                if (!objectProductsList.getFacets().isEmpty()) {
                    if (facetIndex < objectProductsList.getFacets().size()) {
                        Facet facet = objectProductsList.getFacets().get(facetIndex);
                        if (!(facet instanceof FacetSection)) {
                            loadSelectedFacet(facet);
                        }
                    }
                }
            }
        }
    }

    @Override
    public Facet getSelectedFacet() {
        if (selectedFacet == null) {
            OnFacetNameClicked(0);
        }
        return selectedFacet;
    }

    @Override
    public String getSelectedFacetName() {
        return selectedFacetName;
    }

    @Override
    public HashSet<String> getSelectedFacetSet(String facetName) {
        HashSet<String> defaultCartItemSet = null;
        if ((!"brand".equalsIgnoreCase(facetName)) && (!"brands".equalsIgnoreCase(facetName))) {
            defaultCartItemSet = selectedFacetItemMap.get(facetName);
        } else {
            defaultCartItemSet = getSelectedBrandSet(facetName);
        }

        if (defaultCartItemSet == null) {
            defaultCartItemSet = new HashSet<String>();
        }
        return defaultCartItemSet;
    }

    @Override
    public int getSelectedMaximumPrice() {
        return selectedMaximumPrice;
    }

    @Override
    public int getSelectedMinimumPrice() {
        return selectedMinimumPrice;
    }

    @Override
    public boolean isFacetUsed(String facetName) {
        boolean facetUsed = false;
        if (!"price".equalsIgnoreCase(facetName)) {
            HashSet<String> selectedFacetSet = getSelectedFacetSet(facetName);
            if (selectedFacetSet != null) {
                if (selectedFacetSet.size() > 0) {
                    facetUsed = true;
                }
            }
        } else {
            if ("price".equalsIgnoreCase(facetName)) {
                if ((objectProductsList != null) && (objectProductsList.getFacets() != null)) {
                    List<Facet> facets = objectProductsList.getFacets();
                    if ((facets != null) && (!facets.isEmpty())) {
                        for (Facet facet : facets) {
                            if (!(facet instanceof FacetSection)) {
                                if ("price".equalsIgnoreCase(facet.getName())) {

                                    String startPriceStr = facet.getMinPrice();
                                    String finalPriceStr = facet.getMaxPrice();
                                    int startPrice = Integer.valueOf(startPriceStr);
                                    int finalPrice = Integer.valueOf(finalPriceStr);
                                    int minPrice = (startPrice < 0) ? 0 : startPrice;
                                    int maxPrice = finalPrice;
                                    if ((minPrice != getSelectedMinimumPrice())
                                            || (maxPrice != getSelectedMaximumPrice())) {
                                        facetUsed = true;
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        return facetUsed;
    }

    @Override
    public void onApplyFilterClick() {
        if (mFilterView != null) {
            //GTM analytics
            pushGtmData(true);
            setFilterResultData();
            mFilterView.setResultAndFinish();
        }
    }

    @Override
    public void onCreateView() {

    }

    @Override
    public void onDestroyView() {
        mFilterView = null;
        mController = null;
    }

    @Override
    public void onFacetClicked(FacetValue facetValue) {
        if ((objectProductsList != null) && (mFilterView != null)) {
            if (facetValue != null) {
                facetQuerySelected = new String();
                HashSet<String> selectedCartItemSet = selectedFacetItemMap.get(selectedFacetName);
                boolean isSelected = false;
                if (selectedCartItemSet != null) {
                    if (!selectedCartItemSet.contains(facetValue.getName())) {
                        isSelected = true;
                    }
                } else {
                    isSelected = true;
                    selectedCartItemSet = new HashSet<String>();
                }
                if ("price".equalsIgnoreCase(selectedFacetName)) {
                    isSelected = true;
                }
                // A deselect uses the remove query of the breadcrumb whose facet value name
                // matches, ignoring case (the last match wins). With no breadcrumbs it falls back
                // to the value's own query; if breadcrumbs exist but none match, the query stays
                // empty.
                if (!isSelected) {
                    selectedCartItemSet.remove(facetValue.getName());
                    List<BreadcrumbsItems> bradCrumbsItem = objectProductsList.getBreadcrumbs();
                    if ((bradCrumbsItem != null) && (!bradCrumbsItem.isEmpty())) {
                        for (int j = 0; j < bradCrumbsItem.size(); j++) {
                            BreadcrumbsItems breadcrumb = bradCrumbsItem.get(j);
                            String facetValueName = facetValue.getName();
                            String breadcrumbs = breadcrumb.getFacetValueName();
                            if (breadcrumbs != null) {
                                if (breadcrumbs.equalsIgnoreCase(facetValueName)) {
                                    facetQuerySelected = breadcrumb.getRemoveQuery().query.value;
                                }
                            }
                        }
                    } else {
                        facetQuerySelected = facetValue.getQuery().getQuery().getValue();
                    }
                } else {
                    // The price value is not added to the set, since the price range is tracked in
                    // the min and max fields.
                    if (!"price".equalsIgnoreCase(selectedFacetName)) {
                        selectedCartItemSet.add(facetValue.getName());
                    }
                    facetQuerySelected = facetValue.getQuery().getQuery().getValue();
                }
                if (mFilterView != null) {
                    // Putting the set back also stores a newly created set. The progress dialog is
                    // shown for price clicks as well.
                    if (!"price".equalsIgnoreCase(selectedFacetName)) {
                        selectedFacetItemMap.put(selectedFacetName, selectedCartItemSet);
                        mFilterView.onFacetItemChange();
                    }
                    mFilterView.showProgressDialog();
                }
                // Carries the "curated" and "head" tokens of the original query over, as
                // resetAllSelectedFacet does.
                if (query != null) {
                    StringTokenizer queryTokens = new StringTokenizer(query, "&");
                    while (queryTokens.hasMoreTokens()) {
                        String token = queryTokens.nextToken();
                        if (token.contains("curated")) {
                            facetQuerySelected = facetQuerySelected + "&" + token;
                        }
                        if (token.contains("head")) {
                            facetQuerySelected = facetQuerySelected + "&" + token;
                        }
                    }
                }
                if (mFilterView != null) {
                    QueryFilter filterQuery = new QueryFilter();
                    filterQuery.setIsSelected(isSelected);
                    filterQuery.setQuery(currentQueryString);
                    filterQuery.setFacetSelectionQuery(facetQuerySelected);
                    filterQuery.setCategoryId(categoryId);
                    filterQuery.setPageSize(pageSize);
                    filterQuery.setCurrentPage(0);
                    boolean isClearFilterCall = false;
                    // A category pick is committed right away: analytics are sent, the
                    // facet-selected flag is set, and the request is marked as a clear-filter call
                    // so its answer stores the result and closes the screen. Other picks only
                    // refresh the list.
                    if (("category".equalsIgnoreCase(selectedFacetName)) || ("newcategory".equalsIgnoreCase(selectedFacetName))) {
                        //GTM analytics
                        pushGtmData(true);
                        isFacetSelected = true;
                        isClearFilterCall = true;
                    }
                    makeRequest(mController, filterQuery, isClearFilterCall);
                }
            }
        }
    }

    @Override
    public void onPricePickerSelected
            () {
        if (mFilterView != null) {
            mFilterView.showProgressDialog();
            String startPriceStr = Integer.toString(selectedMinimumPrice);
            String finalPriceStr = Integer.toString(selectedMaximumPrice);
            // With min 200 and max 800 this gives "200,800", the same "min,max" form that
            // configureDefaultSelections parses.
            String priceStringRange = selectedMinimumPrice + "," + finalPriceStr;
            if ((objectProductsList != null) && (objectProductsList.getFacets() != null)) {
                List<Facet> facets = objectProductsList.getFacets();
                if ((facets != null) && (!facets.isEmpty())) {
                    for (Facet facet : facets) {
                        if (facet != null) {
                            if (facet.getName() != null) {
                                if ("price".equalsIgnoreCase(facet.getName())) {
                                    facet.setMinPrice(startPriceStr);
                                    facet.setMaxPrice(finalPriceStr);
                                    facet.setPriceRangeValue(priceStringRange);
                                    List<FacetValue> facetValues = facet.getValues();
                                    FacetValue value = facetValues.get(facetValues.size() - 1);
                                    value.setName(priceStringRange);
                                    String valueStr = value.getQuery().getQuery().getValue();
                                    String urlQueryStr = decodeString(value.getQuery().getUrl());
                                    if ((valueStr != null) && (!valueStr.isEmpty())
                                            && (urlQueryStr != null) && (!urlQueryStr.isEmpty())) {
                                        String newQuery = processPriceQuery(valueStr, priceStringRange);
                                        String newUrlQuery = processPriceQuery(urlQueryStr, priceStringRange);
                                        value.getQuery().setUrl(newUrlQuery);
                                        value.getQuery().getQuery().setValue(newQuery);
                                        value.setSelected(true);
                                        onFacetClicked(value);
                                    }
                                    break;
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    @Override
    public void onReceiveResult(RESTLoaderResponse response, WebserviceMethodEnums serviceMethod) {
        if (response.getCode() == 1) {
            ProductsList productsList = JsonUtils.fromJson(response.getData(), ProductsList.class);
            if (productsList.getProducts() != null) {
                for (Product product : productsList.getProducts()) {
                    product.populate();
                }
            }
            objectProductsList = productsList;
            removeCategoryData(objectProductsList);
            resetSelections();
            // Reset and category requests finish the screen with the new list as the committed
            // result.
            if (isClearFilterCall) {
                setFilterResultData();
                if (mFilterView != null) {
                    mFilterView.setResultAndFinish();
                }
            }
        } else if (response.getCode() == 0) {
            if (mFilterView != null) {
                mFilterView.showToast("filter operation fail ");
            }
        }

    }

    @Override
    public void onResetFilterClick() {
        //GTM Data
        pushGtmData(false);
        resetAllSelectedFacet();

    }

    @Override
    public void setSelectedMaximumPrice(int selectedMaximumPrice) {
        this.selectedMaximumPrice = selectedMaximumPrice;

    }

    @Override
    public void setSelectedMinimumPrice(int selectedMinimumPrice) {
        this.selectedMinimumPrice = selectedMinimumPrice;

    }
}
