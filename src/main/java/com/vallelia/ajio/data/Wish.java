/*
 * Immutable wishlist entry holding an image URL, a warehouse colour, an item type and a price, all
 * as strings.
 */
package com.vallelia.ajio.data;

public class Wish {

    private final String price;
    private final String imageUrl;
    private final String wareHouseColor;
    private final String itemType;

    /**
     * Parameter order differs from field order: price comes last, after imageUrl, wareHouseColor
     * and itemType, so callers must pass arguments in that order.
     */
    public Wish(String imageUrl, String wareHouseColor , String itemType , String price) {
        this.imageUrl = imageUrl;
        this.wareHouseColor = wareHouseColor;
        this.itemType = itemType;
        this.price = price;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getItemType() {
        return itemType;
    }

    public String getPrice() {
        return price;
    }

    public String getWareHouseColor() {
        return wareHouseColor;
    }
}
