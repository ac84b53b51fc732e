package com.vallelia.ajio.services.data.Offers;

import java.io.Serializable;
import java.util.List;

/**
 * The coupon (voucher) offers of the offers page.
 */
public class OffersList implements Serializable {
    private List<VoucherOfferItem> voucherOffer;

    public List<VoucherOfferItem> getVoucherOffer() {
        return voucherOffer;
    }
}
