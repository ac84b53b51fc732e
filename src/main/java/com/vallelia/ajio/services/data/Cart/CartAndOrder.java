package com.vallelia.ajio.services.data.Cart;

import java.util.List;

/**
 * A bag or a placed order, as far as its totals go: the entries priced in it and the bag total
 * and bag saving worked out from them (AppUtils.setTotalSavings).
 */
public interface CartAndOrder {

    List<CartEntry> getEntries();

    void setTotalBag(float totalBag);

    void setTotalBagSaving(float totalBagSaving);
}
