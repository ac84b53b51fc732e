package com.vallelia.ajio.services.data.Product;

import java.io.Serializable;

/**
 * The price reveal sale window that a product list response carries; callers hand both times to
 * SaleUtil.setSaleTime. Either may be missing from the response.
 */
public class PriceRevealMetaInfo implements Serializable {

    private Long saleStartTime;
    private Long saleEndTime;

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
}
