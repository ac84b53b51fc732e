package com.calvitro.mobile.model.product;

import java.io.Serializable;
import java.util.List;

/**
 * The different product options.
 */
public class ProductOption implements Serializable {

    /**
     * A list of options.
     */
    private List<ProductOptionItem> options;

    /**
     * The current selected product option item.
     */
    private ProductOptionItem selected;

    /**
     * The variant type.
     */
    private String variantType;

    /**
     * Return a list of options.
     *
     * @return options
     */
    public List<ProductOptionItem> getOptions() {
        return options;
    }

    /**
     * Return the selected option.
     *
     * @return selected option
     */
    public ProductOptionItem getSelected() {
        return selected;
    }

    /**
     * Return the variant type.
     *
     * @return variant type
     */
    public String getVariantType() {
        return variantType;
    }

    /**
     * Set a list of options.
     *
     * @param options options
     */
    public void setOptions(List<ProductOptionItem> options) {
        // Keeps the caller's list as given, so later edits to that list show here.
        this.options = options;
    }

    /**
     * Set the selected product option.
     *
     * @param selected selected option
     */
    public void setSelected(ProductOptionItem selected) {
        // Not checked against options, so the selected item need not be in the list, and either
        // may be null.
        this.selected = selected;
    }

    /**
     * Set the variant type.
     *
     * @param variantType variant type
     */
    public void setVariantType(String variantType) {
        this.variantType = variantType;
    }
}
