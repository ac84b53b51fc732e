package com.vallelia.ajio.home.landingpage.viewholder.cms;

import com.vallelia.ajio.services.data.Product.Product;

import java.util.HashMap;
import java.util.List;

/**
 * What the CMS closet (wishlist) widget shows: the closet's products in order with their prices
 * from the local store, the title, the count and when the closet last changed. closetDataComplete
 * stays false until the items are loaded.
 */
public class ClosetCmsData {

    private List<Product> closetCardItems;
    private HashMap<String, String> closetItemsPrice;
    private String title;
    private int closetCount;
    private long closetLatestMillis;
    private boolean closetDataComplete;

    public List<Product> getClosetCardItems() {
        return closetCardItems;
    }

    public void setClosetCardItems(List<Product> closetCardItems) {
        this.closetCardItems = closetCardItems;
    }

    public HashMap<String, String> getClosetItemsPrice() {
        return closetItemsPrice;
    }

    public void setClosetItemsPrice(HashMap<String, String> closetItemsPrice) {
        this.closetItemsPrice = closetItemsPrice;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getClosetCount() {
        return closetCount;
    }

    public void setClosetCount(int closetCount) {
        this.closetCount = closetCount;
    }

    public long getClosetLatestMillis() {
        return closetLatestMillis;
    }

    public void setClosetLatestMillis(long closetLatestMillis) {
        this.closetLatestMillis = closetLatestMillis;
    }

    public boolean isClosetDataComplete() {
        return closetDataComplete;
    }

    public void setClosetDataComplete(boolean closetDataComplete) {
        this.closetDataComplete = closetDataComplete;
    }
}
