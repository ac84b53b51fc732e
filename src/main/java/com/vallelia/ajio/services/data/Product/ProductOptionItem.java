package com.vallelia.ajio.services.data.Product;

import com.vallelia.ajio.services.data.Price;
import java.io.Serializable;
import java.util.List;

/**
 * One option of a product (a size, or a colour): its code and name, its stock and prices, the qualifiers that describe it, and the information the product page must show for it. It is a variant too (the option lists are read as variants where only code, value, stock and prices matter).
 */
public class ProductOptionItem extends ProductOptionVariant implements Serializable {

    private String variantType;
    private List<ProductOptionVariant> variantOptionQualifiers;
    private List<MandatoryInfo> mandatoryInfo;
    private Boolean selected;

    public String getVariantType() {
        return variantType;
    }

    public void setVariantType(String variantType) {
        this.variantType = variantType;
    }

    public List<ProductOptionVariant> getVariantOptionQualifiers() {
        return variantOptionQualifiers;
    }

    public void setVariantOptionQualifiers(List<ProductOptionVariant> variantOptionQualifiers) {
        this.variantOptionQualifiers = variantOptionQualifiers;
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
