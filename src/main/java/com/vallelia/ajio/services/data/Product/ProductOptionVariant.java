package com.vallelia.ajio.services.data.Product;

import com.vallelia.ajio.services.data.Price;

import java.io.Serializable;

/**
 * One variant qualifier of a product option (a colour or a size): what it is called, its value,
 * its price and stock, and the size formats worked out for it on the size chart.
 */
public class ProductOptionVariant implements Serializable {

    private String code;
    private String name;
    private String qualifier;
    private String value;
    private String color;
    private String sizeValue;
    private String attributeName;
    private String attributeValue;
    private String brandSizeFormat;
    private String universalSizeFormat;
    private ProductImage image;
    private ProductImage swatchImage;
    private Price priceData;
    private Price wasPriceData;
    private int stockLevel;
    private boolean isStockAvailable;
    private boolean isSelected;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQualifier() {
        return qualifier;
    }

    public void setQualifier(String qualifier) {
        this.qualifier = qualifier;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSizeValue() {
        return sizeValue;
    }

    public void setSizeValue(String sizeValue) {
        this.sizeValue = sizeValue;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }

    public String getBrandSizeFormat() {
        return brandSizeFormat;
    }

    public void setBrandSizeFormat(String brandSizeFormat) {
        this.brandSizeFormat = brandSizeFormat;
    }

    public String getUniversalSizeFormat() {
        return universalSizeFormat;
    }

    public void setUniversalSizeFormat(String universalSizeFormat) {
        this.universalSizeFormat = universalSizeFormat;
    }

    public ProductImage getImage() {
        return image;
    }

    public void setImage(ProductImage image) {
        this.image = image;
    }

    public ProductImage getSwatchImage() {
        return swatchImage;
    }

    public void setSwatchImage(ProductImage swatchImage) {
        this.swatchImage = swatchImage;
    }

    public Price getPriceData() {
        return priceData;
    }

    public void setPriceData(Price priceData) {
        this.priceData = priceData;
    }

    public Price getWasPriceData() {
        return wasPriceData;
    }

    public void setWasPriceData(Price wasPriceData) {
        this.wasPriceData = wasPriceData;
    }

    public int getStockLevel() {
        return stockLevel;
    }

    public void setStockLevel(int stockLevel) {
        this.stockLevel = stockLevel;
    }

    /** The size's stock as the server sends it (its stock level and status), when it is sent. */
    private Stock stock;

    public Stock getStock() {
        return stock;
    }

    public void setStock(Stock stock) {
        this.stock = stock;
    }

    public boolean isStockAvailable() {
        return isStockAvailable;
    }

    public void setStockAvailable(boolean isStockAvailable) {
        this.isStockAvailable = isStockAvailable;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /** How the option's size is labelled in the size guide (e.g. BRAND or STANDARD). */
    private String sizeDisplayType;

    public String getSizeDisplayType() {
        return sizeDisplayType;
    }

    public void setSizeDisplayType(String sizeDisplayType) {
        this.sizeDisplayType = sizeDisplayType;
    }

    /** The small picture of a colour option (its swatch). */
    private String thumbnail;

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    /** The size's commercial type and stock batch, which the bag is told when it is added. */
    private String commercialType;
    private String batchID;

    public String getCommercialType() {
        return commercialType;
    }

    public void setCommercialType(String commercialType) {
        this.commercialType = commercialType;
    }

    public String getBatchID() {
        return batchID;
    }

    public void setBatchID(String batchID) {
        this.batchID = batchID;
    }

    /** The size as the page displays it (e.g. "M", "32"). */
    private String scDisplaySize;

    public String getScDisplaySize() {
        return scDisplaySize;
    }
}
