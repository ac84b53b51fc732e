/*
 * Groups seven fields for a colour variant, using boxed Boolean and Integer so that each may be
 * null.
 */
package com.calvitro.mobile.model.product.categorysearch;

/**
 * Product Details Entitty
 */
public class FnlColorVariantData {
    private Boolean allpromotions;
    private String brandname;
    private String colorgroup;
    private String exclusivetill;
    private Integer maxquantity;
    private String outfitpictureurl;
    private Boolean sizeflag;
}
