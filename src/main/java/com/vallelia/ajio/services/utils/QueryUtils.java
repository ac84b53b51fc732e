/*
 * Builds request parameter maps for product listing, search and category endpoints from
 * QueryFilter or ProductListQuery objects. Each builder assembles a query string, passes it to
 * processQueryString, and copies the result into a HashMap. processQueryString decodes the string,
 * splits it on "&name=" markers and re-encodes each piece. The builder then adds paging, sort,
 * fields=FULL, advfilter=true and store entries. All methods are static and share no state. A
 * later put for the same key replaces an earlier one, so the order of the puts decides which value
 * is sent.
 */
package com.vallelia.ajio.services.utils;

import android.text.TextUtils;

import com.vallelia.ajio.services.data.FacetValue;
import com.vallelia.ajio.services.query.ProductListQuery;
import com.vallelia.ajio.services.query.QueryFilter;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AppLogger;
import unnamed.StringHelper;
import androidx.collection.ArrayMap;

/**
 * This class is used to set query/filter parameters when making request to server.
 */
public class QueryUtils {

    public static final String UTF_8 = "UTF-8";
    public static final String FULL = "FULL";
    public static final String FIELDS = "fields";

    public static final String PAGE_SIZE = "pageSize";
    public static final String CURRENT_PAGE = "currentPage";
    public static final String SORT = "sort";
    public static final String CURATED = "curated";
    public static final String ADVFILTER = "advfilter";

    public static final String PAGE_TYPE ="pageType";
    public static final String USER_ID = "userId";
    public static final String QUERY = "query";

    public QueryUtils() {
    }

    /**
     * Form-encodes text as UTF-8, so a space becomes '+' and ':' becomes "%3A". If encoding
     * throws, the error is logged and the input is returned unchanged. This includes a null input,
     * which URLEncoder rejects, so null comes back as null.
     */
    public static String encode(String text) {
        try {
            return URLEncoder.encode(text, UTF_8);
        } catch (Exception e) {
            AppLogger.tree.e(e);
            return text;
        }
    }

    /**
     * Turns '+' back into a space and each "%xx" sequence into its character. A malformed
     * sequence, such as a trailing lone '%', makes URLDecoder throw IllegalArgumentException. That
     * is logged, and the original text is returned.
     */
    public static String decode(String text) {
        String decodedURL = text;
        try {
            decodedURL = URLDecoder.decode(text, UTF_8);
        } catch (Exception e) {
            AppLogger.tree.e(e);
        }
        return decodedURL;
    }

    /**
     * Builds parameters from a QueryFilter, optionally overriding the store from a
     * ProductListQuery. The QueryFilter must not be null, because its getters are called directly.
     */
    public static Map<String, Object> getProductWithFilterParameter(QueryFilter queryFilter, ProductListQuery productListQuery) {
        Map<String, Object> queryParamsMap = new HashMap<>();

        if (!TextUtils.isEmpty(queryFilter.getStoreId())) {
            queryParamsMap.put("store", queryFilter.getStoreId());
        }

        // The query stays empty when both parts are empty. Example: tag "shirts" and facet
        // "brand:x" give "shirts:brand:x", while tag "shirts" alone gives "shirts".
        String query = "";
        if (!TextUtils.isEmpty(queryFilter.getSearchCategoryTag()) && !TextUtils.isEmpty(queryFilter.getFacetSelectionQuery())) {
            query = decode(queryFilter.getSearchCategoryTag()) + ":" + decode(queryFilter.getFacetSelectionQuery());
        } else if (TextUtils.isEmpty(queryFilter.getSearchCategoryTag()) && !TextUtils.isEmpty(queryFilter.getFacetSelectionQuery())) {
            query = decode(queryFilter.getFacetSelectionQuery());
        } else if (!TextUtils.isEmpty(queryFilter.getSearchCategoryTag()) && TextUtils.isEmpty(queryFilter.getFacetSelectionQuery())) {
            query = decode(queryFilter.getSearchCategoryTag());
        }

        // After the decode above, a literal '%' is escaped as "%25". processQueryString decodes
        // again, so "50%off" becomes "50%25off" and decodes back to "50%off" instead of throwing.
        if (query.contains("%")) {
            query = query.replaceAll("%", "%25");
        }

        // The first segment is stored under the "query" key. Each "&name=value" part lands under
        // its own name and can overwrite the store put above.
        ArrayMap<String, String> combineQueryMap = processQueryString(query);
        for (int i = 0; i < combineQueryMap.size(); i++) {
            if (!TextUtils.isEmpty(combineQueryMap.valueAt(i))) {
                queryParamsMap.put(combineQueryMap.keyAt(i), combineQueryMap.valueAt(i));
            }
        }

        // Here the sort code is URL-encoded, unlike getSearchProductsParameter, which sends it
        // raw.
        if(!TextUtils.isEmpty(queryFilter.getSortCode())) {
            queryParamsMap.put(SORT, encode(queryFilter.getSortCode()));
        }

        // Page size and current page are sent as strings; advfilter is stored as a Boolean.
        queryParamsMap.put(PAGE_SIZE, "" + queryFilter.getPageSize());
        queryParamsMap.put(CURRENT_PAGE, "" + queryFilter.getCurrentPage());
        queryParamsMap.put(ADVFILTER, true);

        queryParamsMap.put(FIELDS, FULL);

        // A non-null store from productListQuery is put last, so it replaces the one taken from
        // queryFilter.
        if (productListQuery != null) {

            if (productListQuery.getStoreId() != null) {
                queryParamsMap.put("store", productListQuery.getStoreId());
            }
        }
        return queryParamsMap;

    }

