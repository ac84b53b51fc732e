package com.vallelia.ajio.cart.cartlist;

import com.vallelia.ajio.services.data.Payment.InternalWalletDataHolder;

/**
 * A row of the bag list that is not a product: its type code says which row it is (banner, coupon,
 * summary, internal wallet...); a banner row carries the image url and a wallet row its wallet data.
 */
public class UiCartComponent {
    private final int type;
    private final String url;
    private final InternalWalletDataHolder internalWalletDataHolder;

    public UiCartComponent(int type, String url, InternalWalletDataHolder internalWalletDataHolder) {
        this.type = type;
        this.url = url;
        this.internalWalletDataHolder = internalWalletDataHolder;
    }

    public UiCartComponent(int type, String url) {
        this(type, url, null);
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public InternalWalletDataHolder getInternalWalletDataHolder() {
        return internalWalletDataHolder;
    }
}
