/*
 * Groups one product in search results: its code, name and link, its images, its current and
 * previous price, and two nested detail objects.
 */
package com.calvitro.mobile.model.product.categorysearch;

/**
 * The information for a product
 */
public class ProductElement {
    private FnlColorVariantData fnlcolorvariantdata;
    private Boolean volumepricesflag;
    private String code;
    private FnlProductData fnlproductdata;
    private ImageElement [] images;
    private Price price;
    private WasPriceData waspricedata;
    private String name;
    private String url;
}
