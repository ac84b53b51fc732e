package com.vallelia.ajio.services.data.Product;

/** A product as the bag's quick view (size change) loads it: its variants and size options. */
public class QuickViewProduct extends Product {

    /** The bag's products the quick view offers, and which of them is open. */
    private java.util.List<Product> products;
    private int selectedIndex;

    public java.util.List<Product> getProducts() {
        return products;
    }

    public void setProducts(java.util.List<Product> products) {
        this.products = products;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
