package com.vallelia.ajio.services.data;

import java.io.Serializable;

/**
 * One search suggestion of the server: the suggested term, the url of its listing, how many
 * products it has, the term with the typed part highlighted and, for a store ("STORE" data type),
 * the store's image.
 */
public class Suggestion implements Serializable {

    private String value;
    private String url;
    private String imageUrl;
    private String dataType;
    private String productCount;
    private String highlightedText;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getProductCount() {
        return productCount;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    public String getHighlightedText() {
        return highlightedText;
    }

    public void setHighlightedText(String highlightedText) {
        this.highlightedText = highlightedText;
    }
}
