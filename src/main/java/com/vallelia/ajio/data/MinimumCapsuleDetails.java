/*
 * Holds an item's name, brand, price, code and image URL, set once by the constructor and read
 * through getters. Price is stored as a String, so any formatting or arithmetic is left to
 * callers.
 */
package com.vallelia.ajio.data;

public class MinimumCapsuleDetails {
    private String itemName;
    private String brandName;
    private String itemPrice;
    private String code;
    private String imageUrl;

    public MinimumCapsuleDetails(String itemName, String brandName, String itemPrice, String code, String imageUrl) {
        this.itemName = itemName;
        this.brandName = brandName;
        this.itemPrice = itemPrice;
        this.code = code;
        this.imageUrl = imageUrl;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCode() {
        return code;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemPrice() {
        return itemPrice;
    }
}
