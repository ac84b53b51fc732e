/*
 * Serves search suggestion rows as a MatrixCursor with the columns _id, name, count and
 * query_value. As a REST loader observer, onReceiveResult turns a successful products response
 * into one row per facet value, numbering the rows by facet. query returns that shared cursor
 * after appending three fixed rows. The cursor field is the only state linking the two, so what
 * query returns depends on whether a products result arrived first.
 */
package com.vallelia.ajio.providers;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.calvitro.mobile.WebserviceMethodEnums;
import com.calvitro.mobile.loader.RESTLoaderObserver;
import com.calvitro.mobile.loader.RESTLoaderResponse;
import com.calvitro.mobile.query.QueryProducts;
import com.calvitro.mobile.utility.JsonUtils;
import com.vallelia.ajio.services.data.Facet;
import com.vallelia.ajio.services.data.FacetValue;
import com.vallelia.ajio.services.data.Product.ProductsList;

import java.util.List;

public class CountryContentProvider extends ContentProvider implements RESTLoaderObserver {

    public static final String AUTHORITY = "com.vallelia.mobile.providers.CountryContentProvider";

    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/countries");

    private static final int SUGGESTIONS_COUNTRY = 1;

    private static final int SEARCH_COUNTRY = 2;

    private static final int GET_COUNTRY = 3;

    private static final String[] COLUMNS = {"_id", "name", "count", "query_value"};

    UriMatcher mUriMatcher = buildUriMatcher();

    /**
     * onReceiveResult replaces this cursor, while query creates it if it is absent and appends to
     * it.
     */
    private MatrixCursor cursor;

    @Override
    public void onReceiveResult(RESTLoaderResponse response, WebserviceMethodEnums type) {

        // Only response code 1 is handled; any other code leaves the cursor untouched.
        if (response.getCode() == 1) {
            String data = response.getData();
            switch (type) {
                case METHOD_GET_PRODUCTS:
                    ProductsList productsList = JsonUtils.fromJson(data, ProductsList.class);
                    // A null parse result leaves the previous cursor in place.
                    if (productsList != null) {
                        List<Facet> facetList = productsList.getFacets();

                        // i counts facets from 1, so every value of the first facet gets _id 1 and
                        // every value of the second gets _id 2. As a result, _id is not unique per
                        // row.
                        int i = 0;
                        // One fresh cursor holds the values of every facet.
                        cursor = new MatrixCursor(COLUMNS);
                        for (Facet facet : facetList) {
                            List<FacetValue> facetValues = facet.getValues();

                            i++;
                            for (FacetValue facetValue : facetValues) {
                                // createRow drops its text1 argument, so "T-shirt" never reaches
                                // the cursor.
                                cursor.addRow(createRow(new Integer(i), "T-shirt", facetValue.getName(),
                                        facetValue.getCount(),
                                        facetValue.getQuery().getQuery().getValue()));
                            }
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public boolean onCreate() {
        return false;
    }

    /**
     * Maps the search-suggestion query path, countries and countries/<number> to the codes 1, 2
     * and 3.
     */
    private UriMatcher buildUriMatcher() {
        UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        matcher.addURI(AUTHORITY, SearchManager.SUGGEST_URI_PATH_QUERY, SUGGESTIONS_COUNTRY);
        matcher.addURI(AUTHORITY, "countries", SEARCH_COUNTRY);
        matcher.addURI(AUTHORITY, "countries/#", GET_COUNTRY);
        return matcher;
    }

    /**
     * Builds a row in COLUMNS order: id as _id, text2 as name, intentData as count and
     * intentAction as query_value; text1 is accepted but not stored.
     */
    private Object[] createRow(Integer id, String text1, String text2, int intentData,
                               String intentAction) {
        return new Object[] {
                id, text2, intentData, intentAction
        };
    }

    /**
     * No MIME type is reported, and the write methods below change nothing, returning null or 0.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * Rows are appended to whatever cursor onReceiveResult last built, or to a new one if none
     * exists yet. The URI and all query arguments are ignored.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        QueryProducts queryProducts = new QueryProducts();
        queryProducts.setQueryText("T-shirt");

        if (cursor == null) {
            cursor = new MatrixCursor(COLUMNS);
        }

        // All three rows are added on every call, so repeated queries on one cursor grow it by
        // three each time; two of the rows share _id 1.
        cursor.addRow(createRow(new Integer(1), "T-shirt", "T-shirt for women", 102, "xyz"));
        cursor.addRow(createRow(new Integer(2), "T-shirt", "T-shirt for women", 109, "xyz"));
        cursor.addRow(createRow(new Integer(1), "T-shirt", "T-shirt for women", 304, "xyz"));
        return cursor;
    }
}
