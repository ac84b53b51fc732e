package com.vallelia.ajio.services.data.CouponPromotion;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The end of season sale coupons of the user: the coupons they hold and those they can still
 * take, their balance and sale points, and the sale window with the server time to count it from.
 */
public class CouponPromotion implements Serializable {

    private ArrayList<CouponEntity> myCoupons;
    private ArrayList<CouponEntity> availableCoupons;
    private String balancePoints;
    private String eossPoints;
    private Long saleStartTime;
    private Long saleEndTime;
    private Long serverTime;

    public ArrayList<CouponEntity> getMyCoupons() {
        return myCoupons;
    }

    public void setMyCoupons(ArrayList<CouponEntity> myCoupons) {
        this.myCoupons = myCoupons;
    }

    public ArrayList<CouponEntity> getAvailableCoupons() {
        return availableCoupons;
    }

    public void setAvailableCoupons(ArrayList<CouponEntity> availableCoupons) {
        this.availableCoupons = availableCoupons;
    }

    public String getBalancePoints() {
        return balancePoints;
    }

    public void setBalancePoints(String balancePoints) {
        this.balancePoints = balancePoints;
    }

    public String getEossPoints() {
        return eossPoints;
    }

    public void setEossPoints(String eossPoints) {
        this.eossPoints = eossPoints;
    }

    public Long getSaleStartTime() {
        return saleStartTime;
    }

    public void setSaleStartTime(Long saleStartTime) {
        this.saleStartTime = saleStartTime;
    }

    public Long getSaleEndTime() {
        return saleEndTime;
    }

    public void setSaleEndTime(Long saleEndTime) {
        this.saleEndTime = saleEndTime;
    }

    public Long getServerTime() {
        return serverTime;
    }

    public void setServerTime(Long serverTime) {
        this.serverTime = serverTime;
    }
}
