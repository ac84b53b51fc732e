package com.vallelia.ajio.services.data.search;

/**
 * One row of the search screen's suggestion list: a server suggestion (text, its listing url as
 * query, product count, highlighted text; a store suggestion also has an image and the data type
 * "STORE") or an earlier search of the user's (text, code, query, store type and image).
 */
public class SuggestionSearchModel implements Comparable<SuggestionSearchModel> {

    private final String text;
    private final String code;
    private final String query;
    private final boolean isAutoSuggested;
    private String storeType;
    private String imageUrl;
    private String dataType;
    private String productCount;
    private String highlightedText;
    private boolean isFromPreviousSearch;
    private String storeId;

    public SuggestionSearchModel(String text, String code, String query, boolean isAutoSuggested) {
        this.text = text;
        this.code = code;
        this.query = query;
        this.isAutoSuggested = isAutoSuggested;
    }

    /** An earlier search, with the store it was made in and its image. */
    public SuggestionSearchModel(String text, String code, String query, boolean isAutoSuggested,
                                 String storeType, String imageUrl) {
        this(text, code, query, isAutoSuggested);
        this.storeType = storeType;
        this.imageUrl = imageUrl;
    }

    /** A server suggestion. */
    public SuggestionSearchModel(String text, String code, String query, String imageUrl, String dataType,
                                 String productCount, boolean isAutoSuggested, String highlightedText) {
        this(text, code, query, isAutoSuggested);
        this.imageUrl = imageUrl;
        this.dataType = dataType;
        this.productCount = productCount;
        this.highlightedText = highlightedText;
    }

    /** Orders by text, ignoring case. */
    @Override
    public int compareTo(SuggestionSearchModel another) {
        return getText().toUpperCase().compareTo(another.getText().toUpperCase());
    }

    public String getText() {
        return text;
    }

    public String getCode() {
        return code;
    }

    public String getQuery() {
        return query;
    }

    public boolean isAutoSuggested() {
        return isAutoSuggested;
    }

    public String getStoreType() {
        return storeType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDataType() {
        return dataType;
    }

    public String getProductCount() {
        return productCount;
    }

    public String getHighlightedText() {
        return highlightedText;
    }

    public boolean isFromPreviousSearch() {
        return isFromPreviousSearch;
    }

    public void setFromPreviousSearch(boolean fromPreviousSearch) {
        isFromPreviousSearch = fromPreviousSearch;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
