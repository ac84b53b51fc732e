package com.vallelia.ajio.services.data.Product;

import com.vallelia.ajio.services.data.Price;
import java.io.Serializable;
import java.util.List;

/**
 * One option of a product (a size, or a colour): its code and name, its stock and prices, the qualifiers that describe it, and the information the product page must show for it.
 */
public class ProductOptionItem implements Serializable {

    private String code;
    private String name;
    private String value;
    private String variantType;
    private String scDisplaySize;
    private Stock stock;
    private List<ProductOptionVariant> variantOptionQualifiers;
    private Price priceData;
    private Price wasPriceData;
    private List<MandatoryInfo> mandatoryInfo;
    private Boolean selected;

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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getVariantType() {
        return variantType;
    }

    public void setVariantType(String variantType) {
        this.variantType = variantType;
    }

    public String getScDisplaySize() {
        return scDisplaySize;
    }

    public void setScDisplaySize(String scDisplaySize) {
        this.scDisplaySize = scDisplaySize;
    }

    public Stock getStock() {
        return stock;
    }

    public void setStock(Stock stock) {
        this.stock = stock;
    }

    public List<ProductOptionVariant> getVariantOptionQualifiers() {
        return variantOptionQualifiers;
    }

    public void setVariantOptionQualifiers(List<ProductOptionVariant> variantOptionQualifiers) {
        this.variantOptionQualifiers = variantOptionQualifiers;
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

    public List<MandatoryInfo> getMandatoryInfo() {
        return mandatoryInfo;
    }

    public void setMandatoryInfo(List<MandatoryInfo> mandatoryInfo) {
        this.mandatoryInfo = mandatoryInfo;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    /** How the option's size is labelled in the size guide (e.g. BRAND or STANDARD). */
    private String sizeDisplayType;

    public String getSizeDisplayType() {
        return sizeDisplayType;
    }

    public void setSizeDisplayType(String sizeDisplayType) {
        this.sizeDisplayType = sizeDisplayType;
    }

    /** The option's attributes as name/value pairs (e.g. selection1, selection2). */
    private List<ProductOptionVariant> attributes;

    public List<ProductOptionVariant> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<ProductOptionVariant> attributes) {
        this.attributes = attributes;
    }

    /** Whether the size may be returned or exchanged, and within how many days. */
    private boolean returnable;
    private boolean exchangeable;
    private int returnWindow;

    public boolean isReturnable() {
        return returnable;
    }

    public void setReturnable(boolean returnable) {
        this.returnable = returnable;
    }

    public boolean isExchangeable() {
        return exchangeable;
    }

    public void setExchangeable(boolean exchangeable) {
        this.exchangeable = exchangeable;
    }

    public int getReturnWindow() {
        return returnWindow;
    }

    public void setReturnWindow(int returnWindow) {
        this.returnWindow = returnWindow;
    }

    /** The option's page path (the product page of this colour), completed into a share link. */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