    /**
     * Combines the free-text query with a tag built from the selected facets and category.
     * productListQuery must not be null, because its getters are called before the try block.
     */
    public static Map<String, Object> getSearchProductsParameter(ProductListQuery productListQuery) {

        String sort = null;
        if (productListQuery.getSelectedSort() != null) {
            sort = productListQuery.getSelectedSort().getCode();
        }
        String searchTag = null;
        if (productListQuery.getSelectedCategory() != null) {
            searchTag = productListQuery.getSelectedCategory().getSearchTag();
        }

        Map<String, Object> queryParamsMap = new HashMap<>();

        if (productListQuery.getStoreId() != null) {
            queryParamsMap.put("store", productListQuery.getStoreId());
        }



        try {
            StringBuilder stringBuilder = new StringBuilder();

            String generatedQuery = generateQueryTagForProduct(productListQuery.getSelectedFacetValues(), searchTag);
            if (!TextUtils.isEmpty(productListQuery.getQueryText())) {
                stringBuilder.append(productListQuery.getQueryText());
            }

            if (!TextUtils.isEmpty(generatedQuery)) {
                // A comma is added only if the text so far has non-blank content. For example,
                // text "shoes" with generated "tag:a" gives "shoes,tag:a", while text "  " gives "
                // tag:a".
                stringBuilder.append((stringBuilder.toString().trim().length() > 0) ? "," : "");
                stringBuilder.append(generatedQuery);
            }


            ArrayMap<String, String> queryMap = processQueryString(stringBuilder.toString());

            for (int i = 0; i < queryMap.size(); i++) {
                if (!TextUtils.isEmpty(queryMap.valueAt(i))) {
                    queryParamsMap.put(queryMap.keyAt(i), queryMap.valueAt(i));
                }
            }

            if (!TextUtils.isEmpty(sort)) {
                queryParamsMap.put(SORT, sort);
            }
            queryParamsMap.put(PAGE_SIZE, "" + productListQuery.getPageSize());
            queryParamsMap.put(CURRENT_PAGE, "" + productListQuery.getCurrentPage());
            // Facets are requested only for page index 0; any later page sends facets=false.
            if (productListQuery.getCurrentPage() > 0) {
                queryParamsMap.put("facets", false);
            }

            queryParamsMap.put(FIELDS, FULL);
            queryParamsMap.put(ADVFILTER, true);
        } catch (Exception e) {
            AppLogger.tree.e(e);
        }
        return queryParamsMap;
    }

