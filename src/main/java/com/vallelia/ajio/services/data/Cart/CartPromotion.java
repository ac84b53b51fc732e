package com.vallelia.ajio.services.data.Cart;

import java.io.Serializable;
import java.util.List;

/**
 * A promotion on the cart or on some of its lines: the promotion itself, the lines it uses up (consumedEntires, as the server spells it), its text and coupon code, and whether it is applied.
 */
public class CartPromotion implements Serializable, Comparable<CartPromotion> {

    private Promotion promotion;
    private List<CartConsumedEntry> consumedEntires;
    private String description;
    private String couponCode;
    private boolean applied;
    private String voucherMessages;
    private boolean tier;

    public Promotion getPromotion() {
        return promotion;
    }

    public void setPromotion(Promotion promotion) {
        this.promotion = promotion;
    }

    public List<CartConsumedEntry> getConsumedEntires() {
        return consumedEntires;
    }

    public void setConsumedEntires(List<CartConsumedEntry> consumedEntires) {
        this.consumedEntires = consumedEntires;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public boolean isApplied() {
        return applied;
    }

    public void setApplied(boolean applied) {
        this.applied = applied;
    }

    public String getVoucherMessages() {
        return voucherMessages;
    }

    public void setVoucherMessages(String voucherMessages) {
        this.voucherMessages = voucherMessages;
    }

    /**
     * The promotion a cart promotion carries out: its code and type, the messages for when it could
     * fire, and links to its details and terms.
     */
    public static class Promotion implements Serializable {

        private String code;
        private String promotionType;
        private String title;
        private String description;
        private String detailsURL;
        private String termsLink;
        private List<String> couldFiredMessages;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getPromotionType() {
            return promotionType;
        }

        public void setPromotionType(String promotionType) {
            this.promotionType = promotionType;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getDetailsURL() {
            return detailsURL;
        }

        public String getTermsLink() {
            return termsLink;
        }

        public List<String> getCouldFiredMessages() {
            return couldFiredMessages;
        }
    }

    /** Whether the promotion is a coupon: marked as one, or it carries a coupon code. */
    public boolean isCouponCode() {
        return coupon || (couponCode != null && !couponCode.isEmpty());
    }

    /** Set when the promotion stands for an applied coupon. */
    private boolean coupon;

    public CartPromotion() {
    }

    /** The promotion of an applied coupon: its code and description. */
    public CartPromotion(Coupon appliedCoupon) {
        if (appliedCoupon != null) {
            couponCode = appliedCoupon.getVoucherCode();
            description = appliedCoupon.getVoucherDescription();
        }
    }

    public void setCouponCode(boolean coupon) {
        this.coupon = coupon;
    }

    /** Potential promotions are listed by their text (those without text last). */
    @Override
    public int compareTo(CartPromotion other) {
        String mine = description != null ? description : (promotion != null ? promotion.getDescription() : null);
        String theirs = other.description != null ? other.description : (other.promotion != null ? other.promotion.getDescription() : null);
        if (mine == null) return theirs == null ? 0 : 1;
        if (theirs == null) return -1;
        return mine.compareToIgnoreCase(theirs);
    }

    /** Whether the promotion is a tier offer (no code to copy). */
    public boolean isTier() {
        return tier;
    }

    public void setTier(boolean tier) {
        this.tier = tier;
    }
}
