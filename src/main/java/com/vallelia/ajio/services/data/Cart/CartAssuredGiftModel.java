package com.vallelia.ajio.services.data.Cart;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The assured gifts of the bag: whether the bag has earned one, and per order-value slab the gift,
 * its texts and the offers it gives. isToolTipVisible keeps whether a slab's products are shown.
 */
public class CartAssuredGiftModel implements Serializable {
    private Boolean hasGift;
    private List<Gift> gifts;

    public Boolean getHasGift() {
        return hasGift;
    }

    public void setHasGift(Boolean hasGift) {
        this.hasGift = hasGift;
    }

    public List<Gift> getGifts() {
        return gifts;
    }

    public void setGifts(List<Gift> gifts) {
        this.gifts = gifts;
    }

    public static class Gift implements Serializable {
        private boolean hasGift;
        private String giftValueText;
        private String orderValueRangeText;
        private String nudgeText;
        private String bannerText;
        private List<Offer> offers;
        private boolean isToolTipVisible;

        public boolean getHasGift() {
            return hasGift;
        }

        public String getGiftValueText() {
            return giftValueText;
        }

        public String getOrderValueRangeText() {
            return orderValueRangeText;
        }

        public String getNudgeText() {
            return nudgeText;
        }

        public String getBannerText() {
            return bannerText;
        }

        /**
         * Never null: a gift without offers gives an empty list.
         */
        public List<Offer> getOffers() {
            return offers != null ? offers : new ArrayList<>();
        }

        public boolean getIsToolTipVisible() {
            return isToolTipVisible;
        }

        public void setToolTipVisible(boolean toolTipVisible) {
            isToolTipVisible = toolTipVisible;
        }
    }

    public static class Offer implements Serializable {
        public String label;
        public String fulfillmentText;
        public String value;
        public String bannerImageURL;
    }
}