    /**
     * Works like getProductWithFilterParameter, but puts queryFilter's own query text in front and
     * adds pageType. All its steps are inside the try block.
     */
    public static Map<String, Object> getCategoryProductsFilterParameter(QueryFilter queryFilter, ProductListQuery productListQuery) {

        Map<String, Object> queryParamsMap = new HashMap<>();

        try {
            if (!TextUtils.isEmpty(queryFilter.getStoreId())) {
                queryParamsMap.put("store", queryFilter.getStoreId());
            }

            String query = "";
            if (!TextUtils.isEmpty(queryFilter.getSearchCategoryTag()) && !TextUtils.isEmpty(queryFilter.getFacetSelectionQuery())) {
                query = decode(queryFilter.getSearchCategoryTag()) + ":" + decode(queryFilter.getFacetSelectionQuery());
            } else if (TextUtils.isEmpty(queryFilter.getSearchCategoryTag()) && !TextUtils.isEmpty(queryFilter.getFacetSelectionQuery())) {
                query = decode(queryFilter.getFacetSelectionQuery());
            } else if (!TextUtils.isEmpty(queryFilter.getSearchCategoryTag()) && TextUtils.isEmpty(queryFilter.getFacetSelectionQuery())) {
                query = decode(queryFilter.getSearchCategoryTag());
            }

            if (!TextUtils.isEmpty(queryFilter.getQuery())) {
                // For example, query "red" with built "tag:f" gives "red,tag:f"; with nothing
                // built, it gives just "red".
                query = decode(queryFilter.getQuery()) + (query.isEmpty() ? "" : ",") + query;
            }

            if (query.contains("%")) {
                query = query.replaceAll("%", "%25");
            }

            ArrayMap<String, String> combineQueryMap = processQueryString(query);
            for (int i = 0; i < combineQueryMap.size(); i++) {
                if (!TextUtils.isEmpty(combineQueryMap.valueAt(i))) {
                    queryParamsMap.put(combineQueryMap.keyAt(i), combineQueryMap.valueAt(i));
                }
            }

            queryParamsMap.put(PAGE_SIZE, "" + queryFilter.getPageSize());
            queryParamsMap.put(CURRENT_PAGE, "" + queryFilter.getCurrentPage());
            if(!TextUtils.isEmpty(queryFilter.getSortCode())) {
                queryParamsMap.put(SORT, encode(queryFilter.getSortCode()));
            }
            queryParamsMap.put(FIELDS, FULL);
            queryParamsMap.put(ADVFILTER, true);

            if (queryFilter.getCurrentPage() > 0) {
                queryParamsMap.put("facets", false);
            }

            if (productListQuery != null  && !TextUtils.isEmpty(productListQuery.getPageType())) {
                queryParamsMap.put("pageType", productListQuery.getPageType());
            }

        } catch (Exception e) {
            AppLogger.tree.e(e);
        }
        return queryParamsMap;
    }

    /**
     * A null productListQuery yields an empty map. No separate SORT key is sent; the sort travels
     * only inside the "query" value.
     */
    public static Map<String, Object> getCategoryProductParameter(ProductListQuery productListQuery) {

        Map<String, Object> queryParamsMap = new HashMap<>();
        if (productListQuery == null)
            return queryParamsMap;

        if (productListQuery.getStoreId() != null) {
            queryParamsMap.put("store", productListQuery.getStoreId());
        }
        String sort = null;
        if (productListQuery.getSelectedSort() != null) {
            sort = productListQuery.getSelectedSort().getCode();
        }
        try{

            StringBuilder stringBuilder = new StringBuilder();

            if (!TextUtils.isEmpty(productListQuery.getQueryText())) {
                stringBuilder.append(productListQuery.getQueryText());
            }

            queryParamsMap.put(FIELDS, FULL);
            // Example: sort "price-asc" with text "shirts" puts ":price-asc". If the text already
            // contains "price-asc", the text itself is put. With no sort, the raw text is put, and
            // it may be null.
            if (!TextUtils.isEmpty(sort)) {
                if (productListQuery.getQueryText() != null && productListQuery.getQueryText().contains(sort)) {
                    queryParamsMap.put(QUERY, productListQuery.getQueryText());
                } else {
                    queryParamsMap.put(QUERY, ":" + sort);
                }
            } else {
                queryParamsMap.put(QUERY, productListQuery.getQueryText());
            }

            // Generated Query
            ArrayMap<String, String> queryMap = processQueryString(stringBuilder.toString());

            // These entries are put after QUERY, so a non-empty query text replaces the value
            // chosen above with its encoded first segment, unless that value is ':' plus a sort
            // code the text lacks.
            for (int i = 0; i < queryMap.size(); i++) {
                // queryMap is empty when the query text is empty, so getQueryText() is non-null
                // whenever contains is reached here. Only null values are skipped, but
                // processQueryString stores no empty values anyway.
                if (queryMap.valueAt(i) != null && !(QUERY.equals(queryMap.keyAt(i)) && !TextUtils.isEmpty(sort)
                        && !productListQuery.getQueryText().contains(sort))) {
                    queryParamsMap.put(queryMap.keyAt(i), queryMap.valueAt(i));
                }
            }

            queryParamsMap.put(PAGE_SIZE, "" + productListQuery.getPageSize());
            queryParamsMap.put(CURRENT_PAGE, "" + productListQuery.getCurrentPage());
            productListQuery.getCurrentPage();


            queryParamsMap.put(ADVFILTER, true);

            if (!TextUtils.isEmpty(productListQuery.getPageType())) {
                queryParamsMap.put("pageType", productListQuery.getPageType());
            }

        } catch (Exception e){
            AppLogger.tree.e(e);
        }

        return queryParamsMap;
    }

