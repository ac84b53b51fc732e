/*
 * Lists the catalogs, each mapped to a path segment whose trailing slash lets it be joined
 * directly to more path text.
 */
package com.calvitro.mobile;

/**
 * Catalog enums
 */
public enum  CatalogEnums {

    ELECTRONICS ("electronics/"),
    APPARELUK ("apparel-uk/");
    private String catalog;

    CatalogEnums(String catalog) {
        this.catalog = catalog;
    }

    public final String getCatalog() {
        return catalog;
    }
}
