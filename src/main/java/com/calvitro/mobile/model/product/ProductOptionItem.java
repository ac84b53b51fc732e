package com.calvitro.mobile.model.product;

/**
 * One choice of a product option (a size, a colour): the variant's code and URL.
 */
public class ProductOptionItem {

    private String code;
    private String url;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