    /**
     * Sends the whole query text as one encoded value instead of splitting it. productListQuery
     * must not be null.
     */
    public static Map<String, Object> getProductsParameter(ProductListQuery productListQuery) {

        String sort = null;
        if (productListQuery.getSelectedSort() != null) {
            sort = productListQuery.getSelectedSort().getCode();
        }


        Map<String, Object> queryParamsMap = new HashMap<>();

        StringBuilder stringBuilder = new StringBuilder();

        if (!TextUtils.isEmpty(productListQuery.getQueryText())) {
            stringBuilder.append(productListQuery.getQueryText());
        }

        if (!TextUtils.isEmpty(sort)) {
            queryParamsMap.put(SORT, sort);
        }

        // Because the text is encoded whole, any "&sort=x" inside it stays within the "query"
        // value as "%26sort%3Dx" rather than becoming its own key.
        String encodedQueryString = encode(stringBuilder.toString());
        queryParamsMap.put(QUERY, !TextUtils.isEmpty(encodedQueryString) ? encodedQueryString : "");
        queryParamsMap.put(PAGE_SIZE, "" + productListQuery.getPageSize());
        queryParamsMap.put(CURRENT_PAGE, "" + productListQuery.getCurrentPage());
        queryParamsMap.put(FIELDS, FULL);
        queryParamsMap.put(ADVFILTER, true);

        productListQuery.getCurrentPage();

        if (productListQuery.getStoreId() != null) {
            queryParamsMap.put("store", productListQuery.getStoreId());
        }

        return queryParamsMap;
    }

    /**
     * For each facet, appends its query value if selected and then a ':' whether selected or not,
     * and finally trims the last ':'. Example: A selected "a", B unselected, C selected "c" gives
     * "a::c:", trimmed to "a::c". A null or empty list leaves the facet part empty, and a null tag
     * becomes "".
     */
    public static String generateQueryTagForProduct(List<FacetValue> selectedFacetValue, String searchTag) {
        if (TextUtils.isEmpty(searchTag)) {
            searchTag = "";
        }

        StringBuilder stringBuilder = new StringBuilder();

        if (selectedFacetValue != null && !selectedFacetValue.isEmpty()) {

            for (FacetValue value : selectedFacetValue) {
                if (value.getSelected()) {
                    stringBuilder.append(value.getQuery().getQuery().getValue());
                }
                stringBuilder.append(":");
            }
        }

        // The tag and the trimmed facet string are both passed to StringHelper.join, even when
        // either is empty.
        return StringHelper.join(searchTag, stringBuilder.length() > 0 ? stringBuilder.substring(0, stringBuilder.length() - 1) : stringBuilder.toString());
    }

    /**
     * Example: "a:b&sort=x&store=y" splits into ["a:b","x","y"] with keys [query, sort, store],
     * giving {query:"a%3Ab", sort:"x", store:"y"}. Keys and pieces stay aligned because both come
     * from the same regex.
     */
    public static ArrayMap<String, String> processQueryString(String queryString) {
        ArrayMap<String, String> valueMap = new ArrayMap<>();

        // Decoding the string
        queryString = decode(queryString);

        // Separating key-values (query contain , and &)
        String[] unhandledParams = queryString.split("&\\w+=");

        //NO effect on ","
        List<String> keys = new ArrayList<>();
        // The text before the first "&name=" marker is always keyed as "query", even when that
        // text is empty.
        keys.add(QueryUtils.QUERY); //Since the first param is always query
        //Using regex to extract the keys
        Pattern regex = Pattern.compile("&\\w+=");
        Matcher matcher = regex.matcher(queryString);
        while (matcher.find()) {
            String group = matcher.group();
            // Strips the leading '&' and trailing '=' to leave just the name; every match of the
            // regex has both.
            if (group.charAt(0) == '&' && group.charAt(group.length() - 1) == '=') {
                group = group.substring(1, group.length() - 1);
            }
            keys.add(group);
        }

        //Adding the key-values into a separate map and encoding it..
        for (int i = 0; i < unhandledParams.length; i++) {
            String key = keys.get(i);
            String value = unhandledParams[i];
            // Empty pieces are skipped; a leading "&sort=x" therefore maps only sort.
            if (value == null || value.isEmpty()) {
                continue;
            }
            // Values are re-encoded, so the returned map holds URL-encoded strings. A repeated
            // name keeps its last value.
            value = encode(value);
            valueMap.put(key, value);
        }


        return valueMap;

    }
}
