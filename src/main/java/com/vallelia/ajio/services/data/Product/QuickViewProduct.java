package com.vallelia.ajio.services.data.Product;

/** A product as the bag's quick view (size change) loads it: its variants and size options. */
public class QuickViewProduct extends Product {
}
